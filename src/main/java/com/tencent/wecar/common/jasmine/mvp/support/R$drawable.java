package com.tencent.wecar.common.jasmine.mvp.support;

/**
 * Written in hex: 0x7f020063 equals 2130837603.
 */
public final class R$drawable {
	public static final int file_icon = 0x7f020063;
}
