/*
 * Empty type that animateTo accepts and stores as its callback.
 */
package com.tencent.wecarnavi.naviui.widget.progress;

public interface ProgressCallback {
}
