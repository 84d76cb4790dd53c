/*
 * A Robolectric test that runs the car-side example link in this JVM and downloads two
 * offline-data items through the API. It then opens the sync page from MainActivity and drives it
 * end to end: row states, swipe deletes, the delete-after-sync switch, a full sync, a space notice
 * and a dropped link. The car example, the API from OfflineDataTestSupport and the link SDK
 * instance are shared state, so each step's waits and asserts depend on what the steps before left
 * behind. idleUntil polls a condition while the link's worker threads catch up.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tencent.wecar.carlinksdk.WeCarLinkSDK;
import com.tencent.wecarnavi.MainActivity;
import com.tencent.wecarnavi.R;
import com.tencent.wecarnavi.car.CarExample;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataApiImp;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The sync page with the car example linked in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncPageTest {

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if page does not contain the id.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void syncPageSendsEverythingShowsTipsAndLinkLoss() throws Exception {
        // Set before the car side starts, so its link listens on a port picked at start-up rather
        // than a fixed one.
        System.setProperty("wecarlink.port", "0");
        File folder = RuntimeEnvironment.getApplication().getFilesDir();
        // The same Callback fills both roles passed to start. Its folder is the app's files
        // directory, where the synced file is looked for later.
        CarExample.Callback car = new CarExample.Callback(folder);
        CarExample.start(RuntimeEnvironment.getApplication(), car, car);
        OfflineDataApiImp api = OfflineDataTestSupport.freshApi();
        // Downloads wait for link status 1. After stopLink the test waits for -1 instead.
        idleUntil(() -> api.getLinkServer().getStatus() == 1);
        // Each download is awaited to status 2 before the next starts. Both items are therefore at
        // 2 when the page opens.
        api.download(0);
        idleUntil(() -> api.getAllDataItem().get(0).getStatus() == 2);
        api.download(1);
        idleUntil(() -> api.getAllDataItem().get(1).getStatus() == 2);
        // Marks an update for beijing before the activity is built, so the page reads it on its
        // first display.
        OfflineDataTestSupport.newVersion(api, "beijing,153600");

        // setup() takes the activity through create, start and resume before the sync entry is
        // clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenTest.settle();
        activity.findViewById(R.id.rl_sync).performClick();
        MainScreenTest.settle();
        // pageManager and getCurrentFragment are reached by reflection. The cast fails if the
        // click did not put the sync page on top.
        Object pages = ReflectionHelpers.getField(activity, "pageManager");
        OfflineDataSyncFragment sync = (OfflineDataSyncFragment) ReflectionHelpers.callInstanceMethod(pages, "getCurrentFragment");
        View page = sync.getView();
        assertEquals("开始同步", text(page, R.id.tv_sync_status));

        // Beijing, with an update found, has nothing to sync with
        ExpandableListView list = page.findViewById(R.id.list);
        // Rows are looked up by tag, the same index that getAllDataItem uses, so tag 1 is item 1.
        View beijing = ((SwipeMenuLayout) list.findViewWithTag(1)).getContentView();
        assertEquals(View.INVISIBLE, beijing.findViewById(R.id.data_item_download).getVisibility());

        // a swipe on a row deletes its data and drops the row; the country, refused while a city
        // remains, keeps its row
        MainScreenTest.swipeAndDelete(list, 0);
        assertEquals(2, api.getAllDataItem().get(0).getStatus());
        assertNotNull(list.findViewWithTag(0));
        // After this delete only item 0 is left with data, and that is the item the sync below is
        // waited on.
        MainScreenTest.swipeAndDelete(list, 1);
        assertEquals(0, api.getAllDataItem().get(1).getStatus());
        assertNull(list.findViewWithTag(1));

        // the delete-after-sync switch flips and is kept
        page.findViewById(R.id.iv_delete).performClick();
        // The switch starts on, so the first click turns it off and the second turns it back on.
        // The sync below therefore runs with it on.
        assertFalse(sync.deleteAfterSync.get());
        page.findViewById(R.id.iv_delete).performClick();
        assertTrue(sync.deleteAfterSync.get());

        page.findViewById(R.id.rl_sync).performClick();
        OfflineDataItem country = api.getAllDataItem().get(0);
        // With the switch on, the test waits for the country item to fall back to status 0. The
        // car-side copy must then exist under the folder given to the car.
        idleUntil(() -> country.getStatus() == 0);
        assertTrue(new File(folder, "wecarnavi/data/0.dat").isFile());
        MainScreenTest.settle();
        assertEquals("返回首页", text(page, R.id.tv_sync_status));
        assertEquals("同步完成", text(page.findViewById(R.id.tips_temp), R.id.tv_tips));

        // A space notice of -1 arriving after completion replaces the completion tip in the
        // temporary tip view.
        api.getLinkServer().notifySpaceNotEnough(-1);
        MainScreenTest.settle();
        assertEquals("车机没有响应，请重试", text(page.findViewById(R.id.tips_temp), R.id.tv_tips));

        // stopLink is not public on the SDK instance, so it is called by reflection to drop the
        // link from the car side.
        ReflectionHelpers.callInstanceMethod(WeCarLinkSDK.getInstance(), "stopLink");
        idleUntil(() -> api.getLinkServer().getStatus() == -1);
        MainScreenTest.settle();
        // A lost link uses the persistent tip view, not the temporary one, and the sync button's
        // label changes with it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tips_forever).getVisibility());
        assertEquals("连接中断，请重新连接车机", text(page.findViewById(R.id.tips_forever), R.id.tv_tips));
        assertEquals("一键重连", text(page, R.id.tv_sync_status));

        page.findViewById(R.id.iv_back).performClick();
        MainScreenTest.settle();
        assertTrue(ReflectionHelpers.callInstanceMethod(pages, "getCurrentFragment") instanceof OfflineDataFragment);
    }
}
