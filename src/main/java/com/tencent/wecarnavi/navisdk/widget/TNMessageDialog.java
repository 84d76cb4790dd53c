/*
 * Builds modal message dialogs with one or two buttons from SDK layouts and styles them through
 * SdkResourcesUtils. A factory method inflates the layout, binds and styles its views, makes the
 * dialog non-cancelable, then passes it to the static create listener. Callers then chain setters
 * for the message and button texts and register a button listener. Both buttons share one
 * DialogClickListener, which reports the click and then dismisses the dialog. The focus and click
 * helpers let callers drive the buttons without touch.
 */
package com.tencent.wecarnavi.navisdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wecarnavi.navisdk.R;
import com.tencent.wecarnavi.navisdk.utils.common.SdkResourcesUtils;

public class TNMessageDialog extends Dialog {

    /**
     * Applies the DialogTransparent style only; views stay unbound here, so the setters and button
     * helpers need a dialog from one of the factory methods.
     */
    public TNMessageDialog(Context context) {
        super(context, R.style.DialogTransparent);

    }

    public static TNMessageDialog createOneBtnDialog(Context context) {
        TNMessageDialog messageDialog = new TNMessageDialog(context);
        View view = SdkResourcesUtils.inflate(R.layout.dialog_one_btn, null, false);
        messageDialog.setContentView(view);
        messageDialog.initViewsForOneBtnDialog(view);
        // Back key and outside touches do nothing, so the dialog closes through a button click,
        // which dismisses it, or an explicit dismiss call.
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        // The static hook runs after the views are bound and styled, so a listener can still
        // adjust the finished dialog before it is returned.
        if (sOnDialogCreateListener != null) {
            sOnDialogCreateListener.onDialogCreated(messageDialog);
        }
        return messageDialog;
    }

    public static TNMessageDialog createSecondBtnDialog(Context context) {
        TNMessageDialog messageDialog = new TNMessageDialog(context);
        View view = SdkResourcesUtils.inflate(R.layout.dialog_second_btn, null, false);
        messageDialog.setContentView(view);
        messageDialog.initViewsForSecondBtnDialog(view);
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        if (sOnDialogCreateListener != null) {
            sOnDialogCreateListener.onDialogCreated(messageDialog);
        }
        return messageDialog;
    }

    /**
     * Binds only the message and first-button views; the second-button fields stay null, so the
     * second-button setters and the focus and click helpers are for two-button dialogs only.
     */
    private void initViewsForOneBtnDialog(View convertView) {

        mMessageLayout = convertView.findViewById(R.id.dialog_message_layout);
        mMessageTv = (TextView) convertView.findViewById(R.id.dialog_message_tv);
        mFirstBtnLayout = convertView.findViewById(R.id.dialog_first_btn_layout);
        mFirstBtnTv = (TextView) convertView.findViewById(R.id.dialog_first_btn_tv);

        SdkResourcesUtils.setBackgroud(mMessageLayout, R.drawable.delete_toast_tv);
        SdkResourcesUtils.setTextColor(mMessageTv, R.color.white);

        SdkResourcesUtils.setBackgroud(mFirstBtnLayout, R.drawable.dialog_bottom_selector);
        SdkResourcesUtils.setTextColor(mFirstBtnTv, R.color.white);

        mFirstBtnLayout.setOnClickListener(mOnClickListener);
        // The first button defaults to the OK string; callers can override it with
        // setFirstBtnText.
        setFirstBtnText(R.string.navi_sdk_ok);
    }

