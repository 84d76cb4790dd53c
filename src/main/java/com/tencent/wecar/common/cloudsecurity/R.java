package com.tencent.wecar.common.cloudsecurity;

public final class R {

    public static final class string {
        /**
         * Android resource id for the app name string, assigned by the build.
         */
        public static final int app_name = 2131230739;
    }
}
