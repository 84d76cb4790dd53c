/*
 * Declares the Java side of the native navigation engine: one pair to start and stop the engine,
 * and ten register and unregister pairs, one per sub-service, from route guidance to geocoding.
 * Each method returns an int from native code. Calling any of them before the native library that
 * implements it is loaded throws UnsatisfiedLinkError.
 */
package com.tencent.wecarnavi.navisdk.jni.engine;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.jni.BaseJNI;

public class JNIEngineIF extends BaseJNI{

	
	public native int initEngine(Bundle config);

	public native int unInitEngine();
	
	/**
	 * Each register method takes its own Bundle and each unRegister method takes none, so any
	 * per-service settings can be supplied only at registration.
	 */
	public native int registerRouteGuideSubService(Bundle config);
	
	public native int unRegisterRouteGuideSubService();
	
	public native int registerRoutePlanSubService(Bundle config);

	public native int unRegisterRoutePlanSubService();
	
	public native int registerUCenterSubService(Bundle config);

	public native int unRegisterUCenterSubService();
	
	public native int registerSearchSubService(Bundle config);

	public native int unRegisterSearchSubService();
	
	public native int registerTrafficMapSubService(Bundle config);

	public native int unRegisterTrafficMapSubService();
	
    public native int registerLightNaviSubService(Bundle config);

    public native int unRegisterLightNaviSubService();
    
    public native int registerCruiseSubService(Bundle config);

    public native int unRegisterCruiseSubService();
    
    public native int registerMapSubService(Bundle config);

    public native int unRegisterMapSubService();
    
    public native int registerDownloadSubService(Bundle config);

    public native int unRegisterDownloadSubService();
    
    public native int registerGeoSubService(Bundle config);

    public native int unRegisterGeoSubService();
}
