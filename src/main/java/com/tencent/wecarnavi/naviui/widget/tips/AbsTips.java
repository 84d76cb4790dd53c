/*
 * A banner inflated from a layout with a text and an icon. Every show path cancels any pending
 * auto-hide first, so the newest call decides: show() stays until hide(), while showTip() and
 * showNotice() post the hide after TIP_DURATION, restarting the timer on each call.
 */
package com.tencent.wecarnavi.naviui.widget.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecarnavi.naviui.R;

/**
 * A banner on the page: show() keeps it until hide(); showTip() and showNotice() hide it again
 * after a few seconds.
 */
public class AbsTips extends RelativeLayout {
    /**
     * Auto-hide delay in milliseconds.
     */
    static final long TIP_DURATION = 3000;

    private final TextView mTextView;
    private final ImageView mIconView;
    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public AbsTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_tips, this, true);
        mTextView = (TextView) findViewById(R.id.tv_tips);
        mIconView = (ImageView) findViewById(R.id.iv_tips);
    }

    private void showText(String text, int iconRes) {
        removeCallbacks(mHideTask);
        mTextView.setText(text);
        // An icon resource of 0 means no icon, and the icon view is removed from layout.
        if (iconRes != 0) {
            mIconView.setImageResource(iconRes);
            mIconView.setVisibility(View.VISIBLE);
        } else {
            mIconView.setVisibility(View.GONE);
        }
        setVisibility(View.VISIBLE);
    }

    public void show(String text) {
        showText(text, 0);
    }

    public void hide() {
        removeCallbacks(mHideTask);
        setVisibility(View.GONE);
    }

    public void showTip(String text) {
        showTip(text, 0);
    }

    public void showTip(String text, int iconRes) {
        showText(text, iconRes);
        // Posted on this view, so the hide runs on the UI thread.
        postDelayed(mHideTask, TIP_DURATION);
    }

    public void showNotice(String text) {
        // Notices always carry the sync sign icon.
        showTip(text, R.drawable.offline_sync_sign);
    }
}
