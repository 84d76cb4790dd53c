/*
 * Deferred commit that processNextAction posts with the action's delay when a page is already
 * shown. Running it commits the stored options through PageManager.commitFragment.
 */
package com.tencent.wecar.common.jasmine.core;

import com.tencent.wecar.common.jasmine.api.ActionOptions;

class DelayedActionRunnable implements Runnable {
    final PageManager pageManager;
    final ActionOptions options;

    DelayedActionRunnable(PageManager pagemanager, ActionOptions options) {
        pageManager = pagemanager;
        this.options = options;
    }

    @Override
    public void run() {
        pageManager.commitFragment(options);
    }
}
