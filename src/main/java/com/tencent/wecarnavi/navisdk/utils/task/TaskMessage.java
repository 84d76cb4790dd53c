/*
 * Pairs a task with the values sent to sHandler: the single result in data[0], or the array of
 * progress values.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

class TaskMessage<Data> {

    final Data[] data;

    final TNAsyncTask task;

    TaskMessage(TNAsyncTask task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
