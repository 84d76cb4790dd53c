package com.tencent.wecarnavi.navisdk.jni.offlinedata;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.jni.BaseJNI;

/**
 * Native offline-data calls; most address one download by district id and return an int status.
 */
public class JNIOfflineDataIF extends BaseJNI {



	
	public native int checkNewVer(Bundle config);
	
	public native int getDataTable(Bundle config, int cityId);	

	public native int getUpdateDataTable(Bundle config, int cityId);
	
	public native int requestDownload(int districtId);
	
	public native int startSlienceDownload();
	
	public native int pauseDownload(int districtId);
	
	public native int resumeDownload(int districtId);
	
	public native int removeDownload(int districtId);
	
	public native int exportData(int districtId, Bundle info);
	
	/**
	 * Unlike the other calls this one returns nothing.
	 */
	public native void exportDataFinished(int districtId);
	
    public native int importData(int districtId);
    
	public native boolean checkDataSet(int districtId);
}
