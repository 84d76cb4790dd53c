package com.tencent.wecarnavi;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.tencent.libwecarlink.service.mobile.MobileLinkService;

import org.robolectric.Robolectric;

/**
 * The app as Android starts it from the manifest: MobileLinkService can be bound (binding hands
 * over its binder) before NaviApplication.onCreate posts the start task that binds it. Named in
 * robolectric.properties.
 */
public class TestNaviApplication extends NaviApplication {

    @Override
    public void onCreate() {
        MobileLinkService service = Robolectric.buildService(MobileLinkService.class).create().get();
        Intent intent = new Intent(MobileLinkService.class.getName()).setPackage(getPackageName());
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(this, MobileLinkService.class), service.onBind(intent));
        super.onCreate();
    }
}
