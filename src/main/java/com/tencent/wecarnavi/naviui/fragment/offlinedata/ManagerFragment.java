/*
 * Screen for managing offline map data that is already downloaded, shown as a swipe-menu
 * expandable list. onViewCreated fetches the downloaded items once and wraps them in an
 * OfflineDataListAdapter. onResume registers a download callback and onPause removes it, so
 * progress updates only reach the screen while it is visible. Listener and callback objects in the
 * same package each receive this fragment and can call its package-private members: updateItem,
 * showLoadingDialog, showAlertDialog and the fields rl_delete_status, mAdapter, dialogOverlay and
 * isAlert. Single-row refreshes go through updateItem, which finds the row by its download id tag
 * and rebinds only that row.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wecar.common.jasmine.api.BaseFragment;
import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecarnavi.NaviApplication;
import com.tencent.wecarnavi.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataCallback;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter.OfflineDataListAdapter;
import com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter.ViewHolder;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuExpandableListView;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuLayout;

import java.util.List;

import net.println.easydroid.preference.BooleanPreference;

public class ManagerFragment extends BaseFragment {

    private boolean DEBUG = true;

    private static final String TAG = "download";

    private View mView;
    private ImageView mBackIv;

    private View view_bg;
    RelativeLayout rl_delete_status;

    OfflineDataListAdapter mAdapter;

    private SwipeMenuExpandableListView mListview;

    /**
     * Created once per fragment, so the same instance can be both added in onResume and removed in
     * onPause.
     */
    private OfflineDataCallback mDownloadListener = new ManagerDownloadCallback(this);

    private com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuCreator mMenuCreator =
            new ManagerSwipeMenuCreator(this);
    private com.tencent.wecarnavi.naviui.widget.swipemenulistview.OnMenuItemClickListener mMenuItemClickListener =
            new ManagerSwipeItemListener(this);

    private ExpandableListView.OnGroupClickListener mOnGroupClickListener = new ManagerGroupClickListener(this);

    /**
     * Holds the latest loading overlay from showLoadingDialog; each call replaces it.
     */
    OfflineAllDataView dialogOverlay;

    /**
     * Persisted flag in the "navi_downloader" preferences, defaulting to true; it is static, so
     * every instance shares it, and it is recreated each time the content view is built.
     */
    static BooleanPreference isAlert;
    private static final String PREFERENCE_NAME = "navi_downloader";
    private static final String PREFERENCE_ALERT_DELETE_COUNTRY = "alert_delete_country";

    @Override
    protected View onCreateFragmentContent(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mView = inflater.inflate(2130968619, container, false);

        isAlert = new BooleanPreference(NaviApplication.getAppContext(), PREFERENCE_NAME, PREFERENCE_ALERT_DELETE_COUNTRY, true);
        return mView;
    }

    @Override
    protected void onFindViews(View rootView) {
        mBackIv = rootView.findViewById(R.id.iv_back);
        mListview = rootView.findViewById(R.id.exlist_download_manager);
        rl_delete_status = rootView.findViewById(R.id.rl_delete_status);
        view_bg = rootView.findViewById(R.id.view_bg);
        // Setting any click listener, even null, makes the view clickable, so taps on the
        // background are consumed instead of reaching views behind it.
        view_bg.setOnClickListener(null);
        rl_delete_status.setOnClickListener(new RemoveAllClickListener(this));
    }

    @Override
    protected void onInitSkins() {
        // Delete-all is enabled only if the offline API reports downloaded data at the time skins
        // are initialized.
        if (TNOfflineDataManager.getOfflineApi().isDownloaded()) {
            rl_delete_status.setEnabled(true);
        } else {
            rl_delete_status.setEnabled(false);
        }
    }

    @Override
    protected void onInitData() {
        mListview.setOnMenuItemClickListener(mMenuItemClickListener);
        mListview.setOnGroupClickListener(mOnGroupClickListener);
        mBackIv.setOnClickListener(new ManagerBackClickListener(this));
        mListview.setOnChildClickListener(new ManagerChildClickListener(this));
    }

    List<OfflineDataItem> mDataItemList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Takes the list once; the adapter keeps this list, and later notifyDataSetChanged calls
        // redraw it without fetching it again. mListview must already be found by onFindViews.
        mDataItemList = TNOfflineDataManager.getOfflineApi().getDownloadedItem();
        mAdapter = new OfflineDataListAdapter(mDataItemList);

        mListview.setMenuCreator(mMenuCreator);
        mListview.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        TNOfflineDataManager.getOfflineApi().addDownloadListener(mDownloadListener);
        // The adapter is null if the view has not been created yet, so only then is the refresh
        // skipped.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TNOfflineDataManager.getOfflineApi().removeDownloadListener(mDownloadListener);
    }

    /**
     * Logs the item's status name at error level under the "download" tag; statuses outside the
     * listed constants are not logged.
     */
    private void dump(OfflineDataItem item) {
        switch (item.getStatus()) {
            case OfflineDataItem.STATUS_UNDOWNLOAD:
                TNLogUtil.e(TAG, "update: STATUS_UNDOWNLOAD " + item.getName());
                break;
            case OfflineDataItem.STATUS_DOWNLOADING:
                TNLogUtil.e(TAG, "update: STATUS_DOWNLOADING " + item.getName());
                break;
            case OfflineDataItem.STATUS_DOWNLOADED:
                TNLogUtil.e(TAG, "update: STATUS_DOWNLOADED " + item.getName());
                break;
            case OfflineDataItem.STATUS_HAS_UPDATE:
                TNLogUtil.e(TAG, "update: STATUS_HAS_UPDATE " + item.getName());
                break;
            case OfflineDataItem.STATUS_UPDATING:
                TNLogUtil.e(TAG, "update: STATUS_UPDATING " + item.getName());
                break;
            case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                TNLogUtil.e(TAG, "update: STATUS_DOWNLOAD_WAIT " + item.getName());
                break;
            case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
                TNLogUtil.e(TAG, "update: STATUS_DOWNLOAD_PAUSE " + item.getName());
                break;
            case OfflineDataItem.STATUS_UPDATE_WAIT:
                TNLogUtil.e(TAG, "update: STATUS_UPDATE_WAIT " + item.getName());
                break;
            case OfflineDataItem.STATUS_UPDATE_PAUSE:
                TNLogUtil.e(TAG, "update: STATUS_UPDATE_PAUSE " + item.getName());
                break;
            default:
                break;
        }
    }

    /**
     * Rows are tagged with their download id, and each row's holder is the tag of the
     * SwipeMenuLayout's content view. If the row is not on screen, nothing is found and the
     * adapter binds the new state the next time it draws that row.
     */
    private void updateItem(OfflineDataItem item) {
        if (mListview != null) {
            View view = mListview.findViewWithTag(item.getDownloadId());
            if (view != null && view instanceof SwipeMenuLayout) {
                ViewHolder holder = (ViewHolder) ((SwipeMenuLayout) view).getContentView().getTag();
                mAdapter.bindViewHolder(holder, item);
                TNLogUtil.e(TAG, "update: " + item.getName() + "// progress = " +
                        item.getDownloadProgress());
            }
        }
    }

    /**
     * Creates a new OfflineAllDataView overlay on every call.
     */
    final void showLoadingDialog() {
        dialogOverlay = new OfflineAllDataView();
        addOverlay(new OverlayOptions().setPresenter(dialogOverlay));
    }

    /**
     * Opens a per-item OfflineItemDialogView overlay for the given item.
     */
    final void showAlertDialog(OfflineDataItem item) {
        OfflineItemDialogView dialogView = new OfflineItemDialogView();
        dialogView.setItem(item);
        addOverlay(new OverlayOptions().setPresenter(dialogView));
    }
}
