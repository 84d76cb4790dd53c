/*
 * One exported file of an offline data item, tracked during sync with a state and a progress
 * fraction from 0 to 1. Changing the state makes the parent item recompute its combined sync
 * status, and observers are notified with the parent only if that status changed. Setting progress
 * always notifies. Size is read once from the local file, and getCurrentSize scales it by
 * progress; the parent sums these for its own sync progress.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

import java.io.File;
import java.util.Observable;

/**
 * 离线包导出的文件信息
 */
public class OfflineDataExportItem extends Observable {
    public static final String TAG = "OfflineDataFileItem";

    /**
     * Item whose combined sync status this file feeds. It must be non-null, since setState calls
     * it.
     */
    private OfflineDataItem parentItem;
    private String filename; // 文件名
    private String localPath; // 本地路径
    private String remotePath; // 远程路径
    /**
     * A new file starts as waiting to sync (202).
     */
    private int state = OfflineDataItem.STATUS_READY_SYNC;
    private float progress = 0.0f;
    private long size;

    public OfflineDataExportItem(final OfflineDataItem parentItem, final String filename, final String localPath, final String remotePath) {
        this.parentItem = parentItem;
        this.filename = filename;
        this.localPath = localPath;
        this.remotePath = remotePath;
        File file = new File(localPath);
        // File.length gives 0 for a missing file, so such an export counts no bytes toward sync
        // progress.
        size = file.length();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Reaching synchronized forces full progress, so getCurrentSize counts the whole file.
        if (state == OfflineDataItem.STATUS_SYNCHRONIZED) {
            progress = 1.0f;
        }
        // invalidateSynStatus returns true only when the parent's combined status moved, so a
        // state change that leaves it the same sends no notification.
        if (parentItem.invalidateSynStatus()) {
            TNLogUtil.d(TAG, "Changed, status = " + parentItem.getSyncStatus());
            setChanged();
            notifyObservers(parentItem);
        }
    }

    public String getFilename() {
        return filename;
    }

    public OfflineDataExportItem filename(String filename) {
        this.filename = filename;
        return this;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * Changing the path does not re-read size, which still comes from the constructor's path.
     */
    public OfflineDataExportItem localPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public OfflineDataExportItem remotePath(String remotePath) {
        this.remotePath = remotePath;
        return this;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Unlike setState, this notifies on every call; observers receive the parent item as the
        // argument.
        this.progress = progress;
        setChanged();
        notifyObservers(parentItem);
    }

    public long getSize() {
        return size;
    }

    public long getCurrentSize() {
        // Example: progress 0.25 of a 4000-byte file gives 1000; the cast truncates any fraction.
        return (long) (progress * size);
    }

    public OfflineDataItem getParentItem() {
        return parentItem;
    }

    @Override
    public String toString() {
        return "OfflineDataExportItem{" +
                "filename='" + filename + '\'' +
                ", state=" + state +
                "} " + super.toString();
    }
}
