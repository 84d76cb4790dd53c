/*
 * Shows a temporary tip for a space report from file sync. Code -1 shows "no response, please
 * retry"; any other code shows the "not enough storage" tip.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.filesync.SpaceNotEnoughListener;

class TempTipErrorListener implements SpaceNotEnoughListener {
    final OfflineDataSyncFragment fragment;

    TempTipErrorListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public void onSpaceNotEnough(int code) {
        if (code == -1) {
            this.fragment.tips_temp.showTip("车机没有响应，请重试");
        } else {
            this.fragment.tips_temp.showTip("内存不足，请清理车机空间");
        }
    }
}
