/*
 * Confirmation overlay for one offline item. The caller sets the item with setItem, then
 * attachOverlayRoot binds delete, which removes that item's download and closes, and cancel, which
 * only closes. The panel keeps its own taps.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.tencent.wecar.common.jasmine.mvp.SimpleView;
import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

class OfflineItemDialogView extends SimpleView {
    /**
     * Package-visible so ItemDeleteClickListener can read it; it stays null until setItem is
     * called.
     */
    OfflineDataItem item;
    private Button cancelButton;
    private Button deleteButton;
    private RelativeLayout rootLayout;

    public void setItem(OfflineDataItem offlineDataItem) {
        this.item = offlineDataItem;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.view_offline_data_item_menu, viewGroup, false);
    }

    @Override
    public void attachOverlayRoot(View view, Bundle bundle) {
        super.attachOverlayRoot(view, bundle);
        this.deleteButton = (Button) view.findViewById(R.id.btn_delete);
        this.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
        this.deleteButton.setOnClickListener(new ItemDeleteClickListener(this));
        this.cancelButton.setOnClickListener(new ItemCancelClickListener(this));
        // A null listener still makes the panel clickable, so taps on its background are
        // swallowed; unlike OfflineAllDataView, the root gets no dismiss listener.
        this.rootLayout.setOnClickListener(null);
    }
}
