/*
 * A province or city of offline map data, with its download status, sizes, progress, child cities
 * and exported files. getStatus decides which status callers see: a nonzero delete status first,
 * then a positive cached sync status, else the download status. The cached sync status is derived
 * from the export files, and setExportItems and each export file's setState refresh it through
 * invalidateSynStatus. compareTo orders items for display. copy gives a new city list that holds
 * the same city objects, while deepCopy copies each city recursively.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 离线城市项
 */
public class OfflineDataItem implements Cloneable, Comparable<OfflineDataItem> {
    public static final String TAG = OfflineDataItem.class.getSimpleName();
    /**********数据下载状态**********/

    public static final int DOWNLOAD_ID_DEFAULT = -1;
    /**
     * Value of districtId that marks a province's base item; see isProvinceBaseItem.
     */
    public static final int DISTRICT_ID_DEFAULT = -1;
    public static final int DISTRICT_ID_COUNTRY = 100000;
    /**
     * Ids of the whole country and of special provinces, checked by isCountryItem,
     * isSpecialProvince, isCapitalCity and isSpecialDistrict.
     */
    public static final int DOWNLOAD_ID_COUNTRY = 0;
    public static final int DOWNLOAD_ID_BEIJING = 1;
    public static final int DOWNLOAD_ID_TIANJIN = 2;
    public static final int DOWNLOAD_ID_SHANGHAI = 9;
    public static final int DOWNLOAD_ID_CHONGQING = 22;
    public static final int DOWNLOAD_ID_XIANGGANG = 32;
    public static final int DOWNLOAD_ID_AOMEN = 33;
    /**
     * Summary values returned by getProvinceStatus and getProvinceSyncStatus, numbered apart from
     * per-item statuses.
     */
    public static final int STATUS_UNDOWNLOAD_PROVINCE = 40; // 省份未下载状态
    public static final int STATUS_DOWNLOADING_PROVINCE = 41; // 省份下载中
    public static final int STATUS_OTHERS_PROVINCE = 42; // 省份未同步状态
    public static final int STATUS_DOWNLOADED_PROVINCE = 43; // 省份同步完成状态
    public static final int STATUS_SYNCHRONIZING_PROVINCE = 44; // 省份同步中
    public static final int STATUS_SYNC_OTHERS_PROVINCE = 45; // 省份需要同步状态

    /**
     * Download statuses 0 to 10. hasDownloaded treats 2, 3, 4, 7, 8 and 10 as already downloaded.
     */
    public static final int STATUS_UNDOWNLOAD = 0; // 未下载状态
    public static final int STATUS_DOWNLOADING = 1; // 下载中
    public static final int STATUS_DOWNLOADED = 2; // 下载完成
    public static final int STATUS_HAS_UPDATE = 3; // 有新版本
    public static final int STATUS_UPDATING = 4; // 更新中

    public static final int STATUS_DOWNLOAD_WAIT = 5; // 等待下载
    public static final int STATUS_DOWNLOAD_PAUSE = 6; // 下载挂起
    public static final int STATUS_UPDATE_WAIT = 7; // 等待更新
    public static final int STATUS_UPDATE_PAUSE = 8; // 更新挂起
    public static final int STATUS_DOWNLOAD_NETWORK_PAUSE = 9; // 下载网络暂停
    public static final int STATUS_UPDATE_NETWORK_PAUSE = 10; // 更新网络暂停
    /**********数据同步状态**********/
    public static final int STATUS_SYNC_CHECK_FAILED = 100; // 检测失败
    public static final int STATUS_SYNC_ERROR = 101; // 同步错误
    public static final int STATUS_SYNC_CANCELED = 103; // 同步取消

    /**
     * getSyncStatus relies on the numeric order of these values: the lowest file state wins, so
     * error (101) and canceled (103) rank below waiting (202), and synchronized (205) ranks
     * highest.
     */
    public static final int STATUS_READY_SYNC = 202; // 等待同步
    public static final int STATUS_SYNC_PAUSED = 203; // 同步暂停
    public static final int STATUS_SYNCHRONIZING = 204; // 同步中
    public static final int STATUS_SYNCHRONIZED = 205; // 已同步
    public static final int STATUS_SYNCHRONIZED_DELETING = 301; // 正在删除同步线路
    public static final int STATUS_SYNCHRONIZED_DELETED = 302; // 已删除同步线路

    /**
     * Sort weights. compareTo puts larger values first, so the all-country pack (6) comes first
     * and special districts (1) come last.
     */
    public static final int PRIORITY_SPECIAL_DISTRICT = 1; // 直辖区

