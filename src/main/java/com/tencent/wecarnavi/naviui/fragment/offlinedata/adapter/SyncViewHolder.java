/*
 * Holds the views of one n_offline_data_layout_sync_item row, looked up once by
 * OfflineDataAdapter.createViewHolder and kept as the row's tag; header fields serve group rows
 * and item fields serve data rows, switched by visibility.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 界面布局的Holder类
 */
public class SyncViewHolder {

    /**
     * 分组上的文本
     */
    public TextView titleText;

    /**
     * 分组的Header部分的布局
     */
    public LinearLayout headerLayout;


    /**
     * Expanded or collapsed arrow, shown only in group headers.
     */
    public ImageView arrowIcon;

    /**
     * 分组图标
     */
    public ImageView groupIcon;

    public ImageView actionIcon;


    /**
     * 城市列表项布局
     */
    public LinearLayout itemLayout;
    /**
     * 内容部分的布局
     */
    public RelativeLayout contentLayout;
    /**
     * 城市名称文本
     */
    public TextView cityName;
    /**
     * 城市大小文本
     */
    public TextView sizeText;

    /**
     * Shows deleting, deleted or synced text; hidden for other statuses, and its color is reset on
     * each bind.
     */
    public TextView statusText;
    /**
     * 城市同步状态图标
     */
    public ImageView statusIcon;

    /**
     * 下载图标按钮
     */
    public ImageView downloadButton;

    /**
     * 省标识符
     */
    public ImageView provinceMarker;
    /**
     * 副标题(目前没有使用该对象)
     */
    public TextView subtitleText;

}
