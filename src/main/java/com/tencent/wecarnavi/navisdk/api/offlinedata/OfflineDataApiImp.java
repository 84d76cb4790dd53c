/*
 * Keeps the catalogue of offline map data as top-level items, most holding a city list, loaded
 * from the native offline-data interface, and runs each item's download, update, pause and removal
 * states before exporting downloaded items to a file-sync server. init must run first: it builds
 * mProvinceList and the parallel mDownloadedProvinceList, sorts them and registers handlers, and
 * both lists are null until then. download, resumeDownload, pauseDownload and removeDownload
 * change an item's status, start, reuse, pause or cancel its task in two SparseArrays keyed by
 * download id, and put it into or take it out of mDownloadItemStack, whose head downlaodNext
 * starts when it waits. A new or resumed download first sends the national base item, and for a
 * province base item that province's base, through handleBaseItem. Most changes end in
 * notifyUpdateAll, which re-sorts the lists and then tells the download callbacks, while sync
 * results reach SynchronizeListeners through notifySync and notifySyncAll.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.tencent.wecar.common.jasmine.api.BaseApplication;
import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecar.common.jasmine.task.TaskHandler;
import com.tencent.wecar.cross.TMsg;
import com.tencent.wecarnavi.NaviApplication;
import com.tencent.wecarnavi.filesync.FileSyncManager;
import com.tencent.wecarnavi.navisdk.api.location.DistrictListener;
import com.tencent.wecarnavi.navisdk.api.location.TNGeoLocationManager;
import com.tencent.wecarnavi.navisdk.api.main.EngineSubSystem;
import com.tencent.wecarnavi.navisdk.api.main.TNEngineManager;
import com.tencent.wecarnavi.navisdk.api.poisearch.struct.District;
import com.tencent.wecarnavi.navisdk.jni.offlinedata.JNIOfflineDataIF;
import com.tencent.wecarnavi.navisdk.utils.common.NetworkUtils;
import com.tencent.wecarnavi.navisdk.utils.common.ResultCallback;
import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;
import com.tencent.wecarnavi.navisdk.utils.common.SdkResourcesUtils;
import com.tencent.wecarnavi.navisdk.utils.common.StringUtils;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.TMsgHandler;
import net.println.easydroid.preference.BooleanPreference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class OfflineDataApiImp implements OfflineDataApi {
    /**
     * Sync status codes computed on demand by getSyncStatus and passed to SynchronizeListener
     * callbacks; SYNCHRONIZING is reported whenever the link server queue is running, whatever the
     * item statuses say.
     */
    public static final int STATUS_SYNC_CANCELED = 3;
    public static final int STATUS_SYNC_OTHER = 2;
    public static final int STATUS_SYNC_SYNCHRONIZED = 1;
    public static final int STATUS_SYNC_SYNCHRONIZING = 0;
    String TAG = OfflineDataApiImp.class.getSimpleName();

    // 监听器集合
    private List<OfflineDataCallback> downloadListeners = new ArrayList<>();
    /**
     * Sync listeners, like the download listeners above, are iterated directly in the notify
     * methods, so a listener must not add or remove listeners from inside its callback.
     */
    private List<SynchronizeListener> syncListeners = new ArrayList<>();

    // 数据池
    List<OfflineDataItem> mProvinceList;
    /**
     * Parallel tree of downloaded data only: init adds special-province items as the same objects
     * held in mProvinceList, while an ordinary province appears here as a clone whose city list
     * holds only its downloaded cities; it stays null if init found no table, which isDownloaded
     * and getSyncStatus treat as nothing downloaded.
     */
    private List<OfflineDataItem> mDownloadedProvinceList;

    // 下载的队列
    DownloadItemStack<OfflineDataItem> mDownloadItemStack = new DownloadItemStack<>(this);
    /**
     * Per-item tasks keyed by download id: requests for fresh downloads here and resume tasks
     * below; existing tasks are reused through resetFlags, paused through requestPause and
     * cancelled in removeDownload through requestCancel.
     */
    SparseArray<DownloadRequestTask> mDownloadRequestTasks = new SparseArray<>();
    SparseArray<ResumeTask> mDownloadTasks = new SparseArray<>();

    /**
     * Created in init with default true; when set, notifySync removes an item's local data once it
     * reports synchronized.
     */
    private BooleanPreference syncDelete;

    /**
     * Created in init with default true; removeAllDownload reads it to decide whether to post a
     * message when it skips the national base package.
     */
    private BooleanPreference isAlert;

    /**
     * Set by sendAllDataSet; while it is true and the link server queue runs, updateDownloadedList
     * sends each newly finished item as well. getSyncStatus and cancelAllDataSet clear it.
     */
    private boolean isSyncAll = false;
    /**
     * Keyed by province download id: init stores true for each non-special province, and it turns
     * false once that province's base item is downloaded or downloadAll runs; isAlertChooseDialog
     * unboxes the value, so the item's parent must be one of those provinces.
     */
    private HashMap<Integer, Boolean> isAlertMap = new HashMap<>();
    /**
     * District whose items were last raised to PRIORITY_LOCAL; the next updateCurrentDistrict puts
     * them back to their normal priority first.
     */
    private District lastDistrict;
    /**
     * Stores the value getSyncStatus last computed.
     */
    private int synStatus;

    private static final String PREFERENCE_NAME = "navi_downloader";
    private static final String PREFERENCE_DELETE_AFTER_SYNC = "delete_after_sync";
    private static final String PREFERENCE_ALERT_DELETE_COUNTRY = "alert_delete_country";

    /**
     * Package-private byte count passed with every sync notification and returned by getSyncSize.
     */
    long syncSize = 0;
    /**
     * Bytes and count of items deleted after a successful sync; getSynProgressAll adds them as
     * finished so progress does not drop when a synced item leaves the downloaded tree.
     * resetProgress zeroes both.
     */
    private long deletedItemSize = 0;
    private long deletedItemCount = 0;

    /**
     * Volatile so the unlocked check at the start of init sees the value written inside the
     * synchronized block.
     */
    private volatile boolean isInited = false;
    private HashSet<OnInitListener> onInitListeners = new HashSet<>();

    private void notifyInit() {
        // Iterates a clone, so a listener may remove itself from inside onInit without breaking
        // the loop.
        for (OnInitListener l : (HashSet<OnInitListener>) onInitListeners.clone()) {
            l.onInit();
        }
    }

    public OfflineDataApiImp() {
        // Field initializers run before the constructor body in declaration order, so linkServer,
        // declared further down, already exists here.
        linkServer.addQueueListener(new LinkServerProgressListener(this));
    }

    @Override
    public void addOnInitListener(OnInitListener l) {
        onInitListeners.add(l);
    }

    @Override
    public void removeOnInitListener(OnInitListener l) {
        onInitListeners.remove(l);
    }

    /**
     * Added to downloadListeners in init, so the class receives its own item callbacks.
     */
    private OfflineDataCallback mDownloadListener = new SyncDownloadListener(this);
    /**
     * Registered with TMsg in init; autoDownload also posts its resume runnable to it so the
     * resume runs as a later message rather than inside init.
     */
    TMsgHandler mMsgHandler = new DownloadMessageHandler(this);

    private DistrictListener mDistrictChangedListener = new DistrictChangeListener(this);

    private ResultCallback mNetworkChangedListener = new NetworkChangeListener(this);

    JNIOfflineDataIF mJniOfflineDataIF = new JNIOfflineDataIF();

    FileSyncManager linkServer = new FileSyncManager(NaviApplication.getAppContext());

    @Override
    public FileSyncManager getLinkServer() {
        return linkServer;
    }

    /**
     * 更新下载item的数据
     */
    final void updateDownloadedList(OfflineDataItem item) {
        // Only items that have reached DOWNLOADED are mirrored into the downloaded tree; any other
        // status leaves it unchanged.
        if (item.getStatus() == OfflineDataItem.STATUS_DOWNLOADED) {
            if (item.isProvinceBaseItem()) {
                // A downloaded base item means the province no longer needs the choose dialog in
                // isAlertChooseDialog.
                isAlertMap.put(item.getParentDownloadId(), false);
            }
            // During a sync-all run a freshly downloaded item is sent right away instead of
            // waiting for the next full sync.
            if (linkServer.getQueueStatus() == FileSyncManager.STATUS_QUEUE_RUNNING && isSyncAll) {
                sendDataSets(Collections.singletonList(item));
            }

            if (item.isSpecialProvince()) {
                mDownloadedProvinceList.add(item);
            } else {
                // For a city, find the province copy already in the downloaded tree; the first
                // downloaded city of a province has none yet. Example: city A of province 12
                // creates a clone of province 12 whose city list is [A], and city B then appends
                // to that list, giving [A, B].
                OfflineDataItem parent = null;
                for (OfflineDataItem downloadedParent : mDownloadedProvinceList) {
                    if (item.getParentDownloadId() == downloadedParent.getDownloadId()) {
                        parent = downloadedParent;
                        break;
                    }
                }
                if (parent == null) {
                    for (OfflineDataItem p : mProvinceList) {
                        if (p.getDownloadId() == item.getParentDownloadId()) {
                            try {
                                // A clone is used so that replacing its city list below leaves the
                                // full city list of the catalogue province untouched.
                                parent = (OfflineDataItem) p.clone();
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                    ArrayList<OfflineDataItem> cityList = new ArrayList<>();
                    cityList.add(item);
                    parent.setCityList(cityList);
                    mDownloadedProvinceList.add(parent);
                } else {
                    parent.getCityList().add(item);
                }
            }
        }
    }

    /**
     * Reverses updateDownloadedList: a city is removed from its province copy, located by parent
     * download id, and the copy is dropped once its list is empty; a special province is removed
     * directly. Both removals use List.remove, which matches through equals.
     */
    public void removeFromDownloadedList(OfflineDataItem item) {
        if (!item.isSpecialProvince()) {
            OfflineDataItem compare = null;
            for (OfflineDataItem p : mDownloadedProvinceList) {
                if (item.getParentDownloadId() == p.getDownloadId()) {
                    compare = p;
                    break;
                }
            }
            if (compare != null && compare.getCityList() != null) {
                compare.getCityList().remove(item);
                if (compare.getCityList().size() <= 0) {
                    mDownloadedProvinceList.remove(compare);
                }
            }
        } else {
            mDownloadedProvinceList.remove(item);
        }
    }

    @Override
    public boolean isInited() {
        return isInited;
    }

    /**
     * Sets up the two preferences, then, on the first call only, builds the catalogue under a lock
     * in a fixed order: load the download subsystem, read the province and city tables, sort,
     * raise the current district's priority, register message, district and network handlers,
     * check for new versions (which may mark items HAS_UPDATE), and queue the auto-download
     * resume. Listeners added with addOnInitListener hear onInit at the end.
     */
    @Override
    public void init() {
        // The preferences are rebuilt on every call, before the early return, so they exist even
        // when init is called again after it has finished.
        syncDelete = new BooleanPreference(NaviApplication.getAppContext(), PREFERENCE_NAME,
                                           PREFERENCE_DELETE_AFTER_SYNC, true);
        isAlert = new BooleanPreference(NaviApplication.getAppContext(), PREFERENCE_NAME, PREFERENCE_ALERT_DELETE_COUNTRY,
                                        true);
        if (isInited) {
            return;
        }
        synchronized (this) {
            // The Download subsystem is loaded before any native table query below.
            TNEngineManager.getInstance().loadSubSystem(EngineSubSystem.Download, null);

            // 下载监听器
            downloadListeners.add(mDownloadListener);

            initProvincesData();
            if (mProvinceList != null) {
                // City tables are read per province, so they need the province list first; the
                // downloaded tree is completed here for ordinary provinces.
                initCitysData();
                // 对省列表排序
                sortList();
                // Uses the last valid district so the user's local province and city sort to the
                // front before any listener sees the lists.
                updateCurrentDistrict(TNGeoLocationManager.getInstance().getLastValidDistrict());

                TMsg.addHandler(mMsgHandler);
                TNGeoLocationManager.getInstance().addDistrictChangedListener(mDistrictChangedListener);
                NetworkUtils.getInstance().addNetworkChangedListener(mNetworkChangedListener);
                // Version checking comes after the city data because getUpdateDataTable looks
                // items up by download id in both levels.
                checkNewVer();
                autoDownload();
            }
            // Set before notifyInit so that listeners calling isInited from onInit already see
            // true.
            isInited = true;
            notifyInit();
        }
    }

    /**
     * 生成完整的下载数据
     */
    private void initProvincesData() {
        // A table id of -1 asks the native side for the top-level items; rows come back under the
        // key "donwload_item_array", spelled as the native side stores it.
        Bundle arguments = new Bundle();
        mJniOfflineDataIF.getDataTable(arguments, -1);
        ArrayList<Bundle> provinces = arguments.getParcelableArrayList("donwload_item_array");
        if (provinces != null) {
            mProvinceList = new ArrayList<>(provinces.size());
            mDownloadedProvinceList = new ArrayList<>();
            for (Bundle province : provinces) {
                OfflineDataItem item = parseDataItem(province);
                // DOWNLOAD_ID_DEFAULT as parent marks a top-level item; pauseAllItem with a real
                // province id never matches these.
                item.setParentDownloadId(OfflineDataItem.DOWNLOAD_ID_DEFAULT);

                // 修复从其他状态初始化为正在下载或者正在更新
                if (item.getStatus() == OfflineDataItem.STATUS_DOWNLOADING) {
                    // No task is running right after start, so an item stored as downloading or
                    // updating is shown as paused and can be resumed. Progress is in thousandths:
                    // size 50000 with progress 250 gives 50000 * 250 / 1000 = 12500 bytes already
                    // fetched.
                    item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                    // 修改下载进度，与文件大小关联
                    item.setHasDownloadSize(item.getSize() * item.getDownloadProgress() / 1000);
                } else if (item.getStatus() == OfflineDataItem.STATUS_UPDATING) {
                    item.setStatus(OfflineDataItem.STATUS_UPDATE_PAUSE);
                    item.setHasUpdateSize(item.getUpdateSize() * item.getUpdateProgress() / 1000);
                }

                // Ordinary provinces get their downloaded copy in initCitysData, built from their
                // downloaded cities.
                if (item.isSpecialProvince() && item.getStatus() == OfflineDataItem.STATUS_DOWNLOADED) {
                    mDownloadedProvinceList.add(item);
                }

                // 判断默认的下载优先级，属于地级市则为2
                if (item.isCountryItem()) {
                    // 全国级别
                    item.setSortPriority(OfflineDataItem.PRIORITY_BASE);
                } else if (item.isCapitalCity()) {
                    // 是直辖市
                    item.setSortPriority(OfflineDataItem.PRIORITY_CAPITAL_CITY);
                } else if (item.isSpecialDistrict()) {
                    // 是港澳台
                    item.setSortPriority(OfflineDataItem.PRIORITY_SPECIAL_DISTRICT);
                } else {
                    // 地级市
                    item.setSortPriority(OfflineDataItem.PRIORITY_NORMAL);
                }

                // Special provinces have no city list, so they get no choose-dialog entry.
                if (!item.isSpecialProvince()) {
                    isAlertMap.put(item.getDownloadId(), true);
                }

                mProvinceList.add(item);
            }
        } else {
            // With no table the catalogue is empty and mDownloadedProvinceList stays null.
            mProvinceList = new ArrayList<>(0);
        }
    }

    /**
     * 生成各省下和全国的数据
     */
    private void initCitysData() {
        // Reads each non-special province's city table with the province download id, applies the
        // same paused-state rules as for provinces, and replaces the province's city list with the
        // parsed cities.
        for (OfflineDataItem province : mProvinceList) {
            // 城市列表
            int downloadId = province.getDownloadId();
            if (!province.isSpecialProvince()) {
                Bundle arguments = new Bundle();
                mJniOfflineDataIF.getDataTable(arguments, downloadId);
                ArrayList<Bundle> provinces = arguments.getParcelableArrayList("donwload_item_array");
                if (provinces != null) {
                    ArrayList<OfflineDataItem> cityList = new ArrayList<>(provinces.size());
                    OfflineDataItem tempItem = new OfflineDataItem();
                    ArrayList<OfflineDataItem> downloadCity = new ArrayList<>();
                    for (Bundle city : provinces) {
                        OfflineDataItem item = parseDataItem(city);
                        item.setParentDownloadId(downloadId);

                        if (item.getStatus() == OfflineDataItem.STATUS_DOWNLOADING) {
                            item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                            // 修改下载进度，与文件大小关联
                            item.setHasDownloadSize(item.getSize() * item.getDownloadProgress() / 1000);
                        } else if (item.getStatus() == OfflineDataItem.STATUS_UPDATING) {
                            item.setStatus(OfflineDataItem.STATUS_UPDATE_PAUSE);
                            item.setHasUpdateSize(item.getUpdateSize() * item.getUpdateProgress() / 1000);
                        }
                        // Any downloaded city marks its province DOWNLOADED, so a province's
                        // status here means at least one of its cities is downloaded.
                        if (item.hasDownloaded()) {
                            if (item.isProvinceBaseItem()) {
                                isAlertMap.put(item.getParentDownloadId(), false);
                            }
                            province.setStatus(OfflineDataItem.STATUS_DOWNLOADED);
                            downloadCity.add(item);
                        }

                        // PRIORITY_BASE is also how getProvinceBaseItem finds a province's base
                        // item, so this priority must stay on base items.
                        if (item.isProvinceBaseItem()) {
                            item.setSortPriority(OfflineDataItem.PRIORITY_BASE);
                        }

                        cityList.add(item);
                    }

                    // The downloaded-tree copy is made only when at least one city is downloaded,
                    // and it holds just those cities.
                    if (downloadCity.size() > 0) {
                        try {
                            tempItem = (OfflineDataItem) province.clone();
                            tempItem.setCityList(downloadCity);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        mDownloadedProvinceList.add(tempItem);
                    }
                    province.setCityList(cityList);
                }
            }
        }
    }

    /**
     * Scans the top level first by district id: the first top-level match decides the answer at
     * once from its own status, whatever its cities hold. Otherwise a city with that district id
     * counts only if it is downloaded. Before init, when the list is null, it reports true.
     */
    public boolean hasDownloaded(int districtId) {
        if (mProvinceList != null) {
            for (int i = 0; i < mProvinceList.size(); i++) {
                OfflineDataItem item = mProvinceList.get(i);
                if (item.getDistrictId() == districtId) {
                    if (item.hasDownloaded()) {
                        return true;
                    }
                    return false;
                }
                if (item.getCityList() != null) {
                    for (int j = 0; j < item.getCityList().size(); j++) {
                        if (item.getCityList().get(j).getDistrictId() == districtId
                                && item.getCityList().get(j).hasDownloaded()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean hasCountryBaseDownloaded() {
        return hasDownloaded(OfflineDataItem.DISTRICT_ID_COUNTRY); //全国基础包
    }

    /**
     * 根据地理位置修改下载优先级
     *
     * @param newDistrict 新的行政区
     */
    final boolean updateCurrentDistrict(District newDistrict) {
        // Ignores a null district, one with an empty city name, and calls before init; returns
        // whether priorities were changed. Listeners are not notified here, only the lists are
        // re-sorted.
        boolean res = false;
        if (newDistrict != null
                && !TextUtils.isEmpty(newDistrict.cityName)
                && mProvinceList != null) {
            TNLogUtil.w("download", "update district:" + newDistrict.toString());
            // Restoring the previous district first means at most one district at a time holds
            // PRIORITY_LOCAL.
            if (lastDistrict != null) {
                // 把上次的cityId 和 provinceId 对应的item 设为默认优先级
                setDistrictPriority(lastDistrict, OfflineDataItem.PRIORITY_NORMAL);
            }
            // 把这次的cityId 和 provinceId 对应的item 设为最高优先级
            setDistrictPriority(newDistrict, OfflineDataItem.PRIORITY_LOCAL);
            lastDistrict = newDistrict;
            sortList();
            res = true;
        }
        return res;
    }

    /**
     * Sorts the top level and then each city list with OfflineDataItem's natural ordering;
     * notifyUpdateAll calls this, so any notification can reorder the lists.
     */
    private void sortList() {
        if (mProvinceList != null) {
            Collections.sort(mProvinceList);
            for (OfflineDataItem item : mProvinceList) {
                List<OfflineDataItem> cityList = item.getCityList();
                if (cityList != null) {
                    Collections.sort(cityList);
                }
            }
        }
    }

    /**
     * A province matches by provinceID, skipping -1; going back to PRIORITY_NORMAL restores the
     * category priority set in initProvincesData rather than plain normal. A city match sets both
     * the city and its province and ends the whole scan at once through the labelled break.
     */
    private void setDistrictPriority(District district, int priority) {
        setDistrictItemPriority:
        for (OfflineDataItem provinceItem : mProvinceList) {
            if (district.provinceID == provinceItem.getDistrictId() && district.provinceID != -1) {
                if (priority == OfflineDataItem.PRIORITY_NORMAL) {
                    // 初始化的时候，直辖市的优先级要比默认的高一点
                    if (provinceItem.isCapitalCity()) {
                        provinceItem.setSortPriority(OfflineDataItem.PRIORITY_CAPITAL_CITY);
                    } else if (provinceItem.isSpecialDistrict()) {
                        provinceItem.setSortPriority(OfflineDataItem.PRIORITY_SPECIAL_DISTRICT);
                    } else {
                        provinceItem.setSortPriority(OfflineDataItem.PRIORITY_NORMAL);
                    }
                } else {
                    provinceItem.setSortPriority(priority);
                }
            }
            if (provinceItem.getCityList() != null) {
                for (OfflineDataItem cityItem : provinceItem.getCityList()) {
                    if (district.cityID == cityItem.getDistrictId() && district.cityID != -1) {
                        cityItem.setSortPriority(priority);
                        provinceItem.setSortPriority(priority);
                        break setDistrictItemPriority;
                    }
                }
            }
        }
    }

    /**
     * 根据下载Id获取下载Item的数据
     *
     * @param downloadId 下载Id
     */
    final OfflineDataItem getItemByDownloadId(int downloadId) {
        // Negative ids and calls before init give null; top-level items are searched before any
        // city list, so a top-level item wins if a city shares its id.
        if (downloadId >= 0 && mProvinceList != null) {
            for (OfflineDataItem provinceItem : mProvinceList) {
                if (provinceItem.getDownloadId() == downloadId) {
                    return provinceItem;
                }
            }
            for (OfflineDataItem provinceItem : mProvinceList) {
                if (provinceItem.getCityList() != null) {
                    for (OfflineDataItem cityItem : provinceItem.getCityList()) {
                        if (cityItem.getDownloadId() == downloadId) {
                            return cityItem;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获得指定省中的全省基本包
     */
    private OfflineDataItem getProvinceBaseItem(int provinceId) {
        // The argument is the province's download id; the base item is the first city whose
        // priority is PRIORITY_BASE, and null comes back when the province is unknown or has no
        // cities.
        OfflineDataItem province = getItemByDownloadId(provinceId);
        OfflineDataItem base = null;
        if (province != null && province.getCityList() != null && province.getCityList().size() != 0) {
            for (OfflineDataItem cityItem : province.getCityList()) {
                if (cityItem.getSortPriority() == OfflineDataItem.PRIORITY_BASE) {
                    base = cityItem;
                    break;
                }
            }
        }
        return base;
    }

    @Override
    public boolean downloadAllCitys(int downloadId) {
        // Returns false only for an unknown id or an item without a city list.
        OfflineDataItem province = getItemByDownloadId(downloadId);
        if (province == null || province.getCityList() == null) {
            return false;
        }
        // Only cities in status 0, 6 or 9 are started (paused ones resumed), and priority-6 cities
        // are skipped. Returns true even when the space check fails. A copy is iterated because
        // each start re-sorts the list.
        if (checkSDCardForDownload(downloadId)) {
            for (OfflineDataItem item : new ArrayList<OfflineDataItem>(province.getCityList())) {
                int status = item.getStatus();
                if (status == OfflineDataItem.STATUS_UNDOWNLOAD ||
                        status == OfflineDataItem.STATUS_DOWNLOAD_PAUSE ||
                        status == OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE) {
                    if (item.getSortPriority() != OfflineDataItem.PRIORITY_ALL) {
                        if (status == OfflineDataItem.STATUS_UNDOWNLOAD) {
                            download(item.getDownloadId());
                        } else {
                            resumeDownload(item.getDownloadId());
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The ids come from AutoDownloadHelper; a null array means there is nothing to resume.
     */
    public void autoDownload() {
        int[] ids = AutoDownloadHelper.getDownloadIdArray();
        if (ids != null) {
            mMsgHandler.post(new ResumeItemsRunnable(this, ids));
        }
    }

    public void autoUpdateAll() {
        // An id of -1 makes the space check add up the update space of every item at once.
        if (!checkSDCardForUpdate(-1)) {
            return;
        }
        // Starts every item that needs an update (3) or resumes a paused update (8), once space
        // for all updates is confirmed. Copies are iterated because each start re-sorts the lists.
        for (OfflineDataItem province : new ArrayList<OfflineDataItem>(mProvinceList)) {
            if (province.getStatus() == OfflineDataItem.STATUS_HAS_UPDATE) {
                download(province.getDownloadId());
            } else if (province.getStatus() == OfflineDataItem.STATUS_UPDATE_PAUSE) {
                resumeDownload(province.getDownloadId());
            }
            if (province.getCityList() != null) {
                for (OfflineDataItem item : new ArrayList<OfflineDataItem>(province.getCityList())) {
                    if (item.getStatus() == OfflineDataItem.STATUS_HAS_UPDATE) {
                        download(item.getDownloadId());
                    } else if (item.getStatus() == OfflineDataItem.STATUS_UPDATE_PAUSE) {
                        resumeDownload(item.getDownloadId());
                    }
                }
            }
        }
    }

    /**
     * Acts only on items that are not downloaded or that have an update; any other status just
     * notifies and returns true. It returns false for an unknown id or when the storage check
     * fails.
     */
    @Override
    public boolean download(int downloadId) {
        OfflineDataItem item = getItemByDownloadId(downloadId);
        if (item == null) {
            return false;
        }

        DownloadRequestTask currentRequestTask = mDownloadRequestTasks.get(downloadId);
        ResumeTask currentResumeTask = mDownloadTasks.get(downloadId);

        int status = item.getStatus();
        boolean res = true;
        if (status == OfflineDataItem.STATUS_UNDOWNLOAD) {
            // 检查磁盘剩余空间
            if (!checkSDCardForDownload(downloadId)) {
                return false;
            }

            // The country base is handled first for every new download and its result decides the
            // outcome. Example: downloading a city while nothing is queued and the base is not
            // downloaded, handleBaseItem pushes and starts the base, so the queue is no longer
            // empty and the city goes to waiting below.
            res = handleBaseItem(OfflineDataItem.DOWNLOAD_ID_COUNTRY);
            // For a province base item this finds the base of its own province, so handleBaseItem
            // deals with the item itself.
            if (item.isProvinceBaseItem()) {
                OfflineDataItem base = getProvinceBaseItem(item.getParentDownloadId());
                handleBaseItem(base.getDownloadId());
            }
            if (res) {
                // These two kinds were already queued or started by handleBaseItem just above, so
                // they are not queued again here.
                if (item.isCountryItem() || item.isProvinceBaseItem()) {
                    // 全国基本包或者省基本数据包不进入等待
                } else {
                    // Any item already in the queue makes this one wait; an existing task for it
                    // is paused so it does not keep fetching while it waits.
                    if (mDownloadItemStack.size() != 0) {
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_WAIT);
                        TNLogUtil.i(TAG, item.getName() + " download wait.");
                        if (currentRequestTask != null) {
                            currentRequestTask.requestPause();
                        }
                        if (currentResumeTask != null) {
                            currentResumeTask.requestPause();
                        }
                        mDownloadItemStack.remove(item);
                    } else {
                        // An existing task is reused through resetFlags; a new request task is
                        // created and kept in mDownloadRequestTasks only when none exists.
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOADING);
                        TNLogUtil.i(TAG, item.getName() + " download start.");
                        if (currentRequestTask != null) {
                            currentRequestTask.resetFlags();
                        } else if (currentResumeTask != null) {
                            currentResumeTask.resetFlags();
                        } else {
                            DownloadRequestTask task = new DownloadRequestTask(this, item);
                            mDownloadRequestTasks.put(downloadId, task);
                            task.execute();
                        }
                    }
                    // Both the waiting and the started item end up in the queue; a waiting item is
                    // first removed so it is not held twice.
                    mDownloadItemStack.add(item);
                }
            } else {
                // The national base could not be handled, so everything queued is paused and the
                // failure is reported on the national base item, not on the requested one.
                pauseAllItem();
                item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                TNLogUtil.i(TAG, item.getName() + " download pause.");
                if (currentRequestTask != null) {
                    currentRequestTask.requestPause();
                }
                if (currentResumeTask != null) {
                    currentResumeTask.requestPause();
                }
                if (!res) {
                    OfflineDataItem originBase = getItemByDownloadId(OfflineDataItem.DOWNLOAD_ID_COUNTRY);
                    notifyDownloadFail(originBase);
                }
                mDownloadItemStack.remove(item);
            }
        } else if (status == OfflineDataItem.STATUS_HAS_UPDATE) {
            // 检查磁盘剩余空间
            if (!checkSDCardForUpdate(downloadId)) {
                return false;
            }
            // 需要更新
            if (mDownloadItemStack.size() != 0) {
                // Updates follow the same wait-or-start rule as downloads but skip base handling.
                item.setStatus(OfflineDataItem.STATUS_UPDATE_WAIT);
                TNLogUtil.i(TAG, item.getName() + " update wait.");
                if (currentRequestTask != null) {
                    currentRequestTask.requestPause();
                }
                if (currentResumeTask != null) {
                    currentResumeTask.requestPause();
                }
                mDownloadItemStack.remove(item);
            } else {
                item.setStatus(OfflineDataItem.STATUS_UPDATING);
                TNLogUtil.i(TAG, item.getName() + " update start.");
                if (currentRequestTask != null) {
                    currentRequestTask.resetFlags();
                } else if (currentResumeTask != null) {
                    currentResumeTask.resetFlags();
                } else {
                    DownloadRequestTask task = new DownloadRequestTask(this, item);
                    mDownloadRequestTasks.put(downloadId, task);
                    task.execute();
                }
            }
            mDownloadItemStack.add(item);
        }
        // Re-sorts and tells listeners, including for statuses this method left unchanged.
        notifyUpdateAll();
        return true;
    }

    /**
     * Dequeues the item, moves any active or waiting status to its paused form, pauses its tasks,
     * and then lets downlaodNext start whatever now heads the queue. Returns false only for an
     * unknown id.
     */
    @Override
    public boolean pauseDownload(int downloadId) {
        OfflineDataItem item = getItemByDownloadId(downloadId);
        if (item == null) {
            return false;
        }

        DownloadRequestTask currentRequestTask = mDownloadRequestTasks.get(downloadId);
        ResumeTask currentResumeTask = mDownloadTasks.get(downloadId);

        mDownloadItemStack.remove(item);

        int state = item.getStatus();
        switch (state) {
            case OfflineDataItem.STATUS_UPDATE_WAIT:
                item.setStatus(OfflineDataItem.STATUS_UPDATE_PAUSE);
                TNLogUtil.i(TAG, item.getName() + " update pause.");
                // A waiting item that has not fetched anything yet only changes status; a pause
                // task runs only when some bytes exist.
                if (item.getHasUpdateSize() != 0) {
                    new PauseDownloadAsyncTask(this, downloadId).execute();
                }
                break;
            case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                TNLogUtil.i(TAG, item.getName() + " download pause.");
                if (item.getHasDownloadSize() != 0) {
                    new PauseDownloadWorkerTask(this, downloadId).execute();
                }
                break;
            case OfflineDataItem.STATUS_DOWNLOADING:
                item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                TNLogUtil.i(TAG, item.getName() + " download pause.");
                // Active items always run a pause task, in addition to the requestPause calls
                // below.
                new PauseDownloadTask(this, downloadId).execute();
                break;
            case OfflineDataItem.STATUS_UPDATING:
                item.setStatus(OfflineDataItem.STATUS_UPDATE_PAUSE);
                TNLogUtil.i(TAG, item.getName() + " update pause.");
                new PauseDownloadJob(this, downloadId).execute();
                break;
            default:
                break;
        }
        if (currentRequestTask != null) {
            currentRequestTask.requestPause();
        }
        if (currentResumeTask != null) {
            currentResumeTask.requestPause();
        }

        notifyUpdateAll();

        if (state == OfflineDataItem.STATUS_DOWNLOADING
                || state == OfflineDataItem.STATUS_DOWNLOAD_WAIT
                || state == OfflineDataItem.STATUS_UPDATING
                || state == OfflineDataItem.STATUS_UPDATE_WAIT) {
            // Pausing an active or waiting national base pauses every queued item, since the
            // others depend on it.
            if (item.isCountryItem()) {
                pauseAllItem();
            } else if (item.isProvinceBaseItem()) {

            }
        }

        if (mDownloadItemStack.size() != 0) {
            OfflineDataItem nextItem = mDownloadItemStack.peek();
            if (nextItem.getStatus() != OfflineDataItem.STATUS_DOWNLOADING
                    || nextItem.getStatus() != OfflineDataItem.STATUS_UPDATING) {
                downlaodNext();
            }
        }
        return true;
    }

    /**
     * Resumes only paused or network-paused items, updates before downloads, and returns false for
     * an unknown id or when the storage check fails; other statuses just notify.
     */
    @Override
    public boolean resumeDownload(int downloadId) {
        OfflineDataItem item = getItemByDownloadId(downloadId);
        if (item == null) {
            return false;
        }

        DownloadRequestTask currentRequestTask = mDownloadRequestTasks.get(downloadId);
        ResumeTask currentResumeTask = mDownloadTasks.get(downloadId);

        int status = item.getStatus();
        if (status == OfflineDataItem.STATUS_UPDATE_PAUSE
                || status == OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE) {
            // 检查磁盘剩余空间
            if (!checkSDCardForUpdate(downloadId)) {
                return false;
            }

            // 需要更新
            if (mDownloadItemStack.size() != 0) {
                // Moved to the back of the queue: removed and then added, so it is not held twice.
                item.setStatus(OfflineDataItem.STATUS_UPDATE_WAIT);
                if (currentRequestTask != null) {
                    currentRequestTask.requestPause();
                }
                if (currentResumeTask != null) {
                    currentResumeTask.requestPause();
                }
                mDownloadItemStack.remove(item);
                mDownloadItemStack.add(item);
            } else {
                item.setStatus(OfflineDataItem.STATUS_UPDATING);
                mDownloadItemStack.add(item);
                if (currentRequestTask != null) {
                    currentRequestTask.resetFlags();
                } else if (currentResumeTask != null) {
                    currentResumeTask.resetFlags();
                } else {
                    if (item.getHasUpdateSize() != 0) {
                        // A zero result from the native resume is taken as a successful restart;
                        // any other result falls back to a ResumeTask kept in mDownloadTasks.
                        int res = mJniOfflineDataIF.resumeDownload(downloadId);
                        if (res != 0) {
                            ResumeTask task = new ResumeTask(this, item);
                            mDownloadTasks.put(item.getDownloadId(), task);
                            task.execute();
                        }
                    } else {
                        DownloadRequestTask task = new DownloadRequestTask(this, item);
                        mDownloadRequestTasks.put(downloadId, task);
                        task.execute();
                    }
                }
            }
        } else if (status == OfflineDataItem.STATUS_DOWNLOAD_PAUSE
                || status == OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE) {
            // 检查磁盘剩余空间
            if (!checkSDCardForDownload(downloadId)) {
                return false;
            }
            // Same national and province base handling as in download, so a resumed item never
            // runs before its base items are queued.
            boolean res = handleBaseItem(OfflineDataItem.DOWNLOAD_ID_COUNTRY);
            if (item.isProvinceBaseItem()) {
                OfflineDataItem base = getProvinceBaseItem(item.getParentDownloadId());
                handleBaseItem(base.getDownloadId());
            }
            if (res) {
                if (item.isCountryItem() || item.isProvinceBaseItem()) {
                    // 全国基本包或者省基本数据包不进入等待
                } else {
                    if (mDownloadItemStack.size() != 0) {
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_WAIT);
                        if (currentRequestTask != null) {
                            currentRequestTask.requestPause();
                        }
                        if (currentResumeTask != null) {
                            currentResumeTask.requestPause();
                        }
                        mDownloadItemStack.remove(item);
                        mDownloadItemStack.add(item);
                    } else {
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOADING);
                        mDownloadItemStack.add(item);
                        if (currentRequestTask != null) {
                            currentRequestTask.resetFlags();
                        } else if (currentResumeTask != null) {
                            currentResumeTask.resetFlags();
                        } else {
                            // With bytes already fetched a ResumeTask continues the download; with
                            // none a fresh request task starts it.
                            if (item.getHasDownloadSize() != 0) {
                                ResumeTask task = new ResumeTask(this, item);
                                mDownloadTasks.put(item.getDownloadId(), task);
                                task.execute();
                            } else {
                                DownloadRequestTask task = new DownloadRequestTask(this, item);
                                mDownloadRequestTasks.put(downloadId, task);
                                task.execute();
                            }
                        }
                    }
                }
            } else {
                // 全国基本包处理失败
                pauseAllItem();
                item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                TNLogUtil.i(TAG, item.getName() + " download pause.");
                if (currentRequestTask != null) {
                    currentRequestTask.requestPause();
                }
                if (currentResumeTask != null) {
                    currentResumeTask.requestPause();
                }
                if (!res) {
                    OfflineDataItem originBase = getItemByDownloadId(OfflineDataItem.DOWNLOAD_ID_COUNTRY);
                    notifyDownloadFail(originBase);
                }
                mDownloadItemStack.remove(item);
            }
        }

        notifyUpdateAll();
        return true;
    }

    /**
     * Returns false for an unknown id, for a national base that other data still needs, and while
     * the item is being synchronized; otherwise it resets the item, starts the matching removal
     * task, cancels its tasks, dequeues it and starts the next queued item.
     */
    @Override
    public boolean removeDownload(int downloadId) {
        OfflineDataItem item = getItemByDownloadId(downloadId);
        if (item == null) {
            return false;
        }
        Log.d(TAG, "removeDownload: " + item.getName() + "; " + item.getStatus());

        DownloadRequestTask currentRequestTask = mDownloadRequestTasks.get(downloadId);
        ResumeTask currentResumeTask = mDownloadTasks.get(downloadId);

        int status = item.getStatus();
        // Only the national base item is guarded: it can be removed only when canRemove finds
        // every other item not downloaded.
        if (status != OfflineDataItem.STATUS_UNDOWNLOAD && !canRemove(item) && item.isCountryItem()) {
            notifyMessage("您有正在下载的任务或其他城市数据未删除");
            return false;
        }

        switch (status) {
            case OfflineDataItem.STATUS_DOWNLOADING:
            case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
            case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
            case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                // An unfinished download goes back to not downloaded and its partial data is
                // removed in a task.
                item.setStatus(OfflineDataItem.STATUS_UNDOWNLOAD);
                new RemoveUnfinishedDownloadTask(this, downloadId, item).execute();

                item.setDownloadProgress(0);
                item.setHasDownloadSize(0);
                break;

            case OfflineDataItem.STATUS_DOWNLOADED:
            case OfflineDataItem.STATUS_HAS_UPDATE:
                // Downloaded data, including data with a pending update, is removed completely and
                // all progress counters are cleared.
                item.setStatus(OfflineDataItem.STATUS_UNDOWNLOAD);
                new RemoveDownloadedDataTask(this, downloadId, item).execute();

                item.setDownloadProgress(0);
                item.setHasDownloadSize(0);
                item.setHasUpdateSize(0);
                item.setUpdateProgress(0);
                notifyDataChange();
                break;

            case OfflineDataItem.STATUS_UPDATING:
            case OfflineDataItem.STATUS_UPDATE_WAIT:
            case OfflineDataItem.STATUS_UPDATE_PAUSE:
            case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
                // Removing an update keeps the already downloaded data: the item goes back to
                // having an update and only the update counters are cleared.
                item.setStatus(OfflineDataItem.STATUS_HAS_UPDATE);
                new RemoveDownloadTask(this, downloadId).execute();
                item.setHasUpdateSize(0);
                item.setUpdateProgress(0);
                break;
            case OfflineDataItem.STATUS_SYNC_CHECK_FAILED:
            case OfflineDataItem.STATUS_SYNC_ERROR:
            case OfflineDataItem.STATUS_SYNC_CANCELED:
            case OfflineDataItem.STATUS_SYNC_PAUSED:
            case OfflineDataItem.STATUS_SYNCHRONIZED:
                // Exported items are dropped and the local data removed, so the item starts again
                // from not downloaded.
                item.setExportItems(null);
                item.setStatus(OfflineDataItem.STATUS_UNDOWNLOAD);
                new RemoveExportedDataTask(this, downloadId, item).execute();

                item.setDownloadProgress(0);
                item.setHasDownloadSize(0);
                item.setHasUpdateSize(0);
                item.setUpdateProgress(0);
                notifyDataChange();
                break;
            // Items waiting for or in the middle of a sync cannot be removed; the user gets a
            // message instead.
            case OfflineDataItem.STATUS_READY_SYNC:
            case OfflineDataItem.STATUS_SYNCHRONIZING:
                notifyMessage(item.getName() + "正在同步中，请稍后重试");
                return false;
            default:
                break;
        }
        // Tasks are cancelled after the status change above, so a cancelled task meets the new
        // status.
        if (currentRequestTask != null) {
            currentRequestTask.requestCancel();
        }
        if (currentResumeTask != null) {
            currentResumeTask.requestCancel();
        }
        mDownloadItemStack.remove(item);

        // 如果是城市级别，则需要判断省内是否还有已下载的城市,刷新省的状态
        if (item.isCityLevel()) {
            // A city's province is recomputed: it stays DOWNLOADED only if another of its cities
            // is still downloaded.
            OfflineDataItem province = getItemByDownloadId(item.getParentDownloadId());
            province.setStatus(OfflineDataItem.STATUS_UNDOWNLOAD);
            for (OfflineDataItem city : getItemByDownloadId(item.getParentDownloadId()).getCityList()) {
                if (city.hasDownloaded()) {
                    province.setStatus(OfflineDataItem.STATUS_DOWNLOADED);
                    break;
                }
            }
        }
        // Runs for every status that reaches here, so the item always leaves the downloaded tree.
        removeFromDownloadedList(item);
        notifyUpdateAll();

        // Removing the head of the queue frees the slot, so the next item is started.
        if (mDownloadItemStack.size() > 0) {
            OfflineDataItem nextItem = mDownloadItemStack.peek();
            if (nextItem.getStatus() != OfflineDataItem.STATUS_DOWNLOADING
                    || nextItem.getStatus() != OfflineDataItem.STATUS_UPDATING) {
                downlaodNext();
            }
        }
        return true;
    }

    @Override
    public void removeAllDownload() {
        // Works on clones because removeDownload changes mDownloadedProvinceList while the loop
        // runs.
        List<OfflineDataItem> downloaded = new ArrayList<>();
        for (int i = 0; i < mDownloadedProvinceList.size(); i++) {
            try {
                downloaded.add((OfflineDataItem) mDownloadedProvinceList.get(i).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        for (OfflineDataItem item : downloaded) {
            if (item.isCountryItem()) {
                //删除全国基础包时，根据是否弹窗提示，进行处理
                boolean isBasePkgAlert = isAlert.getValue();
                // The national base is never removed here; the message is shown only when the
                // alert preference is false.
                if (!isBasePkgAlert) {
                    notifyMessage("全国基础包需要手动删除");
                }
                continue;
            }
            if (item.isSpecialProvince()) {
                removeDownload(item.getDownloadId());
            } else {
                //删除时会修改城市列表，故clone一份再处理
                for (OfflineDataItem city : (List<OfflineDataItem>) item.getCityList().clone()) {
                    // The city list is cloned before the loop because removeDownload also removes
                    // each city from it, and the province copy leaves the tree with its last city.
                    removeDownload(city.getDownloadId());
                }
            }
        }
    }

    @Override
    public List<OfflineDataItem> getAllDataItem() {
        // The live list is returned, so callers see later re-sorts and status changes.
        return mProvinceList;
    }

    @Override
    public List<OfflineDataItem> getDownloadedItem() {
        return mDownloadedProvinceList;
    }

    public List<OfflineDataItem> getUpdateDataItem() {
        return null;
    }

    public boolean checkNewVer() {
        Bundle arguments = new Bundle();
        // A zero result with a non-empty province_array triggers update queries for the national
        // table (-1) and for each province that has a city list; the array's contents are used
        // only to test that it is not empty. The method returns true in every case.
        int ret = mJniOfflineDataIF.checkNewVer(arguments);
        if (ret == 0) {
            int[] data = arguments.getIntArray("province_array");
            if (data != null && data.length > 0) {
                // 全国
                getUpdateDataTable(-1);
                for (int i = 0; i < mProvinceList.size(); i++) {
                    OfflineDataItem province = mProvinceList.get(i);
                    if (province.getCityList() != null) {
                        getUpdateDataTable(province.getDownloadId());
                    }
                }
            }
        }
        return true;
    }

    private void getUpdateDataTable(int provinceId) {
        Bundle arguments = new Bundle();
        // Each returned row is matched to the catalogue by download id and only items in
        // DOWNLOADED become HAS_UPDATE; the id must exist in the catalogue, since the lookup
        // result is used without a null check.
        int res = mJniOfflineDataIF.getUpdateDataTable(arguments, provinceId);
        if (res == 0) {
            ArrayList<Bundle> provinces = arguments.getParcelableArrayList("donwload_item_array");
            if (provinces != null) {
                for (Bundle province : provinces) {
                    OfflineDataItem tempItem = parseDataItem(province);
                    OfflineDataItem originItem = getItemByDownloadId(tempItem.getDownloadId());
                    if (originItem.getStatus() == OfflineDataItem.STATUS_DOWNLOADED) {
                        originItem.setStatus(OfflineDataItem.STATUS_HAS_UPDATE);
                    }
                }
                notifyUpdateAll();
            }
        }
    }

    public void startSlienceDownload() {
        mJniOfflineDataIF.startSlienceDownload();
    }

    public void setDownloadListener(OfflineDataCallback l) {

    }

    @Override
    public void addDownloadListener(OfflineDataCallback l) {
        downloadListeners.add(l);
    }

    @Override
    public void removeDownloadListener(OfflineDataCallback l) {
        downloadListeners.remove(l);
    }

    @Override
    public void addSyncListener(SynchronizeListener listener) {
        syncListeners.add(listener);
    }

    @Override
    public void removeSyncListener(SynchronizeListener listener) {
        syncListeners.remove(listener);
    }

    final void notifyUpdateAll() {
        // Sorting before the callbacks is why callers that start several items iterate over copies
        // of these lists.
        sortList();
        for (OfflineDataCallback l : downloadListeners) {
            l.onAllItemsChanged();
        }
    }

    final void notifyUpdate(OfflineDataItem item) {
        Log.e(TAG, "item: " + item.getName() + "; " + item.getStatus());
        for (OfflineDataCallback l : downloadListeners) {
            l.onItemChanged(item);
        }
    }

    /**
     * A failure is delivered through onItemFinished, and notifyRequestFail below uses
     * onItemStarted.
     */
    final void notifyDownloadFail(OfflineDataItem item) {
        for (OfflineDataCallback l : downloadListeners) {
            l.onItemFinished(item);
        }
    }

    final void notifyRequestFail(OfflineDataItem item) {
        for (OfflineDataCallback l : downloadListeners) {
            l.onItemStarted(item);
        }
    }

    final void notifyMessage(String msg) {
        for (OfflineDataCallback l : downloadListeners) {
            l.onMessage(msg);
        }
    }

    /**
     * Chooses the operation for the listeners. Example: with syncDelete true, a SYNCHRONIZED item
     * whose removal succeeds is counted into deletedItemCount and deletedItemSize and reported as
     * OP_DELETE, already reset to not downloaded by removeDownload. A DOWNLOADED item is OP_ADD, a
     * status at or above SYNC_CHECK_FAILED is OP_UPDATE, and anything else sends nothing.
     */
    final void notifySync(OfflineDataItem item) {
        int op = SynchronizeListener.OP_ADD;
        if (syncDelete.getValue() && item.getStatus() == OfflineDataItem.STATUS_SYNCHRONIZED && removeDownload(item.getDownloadId())) {
            //同步成功后删除本地数据
            deletedItemCount++;
            deletedItemSize += item.getSize();
            op = SynchronizeListener.OP_DELETE;
        } else if (item.getStatus() != OfflineDataItem.STATUS_DOWNLOADED) {
            // Relies on the sync statuses sorting numerically at or above
            // STATUS_SYNC_CHECK_FAILED.
            if (item.getStatus() >= OfflineDataItem.STATUS_SYNC_CHECK_FAILED) {
                op = SynchronizeListener.OP_UPDATE;
            } else {
                op = -1;
            }
        }
        // getSyncStatus below also resets counters when no sync is running.
        if (op == -1) {
            return;
        }
        for (SynchronizeListener listener : syncListeners) {
            listener.onSynchronizeChanged(item, op, getSyncStatus(), syncSize);
        }
    }

    final void notifySyncAll() {
        for (SynchronizeListener listener : syncListeners) {
            listener.onSynchronizeChangedAll(getSyncStatus(), syncSize);
        }
    }

    /**
     * 解析Bundle中的数据
     */
    private OfflineDataItem parseDataItem(Bundle province) {
        // Builds an item from one native row; missing int keys read as 0 through Bundle.getInt.
        OfflineDataItem item = new OfflineDataItem();
        item.setDownloadId(province.getInt("download_id"));
        String districtId = province.getString("district_id");
        // District ids arrive as strings; a non-integer value becomes DISTRICT_ID_DEFAULT rather
        // than throwing.
        if (StringUtils.isInteger(districtId)) {
            item.setDistrictId(Integer.parseInt(districtId));
        } else {
            item.setDistrictId(OfflineDataItem.DISTRICT_ID_DEFAULT);
        }
        item.setPinyin(province.getString("district_pinyin"));
        item.setDownloadProgress(province.getInt("download_progress"));
        item.setUpdateProgress(province.getInt("update_progress"));
        item.setHasDownloadSize(province.getInt("has_download_size"));
        item.setHasUpdateSize(province.getInt("has_update_size"));
        item.setName(province.getString("district_name"));
        item.setSize(province.getInt("size"));
        item.setUpdateSize(province.getInt("update_size"));
        item.setStatus(province.getInt("download_state"));

        int status = item.getStatus();
        // A pause with nothing fetched is treated as not started (or as an update not yet
        // started), so the resume paths, which branch on these byte counts, restart it as a fresh
        // request.
        if (status == OfflineDataItem.STATUS_DOWNLOAD_PAUSE
                && item.getHasDownloadSize() == 0) {
            item.setStatus(OfflineDataItem.STATUS_UNDOWNLOAD);
        } else if (status == OfflineDataItem.STATUS_UPDATE_PAUSE
                && item.getHasUpdateSize() == 0) {
            item.setStatus(OfflineDataItem.STATUS_HAS_UPDATE);
        }
        return item;
    }

    /**
     * 处理全省基本数据包
     */
    private boolean handleBaseItem(int downloadId) {
        // Returns false only when the id is unknown or a native resume fails; a base that is
        // already downloaded or already running returns true without any change.
        OfflineDataItem item = getItemByDownloadId(downloadId);
        boolean res = false;
        if (item != null) {
            res = true;
            int status = item.getStatus();
            if (status == OfflineDataItem.STATUS_DOWNLOAD_PAUSE
                    || status == OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE
                    || status == OfflineDataItem.STATUS_UNDOWNLOAD) {

                // 全省基本数据包特殊处理
                if (item.isCountryItem() || mDownloadItemStack.size() == 0) {
                    // The national base, or any base when the queue is empty, starts at once: it
                    // is removed first so it is not held twice, then pushed, whereas a base that
                    // has to wait is added instead.
                    mDownloadItemStack.remove(item);
                    mDownloadItemStack.push(item);
                    if (item.getHasDownloadSize() != 0) {
                        // Example: a paused national base with bytes already fetched resumes
                        // natively; a result of 0 makes it DOWNLOADING, any other result leaves it
                        // paused and makes the caller treat the base as failed.
                        res = mJniOfflineDataIF.resumeDownload(downloadId) == 0;
                    } else {
                        DownloadRequestTask currentTask = mDownloadRequestTasks.get(downloadId);
                        if (currentTask != null) {
                            currentTask.resetFlags();
                            res = true;
                        } else {
                            DownloadRequestTask task = new DownloadRequestTask(this, item);
                            mDownloadRequestTasks.put(downloadId, task);
                            task.execute();
                            res = true;
                        }
                    }
                    if (res) {
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOADING);
                    } else {
                        item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                    }
                } else {
                    // Another item is running, so this province base waits in the queue instead of
                    // starting.
                    mDownloadItemStack.add(item);
                    item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_WAIT);
                }
                notifyUpdateAll();
            }
        }
        return res;
    }

    /**
     * Pauses queued items, all of them for provinceId -1, otherwise only those whose parent has
     * that download id; isSync selects the network-pause statuses. The lock on the queue is
     * reentrant, so pauseDownload below may call back into this method on the same thread.
     */
    final void pauseAllItem(int provinceId, boolean isSync) {
        synchronized (mDownloadItemStack) {
            // Works on a snapshot because items are removed from the queue while looping.
            List<OfflineDataItem> allItems = mDownloadItemStack.toList();
            if (allItems.size() > 0) {
                // Items after the head only change status and leave the queue; no pause task runs
                // for them.
                for (int i = 1; i < allItems.size(); i++) {
                    OfflineDataItem item = allItems.get(i);
                    int status = item.getStatus();
                    if (provinceId == -1 || item.getParentDownloadId() == provinceId) {
                        if (status == OfflineDataItem.STATUS_DOWNLOADING
                                || status == OfflineDataItem.STATUS_DOWNLOAD_WAIT) {
                            item.setStatus(isSync ? OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE : OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                            mDownloadItemStack.remove(item);
                        } else if (status == OfflineDataItem.STATUS_UPDATING
                                || status == OfflineDataItem.STATUS_UPDATE_WAIT) {
                            item.setStatus(isSync ? OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE : OfflineDataItem.STATUS_UPDATE_PAUSE);
                            mDownloadItemStack.remove(item);
                        }
                    }
                }
                // The head goes through pauseDownload, which runs its pause task and may start the
                // next queued item; with isSync its plain paused status is then turned into the
                // network-pause form.
                OfflineDataItem firstOne = allItems.get(0);
                if (provinceId == -1 || firstOne.getParentDownloadId() == provinceId) {
                    pauseDownload(firstOne.getDownloadId());
                    if (isSync) {
                        if (firstOne.getStatus() == OfflineDataItem.STATUS_DOWNLOAD_PAUSE) {
                            firstOne.setStatus(OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE);
                        } else if (firstOne.getStatus() == OfflineDataItem.STATUS_UPDATE_PAUSE) {
                            firstOne.setStatus(OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE);
                        }
                    }
                }
            }
            // Listeners are notified even when the queue was empty.
            notifyUpdateAll();
        }
    }

    public void pauseAllItem() {
        pauseAllItem(-1, false);
    }

    /**
     * 下载队列中的下一个item
     */
    final void downlaodNext() {
        // Starts the queue head only when it is waiting, using a fresh or reused request task when
        // nothing was fetched yet and a native resume otherwise; a running head or an empty queue
        // leaves everything unchanged.
        if (mDownloadItemStack.size() != 0) {
            OfflineDataItem nextItem = mDownloadItemStack.peek();
            DownloadRequestTask task = mDownloadRequestTasks.get(nextItem.getDownloadId());
            int status = nextItem.getStatus();
            if (status == OfflineDataItem.STATUS_DOWNLOAD_WAIT) {
                nextItem.setStatus(OfflineDataItem.STATUS_DOWNLOADING);
                if (nextItem.getHasDownloadSize() == 0) {
                    if (task != null) {
                        task.resetFlags();
                    } else {
                        DownloadRequestTask newTask = new DownloadRequestTask(this, nextItem);
                        mDownloadRequestTasks.put(nextItem.getDownloadId(), newTask);
                        newTask.execute();
                    }
                } else {
                    // A failed native resume pops this item, marks it paused, reports it and tries
                    // the next head; each failure pops one item, so the recursion cannot go deeper
                    // than the queue length.
                    if (mJniOfflineDataIF.resumeDownload(nextItem.getDownloadId()) != 0) {
                        mDownloadItemStack.pop();
                        nextItem.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
                        notifyDownloadFail(nextItem);
                        downlaodNext();
                        return;
                    }
                }
                notifyUpdateAll();
            } else if (status == OfflineDataItem.STATUS_UPDATE_WAIT) {
                nextItem.setStatus(OfflineDataItem.STATUS_UPDATING);
                if (nextItem.getHasUpdateSize() == 0) {
                    if (task != null) {
                        task.resetFlags();
                    } else {
                        DownloadRequestTask newTask = new DownloadRequestTask(this, nextItem);
                        mDownloadRequestTasks.put(nextItem.getDownloadId(), newTask);
                        newTask.execute();
                    }
                } else {
                    if (mJniOfflineDataIF.resumeDownload(nextItem.getDownloadId()) != 0) {
                        mDownloadItemStack.pop();
                        nextItem.setStatus(OfflineDataItem.STATUS_UPDATE_PAUSE);
                        notifyDownloadFail(nextItem);
                        downlaodNext();
                        return;
                    }
                }
                notifyUpdateAll();
            }
        }
    }

    /**
     * Only the national base item can be refused: it is blocked while any other top-level item or
     * any city is not in UNDOWNLOAD. Before init everything counts as removable.
     */
    private boolean canRemove(OfflineDataItem item) {
        if (mProvinceList == null) {
            return true;
        }
        if (item.isCountryItem()) {
            for (OfflineDataItem p : mProvinceList) {
                if (!p.isCountryItem() && p.getStatus() != OfflineDataItem.STATUS_UNDOWNLOAD) {
                    TNLogUtil.e(TAG, "cannt remove because " + p.getName() + "status:" + p.getStatus());
                    return false;
                }
                if (p.getCityList() != null) {
                    for (OfflineDataItem i : p.getCityList()) {
                        if (i.getStatus() != OfflineDataItem.STATUS_UNDOWNLOAD) {
                            TNLogUtil.e(TAG, "cannt remove because " + i.getName() + "status:" + i.getStatus());
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    final void notifyDataChange() {
    }

    /**
     * 检测磁盘空间
     */
    private boolean checkSDCardForDownload(int downloadId) {
        // Adds up the space a download needs and asks SDCardUtils.handleSdcardError: 0 means
        // enough space, 1 and any other value each post a different resource message and return
        // false.
        long size = 0;
        // -1 means every item: special provinces count their own space, other provinces the space
        // of each city that is not PRIORITY_ALL.
        if (downloadId == -1) {
            // 全部的状况，则是把没有下载的全部加一起
            for (OfflineDataItem item : mProvinceList) {
                if (item.isSpecialProvince()) {
                    size += item.getDownloadSpace();
                } else if (item.getCityList() != null) {
                    for (OfflineDataItem i : item.getCityList()) {
                        if (i.getSortPriority() != OfflineDataItem.PRIORITY_ALL) {
                            size += i.getDownloadSpace();
                        }
                    }
                }
            }
        } else {
            // 单个任务的大小
            size += getItemByDownloadId(OfflineDataItem.DOWNLOAD_ID_COUNTRY).getDownloadSpace();
            // A single item always includes the national base. Example: a city needing 30 with a
            // province base of 10 and a national base of 20 checks 20 + 10 + 30 = 60.
            OfflineDataItem item = getItemByDownloadId(downloadId);
            if (item.isProvinceLevel()) {
                // Capital cities and special districts count their own space; other provinces
                // count each city that is not PRIORITY_ALL.
                if (item.isCapitalCity() || item.isSpecialDistrict()) {
                    size += item.getDownloadSpace();
                } else if (item.getCityList() != null) {
                    for (OfflineDataItem i : item.getCityList()) {
                        if (i.getSortPriority() != OfflineDataItem.PRIORITY_ALL) {
                            size += i.getDownloadSpace();
                        }
                    }
                }
            } else {
                OfflineDataItem base = getProvinceBaseItem(item.getParentDownloadId());
                size += base.getDownloadSpace();
                // A base item is skipped here because its space was already added as the province
                // base just above.
                if ((item.getSortPriority() != OfflineDataItem.PRIORITY_ALL)
                        && (item.getSortPriority() != OfflineDataItem.PRIORITY_BASE)) {
                    size += item.getDownloadSpace();
                }
            }
        }
        int ret = SDCardUtils.handleSdcardError(size, true);
        if (ret == 0) {
            return true;
        } else if (ret == 1) {
            notifyMessage(SdkResourcesUtils.getString(2131230946));
            return false;
        } else {
            notifyMessage(SdkResourcesUtils.getString(2131230945));
            return false;
        }
    }

    /**
     * 检测磁盘空间
     */
    private boolean checkSDCardForUpdate(int downloadId) {
        // Mirrors checkSDCardForDownload with getUpdateSpace in place of getDownloadSpace,
        // including the same three-way result handling.
        long size = 0;
        if (downloadId == -1) {
            // 全部的状况，则是把没有下载的全部加一起
            for (OfflineDataItem item : mProvinceList) {
                if (item.isSpecialProvince()) {
                    size += item.getUpdateSpace();
                } else if (item.getCityList() != null) {
                    for (OfflineDataItem i : item.getCityList()) {
                        if (i.getSortPriority() != OfflineDataItem.PRIORITY_ALL) {
                            size += i.getUpdateSpace();
                        }
                    }
                }
            }
        } else {
            // 单个任务的大小
            size += getItemByDownloadId(OfflineDataItem.DOWNLOAD_ID_COUNTRY).getUpdateSpace();
            OfflineDataItem item = getItemByDownloadId(downloadId);
            if (item.isProvinceLevel()) {
                if (item.isCapitalCity() || item.isSpecialDistrict()) {
                    size += item.getUpdateSpace();
                } else if (item.getCityList() != null) {
                    for (OfflineDataItem i : item.getCityList()) {
                        if (i.getSortPriority() != OfflineDataItem.PRIORITY_ALL) {
                            size += i.getUpdateSpace();
                        }
                    }
                }
            } else {
                OfflineDataItem base = getProvinceBaseItem(item.getParentDownloadId());
                size += base.getUpdateSpace();
                if ((item.getSortPriority() != OfflineDataItem.PRIORITY_ALL)
                        && (item.getSortPriority() != OfflineDataItem.PRIORITY_BASE)) {
                    size += item.getUpdateSpace();
                }
            }
        }
        int ret = SDCardUtils.handleSdcardError(size, true);
        if (ret == 0) {
            return true;
        } else if (ret == 1) {
            notifyMessage(SdkResourcesUtils.getString(2131230946));
            return false;
        } else {
            notifyMessage(SdkResourcesUtils.getString(2131230945));
            return false;
        }
    }

    /**
     * Asks the native side to export the item; each returned row becomes an export item with file
     * name, source and destination paths and an ExportStatusObserver bound to this class. A
     * non-zero result or a missing array gives an empty list.
     */
    final List<OfflineDataExportItem> getExportedItems(OfflineDataItem data) {
        Bundle bundle = new Bundle();
        List<OfflineDataExportItem> exportItems = new ArrayList<>();
        int res = mJniOfflineDataIF.exportData(data.getDownloadId(), bundle);
        if (res == 0) {
            ArrayList<Bundle> itemBundleArray = bundle.getParcelableArrayList("export_item_array");
            if (itemBundleArray != null) {
                for (Bundle item : itemBundleArray) {
                    OfflineDataExportItem exportItem = new OfflineDataExportItem(data,
                                                                        item.getString("export_item_filename"),
                                                                        item.getString("export_item_srcpath"),
                                                                        item.getString("export_item_destpath")
                    );
                    exportItem.addObserver(new ExportStatusObserver(this));
                    exportItems.add(exportItem);
                }
            }
        }
        return exportItems;
    }

    @Override
    public void sendDataSets(Collection<OfflineDataItem> items) {
        ArrayList<OfflineDataItem> exportItemList = new ArrayList<>();
        // The total counts every requested item's size, even one that is not found in the
        // downloaded tree and so is not exported.
        long syncTotalSize = 0;
        for (OfflineDataItem item : items) {
            syncTotalSize += item.getSize();
            // Each requested item is resolved to its entry in the downloaded tree: a
            // province-level item by its own download id, a city through its parent's copy and
            // then its own id.
            for (OfflineDataItem subItem : mDownloadedProvinceList) {
                if (item.isProvinceLevel() && item.getDownloadId() == subItem.getDownloadId()) {
                    exportItemList.add(subItem);
                } else if (item.getParentDownloadId() == subItem.getDownloadId()) {
                    for (OfflineDataItem city : subItem.getCityList()) {
                        if (city.getDownloadId() == item.getDownloadId()) {
                            exportItemList.add(city);
                        }
                    }
                }
            }
        }
        // Nothing is exported here; the item list and total size go to a StorageCheckCallback
        // registered with the link server.
        linkServer.addStorageCallback(new StorageCheckCallback(this, syncTotalSize, exportItemList));
    }

    /**
     * Already synchronized items are skipped; the export runs on the IO thread through
     * TaskHandler.
     */
    final void sendDataSet(OfflineDataItem item) {
        if (item.getStatus() != OfflineDataItem.STATUS_SYNCHRONIZED) {
            TaskHandler.getInstance().postIo(new ExportDataTask(this, item));
        }
    }

    public void cancelDataSet(OfflineDataItem item) {
        // Relies on the sync statuses sorting numerically at or above STATUS_READY_SYNC.
        if (item.getStatus() >= OfflineDataItem.STATUS_READY_SYNC) {
            TaskHandler.getInstance().postIo(new ExportItemsNotifier(this, item));
        }
    }

    @Override
    public int getSyncStatus() {
        // Example: one downloaded city SYNC_CANCELED and another SYNCHRONIZED gives CANCELED,
        // which wins over not all synced. An empty downloaded tree stays SYNCHRONIZED, while a
        // null tree gives OTHER.
        int synStatus = STATUS_SYNC_SYNCHRONIZED;
        if (mDownloadedProvinceList == null) {
            synStatus = STATUS_SYNC_OTHER;
        } else if (linkServer.getQueueStatus() == FileSyncManager.STATUS_QUEUE_RUNNING) {
            synStatus = STATUS_SYNC_SYNCHRONIZING;
        } else {
            boolean allSynced = true;
            boolean anyFailed = false;
            for (OfflineDataItem item : mDownloadedProvinceList) {
                if (item.isSpecialProvince()) {
                    if (item.getStatus() != OfflineDataItem.STATUS_SYNCHRONIZED) {
                        allSynced = false;
                    }
                    if (item.getStatus() == OfflineDataItem.STATUS_SYNC_CANCELED) {
                        anyFailed = true;
                    }
                } else {
                    for (OfflineDataItem city : item.getCityList()) {
                        if (city.getStatus() != OfflineDataItem.STATUS_SYNCHRONIZED) {
                            allSynced = false;
                        }
                        if (city.getStatus() == OfflineDataItem.STATUS_SYNC_CANCELED) {
                            anyFailed = true;
                        }
                    }
                }
            }
            if (anyFailed) {
                synStatus = STATUS_SYNC_CANCELED;
            } else if (!allSynced) {
                synStatus = STATUS_SYNC_OTHER;
            }
        }
        // Any result other than synchronizing also clears isSyncAll and the deleted-item counters,
        // so reading the status after a run ends drops those items from getSynProgressAll.
        if (synStatus != STATUS_SYNC_SYNCHRONIZING) {
            isSyncAll = false;
            resetProgress();
        }
        this.synStatus = synStatus;
        return synStatus;
    }

    @Override
    public SyncProgress getSynProgressAll() {
        SyncProgress progress = new SyncProgress();
        long totalSize = 0;
        long doneSize = 0;
        int totalTaskCount = 0;
        int currentFinishedCount = 0;
        // Counts only leaves that are ready, synchronizing or synchronized, plus the deleted items
        // as fully done. Example: a 200-byte item at progress fraction 0.5 and 100 deleted bytes
        // give 200 done out of 300, about 0.67. The += into a long truncates each item's
        // fractional part.
        if (mDownloadedProvinceList != null) {
            for (OfflineDataItem item : mDownloadedProvinceList) {
                if (item.isSpecialProvince()) {
                    int status = item.getStatus();
                    if (status == OfflineDataItem.STATUS_SYNCHRONIZING
                            || status == OfflineDataItem.STATUS_SYNCHRONIZED
                            || status == OfflineDataItem.STATUS_READY_SYNC) {
                        totalTaskCount++;
                        if (status == OfflineDataItem.STATUS_SYNCHRONIZED) {
                            currentFinishedCount++;
                        }
                        totalSize += item.getSize();
                        doneSize += item.getSize() * item.getSyncProgressF(); // 当前同步文件的实际大小 = 百分比 * 总大小
                    }
                } else if (item.getCityList() != null) {
                    for (OfflineDataItem city : item.getCityList()) {
                        int status = city.getStatus();
                        if (status == OfflineDataItem.STATUS_SYNCHRONIZING
                                || status == OfflineDataItem.STATUS_SYNCHRONIZED
                                || status == OfflineDataItem.STATUS_READY_SYNC) {
                            totalTaskCount++;
                            if (status == OfflineDataItem.STATUS_SYNCHRONIZED) {
                                currentFinishedCount++;
                            }
                            totalSize += city.getSize();
                            doneSize += city.getSize() * city.getSyncProgressF();
                        }
                    }
                }
            }
            totalSize += deletedItemSize;
            doneSize += deletedItemSize;
            currentFinishedCount += deletedItemCount;
            totalTaskCount += deletedItemCount;

            // With nothing counted the progress is 0.
            progress.progress = totalSize == 0 ? 0 : doneSize * 1f / totalSize;
            // With a null downloaded tree all fields keep their defaults.
            progress.currentFinishedCount = currentFinishedCount;
            progress.totalTaskCount = totalTaskCount;
        }
        return progress;
    }

    @Override
    public long getSyncSize() {
        return syncSize;
    }

    private void resetProgress() {
        deletedItemCount = 0;
        deletedItemSize = 0;
    }

    /**
     * Counts top-level entries in the downloaded tree, so one downloaded city is enough to report
     * true.
     */
    @Override
    public boolean isDownloaded() {
        return mDownloadedProvinceList != null && mDownloadedProvinceList.size() > 0;
    }

    @Override
    public void sendAllDataSet() {
        // Counters are cleared first so progress covers only this run; every downloaded leaf not
        // yet synchronized is collected.
        resetProgress();
        List<OfflineDataItem> itemList = new ArrayList<>();
        for (OfflineDataItem item : mDownloadedProvinceList) {
            if (item.isSpecialProvince()) {
                if (item.getStatus() != OfflineDataItem.STATUS_SYNCHRONIZED) {
                    itemList.add(item);
                }
            } else {
                for (OfflineDataItem city : item.getCityList()) {
                    if (city.getStatus() != OfflineDataItem.STATUS_SYNCHRONIZED) {
                        itemList.add(city);
                    }
                }
            }
        }

        sendDataSets(itemList);
        // Set after sending, so items that finish downloading during the run are sent too by
        // updateDownloadedList.
        isSyncAll = true;
    }

    @Override
    public void cancelAllDataSet() {
        // Cleared first so updateDownloadedList stops sending new items while the cancel runs.
        isSyncAll = false;
        for (OfflineDataItem item : mDownloadedProvinceList) {
            if (item.isSpecialProvince()) {
                cancelDataSet(item);
                TNLogUtil.d(TAG, "Cancel data set:  " + item.getName());
            } else {
                for (OfflineDataItem city : item.getCityList()) {
                    cancelDataSet(city);
                    TNLogUtil.d(TAG, "Cancel data set:  " + city.getName());
                }
            }
        }
        // The link server queue is reset after each leaf has had its cancel posted.
        linkServer.reset();
        resetProgress();
    }

    @Override
    public boolean isAlertChooseDialog(OfflineDataItem item) {
        // Special provinces and base items never ask; a city asks while its province's entry is
        // still true.
        return !item.isSpecialProvince() && !item.isProvinceBaseItem()
                && isAlertMap.get(item.getParentDownloadId());
    }

    @Override
    public void downloadAll(OfflineDataItem item, boolean isCheck) {
        // With isCheck the province base is queued or started before the city itself.
        if (isCheck) {
            OfflineDataItem base = getProvinceBaseItem(item.getParentDownloadId());
            handleBaseItem(base.getDownloadId());
        }
        // The province's entry turns false before the download starts.
        isAlertMap.put(item.getParentDownloadId(), false);
        download(item.getDownloadId());
    }

    public void syncAllCities(int provinceId) {
        OfflineDataItem p = null;
        // Searches the downloaded tree, so only a province with downloaded cities is found and
        // only those cities are sent.
        for (int i = 0; i < mDownloadedProvinceList.size(); i++) {
            if (mDownloadedProvinceList.get(i).getDownloadId() == provinceId) {
                p = mDownloadedProvinceList.get(i);
                break;
            }
        }
        if (p != null) {
            sendDataSets((List<OfflineDataItem>) p.getCityList().clone());
        }
    }

    /**
     * On mobile data a warning overlay is shown instead of starting the download; its continue
     * button starts it.
     */
    public void downloadWithAlert(final int downloadId) {
        // Uses the current activity, so this runs only while an activity is showing.
        if (NetworkUtils.isMobileConnected()) {
            BaseApplication.getCurrentActivity().addOverlay(new OverlayOptions().setPresenter(
                    new NetworkWarningView(this, downloadId))
            );
        } else {
            download(downloadId);
        }
    }

    /**
     * Only DOWNLOADING counts; waiting, updating and paused items do not.
     */
    final boolean isDownloading() {
        for (OfflineDataItem item : mProvinceList) {
            if (item.getStatus() == OfflineDataItem.STATUS_DOWNLOADING) {
                return true;
            } else if (item.getCityList() != null) {
                for (OfflineDataItem cityItem : item.getCityList()) {
                    if (cityItem.getStatus() == OfflineDataItem.STATUS_DOWNLOADING) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
