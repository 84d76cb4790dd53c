/*
 * Base for MVP views that can host nested overlays. It creates its presenter by reflection from
 * the generic type argument and owns an OverlayManager built on itself. Each lifecycle callback
 * goes first to the presenter and then to that manager. attachOverlayRoot must run after the view
 * is created so the manager has a container, and detachView clears the root again. The host given
 * to setOverlayHost is what dismissOverlay and back handling use to remove this view.
 */
package com.tencent.wecar.common.jasmine.mvp.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.wecar.common.jasmine.R;
import com.tencent.wecar.common.jasmine.api.OverlayHost;
import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecar.common.jasmine.core.Overlay;
import com.tencent.wecar.common.jasmine.core.OverlayManager;
import com.tencent.wecar.common.jasmine.log.Logger;
import com.tencent.wecar.common.jasmine.mvp.MvpPresenter;
import com.tencent.wecar.common.jasmine.mvp.MvpView;
import com.tencent.wecar.common.jasmine.mvp.ViewOverlay;

import java.lang.reflect.ParameterizedType;

/**
 * AbsBaseView 负责绑定 presenter 和分发一些生命周期
 */

public abstract class BaseView<P extends MvpPresenter> implements OverlayHost, MvpView<P> {
    /**
     * Set by attachOverlayRoot and cleared by detachView; volatile, so isAttached sees the latest
     * value from any thread.
     */
    private volatile boolean attached = false;
    private P presenter;
    private View rootView;
    private OverlayHost overlayHost;

    private OverlayManager overlayManager;

    /**
     * Any reflection failure, including a direct superclass without a type argument, is only
     * logged and leaves the presenter null; SimpleView relies on this. Lifecycle methods then need
     * setPresenter to have been called first, or they fail on the null presenter.
     */
    @SuppressWarnings("unchecked")
    public BaseView() {
        // 初始化 presenter
        try {
            ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
            Class cls = (Class) pt.getActualTypeArguments()[0];
            presenter = (P) cls.newInstance();
            presenter.attachView(this);
        } catch (Exception e) {
            Logger.error("AbsBaseView", "No presenter.");
        }

        overlayManager = new OverlayManager(this);
    }

    @Override
    public Overlay addOverlay(OverlayOptions options) {
        return overlayManager.show(options);
    }

    @Override
    public boolean removeOverlay(Overlay overlay) {
        return overlayManager.dismiss(overlay);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter and overlay state are written into one bundle, so their keys must not collide.
        getPresenter().onSaveInstanceState(outState);

        overlayManager.saveState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getPresenter().onCreate(savedInstanceState);

        overlayManager.dispatchCreate(savedInstanceState);
    }

    /**
     * 创建完毕, 记录根 view 并挂载 overlay 根节点
     *
     * @param root 根 view
     */
    public void attachOverlayRoot(View root, Bundle savedInstanceState) {
        rootView = root;
        attached = true;

        // 创建 根节点
        FrameLayout overlayRoot = new FrameLayout(root.getContext());
        overlayRoot.setId(R.id.overlay_root);
        // 移除已有的 overlay 根节点
        ViewGroup viewGroup = (ViewGroup) root;
        int i = 0;
        // Only the first child with the overlay-root id is removed. Attaching the same root again
        // therefore replaces the old overlay container instead of adding a second one.
        for (; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i).getId() == R.id.overlay_root) {
                viewGroup.removeViewAt(i);
                break;
            }
        }
        // 可以添加进来了
        viewGroup.addView(overlayRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 然后再通知
        overlayManager.attach(overlayRoot, savedInstanceState);

    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public P getPresenter() {
        return presenter;
    }

    public View getRootView() {
        return rootView;
    }

    public void detachView() {
        attached = false;
        rootView = null;
    }

    public void setOverlayHost(OverlayHost overlayHost) {
        this.overlayHost = overlayHost;
    }

    public void dismissOverlay() {
        // remove 当前的 overlay 界面
        if (overlayHost != null) {
            // Removal goes through a new ViewOverlay wrapping this view, not through the instance
            // that originally showed it.
            overlayHost.removeOverlay(new ViewOverlay(new OverlayOptions().setPresenter(this)));
        }
    }

    /**
     * Configuration changes go only to the overlay manager, not to the presenter.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 分发
        overlayManager.dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // As in every lifecycle step here, the presenter is called before overlay dispatch.
        getPresenter().onDestroy();
        overlayManager.dispatchDestroy();
    }

    @Override
    public void onStart() {
        getPresenter().onStart();
        overlayManager.dispatchStart();
    }

    @Override
    public void onStop() {
        getPresenter().onStop();
        overlayManager.dispatchStop();
    }

    @Override
    public void onResume() {
        getPresenter().onResume();
        overlayManager.dispatchResume();
    }

    @Override
    public void onPause() {
        getPresenter().onPause();
        overlayManager.dispatchPause();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        getPresenter().onViewStateRestored(savedInstanceState);
        // Overlays restore their state here, after the presenter has restored its own view state.
        overlayManager.restoreState(savedInstanceState);
    }

    /**
     * Always reports the back press as handled. A blocking nested overlay keeps this view open;
     * otherwise the view removes itself through dismissOverlay.
     */
    public boolean onBackPressed() {
        // 子 overlay 已处理时不关闭自身
        if (overlayManager.hasBlockingOverlay()) {
            return true;
        }
        dismissOverlay();
        return true;
    }

    public boolean isAttached() {
        return attached;
    }
}
