// Stand-in for the maker's common task library (com.tencent.common.task.base.TaskDispatcher): runs
// each task on the main looper.
package com.tencent.common.task.base;

import android.os.Handler;
import android.os.Looper;

public class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(AbsTask task) {
        handler.post(task);
    }
}
