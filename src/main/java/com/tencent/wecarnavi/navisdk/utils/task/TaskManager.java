/*
 * Process-wide holder for background threads: a logic, a TTS and a Geo SDK looper thread, each
 * started lazily, plus a lazily built thread pool. Each getter uses double-checked locking on the
 * TaskManager class object with volatile fields, so concurrent first calls create a single
 * instance. detory quits the threads, shuts the pool down and drops the singleton, so the next
 * getInstance call builds everything anew.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskManager {

    private static volatile TaskManager sInstance;

    private volatile HandlerThread mLogicHandlerThread;

    private volatile HandlerThread mTTSHandlerThread;

    private volatile TaskHandlerThread mGeoSDKHandlerThread;

    private volatile ThreadPoolExecutor mExecutor;

    private final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Example with 4 processors: core size 5, maximum 9.
     */
    private final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Idle threads above the core size end after 1 second, the unit passed at construction.
     */
    private final int KEEP_ALIVE = 1;

    /**
     * Bounded at 128. The pool grows past its core size only once this queue is full. With both
     * the queue and the maximum full, the executor's default policy throws
     * RejectedExecutionException.
     */
    private final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);

    private final ThreadFactory sThreadFactory = new NamedThreadFactory(this);

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        if (sInstance == null) {
            synchronized (TaskManager.class) {
                if (sInstance == null) {
                    sInstance = new TaskManager();
                }
            }
        }

        return sInstance;
    }

    public Looper getLogicLooper() {
        if (mLogicHandlerThread == null) {
            synchronized (TaskManager.class) {
                if (mLogicHandlerThread == null) {
                    mLogicHandlerThread = new HandlerThread("logicHandler thread");
                    mLogicHandlerThread.start();
                }
            }
        }

        // HandlerThread.getLooper waits until the new thread has prepared its looper.
        return mLogicHandlerThread.getLooper();
    }


    public Looper getTTSLooper() {
        if (mTTSHandlerThread == null) {
            synchronized (TaskManager.class) {
                if (mTTSHandlerThread == null) {
                    mTTSHandlerThread = new HandlerThread("TTS Play thread");
                    mTTSHandlerThread.start();
                }
            }
        }

        return mTTSHandlerThread.getLooper();
    }

    public Looper getGeoSdkLooper() {
        if (mGeoSDKHandlerThread == null) {
            synchronized (TaskManager.class) {
                if (mGeoSDKHandlerThread == null) {
                    mGeoSDKHandlerThread = new TaskHandlerThread(this, "Geo SDK thread");
                    mGeoSDKHandlerThread.start();
                }
            }
        }

        return mGeoSDKHandlerThread.getLooper();
    }

    public Executor getLogicExecutor() {
        if (mExecutor == null) {
            synchronized (TaskManager.class) {
                if (mExecutor == null) {
                    mExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
                            TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
                }
            }
        }

        return mExecutor;
    }

    /**
     * Handlers built earlier keep the old loopers, and messages sent to a quit looper are not
     * delivered. shutdown lets queued work finish, but the old executor, still held by existing
     * tasks as mDefaultExecutor, rejects new submissions.
     */
    public void detory() {
        if (sInstance != null) {
            synchronized (TaskManager.class) {
                if (sInstance != null) {
                    if (mLogicHandlerThread != null) {
                        mLogicHandlerThread.quit();
                        mLogicHandlerThread = null;
                    }

                    if (mTTSHandlerThread != null) {
                        mTTSHandlerThread.quit();
                        mTTSHandlerThread = null;
                    }

                    if (mGeoSDKHandlerThread != null) {
                        mGeoSDKHandlerThread.quit();
                        mGeoSDKHandlerThread = null;
                    }

                    if (mExecutor != null) {
                        mExecutor.shutdown();
                        mExecutor = null;
                    }
                    sInstance = null;
                }
            }
        }
    }

}
