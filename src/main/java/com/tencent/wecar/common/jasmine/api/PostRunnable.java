/*
 * Wraps a task for BaseFragment.post and runs it only if the fragment's view still exists when the
 * main thread reaches it.
 */
package com.tencent.wecar.common.jasmine.api;

class PostRunnable implements Runnable {
    final BaseFragment fragment;
    final Runnable runnable;

    PostRunnable(BaseFragment fragment, Runnable runnable) {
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
