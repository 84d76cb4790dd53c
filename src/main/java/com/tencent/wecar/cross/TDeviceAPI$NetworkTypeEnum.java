package com.tencent.wecar.cross;

/**
 * Plain int codes, not a Java enum; -1 means unknown.
 */
public class TDeviceAPI$NetworkTypeEnum {
	public final static int NetworkType_Unknow = -1;
	public final static int NetworkType_Wifi   = 0;
	public final static int NetworkType_Mobile = 1;
}
