/*
 * Base page class for fragments hosted by the current BaseActivity. It builds and caches its own
 * view, binds and resets annotated fields, and hosts overlays. Navigation calls go to
 * BaseApplication.getCurrentActivity(): showing pages, going back, switching or finishing stacks,
 * and dialogs. Overlay calls go to a per-fragment OverlayManager, which receives each lifecycle
 * callback after the framework's own. onCreateView fills @ViewId fields, then runs onFindViews,
 * onInitSkins and onInitData in that order, and onDestroyView resets @Option fields. The volatile
 * isViewAvailable flag, set in onCreateView and cleared in onDestroyView, gates post and
 * postDelayed both when a task is scheduled and when it runs.
 */
package com.tencent.wecar.common.jasmine.api;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.wecar.common.jasmine.R;
import com.tencent.wecar.common.jasmine.annotation.Option;
import com.tencent.wecar.common.jasmine.annotation.Screen;
import com.tencent.wecar.common.jasmine.annotation.ViewId;
import com.tencent.wecar.common.jasmine.core.FragmentHelper;
import com.tencent.wecar.common.jasmine.core.Overlay;
import com.tencent.wecar.common.jasmine.core.OverlayManager;
import com.tencent.wecar.common.jasmine.log.Logger;
import com.tencent.wecar.common.jasmine.task.TaskHandler;
import com.tencent.wecar.common.jasmine.utils.DefaultValues;
import com.tencent.wecar.common.jasmine.widget.SlidingRelativeLayout;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Objects extends from this class, just like Fragment family
 */
public abstract class BaseFragment extends Fragment implements Navigator {

    public static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * In this mode, many instances from the same class can exists.
     */
    public static final int MODE_STANDARD = 0;

    /**
     * In this mode, one class will keep only one instance.
     */
    public static final int MODE_SINGLE = 1;

    /**
     * Present the default stack name. (BaseFragment.DefaultStack)
     */
    public static final String DEFAULT_STACK = "BaseFragment.DefaultStack";

    /**
     * Save something about this page.
     */
    public static class SavedFragmentState implements Parcelable {
        /**
         * Instances are rebuilt through SavedFragmentStateCreator, which calls the protected
         * Parcel constructor below.
         */
        public static final Parcelable.Creator<SavedFragmentState> CREATOR = new SavedFragmentStateCreator();

        public ActionOptions options;
        public String tag;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor: options
            // first, then tag.
            dest.writeParcelable(options, flags);
            dest.writeString(tag);
        }

        public SavedFragmentState() {
        }

