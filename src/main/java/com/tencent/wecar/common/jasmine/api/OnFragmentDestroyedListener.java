/*
 * Callback BaseFragment runs from onDestroy, after its overlays are destroyed.
 */
package com.tencent.wecar.common.jasmine.api;

public interface OnFragmentDestroyedListener {
    void onFragmentDestroyed();
}
