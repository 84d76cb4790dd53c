/*
 * Coordinates sending export files from the phone to the car over the link service. The pending
 * deque, the file in transfer, the retry count and the queue status are touched only by tasks
 * posted to one handler on a dedicated worker thread, so those tasks run one at a time in post
 * order. Public calls such as enqueueFile, cancelFile and reset only post tasks. Link and transfer
 * callbacks arrive through LinkEventListener and FileSyncListener, which post further tasks.
 */
package com.tencent.wecarnavi.filesync;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.common.task.base.AbsTask;
import com.tencent.common.task.base.TaskDispatcher;
import com.tencent.libwecarlink.service.FileTransmitListener;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.mobile.MobileLinkServiceManager;
import com.tencent.wecar.common.jasmine.task.TaskHandler;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataExportItem;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class FileSyncManager {

    MobileLinkServiceManager linkManager;

    /**
     * Notified by SpaceNotEnoughTask, and only while the link is connected.
     */
    HashSet<SpaceNotEnoughListener> spaceListeners = new HashSet<>();

    Handler handler;

    /**
     * Holds the files not yet started; QueueProcessTask removes the head and moves it into
     * currentItem.
     */
    Deque<OfflineDataExportItem> queue;

    /**
     * Null when no file is in transfer; QueueProcessTask starts the next file only while this is
     * null.
     */
    OfflineDataExportItem currentItem;

    /**
     * Changed only through updateQueueStatus. While it is RUNNING, the transfer callback tasks are
     * allowed to run.
     */
    int queueStatus = STATUS_QUEUE_FINISH;

    private HashSet<QueueStatusListener> queueListeners;

    public static final int STATUS_QUEUE_FINISH = 0;

    public static final int STATUS_QUEUE_RUNNING = 1;

    private HandlerThread workerThread = new HandlerThread("CharlieServer-Thread");

    public static final int STATUS_LINK_CONNECTING = 0;

    public static final int STATUS_LINK_CONNECTED = 1;

    public static final int STATUS_LINK_DISCONNECTED = -1;

    int status = STATUS_LINK_DISCONNECTED;

    HashSet<StatusChangeListener> statusListeners = new HashSet<>();

    /**
     * Counts resume attempts for the current file. It is reset on each new file and on each
     * progress event, so the fourth failure in a row without progress gives up.
     */
    int retryCount = 0;

    /**
     * Guarded by its own lock because, unlike the queue, it is used outside the worker handler.
     */
    final List<StorageSpaceCallback> storageCallbacks;

    private AbsTask processTask;

    private LinkCallback linkListener;

    private FileTransmitListener fileSyncListener;

    Context context;

    public FileSyncManager(Context context) {
        // The thread must be started before getLooper below, which returns null on an unstarted
        // thread.
        workerThread.start();
        queue = new LinkedList<>();
        storageCallbacks = new ArrayList<>();
        queueListeners = new HashSet<>();
        processTask = new QueueProcessTask(this);
        linkListener = new LinkEventListener(this);
        fileSyncListener = new FileSyncListener(this);
        this.context = context;
        handler = new Handler(workerThread.getLooper());
        MobileLinkServiceManager.getInstance().init(context);
        linkManager = MobileLinkServiceManager.getInstance();
        linkManager.setLinkMsgListener(linkListener);
        linkManager.setFileSyncMsgListener(fileSyncListener);
    }

    public void notifySpaceNotEnough(int errorCode) {
        TaskHandler.getInstance().postMain(new SpaceNotEnoughTask(this, errorCode));
    }

    public void addSpaceListener(SpaceNotEnoughListener listener) {
        this.spaceListeners.add(listener);
    }

    public void removeSpaceListener(SpaceNotEnoughListener listener) {
        spaceListeners.remove(listener);
    }

    private void notifyQueueStatus(int oldStatus, int newStatus) {
        // Iterates a copy, so listeners added during a callback cannot break the loop.
        for (QueueStatusListener listener : (HashSet<QueueStatusListener>) queueListeners.clone()) {
            listener.onQueueStatusChanged(oldStatus, newStatus);
        }
    }

    public void addQueueListener(QueueStatusListener listener) {
        queueListeners.add(listener);
    }

    /**
     * Returns true only on a real change, so callers act once per transition. For example, FINISH
     * to FINISH returns false and notifies nobody.
     */
    final boolean updateQueueStatus(int newStatus) {
        if (queueStatus == newStatus) {
            return false;
        }
        int oldQueueStatus = queueStatus;
        queueStatus = newStatus;
        TNLogUtil.d("CharlieServer", "QueueStatus: " + oldQueueStatus + "->" + queueStatus);
        notifyQueueStatus(oldQueueStatus, queueStatus);
        return true;
    }

    public int getQueueStatus() {
        return queueStatus;
    }

    public void addStatusListener(StatusChangeListener statusListener) {
        statusListeners.add(statusListener);
    }

    public void removeStatusListener(StatusChangeListener statusListener) {
        statusListeners.remove(statusListener);
    }

    private void notifyStatusChanged(int oldStatus, int newStatus) {
        TaskDispatcher.getInstance().dispatch(new StatusNotifyTask(this, oldStatus, newStatus));
    }

    /**
     * An unchanged status is ignored. A change is dispatched to the status listeners as its own
     * task.
     */
    final void setStatus(int newStatus) {
        if (status == newStatus) {
            return;
        }

        int oldStatus = status;
        status = newStatus;
        TNLogUtil.d("CharlieServer", "setStatus() called with: oldStatus = [" + oldStatus + "], newStatus = [" + newStatus + "]");
        notifyStatusChanged(oldStatus, newStatus);
    }

    public int getStatus() {
        return status;
    }

    final void finishCurrentItem() {
        currentItem = null;
        handler.post(processTask);
    }

    final void processQueue() {
        handler.post(processTask);
    }

    public void addStorageCallback(StorageSpaceCallback storageCallback) {
        synchronized (storageCallbacks) {
            storageCallbacks.add(storageCallback);
            // Each added callback also triggers a fresh space query. The next report answers and
            // clears all waiting callbacks.
            linkManager.getCarFreeStorageSpace();
        }
    }

    public void enqueueFile(OfflineDataExportItem item) {
        handler.post(new EnqueueFileTask(this, item));
    }

    public void cancelFile(final OfflineDataExportItem item) {
        handler.post(new CancelFileTask(this, item));
    }

    public void reset() {
        handler.post(new ResetTask(this));
    }

    public void retryCurrentFile() {
        handler.post(new ResumeFileTask(this));
    }

    /**
     * The wrapped work is dropped, not deferred, if the queue is not running when the task
     * executes.
     */
    void runWhenQueueReady(Runnable runnable) {
        handler.post(new RunWhenQueueReadyTask(this, runnable));
    }

    public void sendTaskFinished(int result) {
        handler.post(new SendTaskFinishedTask(this, result));
    }

    public void sendFileFinishedDelayed() {
        handler.postDelayed(new SendFileFinishedTask(this), 2000);
    }

    public void notifyTransmitCancel() {
        handler.post(new NotifyTransmitCancelTask(this));
    }

    public void notifyStorageNotEnough() {
        handler.post(new NotifyStorageNotEnoughTask(this));
    }
}
