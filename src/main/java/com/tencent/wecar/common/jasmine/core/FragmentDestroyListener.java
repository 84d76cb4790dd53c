/*
 * One-shot listener that processNextAction adds to the outgoing page. When that page is destroyed,
 * it releases one transition lock, which may make the pending page current and restart the queue,
 * and then removes itself.
 */
package com.tencent.wecar.common.jasmine.core;

import com.tencent.wecar.common.jasmine.api.BaseFragment;
import com.tencent.wecar.common.jasmine.api.OnFragmentDestroyedListener;

class FragmentDestroyListener implements OnFragmentDestroyedListener {

    final PageManager pageManager;
    final BaseFragment fragment;

    FragmentDestroyListener(PageManager pagemanager, BaseFragment fragment) {
        pageManager = pagemanager;
        this.fragment = fragment;
    }

    @Override
    public void onFragmentDestroyed() {
        pageManager.unlockTransitions();
        fragment.removeOnFragmentDestroyedListener(this);
    }
}
