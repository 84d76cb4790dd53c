/*
 * Hosts fragment pages and overlays inside one activity and implements Navigator by handing page
 * requests to a PageManager and overlay requests to an OverlayManager. onCreate creates both
 * managers and routes the launching intent. onPostCreate attaches them to the containers in
 * activity_main and shows the default fragment on a fresh start, and the remaining lifecycle
 * callbacks are forwarded to the overlay manager. A static field exposes the latest created
 * activity as the app-wide navigator, and the framework FragmentManager is blocked so that
 * fragment work goes through PageManager.
 */
package com.tencent.wecar.common.jasmine.api;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.wecar.common.jasmine.R;
import com.tencent.wecar.common.jasmine.core.Overlay;
import com.tencent.wecar.common.jasmine.core.OverlayManager;
import com.tencent.wecar.common.jasmine.core.PageManager;
import com.tencent.wecar.common.jasmine.task.TaskHandler;

public abstract class BaseActivity extends Activity implements Navigator {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Set in onCreate and reset to EmptyNavigator.instance in the current activity's onDestroy.
     */
    private static Navigator current = EmptyNavigator.instance;
    /**
     * Built from super.getFragmentManager(), because this class's own getFragmentManager throws.
     */
    PageManager pageManager;
    OverlayManager overlayManager;

