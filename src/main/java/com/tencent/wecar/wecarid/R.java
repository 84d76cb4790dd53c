package com.tencent.wecar.wecarid;

public final class R {

    public static final class string {
        /**
         * Generated resource id; it must match the build's resources and is not edited by hand.
         */
        public static final int app_name = 2131230739;
    }
}
