package com.tencent.wecarnavi.navisdk.utils.common;

import android.content.Context;
import android.os.Environment;

import com.tencent.wecarnavi.NaviApplication;

import java.io.File;

/**
 * The app's folders on external storage. getSDcardPath() ends with a separator; the other paths do
 * not. Each get creates its folder.
 */
public class SDCardUtils {

    public static final int SDCARD_OK = 0;

    public static final int SDCARD_SPACE_NOT_ENOUGH = 1;

    public static final int SDCARD_UNAVAILABLE = 2;

    private static String getRoot() {
        Context context = NaviApplication.getAppContext();
        File root = null;
        if (context != null) {
            root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
        }
        if (root == null) {
            root = new File(Environment.getExternalStorageDirectory(), "wecarnavi");
        }
        root.mkdirs();
        return root.getAbsolutePath();
    }

    private static String folder(String name) {
        File dir = new File(getRoot(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getSDcardPath() {
        return getRoot() + "/";
    }

    public static String getSDcardTempPath() {
        return folder("temp");
    }

    public static String getSDcardCachePath() {
        return folder("cache");
    }

    public static String getSDcardMapCachePath() {
        return folder("mapcache");
    }

    public static String getSDcardLogPath() {
        return folder("log");
    }

    /**
     * @return 0 when there is room for requiredBytes, 1 when free space is short, 2 when the storage
     * cannot be used (with checkWritable, also when the root cannot be written)
     */
    public static int handleSdcardError(long requiredBytes, boolean checkWritable) {
        File root = new File(getRoot());
        if (!root.isDirectory() || (checkWritable && !root.canWrite())) {
            return SDCARD_UNAVAILABLE;
        }
        return root.getUsableSpace() < requiredBytes ? SDCARD_SPACE_NOT_ENOUGH : SDCARD_OK;
    }
}
