/*
 * Callback for location updates and for changes in whether GPS is turned on and usable.
 */
package com.tencent.wecarnavi.navisdk.api.location;

/**
 * 所有位置变化都会回调该接口
 * 
 */
public interface LocationChangeListener {

    public void onLocationChange(TNLocation location);

    public void onGpsStatusChange(boolean pGpsOpened, boolean pGpsAvailable);

}