    public static final int PRIORITY_NORMAL = 2; // 普通省

    public static final int PRIORITY_CAPITAL_CITY = 3;   // 直辖市

    public static final int PRIORITY_LOCAL = 4;   // 本地城市

    public static final int PRIORITY_BASE = 5;   // 基础城市
    public static final int PRIORITY_ALL = 6;   // 提前制作全国包

    private String name;
    private String pinyin;
    private int status = STATUS_UNDOWNLOAD; // 本该是此状态
    /**
     * Cached combined sync state. -1 means there are no export items, and getStatus ignores the
     * value while it is not positive.
     */
    private int synStatus = -1;
    /**
     * Zero means not deleting; any other value overrides both the other statuses in getStatus.
     */
    private int deletedStatus;
    private int downloadId;
    private int districtId;
    private int parentDownloadId;
    /**
     * Also the denominator of sync progress in getSyncProgress and getSyncProgressF.
     */
    private long size; // 离线数据完成大小
    private long updateSize; // 离线数据更新大小
    private long hasDownloadSize;
    private long hasUpdateSize;
    private int downloadProgress;
    private int updateProgress;

    // 子城市列表
    private ArrayList<OfflineDataItem> cityList;

    /**
     * Exported files. Null means the item is not being exported, and getSyncStatus must not be
     * called then.
     */
    private ArrayList<OfflineDataExportItem> exportItems;

    // 排序权重，越大的在前面
    private int sortPriority = PRIORITY_NORMAL;

    public ArrayList<OfflineDataExportItem> getExportItems() {
        return exportItems;
    }

    public void setExportItems(List<OfflineDataExportItem> exportItems) {
        // Null clears the list and resets synStatus to -1, so getStatus falls back to the download
        // status. Otherwise the list is copied and the status recomputed. An empty list makes
        // getSyncStatus return Integer.MAX_VALUE.
        if (exportItems == null) {
            this.exportItems = null;
            synStatus = -1;
        } else {
            this.exportItems = new ArrayList<>(exportItems.size());
            this.exportItems.addAll(exportItems);
            invalidateSynStatus();
        }
    }

    public long getHasDownloadSize() {
        return hasDownloadSize;
    }

    public void setHasDownloadSize(long hasDownloadSize) {
        this.hasDownloadSize = hasDownloadSize;
    }

    public long getHasUpdateSize() {
        return hasUpdateSize;
    }

    public void setHasUpdateSize(long hasUpdateSize) {
        this.hasUpdateSize = hasUpdateSize;
    }
    public int getDownloadProgress() {
        return downloadProgress;
    }
    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getSyncProgress() {
        // Sums each file's current bytes and divides by size as a whole percent. Example: files at
        // 300 and 200 bytes with size 1000 give 50. size must be nonzero whenever export items
        // exist, since long division by zero throws.
        int sync = 0;
        if (exportItems != null) {
            long current = 0;
            for (OfflineDataExportItem item : exportItems) {
                current += item.getCurrentSize();
            }
            sync = (int) (current * 100 / size);
            TNLogUtil.d(TAG, "getSyncProgress = " + sync);
        }
        return sync;
    }

    public float getSyncProgressF() {
        // Same sum as a fraction: 500 of 1000 gives 0.5. A zero size gives NaN or Infinity rather
        // than throwing.
        float sync = 0;
        if (exportItems != null) {
            long current = 0;
            for (OfflineDataExportItem item : exportItems) {
                current += item.getCurrentSize();
            }
            sync = current * 1.0f / size;
            TNLogUtil.d(TAG, "getSyncProgressF = " + sync);
        }
        return sync;
    }

    public int getUpdateProgress() {
        return updateProgress;
    }
    public void setUpdateProgress(int updateProgress) {
        this.updateProgress = updateProgress;
    }
    public int getDownloadId() {
        return downloadId;
    }
    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getParentDownloadId() {
        return parentDownloadId;
    }

    public void setParentDownloadId(int parentId) {
        this.parentDownloadId = parentId;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPinyin() {
        return pinyin;
    }
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getDownloadStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "OfflineDataItem{" +
                "name='" + name + '\'' +
                ", status=" + status +
                ", synStatus=" + synStatus +
                '}';
    }

    public boolean invalidateSynStatus() {
        // Recomputes and caches the combined state and returns whether it changed; export files
        // use the result to decide whether to notify.
        int lastStatus = synStatus;
        synStatus = getSyncStatus();
        TNLogUtil.d(TAG, "invalidateSynStatus: [" + lastStatus + " -> " + synStatus + "]");
        return synStatus != lastStatus;
    }

