/*
 * Sends every click on its view to the manager fragment's goBack, keeping that fragment referenced
 * for the listener's lifetime.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

class ManagerBackClickListener implements View.OnClickListener {
    final ManagerFragment fragment;

    ManagerBackClickListener(ManagerFragment managerFragment) {
        this.fragment = managerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.goBack();
    }
}
