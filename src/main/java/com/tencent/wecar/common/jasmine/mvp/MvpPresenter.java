package com.tencent.wecar.common.jasmine.mvp;

import com.tencent.wecar.common.jasmine.core.FragmentLifecycle;

/**
 * presenter 定义
 */

public interface MvpPresenter<View extends MvpView> extends FragmentLifecycle {

    /**
     * 绑定 view
     *
     * @param view mvpview
     */
    void attachView(View view);
}
