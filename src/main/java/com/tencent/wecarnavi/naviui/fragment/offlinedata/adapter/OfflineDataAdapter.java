/*
 * Backs an expandable list of offline map data. Each group is a province-level OfflineDataItem,
 * and a group with a non-null city list becomes an expandable header whose children are its
 * cities. Items are deep-copied in the constructor, setData and updateItem, so the adapter's list
 * changes only through those methods and the remove methods, which refresh the list. getGroupView
 * and getChildView inflate one shared row layout, choose header or data mode from getGroupType and
 * getChildType, and call bindView to show size and sync status. bindView tags the download button
 * with its item only in clickable states; DownloadClickListener hands that tag to performAction,
 * which calls TNOfflineDataManager's offline API, checking the network before downloads.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.NetworkUtils;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.naviui.widget.expandable.MovableExpandableAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OfflineDataAdapter extends MovableExpandableAdapter {

    /** 日志标识 */
    public static final String TAG = OfflineDataAdapter.class.getSimpleName();

    /**
     * Groups in display order; each entry is a copy the adapter owns, and a province's getCityList
     * supplies its children.
     */
    private List<OfflineDataItem> dataItems = new ArrayList<OfflineDataItem>();
    /**
     * One-decimal pattern used by formatSize; the last zero is kept, so 0.5 prints as 0.5 and 2
     * prints as 2.0.
     */
    private DecimalFormat sizeFormat = new DecimalFormat("##0.0");
    /**
     * Created once and shared by every bound row, so rebinding does not allocate a listener per
     * row.
     */
    private View.OnClickListener downloadClickListener;

    /**
     * Copies each item with deepCopy, so later changes to the caller's list or items do not reach
     * the adapter until setData or updateItem is called.
     */
    public OfflineDataAdapter(List<OfflineDataItem> list) {

        downloadClickListener = new DownloadClickListener(this);

        for (OfflineDataItem offlineDataItem : list) {
            this.dataItems.add(offlineDataItem.deepCopy());

        }
    }

    @Override
    public int getGroupCount() {

        return dataItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group without a city list has zero children; getGroupType treats the same null list as
        // a plain data row.
        return dataItems.get(groupPosition).getCityList() == null ? 0 : dataItems.get(groupPosition).getCityList().size();
    }

    /**
     * Returns the adapter's own copy, not the object passed to setData or the constructor.
     */
    public OfflineDataItem getItem(int position) {
        return dataItems.get(position);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getItem(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Always null; getChildView reads the city from dataItems directly instead.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Download ids serve as row ids, and because hasStableIds returns true the list treats
        // them as stable identities of the rows.
        return dataItems.get(groupPosition).getDownloadId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Assumes the group has a non-null city list; the list asks for children only when
        // getChildrenCount is positive.
        return dataItems.get(groupPosition).getCityList().get(childPosition).getDownloadId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {

        // Type 0 is not downloaded, 1 is in progress (downloading, updating, waiting or paused), 2
        // is downloaded or has an update, 3 is the all-cities row; any status not listed falls to
        // 0.
        int type = 0;

        OfflineDataItem item = dataItems.get(groupPosition).getCityList().get(childPosition);
        // The PRIORITY_ALL entry is the download-all row and gets type 3 whatever its status.
        if (item.getSortPriority() == OfflineDataItem.PRIORITY_ALL) {
            return 3;
        } else {
            switch (item.getStatus()) {
                case OfflineDataItem.STATUS_UNDOWNLOAD:
                    type = 0;
                    break;
                case OfflineDataItem.STATUS_DOWNLOADING:
                    type = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOADED:
                    type = 2;
                    break;
                case OfflineDataItem.STATUS_HAS_UPDATE:
                    type = 2;
                    break;
                case OfflineDataItem.STATUS_UPDATING:
                    type = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                    type = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
                case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                    type = 1;
                    break;
                case OfflineDataItem.STATUS_UPDATE_WAIT:
                    type = 1;
                    break;
                case OfflineDataItem.STATUS_UPDATE_PAUSE:
                case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
                    type = 1;
                    break;

                default:
                    break;
            }
        }
        return type;
    }

    @Override
    public int getChildTypeCount() {
        // Must exceed the largest type getChildType returns (3), since the list keeps one recycle
        // pool per type.
        return 4;
    }

    @Override
    public int getGroupType(int groupPosition) {

        int type = 0;
        OfflineDataItem item = dataItems.get(groupPosition);
        if (item.getCityList() != null) {
            // Any non-null city list, even an empty one, makes the group an expandable header.
            type = 3;
        } else {
            switch (item.getStatus()) {
                case OfflineDataItem.STATUS_UNDOWNLOAD:
                    type = 0;
                    break;
                case OfflineDataItem.STATUS_DOWNLOADING:
                    type = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOADED:
                    type = 2;
                    break;
                case OfflineDataItem.STATUS_HAS_UPDATE:
                    type = 2;
                    break;
                case OfflineDataItem.STATUS_UPDATING:
                    type = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                    type = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
                case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:

                    type = 1;
                    break;
                case OfflineDataItem.STATUS_UPDATE_WAIT:
                    type = 1;
                    break;
                case OfflineDataItem.STATUS_UPDATE_PAUSE:
                case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:

                    type = 1;
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    @Override
    public int getGroupTypeCount() {
        // Covers the group types 0 to 3 that getGroupType returns.
        return 4;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        OfflineDataItem item = dataItems.get(groupPosition);

        SyncViewHolder viewHolder;
        // Group and child rows inflate the same layout and share SyncViewHolder, so a recycled view
        // of either kind can be reused here.
        if (convertView == null) {
            convertView = SkinResources.inflate(R.layout.n_offline_data_layout_sync_item, parent, false);
            viewHolder = createViewHolder(convertView);
            // Storing the holder as the tag lets recycled views skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SyncViewHolder) convertView.getTag();
        }

        // Headers show only title and arrow; the data part is hidden so a recycled data row does
        // not show its old content.
        if (getGroupType(groupPosition) == 3) {
            viewHolder.groupIcon.setImageResource(R.drawable.offline_sync_sign);
            viewHolder.groupIcon.setVisibility(View.GONE);
            viewHolder.arrowIcon.setVisibility(View.VISIBLE);

            viewHolder.headerLayout.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setVisibility(View.GONE);

            viewHolder.titleText.setText(item.getName());

            if (isExpanded) {
                // The arrow is set from isExpanded on every bind because a recycled header may
                // carry the other drawable.
                viewHolder.arrowIcon.setImageDrawable(SkinResources.getDrawable(R.drawable.widget_expanded_arrow));
            } else {
                viewHolder.arrowIcon.setImageDrawable(SkinResources.getDrawable(R.drawable.widget_collapsed_arrow));
            }

        } else {

            viewHolder.headerLayout.setVisibility(View.GONE);
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
            // Sets the row's view id to the item's download id, as getChildView does for city
            // rows.
            convertView.setId(item.getDownloadId());
            bindView(viewHolder, item);

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {

        // The city comes from the group's city list; the same layout and holder as groups are
        // used, with the header hidden.
        OfflineDataItem item = dataItems.get(groupPosition).getCityList().get(childPosition);
        SyncViewHolder viewHolder;
        if (convertView == null) {
            convertView = SkinResources.inflate(R.layout.n_offline_data_layout_sync_item, parent, false);
            viewHolder = createViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SyncViewHolder) convertView.getTag();
        }
        convertView.setId(item.getDownloadId());
        viewHolder.headerLayout.setVisibility(View.GONE);
        viewHolder.itemLayout.setVisibility(View.VISIBLE);

        // bindView applies its status-based tag first; the priority-6 row then overrides it.
        bindView(viewHolder, item);
        int type = getChildType(groupPosition, childPosition);
        if (type == 3) {
            viewHolder.cityName.setText(item.getName());
            viewHolder.sizeText.setText(formatSize(item.getSize()));

            // The button is tagged only while some city other than the sort-priority-6 entries
            // still has status 0.
            if (areAllCitiesIdle(dataItems.get(groupPosition))) {
                viewHolder.downloadButton.setTag(null);
            } else {
                // With the tag set, a click reaches performAction, which calls downloadAllCitys
                // for the parent province.
                viewHolder.downloadButton.setTag(item);
                viewHolder.downloadButton.setOnClickListener(downloadClickListener);
            }
        }
        return convertView;
    }

    /**
     * Looks up every holder field once per inflated row, from the ids in
     * n_offline_data_layout_sync_item.
     */
    private SyncViewHolder createViewHolder(View convertView) {
        SyncViewHolder viewHolder = new SyncViewHolder();

        viewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.data_item_header);
        viewHolder.titleText = (TextView) convertView.findViewById(R.id.data_item_title);
        viewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.data_item_arraw);

        viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.data_item_child);
        viewHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.data_item_content);
        viewHolder.cityName = (TextView) convertView.findViewById(R.id.data_item_city_name);
        viewHolder.sizeText = (TextView) convertView.findViewById(R.id.data_item_size);
        viewHolder.subtitleText = (TextView) convertView.findViewById(R.id.data_item_city_subtitle);

        viewHolder.groupIcon = (ImageView) convertView.findViewById(R.id.data_item_group_icon);
        viewHolder.actionIcon = (ImageView) convertView.findViewById(R.id.data_item_action_icon);
        viewHolder.statusText = (TextView) convertView.findViewById(R.id.data_item_city_status);
        viewHolder.downloadButton = (ImageView) convertView.findViewById(R.id.data_item_download);
        viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.data_item_status_icon);
        viewHolder.provinceMarker = (ImageView) convertView.findViewById(R.id.data_item_marker);
        return viewHolder;
    }

    /**
     * Returns false at the first city outside the PRIORITY_ALL row whose status is
     * STATUS_UNDOWNLOAD, otherwise true, including for an empty list; expects a non-null city
     * list.
     */
    private boolean areAllCitiesIdle(OfflineDataItem data) {
        for (OfflineDataItem item : data.getCityList()) {
            if (item.getSortPriority() != OfflineDataItem.PRIORITY_ALL && item.getStatus() == OfflineDataItem.STATUS_UNDOWNLOAD) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Sizes are bytes with 1024-based units. From 1048576 up: one decimal plus M with .0 dropped,
     * so 1572864 gives 1.5M and 2097152 gives 2M. From 1025 to 1048575 the .0 stays, so 2048 gives
     * 2.0KB. Exactly 1024 falls to bytes as 1024.0B, and 0 gives 0B.
     */
    private String formatSize(long size) {
        String result = "";

        if (size >= 1024 * 1024) {
            result = sizeFormat.format(size * 1.0f / (1024 * 1024)) + "M";
            result = result.replace(".0", "");
        } else if (size > 1024) {
            result = sizeFormat.format(size * 1.0f / (1024)) + "KB";
        } else if (size == 0) {
            result = "0B";
        } else {
            result = sizeFormat.format(size * 1.0f) + "B";
        }
        return result;
    }

    /**
     * Replaces all groups with deep copies of the given list and redraws; an empty list leaves the
     * screen empty.
     */
    public void setData(List<OfflineDataItem> list) {
        dataItems.clear();
        for (OfflineDataItem OfflineDataItem : list) {
            this.dataItems.add(OfflineDataItem.deepCopy());

        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in a copy of the changed item. A province replaces the group with the same download
     * id; a city replaces the same-id entry inside groups whose id equals its parent id. Nothing
     * changes when no entry matches, but the list is still redrawn.
     */
    public void updateItem(OfflineDataItem data) {
        if (data.isProvinceLevel()) {
            for (int i = 0; i < dataItems.size(); i++) {
                if (dataItems.get(i).getDownloadId() == data.getDownloadId()) {
                    dataItems.set(i, data.deepCopy());
                    break;
                }
            }

        } else {
            for (int i = 0; i < dataItems.size(); i++) {
                if (dataItems.get(i).getDownloadId() != data.getParentDownloadId()) {
                    continue;
                }
                List<OfflineDataItem> citylist = dataItems.get(i).getCityList();
                for (int j = 0; j < citylist.size(); j++) {
                    if (citylist.get(j).getDownloadId() == data.getDownloadId()) {
                        citylist.set(j, data.deepCopy());
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    // *********************
    // 删除
    // *********************
    @Override
    public void removeGroup(int groupPosition) {
        dataItems.remove(groupPosition);
        notifyDataSetChanged();
    }

    @Override
    public void removeChild(int groupPosition, int childPosition) {
        // Removing the last city also removes its now empty province, so later group positions
        // shift down by one.
        this.dataItems.get(groupPosition).getCityList().remove(childPosition);
        if (this.dataItems.get(groupPosition).getCityList().isEmpty()) {
            this.dataItems.remove(groupPosition);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes an OfflineDataItem as Object and matches by download id rather than by reference,
     * since the adapter holds copies; it redraws only when something was removed.
     */
    public void removeItem(Object item) {
        if (item == null) {
            return;
        }
        boolean refresh = false;
        OfflineDataItem it = (OfflineDataItem) item;
        if (it.isProvinceLevel()) {
            for (Iterator<OfflineDataItem> iterator = dataItems.iterator(); iterator.hasNext();) {
                if (iterator.next().getDownloadId() == it.getDownloadId()) {
                    iterator.remove();
                    refresh = true;
                    break;
                }
            }
        } else {
            for (Iterator<OfflineDataItem> iterator = dataItems.iterator(); iterator.hasNext();) {
                OfflineDataItem province = iterator.next();
                if (province.getDownloadId() == it.getParentDownloadId()) {
                    for (Iterator<OfflineDataItem> cityIterator = province.getCityList().iterator(); cityIterator.hasNext();) {
                        OfflineDataItem city = cityIterator.next();
                        if (city.getDownloadId() == it.getDownloadId()) {
                            cityIterator.remove();
                            refresh = true;
                            break;
                        }
                    }
                    // A province whose city list is now empty is removed too, as removeChild does.
                    if (province.getCityList().isEmpty()) {
                        iterator.remove();
                        refresh = true;
                        break;
                    }
                }
            }
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Fills a data row: indent and province marker by province kind, size, status-dependent
     * button, icon and text, then the button tag that decides whether a click acts. Each branch
     * sets every view it touches because rows are recycled between items.
     */
    public void bindView(SyncViewHolder viewHolder, OfflineDataItem item) {

        LinearLayout.LayoutParams layoutParams;
        // Special provinces get a 15dp left margin and no marker; others are indented 36dp and
        // show a marker whose image differs for the province base data item.
        if (item.isSpecialProvince()) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.widget_line_bottom);
            layoutParams = (LinearLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams();
            layoutParams.setMargins(SkinResources.dpToPx(15), 0, SkinResources.dpToPx(20), 0);
            viewHolder.contentLayout.setLayoutParams(layoutParams);
            viewHolder.provinceMarker.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.widget_line_bottom_20120702);
            layoutParams = (LinearLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams();
            layoutParams.setMargins(SkinResources.dpToPx(36), 0, SkinResources.dpToPx(20), 0);
            viewHolder.contentLayout.setLayoutParams(layoutParams);
            viewHolder.provinceMarker.setVisibility(View.VISIBLE);
            if (item.isProvinceBaseItem()) {
                viewHolder.provinceMarker.setImageResource(R.drawable.sync_item_basedata_bg);
            } else {

                viewHolder.provinceMarker.setImageResource(R.drawable.sync_item_data_bg);
            }

        }

        // 设置文件大小
        viewHolder.sizeText.setText(formatSize(item.getSize()));
        // 根据不同状态设置文本和图标
        int status = item.getStatus();
        // Reset before the switch because only some statuses set their own text color, and a
        // recycled row could keep the previous one.
        viewHolder.statusText.setTextColor(0xffacadad);
        viewHolder.downloadButton.setColorFilter(null);

        switch (status) {
            case OfflineDataItem.STATUS_DOWNLOADED:
                viewHolder.downloadButton.clearAnimation();
                viewHolder.sizeText.setText(formatSize(item.getSize()));
                viewHolder.downloadButton.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setVisibility(View.INVISIBLE);
                viewHolder.statusText.setVisibility(View.INVISIBLE);
                viewHolder.downloadButton.clearAnimation();
                viewHolder.downloadButton.setImageResource(R.drawable.offline_sync_sign);
                break;

            case OfflineDataItem.STATUS_SYNC_ERROR:
            case OfflineDataItem.STATUS_SYNC_CANCELED:
            case OfflineDataItem.STATUS_SYNC_PAUSED:

                viewHolder.downloadButton.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setVisibility(View.INVISIBLE);
                viewHolder.statusText.setVisibility(View.INVISIBLE);
                viewHolder.downloadButton.clearAnimation();
                viewHolder.downloadButton.setImageResource(R.drawable.offline_sync_sign);

                break;

            case OfflineDataItem.STATUS_SYNCHRONIZING:

                viewHolder.downloadButton.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setVisibility(View.INVISIBLE);
                viewHolder.statusText.setVisibility(View.INVISIBLE);

                // One full turn about the button's center every 2 seconds, repeating until another
                // status or bind calls clearAnimation.
                RotateAnimation animation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(2000);
                animation.setRepeatMode(RotateAnimation.RESTART);
                animation.setRepeatCount(RotateAnimation.INFINITE);

                viewHolder.downloadButton.setImageResource(R.drawable.offline_sync_sign);

                // Keeps a spin that has already started, so rebinding a row that is already
                // spinning does not restart it from zero.
                if (viewHolder.downloadButton.getAnimation() == null || !viewHolder.downloadButton.getAnimation().hasStarted()) {
                    viewHolder.downloadButton.setAnimation(animation);
                    animation.start();
                }

                TNLogUtil.d("SyncListAdapter", "updateCityView: progress " + item.getSyncProgress());
                break;

            case OfflineDataItem.STATUS_READY_SYNC:

                viewHolder.downloadButton.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setVisibility(View.INVISIBLE);
                viewHolder.statusText.setVisibility(View.INVISIBLE);
                viewHolder.downloadButton.clearAnimation();
                viewHolder.downloadButton.setImageResource(R.drawable.offline_sync_retry);
                break;

            case OfflineDataItem.STATUS_SYNCHRONIZED_DELETING:

                viewHolder.downloadButton.clearAnimation();
                viewHolder.downloadButton.setVisibility(View.INVISIBLE);
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setImageResource(R.drawable.offline_sync_del);
                viewHolder.statusText.setText("删除中");
                viewHolder.statusText.setTextColor(0xffadaeae);
                break;

            case OfflineDataItem.STATUS_SYNCHRONIZED_DELETED:
                viewHolder.downloadButton.clearAnimation();
                viewHolder.downloadButton.setVisibility(View.INVISIBLE);
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setImageResource(R.drawable.offline_sync_del_complete_flag);
                viewHolder.statusText.setText("已删除");
                viewHolder.statusText.setTextColor(0xffff0000);
                break;

            case OfflineDataItem.STATUS_SYNCHRONIZED:

                viewHolder.downloadButton.clearAnimation();
                viewHolder.downloadButton.setVisibility(View.INVISIBLE);
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setImageResource(R.drawable.widget_hook_enabled);
                viewHolder.statusText.setTextColor(0xff1dc4a0);
                viewHolder.statusText.setText("已同步");
                break;

            default:
                // Rows that cannot be synced show no button, icon or status text.
                viewHolder.downloadButton.clearAnimation();
                viewHolder.downloadButton.setVisibility(View.INVISIBLE);
                viewHolder.statusIcon.setVisibility(View.INVISIBLE);
                viewHolder.statusText.setVisibility(View.INVISIBLE);
                break;
        }
        viewHolder.cityName.setText(item.getName());

        // These four statuses are the ones performAction answers with sendDataSets, so only they
        // get a tagged, clickable button here.
        if (status == OfflineDataItem.STATUS_DOWNLOADED || status == OfflineDataItem.STATUS_SYNC_ERROR
                || status == OfflineDataItem.STATUS_SYNC_CANCELED || status == OfflineDataItem.STATUS_SYNC_PAUSED) {
            viewHolder.downloadButton.setTag(item);
            viewHolder.downloadButton.setOnClickListener(downloadClickListener);
        } else {
            // A null tag makes DownloadClickListener return early; a listener set in an earlier
            // bind stays attached but does nothing.
            viewHolder.downloadButton.setTag(null);
        }
    }

    /**
     * Shows a no-network toast as a side effect, so it is called only right before a network
     * action.
     */
    private boolean isNetworkAvailable() {
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast(R.string.no_network_connection_available);
            return false;
        }
        return true;
    }

    /**
     * Maps the clicked item's state to one offline API call. The PRIORITY_ALL row downloads every
     * city of its parent province. Otherwise, not downloaded or has update calls download;
     * downloading, updating or waiting calls pauseDownload; paused calls resumeDownload;
     * downloaded or a failed, canceled or paused sync calls sendDataSets. Only download, resume
     * and download-all check the network first; statuses not listed do nothing.
     */
    final void performAction(OfflineDataItem clickedItem) {
        int id = clickedItem.getDownloadId();
        int status = clickedItem.getStatus();
        if (clickedItem.getSortPriority() == OfflineDataItem.PRIORITY_ALL) {
            if (isNetworkAvailable()) {
                TNOfflineDataManager.getOfflineApi().downloadAllCitys(clickedItem.getParentDownloadId());
            }
        } else {
            switch (status) {
                case OfflineDataItem.STATUS_UNDOWNLOAD:
                    if (isNetworkAvailable()) {
                        TNOfflineDataManager.getOfflineApi().download(id);
                    }
                    break;

                case OfflineDataItem.STATUS_DOWNLOADING:
                    TNOfflineDataManager.getOfflineApi().pauseDownload(id);
                    break;

                case OfflineDataItem.STATUS_DOWNLOADED:
                case OfflineDataItem.STATUS_SYNC_ERROR:
                case OfflineDataItem.STATUS_SYNC_CANCELED:
                case OfflineDataItem.STATUS_SYNC_PAUSED:
                    // Sends the clicked item itself, which is the adapter's copy stored in the
                    // button tag.
                    TNOfflineDataManager.getOfflineApi().sendDataSets(Collections.singletonList(clickedItem));
                    break;

                case OfflineDataItem.STATUS_HAS_UPDATE:
                    if (isNetworkAvailable()) {
                        TNOfflineDataManager.getOfflineApi().download(id);
                    }
                    break;

                case OfflineDataItem.STATUS_UPDATING:
                    TNOfflineDataManager.getOfflineApi().pauseDownload(id);
                    break;

                case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                    TNOfflineDataManager.getOfflineApi().pauseDownload(id);
                    break;

                case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
                case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                    if (isNetworkAvailable()) {
                        TNOfflineDataManager.getOfflineApi().resumeDownload(id);
                    }
                    break;

                case OfflineDataItem.STATUS_UPDATE_WAIT:
                    TNOfflineDataManager.getOfflineApi().pauseDownload(id);
                    break;
                case OfflineDataItem.STATUS_UPDATE_PAUSE:
                case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
                    if (isNetworkAvailable()) {
                        TNOfflineDataManager.getOfflineApi().resumeDownload(id);
                    }
                    break;


                default:
                    break;
            }
        }

    }

    /**
     * Returns {group index, child index}, with -1 for any part not found; a province gives {i,
     * -1}. For a city the search stops at the first group whose id equals the parent id, so a city
     * absent from that group returns {-1, -1}.
     */
    public int[] findPosition(OfflineDataItem item){
        int[] result = {-1, -1};
        if (item.isProvinceLevel()) {

            for (int i = 0; i < dataItems.size(); i++) {

                if (dataItems.get(i).getDownloadId() == item.getDownloadId()) {
                    result[0] = i;
                    return result;
                }
            }
            return result;
        }else{
            for (int i = 0; i < dataItems.size(); i++) {
                if (dataItems.get(i).getDownloadId() == item.getParentDownloadId()) {
                    for (int j = 0; j < dataItems.get(i).getCityList().size(); j++) {
                        if (dataItems.get(i).getCityList().get(j).getDownloadId() == item.getDownloadId()) {
                            result[0] = i;
                            result[1] = j;
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return result;
    }

}
