/*
 * Overlay that drives a BaseView through its whole life. showIn runs create, builds and attaches
 * the view, starts it, adds it to the container, resumes it and may play an enter animator.
 * release pauses, stops and detaches the view, then removes the root. The BaseView is destroyed at
 * once, or by OverlayExitListener when an exit animator ends. The other lifecycle methods only
 * forward to the BaseView, which passes them on to its presenter and nested overlays.
 */
package com.tencent.wecar.common.jasmine.mvp;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wecar.common.jasmine.api.OverlayHost;
import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecar.common.jasmine.core.Overlay;
import com.tencent.wecar.common.jasmine.mvp.base.BaseView;

/**
 * 基于 MVP 的 Overlay 实现
 */

public class ViewOverlay implements Overlay {

    /**
     * The BaseView being shown; OverlayExitListener reads it directly, so it is package-private.
     */
    BaseView presenter;

    private int enterAnimRes;

    private int exitAnimRes;

    private OverlayOptions options;

    public ViewOverlay(OverlayOptions options) {
        this.presenter = options.getPresenter();
        // Both animator resource ids come from the options' mode and theme values; zero means no
        // animation for that direction.
        enterAnimRes = options.getMode();
        exitAnimRes = options.getTheme();
        this.options = options;
    }

    @Override
    public Object getContentView() {
        return presenter;
    }

    @Override
    public void showIn(OverlayHost overlayHost, ViewGroup container) {
        presenter.setOverlayHost(overlayHost);
        // create
        presenter.onCreate(null);
        // create view
        View root = presenter.onCreateView(LayoutInflater.from(container.getContext()), container, null);
        // A clickable root consumes touches, so taps on the overlay do not reach views beneath it
        // in the container.
        root.setClickable(true);
        // 绑定 view
        presenter.attachOverlayRoot(root, null);
        // start
        presenter.onStart();
        // overlay 在 attach
        container.addView(root);
        // resume
        presenter.onResume();

        // 进入动画
        if (enterAnimRes != 0) {
            // The animator is started only after the root has been added and resumed, so it
            // animates a view that is already on screen.
            Animator animator = AnimatorInflater.loadAnimator(container.getContext(), enterAnimRes);
            if (animator != null) {
                animator.setTarget(root);
                animator.start();
            }
        }
    }

    @Override
    public void hideFrom(OverlayHost overlayHost, ViewGroup container) {
        // Hiding only updates the host reference; nothing is removed from the container here.
        presenter.setOverlayHost(overlayHost);
    }

    @Override
    public void release() {
        // Root and parent are read before detachView, because detachView clears the BaseView's
        // root reference.
        final View root = presenter.getRootView();
        final ViewGroup parent = (ViewGroup) root.getParent();

        presenter.onPause();
        presenter.onStop();
        presenter.detachView();

        // When the root has no parent, no removal happens and this method does not call onDestroy.
        if (parent != null) {
            if (exitAnimRes != 0) {
                // 播放退出动画
                Animator animator = AnimatorInflater.loadAnimator(parent.getContext(), exitAnimRes);
                if (animator != null) {
                    // startViewTransition keeps the root drawn after the removeView below, so the
                    // exit animation stays visible. The listener later ends the transition and
                    // calls onDestroy.
                    parent.startViewTransition(root);
                    animator.setTarget(root);
                    animator.addListener(new OverlayExitListener(this, parent, root, animator));
                    animator.start();
                    parent.removeView(root);
                } else {
                    parent.removeView(root);
                    presenter.onDestroy();
                }
            } else {
                parent.removeView(root);
                presenter.onDestroy();
            }
        }
    }

    @Override
    public void clearOverlay() {
        // Asks the BaseView to remove itself through the host it last recorded.
        presenter.dismissOverlay();
    }

    @Override
    public OverlayOptions getOptions() {
        return options;
    }

    @Override
    public boolean isShowing() {
        return presenter.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        presenter.onConfigurationChanged(newConfig);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        presenter.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
    }

    @Override
    public void onStart() {
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
    }

    @Override
    public void onResume() {
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
    }
}
