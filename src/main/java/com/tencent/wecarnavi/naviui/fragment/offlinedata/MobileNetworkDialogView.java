/*
 * Confirmation overlay warning that a download will use the mobile network. The target item is set
 * with setItemInfo. On attach, the view binds its buttons and message, sets the warning text and
 * button labels, and hands cancel and confirm to CancelClickListener and ConfirmClickListener.
 * Those listeners read fragment, parentId and item back from this object.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecar.common.jasmine.mvp.SimpleView;
import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

class MobileNetworkDialogView extends SimpleView {

    final OfflineDataFragment fragment;

    MobileNetworkDialogView(OfflineDataFragment fragment) {
        this.fragment = fragment;
    }

    private Button cancelButton;
    private Button confirmButton;
    private RelativeLayout rootLayout;
    private TextView messageText;
    /**
     * Read by ConfirmClickListener: the value "-1" makes confirm resume the download instead of
     * starting a new one.
     */
    String parentId;
    OfflineDataItem item;

    /**
     * Call this before the user can confirm; ConfirmClickListener reads item without a null check.
     */
    public void setItemInfo(String parentId, OfflineDataItem item) {
        this.parentId = parentId;
        this.item = item;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130968602, container, false);
    }

    @Override
    public void attachOverlayRoot(View root, Bundle savedInstanceState) {
        super.attachOverlayRoot(root, savedInstanceState);
        cancelButton = (Button) root.findViewById(R.id.button_cancel);
        confirmButton = (Button) root.findViewById(R.id.button_confirm);
        rootLayout = (RelativeLayout) root.findViewById(R.id.root_layout);
        messageText = (TextView) root.findViewById(R.id.text_message);

        // The text says the download will use mobile data and may incur traffic charges, and asks
        // whether to continue.
        messageText.setText("当前文件下载将使用移动网络，\n下载过程将产生网络流量费用，\n是否确认继续？");
        cancelButton.setText("取消");
        confirmButton.setText("确认");
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        // setOnClickListener makes the view clickable even when given null, so taps on the root
        // layout are consumed with no action instead of passing to views behind it.
        rootLayout.setOnClickListener(null);

    }

}
