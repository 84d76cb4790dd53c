package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.tencent.wecarnavi.MainActivity;
import com.tencent.wecarnavi.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataApiImp;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport;
import com.tencent.wecarnavi.navisdk.widget.ToastRecorder;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.OnMenuItemClickListener;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuLayout;

import android.support.v4.view.ViewPager;

import com.tencent.wecarnavi.naviui.widget.progress.MusicProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * The main list and the manager page as the user works them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private OfflineDataApiImp api;
    private MainActivity activity;
    private ToastRecorder toasts;

    @Before
    public void setUp() throws Exception {
        api = OfflineDataTestSupport.freshApi();
        toasts = ToastRecorder.install();
        network(ConnectivityManager.TYPE_WIFI);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private View row(int downloadId) {
        ExpandableListView list = activity.findViewById(R.id.exlist_download_manager);
        return ((SwipeMenuLayout) list.findViewWithTag(downloadId)).getContentView();
    }

    private Object current() {
        Object pages = ReflectionHelpers.getField(activity, "pageManager");
        return ReflectionHelpers.callInstanceMethod(pages, "getCurrentFragment");
    }

    private OfflineDataFragment page() {
        return (OfflineDataFragment) current();
    }

    @Test
    public void listShowsTheTableAndTheRowButtonDownloadsThenPauses() throws Exception {
        ExpandableListView list = activity.findViewById(R.id.exlist_download_manager);
        assertEquals(api.getAllDataItem().size(), list.getExpandableListAdapter().getGroupCount());
        row(0).findViewById(2131689632).performClick();
        assertEquals(1, api.getAllDataItem().get(0).getStatus());
        row(0).findViewById(2131689632).performClick();
        assertEquals(6, api.getAllDataItem().get(0).getStatus());
    }

    @Test
    public void rowButtonOfflineToastsAndOnMobileAsksFirst() {
        network(-1);
        row(0).findViewById(2131689632).performClick();
        settle();
        assertEquals("网络未连接，请检查网络设置", toasts.latest());
        assertEquals(0, api.getAllDataItem().get(0).getStatus());
        network(ConnectivityManager.TYPE_MOBILE);
        row(0).findViewById(2131689632).performClick();
        settle();
        ViewGroup overlays = activity.findViewById(R.id.overlay_root);
        View dialog = overlays.getChildAt(overlays.getChildCount() - 1);
        dialog.findViewById(R.id.button_confirm).performClick();
        settle();
        assertEquals(1, api.getAllDataItem().get(0).getStatus());
    }

    @Test
    public void swipeMenuDeleteRemovesTheItem() throws Exception {
        api.download(0);
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(0).getStatus() == 2);
        api.download(1);
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(1).getStatus() == 2);
        menu(page()).onMenuItemClick(1, -1, null, 0);
        assertEquals(0, api.getAllDataItem().get(1).getStatus());
    }

    private static OnMenuItemClickListener menu(Object page) {
        return ReflectionHelpers.getField(page, "mMenuItemClickListener");
    }

    @Test
    public void managerPageRemovesAllButTheCountryThenTheCountryAndLeaves() throws Exception {
        api.download(0);
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(0).getStatus() == 2);
        api.download(1);
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(1).getStatus() == 2);
        activity.findViewById(R.id.iv_manager).performClick();
        settle();
        ManagerFragment manager = (ManagerFragment) current();
        assertEquals(2, manager.mAdapter.getGroupCount());
        ViewGroup overlays = manager.getView().findViewById(R.id.overlay_root);
        manager.getView().findViewById(R.id.rl_delete_status).performClick();
        settle();
        overlays.getChildAt(0).findViewById(2131689582).performClick();
        settle();
        assertEquals(0, api.getAllDataItem().get(1).getStatus());
        assertEquals(2, api.getAllDataItem().get(0).getStatus());
        menu(manager).onMenuItemClick(0, -1, null, 0);
        settle();
        overlays.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        OfflineDataTestSupport.idleUntil(() -> !api.isDownloaded());
        settle();
        settle();
        assertTrue(current() instanceof OfflineDataFragment);
    }

    @Test
    public void progressViewAnimatesToItsTarget() {
        MusicProgressView progress = new MusicProgressView(activity);
        progress.animateTo(40);
        settle();
        // the drawing pass steps the animation
        progress.computeScroll();
        assertEquals(40f, progress.getProgress(), 0.01f);
    }

    @Test
    public void syncButtonShowsTheConnectGuideWhileUnlinked() {
        activity.findViewById(R.id.rl_sync).performClick();
        settle();
        assertTrue(page().guideOverlay.isAttached());
        View guide = page().guideOverlay.getRootView();
        ((ViewPager) guide.findViewById(R.id.tips_viewpager)).setCurrentItem(1);
        assertEquals(R.drawable.shape_dot_light, shadowOf(guide.findViewById(R.id.tips_page_indicator_2).getBackground())
                .getCreatedFromResId());
        page().guideOverlay.getRootView().findViewById(R.id.tips_next_btn).performClick();
        settle();
        assertTrue(page().guideOverlay.getRootView().findViewById(R.id.tips_progress) != null);
    }
}
