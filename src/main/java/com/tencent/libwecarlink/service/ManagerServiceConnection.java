/*
 * Tracks the manager's binding to the service. On connect it stores the binder proxy, registers
 * the manager's callback and starts the link; on disconnect it clears the proxy so later calls
 * fail fast.
 */
package com.tencent.libwecarlink.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.libwecarlink.ILinkService;
import com.tencent.libwecarlink.ILinkService.Stub;
import com.tencent.libwecarlink.utils.LogUtils;

class ManagerServiceConnection implements ServiceConnection {
    final BaseLinkServiceManager manager;

    ManagerServiceConnection(BaseLinkServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtils.d(BaseLinkServiceManager.TAG, "onServiceConnected");
        manager.mLinkCarService = ILinkService.Stub.asInterface(service);
        if (manager.mLinkCarService != null) {
            try {
                // Registration must come before startLink, or the status broadcasts it triggers
                // would miss this client.
                manager.mLinkCarService.registerLinkStatusCallback(BaseLinkServiceManager.TAG, manager.eventDefaultCallback);
            } catch (RemoteException e) {
                Log.e(BaseLinkServiceManager.TAG, e.toString());
            }
        }
        LogUtils.d(BaseLinkServiceManager.TAG, "onServiceConnected, startLink");
        // Runs even if registration failed; startLink returns false only when the proxy is null.
        manager.startLink();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils.d(BaseLinkServiceManager.TAG, "onServiceDisconnected");
        // Makes isServiceConnected return false until the next connect.
        manager.mLinkCarService = null;
    }
}
