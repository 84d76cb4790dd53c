/*
 * Overlay prompt shown when the connection switches to mobile data, asking whether to keep
 * downloading. onCreateView inflates a shared prompt layout. attachOverlayRoot then finds its
 * buttons and text and wires cancel and continue to listeners that hold this view and read apiImp
 * and downloadId from it. Continue resumes network-paused items and also starts downloadId unless
 * it is -1; cancel only dismisses.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecar.common.jasmine.mvp.SimpleView;

/**
 * 切换到移动网络时询问是否继续下载的提示框
 */
class NetworkWarningView extends SimpleView {

    /**
     * Download API the continue listener calls to resume and start items.
     */
    final OfflineDataApiImp apiImp;
    /**
     * The item the user asked to download, started on continue; -1 when there is none.
     */
    final int downloadId;
    private Button cancelButton;
    private Button continueButton;
    private RelativeLayout contentLayout;
    private TextView messageText;

    NetworkWarningView(final OfflineDataApiImp apiImp) {
        // The one-argument form passes -1, so continue only resumes paused items.
        this(apiImp, -1);
    }

    NetworkWarningView(final OfflineDataApiImp apiImp, int downloadId) {
        this.apiImp = apiImp;
        this.downloadId = downloadId;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.tn_guide_prompt_dialog, container, false);
    }

    @Override
    public void attachOverlayRoot(View root, Bundle savedInstanceState) {
        super.attachOverlayRoot(root, savedInstanceState);

        cancelButton = (Button) root.findViewById(R.id.guide_prompt_dialog_cancel_btn);
        continueButton = (Button) root.findViewById(R.id.guide_prompt_dialog_start_btn);
        contentLayout = (RelativeLayout) root.findViewById(R.id.guide_prompt_dialog_content_layout);
        messageText = (TextView) root.findViewById(R.id.guide_prompt_dialog_message_txtview);

        // These fixed strings replace the layout's text: the message warns that continuing uses
        // mobile data, and the buttons read cancel and continue.
        messageText.setText("当前网络已经切换到移动网络，\n继续下载将会消耗移动流量，\n您是否需要继续下载");
        cancelButton.setText("取消");
        continueButton.setText("继续");


        cancelButton.setOnClickListener(new NetworkWarningCancelListener(this));
        continueButton.setOnClickListener(new NetworkWarningContinueListener(this));

        // Setting even a null listener makes the content area clickable, so taps on the dialog
        // body are consumed there instead of passing to views beneath.
        contentLayout.setOnClickListener(null);
    }
}
