package com.tencent.wecarnavi.navisdk.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the app's toasts: Robolectric's Toast.makeText refuses the empty toast the app builds,
 * so tests take the app's ExternalToast path instead.
 */
public class ToastRecorder implements ExternalToast {
    public final List<String> texts = new ArrayList<String>();

    public static ToastRecorder install() {
        ToastRecorder recorder = new ToastRecorder();
        ToastUtils.setExternalToast(recorder);
        ToastUtils.setMainActivityOnResume(true);
        return recorder;
    }

    @Override
    public void show(Context context, CharSequence text, int duration) {
        texts.add(text.toString());
    }

    public String latest() {
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }
}
