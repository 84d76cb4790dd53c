/*
 * Writes two kinds of log files. App entries from logApp are tagged and carry the caller's source
 * location. NMEA text from logNmea is passed to the logic looper thread, where NmeaLogHandler
 * writes it. Each file has one appending FileWriter in a static field that is opened on first use.
 * Before the writer is opened, a file over its size limit is cut down to its second half. Loading
 * the class deletes an old location file and creates the handler.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.util.Log;

import com.tencent.wecarnavi.navisdk.utils.task.LogicHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TNLogUtil {

    private static final boolean sOpenLog = false;

    private static final boolean sOpenLogToFile = false;

    private static final String TAGGPS = "TGPS";

    private static final String TAG = "TNLOG_SDK";

    /**
     * Opened on the first writeToFile call and reused after that; it stays null if opening fails,
     * so the next call tries again.
     */
    private static FileWriter mFileWriter = null;

    /**
     * Same lifecycle for NMEA output; used by writeNmeaToFile, which NmeaLogHandler calls on the
     * logic thread.
     */
    private static FileWriter mNmeaFileWriter = null;

    private static LogicHandler mLogicHandler;

    static {
        File f = new File(SDCardUtils.getSDcardPath()
                + "/data/location.txt");
        if (f.exists()) {
            FileUtils.delete(f);
        }
        // Building the handler binds it to TaskManager's logic looper and starts that thread if it
        // is not running.
        mLogicHandler = new NmeaLogHandler();
    }

    public static void d(final String tag, final String msg) {
    }

    public static void d(final String msg) {
    }

    public static void i(final String tag, final String msg) {
    }

    public static void v(final String tag, final String msg) {
    }

    public static void w(final String tag, final String msg) {
    }

    public static void e(final String tag, final String msg) {
    }

    public static void e(final String tag, final String msg, final Throwable e) {
    }

    /**
     * Synchronized so concurrent callers cannot interleave writes or open the app writer twice.
     * Any failure, including a format string that does not match args, is swallowed.
     */
    public static synchronized void logApp(String tag, String msgFormat, Object... args) {
        try {
            // Index 0 is this method, so index 1 is the frame that called logApp; its file and
            // line go into the entry.
            final StackTraceElement element = new Throwable().getStackTrace()[1];
            final String rawLog = String.format(msgFormat, args);
            final String message = build(tag, rawLog, element);
            writeToFile(message);
        } catch (Throwable e) {

        }
    }

    public static void logNmea(String log) {
        // Message code 1 with the text as obj; the write happens later on the logic thread.
        mLogicHandler.obtainMessage(1, log).sendToTarget();
    }

    static void writeNmeaToFile(String log) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        String date = df.format(new Date());
        if (mNmeaFileWriter == null) {
            // The name carries the time the writer is opened, to the second (pattern
            // yyyy-MM-dd-HH-mm-ss), so a later opening usually starts a different file.
            String filePath = SDCardUtils.getSDcardLogPath() + "/nmea_" + date + ".txt";
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // keep only the latter half once the file grows too large
            long MaxFileLenght = 25 * 1024 * 1024 * 12;
            // 25*1024*1024*12 = 314,572,800 bytes (300 MiB); the product still fits in an int
            // before it is widened to long.
            if (file.length() > MaxFileLenght) {
                try {
                    File f = new File(SDCardUtils.getSDcardTempPath() + "/nmea.txt");
                    byte[] buffer = new byte[4 * 1024 - 7];
                    int count = 0;
                    try (FileOutputStream fout = new FileOutputStream(f);
                         FileInputStream fint = new FileInputStream(file)) {
                        // For a 400 MB file this skips 200 MB and copies the remaining 200 MB to
                        // the temp file, which then takes the original's place.
                        fint.skip(file.length() / 2); // read last half
                        // read returns -1 at end of stream, which ends the copy.
                        while ((count = fint.read(buffer)) >= 0) {
                            fout.write(buffer, 0, count);
                        }
                    }
                    file.delete();
                    f.renameTo(new File(filePath));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            try {
                // Append mode keeps whatever is left after trimming.
                mNmeaFileWriter = new FileWriter(filePath, true);
            } catch (Throwable e) {
                Log.e(TAG, "create file writer fail", e);
            }
        }
        try {
            // Null here means opening failed, and the text for this call is dropped.
            if (mNmeaFileWriter != null) {
                mNmeaFileWriter.write(log);
                mNmeaFileWriter.flush();
            }
        } catch (Throwable e) {
            Log.e(TAG, "write file fail", e);
        }
    }

    private static void writeToFile(String log) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        String date = df.format(new Date());
        if (mFileWriter == null) {
            // Unlike the NMEA file, the app log uses one fixed name, so entries pile up across
            // runs until the file is trimmed.
            String filePath = SDCardUtils.getSDcardLogPath() + "/app.txt";
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // keep only the latter half once the file grows too large
            long MaxFileLenght = 30 * 1024 * 1024;
            // 30*1024*1024 = 31,457,280 bytes; the size is checked only when the writer is opened,
            // so the file can grow past it while the writer stays open.
            if (file.length() > MaxFileLenght) {
                try {
                    File f = new File(SDCardUtils.getSDcardTempPath() + "/apptemp.txt");
                    byte[] buffer = new byte[4 * 1024 - 7];
                    int count = 0;
                    try (FileOutputStream fout = new FileOutputStream(f);
                         FileInputStream fint = new FileInputStream(file)) {
                        fint.skip(file.length() / 2); // read last half
                        while ((count = fint.read(buffer)) >= 0) {
                            fout.write(buffer, 0, count);
                        }
                    }
                    file.delete();
                    f.renameTo(new File(filePath));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            try {
                mFileWriter = new FileWriter(filePath, true);
            } catch (Throwable e) {
                Log.e(TAG, "create file writer fail", e);
            }
        }

        try {
            if (mFileWriter != null) {
                // Each entry is written as time, colon, entry text and CRLF, and flushed right
                // away so it reaches the file without closing the writer.
                mFileWriter.write(date);
                mFileWriter.write(":");
                mFileWriter.write(log);
                mFileWriter.write("\r\n");
                mFileWriter.flush();
            }
        } catch (Throwable e) {
            Log.e(TAG, "write file fail", e);
        }
    }

    /**
     * Builds the location prefix: (Foo.java:42):msg normally, (Foo.java):msg when the line number
     * is negative, (Unknown Source)msg without a file name, and (Native Method)msg for a native
     * frame. Only the first two put a colon before the message.
     */
    private static String build(String message, StackTraceElement element) {
        StringBuilder b = new StringBuilder();
        if (element.isNativeMethod()) {
            b.append("(Native Method)");
        } else {
            String fName = element.getFileName();
            if (fName == null) {
                b.append("(Unknown Source)");
            } else {
                int lineNum = element.getLineNumber();
                b.append('(');
                b.append(fName);
                if (lineNum >= 0) {
                    b.append(':');
                    b.append(lineNum);
                }
                b.append("):");
            }
        }
        b.append(message);
        return b.toString();
    }

    private static String build(String tag, String message, StackTraceElement element) {
        StringBuilder b = new StringBuilder();
        b.append("[").append(tag).append("]").append(build(message, element));
        return b.toString();
    }

    private static String build(String tag, String message, StackTraceElement element, Throwable e) {
        StringBuilder b = new StringBuilder();
        // Uses the frame's full toString instead of the short location, then adds a second line
        // with the throwable's message.
        b.append("[").append(tag).append("]").append(element.toString()).append(":").append(message);
        b.append("\r\n").append("e:").append(e.getMessage());
        return b.toString();
    }
}
