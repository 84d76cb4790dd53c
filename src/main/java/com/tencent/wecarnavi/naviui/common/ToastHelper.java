/*
 * Shows a toast from a string resource id or from literal text through ToastUtils, always using
 * the application context so callers need no Context of their own.
 */
package com.tencent.wecarnavi.naviui.common;

import com.tencent.wecarnavi.NaviApplication;
import com.tencent.wecarnavi.navisdk.widget.ToastUtils;

public class ToastHelper {

    public static void showToast(int resId) {
        ToastUtils.show(NaviApplication.getAppContext(), resId);
    }

    public static void showToast(String content) {
        ToastUtils.show(NaviApplication.getAppContext(), content);
    }
}
