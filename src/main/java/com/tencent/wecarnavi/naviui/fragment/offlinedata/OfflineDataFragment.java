/*
 * Screen listing all offline map data items, where the user picks cities to download, syncs, or
 * opens the manager screen. If the offline API is not yet initialized, onFindViews shows a
 * LoadingView overlay and registers InitWaitListener with that overlay; initView then builds the
 * list. initView can also run at once when the API is ready. initView creates the
 * OfflineDataAdapter, attaches the menu and adapter callbacks, and enables the manager and sync
 * buttons. onResume registers a link-server status listener and a download callback and refreshes
 * the list; onPause removes both. Package-private helper classes each receive this fragment and
 * call back into updateItem, showChooseView, showCheckNetworkDialog and initView.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.tencent.wecar.common.jasmine.api.BaseFragment;
import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecar.common.jasmine.core.Overlay;
import com.tencent.wecarnavi.R;
import com.tencent.wecarnavi.filesync.StatusChangeListener;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataCallback;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.naviui.widget.NaviTipsView;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuExpandableListView;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuLayout;

import java.util.List;

public class OfflineDataFragment extends BaseFragment {

    private boolean DEBUG = true;

    private static final String TAG = "download";

    private View mView;

    private SwipeMenuExpandableListView mListview;
    private ImageView iv_manager;
    private Button rl_sync;
    /**
     * Package-private so helper classes in this package, such as the status listener, can reach
     * it; it is created in onFindViews with the activity as its context.
     */
    NaviTipsView guideOverlay;

    /**
     * Each listener below wraps this fragment; the same instances are added on resume and removed
     * on pause.
     */
    private StatusChangeListener onStatusChangedListener = new GuideOverlayListener(this);
    private ChooseCallback cityClickListener = new ChooseCallbackBridge(this);
    private NetworkCheckCallback downloadClickListener = new NetworkCheckCallbackBridge(this);
    /**
     * Null until initView runs, which may wait for the offline API's init callback.
     */
    OfflineDataAdapter mAdapter;

    private OfflineDataCallback mDownloadListener = new OfflineDownloadListener(this);
    private ExpandableListView.OnGroupClickListener mOnGroupClickListener = new GroupClickListener(this);

    /**
     * 菜单项点击的监听器
     */
    private com.tencent.wecarnavi.naviui.widget.swipemenulistview.OnMenuItemClickListener mMenuItemClickListener =
            new SwipeMenuItemListener(this);

    /**
     * 菜单创建器，在Item要创建菜单的时候调用
     */
    private com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuCreator mMenuCreator =
            new SwipeMenuCreator(this);

    @Override
    protected View onCreateFragmentContent(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mView = inflater.inflate(2130968618, container, false);

        return mView;
    }

    @Override
    protected void onFindViews(View rootView) {

        mListview = rootView.findViewById(R.id.exlist_download_manager);
        iv_manager = rootView.findViewById(R.id.iv_manager);
        rl_sync = rootView.findViewById(R.id.rl_sync);

        guideOverlay = new NaviTipsView();
        // Gets the activity, not the application context.
        guideOverlay.setContext(getActivity());

        rl_sync.setOnClickListener(new SyncClickListener(this));
        iv_manager.setOnClickListener(new ShowManagerClickListener(this));
        // Stays disabled until initView enables it, so the manager screen cannot be opened before
        // the data list exists.
        iv_manager.setEnabled(false);
        // Init ready: build the list now. Not ready: show the spinner overlay and pass its handle,
        // with this fragment, to the init listener.
        if (TNOfflineDataManager.getOfflineApi().isInited()) {
            initView();
        }else {
            Overlay overlay = addOverlay(new OverlayOptions()
                    .setPresenter(new LoadingView()).setTheme(2131099649));
            TNOfflineDataManager.getOfflineApi().addOnInitListener(new InitWaitListener(this, overlay));
        }
    }

    @Override
    protected void onInitSkins() {

    }

    @Override
    protected void onInitData() {
        mListview.setOnChildClickListener(new ChildClickListener(this));
        mListview.setOnGroupClickListener(mOnGroupClickListener);
    }

    List<OfflineDataItem> mDataItemList;

    /**
     * Must run after onFindViews, because it uses mListview, iv_manager and rl_sync; it fetches
     * the full item list once and installs the adapter before its callbacks.
     */
    final void initView() {
        mDataItemList = TNOfflineDataManager.getOfflineApi().getAllDataItem();

        mAdapter = new OfflineDataAdapter(this, mDataItemList);
        mListview.setAdapter(mAdapter);
        mListview.setMenuCreator(mMenuCreator);
        mListview.setOnMenuItemClickListener(mMenuItemClickListener);
        mAdapter.setChooseCallback(cityClickListener);
        mAdapter.setNetworkCallback(downloadClickListener);
        iv_manager.setEnabled(true);
        rl_sync.setEnabled(true);
    }

    /**
     * The adapter callbacks are set again on every resume; while init is still pending the adapter
     * is null, so this step is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        TNOfflineDataManager.getOfflineApi().getLinkServer().addStatusListener(onStatusChangedListener);
        TNOfflineDataManager.getOfflineApi().addDownloadListener(mDownloadListener);
        if (mAdapter != null) {
            mAdapter.setChooseCallback(cityClickListener);
            mAdapter.setNetworkCallback(downloadClickListener);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unregisters in the reverse of onResume, so no status or download callback reaches a paused
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        TNOfflineDataManager.getOfflineApi().getLinkServer().removeStatusListener(onStatusChangedListener);
        TNOfflineDataManager.getOfflineApi().removeDownloadListener(mDownloadListener);
    }

    /**
     * Logs the item's status name at error level; statuses outside the listed constants are not
     * logged.
     */
    final void dump(OfflineDataItem item) {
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
     * Looks up the on-screen row by its download id tag and rebinds its ItemViewHolder. If the row
     * is not visible nothing happens, and the adapter binds the current state when the row is
     * drawn again.
     */
    final void updateItem(OfflineDataItem item) {
        if (mListview != null) {
            View view = mListview.findViewWithTag(item.getDownloadId());
            if (view != null && view instanceof SwipeMenuLayout) {
                ItemViewHolder holder = (ItemViewHolder) ((SwipeMenuLayout) view).getContentView().getTag();
                mAdapter.bindItemView(holder, item);
                TNLogUtil.e(TAG, "update: " + item.getName() + "// progress = " +
                        item.getDownloadProgress());
            }
        }
    }

    /**
     * Opens a DownloadAllDialogView overlay for the given item, labeled with name.
     */
    final void showChooseView(OfflineDataItem item, String name) {
        DownloadAllDialogView dialogView = new DownloadAllDialogView();
        dialogView.setItemInfo(name, item);
        addOverlay(
                new OverlayOptions()
                        .setPresenter(dialogView));
    }

    /**
     * Unlike the choose dialog, this view gets the fragment in its constructor as well as the item
     * and name.
     */
    final void showCheckNetworkDialog(OfflineDataItem item, String name) {
        MobileNetworkDialogView dialogView = new MobileNetworkDialogView(this);
        dialogView.setItemInfo(name, item);
        addOverlay(
                new OverlayOptions()
                        .setPresenter(dialogView));
    }
}
