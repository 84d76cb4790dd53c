/*
 * Overlay offering a remove-all button and an alert checkbox. attachOverlayRoot wires the taps: a
 * tap on the outer root dismisses the overlay, the inner panel keeps its own taps, and the button
 * and checkbox each get their own listener.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.tencent.wecar.common.jasmine.mvp.SimpleView;
import com.tencent.wecarnavi.naviui.R;

class OfflineAllDataView extends SimpleView {
    CheckBox alertCheckBox;
    private RelativeLayout rootLayout;
    private Button removeAllButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.view_offline_data_all_menu, viewGroup, false);
    }

    @Override
    public void attachOverlayRoot(View view, Bundle bundle) {
        super.attachOverlayRoot(view, bundle);
        this.alertCheckBox = (CheckBox) view.findViewById(R.id.check_box_alert);
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
        this.removeAllButton = (Button) view.findViewById(2131689582);
        view.setOnClickListener(new AllViewClickListener(this));
        this.removeAllButton.setOnClickListener(new RemoveAllConfirmClickListener(this));
        // A null listener still makes the panel clickable, so taps inside it stop there and never
        // reach the root's dismiss listener.
        this.rootLayout.setOnClickListener(null);
        // The checkbox shows the inverse of ManagerFragment.isAlert: it is checked when isAlert
        // holds false.
        this.alertCheckBox.setChecked(!((Boolean) ManagerFragment.isAlert.get()).booleanValue());
        this.alertCheckBox.setOnClickListener(new AlertToggleListener(this));
    }
}
