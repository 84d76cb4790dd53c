/*
 * Turns native download events into status changes on the matching OfflineDataItem and into
 * listener notifications; each message carries a download id in arg1. The item's status is read
 * once, and most cases act only if that status fits the event, so a late event for a paused item
 * changes no progress. Success and checksum events take the item off mDownloadItemStack, and a
 * finished item calls downlaodNext. A failure event instead pauses every item and clears
 * AutoDownloadHelper's ids.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import android.os.Message;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.TMsgHandler;

import java.util.ArrayList;

class DownloadMessageHandler extends TMsgHandler {
    final OfflineDataApiImp api;

    DownloadMessageHandler(OfflineDataApiImp offlineDataApiImp) {
        this.api = offlineDataApiImp;
    }

    @Override
    public int[] getRegisterMsgIds() {
        return new int[]{8229, 8228, 8231, 8230, 8236, 8233, 8234};
    }

    @Override
    public void handleMessage(Message message) {
        int downloadId = message.arg1;
        // Messages for ids with no known item are dropped. Because status is read before any
        // change, each case tests the state the item had when the event arrived.
        OfflineDataItem item = this.api.getItemByDownloadId(downloadId);
        if (item != null) {
            int status = item.getStatus();
            switch (message.what) {
                case 8228:
                    // progress is reported in 1/1000, capped below completion
                    message.arg2 = message.arg2 < 1000 ? message.arg2 : 999;
                    TNLogUtil.d("download", "DE_DownloadProgress = " + message.arg2);
                    if (status == OfflineDataItem.STATUS_DOWNLOADING && item.getDownloadProgress() != message.arg2) {
                        item.setDownloadProgress(message.arg2);
                        // Bytes done come from the per-mille progress: a size of 2000 at arg2 250
                        // stores 2000 * 250 / 1000 = 500. Listeners are told only when progress
                        // actually moved.
                        item.setHasDownloadSize((item.getSize() * message.arg2) / 1000);
                        this.api.notifyUpdate(item);
                        return;
                    }
                    return;
                case 8229:
                    TNLogUtil.e("download", "DE_DownloadFailed");
                    if (status == OfflineDataItem.STATUS_DOWNLOADING) {
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                        this.api.notifyDownloadFail(item);
                    } else if (status == OfflineDataItem.STATUS_UPDATING) {
                        item.setStatus(OfflineDataItem.STATUS_UPDATE_PAUSE);
                        this.api.notifyDownloadFail(item);
                    }
                    // These two calls run for any status, so one failed item stops every item and
                    // empties the auto-download id set.
                    this.api.pauseAllItem();
                    AutoDownloadHelper.clearDownloadIds();
                    return;
                case 8230:
                    TNLogUtil.e("download", "DE_DownloadSuccess");
                    this.api.mDownloadItemStack.remove(item);
                    if (status == OfflineDataItem.STATUS_DOWNLOADING) {
                        item.setDownloadProgress(1000);
                        item.setHasDownloadSize(item.getSize());
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOADED);
                        if (item.isCityLevel()) {
                            // A city-level item also marks the item found by its parent download
                            // id as downloaded.
                            this.api.getItemByDownloadId(item.getParentDownloadId()).setStatus(OfflineDataItem.STATUS_DOWNLOADED);
                        }
                        // updateDownloadedList runs before the notifications, so listeners read
                        // the new list; downlaodNext then moves on to the next item.
                        this.api.updateDownloadedList(item);
                        this.api.notifyUpdateAll();
                        this.api.notifyUpdate(item);
                        this.api.downlaodNext();
                        this.api.notifyDataChange();
                        return;
                    }
                    return;
                case 8231:
                    TNLogUtil.d("download", "DE_DownloadStart = " + downloadId);
                    item.setStatus(OfflineDataItem.STATUS_DOWNLOADING);
                    return;
                case 8233:
                    // Update progress uses the same clamp and derivation against getUpdateSize: an
                    // update of 4000 at arg2 1200 is clamped to 999 and stores 3996.
                    message.arg2 = message.arg2 < 1000 ? message.arg2 : 999;
                    TNLogUtil.d("download", "DE_UpdateProgress = " + message.arg2);
                    if (status == OfflineDataItem.STATUS_UPDATING && item.getUpdateProgress() != message.arg2) {
                        item.setUpdateProgress(message.arg2);
                        item.setHasUpdateSize((item.getUpdateSize() * message.arg2) / 1000);
                        this.api.notifyUpdate(item);
                        return;
                    }
                    return;
                case 8234:
                    TNLogUtil.e("download", "DE_DownloadSuccess");
                    // A finished update also ends in STATUS_DOWNLOADED, but unlike a first
                    // download it calls neither updateDownloadedList nor notifyUpdate for the
                    // single item.
                    this.api.mDownloadItemStack.remove(item);
                    if (status == OfflineDataItem.STATUS_UPDATING) {
                        item.setUpdateProgress(1000);
                        item.setHasUpdateSize(item.getUpdateSize());
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOADED);
                        this.api.notifyUpdateAll();
                        this.api.downlaodNext();
                        this.api.notifyDataChange();
                        return;
                    }
                    return;
                case 8235:
                    item.setStatus(OfflineDataItem.STATUS_UPDATING);
                    return;
                case 8236:
                    TNLogUtil.e("download", "DE_Md5Error");
                    // A checksum failure drops the item from the stack and ends with
                    // notifyDownloadFail whatever the status.
                    this.api.mDownloadItemStack.remove(item);
                    if (status == OfflineDataItem.STATUS_DOWNLOADING) {
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                        // A failed country item pauses everything. A failed province base pauses
                        // every city of the province found by its download id.
                        if (item.isCountryItem()) {
                            this.api.pauseAllItem();
                        } else if (item.isProvinceBaseItem()) {
                            // The copy gives the loop a fixed snapshot even if pauseDownload
                            // alters the original city list.
                            ArrayList<OfflineDataItem> cities = new ArrayList<OfflineDataItem>(this.api.getItemByDownloadId(item.getParentDownloadId()).getCityList());
                            for (int i = 0; i < cities.size(); i++) {
                                this.api.pauseDownload(cities.get(i).getDownloadId());
                            }
                        }
                    } else if (status == OfflineDataItem.STATUS_UPDATING) {
                        item.setStatus(OfflineDataItem.STATUS_UPDATE_PAUSE);
                        // Only the update branch calls downlaodNext here.
                        this.api.downlaodNext();
                    }
                    this.api.notifyDownloadFail(item);
                    return;
                default:
                    return;
            }
        }
    }
}
