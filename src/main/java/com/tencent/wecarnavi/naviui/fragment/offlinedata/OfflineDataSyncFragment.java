/*
 * Screen that lists downloaded offline map items and drives their sync through the offline data
 * API, showing overall progress, the traffic saved and a delete-after-sync toggle. Views are found
 * in onFindViews, and onViewCreated builds the adapter from the API's downloaded items. Download
 * and sync listeners are registered in onResume and removed in onPause; link-status and space
 * listeners are registered in onStart and removed in onStop. Download callbacks either rebind one
 * row through updateItem or refresh the whole adapter, and update renders each sync status onto
 * the sync button, icon, size label and progress bar. The listener classes each receive this
 * fragment and work through its package-private fields.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecar.common.jasmine.api.BaseFragment;
import com.tencent.wecarnavi.filesync.FileSyncManager;
import com.tencent.wecarnavi.filesync.SpaceNotEnoughListener;
import com.tencent.wecarnavi.filesync.StatusChangeListener;
import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter.OfflineDataAdapter;
import com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter.SyncViewHolder;
import com.tencent.wecarnavi.naviui.widget.NaviTipsView;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.OnMenuItemClickListener;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenu;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuCreator;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataApiImp;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataCallback;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.SyncProgress;
import com.tencent.wecarnavi.navisdk.api.offlinedata.SynchronizeListener;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.naviui.widget.progress.MusicProgressView;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuExpandableListView;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuLayout;
import com.tencent.wecarnavi.naviui.widget.tips.AbsTips;

import net.println.easydroid.preference.BooleanPreference;

import java.text.DecimalFormat;

/**
 * 同步对照管理
 */
public class OfflineDataSyncFragment extends BaseFragment {

    /**
     * Preference file and key of the delete-after-sync flag; deleteAfterSync is built from them
     * with a final argument of true.
     */
    private static final String PREFERENCE_NAME = "navi_downloader";
    private static final String PREFERENCE_DELETE_AFTER_SYNC = "delete_after_sync";
    private static final String TAG = "download";
    private View mView;
    /**
     * Package-private so the listener classes can reach it; null until onViewCreated assigns it.
     */
    OfflineDataAdapter mAdapter;
    private ImageView mBackIv;
    private TextView tv_data_size;

    SwipeMenuExpandableListView mListview;
    private MusicProgressView progressViewAll;
    RelativeLayout rl_sync_status;
    TextView tv_sync_status;
    private ImageView iv_refresh;

    /**
     * Must exist before onFindViews reads it to choose the delete icon, so it is created in
     * onCreateFragmentContent.
     */
    BooleanPreference deleteAfterSync;
    ImageView iv_delete;
    AbsTips tips_forever;
    /**
     * tips_temp shows the notice that an item has just finished downloading and should be synced.
     */
    AbsTips tips_temp;

    NaviTipsView guideOverlay;
    /**
     * Always exactly one decimal and at least one integer digit, so 1.5 formats as "1.5" and 0.25
     * as "0.2" (the default rounding is half-even).
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.0");
    private boolean DEBUG = true;

    /**
     * Each of these listeners keeps a reference to this fragment; the status and space listeners
     * belong to the link server and follow onStart and onStop, while the sync listener follows
     * onResume and onPause.
     */
    private StatusChangeListener onStatusChangedListener = new SyncLinkStatusListener(this);

    private SpaceNotEnoughListener onSpaceNotEnoughListener = new TempTipErrorListener(this);

    private SynchronizeListener syncListener = new SyncChangeListener(this);


