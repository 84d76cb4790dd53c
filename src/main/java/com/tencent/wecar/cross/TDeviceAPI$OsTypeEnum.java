package com.tencent.wecar.cross;

/**
 * Plain int codes; GetOsType only ever returns OsType_Android.
 */
public class TDeviceAPI$OsTypeEnum {
	public final static int OsType_Unknow = -1;
	public final static int OsType_Ios = 0;
	public final static int OsType_Android = 1;
	public final static int OsType_Win = 2;
	public final static int OsType_Linux = 3;
}
