/*
 * Declares native POI search, input-suggestion and district lookup calls. Most take an input
 * Bundle and fill a caller-supplied Bundle or ArrayList<Bundle> with results, returning an int
 * status, so callers must create those containers before the call.
 */
package com.tencent.wecarnavi.navisdk.jni.poisearch;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.jni.BaseJNI;

import java.util.ArrayList;

public class JNISearchIF extends BaseJNI {
    public native int initSugSubSys(int ulPamar);
    
    public native int releaseSugSubSys();
    
    public native int getDistrictById(int ulCode, Bundle retData);

    public native int getChildDistrict(int ulCode, ArrayList<Bundle> retData);

    public native int getParentDistrict(int ulCode, Bundle retData);

    public native int getDistrictByPoint(Bundle config, Bundle retData);

    public native int searchByOption(Bundle config, Bundle retData);

    public native int cancelQuery();

    public native int setNetMode(int NetMode);

    public native int getNetMode(Bundle config);

    public native int getNetModeOfLastResult(Bundle config);
    
    public native int getInputSug(Bundle config, ArrayList<Bundle> retData);
}
