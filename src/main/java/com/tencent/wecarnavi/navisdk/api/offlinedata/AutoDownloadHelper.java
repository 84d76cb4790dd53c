/*
 * Keeps the ids of areas to download automatically as one comma-separated string in the settings
 * store, read and written through TNSettingManager's getDownloadId and setDownloadId. Adding
 * appends an id only if it is not already listed, removing rebuilds the string without it, reading
 * parses it back into ints, and clearing stores null. Every call reads the current string again,
 * so the class holds no state of its own.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import android.text.TextUtils;

import com.tencent.wecarnavi.navisdk.api.settings.TNSettingManager;

/**
 * 自动下载数据辅助类
 */

public class AutoDownloadHelper {
    /**
     * Separator both written between ids and used to split the stored string.
     */
    public static final String SPILT = ",";

    /**
     * 添加需要自动下载的省份到配置
     */
    public static void addDownloadId(final int id) {
        // Negative ids are ignored, so the -1 default id never gets stored.
        if (id >= 0) {
            String contents = TNSettingManager.getSettingApi().getDownloadId();
            String strId = Integer.toString(id);
            // With nothing stored, the id becomes the whole string. Example: stored "1,9", adding
            // 22 gives "1,9,22", while adding 9 returns early and leaves it as is.
            if (!TextUtils.isEmpty(contents)) {
                String[] subs = contents.split(SPILT);
                for (int i = 0; i < subs.length; i++) {
                    if (subs[i].equalsIgnoreCase(strId)) {
                        return;
                    }
                }
                TNSettingManager.getSettingApi().setDownloadId(contents + SPILT + strId);
            } else {
                TNSettingManager.getSettingApi().setDownloadId(strId);
            }
        }
    }

    /**
     * 从配置中删除不需要自动下载的省份
     */
    public static void removeDownloadId(final int id) {
        if (id >= 0) {
            String contents = TNSettingManager.getSettingApi().getDownloadId();
            String strId = Integer.toString(id);
            StringBuffer newIdString = new StringBuffer();

            // With nothing stored there is nothing to remove, and the setting is not written.
            if (!TextUtils.isEmpty(contents)) {
                String[] subs = contents.split(SPILT);
                for (int i = 0; i < subs.length; i++) {
                    // Every entry except the id is kept, followed by a separator, so repeated
                    // copies of the id all go. Example: "1,9,22" minus 9 builds "1,22," before
                    // trimming.
                    if (!subs[i].equalsIgnoreCase(strId)) {
                        newIdString.append(subs[i] + SPILT);
                    }
                }

                // Drops the trailing separator. If the id was the only entry, the buffer is empty
                // and an empty string is stored.
                if (!TextUtils.isEmpty(newIdString)) {
                    newIdString.deleteCharAt(newIdString.length() - 1);
                }
                TNSettingManager.getSettingApi().setDownloadId(newIdString.toString());
            }
        }
    }

    /**
     * 获取自动下载的地图ID数组
     */
    public static int[] getDownloadIdArray() {
        int[] result = null;
        String contents = TNSettingManager.getSettingApi().getDownloadId();
        // Returns null rather than an empty array when nothing is stored, so callers must check
        // for null.
        if (TextUtils.isEmpty(contents)) {
            result = null;

        } else {
            String[] subs = contents.split(SPILT);
            result = new int[subs.length];
            for (int i = 0; i < subs.length; i++) {
                // Each entry must parse as an int, or NumberFormatException propagates.
                result[i] = Integer.valueOf(subs[i]);
            }
        }
        return result;
    }

    public static void clearDownloadIds() {
        // As long as the store reads null back as empty, getDownloadIdArray then returns null and
        // the next add starts a new list.
        TNSettingManager.getSettingApi().setDownloadId(null);
    }
}
