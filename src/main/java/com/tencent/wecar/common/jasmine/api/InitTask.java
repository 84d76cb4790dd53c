/*
 * Restores an activity's saved state from a bundle: the page manager first, then the overlay
 * manager. It then logs the page manager's dumped state at error level.
 */
package com.tencent.wecar.common.jasmine.api;

import android.os.Bundle;

import com.tencent.wecar.common.jasmine.log.Logger;
import com.tencent.wecar.common.jasmine.task.SafeRunnable;

class InitTask extends SafeRunnable {

    final BaseActivity activity;
    final Bundle bundle;

    InitTask(BaseActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void execute() {
        activity.pageManager.restoreState(bundle);
        activity.overlayManager.restoreState(bundle);

        Logger.error("AbsTask", ">>" + activity.pageManager.dumpState());
    }
}
