package com.tencent.wecar.common.jasmine.utils;

public final class R {

    /**
     * Same id value as the string in the mvp support package.
     */
    public static final class string {
    	public static final int app_name = 2131230739;
    }
}
