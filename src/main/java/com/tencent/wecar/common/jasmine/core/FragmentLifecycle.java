/*
 * Callback set named after the Android fragment lifecycle. Overlay extends it, so every overlay
 * implements these callbacks alongside its show and hide methods.
 */
package com.tencent.wecar.common.jasmine.core;

import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Lifecycle callbacks.
 */
public interface FragmentLifecycle {
    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle outState);

    void onCreate(Bundle savedInstanceState);

    void onStop();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onViewStateRestored(Bundle savedInstanceState);

    void onStart();
}
