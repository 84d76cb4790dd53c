/*
 * Self-rescheduling timer: each run compares the manager's next upload time with the clock. Before
 * that time, it posts itself to run again; once the time has passed, it notifies the manager,
 * stores the following upload time and schedules itself for it.
 */
package com.tencent.feedback.proguard;

import java.util.Date;

/**
 * 定时任务类
 */
final class UploadDelayTask implements Runnable {

    private UploadManager scheduler = null;

    UploadDelayTask(UploadManager scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {

        long uploadTime = scheduler.getNextUploadTime();

        long curTime = (new Date()).getTime();

        // For example, a target 30000 ms ahead reposts the task after 31000 ms, so the next run
        // lands past the target.
        long delay = uploadTime - curTime;

        com.tencent.feedback.common.ThreadManager threadManager = scheduler.getThreadManager();
        // Without a thread manager, the rescheduling chain stops here.
        if (threadManager == null) {
            return;
        }

        if (delay > 0) {
            threadManager.postDelayed(this, delay + 1000);
        } else {
            // 当前已经进入新的一天，顺延到第二天开始上传
            com.tencent.feedback.common.Logger.debug("rqdp{  next day to upload}");
            scheduler.onUploadTimeReached();
            long nextUpTime = scheduler.computeNextUploadTime();
            scheduler.setNextUploadTime(nextUpTime);
            threadManager.postDelayed(this, nextUpTime - curTime);
            com.tencent.feedback.common.Logger.debug("rqdp{ next day %d}", nextUpTime - curTime);

        }

    }

}