    public int getSyncStatus() {
        // Takes the lowest and highest file states and notes whether any file is synchronizing.
        // The list must be non-null.
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        boolean isSync = false;

        for (OfflineDataExportItem e : exportItems) {
            min = Math.min(min, e.getState());
            max = Math.max(max, e.getState());
            if (e.getState() == OfflineDataItem.STATUS_SYNCHRONIZING) {
                isSync = true;
            }
        }

        // 若出错，则整零状态都是出错状态
        if (!(min == OfflineDataItem.STATUS_SYNC_ERROR ||
                min == OfflineDataItem.STATUS_SYNC_CANCELED || min == max)) {
            // For mixed states, any file synchronizing, or a mix of only
            // waiting-to-highest-finished files, reads as synchronizing. Example: {202, 205} gives
            // 204, {101, 204} stays 101, and {203, 205} falls through to 203.
            if (isSync) {
                min = OfflineDataItem.STATUS_SYNCHRONIZING;
            } else if (min == OfflineDataItem.STATUS_READY_SYNC &&
                    max == OfflineDataItem.STATUS_SYNCHRONIZED) {
                min = OfflineDataItem.STATUS_SYNCHRONIZING;
            }
        }

        return min;
    }

    public void setDeleteStatus(int deleteStatus) {
        deletedStatus = deleteStatus;
    }

