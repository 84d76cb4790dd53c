/*
 * A plain holder for a sync run's overall progress and its finished and total task counts; it has
 * no logic.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

/**
 * 同步进度
 */
public class SyncProgress {
    public static final String TAG = "SyncProgress";

    /**
     * 总进度
     */
    public float progress;

    /**
     * 已完成任务数量
     */
    public int currentFinishedCount;

    /**
     * 需要同步的总任务数量
     */
    public int totalTaskCount;
}
