/*
 * Fragment base that creates its presenter by reflection from the generic type argument while the
 * fragment is constructed, then attaches itself to that presenter. Each forwarding lifecycle
 * method calls super first and then the presenter. setPresenter swaps the presenter but does not
 * attach the new one.
 */
package com.tencent.wecar.common.jasmine.mvp;

import android.os.Bundle;
import android.view.View;

import com.tencent.wecar.common.jasmine.api.BaseFragment;
import com.tencent.wecar.common.jasmine.log.Logger;

import java.lang.reflect.ParameterizedType;

public abstract class BaseMvpFragment<P extends MvpPresenter> extends BaseFragment implements MvpView<P> {

    public static final String TAG = "BaseMvpFragment";

    P mvpPresenter;

    /**
     * Uses the first type argument of the direct superclass, so a concrete fragment must extend
     * BaseMvpFragment<SomePresenter> itself and the presenter needs an accessible no-argument
     * constructor. The cast to ParameterizedType sits outside the try, so a non-parameterized
     * superclass fails with ClassCastException. Instantiation failures are rethrown as
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public BaseMvpFragment() {
        Logger.error("BaseMvpFragment", "BaseMvpFragment() " + hashCode());
        // 初始化 presenter
        Class cls = (Class) ((ParameterizedType)
                this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mvpPresenter = (P) cls.newInstance();
            mvpPresenter.attachView(this);
        } catch (Exception e) {
            throw new IllegalArgumentException("Generic Type of Presenter error. Don''t you provide a default constructor?", e);
        }
    }

    public void setPresenter(P presenter) {
        mvpPresenter = presenter;
    }

    public P getPresenter() {
        return mvpPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter entries share the fragment's bundle with the "int" key written below, so the
        // presenter must not use that key.
        super.onSaveInstanceState(outState);
        // 传递 InstanceState
        getPresenter().onSaveInstanceState(outState);
        Logger.info("BaseMvpFragment", "onSaveInstanceState() called with: outState = [" + outState + "]");
        // 写入占位数据, 保证 bundle 非空
        outState.putInt("int", 2);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger.info("BaseMvpFragment", "onViewStateRestored() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }
}
