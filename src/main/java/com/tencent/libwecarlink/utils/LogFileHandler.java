/*
 * Appends log lines to a text file under external storage from a dedicated background looper
 * thread. The constructor starts a ReadyHandlerThread and spins until that thread's looper is
 * prepared, so the Handler super constructor receives a usable looper. LogUtils queues messages
 * with what 0x208 and a String obj, and handleMessage passes each one to writeLine. writeLine
 * opens the file writer lazily on the first line, then reuses it and prefixes every line with a
 * timestamp.
 */
package com.tencent.libwecarlink.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

final class LogFileHandler extends Handler {
    /**
     * Null until the first line is written; it is only touched from handleMessage on the handler
     * thread, so it needs no locking.
     */
    private FileWriter writer = null;
    /**
     * SimpleDateFormat is not thread-safe, but it is only used from the single handler thread.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());

    public LogFileHandler(String name, int priority) {
        super(startWorkerThread(name, priority).getLooper());
    }

    public LogFileHandler(String name) {
        this(name, 1);
    }

    private static HandlerThread startWorkerThread(String name, int priority) {
        HandlerThread thread;
        final AtomicBoolean ready = new AtomicBoolean(false);
        thread = new ReadyHandlerThread(name, priority, ready);
        thread.start();

        // wait until the looper of the worker thread is prepared
        while(!ready.get()) {
        }

        return thread;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            // Matches LogUtils.LOG_MSG; messages with any other what value are ignored.
            case 0x208:
                String log = (String)msg.obj;
                writeLine(log);
                break;
            default:
                break;
        }
    }

    private void writeLine(String log) {
        if (writer == null) {
            File file = new File(android.os.Environment.getExternalStorageDirectory().toString() + "/tencent/SyncAssist/");

            if (!file.exists()) {
                file.mkdirs();
            }

            String fileDir = android.os.Environment.getExternalStorageDirectory().toString() + "/tencent/SyncAssist/Link_Log.txt";
            File logFile = new File(fileDir);
            //if file size great than 100M, delete it
            if (logFile != null && logFile.length() > 100 * 1024 * 1024) {
                logFile.delete();
            }

            try {
                // Opens in append mode, so lines written by earlier runs are kept.
                writer = new FileWriter(fileDir, true);
            } catch (IOException e) {
                Log.e("_libwecarlink_", "create file writer fail", e);
            }
        }

        // If opening failed, writer is still null and write throws NullPointerException, which the
        // catch below logs; that line is lost and the next call tries to open the file again.
        try {
            String currentTime = timeFormat.format(new Date());
            writer.write(currentTime);
            writer.write(":");
            writer.write(log);
            writer.write("\r\n");
            writer.flush();
        } catch (Exception e) {
            Log.e("_libwecarlink_", "write file fail", e);
        }
    }
}
