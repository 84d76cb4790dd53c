/*
 * Drives MainActivity under Robolectric against a fresh OfflineDataApiImp and checks the
 * offline-data list and manager pages by clicking, tapping and swiping their views, then asserting
 * the api items' status codes, the toasts and which page is current. setUp creates the api first,
 * connects Wi-Fi and only then builds the activity, so each test begins on the main list with a
 * network. Connectivity is faked through network(), and settle() gives the paused main looper one
 * second after each action whose effect is posted. Rows are found by their download-id tag in
 * row() and swipeAndDelete(), and the current page is reached by reflection on the activity's
 * pageManager in current().
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tencent.wecarnavi.MainActivity;
import com.tencent.wecarnavi.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataApiImp;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport;
import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The main list and the manager page as the user works them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A new api from OfflineDataTestSupport for each test, made before the activity is built;
     * every status assertion reads items through it by index.
     */
    private OfflineDataApiImp api;
    /**
     * Built with Robolectric's full setup() lifecycle, so its views exist and can be looked up as
     * soon as setUp returns.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        api = OfflineDataTestSupport.freshApi();
        // Wi-Fi is in place before the activity starts; tests that need no network or mobile data
        // call network() again afterwards.
        network(ConnectivityManager.TYPE_WIFI);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets main-looper work posted during start-up run before any test inspects the views.
        settle();
    }

    /**
     * A negative type clears the active network, so the app sees no connection; any other value
     * installs a connected NetworkInfo of that ConnectivityManager type. For example, network(-1)
     * followed by network(TYPE_MOBILE) switches from offline to mobile data within one test.
     */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Advances the main looper's clock by one second and runs everything that falls due, including
     * delayed posts of up to a second, so effects the app posts are visible to the next assertion.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /**
     * Finds the SwipeMenuLayout whose tag equals the boxed download id and returns its content
     * view, in which the tests look up row controls. If no row with that tag is currently built,
     * findViewWithTag gives null and this throws a NullPointerException.
     */
    private View row(int downloadId) {
        ExpandableListView list = activity.findViewById(R.id.exlist_download_manager);
        return ((SwipeMenuLayout) list.findViewWithTag(downloadId)).getContentView();
    }

    /**
     * Reads the activity's private pageManager field and calls its getCurrentFragment by
     * reflection, so the result is whatever page is on top. Callers cast it to the page they
     * expect and get a ClassCastException if another page is shown.
     */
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
        // One group per api item: the list's adapter must mirror the whole item table.
        assertEquals(api.getAllDataItem().size(), list.getExpandableListAdapter().getGroupCount());
        // The control is found by a raw resource id inside row 0; two clicks on it move item 0
        // from status 1 to status 6.
        row(0).findViewById(2131689632).performClick();
        assertEquals(1, api.getAllDataItem().get(0).getStatus());
        row(0).findViewById(2131689632).performClick();
        assertEquals(6, api.getAllDataItem().get(0).getStatus());
    }

    @Test
    public void rowButtonOfflineToastsAndOnMobileAsksFirst() {
        // With no active network, the click must leave item 0 at status 0 and only show a toast,
        // which appears after settle().
        network(-1);
        row(0).findViewById(2131689632).performClick();
        settle();
        assertEquals("网络未连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.getAllDataItem().get(0).getStatus());
        // On mobile data the same click opens a dialog instead. It is taken as the last child
        // added to overlay_root, and only its confirm button starts the download, giving status 1.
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
    public void onMobileTheWarningsContinueStartsTheAskedDownload() {
        network(ConnectivityManager.TYPE_MOBILE);
        // Here the api's downloadWithAlert is called directly rather than through a row, and its
        // warning is looked up in overlay_container, not overlay_root; the start button in that
        // warning begins item 0.
        api.downloadWithAlert(0);
        settle();
        ViewGroup overlays = activity.findViewById(R.id.overlay_container);
        overlays.getChildAt(overlays.getChildCount() - 1).findViewById(R.id.guide_prompt_dialog_start_btn).performClick();
        settle();
        assertEquals(1, api.getAllDataItem().get(0).getStatus());
    }

    @Test
    public void anUpdateFoundWhileAListIsShownGetsItsButton() throws Exception {
        // Items 0 and 1 are each brought to status 2 before the next step, with idleUntil polling
        // the api until the condition holds.
        api.download(0);
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(0).getStatus() == 2);
        api.download(1);
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(1).getStatus() == 2);
        settle();
        // An update is announced while the main list is shown; the raw-id control in row 0 must
        // then be visible.
        OfflineDataTestSupport.newVersion(api, "quanguo,204800");
        settle();
        assertEquals(View.VISIBLE, row(0).findViewById(2131689632).getVisibility());

        // After switching to the manager page, a second update is announced there. The manager's
        // own list, found through current(), must show download_button on row tag 1, and clicking
        // it moves item 1 to status 4.
        activity.findViewById(R.id.iv_manager).performClick();
        settle();
        ExpandableListView managed = ((ManagerFragment) current()).getView().findViewById(R.id.exlist_download_manager);
        OfflineDataTestSupport.newVersion(api, "beijing,153600");
        settle();
        View button = ((SwipeMenuLayout) managed.findViewWithTag(1)).getContentView().findViewById(R.id.download_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(4, api.getAllDataItem().get(1).getStatus());
    }

    @Test
    public void aDownloadThatCannotBeWrittenPausesAndSaysSo() throws Exception {
        // a folder takes the package file's place, so the engine's write fails
        new File(SDCardUtils.getSDcardPath() + "data/1.dat").mkdirs();
        // The clicked row's id matches the 1 in the blocked path, so the assertion relies on item
        // 1 being written to exactly that file; the failed write ends at status 6 with a failure
        // toast.
        row(1).findViewById(2131689632).performClick();
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(1).getStatus() == 6);
        settle();
        assertEquals("北京市下载失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a one-off MotionEvent whose down time and event time are both the current uptime,
     * dispatches it straight to the view and recycles it. Each call is therefore a separate event
     * with no history, and its coordinates are relative to the view it is sent to.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Drags a finger from the middle of the row's body to the list's left edge, then taps the
     * menu item it uncovers at the row's right end.
     */
    static void swipeAndDelete(ExpandableListView list, int downloadId) {
        SwipeMenuLayout row = (SwipeMenuLayout) list.findViewWithTag(downloadId);
        // The drag starts at the list's horizontal middle and the row's vertical middle;
        // row.getTop() places y within the list's coordinates.
        float x = list.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // The short 20-pixel move comes before the jump to x = 0, so the list receives the drag as
        // two moves before the release.
        touch(list, MotionEvent.ACTION_MOVE, x - 20, y);
        touch(list, MotionEvent.ACTION_MOVE, 0, y);
        touch(list, MotionEvent.ACTION_UP, 0, y);
        // The tap is a separate DOWN/UP pair at x = width - 1, the last pixel column inside the
        // list; x = width would fall outside its bounds.
        touch(list, MotionEvent.ACTION_DOWN, list.getWidth() - 1, y);
        touch(list, MotionEvent.ACTION_UP, list.getWidth() - 1, y);
        // Runs the posted work of the swipe and tap so callers can assert right after.
        settle();
    }

    @Test
    public void downloadedRowIsMarkedATapOpensItAndASwipeDeletesAPausedOne() throws Exception {
        api.download(0);
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(0).getStatus() == 2);
        // Item 1 is started and paused by two clicks on its row control, so the later swipe
        // removes a paused item rather than a running or finished one.
        row(1).findViewById(2131689632).performClick();
        row(1).findViewById(2131689632).performClick();
        assertEquals(6, api.getAllDataItem().get(1).getStatus());
        settle();
        TextView mark = row(0).findViewById(2131689630);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals("已下载", mark.getText().toString());
        ExpandableListView list = activity.findViewById(R.id.exlist_download_manager);
        View body = list.findViewWithTag(0);
        // The tap is dispatched to the list at row 0's vertical middle, so it goes through the
        // list's own touch handling instead of a performClick on the row.
        touch(list, MotionEvent.ACTION_DOWN, list.getWidth() / 2f, body.getTop() + body.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_UP, list.getWidth() / 2f, body.getTop() + body.getHeight() / 2f);
        settle();
        assertTrue(list.isGroupExpanded(0));
        swipeAndDelete(list, 1);
        // Status 0 is the value an untouched item keeps in the offline case above, so the swipe
        // returns item 1 to its starting status.
        assertEquals(0, api.getAllDataItem().get(1).getStatus());
    }

    @Test
    public void managerPageRemovesAllButTheCountryThenTheCountryAndLeaves() throws Exception {
        api.download(0);
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(0).getStatus() == 2);
        api.download(1);
        OfflineDataTestSupport.idleUntil(() -> api.getAllDataItem().get(1).getStatus() == 2);
        activity.findViewById(R.id.iv_manager).performClick();
        settle();
        // The manager must be the current page after iv_manager's click and settle(), or this cast
        // fails.
        ManagerFragment manager = (ManagerFragment) current();
        assertEquals(2, manager.mAdapter.getGroupCount());
        // overlays is looked up once and reused: both the first dialog and the later delete dialog
        // are taken as child 0, so each must be the only overlay child when its button is clicked.
        ViewGroup overlays = manager.getView().findViewById(R.id.overlay_root);
        manager.getView().findViewById(R.id.rl_delete_status).performClick();
        settle();
        // The raw-id button in the first dialog removes item 1 but must leave item 0 at status 2.
        overlays.getChildAt(0).findViewById(2131689582).performClick();
        settle();
        assertEquals(0, api.getAllDataItem().get(1).getStatus());
        assertEquals(2, api.getAllDataItem().get(0).getStatus());
        // The remaining item 0 is then removed by a swipe on the manager's own list, which asks
        // again through a dialog with btn_delete.
        swipeAndDelete(manager.getView().findViewById(R.id.exlist_download_manager), 0);
        settle();
        overlays.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // Deletion finishes asynchronously: idleUntil waits for isDownloaded() to become false,
        // and the two settle() calls then give two seconds of main-looper time before the return
        // to OfflineDataFragment is checked.
        OfflineDataTestSupport.idleUntil(() -> !api.isDownloaded());
        settle();
        settle();
        assertTrue(current() instanceof OfflineDataFragment);
    }

    @Test
    public void progressViewAnimatesToItsTarget() {
        MusicProgressView progress = new MusicProgressView(activity);
        // animateTo only starts the motion; after settle() has advanced the clock by a second, a
        // single computeScroll must land on 40 within 0.01.
        progress.animateTo(40);
        settle();
        // the drawing pass steps the animation
        progress.computeScroll();
        assertEquals(40f, progress.getProgress(), 0.01f);
    }

    @Test
    public void syncButtonShowsTheConnectGuideWhileUnlinked() {
        // With no phone linked, the sync control opens the guide overlay of the main page; page()
        // casts, so OfflineDataFragment must still be current.
        activity.findViewById(R.id.rl_sync).performClick();
        settle();
        assertTrue(page().guideOverlay.isAttached());
        View guide = page().guideOverlay.getRootView();
        // Each page indicator is checked by the drawable resource its background was created from;
        // after the pager moves to item 1, the second indicator must also use shape_dot_light.
        assertEquals(R.drawable.shape_dot_light, shadowOf(guide.findViewById(R.id.tips_page_indicator).getBackground())
                .getCreatedFromResId());
        ((ViewPager) guide.findViewById(R.id.tips_viewpager)).setCurrentItem(1);
        assertEquals(R.drawable.shape_dot_light, shadowOf(guide.findViewById(R.id.tips_page_indicator_2).getBackground())
                .getCreatedFromResId());
        // The next button must lead to a view hierarchy that contains tips_progress.
        page().guideOverlay.getRootView().findViewById(R.id.tips_next_btn).performClick();
        settle();
        assertTrue(page().guideOverlay.getRootView().findViewById(R.id.tips_progress) != null);
    }
}
