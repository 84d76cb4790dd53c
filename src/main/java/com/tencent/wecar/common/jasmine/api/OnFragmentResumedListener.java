/*
 * Callback BaseFragment runs from onResume, after its overlays are resumed.
 */
package com.tencent.wecar.common.jasmine.api;

public interface OnFragmentResumedListener {
    void onFragmentResumed();
}
