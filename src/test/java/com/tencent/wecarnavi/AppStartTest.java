/*
 * Checks the app's start-up. The start task copies datacfg.dat and initialises the offline API.
 * MainActivity then shows one page in its fragment container and becomes the current activity. The
 * sync row stays disabled until the offline API's init runs.
 */
package com.tencent.wecarnavi;

import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.awaitIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.wecar.common.jasmine.api.BaseApplication;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.api.settings.TNSettingManager;
import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startCopiesTheTableAndInitsTheOfflineApi() throws Exception {
        // Waits for the start task's IO work, which produces the copied file and the initialised
        // API checked below.
        awaitIo();
        assertTrue(new File(SDCardUtils.getSDcardTempPath() + "/datacfg.dat").isFile());
        assertFalse(TNSettingManager.getSettingApi().isDataCfgCopyNeeded());
        assertTrue(TNOfflineDataManager.getOfflineApi().isInited());
    }

    @Test
    public void mainActivityShowsTheOfflineDataPage() throws Exception {
        awaitIo();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        // One child means the root page was added to the container.
        assertEquals(1, container.getChildCount());
        assertEquals(activity, BaseApplication.getCurrentActivity());
    }

    @Test
    public void mainScreenKeepsSyncOffUntilTheDataIsLoaded() throws Exception {
        OfflineDataTestSupport.freshApi();
        // Together with freshApi, clearing the static field leaves an API whose init has not yet
        // run when the activity starts.
        ReflectionHelpers.setStaticField(TNOfflineDataManager.class, "mOfflineDataApi", null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.rl_sync).isEnabled());
        // The row is enabled only after init has run and the main looper has delivered its result.
        TNOfflineDataManager.getOfflineApi().init();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.rl_sync).isEnabled());
    }
}
