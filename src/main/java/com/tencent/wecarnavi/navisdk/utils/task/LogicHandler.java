/*
 * Handler on TaskManager's shared logic looper; constructing one starts that thread if it is not
 * running.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import android.os.Handler;

public class LogicHandler extends Handler {

    public LogicHandler() {
        super(TaskManager.getInstance().getLogicLooper());
    }
}
