/*
 * Runs on the logic looper, takes the NMEA text from msg.obj and appends it to the NMEA file, in
 * the order the messages were posted.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.os.Message;

import com.tencent.wecarnavi.navisdk.utils.task.LogicHandler;

final class NmeaLogHandler extends LogicHandler {

    @Override
    public void handleMessage(Message msg) {
        String log = (String) msg.obj;
        TNLogUtil.writeNmeaToFile(log);
    }
}
