/*
 * Reports the state of the active network through static queries on the system
 * ConnectivityManager, and keeps a shared list of ResultCallback listeners for connectivity
 * changes. The first listener added registers a receiver for CONNECTIVITY_ACTION on the
 * application context, and removing the last one unregisters it. An AtomicBoolean keeps each
 * registration paired with one unregistration. notifyNetworkChanged passes (isSuccess, netType) to
 * each listener in insertion order, and all list updates hold the instance lock.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.wecarnavi.NaviApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  class of net utils
 */
public class NetworkUtils {
	
	/**
	 * Listeners in insertion order without duplicates; the list going between empty and non-empty
	 * decides whether the receiver is registered.
	 */
	private List<ResultCallback> mNetworkChangedListeners = new ArrayList<ResultCallback>(3);
	
	/**
	 * True while mReceiver is registered; compareAndSet makes register and unregister each run
	 * once per transition.
	 */
	private AtomicBoolean hasRegisterReceiver = new AtomicBoolean(false);
	
	/**
	 * Created once with this instance, so the same receiver object is registered and unregistered
	 * every time.
	 */
	private BroadcastReceiver mReceiver = new NetworkChangeReceiver(this);
	
	public static NetworkUtils getInstance() {
		return NetworkUtilsHolder.networkUtils;
	}
	
	/**
	 * True only when an active network exists and NetworkInfo.isAvailable() reports it usable; a
	 * missing service or no active network gives false.
	 */
	public static boolean isConnected() {
		boolean isSucessed = false;
		ConnectivityManager cm = (ConnectivityManager) NaviApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				isSucessed = activeNetInfo.isAvailable();
			}
		}
		return isSucessed;
	}
	
	/**
	 * Same checks as isConnected, plus the active network's type must be TYPE_WIFI, so an
	 * available mobile network gives false.
	 */
	public static boolean isWifiConnected() {
		boolean isSucessed = false;
		ConnectivityManager cm = (ConnectivityManager) NaviApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				if (activeNetInfo.isAvailable()) {
					isSucessed = activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
				}
			}
		}
		return isSucessed;
	}
	
	/**
	 * Same checks as isConnected, but the type must be TYPE_MOBILE.
	 */
	public static boolean isMobileConnected() {
		boolean isSucessed = false;
		ConnectivityManager cm = (ConnectivityManager) NaviApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				if (activeNetInfo.isAvailable()) {
					isSucessed = activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE;
				}
			}
		}
		return isSucessed;
	}
	
	/**
     * @return Integer.MIN_VALUE if fails.
     */
    public static int getNetworkType() {
    	// The result is a ConnectivityManager TYPE_ constant such as TYPE_WIFI, or
    	// Integer.MIN_VALUE when there is no usable active network.
    	int netType = Integer.MIN_VALUE;
        ConnectivityManager cm = (ConnectivityManager) NaviApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null) {
            	if (activeNetInfo.isAvailable()) {
            		netType = activeNetInfo.getType();
            	}
            }
        }
        return netType;
    }
	
	public synchronized void addNetworkChangedListener(ResultCallback listener) {
		if (listener != null) {
			// Observation starts when the list is empty before this add; a listener already
			// present is not added again, and null is ignored.
			if (mNetworkChangedListeners.size() == 0) {
				startObserveNetwork();
			}
			if (!mNetworkChangedListeners.contains(listener)) {
				mNetworkChangedListeners.add(listener);
			}
		}
	}
	
	public synchronized void removeNetworkChangedListener(ResultCallback listener) {
		if (listener != null) {
			mNetworkChangedListeners.remove(listener);
			// Removing the last listener unregisters the receiver; errors from unregisterReceiver
			// are swallowed.
			if (mNetworkChangedListeners.size() == 0) {
				stopObserveNetwork();
			}
		}
	}
	
	final synchronized void notifyNetworkChanged(boolean isSuccess, int netType) {
		for (ResultCallback listener: mNetworkChangedListeners) {
			listener.onResult(isSuccess, netType);
		}
	}
	
	private void startObserveNetwork() {
		if (hasRegisterReceiver.compareAndSet(false, true)) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			NaviApplication.getAppContext().registerReceiver(mReceiver, filter);
		}
	}
	
	private void stopObserveNetwork() {
		if (hasRegisterReceiver.compareAndSet(true, false)) {
			try {
				NaviApplication.getAppContext().unregisterReceiver(mReceiver);
			} catch (Throwable t) {
			}
		}
	}
}