    public int getStatus() {
        if (deletedStatus != 0) {
            return deletedStatus;
        }

        // Only a positive value wins, so the -1 left by setExportItems(null) lets the download
        // status show through.
        if (synStatus > 0) {
            return synStatus;
        }

        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSynStatus(int synStatus) {
        // Overwrites the cache directly; the next invalidateSynStatus replaces it with a value
        // derived from the export items.
        this.synStatus = synStatus;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getUpdateSize() {
        return updateSize;
    }

    public void setUpdateSize(long updateSize) {
        this.updateSize = updateSize;
    }

    public int getDistrictId() {
        return this.districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public long getDownloadSpace() {
        // Bytes still to fetch: a size of 1000 with 400 downloaded gives 600.
        return size - hasDownloadSize;
    }

    public long getUpdateSpace() {
        return updateSize - hasUpdateSize;
    }

    public ArrayList<OfflineDataItem> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<OfflineDataItem> cityList) {
        this.cityList = cityList;
    }

    public int getSortPriority() {
        return sortPriority;
    }

    public void setSortPriority(int sortPriority) {
        this.sortPriority = sortPriority;
    }

    /**
     * 优先级: 高 -> 低
     * 1. 设置的优先级: 数字高的排在前面，数字越大优先级越高
     * 2. 上述一致，则已下载的排在未下载的前面
     * 3. 以上均一致，则按照字母顺序排列
     */
    @Override
    public int compareTo(OfflineDataItem item) {
        if (sortPriority != item.sortPriority) {
            // Higher priority comes first. Subtraction cannot overflow for the weights 1 to 6.
            return item.sortPriority - sortPriority;
        }

        // Within equal priority, downloaded items come first. This uses the raw download status,
        // not getStatus.
        if (hasDownloaded() && !item.hasDownloaded()) {
            return -1;
        }

        if (!hasDownloaded() && item.hasDownloaded()) {
            return 1;
        }

        // Final tie-break by pinyin, which must be non-null on both items.
        return pinyin.compareTo(item.pinyin);
    }

    public boolean hasDownloaded() {
        // Finished data and every update state count as downloaded.
        return status == STATUS_DOWNLOADED || status == STATUS_HAS_UPDATE
                || status == STATUS_UPDATE_PAUSE || status == STATUS_UPDATE_WAIT || status == STATUS_UPDATE_NETWORK_PAUSE
                || status == STATUS_UPDATING;
    }

    public boolean isCountryItem() {
        return downloadId == DOWNLOAD_ID_COUNTRY;
    }

    public boolean isSpecialProvince() {
        return downloadId == DOWNLOAD_ID_COUNTRY || downloadId == DOWNLOAD_ID_BEIJING || downloadId == DOWNLOAD_ID_TIANJIN ||
                downloadId == DOWNLOAD_ID_SHANGHAI || downloadId == DOWNLOAD_ID_CHONGQING ||
                downloadId == DOWNLOAD_ID_XIANGGANG || downloadId == DOWNLOAD_ID_AOMEN;    // 全国、直辖市（北京 天津 上海 重庆）、香港 澳门
    }

    public boolean isCapitalCity() {
        return downloadId == DOWNLOAD_ID_BEIJING || downloadId == DOWNLOAD_ID_TIANJIN ||
                downloadId == DOWNLOAD_ID_SHANGHAI || downloadId == DOWNLOAD_ID_CHONGQING;    // 直辖市：北京 天津 上海 重庆
    }

    public boolean isSpecialDistrict() {
        return downloadId == DOWNLOAD_ID_XIANGGANG || downloadId == DOWNLOAD_ID_AOMEN; // 直辖区：香港 澳门
    }

    public boolean isCityLevel() {
        // Level depends only on parentDownloadId: -1 means province, anything else means city.
        return parentDownloadId != DOWNLOAD_ID_DEFAULT;
    }

    public boolean isProvinceLevel() {
        return parentDownloadId == DOWNLOAD_ID_DEFAULT;
    }

    public boolean isProvinceBaseItem() {
        return districtId == DISTRICT_ID_DEFAULT;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields, then the city list is replaced by a cloned list holding the
        // same city objects. The export item list stays shared with the original.
        OfflineDataItem item = (OfflineDataItem) super.clone();
        if (item.getCityList() != null) {
            item.setCityList((ArrayList<OfflineDataItem>) item.getCityList().clone());
        }
        return item;
    }

    /**
     * 浅Copy
     */
    public OfflineDataItem copy() {
        OfflineDataItem item = null;
        try {
            // Object.clone fails only for classes that are not Cloneable, and this one is, so the
            // null result is not reached in practice.
            item = (OfflineDataItem) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 深Copy
     */
    public OfflineDataItem deepCopy() {
        OfflineDataItem item = null;
        try {
            // Calls super.clone directly, so the city list can be rebuilt from scratch, with each
            // city deep-copied recursively.
            item = (OfflineDataItem) super.clone();
            if (item.getCityList() != null) {
                item.setCityList(new ArrayList<OfflineDataItem>(cityList.size()));
                for (int i = 0; i < cityList.size(); i++) {
                    item.getCityList().add(cityList.get(i).deepCopy());
                }
            }
            if (item.getExportItems() != null) {
                // A new export list is made, but it holds the same export file objects, whose
                // parent still points to the original item. setExportItems also recomputes this
                // copy's synStatus.
                item.setExportItems(new ArrayList<>(exportItems));
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return item;
    }

    public int getProvinceStatus() {
        // Any city downloading gives 41. Failing that, any city whose getStatus is not 0 gives 42,
        // and sync or delete states count here. An empty list gives 40.
        if (cityList != null) {
            boolean isDownloading = false;
            for (OfflineDataItem item : cityList) {
                if (item.getStatus() == STATUS_DOWNLOADING) {
                    isDownloading = true;
                    break;
                }
            }
            if (isDownloading) {
                return STATUS_DOWNLOADING_PROVINCE;
            }

            boolean hasDownloaded = false;
            for (OfflineDataItem item : cityList) {
                if (item.getStatus() != STATUS_UNDOWNLOAD) {
                    hasDownloaded = true;
                    break;
                }
            }
            if (hasDownloaded) {
                return STATUS_OTHERS_PROVINCE;
            }

            return STATUS_UNDOWNLOAD_PROVINCE;

        } else {
            // Without a city list, an item is reported as 42.
            return STATUS_OTHERS_PROVINCE;
        }
    }

    /**
     * Same shape for sync. Any city synchronizing gives the synchronizing-province value, any city
     * whose getStatus is not STATUS_SYNCHRONIZED gives 45, and an empty list gives 43. getStatus
     * returns a positive synStatus ahead of the download status.
     */
    public int getProvinceSyncStatus() {
        if (cityList != null) {
            boolean isDownloading = false;
            for (OfflineDataItem item : cityList) {
                if (item.getStatus() == STATUS_SYNCHRONIZING) {
                    isDownloading = true;
                    break;
                }
            }
            if (isDownloading) {
                return STATUS_SYNCHRONIZING_PROVINCE;
            }

            boolean hasDownloaded = false;
            for (OfflineDataItem item : cityList) {
                if (item.getStatus() != STATUS_SYNCHRONIZED) {
                    hasDownloaded = true;
                    break;
                }
            }
            if (hasDownloaded) {
                return STATUS_SYNC_OTHERS_PROVINCE;
            }

            return STATUS_DOWNLOADED_PROVINCE;

        } else {
            // Without a city list, an item is reported as 45.
            return STATUS_SYNC_OTHERS_PROVINCE;
        }
    }
}
