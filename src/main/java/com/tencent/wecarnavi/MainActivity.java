/*
 * Main activity that makes OfflineDataFragment the default fragment and keeps ToastUtils informed
 * of whether it is in the foreground.
 */
package com.tencent.wecarnavi;

import android.os.Bundle;

import com.tencent.wecar.common.jasmine.api.BaseActivity;
import com.tencent.wecar.common.jasmine.api.Settings;
import com.tencent.wecarnavi.navisdk.widget.ToastUtils;
import com.tencent.wecarnavi.naviui.fragment.offlinedata.OfflineDataFragment;

public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Settings.getInstance().setDefaultFragmentClass(OfflineDataFragment.class);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Tells ToastUtils the main activity is in the foreground once super.onResume has
        // returned...
        ToastUtils.setMainActivityOnResume(true);
    }

    @Override
    public void onPause(){
        super.onPause();
        // ...and that it has left the foreground.
        ToastUtils.setMainActivityOnResume(false);
    }
}
