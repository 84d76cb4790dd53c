/*
 * Drives the offline map data list as an expandable list in which each entry of the items list is
 * a group. An entry with a city list becomes a collapsible header, and its cities are the
 * children. The row type, chosen from the city list, the sort priority and the download status,
 * decides which half of the shared row layout is shown. bindViewHolder fills the data half with
 * size text, progress and the download button. Each bound button carries its item as the tag, so a
 * tap reaches performDownloadAction through ItemClickListener, which starts, pauses or resumes
 * work through the offline API.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.NetworkUtils;
import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.naviui.widget.progress.MusicProgressView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 离线数据管理界面列表Adapter
 */
public class OfflineDataListAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list is stored by reference, not copied; getGroupCount, getChildrenCount,
     * getGroup and getGroupId treat null as an empty list.
     */
    private List<OfflineDataItem> items;

    /**
     * A single listener serves every download button; it finds its item from the clicked view's
     * tag, so it keeps no state for each row.
     */
    private View.OnClickListener clickListener;

    /**
     * Gives one decimal place and at least one integer digit, so 12 formats as "12.0" and 1.5 as
     * "1.5".
     */
    private DecimalFormat sizeFormat = new DecimalFormat("##0.0");

    public OfflineDataListAdapter(List<OfflineDataItem> items) {
        this.clickListener = new ItemClickListener(this);
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no city list has no children, and that same null list is what makes
        // getGroupType treat the entry as a plain data row instead of a header.
        if (items == null) {
            return 0;
        }
        if (items.get(groupPosition).getCityList() == null) {
            return 0;
        }
        return items.get(groupPosition).getCityList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items != null ? items.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // hasStableIds returns true, which relies on each entry's download id staying the same
        // while it is listed.
        return items != null ? items.get(groupPosition).getDownloadId() : -1L;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The list asks only for children that getChildrenCount counted, so the city list is
        // non-null whenever this runs.
        return items.get(groupPosition).getCityList().get(childPosition).getDownloadId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Type 3 marks the child whose sort priority is PRIORITY_ALL. Other children map their status
     * to 0 for not downloaded or unknown, 1 for any downloading, updating, waiting or paused
     * state, and 2 for downloaded or has update. For example, a city in STATUS_UPDATE_PAUSE
     * returns 1.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        OfflineDataItem item = items.get(groupPosition).getCityList().get(childPosition);
        if (item.getSortPriority() == OfflineDataItem.PRIORITY_ALL) {
            return 3;
        }

        switch (item.getDownloadStatus()) {
        // 未下载
            case OfflineDataItem.STATUS_UNDOWNLOAD:
                return 0;

            // 正在下载
            case OfflineDataItem.STATUS_DOWNLOADING:
                return 1;

            // 已下载
            case OfflineDataItem.STATUS_DOWNLOADED:
                return 2;
            case OfflineDataItem.STATUS_HAS_UPDATE:
                return 2;

            case OfflineDataItem.STATUS_UPDATING:
                return 1;

            case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                return 1;

            case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
            case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                return 1;
            case OfflineDataItem.STATUS_UPDATE_WAIT:
                return 1;
            case OfflineDataItem.STATUS_UPDATE_PAUSE:
            case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
                return 1;

            default:
                return 0;
        }
    }

    @Override
    public int getChildTypeCount() {
        // This must cover every value getChildType returns, 0 to 3, because recycled rows are
        // handed back only to rows of the same type.
        return 4;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // A group with a city list is a header (type 3) whatever its own status is; only entries
        // without cities fall through to the same status mapping that children use.
        OfflineDataItem item = items.get(groupPosition);
        if (item.getCityList() != null) {
            return 3;
        }

        switch (item.getDownloadStatus()) {
        // 未下载
            case OfflineDataItem.STATUS_UNDOWNLOAD:
                return 0;

            // 正在下载
            case OfflineDataItem.STATUS_DOWNLOADING:
                return 1;

            // 已下载
            case OfflineDataItem.STATUS_DOWNLOADED:
                return 2;
            case OfflineDataItem.STATUS_HAS_UPDATE:
                return 2;

            case OfflineDataItem.STATUS_UPDATING:
                return 1;

            case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                return 1;

            case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
            case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                return 1;
            case OfflineDataItem.STATUS_UPDATE_WAIT:
                return 1;
            case OfflineDataItem.STATUS_UPDATE_PAUSE:
            case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
                return 1;

            default:
                return 0;
        }
    }

    @Override
    public int getGroupTypeCount() {
        // This matches the four values getGroupType can return, 0 to 3.
        return 4;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        OfflineDataItem item = items.get(groupPosition);
        ViewHolder viewHolder;
        // Group and child rows inflate the same layout, so a recycled row of any type contains
        // both halves and keeps its holder in the tag.
        if (convertView == null) {
            convertView = SkinResources.inflate(R.layout.offline_data_list_item, parent, false);
            viewHolder = createViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // In the header branch the data half is hidden and the title is shown with an arrow
        // pointing up when expanded and down when collapsed; no button, size or progress is bound
        // for headers.
        if (getGroupType(groupPosition) == 3) {
            viewHolder.statusIcon.setVisibility(View.GONE);
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
            viewHolder.layoutGroup.setVisibility(View.VISIBLE);
            viewHolder.layoutItem.setVisibility(View.GONE);
            viewHolder.titleText.setText(item.getName());
            if (isExpanded) {
                Drawable drawable = SkinResources.getDrawable(R.drawable.arrow_up);
                viewHolder.arrowImage.setImageDrawable(drawable);
            } else {
                Drawable drawable = SkinResources.getDrawable(R.drawable.arrow_down);
                viewHolder.arrowImage.setImageDrawable(drawable);
            }
        } else {
            viewHolder.layoutGroup.setVisibility(View.GONE);
            viewHolder.layoutItem.setVisibility(View.VISIBLE);
            // The row view's id becomes the entry's download id.
            convertView.setId(item.getDownloadId());
            bindViewHolder(viewHolder, item);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // Child rows always show the data half, and this includes the PRIORITY_ALL entry.
        OfflineDataItem item = items.get(groupPosition).getCityList().get(childPosition);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = SkinResources.inflate(R.layout.offline_data_list_item, parent, false);
            viewHolder = createViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        convertView.setId(item.getDownloadId());
        viewHolder.layoutGroup.setVisibility(View.GONE);
        viewHolder.layoutItem.setVisibility(View.VISIBLE);

        // For the PRIORITY_ALL entry the button tag is cleared once allCitiesFinished finds no
        // undownloaded city, and set to the item otherwise. bindViewHolder, which runs next, sets
        // the tag again from the entry's download status.
        if (getChildType(groupPosition, childPosition) == 3) {
            viewHolder.nameText.setText(item.getName());
            viewHolder.sizeText.setText(formatSize(item.getSize()));
            if (allCitiesFinished(items.get(groupPosition))) {
                viewHolder.downloadButton.setTag(null);
            } else {
                viewHolder.downloadButton.setTag(item);
                viewHolder.downloadButton.setOnClickListener(clickListener);
            }
        }
        bindViewHolder(viewHolder, item);

        // 子条目中隐藏下载按钮
        viewHolder.downloadButton.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Looks up each sub-view once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    private ViewHolder createViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.layoutGroup = (LinearLayout) convertView.findViewById(R.id.layout_small);
        viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_text_small);
        viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow_down);
        viewHolder.layoutItem = (LinearLayout) convertView.findViewById(R.id.layout_item);
        viewHolder.layoutContent = (RelativeLayout) convertView.findViewById(R.id.layout_content);
        viewHolder.nameText = (TextView) convertView.findViewById(R.id.left_text);
        viewHolder.sizeText = (TextView) convertView.findViewById(R.id.size_text);
        viewHolder.progressView = (MusicProgressView) convertView.findViewById(R.id.progress_view);
        viewHolder.extraText = (TextView) convertView.findViewById(R.id.extra_text);
        viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.status_icon);
        viewHolder.leftIcon = (ImageView) convertView.findViewById(R.id.left_icon);
        viewHolder.actionText = (TextView) convertView.findViewById(R.id.action_text);
        viewHolder.downloadButton = (ImageView) convertView.findViewById(R.id.download_button);
        viewHolder.actionImage = (ImageView) convertView.findViewById(R.id.action_image);
        viewHolder.provinceIcon = (ImageView) convertView.findViewById(R.id.province_icon);
        return viewHolder;
    }

    /**
     * Returns true when every city except the PRIORITY_ALL entry has a status other than
     * STATUS_UNDOWNLOAD. An empty list, or one holding only that entry, also gives true. For
     * example, cities that are downloaded and paused give true, but one city not yet downloaded
     * gives false. This reads getStatus, not getDownloadStatus.
     */
    private boolean allCitiesFinished(OfflineDataItem item) {
        for (OfflineDataItem cityItem : item.getCityList()) {
            if (cityItem.getSortPriority() != OfflineDataItem.PRIORITY_ALL) {
                if (cityItem.getStatus() == OfflineDataItem.STATUS_UNDOWNLOAD) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 对大小进行格式化
    private String formatSize(long size) {
        String text;
        // The thresholds are 1048576 bytes and anything over 1024 bytes, so exactly 1024 falls
        // into the byte branch and gives "1024.0B". For example, 1572864 gives "1.5M", 1536 gives
        // "1.5KB" and 500 gives "500.0B".
        if (size >= 1048576) {
            text = sizeFormat.format(size * 1.0f / (1024 * 1024)) + "M";
            // Removing ".0" drops the empty decimal from whole megabytes, so 1048576 becomes "1M"
            // and "20.0M" becomes "20M". Only this branch trims, so 2048 stays "2.0KB".
            text = text.replace(".0", "");
        } else if (size > 1024) {
            text = sizeFormat.format(size * 1.0f / (1024)) + "KB";
        } else if (size == 0) {
            text = "0B";
        } else {
            text = sizeFormat.format(size * 1.0f) + "B";
        }
        return text;
    }

    /**
     * 绑定holder数据
     * @param holder holder
     * @param item item
     */

    public void bindViewHolder(ViewHolder holder, OfflineDataItem item) {
        // 若为特殊省份，则左侧不显示图标
        if (item.isSpecialProvince()) {
            // Special provinces get the plain background, a 15dp left margin and an INVISIBLE
            // province icon, which still takes its space. Other rows get a 36dp margin and a
            // visible icon. The LayoutParams cast requires layoutContent to sit inside a
            // LinearLayout.
            holder.layoutItem.setBackgroundResource(R.drawable.offline_data_item);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.layoutContent.getLayoutParams();
            // 设置左边的边距
            params.setMargins(SkinResources.dpToPx(15), 0, SkinResources.dpToPx(20), 0);
            holder.layoutContent.setLayoutParams(params);
            holder.provinceIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.layoutItem.setBackgroundResource(R.drawable.offline_data_item_get_point);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.layoutContent.getLayoutParams();
            // 设置左边的边距
            params.setMargins(SkinResources.dpToPx(36), 0, SkinResources.dpToPx(20), 0);
            holder.layoutContent.setLayoutParams(params);
            holder.provinceIcon.setVisibility(View.VISIBLE);

            // isProvinceBaseItem picks the group icon, and every other non-special entry gets the
            // child icon.
            if (item.isProvinceBaseItem()) {
                holder.provinceIcon.setImageResource(R.drawable.include_storage_group);
            } else {
                holder.provinceIcon.setImageResource(R.drawable.include_storage_child);
            }
        }

        // An update shows the button, action views and progress as the matching download state
        // does: 3 as 0, 4 as 1, 7 as 5, 8 and 10 as 6.
        int status = item.getDownloadStatus();
        // The default case turns the size text green; every other status keeps the layout's colour.
        holder.sizeText.setTextColor(SkinResources.getColor(R.color.secondary_text));
        switch (status) {
        // 未下载
            case OfflineDataItem.STATUS_UNDOWNLOAD:
                // Not downloaded: shows the total size, an empty bar and a visible button with the
                // download image.
                holder.sizeText.setText(formatSize(item.getSize()));
                holder.progressView.setPaintColor(0xff1dc4a0);
                holder.progressView.setProgress(0.0f);
                holder.downloadButton.setImageResource(R.drawable.include_storage_btn_download);
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.actionImage.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                break;

            // 正在下载
            case OfflineDataItem.STATUS_DOWNLOADING:
                // Shows done over total, so 524288 of 2097152 bytes reads "512.0KB/2M".
                holder.sizeText.setText(formatSize(item.getHasDownloadSize()) + "/" + formatSize(item.getSize()));
                holder.downloadButton.setImageResource(R.drawable.progress_downloading);
                // The cast requires R.drawable.progress_downloading to be an animation drawable,
                // and start() runs its frames while the row is shown.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.downloadButton.getDrawable();
                animationDrawable.start();
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.actionImage.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                holder.progressView.setPaintColor(0xff1dc4a0);
                // The percentage is computed in whole numbers before it becomes a float. For
                // example, 524288 * 100 / 2097152 gives 25, and 700 * 100 / 1024 gives 68, with
                // 68.36 truncated.
                float progress = item.getHasDownloadSize() * 100 / item.getSize();
                holder.progressView.animateTo((int) progress);
                break;

            // 下载完成
            case OfflineDataItem.STATUS_DOWNLOADED:
                holder.sizeText.setText(formatSize(item.getSize()));
                holder.downloadButton.setImageResource(R.drawable.offline_data_downloaded_icon);
                // Downloaded: the image is still set, but the button is hidden and the action
                // image and text take its place.
                holder.downloadButton.setVisibility(View.INVISIBLE);
                holder.actionImage.setVisibility(View.VISIBLE);
                holder.actionText.setVisibility(View.VISIBLE);
                holder.progressView.setProgress(0.0f);
                break;

            case OfflineDataItem.STATUS_HAS_UPDATE:
                                // Has update: shows the same download button as a first download,
                                // with the offline_data_has_new string followed by the update
                                // size.
                                holder.sizeText.setText(SkinResources.getString(R.string.offline_data_has_new) + formatSize(item.getUpdateSize()));
                holder.progressView.setProgress(0.0f);
                holder.downloadButton.setImageResource(R.drawable.include_storage_btn_download);
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.actionImage.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                break;

            case OfflineDataItem.STATUS_UPDATING:
                                // Updating works like downloading, but both the text and the bar
                                // count against the update size instead of the full size.
                                holder.sizeText.setText(formatSize(item.getHasUpdateSize()) + "/" + formatSize(item.getUpdateSize()));
                holder.downloadButton.setImageResource(R.drawable.progress_downloading);
                ((AnimationDrawable) holder.downloadButton.getDrawable()).start();
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.actionImage.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                holder.progressView.setPaintColor(0xff1dc4a0);
                holder.progressView.animateTo(item.getHasUpdateSize() * 100 / item.getUpdateSize());
                break;

            // Download wait shows done over total and the download image, and makes no call to the
            // progress view.
            case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                                holder.sizeText.setText(formatSize(item.getHasDownloadSize()) + "/" + formatSize(item.getSize()));
                holder.downloadButton.setImageResource(R.drawable.include_storage_btn_download);
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.actionImage.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                break;

            case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
            case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                // 暂停
                                holder.sizeText.setText(formatSize(item.getHasDownloadSize()) + "/" + formatSize(item.getSize()));
                holder.downloadButton.setImageResource(R.drawable.include_storage_btn_download);
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.actionImage.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                // Paused and network-paused rows draw the bar in a second paint colour and set the
                // saved percentage directly instead of animating to it.
                holder.progressView.setPaintColor(0xffb1b2b2);
                long downloadedSize = item.getHasDownloadSize();
                float pausedProgress = downloadedSize * 100 / item.getSize();
                holder.progressView.setProgress(pausedProgress);
                break;

            // Update wait works like download wait, using the update sizes.
            case OfflineDataItem.STATUS_UPDATE_WAIT:
                                holder.sizeText.setText(formatSize(item.getHasUpdateSize()) + "/" + formatSize(item.getUpdateSize()));
                holder.downloadButton.setImageResource(R.drawable.include_storage_btn_download);
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.actionImage.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                break;

            // Paused updates work like paused downloads, using the update sizes.
            case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
            case OfflineDataItem.STATUS_UPDATE_PAUSE:
                                holder.sizeText.setText(formatSize(item.getHasUpdateSize()) + "/" + formatSize(item.getUpdateSize()));
                holder.downloadButton.setImageResource(R.drawable.include_storage_btn_download);
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.actionImage.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                holder.progressView.setPaintColor(0xffb1b2b2);
                holder.progressView.setProgress(item.getHasUpdateSize() * 100 / item.getUpdateSize());
                break;

            default:
                // Any other status shows the action views instead of the button and gives the size
                // text the colour used for active progress. The size text itself is not set here.
                holder.downloadButton.setVisibility(View.INVISIBLE);
                holder.actionImage.setVisibility(View.VISIBLE);
                holder.actionText.setVisibility(View.VISIBLE);
                holder.sizeText.setTextColor(0xff1dc4a0);
                break;
        }

        // 显示省份或城市名称
        holder.nameText.setText(item.getName());

        // 绑定点击事件
        if (status != OfflineDataItem.STATUS_DOWNLOADED) {
            // Downloaded rows get a null tag, so ItemClickListener ignores their taps. Every other
            // status, including unknown ones, passes the item to performDownloadAction.
            holder.downloadButton.setTag(item);
            holder.downloadButton.setOnClickListener(clickListener);
        } else {
            holder.downloadButton.setTag(null);
        }
    }

    /**
     * 判断网络是否可以连接
     * @return true or false
     */
    private boolean isNetworkAvailable() {
        // Shows a toast as a side effect when there is no connection, so callers only need the
        // boolean.
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast(R.string.common_network_not_available_hint);
            return false;
        }
        return true;
    }

    /**
     * 执行开始/暂停等下载操作
     * @param item item
     */
    final void performDownloadAction(OfflineDataItem item) {
        // The action is chosen from getStatus, while the row's look comes from getDownloadStatus.
        int downloadId = item.getDownloadId();
        int status = item.getStatus();
        // The PRIORITY_ALL entry asks the API to download every city under its parent id, and it
        // returns before the status switch.
        if (item.getSortPriority() == OfflineDataItem.PRIORITY_ALL) {
            if (isNetworkAvailable()) {
                TNOfflineDataManager.getOfflineApi().downloadAllCitys(item.getParentDownloadId());
            }
            return;
        }

        // Actions that start a transfer (first download, update, resume) check the network first
        // and do nothing beyond the toast when offline. Pause actions (downloading, updating and
        // both wait states) call pauseDownload without a check. For example, tapping a
        // network-paused download while connected calls resumeDownload, while STATUS_DOWNLOADED
        // and unknown statuses do nothing.
        switch (status) {
            case OfflineDataItem.STATUS_UNDOWNLOAD:
                if (isNetworkAvailable()) {
                    TNOfflineDataManager.getOfflineApi().download(downloadId);
                }
                break;

            // 正在下载
            case OfflineDataItem.STATUS_DOWNLOADING:
                TNOfflineDataManager.getOfflineApi().pauseDownload(downloadId);
                break;

            // An available update is fetched through download with the entry's own id, which is
            // the same call as a first download.
            case OfflineDataItem.STATUS_HAS_UPDATE:
                if (isNetworkAvailable()) {
                    TNOfflineDataManager.getOfflineApi().download(downloadId);
                }
                break;

            case OfflineDataItem.STATUS_UPDATING:
                TNOfflineDataManager.getOfflineApi().pauseDownload(downloadId);
                break;

            case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                TNOfflineDataManager.getOfflineApi().pauseDownload(downloadId);
                break;
            case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
            case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                if (isNetworkAvailable()) {
                    TNOfflineDataManager.getOfflineApi().resumeDownload(downloadId);
                }
                break;
            case OfflineDataItem.STATUS_UPDATE_WAIT:
                TNOfflineDataManager.getOfflineApi().pauseDownload(downloadId);
                break;
            case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
            case OfflineDataItem.STATUS_UPDATE_PAUSE:
                if (isNetworkAvailable()) {
                    TNOfflineDataManager.getOfflineApi().resumeDownload(downloadId);
                }
                break;

            default:
                break;
        }
    }

}
