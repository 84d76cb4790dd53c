/*
 * Holds the views of one offline-data row, so the adapter looks them up once per inflated layout
 * and reuses them when the list recycles the row.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.naviui.widget.progress.MusicProgressView;

public class ItemViewHolder {
    public LinearLayout headerLayout;
    public LinearLayout contentLayout;
    public RelativeLayout itemLayout;
    public TextView nameText;
    public TextView titleText;
    public TextView sizeText;
    public TextView subtitleText;
    public TextView actionText;
    public MusicProgressView progressView;
    public ImageView arrowIcon;
    public ImageView expandIcon;
    public ImageView statusIcon;
    public ImageView actionButton;
    public ImageView retryIcon;
    public ImageView provinceIcon;

    /**
     * bindItemView calls this for downloading and download-paused rows; the body is empty, so it
     * has no effect unless a subclass overrides it.
     */
    public void onDownloadProgress(OfflineDataItem item) {
    }

    /**
     * bindItemView calls this for updating, update-waiting and update-paused rows; it is empty as
     * well.
     */
    public void onUpdateProgress(OfflineDataItem item) {
    }
}