    /**
     * Download events: a per-item change updates only that row, starting or finishing an item
     * refreshes the whole list and shows a toast, and API messages are logged and toasted.
     */
    private OfflineDataCallback mDownloadListener = new OfflineDataCallback() {

        @Override
        public void onAllItemsChanged() {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            TNLogUtil.e(TAG, "update: onUpdateAll ");
        }

        @Override
        public void onItemChanged(OfflineDataItem downloadItem) {
            // 下载完成状态(2)不刷新单条进度
            if (downloadItem.getStatus() != OfflineDataItem.STATUS_DOWNLOADED) {
                TNLogUtil.d(TAG, "onUpdate: progress" + downloadItem.getName() + " " + downloadItem.getHasDownloadSize());
                // Only the matching on-screen row is rebound, so each progress report avoids a
                // full list refresh.
                updateItem(downloadItem);
                dump(downloadItem);
            } else if (TNOfflineDataManager.getOfflineApi().getSyncStatus() != OfflineDataApiImp.STATUS_SYNC_SYNCHRONIZING) {
                // A finished download prompts a sync notice unless a sync is running.
                tips_temp.showNotice(downloadItem.getName() + "的地图包刚刚下载完成，请同步");
            }
        }

        @Override
        public void onItemStarted(OfflineDataItem downloadItem) {

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            dump(downloadItem);
            // The toast text is a skin string formatted with the item's name.
            ToastHelper.showToast(SkinResources.formatString(2131230877, downloadItem.getName()));
        }

        @Override
        public void onItemFinished(OfflineDataItem downloadItem) {

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            dump(downloadItem);
            ToastHelper.showToast(SkinResources.formatString(2131230870, downloadItem.getName()));
        }

        @Override
        public void onMessage(String text) {
            TNLogUtil.e(TAG, "update: msg " + text);
            ToastHelper.showToast(text);
        }
    };

    /**
     * Renders a sync status and byte count onto the sync button, refresh icon, size label and
     * overall progress bar. Every branch re-enables the sync button and rewrites the size label
     * from size, so callers may pass any status.
     */
    final void update(int status, long size) {
        TNLogUtil.d(TAG, "onSynchronizeChangedAll() update: " + status);
        switch (status) {

            // 同步中
            case OfflineDataApiImp.STATUS_SYNC_SYNCHRONIZING:
                iv_refresh.setImageResource(2130837628);
                rl_sync_status.setEnabled(true);
                tv_data_size.setText("本次节省流量" + getSizeText(size));
                progressViewAll.setVisibility(View.VISIBLE);
                // The overall progress comes from the API, not from the size argument.
                SyncProgress progress = TNOfflineDataManager.getOfflineApi().getSynProgressAll();

                TNLogUtil.i(TAG, "All syc progress = " + progress);
                // Zero resets the bar directly rather than animating toward it; any other value is
                // multiplied by 100 before animateTo.
                if (progress.progress == 0) {
                    progressViewAll.setProgress(0);
                } else {
                    progressViewAll.animateTo(progress.progress * 100);
                }
                tv_sync_status.setText("停止同步");

                break;
            // 同步完成
            case OfflineDataApiImp.STATUS_SYNC_SYNCHRONIZED:
                // Once the sync is finished, the button offers a return to the home page, the icon
                // is cleared, and the bar is hidden and reset to zero.
                tv_sync_status.setText("返回首页");
                iv_refresh.setImageBitmap(null);
                rl_sync_status.setEnabled(true);
                tv_data_size.setText("本次节省流量" + getSizeText(size));
                progressViewAll.setVisibility(View.GONE);
                progressViewAll.setProgress(0);

                break;
            // 已暂停
            case OfflineDataApiImp.STATUS_SYNC_OTHER:
                // In the paused state the button offers to start the sync, and the bar is hidden
                // and reset.
                tv_sync_status.setText("开始同步");
                iv_refresh.setImageResource(2130837628);
                rl_sync_status.setEnabled(true);
                tv_data_size.setText("本次节省流量" + getSizeText(size));
                progressViewAll.setVisibility(View.GONE);
                progressViewAll.setProgress(0);
                break;
            default:
                // Any status not listed above gets the re-sync label, with the bar hidden and
                // reset.
                tv_sync_status.setText("重新同步");
                iv_refresh.setImageResource(2130837628);
                rl_sync_status.setEnabled(true);
                tv_data_size.setText("本次节省流量" + getSizeText(size));
                progressViewAll.setVisibility(View.GONE);
                progressViewAll.setProgress(0);

                break;
        }
        // 未连接
        if (TNOfflineDataManager.getOfflineApi().getLinkServer().getStatus() != FileSyncManager.STATUS_LINK_CONNECTED) {
            tv_sync_status.setText("一键重连");
        }
    }


