package com.tencent.libwecarlink;

public final class R {

    public static final class string {
        /**
         * Generated resource ID. Refer to it by name, since the number can change whenever resources
         * are rebuilt.
         */
        public static final int app_name = 0x7f080013;
    }
}
