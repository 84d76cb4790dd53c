/*
 * Checks, through Robolectric's toast shadow, that ToastHelper.showToast shows nothing while
 * ToastUtils marks the main activity as not resumed, and that once it is marked resumed, non-empty
 * text is shown whether the call comes from the test thread or from a worker thread.
 */
package com.tencent.wecarnavi.naviui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.navisdk.widget.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    @Test
    public void toastsShowOnlyWithTheMainActivityInFrontAndFromAnyThread() throws Exception {
        ToastUtils.setMainActivityOnResume(false);
        ToastHelper.showToast("早");
        assertEquals(0, ShadowToast.shownToastCount());
        ToastUtils.setMainActivityOnResume(true);
        // The closing count of 2 leaves room only for the two later texts, so this empty text must
        // not produce a toast.
        ToastHelper.showToast("");
        ToastHelper.showToast("离线");
        assertEquals("离线", ShadowToast.getTextOfLatestToast());
        Thread worker = new Thread(() -> ToastHelper.showToast("后台"));
        worker.start();
        worker.join();
        // The worker's toast is only checked after queued main-looper work has run, so the
        // assertions below depend on this drain.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("后台", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
