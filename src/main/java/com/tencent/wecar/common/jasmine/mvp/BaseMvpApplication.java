/*
 * Application that installs DefaultOverlayFactory into the shared Settings before the base
 * onCreate runs, so overlays are then built as ViewOverlay.
 */
package com.tencent.wecar.common.jasmine.mvp;

import com.tencent.wecar.common.jasmine.api.BaseApplication;
import com.tencent.wecar.common.jasmine.api.Settings;

/**
 * 使用 Mvp 识别的 Application
 */

public class BaseMvpApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // 在 onCreate 设置 OverlayFactory
        Settings.getInstance().setEngine(new DefaultOverlayFactory());

        super.onCreate();
    }
}
