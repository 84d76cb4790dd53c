/*
 * Expandable list adapter for offline map data. Each group is either a province header with a city
 * list or a single downloadable item, and each child is a city of a header group. Groups and
 * children inflate the same row layout, cached in an ItemViewHolder. bindItemView fills size text,
 * progress and the action button from the item's status and tags the button with the item. A
 * button tap goes through ItemActionListener to onItemAction, which starts, pauses or resumes work
 * through the offline API. It can also defer to the fragment through the network-check and choose
 * callbacks that are set after construction.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecar.common.jasmine.api.BaseFragment;
import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.NetworkUtils;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.naviui.widget.progress.MusicProgressView;

import java.text.DecimalFormat;
import java.util.List;

public class OfflineDataAdapter extends BaseExpandableListAdapter {
    private static final String TAG = OfflineDataAdapter.class.getSimpleName();
    /**
     * Must be set before a download or resume click on mobile data reaches onItemAction, which
     * calls it without a null check.
     */
    private NetworkCheckCallback networkCallback;
    private BaseFragment fragment;
    private List<OfflineDataItem> items;
    /**
     * Optional: onItemAction checks it for null before use, and skips the choose step when it is
     * missing.
     */
    private ChooseCallback chooseCallback;
    /**
     * Always at least one integer digit and exactly one fraction digit, so 0.5 formats as "0.5"
     * and 12 as "12.0".
     */
    private DecimalFormat sizeFormat = new DecimalFormat("##0.0");
    /**
     * A single instance is shared by every row's action button; the clicked row is found from the
     * button's tag, not from the listener.
     */
    private View.OnClickListener clickListener = new ItemActionListener(this);

    /**
     * The list is stored by reference, so the caller's later changes to it show up the next time
     * the list view queries the adapter.
     */
    public OfflineDataAdapter(BaseFragment fragment, List<OfflineDataItem> itemList) {
        this.fragment = fragment;
        this.items = itemList;
    }

    public void setChooseCallback(ChooseCallback chooseCallback) {
        this.chooseCallback = chooseCallback;
    }

    public void setNetworkCallback(NetworkCheckCallback networkCallback) {
        this.networkCallback = networkCallback;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Items without a city list have no children, so a null list counts as zero.
        return items.get(groupPosition).getCityList() != null
                ? items.get(groupPosition).getCityList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child rows read their data straight from the group's city list in getChildView and
        // getChildId, not through this accessor.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return items.get(groupPosition).getDownloadId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only valid for groups with a city list; getChildrenCount returns zero for the others, so
        // no child positions exist there.
        return items.get(groupPosition).getCityList().get(childPosition).getDownloadId();
    }

    @Override
    public boolean hasStableIds() {
        // Download ids serve as the stable ids, so they stay stable only while each id is unique
        // among the shown items.
        return true;
    }

    /**
     * Picks which recycled view pool a child row uses: 3 for all-cities rows, 0 for not
     * downloaded, 1 for downloading, waiting, updating or paused, 2 for downloaded or update
     * available; any other status gives 0.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        OfflineDataItem child = items.get(groupPosition).getCityList().get(childPosition);
        int res = 0;
        // Priority is checked before status, so an all-cities row is type 3 whatever its status.
        if (child.getSortPriority() == OfflineDataItem.PRIORITY_ALL) {
            res = 3;
        } else {
            switch (child.getStatus()) {
                case OfflineDataItem.STATUS_UNDOWNLOAD:
                    res = 0;
                    break;
                case OfflineDataItem.STATUS_DOWNLOADING:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOADED:
                    res = 2;
                    break;
                case OfflineDataItem.STATUS_HAS_UPDATE:
                    res = 2;
                    break;
                case OfflineDataItem.STATUS_UPDATING:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
                case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_UPDATE_WAIT:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_UPDATE_PAUSE:
                case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
                    res = 1;
                    break;
                default:
                    break;
            }
        }
        return res;
    }

    @Override
    public int getChildTypeCount() {
        // getChildType returns values 0 to 3, and each must stay below this count for view
        // recycling to work.
        return 4;
    }

    /**
     * A group with a city list is a province header (type 3) whatever its status; other groups map
     * status as getChildType does, and synchronized items also count as type 2.
     */
    @Override
    public int getGroupType(int groupPosition) {
        OfflineDataItem group = items.get(groupPosition);
        int res = 0;
        if (group.getCityList() != null) {
            res = 3;
        } else {
            switch (group.getStatus()) {
                case OfflineDataItem.STATUS_UNDOWNLOAD:
                    res = 0;
                    break;
                case OfflineDataItem.STATUS_DOWNLOADING:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOADED:
                    res = 2;
                    break;
                case OfflineDataItem.STATUS_HAS_UPDATE:
                    res = 2;
                    break;
                case OfflineDataItem.STATUS_UPDATING:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
                case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_UPDATE_WAIT:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_UPDATE_PAUSE:
                case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
                    res = 1;
                    break;
                case OfflineDataItem.STATUS_SYNCHRONIZED:
                    res = 2;
                    break;
                default:
                    break;
            }
        }
        return res;
    }

    @Override
    public int getGroupTypeCount() {
        return 4;
    }

    /**
     * Header groups show only the name and an arrow whose drawable follows isExpanded; other
     * groups show the content row, bound the same way as a city row.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        OfflineDataItem group = items.get(groupPosition);
        ItemViewHolder holder;
        // Inflate and build the holder only for new views; recycled views carry their holder in
        // the tag.
        if (convertView == null) {
            convertView = SkinResources.inflate(2130968617, parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Type 3 means the group has a city list, so the group renders only as a header.
        if (getGroupType(groupPosition) == 3) {
            holder.expandIcon.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.nameText.setText(group.getName());
            if (isExpanded) {
                holder.arrowIcon.setImageDrawable(SkinResources.getDrawable(2130837607));
            } else {
                holder.arrowIcon.setImageDrawable(SkinResources.getDrawable(2130837625));
            }
        } else {
            holder.headerLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // The view id is reset to the current item's download id on each bind, so a recycled
            // view never keeps the id of the item it showed before.
            convertView.setId(group.getDownloadId());
            bindItemView(holder, group);
        }
        return convertView;
    }

    /**
     * Binds a city row. For an all-cities row the action button stays active only while some city
     * of the province is still undownloaded.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        OfflineDataItem child = items.get(groupPosition).getCityList().get(childPosition);
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = SkinResources.inflate(2130968617, parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        convertView.setId(child.getDownloadId());
        holder.headerLayout.setVisibility(View.GONE);
        holder.contentLayout.setVisibility(View.VISIBLE);
        // bindItemView sets the action button tag and listener from the item's download status;
        // the priority-6 row then overrides them.
        bindItemView(holder, child);
        if (getChildType(groupPosition, childPosition) == 3) {
            if (allCitiesStarted(items.get(groupPosition))) {
                // With every city started, the null tag makes ItemActionListener ignore taps on
                // the all-cities button, even though the listener stays attached.
                holder.actionButton.setTag(null);
            } else {
                // Otherwise the tag is the all-cities row itself, so onItemAction takes its
                // priority branch and downloads every city of the parent.
                holder.actionButton.setTag(child);
                holder.actionButton.setOnClickListener(clickListener);
            }
        }
        return convertView;
    }

    /**
     * Looks up each row view once per inflated layout; the bind code uses these fields without
     * null checks, so every id must exist in the layout.
     */
    private ItemViewHolder createViewHolder(View itemView) {
        ItemViewHolder holder = new ItemViewHolder();
        holder.headerLayout = (LinearLayout) itemView.findViewById(2131689620);
        holder.nameText = (TextView) itemView.findViewById(2131689621);
        holder.arrowIcon = (ImageView) itemView.findViewById(2131689625);
        holder.contentLayout = (LinearLayout) itemView.findViewById(2131689626);
        holder.itemLayout = (RelativeLayout) itemView.findViewById(2131689627);
        holder.titleText = (TextView) itemView.findViewById(2131689628);
        holder.sizeText = (TextView) itemView.findViewById(2131689633);
        holder.progressView = (MusicProgressView) itemView.findViewById(2131689634);
        holder.subtitleText = (TextView) itemView.findViewById(2131689622);
        holder.expandIcon = (ImageView) itemView.findViewById(2131689624);
        holder.statusIcon = (ImageView) itemView.findViewById(2131689623);
        holder.actionText = (TextView) itemView.findViewById(2131689630);
        holder.actionButton = (ImageView) itemView.findViewById(2131689632);
        holder.retryIcon = (ImageView) itemView.findViewById(2131689631);
        holder.provinceIcon = (ImageView) itemView.findViewById(2131689629);
        return holder;
    }

    // True when no city of the province (other than priority-6 entries) is still in status 0.
    private boolean allCitiesStarted(OfflineDataItem provinceItem) {
        // An empty city list returns true, which disables the all-cities button.
        boolean allStarted = true;
        for (OfflineDataItem cityItem : provinceItem.getCityList()) {
            if (cityItem.getSortPriority() == OfflineDataItem.PRIORITY_ALL) {
                continue;
            }
            if (cityItem.getStatus() == OfflineDataItem.STATUS_UNDOWNLOAD) {
                allStarted = false;
                // One undownloaded city is enough to answer false, so the scan stops there.
                break;
            }
        }
        return allStarted;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Turns a byte count into display text with the unit suffixes M, KB or B, using sizeFormat for
     * the number.
     */
    private String formatSize(long bytes) {
        // Applies from 1 MiB upward: 1572864 bytes gives 1.5, shown as "1.5M", while 2097152 gives
        // "2.0M", trimmed to "2M" by the replace.
        if (bytes >= 1048576) {
            return (sizeFormat.format(1.0F * bytes / (1024 * 1024)) + "M")
                    .replace(".0", "");
        }
        // The test is strictly greater than 1024, so 1536 gives "1.5KB" but exactly 1024 falls
        // through to "1024.0B"; KB text keeps its ".0".
        if (bytes > 1024) {
            return sizeFormat.format(1.0F * bytes / 1024) + "KB";
        }
        // Zero gets the fixed text "0B" instead of "0.0B".
        if (bytes == 0) {
            return "0B";
        }
        return sizeFormat.format(1.0F * bytes) + "B";
    }

    /**
     * Fills a content row from the item. It first sets background, indent and province icon by
     * item kind, then sets size text, progress and action button by getDownloadStatus, and ends
     * with the title and the button's tag.
     */
    public void bindItemView(ItemViewHolder holder, OfflineDataItem item) {
        // Margins and icon visibility are set in both branches because a recycled holder may keep
        // the layout of a different kind of item.
        if (item.isSpecialProvince()) {
            holder.contentLayout.setBackgroundResource(2130837647);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            params.setMargins(SkinResources.dpToPx(15), 0, SkinResources.dpToPx(20), 0);
            holder.itemLayout.setLayoutParams(params);
            holder.provinceIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.contentLayout.setBackgroundResource(2130837646);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            p.setMargins(SkinResources.dpToPx(36), 0, SkinResources.dpToPx(20), 0);
            holder.itemLayout.setLayoutParams(p);
            holder.provinceIcon.setVisibility(View.VISIBLE);
            if (item.isProvinceBaseItem()) {
                holder.provinceIcon.setImageResource(2130837620);
            } else {
                holder.provinceIcon.setImageResource(2130837619);
            }
        }
        // Read once so the same value also decides the button tag after the switch.
        final int status = item.getDownloadStatus();
        switch (status) {
            case OfflineDataItem.STATUS_UNDOWNLOAD:
                holder.sizeText.setText(formatSize(item.getSize()));
                holder.progressView.setProgress(0);
                holder.actionButton.setImageResource(2130837615);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.retryIcon.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                break;
            case OfflineDataItem.STATUS_DOWNLOADING:
                holder.onDownloadProgress(item);
                holder.sizeText.setText(formatSize(item.getHasDownloadSize())
                        + "/" + formatSize(item.getSize()));
                holder.actionButton.setImageResource(2130837563);
                // The downloading image is cast to AnimationDrawable, and the animation is started
                // only if it is not already running, so repeated binds during progress callbacks
                // do not start it again.
                AnimationDrawable anim = (AnimationDrawable) holder.actionButton.getDrawable();
                if (!anim.isRunning()) {
                    anim.start();
                }
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.retryIcon.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                holder.progressView.setPaintColor(0xFF1DC4A0);
                // Integer percent: 300 of 1200 bytes gives 300*100/1200 = 25; multiplying by 100L
                // keeps the product in long arithmetic.
                float progress = item.getHasDownloadSize() * 100L / item.getSize();
                // Equal or lower values are set directly and only an increase animates, so a
                // recycled row that showed a higher percent drops at once instead of animating
                // backwards.
                if (progress <= holder.progressView.getProgress()) {
                    holder.progressView.setProgress(progress);
                } else {
                    holder.progressView.animateTo((int) progress);
                }
                break;
            case OfflineDataItem.STATUS_DOWNLOADED:
                holder.sizeText.setText(formatSize(item.getSize()));
                holder.actionButton.setImageResource(2130837626);
                holder.actionButton.setVisibility(View.INVISIBLE);
                holder.retryIcon.setVisibility(View.VISIBLE);
                holder.actionText.setVisibility(View.VISIBLE);
                holder.progressView.setProgress(0);
                break;
            // Statuses 3, 4, 7, 8 and 10 use the update sizes and look as 0, 1, 5 and 6 do.
            case OfflineDataItem.STATUS_HAS_UPDATE:
                holder.sizeText.setText(SkinResources.getString(2131230874)
                        + formatSize(item.getUpdateSize()));
                holder.progressView.setProgress(0);
                holder.actionButton.setImageResource(2130837615);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.retryIcon.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                break;
            case OfflineDataItem.STATUS_UPDATING:
                holder.onUpdateProgress(item);
                holder.sizeText.setText(formatSize(item.getHasUpdateSize())
                        + "/" + formatSize(item.getUpdateSize()));
                holder.actionButton.setImageResource(2130837563);
                ((AnimationDrawable) holder.actionButton.getDrawable()).start();
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.retryIcon.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                holder.progressView.setPaintColor(0xFF1DC4A0);
                // Update progress is set directly, with no animation, unlike the downloading case.
                holder.progressView.setProgress(item.getHasUpdateSize() * 100L / item.getUpdateSize());
                break;
            case OfflineDataItem.STATUS_DOWNLOAD_WAIT:
                holder.sizeText.setText(formatSize(item.getHasDownloadSize())
                        + "/" + formatSize(item.getSize()));
                holder.actionButton.setImageResource(2130837630);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.retryIcon.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                holder.progressView.setPaintColor(0xFF1DC4A0);
                holder.progressView.setProgress(item.getHasDownloadSize() * 100L / item.getSize());
                break;
            case OfflineDataItem.STATUS_DOWNLOAD_PAUSE:
            case OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE:
                holder.onDownloadProgress(item);
                holder.sizeText.setText(formatSize(item.getHasDownloadSize())
                        + "/" + formatSize(item.getSize()));
                holder.actionButton.setImageResource(2130837615);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.retryIcon.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                // Paused states use a different paint color from the active states, and the pause
                // icon stays visible so the row can be resumed.
                holder.progressView.setPaintColor(0xFFB1B2B2);
                holder.progressView.setProgress(item.getHasDownloadSize() * 100L / item.getSize());
                break;
            case OfflineDataItem.STATUS_UPDATE_WAIT:
                holder.onUpdateProgress(item);
                holder.sizeText.setText(formatSize(item.getHasUpdateSize())
                        + "/" + formatSize(item.getUpdateSize()));
                holder.actionButton.setImageResource(2130837630);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.retryIcon.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                break;
            case OfflineDataItem.STATUS_UPDATE_PAUSE:
            case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
                holder.onUpdateProgress(item);
                holder.sizeText.setText(formatSize(item.getHasUpdateSize())
                        + "/" + formatSize(item.getUpdateSize()));
                holder.actionButton.setImageResource(2130837615);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.retryIcon.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.INVISIBLE);
                holder.progressView.setPaintColor(0xFFB1B2B2);
                holder.progressView.setProgress(item.getHasUpdateSize() * 100L / item.getUpdateSize());
                break;
            default:
                break;
        }
        holder.titleText.setText(item.getName());
        if (item.isProvinceLevel()) {}
        // Downloaded rows get a null tag, so ItemActionListener ignores their button; every other
        // status, unknown ones included, tags the item so a tap reaches onItemAction.
        if (status != OfflineDataItem.STATUS_DOWNLOADED) {
            holder.actionButton.setTag(item);
            holder.actionButton.setOnClickListener(clickListener);
        } else {
            holder.actionButton.setTag(null);
        }
    }

    /**
     * Returns true whenever any network is connected, mobile included; with no connection it shows
     * a toast and returns false, so callers need not report that case.
     */
    private boolean isNetworkReady() {
        boolean ready = false;
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast(2131230878);
        } else if (!NetworkUtils.isMobileConnected()) {
            ready = true;
        } else {
            ready = true;
        }
        return ready;
    }

    /**
     * Acts on the item behind a tapped button, chosen by getStatus. All-cities rows download the
     * parent's cities, undownloaded items download now or after a confirmation or choose step, and
     * running or waiting items pause. Paused items resume, and items with an update available
     * start a download.
     */
    final void onItemAction(OfflineDataItem item) {
        int downloadId = item.getDownloadId();
        int status = item.getStatus();
        // Priority is checked before status, so an all-cities row never reaches the status switch.
        if (item.getSortPriority() == OfflineDataItem.PRIORITY_ALL) {
            if (isNetworkReady()) {
                // Uses the row's parent id, so the request covers the whole province rather than
                // the row's own id.
                TNOfflineDataManager.getOfflineApi().downloadAllCitys(item.getParentDownloadId());
            }
        } else {
            switch (status) {
                case OfflineDataItem.STATUS_UNDOWNLOAD:
                    if (isNetworkReady()) {
                        // Adds the size of the first city of each group whose id equals the item's
                        // parent id. A first city of 31457280 bytes gives "30M" to the callbacks;
                        // with no matching group the sum stays 0 and shows as "0B".
                        long itemSize = 0;
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getDownloadId() == item.getParentDownloadId()) {
                                itemSize += items.get(i).getCityList().get(0).getSize();
                            }
                        }
                        // On mobile data the fragment is asked to confirm before anything
                        // downloads; on other networks the download starts here or after the
                        // choose step.
                        if (NetworkUtils.isMobileConnected()) {
                            networkCallback.onNetworkCheckRequested(item, formatSize(itemSize));
                        } else {
                            // Special provinces and province base items download at once, with no
                            // choose step.
                            if (item.isSpecialProvince() || item.isProvinceBaseItem()) {
                                TNOfflineDataManager.getOfflineApi().download(downloadId);
                            } else if (TNOfflineDataManager.getOfflineApi()
                                    .isAlertChooseDialog(item)) {
                                // When the offline API asks for the choose dialog, the download is
                                // left to the choose callback; with no callback set the tap ends
                                // here.
                                if (!item.isSpecialProvince() && !item.isProvinceBaseItem() && chooseCallback != null) {
                                    chooseCallback.onChooseRequested(item, formatSize(itemSize));
                                }
                            } else {
                                TNOfflineDataManager.getOfflineApi().download(downloadId);
                            }
                        }
                    }
                    break;
                case OfflineDataItem.STATUS_DOWNLOADING:
                    TNOfflineDataManager.getOfflineApi().pauseDownload(downloadId);
                    break;
                case OfflineDataItem.STATUS_HAS_UPDATE:
                    if (isNetworkReady()) {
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
                    // With no connection isNetworkReady has already shown the toast, so only a
                    // debug line is logged.
                    if (!isNetworkReady()) {
                        TNLogUtil.d(TAG, "onItemClick: isContinue");
                    } else if (NetworkUtils.isMobileConnected()) {
                        // The size argument is the literal "-1" instead of formatSize output, so
                        // the receiver gets that string for resumes.
                        networkCallback.onNetworkCheckRequested(item, "-1");
                    } else {
                        TNOfflineDataManager.getOfflineApi().resumeDownload(downloadId);
                    }
                    break;
                case OfflineDataItem.STATUS_UPDATE_WAIT:
                    TNOfflineDataManager.getOfflineApi().pauseDownload(downloadId);
                    break;
                case OfflineDataItem.STATUS_UPDATE_PAUSE:
                case OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE:
                    // Resuming an update skips the mobile-data confirmation that resuming a
                    // download goes through.
                    if (isNetworkReady()) {
                        TNOfflineDataManager.getOfflineApi().resumeDownload(downloadId);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