    @Override
    protected View onCreateFragmentContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(2130968615, container, false);

        // Created here, before onFindViews reads it.
        deleteAfterSync = new BooleanPreference(getActivity(), PREFERENCE_NAME, PREFERENCE_DELETE_AFTER_SYNC, true);

        return mView;
    }

    @Override
    protected void onFindViews(View view) {
        mBackIv = (ImageView) view.findViewById(R.id.iv_back);

        mListview = (SwipeMenuExpandableListView) view.findViewById(R.id.list);
        // The footer is added here, before setAdapter runs in onViewCreated; older Android list
        // views accept footers only before an adapter is set.
        mListview.addFooterView(LayoutInflater.from(getActivity()).inflate(2130968608, null));

        tv_data_size = (TextView) view.findViewById(R.id.tv_data_size);

        rl_sync_status = (RelativeLayout) view.findViewById(R.id.rl_sync);
        tv_sync_status = (TextView) view.findViewById(R.id.tv_sync_status);
        iv_refresh = (ImageView) view.findViewById(R.id.iv_refresh);
        progressViewAll = (MusicProgressView) view.findViewById(R.id.progress_baseview_all);
        progressViewAll.setPaintColor(0xFF1DC4A0);
        iv_delete = (ImageView) view.findViewById(R.id.iv_delete);

        tips_forever = (AbsTips) view.findViewById(R.id.tips_forever);
        tips_temp = (AbsTips) view.findViewById(R.id.tips_temp);

        // The toggle icon reflects the saved flag; DeleteAfterSyncClickListener handles taps on
        // it.
        if (deleteAfterSync.get()) {
            iv_delete.setImageResource(2130837572);
        } else {
            iv_delete.setImageResource(2130837571);
        }

        iv_delete.setOnClickListener(new DeleteAfterSyncClickListener(this));

        rl_sync_status.setOnClickListener(new SyncButtonClickListener(this));

        // Draws the current sync state once, so the screen is correct before any sync callback
        // arrives.
        update(TNOfflineDataManager.getOfflineApi().getSyncStatus(), TNOfflineDataManager.getOfflineApi().getSyncSize());

        guideOverlay = new NaviTipsView();
        guideOverlay.setContext(getActivity());


    }

    @Override
    protected void onInitSkins() {

    }

    @Override
    protected void onInitData() {

        // The swipe-menu and group-click listeners are package classes that call back into this
        // fragment.
        mListview.setOnMenuItemClickListener(mMenuItemClickListener);
        mListview.setOnGroupClickListener(mOnGroupClickListener);

        mBackIv.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built from the API's downloaded-item list as fetched at this point.
        mAdapter = new OfflineDataAdapter(TNOfflineDataManager.getOfflineApi().getDownloadedItem());
        tv_data_size.setText("本次节省流量" + getSizeText(TNOfflineDataManager.getOfflineApi().getSyncSize()));
        // set creator
        mListview.setMenuCreator(mMenuCreator);
        mListview.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The download and sync listeners are registered here and removed in onPause, so they
        // reach the fragment only while it is resumed; the refresh that follows catches changes
        // made while it was paused.
        TNOfflineDataManager.getOfflineApi().addDownloadListener(mDownloadListener);
        TNOfflineDataManager.getOfflineApi().addSyncListener(syncListener);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The link-status and space listeners cover the wider start-to-stop span, so link changes
        // still arrive while the screen is visible but paused.
        TNOfflineDataManager.getOfflineApi().getLinkServer().addStatusListener(onStatusChangedListener);
        TNOfflineDataManager.getOfflineApi().getLinkServer().addSpaceListener(onSpaceNotEnoughListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        TNOfflineDataManager.getOfflineApi().getLinkServer().removeStatusListener(onStatusChangedListener);
        TNOfflineDataManager.getOfflineApi().getLinkServer().removeSpaceListener(onSpaceNotEnoughListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        TNOfflineDataManager.getOfflineApi().removeDownloadListener(mDownloadListener);
        TNOfflineDataManager.getOfflineApi().removeSyncListener(syncListener);
    }

    /**
     * Each swipe menu gets one delete item with a grey background, a width taken from skin
     * dimensions, and the delete icon.
     */
    private SwipeMenuCreator mMenuCreator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            // set item background
            deleteItem.setBackground(new ColorDrawable(0xFFBBBEC4));
            deleteItem.setWidth(SkinResources.getDimension(2131296445));
            // set a icon
            deleteItem.setIcon(R.drawable.icon_offline_manager_delete);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };

    /**
     * Logs the item's status name for tracing, at error level, using the download tag; statuses
     * not listed are ignored.
     */
    final void dump(OfflineDataItem downloadItem) {
        switch (downloadItem.getStatus()) {
            case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
                TNLogUtil.e(TAG, "update: STATUS_DOWNLOAD_PAUSE " + downloadItem.getName());
                break;
            case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                TNLogUtil.e(TAG, "update: STATUS_DOWNLOAD_WAIT " + downloadItem.getName());
                break;
            case OfflineDataItem.STATUS_UPDATE_PAUSE:
                TNLogUtil.e(TAG, "update: STATUS_UPDATE_PAUSE " + downloadItem.getName());
                break;
            case OfflineDataItem.STATUS_UPDATE_WAIT:
                TNLogUtil.e(TAG, "update: STATUS_UPDATE_WAIT " + downloadItem.getName());
                break;
            case OfflineDataItem.STATUS_UPDATING:
                TNLogUtil.e(TAG, "update: STATUS_UPDATING " + downloadItem.getName());
                break;
            case OfflineDataItem.STATUS_DOWNLOADED:
                TNLogUtil.e(TAG, "update: STATUS_DOWNLOADED " + downloadItem.getName());
                break;
            case OfflineDataItem.STATUS_HAS_UPDATE:
                TNLogUtil.e(TAG, "update: STATUS_HAS_UPDATE " + downloadItem.getName());
                break;
            case OfflineDataItem.STATUS_UNDOWNLOAD:
                TNLogUtil.e(TAG, "update: STATUS_UNDOWNLOAD " + downloadItem.getName());
                break;
            case OfflineDataItem.STATUS_DOWNLOADING:
                TNLogUtil.e(TAG, "update: STATUS_DOWNLOADING " + downloadItem.getName());
                break;

            default:
                break;
        }
    }

    /**
     * Refreshes one row in place. It relies on the adapter tagging each row with its download id
     * and the row's content view with a SyncViewHolder. Rows not currently on screen are not found
     * and are skipped.
     */
    private void updateItem(OfflineDataItem downloadItem) {

        if (mListview != null) {
            View downloadItemView = mListview.findViewWithTag(downloadItem.getDownloadId());
            if (downloadItemView != null && downloadItemView instanceof SwipeMenuLayout) {
                // The tagged view is a SwipeMenuLayout that wraps the row; the SyncViewHolder is
                // stored on its inner content view's tag.
                SyncViewHolder holder = (SyncViewHolder) ((SwipeMenuLayout) downloadItemView).getContentView().getTag();
                mAdapter.bindView(holder, downloadItem);
            }
        }
    }

    private OnMenuItemClickListener mMenuItemClickListener = new SyncSwipeItemListener(this);

    private ExpandableListView.OnGroupClickListener mOnGroupClickListener = new SyncGroupClickListener(this);

    /**
     * Formats a byte count in powers of 1024: at least 1 MiB gives "M" with ".0" stripped, above
     * 1024 gives "KB", 0 gives "0B", and anything else gives "B". For example, 1572864 becomes
     * "1.5M", 2097152 becomes "2.0M" and then "2M", 2048 keeps "2.0KB", exactly 1024 falls through
     * to "1024.0B", and negative values also take the byte branch.
     */
    private String getSizeText(long byteSize) {
        String sizeText;
        if (byteSize >= 1024 * 1024) {
            sizeText = mFormat.format(byteSize * 1.f / (1024 * 1024)) + "M";
            sizeText = sizeText.replace(".0", "");
        } else if (byteSize > 1024) {
            sizeText = mFormat.format(byteSize * 1.f / 1024) + "KB";
        } else if (byteSize == 0) {
            sizeText = "0B";
        } else {
            sizeText = mFormat.format(byteSize * 1.f) + "B";
        }
        return sizeText;
    }
}
