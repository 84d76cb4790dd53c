/*
 * Runs doInBackground once on a pool thread and sends progress and the result through sHandler, a
 * shared handler that calls onProgressUpdate, then onPostExecute or onCancelled. execute hands a
 * FutureTask wrapping a TaskWorker to TaskManager's pool; the worker posts its own result, and
 * finish marks the task FINISHED. executeDelayed defers the start with a DelayedTaskRunner on the
 * logic looper. executeTimeout starts the task at once and posts a TimeoutTask that cancels it if
 * it has not finished in time. Status moves PENDING, RUNNING, FINISHED, and a second start throws.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TNAsyncTask {

    private static final String LOG_TAG = "TNAsyncTask";

    private static final int MESSAGE_POST_RESULT = 0x1;

    private static final int MESSAGE_POST_PROGRESS = 0x2;

    private volatile Status mStatus = Status.PENDING;

    private final AtomicBoolean mCancelled = new AtomicBoolean();

    /**
     * Set by TaskWorker as soon as its call starts; postResultIfNotInvoked checks it so the result
     * is posted only once.
     */
    final AtomicBoolean mTaskInvoked = new AtomicBoolean();

    /**
     * One handler for all tasks; each message names its task inside a TaskMessage.
     */
    final static TaskResultHandler sHandler = new TaskResultHandler();

    Executor mDefaultExecutor;

    /**
     * Created by executeDelayed or executeTimeout together with the runnable it posts, so it is
     * non-null whenever mDelayTask or mTimeoutTask is set.
     */
    private LogicHandler mLogicHandler;

    private TimeoutTask mTimeoutTask;

    private DelayedTaskRunner mDelayTask;

    private final TaskCallable<Object, Object> mWorker;
    private final FutureTask<Object> mFuture;

    public TNAsyncTask() {
        // Constructing a task builds the shared pool if it does not exist yet.
        mDefaultExecutor =  TaskManager.getInstance().getLogicExecutor();

        mWorker = new TaskWorker(this);

        mFuture = new TaskFuture(this, mWorker);
    }

    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that {@link TNAsyncTask#onPostExecute} has finished.
         */
        FINISHED,
    }

    public final Status getStatus() {
        return mStatus;
    }

    protected void onPreExecute() { }

    protected abstract Object doInBackground(Object... params);

    protected void onPostExecute(Object result) { }

    protected void onProgressUpdate(Object... values) { }

    protected void onCancelled() { }

    protected void onTimeouted() { }

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    public final boolean isTimeouted() {
        // False for tasks not started through executeTimeout.
        return mTimeoutTask != null ? mTimeoutTask.isTimedOut() : false;
    }

    protected final void publishProgress(Object... values) {
        // Progress published after cancel is dropped; progress already queued is still delivered.
        if (!isCancelled()) {
            sHandler.obtainMessage(MESSAGE_POST_PROGRESS,
                    new TaskMessage(this, values)).sendToTarget();
        }
    }

    public final boolean cancel() {
        boolean ret = true;
        // Only the first call does the work; later calls return true without touching the future.
        if (mCancelled.compareAndSet(false, true)) {
            if (mDelayTask != null) {
                mDelayTask.markCancelled();
                // removeCallbacks drops the runner if it has not fired yet; markCancelled covers a
                // runner that is firing at this moment.
                mLogicHandler.removeCallbacks(mDelayTask);
                mDelayTask = null;
            }
            if (mTimeoutTask != null) {
                mTimeoutTask.markCancelled();
                mLogicHandler.removeCallbacks(mTimeoutTask);
            }
            // Passing false leaves a running doInBackground uninterrupted. It still posts its
            // result, and finish then calls onCancelled. Returns false if the future had already
            // completed.
            ret = mFuture.cancel(false);
        }
        return ret;
    }

    public final TNAsyncTask execute(Object... params) {
        return executeOnExecutor(mDefaultExecutor, params);
    }

    public final TNAsyncTask execute() {
        return executeOnExecutor(mDefaultExecutor);
    }

    public final TNAsyncTask executeDelayed(long delayMillis) {
        // The PENDING check happens only when the runner fires, not here.
        mLogicHandler = new LogicHandler();
        mDelayTask = new DelayedTaskRunner(this);
        mLogicHandler.postDelayed(mDelayTask, delayMillis);
        return this;
    }

    public final TNAsyncTask executeDelayed(long delayMillis, Object... params) {
        mLogicHandler = new LogicHandler();
        mDelayTask = new DelayedTaskRunner(this, params);
        mLogicHandler.postDelayed(mDelayTask, delayMillis);
        return this;
    }

    public final TNAsyncTask executeTimeout(long timeoutMillis) {
        // The task is submitted before the timer is posted, so if submission throws, no timeout is
        // scheduled. Example: executeTimeout(5000) with an 8 s doInBackground cancels at 5 s; the
        // work still ends at 8 s, and finish calls onCancelled.
        executeOnExecutor(mDefaultExecutor);
        mLogicHandler = new LogicHandler();
        mTimeoutTask = new TimeoutTask(this, this);
        mLogicHandler.postDelayed(mTimeoutTask, timeoutMillis);
        return this;
    }

    public final TNAsyncTask executeTimeout(long timeoutMillis, Object... params) {
        executeOnExecutor(mDefaultExecutor, params);
        mLogicHandler = new LogicHandler();
        mTimeoutTask = new TimeoutTask(this, this);
        mLogicHandler.postDelayed(mTimeoutTask, timeoutMillis);
        return this;
    }

    public final Object get() throws InterruptedException, ExecutionException {
        // Blocks until the future completes; after a cancel it throws CancellationException.
        return mFuture.get();
    }

    public final Object get(long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return mFuture.get(timeout, unit);
    }

    private void onCancelled(Object result) {
        onCancelled();
    }

    final void postResultIfNotInvoked(Object result) {
        // Covers a future that completes without the worker's call ever running; if the call did
        // run, it has already posted the result.
        final boolean wasTaskInvoked = mTaskInvoked.get();
        if (!wasTaskInvoked) {
            postResult(result);
        }
    }

    final Object postResult(Object result) {
        // Returns the same result so the worker can also hand it to the future.
        sHandler.obtainMessage(MESSAGE_POST_RESULT,
                new TaskMessage(this, result)).sendToTarget();
        return result;
    }

    final TNAsyncTask executeOnExecutor(Executor exec, Object... params) {
        // mStatus is checked and set without a lock, so the same task must not be started from two
        // threads at once.
        if (mStatus != Status.PENDING) {
            switch (mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        mStatus = Status.RUNNING;

        // onPreExecute runs on the caller's thread before the work is queued.
        onPreExecute();

        // Params must be in place before submission, because the pool thread reads them.
        mWorker.params = params;
        exec.execute(mFuture);

        return this;
    }

    final TNAsyncTask executeOnExecutor(Executor exec) {
        if (mStatus != Status.PENDING) {
            switch (mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        mStatus = Status.RUNNING;

        onPreExecute();

        // doInBackground therefore receives null here, not an empty array.
        mWorker.params = null;
        exec.execute(mFuture);

        return this;
    }

    final void finish(Object result) {
        // Runs on sHandler's thread; mCancelled decides which callback gets the result.
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        if (mTimeoutTask != null) {
            // Stops a pending timeout once the task has finished.
            mLogicHandler.removeCallbacks(mTimeoutTask);
        }
        // Set after the callbacks, so getStatus still reads RUNNING while onPostExecute or
        // onCancelled runs.
        mStatus = Status.FINISHED;
    }

}