    /**
     * Yields EmptyNavigator.instance rather than null while no activity is current.
     */
    static Navigator getCurrent() {
        return current;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        current = this;
        setContentView(R.layout.activity_main);
        // Managers are created only when still unset, so a value assigned earlier through these
        // package-private fields is kept.
        if (this.pageManager == null) {
            this.pageManager = new PageManager(super.getFragmentManager());
        }
        if (this.overlayManager == null) {
            this.overlayManager = new OverlayManager(this);
        }
        this.overlayManager.dispatchCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            // Without a target_fragment_param bundle the launching intent is ignored entirely, and
            // handleIntent is not called either.
            Bundle targetParams = getTargetParams();
            if (targetParams == null) {
                return;
            }
            String targetName = intent.getStringExtra("target_fragment_name");
            String targetTag = intent.getStringExtra("target_fragment_tag");
            // A missing or empty fragment name sends the intent to the handleIntent hook;
            // otherwise the named class is opened with the intent's tag and params.
            if (TextUtils.isEmpty(targetName)) {
                handleIntent(intent);
            } else {
                this.pageManager.navigateToClassName(targetName, targetTag, targetParams);
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // The managers are attached only here, after onCreate, so navigation requested in onCreate
        // is issued before attach.
        this.pageManager.attach((ViewGroup) findViewById(R.id.fragment_container), bundle);
        this.overlayManager.attach((ViewGroup) findViewById(R.id.overlay_container), bundle);
        // No saved fragment state means a fresh start, so the default fragment from Settings is
        // shown if one is configured; a restore with saved fragments shows nothing here.
        if (bundle == null || bundle.get("android:fragments") == null) {
            if (Settings.getInstance().getDefaultFragmentClass() == null) {
                return;
            }
            showFragment(Settings.getInstance().getDefaultFragmentClass(), null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.overlayManager.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.overlayManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.overlayManager.dispatchPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.overlayManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.overlayManager.dispatchDestroy();
        // A newer activity created before this one is destroyed stays current.
        if (current == this) {
            current = EmptyNavigator.instance;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Both managers write into the same bundle that onPostCreate later hands back to attach.
        this.pageManager.saveState(bundle);
        this.overlayManager.saveState(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // The restore work is handed to TaskHandler.postMain as an InitTask instead of running
        // inside this callback.
        TaskHandler.getInstance().postMain(new InitTask(this, bundle));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.overlayManager.dispatchConfigurationChanged(configuration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Settings may consume the touch first. Otherwise views get touches only while
        // pageManager reports the UI active, and the event counts as unhandled while it is not.
        return Settings.getInstance().dispatchTouch(motionEvent) || (this.pageManager.isUiActive() && super.dispatchTouchEvent(motionEvent));
    }

    /**
     * Hook for intents that name no target fragment; it does nothing unless a subclass overrides
     * it.
     */
    public void handleIntent(Intent intent) {
    }

    private Bundle getTargetParams() {
        Intent intent = getIntent();
        // Reads through getIntent, so it sees an intent replaced by setIntent.
        return intent == null ? null : intent.getBundleExtra("target_fragment_param");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come before getTargetParams, which reads the params through getIntent.
        setIntent(intent);
        if (intent != null) {
            String targetName = intent.getStringExtra("target_fragment_name");
            String targetTag = intent.getStringExtra("target_fragment_tag");
            // With act.back set, a named fragment goes through tryNavigateToClassName instead of
            // navigateToClassName; without a name, both paths end in handleIntent.
            if (intent.getBooleanExtra("act.back", false)) {
                if (!TextUtils.isEmpty(targetName)) {
                    Bundle targetParams = getTargetParams();
                    this.pageManager.tryNavigateToClassName(targetName, targetTag, targetParams);
                    return;
                }
                handleIntent(intent);
            } else if (!TextUtils.isEmpty(targetName)) {
                Bundle targetParams = getTargetParams();
                this.pageManager.navigateToClassName(targetName, targetTag, targetParams);
            } else {
                handleIntent(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A blocking overlay swallows the back press. Otherwise the current fragment may consume
        // it, and the default handling runs only when there is no fragment or it declines.
        if (!this.overlayManager.hasBlockingOverlay()) {
            BaseFragment currentFragment = this.pageManager.getCurrentFragment();
            if (currentFragment == null || !currentFragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void finish() {
        // Releases the page manager before the framework finishes the activity; goBack also ends
        // up here.
        this.pageManager.release();
        super.finish();
    }

    @Override
    public FragmentManager getFragmentManager() {
        // Always throws, so fragment transactions must go through pageManager.
        throw new UnsupportedOperationException();
    }

    @Override
    public void finishStack(String stackName) {
        this.pageManager.popToStack(stackName);
    }

    @Override
    public void switchStack(String stackName, Class<? extends BaseFragment> fragmentClass, Bundle args) {
        this.pageManager.navigateInStack(stackName, fragmentClass, args);
    }

    @Override
    public void showFragment(ActionOptions actionOptions) {
        this.pageManager.enqueueAction(actionOptions);
    }

    @Override
    public void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {
        this.pageManager.navigateTo(fragmentClass, args);
    }

    @Override
    public void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle args, boolean isDownToUp) {
        this.pageManager.navigateTo(fragmentClass, args, isDownToUp);
    }

    @Override
    public void backFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {
        this.pageManager.navigateWithLaunchMode(fragmentClass, args);
    }

    @Override
    public boolean goBack(Bundle args) {
        // Finishes the activity when the page manager cannot handle the back, and returns true in
        // both cases.
        if (!this.pageManager.handleBack(args)) {
            finish();
        }
        return true;
    }

    @Override
    public Dialog showCustomDialog(DialogOptions dialogOptions) {
        Dialog dialog = new Dialog(this);
        // A style of 0 selects the supplied content view; any other value is passed to
        // setContentView(int) as a layout resource id.
        if (dialogOptions.getStyle() == 0) {
            dialog.setContentView(dialogOptions.getContentView());
        } else {
            dialog.setContentView(dialogOptions.getStyle());
        }
        dialog.setCancelable(dialogOptions.isCancelable());
        dialog.setCanceledOnTouchOutside(dialogOptions.isCanceledOnTouchOutside());
        dialog.setOnCancelListener(dialogOptions.getOnCancelListener());
        dialog.setOnDismissListener(dialogOptions.getOnDismissListener());
        dialog.setOnShowListener(dialogOptions.getOnShowListener());
        dialog.show();
        return dialog;
    }

    @Override
    public Overlay addOverlay(OverlayOptions overlayOptions) {
        return this.overlayManager.show(overlayOptions);
    }

    @Override
    public boolean removeOverlay(Overlay overlay) {
        return this.overlayManager.dismiss(overlay);
    }
}