        protected SavedFragmentState(Parcel in) {
            // Uses ActionOptions' class loader to resolve the parcelable. An options value written
            // as null by writeParcelable reads back as null.
            options = in.readParcelable(ActionOptions.class.getClassLoader());
            tag = in.readString();
        }
    }

    /**
     * Set by performUiActive and cleared by performUiDeactive, whether or not a view exists.
     */
    private boolean isUiActive = false;

    //当前page绑定的tag
    private String mFragmentTag = FragmentHelper.defaultName;

    /**
     * Volatile, so a change made in the view callbacks is visible to any thread that calls post or
     * postDelayed. It is true from the start of onCreateView until onDestroyView.
     */
    protected volatile boolean isViewAvailable = false;

    private ActionOptions options;

    /**
     * Cached root view, the sliding wrapper. Once set, every later onCreateView reuses it, so the
     * content is built at most once per fragment instance.
     */
    private View pageContent;

    /**
     * Plain lists: a listener added twice is called twice, and remove drops only one occurrence.
     */
    private ArrayList<OnFragmentDestroyedListener> onFragmentDestroyedListeners = new ArrayList<>();
    private ArrayList<OnFragmentResumedListener> onFragmentResumedListeners = new ArrayList<>();

    /**
     * Created with this fragment as its owner. It is attached to a container in onCreateView and
     * driven by the lifecycle overrides below.
     */
    private OverlayManager overlayManager = new OverlayManager(this);

    public void setActionOptions(ActionOptions options) {
        this.options = options;
    }

    public ActionOptions getOptions() {
        return options;
    }

    /**
     * The launch mode decides identity. For MODE_SINGLE, a class com.example.Home yields
     * "com.example.Home" for every instance. Otherwise, an instance with hashCode 12345 yields
     * "com.example.Home<12345>".
     */
    public String getFragmentId() {
        if (FragmentHelper.getLaunchMode(getClass()) == MODE_SINGLE) {
            return getClass().getName();
        } else {
            return getClass().getName() + "<" + hashCode() + ">";
        }
    }

    public void setFragmentTag(String tag) {
        this.mFragmentTag = tag;
    }

    public final String getFragmentTag() {
        return mFragmentTag;
    }

    /**
     * Hands the task to TaskHandler.postIo. Unlike post, nothing here checks whether the view
     * exists.
     */
    protected static void async(Runnable runnable) {
        TaskHandler.getInstance().postIo(runnable);
    }

    protected static void async(Runnable runnable, long delayMillis) {
        TaskHandler.getInstance().postIoDelayed(runnable, delayMillis);
    }

    public static void uiThread(Runnable runnable) {
        TaskHandler.getInstance().postMain(runnable);
    }

    protected static void uiThread(Runnable runnable, long delayMillis) {
        TaskHandler.getInstance().postMainDelayed(runnable, delayMillis);
    }

    /**
     * Schedules on the main thread only while the view exists, and PostRunnable checks again
     * before running. A task queued just before onDestroyView is therefore dropped.
     */
    public void post(Runnable runnable) {
        if (isViewAvailable) {
            uiThread(new PostRunnable(this, runnable));
        }
    }

    /**
     * Same double check as post, with the delay applied by postMainDelayed. If the view is gone
     * when the delay ends, the task is skipped.
     */
    public void postDelayed(Runnable runnable, long delayInMillis) {
        if (isViewAvailable) {
            uiThread(new DelayedPostRunnable(this, runnable), delayInMillis);
        }
    }

    /**
     * implements the system back action.
     *
     * @return true means consumed.
     */
    public boolean onBackPressed() {
        // A blocking overlay consumes the back press by itself, and the short-circuit then skips
        // goBack. Otherwise the result is the activity's goBack(null).
        return overlayManager.hasBlockingOverlay() || goBack(null);
    }

    /**
     * Finish all fragment in one stack.
     *
     * @param stackName Target stack name
     */
    @Override
    public void finishStack(String stackName) {
        // This method and the navigation methods below act on whichever activity BaseApplication
        // reports as current.
        BaseApplication.getCurrentActivity().finishStack(stackName);
    }

    /**
     * Destroy current stack, and create a new page, then show it.
     *
     * @param stackName     Target stack name
     * @param fragmentClass Page to show in the stack.
     */
    public void switchStack(String stackName, Class<? extends BaseFragment> fragmentClass) {
        switchStack(stackName, fragmentClass, null);
    }

    /**
     * Destroy current stack, and create a new page, then show it.
     *
     * @param stackName     Target stack name
     * @param fragmentClass Page to show in the stack.
     * @param args          Arguments which will be fetched.
     */
    @Override
    public void switchStack(String stackName, Class<? extends BaseFragment> fragmentClass, Bundle args) {
        BaseApplication.getCurrentActivity().switchStack(stackName, fragmentClass, args);
    }

    @Override
    public void showFragment(ActionOptions options) {
        BaseApplication.getCurrentActivity().showFragment(options);
    }

    /**
     * display one fragment. without arguments.
     *
     * @param fragmentClass Target fragment-class.
     */
    public void showFragment(Class<? extends BaseFragment> fragmentClass) {
        showFragment(fragmentClass, null);
    }

    /**
     * display one fragment. with arguments.
     *
     * @param fragmentClass Target fragment-class.
     * @param args          Bundle data for the fragment.
     */
    @Override
    public void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {
        BaseApplication.getCurrentActivity().showFragment(fragmentClass, args);
    }

    @Override
    public void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle args, boolean isDownToUp) {
        BaseApplication.getCurrentActivity().showFragment(fragmentClass, args, isDownToUp);
    }

    @Override
    public void backFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {
        BaseApplication.getCurrentActivity().backFragment(fragmentClass, args);
    }

    @Override
    public Dialog showCustomDialog(DialogOptions dialogOptions) {
        return BaseApplication.getCurrentActivity().showCustomDialog(dialogOptions);
    }

    @Override
    public Overlay addOverlay(OverlayOptions options) {
        // Overlays belong to this fragment's own manager.
        return overlayManager.show(options);
    }

    @Override
    public boolean removeOverlay(Overlay overlay) {
        return overlayManager.dismiss(overlay);
    }

    public void removeAllOverlays() {
        overlayManager.removeAll();
    }

    public Bundle getFragmentArguments() {
        return getArguments();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    public void setFragmentArguments(Bundle args) {
        setArguments(args);
    }

    public boolean goBack() {
        return goBack(null);
    }

    @Override
    public boolean goBack(Bundle args) {
        return BaseApplication.getCurrentActivity().goBack(args);
    }

    protected View onCreateFragmentContent(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * find views with {@link ViewId} annotation.
     */
    private void onFindViewsWithAnnotation(View root) {
        try {
            // Walks from the runtime class up to and including BaseFragment. @ViewId fields at
            // every subclass level are bound, but fields declared in Fragment and above are not.
            Class<?> clazz = getClass();
            do {
                Field[] fields = clazz.getDeclaredFields();
                for (Field field : fields) {
                    Annotation[] annotations = field.getDeclaredAnnotations();
                    for (Annotation annotation : annotations) {
                        if (!annotation.annotationType().equals(ViewId.class)) {
                            continue;
                        }
                        ViewId vid = (ViewId) annotation;
                        field.setAccessible(true);
                        try {
                            /// Bind the view with the annotated id to this field.
                            field.set(BaseFragment.this, root.findViewById(vid.id()));
                        } catch (Exception e) {
                            // A failing field, for example one whose type does not accept the
                            // found view, is reported, and the scan moves on to the next field.
                            e.printStackTrace();
                        }
                        // Stops looking at this field's annotations once it is bound.
                        break;
                    }
                }
                if (clazz.equals(BaseFragment.class)) {
                    break;
                }
                clazz = clazz.getSuperclass();
            } while (clazz != null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Find all views, just a convenient callback.
     *
     * @param root Root View.
     */
    protected void onFindViews(View root) {
    }

    /**
     * Init view properties, just a common convenient callback.
     */
    protected void onInitSkins() {
    }

    /**
     * Init model data, just a convenient callback.
     */
    protected void onInitData() {
    }


    /**
     * Callback on new action launched
     *
     * @param options ActionOptions passed in
     */
    public void onNewAction(ActionOptions options) {
        Logger.debug(TAG, "onNewAction() called with: " + "options = [" + options + "]");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before any content work, so tasks posted from the init callbacks below are accepted.
        isViewAvailable = true;
        // On a later view creation, the cached view is returned and only onInitData runs again;
        // onFindViews and onInitSkins are not repeated.
        if (pageContent == null) {
            View content = null;
            try {
                // A @Screen layout id takes priority over onCreateFragmentContent. Inflation
                // errors are printed and treated as no content.
                Screen screenConfig = getClass().getAnnotation(Screen.class);
                if (screenConfig != null) {
                    content = inflater.inflate(screenConfig.id(), container, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (content == null) {
                content = onCreateFragmentContent(inflater, container, savedInstanceState);
            }
            if (content != null) {
                // The content fills a SlidingRelativeLayout wrapper, and that wrapper becomes the
                // cached root.
                SlidingRelativeLayout wrapper = new SlidingRelativeLayout(container.getContext());
                wrapper.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                pageContent = wrapper;

                // Attaching here means the find and init callbacks below run with the overlay
                // manager already attached to its container.
                attachOverlayManager(pageContent, savedInstanceState);

                // Annotation binding runs before onFindViews, so subclasses find their @ViewId
                // fields already filled.
                onFindViewsWithAnnotation(pageContent);
                onFindViews(pageContent);
                onInitSkins();
                onInitData();
                return pageContent;
            } else {
                // With no content, the framework default is used. pageContent stays null, so the
                // next call tries again.
                return super.onCreateView(inflater, container, savedInstanceState);
            }
        } else {
            onInitData();
            return pageContent;
        }
    }

    private void attachOverlayManager(View pageContent, Bundle args) {
        // The new container gets R.id.overlay_root so a later call can find and replace it.
        FrameLayout overlayContainer = new FrameLayout(pageContent.getContext());
        overlayContainer.setId(R.id.overlay_root);

        // The cast holds because this method is called only with the SlidingRelativeLayout wrapper
        // built in onCreateView.
        ViewGroup pageContainer = (ViewGroup) pageContent;
        // Removes at most one earlier overlay container; the break also avoids the index shift
        // caused by removeViewAt.
        for (int i = 0; i < pageContainer.getChildCount(); i++) {
            View child = pageContainer.getChildAt(i);
            if (child.getId() == R.id.overlay_root) {
                pageContainer.removeViewAt(i);
                break;
            }
        }

        // Added last and at full size, so it is the top child and covers the page content.
        pageContainer.addView(overlayContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The saved-instance bundle reaches the manager here and again through restoreState in
        // onViewStateRestored.
        overlayManager.attach(overlayContainer, args);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle override calls super first and then forwards the event to the overlay
        // manager.
        overlayManager.dispatchStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        overlayManager.dispatchResume();
        // Resumed listeners run after the overlays have been resumed.
        notifyFragmentResumed();

        Logger.debug(TAG, "onResume() called with: " + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        overlayManager.dispatchPause();

        Logger.debug(TAG, "onPause() called with: " + this);
    }


    @Override
    public void onStop() {
        super.onStop();
        overlayManager.dispatchStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Clears the framework Fragment's private mChildFragmentManager field by reflection
            // after detaching. If the field is missing or inaccessible, the exception is printed
            // and detaching still completes.
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        overlayManager.dispatchDestroy();
        // Destroyed listeners run after the overlays are destroyed.
        notifyFragmentDestroyed();

        Logger.debug(TAG, "onDestroy() called with: " + this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared after super, so pending PostRunnable and DelayedPostRunnable tasks skip their
        // work from here on.
        isViewAvailable = false;

        Logger.debug(TAG, "onDestroyView: " + this);
        try {
            /*
             Clear annotation-option fields.
             */
            Class<?> clazz = getClass();
            // Same class walk as the @ViewId binding: from the runtime class up to BaseFragment.
            do {
                Field[] fields = clazz.getDeclaredFields();
                for (Field field : fields) {
                    Annotation[] annotations = field.getDeclaredAnnotations();
                    for (Annotation annotation : annotations) {
                        if (annotation.annotationType().equals(Option.class)) {
                            Option option = (Option) annotation;
                            field.setAccessible(true);
                            // A non-primitive @Option field becomes null. A primitive field takes
                            // its type default when enabled() is true; otherwise it takes the
                            // value parsed from description(), and keeps its current value if
                            // parsing gives null.
                            if (field.getType().isPrimitive()) {
                                if (option.enabled()) {
                                    // Set to type-default-value for primitive-type
                                    field.set(BaseFragment.this, DefaultValues.getDefaultValue(field.getType()));
                                } else {
                                    // Set to value which can get from description string.
                                    Object parsedValue = DefaultValues.parseValue(field.getType(), option.description());
                                    if (parsedValue != null) {
                                        field.set(BaseFragment.this, parsedValue);
                                    }
                                }
                            } else {
                                field.set(BaseFragment.this, null);
                            }
                            // Only the first @Option annotation of a field is applied.
                            break;
                        }
                    }
                }
                if (clazz.equals(BaseFragment.class)) {
                    break;
                }
                clazz = clazz.getSuperclass();
            } while (clazz != null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        overlayManager.dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlayManager.dispatchCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Overlay state is stored in the same bundle as the fragment's own state.
        overlayManager.saveState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        overlayManager.restoreState(savedInstanceState);
    }

    /**
     * The flag is always updated, but onUiActive runs only when a view exists. An activation that
     * happens before onCreateView is not replayed later.
     */
    public void performUiActive() {
        isUiActive = true;
        if (getView() != null) {
            onUiActive();
        }
    }

    public void onUiActive() {
        Logger.debug(TAG, "onUiActive() called with: " + this);
    }

    /**
     * Mirrors performUiActive: onUiDeactive is skipped while there is no view.
     */
    public void performUiDeactive() {
        isUiActive = false;
        if (getView() != null) {
            onUiDeactive();
        }
    }

    public void onUiDeactive() {
        Logger.debug(TAG, "onUiDeactive() called with: " + this);
    }

    /**
     * Returns the root view's context; while the fragment has no view, the application context,
     * or null when it is not attached.
     */
    @Override
    @SuppressLint("Override")
    public Context getContext() {
        // The fallback is the application context, not the activity, so it carries no activity
        // theme.
        Context context = null;
        if (getActivity() != null) {
            context = getActivity().getApplicationContext();
        }
        View view = getView();
        return view != null ? view.getContext() : context;
    }

    /**
     * Static, so a subclass can only hide it with its own static method; a call through
     * BaseFragment always returns MODE_SINGLE.
     */
    public static int getLaunchMode() {
        return MODE_SINGLE;
    }

    /**
     * Static like getLaunchMode; a call through BaseFragment always returns DEFAULT_STACK.
     */
    public static String getStackName() {
        return DEFAULT_STACK;
    }

    private void notifyFragmentDestroyed() {
        // Iterates a clone, so a listener may remove itself or others during the callback without
        // a ConcurrentModificationException.
        ArrayList<OnFragmentDestroyedListener> copy = (ArrayList<OnFragmentDestroyedListener>) onFragmentDestroyedListeners.clone();
        for (OnFragmentDestroyedListener listener : copy) {
            listener.onFragmentDestroyed();
        }
    }

    public void addOnFragmentDestroyedListener(OnFragmentDestroyedListener listener) {
        onFragmentDestroyedListeners.add(listener);
    }

    public void removeOnFragmentDestroyedListener(OnFragmentDestroyedListener listener) {
        onFragmentDestroyedListeners.remove(listener);
    }

    private void notifyFragmentResumed() {
        // Snapshot iteration, as in notifyFragmentDestroyed.
        ArrayList<OnFragmentResumedListener> copy = (ArrayList<OnFragmentResumedListener>) onFragmentResumedListeners.clone();
        for (OnFragmentResumedListener listener : copy) {
            listener.onFragmentResumed();
        }
    }

    public void addOnFragmentResumedListener(OnFragmentResumedListener listener) {
        onFragmentResumedListeners.add(listener);
    }

    public void removeOnFragmentResumedListener(OnFragmentResumedListener listener) {
        onFragmentResumedListeners.remove(listener);
    }
}
