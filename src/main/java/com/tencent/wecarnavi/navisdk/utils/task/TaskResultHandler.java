/*
 * Dispatches TNAsyncTask messages on this handler's thread, either to finish or to
 * onProgressUpdate.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import android.os.Message;

class TaskResultHandler extends MainThreadHandler {

    @Override
    public void handleMessage(Message msg) {
        TaskMessage result = (TaskMessage) msg.obj;
        switch (msg.what) {
            // These literals must stay equal to TNAsyncTask's MESSAGE_POST_RESULT and
            // MESSAGE_POST_PROGRESS; other codes are ignored.
            case 0x1:
                result.task.finish(result.data[0]);
                break;
            case 0x2:
                result.task.onProgressUpdate(result.data);
                break;
        }
    }
}
