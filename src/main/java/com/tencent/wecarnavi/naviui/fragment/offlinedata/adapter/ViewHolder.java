/*
 * Holds the sub-views of one list row, found once by the adapter's createViewHolder and kept in
 * the row's tag so a recycled row can be rebound quickly.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecarnavi.naviui.widget.progress.MusicProgressView;

/**
 * 离线数据列表每条目的viewholder
 */
public class ViewHolder {

    public LinearLayout layoutGroup; // 当为子节点时隐藏

    public TextView titleText; // 省份和城市的名字

    public ImageView arrowImage;

    /**
     * This is the data half of the row; the adapter shows either it or layoutGroup, never both.
     */
    public LinearLayout layoutItem;

    public RelativeLayout layoutContent;

    public TextView nameText; // 省份和城市名字

    public TextView sizeText; // " 显示大小"

    public MusicProgressView progressView;

    public TextView extraText;

    public ImageView statusIcon;

    public ImageView leftIcon;

    public TextView actionText;

    public ImageView downloadButton; // 下载动画

    public ImageView actionImage;

    public ImageView provinceIcon;

    public ViewHolder() {

    }
}
