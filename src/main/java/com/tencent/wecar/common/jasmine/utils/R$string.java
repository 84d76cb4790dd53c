package com.tencent.wecar.common.jasmine.utils;

/**
 * Same id value as the string in the mvp support package.
 */
public final class R$string {
	public static final int app_name = 2131230739;
}
