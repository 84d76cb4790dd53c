/*
 * One-shot listener that processNextAction adds to the incoming page. On resume it releases one
 * transition lock, removes itself and hands off to LayoutChangeListener, whose posted
 * LayoutReadyRunnable marks the manager ui-active.
 */
package com.tencent.wecar.common.jasmine.core;

import android.util.Log;

import com.tencent.wecar.common.jasmine.api.BaseFragment;
import com.tencent.wecar.common.jasmine.api.OnFragmentResumedListener;

class FragmentResumeListener implements OnFragmentResumedListener {

    final PageManager pageManager;
    final BaseFragment fragment;

    FragmentResumeListener(PageManager pagemanager, BaseFragment fragment) {
        pageManager = pagemanager;
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResumed() {
        Log.i("PageManager", "onFragmentResume() called with: ");
        // the fragment becomes ui-active only after its view has been laid out

        pageManager.unlockTransitions();
        fragment.removeOnFragmentResumedListener(this);
        // A page without a view gets no layout listener, so this path never reaches
        // performUiActive.
        if (null != fragment.getView()) {
            fragment.getView().addOnLayoutChangeListener(new LayoutChangeListener(this));
        }
    }
}
