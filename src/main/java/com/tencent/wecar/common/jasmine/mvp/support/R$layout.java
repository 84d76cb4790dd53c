package com.tencent.wecar.common.jasmine.mvp.support;

/**
 * Layout resource ids, both in the 0x7f04 range.
 */
public final class R$layout {
	public static final int activity_main = 2130968601;
	
	public static final int include_fragment_page = 2130968605;
}
