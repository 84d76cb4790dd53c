/*
 * Declares the native calls for offline map data: version checks and data-table queries by Bundle
 * and province id, then download control, export, import and a data-set check.
 */
package com.tencent.wecarnavi.navisdk.jni.offlinedata;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.jni.BaseJNI;

/**
 * Native offline-data calls; most address one download by download id and return an int status.
 */
public class JNIOfflineDataIF extends BaseJNI {



	
	public native int checkNewVer(Bundle config);
	
	public native int getDataTable(Bundle config, int provinceId);	

	public native int getUpdateDataTable(Bundle config, int provinceId);
	
	public native int requestDownload(int downloadId);
	
	public native int startSlienceDownload();
	
	public native int pauseDownload(int downloadId);
	
	public native int resumeDownload(int downloadId);
	
	public native int removeDownload(int downloadId);
	
	public native int exportData(int downloadId, Bundle info);
	
	/**
	 * This is the only call here without a status result; it takes the same download id that was
	 * passed to exportData.
	 */
	public native void exportDataFinished(int downloadId);
	
    public native int importData(int downloadId);
    
	/**
	 * Returns a boolean rather than an int status.
	 */
	public native boolean checkDataSet(int downloadId);
}
