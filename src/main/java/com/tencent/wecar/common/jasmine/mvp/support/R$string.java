package com.tencent.wecar.common.jasmine.mvp.support;

/**
 * Same string id value as the one in the utils package.
 */
public final class R$string {
	public static final int app_name = 2131230739;
}
