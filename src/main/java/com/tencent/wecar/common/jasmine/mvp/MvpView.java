package com.tencent.wecar.common.jasmine.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wecar.common.jasmine.core.FragmentLifecycle;

/**
 * 只有 view 相关内容
 */
public interface MvpView<Presenter extends MvpPresenter> extends FragmentLifecycle {
    /**
     * 创建 view
     */
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

}