    private void initViewsForSecondBtnDialog(View convertView) {
        mMessageLayout = convertView.findViewById(R.id.dialog_message_layout);
        mMessageTv = (TextView) convertView.findViewById(R.id.dialog_message_tv);
        mFirstBtnLayout = convertView.findViewById(R.id.dialog_first_btn_layout);
        mFirstBtnTv = (TextView) convertView.findViewById(R.id.dialog_first_btn_tv);
        mSecondBtnLayout = convertView.findViewById(R.id.dialog_second_btn_layout);
        mSecondBtnTv = (TextView) convertView.findViewById(R.id.dialog_second_btn_tv);

        SdkResourcesUtils.setBackgroud(mMessageLayout, R.drawable.delete_toast_tv);
        SdkResourcesUtils.setTextColor(mMessageTv, R.color.white);

        SdkResourcesUtils.setBackgroud(mFirstBtnLayout, R.drawable.dialog_bottom_first_btn_selector);
        SdkResourcesUtils.setTextColor(mFirstBtnTv, R.color.white);

        SdkResourcesUtils.setBackgroud(mSecondBtnLayout, R.drawable.dialog_bottom_second_btn_selector);
        SdkResourcesUtils.setTextColor(mSecondBtnTv, R.color.white);

        mFirstBtnLayout.setOnClickListener(mOnClickListener);
        mSecondBtnLayout.setOnClickListener(mOnClickListener);

        // In the two-button layout the first button defaults to Cancel and the second to OK, so by
        // default the first-button callback is the cancel path.
        setFirstBtnText(R.string.navi_sdk_cancel);
        setSecondBtnText(R.string.navi_sdk_ok);
    }

    /**
     * Returns this so calls chain, e.g.
     * createOneBtnDialog(ctx).setMessage(id).setFirstBtnText(text).
     */
    public TNMessageDialog setMessage(String messsage) {
        mMessageTv.setText(messsage);
        return this;
    }

    /**
     * Resolves the id through SdkResourcesUtils rather than through the dialog's context.
     */
    public TNMessageDialog setMessage(int msgId) {
        return setMessage(SdkResourcesUtils.getString(msgId));
    }

    public TNMessageDialog setFirstBtnText(String text) {
        mFirstBtnTv.setText(text);
        return this;
    }

    public TNMessageDialog setFirstBtnText(int btnId) {
        return setFirstBtnText(SdkResourcesUtils.getString(btnId));
    }

    public TNMessageDialog setSecondBtnText(String text) {
        mSecondBtnTv.setText(text);
        return this;
    }

    /**
     * Sets the first button's selected state and clears the second's; it touches the second
     * layout, so it requires a two-button dialog.
     */
    public void focusFirstBtn() {
        mFirstBtnLayout.setSelected(true);
        mSecondBtnLayout.setSelected(false);
    }

    public void focusSeconBtn() {
        mFirstBtnLayout.setSelected(false);
        mSecondBtnLayout.setSelected(true);
    }

    /**
     * Runs the same listener as a tap: the button callback fires if a listener is set, then the
     * dialog is dismissed.
     */
    public void clickFirstBtn() {
        mFirstBtnLayout.callOnClick();
    }

    public void clickSecondBtn() {
        mSecondBtnLayout.callOnClick();
    }

    public TNMessageDialog setSecondBtnText(int btnId) {
        return setSecondBtnText(SdkResourcesUtils.getString(btnId));
    }

    /**
     * Field initializers run during construction, before a factory method's init step attaches
     * this listener to the buttons.
     */
    private View.OnClickListener mOnClickListener = new DialogClickListener(this);
    /**
     * Package-private so DialogClickListener can read it at click time; when it is null, clicks
     * only dismiss the dialog.
     */
    OnButtonClickListener mOnClickBtnListener;

    public void setOnClickBtnListener(OnButtonClickListener listener) {
        mOnClickBtnListener = listener;
    }

    private View mMessageLayout;
    private TextView mMessageTv;
    private View mFirstBtnLayout;
    private TextView mFirstBtnTv;
    private View mSecondBtnLayout;
    private TextView mSecondBtnTv;
    /**
     * Static, so one listener is shared by every dialog created after it is set, across all
     * contexts.
     */
    private static OnDialogCreateListener sOnDialogCreateListener;

    public static void setOnDialogCreateListener(OnDialogCreateListener listener) {
        sOnDialogCreateListener = listener;
    }

}
