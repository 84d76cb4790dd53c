package com.tencent.wecarnavi.navisdk;

public class SdkConfig {

	/**
	 * When true, the SDK shows no messages of its own.
	 */
	public static boolean muteMessages = false;
}
