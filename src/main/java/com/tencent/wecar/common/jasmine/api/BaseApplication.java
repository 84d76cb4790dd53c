/*
 * Stores the running application in a static field and sets up Settings when the process starts.
 * getCurrentActivity exposes the navigator that BaseActivity keeps as current.
 */
package com.tencent.wecar.common.jasmine.api;

import android.app.Application;

import java.util.ArrayList;

public class BaseApplication extends Application {
    private static BaseApplication instance = null;
    private int activeCount = 0;
    private boolean debugMode = false;
    private ArrayList<Object> observers = new ArrayList<>();
    private final ArrayList<Object> listeners = new ArrayList<>();
    private final ArrayList<Object> callbacks = new ArrayList<>();
    private final ArrayList<Object> plugins = new ArrayList<>();
    private final ArrayList<Object> services = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Settings is initialised before it is told the application was created.
        Settings.getInstance().initialize(this);
        Settings.getInstance().notifyApplicationCreated(this);
    }

    /**
     * Returns EmptyNavigator.instance rather than null while no BaseActivity is current.
     */
    public static Navigator getCurrentActivity() {
        return BaseActivity.getCurrent();
    }
}
