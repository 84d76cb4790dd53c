/*
 * Holds the settings for one daily upload: the data type, the hour of day, an uploader and the
 * thread that runs the work. onUploadTimeReached queues a ByteSendTask built from this manager and
 * the type on that thread, with no delay. computeNextUploadTime gives the next day's upload hour,
 * which callers can keep through the synchronized next-upload-time accessors.
 */
package com.tencent.feedback.proguard;

import android.content.Context;

import com.tencent.feedback.common.ThreadManager;
import com.tencent.feedback.upload.Uploader;

import java.util.Calendar;

/**
 * Uploads the data of one type once a day at a fixed hour through the uploader it is given.
 */
public class UploadManager {
    /**
     * Static, so every instance shares the context passed to the most recently constructed
     * manager.
     */
    private static Context requestContext;

    int requestCode;

    private final byte type;

    private final int uploadHour;

    private final Uploader uploader;

    private final ThreadManager threadManager;

    private long nextUploadTime;

    public UploadManager(Context context, int requestCode, byte type, int uploadHour, Uploader uploader,
            ThreadManager threadManager) {
        // Overwrites the shared context for all managers.
        requestContext = context;
        this.requestCode = requestCode;
        this.type = type;
        this.uploadHour = uploadHour;
        this.uploader = uploader;
        this.threadManager = threadManager;
    }

    public static Context getRequestContext() {
        return requestContext;
    }

    /**
     * May be null: nothing is sent then.
     */
    public Uploader getUploader() {
        return uploader;
    }

    public ThreadManager getThreadManager() {
        return threadManager;
    }

    /**
     * Synchronized so a long written on one thread is read whole and current on another.
     */
    public synchronized long getNextUploadTime() {
        return nextUploadTime;
    }

    public synchronized void setNextUploadTime(long nextUploadTime) {
        this.nextUploadTime = nextUploadTime;
    }

    public void onUploadTimeReached() {
        threadManager.postDelayed(new ByteSendTask(this, type), 0);
    }

    /**
     * The upload hour of the next day.
     */
    public long computeNextUploadTime() {
        // Always moves to the next day, even when today's hour has not passed. Example: at 03:00
        // with uploadHour 22, the result is 22:00 tomorrow, not tonight.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, uploadHour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
