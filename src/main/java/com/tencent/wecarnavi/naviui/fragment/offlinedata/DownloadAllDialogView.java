/*
 * Overlay dialog asking whether to download an item together with its province navigation package,
 * to download the item alone, or to cancel. ConfirmClickListener builds it, calls setItemInfo and
 * adds it as an overlay presenter. attachOverlayRoot then binds the views, writes parentId into
 * the title, and wires each control to a listener that reads item back from this view. The dialog
 * fades and slides in on attach and reverses both animations on detach.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecar.common.jasmine.mvp.SimpleView;
import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecar.common.jasmine.widget.SlidingRelativeLayout;

class DownloadAllDialogView extends SimpleView {

    private TextView titleText;
    private TextView downloadOnlyButton;
    private TextView cancelButton;
    private RelativeLayout maskLayout;
    private SlidingRelativeLayout slidingLayout;

    private String parentId;
    /**
     * Package-private so the click listeners can read it; it stays null until setItemInfo runs.
     */
    OfflineDataItem item;

    /**
     * Must be called before the overlay is attached, because attachOverlayRoot reads parentId into
     * the title text; item is read later, when a control is clicked.
     */
    public void setItemInfo(String parentId, OfflineDataItem item) {
        this.parentId = parentId;
        this.item = item;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130968607, container, false);
    }


    @Override
    public void attachOverlayRoot(View root, Bundle savedInstanceState) {
        super.attachOverlayRoot(root, savedInstanceState);

        // Views must be bound first, since the title, the listeners and animateIn all use the
        // fields set by bindViews.
        bindViews(root);
        titleText.setText("同时下载省导航数据包 (" + parentId + ")");
        // The mask layout, not a button, carries the download-all action, which passes the all
        // flag as true.
        maskLayout.setOnClickListener(new DownloadAllClickListener(this));
        downloadOnlyButton.setOnClickListener(new DownloadOnlyClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));
        root.setOnClickListener(new BaseFragmentClickListener(this));

        animateIn();
    }

    @Override
    public void detachView() {
        // The exit animation starts before super detaches, while root is still attached to its
        // parent.
        animateOut();
        super.detachView();
    }


    private void animateIn() {
        // Root fades from transparent to opaque over 200 ms while the sliding layout's yFraction
        // animates from 1 to 0 over the same 200 ms.
        getRootView().setAlpha(0f);
        getRootView().animate().alpha(1f).setDuration(200).start();

        slidingLayout.setYFraction(1f);
        ObjectAnimator.ofFloat(slidingLayout, "yFraction", 1f, 0f)
            .setDuration(200)
            .start();
    }

    private void animateOut() {
        final View root = getRootView();
        final ViewParent parent = root.getParent();
        // With no parent there is nothing to animate, so the view is detached without a
        // transition.
        if (parent != null) {
            final ViewGroup group = (ViewGroup) parent;
            // startViewTransition keeps root drawn in the group even after it is removed, so the
            // 200 ms fade can still play; ViewRemoveAnimatorListener is given both group and root.
            group.startViewTransition(root);
            root.setAlpha(1f);
            root.animate().alpha(0f).setDuration(200).setListener(new ViewRemoveAnimatorListener(this, group, root)).start();

            // Mirrors animateIn: yFraction goes from 0 to 1 while root fades out.
            slidingLayout.setYFraction(0f);
            ObjectAnimator.ofFloat(slidingLayout, "yFraction", 0f, 1f)
                .setDuration(200)
                .start();
        }
    }

    private void bindViews(View root) {
        maskLayout = (RelativeLayout) root.findViewById(R.id.mask_layout);
        titleText = (TextView) root.findViewById(R.id.text_title);
        downloadOnlyButton = (TextView) root.findViewById(R.id.button_download_only);
        cancelButton = (TextView) root.findViewById(R.id.button_cancel);
        slidingLayout = (SlidingRelativeLayout) root.findViewById(R.id.sliding_layout);
    }
}
