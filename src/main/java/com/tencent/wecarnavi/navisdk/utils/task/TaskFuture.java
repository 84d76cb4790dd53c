/*
 * Wraps a task's worker in a FutureTask; whenever it finishes, done() hands the outcome to the
 * owning task to post if the worker has not.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Posts the task's result when the work is done, unless the worker already did.
 */
class TaskFuture extends FutureTask<Object> {
    final TNAsyncTask task;

    TaskFuture(TNAsyncTask task, Callable<Object> worker) {
        super(worker);
        this.task = task;
    }

    @Override
    protected void done() {
        try {
            // get() does not block here, as done() runs only after completion.
            task.postResultIfNotInvoked(get());
        } catch (InterruptedException e) {
            // nothing to post
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            // A cancelled task still posts, with null as its result.
            task.postResultIfNotInvoked(null);
        }
    }
}
