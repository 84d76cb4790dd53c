package com.tencent.wecarnavi.naviui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.navisdk.widget.ToastRecorder;
import com.tencent.wecarnavi.navisdk.widget.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    @Test
    public void toastsShowOnlyWithTheMainActivityInFrontAndFromAnyThread() throws Exception {
        ToastRecorder toasts = ToastRecorder.install();
        ToastUtils.setMainActivityOnResume(false);
        ToastHelper.showToast("早");
        ToastUtils.setMainActivityOnResume(true);
        ToastHelper.showToast("");
        ToastHelper.showToast("离线");
        Thread worker = new Thread(() -> ToastHelper.showToast("后台"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[离线, 后台]", toasts.texts.toString());
    }
}
