/*
 * Opens ManagerFragment from the offline data screen through showFragment, passing a request code
 * along with enter and pop animation resource ids in ActionOptions.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecar.common.jasmine.api.ActionOptions;

class ShowManagerClickListener implements View.OnClickListener {

    final OfflineDataFragment fragment;

    ShowManagerClickListener(OfflineDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(new ActionOptions().setSourceFragmentClass(ManagerFragment.class)
            .setRequestCode(2131099657)
            .setEnterAnim(2131099660)
            .setPopAnim(2131099659));
    }

}
