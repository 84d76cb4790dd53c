/*
 * Process-wide configuration singleton, reached through getInstance and held by SettingsHolder;
 * its constructor is package-private. It stores the overlay factory and the default fragment class
 * through chainable setters. It reads the debug flag from manifest meta-data. It passes
 * application-created and touch events on to registered listeners.
 */
package com.tencent.wecar.common.jasmine.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import com.tencent.wecar.common.jasmine.core.OverlayFactory;
import com.tencent.wecar.common.jasmine.log.Logger;

import java.util.ArrayList;

/**
 * Common environment configurations
 */
public class Settings {

    public static boolean debugEnabled = false;

    private ArrayList<ApplicationListener> applicationListeners = new ArrayList<>();
    private ArrayList<TouchInterceptor> touchListeners = new ArrayList<>();
    private OverlayFactory engine;
    private Class<? extends BaseFragment> defaultFragmentClass;

    Settings() {
    }

    /**
     * Instance of Settings.
     *
     * @return return the only one instance.
     */
    public static Settings getInstance() {
        return SettingsHolder.instance;
    }

    /**
     * Initialize debugEnabled from manifest-meta-data
     */
    public void initialize(Context context) {
        // Reads the boolean meta-data key Jasmine.DEBUG, and an absent key reads as false. If the
        // app has no meta-data at all, the NullPointerException is logged and debugEnabled keeps
        // its previous value.
        try {
            debugEnabled = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getBoolean("Jasmine.DEBUG");
            if (debugEnabled) {
                enableDebug();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Settings", "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Logger.error("Settings", "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
    }

    public OverlayFactory getEngine() {
        return engine;
    }

    public Settings setEngine(OverlayFactory engine) {
        this.engine = engine;
        return this;
    }

    public Class<? extends BaseFragment> getDefaultFragmentClass() {
        return defaultFragmentClass;
    }

    public Settings setDefaultFragmentClass(Class<? extends BaseFragment> defaultFragmentClass) {
        this.defaultFragmentClass = defaultFragmentClass;
        return this;
    }


    Settings enableDebug() {
        try {
            // Loading the class by name runs DebugManager's static initialization when the class
            // is present. If it is absent, only an error is logged.
            Class.forName("com.tencent.wecar.common.jasmine.logcat.DebugManager");
        } catch (ClassNotFoundException e) {
            Logger.error("Settings",
                    "ClassNotFound: com.tencent.wecar.common.jasmine.logcat.DebugManager");
        }

        return this;
    }

    void notifyApplicationCreated(BaseApplication application) {
        // Listeners are called on a snapshot, so they may change the list during the callback.
        ArrayList<ApplicationListener> copy = (ArrayList<ApplicationListener>) applicationListeners.clone();
        for (ApplicationListener listener : copy) {
            listener.onApplicationCreated(application);
        }
    }

    boolean dispatchTouch(MotionEvent event) {
        ArrayList<TouchInterceptor> copy = (ArrayList<TouchInterceptor>) touchListeners.clone();
        // Interceptors are asked in registration order, and the first one that returns true stops
        // the rest. A false result means no interceptor claimed the event.
        for (TouchInterceptor listener : copy) {
            if (listener.intercept(event)) { // 拦截点击事件
                return true;
            }
        }
        return false;
    }
}
