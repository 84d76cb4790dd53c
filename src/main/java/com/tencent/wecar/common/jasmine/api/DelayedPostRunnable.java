/*
 * Wraps a task for BaseFragment.postDelayed and runs it only if the fragment's view still exists
 * when the delay ends.
 */
package com.tencent.wecar.common.jasmine.api;

class DelayedPostRunnable implements Runnable {
    final BaseFragment fragment;
    final Runnable runnable;

    DelayedPostRunnable(BaseFragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (fragment.isViewAvailable) {
            runnable.run();
        }
    }
}
