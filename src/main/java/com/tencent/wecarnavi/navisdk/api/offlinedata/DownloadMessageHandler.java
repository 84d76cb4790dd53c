package com.tencent.wecarnavi.navisdk.api.offlinedata;

import android.os.Message;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.TMsgHandler;

import java.util.ArrayList;

/**
 * Applies native download events to the matching item. arg1 carries the download id, and events
 * for unknown ids are dropped.
 */
class DownloadMessageHandler extends TMsgHandler {
    final OfflineDataApiImp api;

    DownloadMessageHandler(OfflineDataApiImp offlineDataApiImp) {
        this.api = offlineDataApiImp;
    }

    @Override // com.tencent.wecarnavi.navisdk.utils.task.TMsgHandler
    public int[] getRegisterMsgIds() {
        return new int[]{8229, 8228, 8231, 8230, 8236, 8233, 8234};
    }

    @Override // com.tencent.wecarnavi.navisdk.utils.task.TMsgHandler
    public void handleMessage(Message message) {
        int i = message.arg1;
        OfflineDataItem itemByDownloadId = this.api.getItemByDownloadId(i);
        if (itemByDownloadId != null) {
            // Status is read once before the switch, so each case tests the state the item had
            // when the event arrived.
            int status = itemByDownloadId.getStatus();
            switch (message.what) {
                case 8228:
                    // progress is reported in 1/1000, capped below completion
                    message.arg2 = message.arg2 < 1000 ? message.arg2 : 999;
                    TNLogUtil.d("download", "DE_DownloadProgress = " + message.arg2);
                    // Progress is applied only at status 1 and only when it changed, which avoids
                    // redundant notifyUpdate calls.
                    if (status == 1 && itemByDownloadId.getDownloadProgress() != message.arg2) {
                        itemByDownloadId.setDownloadProgress(message.arg2);
                        // Multiplying before dividing keeps small items from rounding to zero.
                        // Size 2,000 at progress 999 gives 1,998, not 0.
                        itemByDownloadId.setHasDownloadSize((itemByDownloadId.getSize() * message.arg2) / 1000);
                        this.api.notifyUpdate(itemByDownloadId);
                        return;
                    }
                    return;
                case 8229:
                    TNLogUtil.e("download", "DE_DownloadFailed");
                    if (status == 1) {
                        itemByDownloadId.setStatus(6);
                        this.api.notifyDownloadFail(itemByDownloadId);
                    } else if (status == 4) {
                        itemByDownloadId.setStatus(8);
                        this.api.notifyDownloadFail(itemByDownloadId);
                    }
                    // Any download failure pauses every item and clears the auto-download ids,
                    // even when the status was neither 1 nor 4.
                    this.api.pauseAllItem();
                    AutoDownloadHelper.clearDownloadIds();
                    return;
                case 8230:
                    TNLogUtil.e("download", "DE_DownloadSuccess");
                    // Removed from the stack before the status check, so a success at another
                    // status still frees the slot.
                    this.api.mDownloadItemStack.remove(itemByDownloadId);
                    if (status == 1) {
                        // Only here does progress reach 1000, because progress events are capped
                        // at 999.
                        itemByDownloadId.setDownloadProgress(1000);
                        itemByDownloadId.setHasDownloadSize(itemByDownloadId.getSize());
                        itemByDownloadId.setStatus(2);
                        // A city-level completion also sets its parent, looked up by parent
                        // download id, to status 2.
                        if (itemByDownloadId.isCityLevel()) {
                            this.api.getItemByDownloadId(itemByDownloadId.getParentDownloadId()).setStatus(2);
                        }
                        // The downloaded list and listeners are updated before downlaodNext moves
                        // on to the next item.
                        this.api.updateDownloadedList(itemByDownloadId);
                        this.api.notifyUpdateAll();
                        this.api.notifyUpdate(itemByDownloadId);
                        this.api.downlaodNext();
                        this.api.notifyDataChange();
                        return;
                    }
                    return;
                case 8231:
                    TNLogUtil.d("download", "DE_DownloadStart = " + i);
                    // Start sets status 1 unconditionally, which is what lets the progress and
                    // success cases act.
                    itemByDownloadId.setStatus(1);
                    return;
                case 8233:
                    // Same 999 cap as download progress. The update size is derived the same way
                    // from getUpdateSize().
                    message.arg2 = message.arg2 < 1000 ? message.arg2 : 999;
                    TNLogUtil.d("download", "DE_UpdateProgress = " + message.arg2);
                    if (status == 4 && itemByDownloadId.getUpdateProgress() != message.arg2) {
                        itemByDownloadId.setUpdateProgress(message.arg2);
                        itemByDownloadId.setHasUpdateSize((itemByDownloadId.getUpdateSize() * message.arg2) / 1000);
                        this.api.notifyUpdate(itemByDownloadId);
                        return;
                    }
                    return;
                case 8234:
                    TNLogUtil.e("download", "DE_DownloadSuccess");
                    this.api.mDownloadItemStack.remove(itemByDownloadId);
                    // Update success also ends at status 2 but touches neither the downloaded list
                    // nor a parent item.
                    if (status == 4) {
                        itemByDownloadId.setUpdateProgress(1000);
                        itemByDownloadId.setHasUpdateSize(itemByDownloadId.getUpdateSize());
                        itemByDownloadId.setStatus(2);
                        this.api.notifyUpdateAll();
                        this.api.downlaodNext();
                        this.api.notifyDataChange();
                        return;
                    }
                    return;
                case 8235:
                    itemByDownloadId.setStatus(4);
                    return;
                case 8236:
                    TNLogUtil.e("download", "DE_Md5Error");
                    // On this error the item leaves the stack at any status.
                    this.api.mDownloadItemStack.remove(itemByDownloadId);
                    if (status == 1) {
                        itemByDownloadId.setStatus(6);
                        // A failed country item pauses everything. A failed province base pauses
                        // every city of the province found by its download id.
                        if (itemByDownloadId.isCountryItem()) {
                            this.api.pauseAllItem();
                        } else if (itemByDownloadId.isProvinceBaseItem()) {
                            ArrayList arrayList = new ArrayList(this.api.getItemByDownloadId(itemByDownloadId.getParentDownloadId()).getCityList());
                            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                                this.api.pauseDownload(((OfflineDataItem) arrayList.get(i2)).getDownloadId());
                            }
                        }
                    } else if (status == 4) {
                        // Only the status 4 branch calls downlaodNext.
                        itemByDownloadId.setStatus(8);
                        this.api.downlaodNext();
                    }
                    // Failure is reported whatever the status, unlike the 8229 case, which reports
                    // only for 1 and 4.
                    this.api.notifyDownloadFail(itemByDownloadId);
                    return;
                default:
                    return;
            }
        }
    }
}
