/*
 * Drives page switching inside one container. Navigation calls build ActionOptions and queue
 * FragmentActions; PageHandler drains the queue through processNextAction, and commitFragment
 * replaces the fragment in R.id.fragment_container under a TransitionManager transition. A busy
 * counter blocks the queue while a switch is in flight. The resume and destroy listeners each
 * release one lock, and at zero the pending page becomes current and the queue is woken.
 * StackManager holds the stacks that back handling and launch-mode navigation read, and saveState
 * and restoreState carry the pending options and the stacks through a Bundle. attach must run
 * before the first commit because it supplies the container.
 */
package com.tencent.wecar.common.jasmine.core;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wecar.common.jasmine.R;
import com.tencent.wecar.common.jasmine.action.FragmentAction;
import com.tencent.wecar.common.jasmine.api.ActionOptions;
import com.tencent.wecar.common.jasmine.api.BaseFragment;
import com.tencent.wecar.common.jasmine.log.Logger;
import com.tencent.wecar.common.jasmine.utils.TransitionNameCollector;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Map;

/**
 * Manages pages and their transitions.
 */

public class PageManager {
    private FragmentManager fragmentManager;
    /**
     * Set by attach; commitFragment and applySharedElements use it without a null check.
     */
    private FragmentContainerLayout container;
    /**
     * currentFragment is the page whose switch has finished; pendingFragment is the page being
     * switched to, and it becomes current when the last transition lock is released.
     */
    private BaseFragment currentFragment;
    private BaseFragment pendingFragment;
    /**
     * Cleared when an action leaves a shown page, and set again by LayoutReadyRunnable once the
     * new page has laid out.
     */
    boolean uiActive = true;
    /**
     * Set by release. After that, enqueueAction, handleBack, navigateInStack,
     * navigateWithLaunchMode and commitFragment do nothing.
     */
    private boolean disabled = false;
    private StackManager stackManager = new StackManager();
    /**
     * Bound to the thread that builds this PageManager; its 999 message is what makes PageHandler
     * drain actionQueue.
     */
    Handler handler = new PageHandler(this);
    /**
     * Last action that passed filtering; every new action is first offered to its filter.
     */
    private FragmentAction lastAction;
    /**
     * Number of transition locks held: one waits for the incoming page's resume and one for the
     * outgoing page's destroy. Actions are processed only at zero.
     */
    private int busyCount = 0;
    private int state = 1;
    private ArrayList<Object> backStackLog = new ArrayList<>();
    /**
     * ActionQueue wakes the handler on each add, so queueing an action is enough to start
     * processing.
     */
    private Deque<FragmentAction> actionQueue = new ActionQueue(this);
    private ArrayList<Object> observers = new ArrayList<>();


    public PageManager(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * The cast means any ViewGroup that is not a FragmentContainerLayout throws
     * ClassCastException. Restoring after the assignment lets later commits use the container.
     */
    public void attach(ViewGroup container, Bundle savedInstanceState) {
        this.container = (FragmentContainerLayout) container;

        restoreState(savedInstanceState);
    }

    /**
     * Queued actions are not removed, but commitFragment returns early, so none of them is
     * committed.
     */
    public void release() {
        disabled = true;
        stackManager.clearAll();
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Before the first page exists this is the default stack. After that it is the stack named by
     * the current page class's static getStackName, created empty if unknown.
     */
    public FragmentStack getCurrentStack() {
        BaseFragment fragment = getCurrentFragment();
        return null == fragment ? stackManager.getDefaultStack() :
                stackManager.getStack(FragmentHelper.getStackName(fragment.getClass()));
    }

    /**
     * Requests made while disabled or while locks are held are dropped, not deferred, and the
     * caller is not told.
     */
    public void enqueueAction(ActionOptions options) {
        if (disabled || !isIdle())
            return;
        FragmentAction newAction = new FragmentAction(options);
        actionQueue.add(newAction);
    }

    public void navigateTo(Class<? extends BaseFragment> klass, Bundle args) {
        navigateTo(klass, null, args);
    }

    public void navigateTo(Class<? extends BaseFragment> klass, Bundle args, boolean animated) {
        navigateTo(klass, null, args, animated);
    }

    public void navigateToClassName(String name, String stackName, Bundle args) {
        navigateToClassName(name, stackName, args, true);
    }

    /**
     * An empty name does nothing, and an unknown class name is printed and ignored. The loaded
     * class is cast without any check that it is a BaseFragment.
     */
    public void navigateToClassName(String name, String stackName, Bundle args, boolean animated) {
        if (!TextUtils.isEmpty(name)) {
            try {
                navigateTo((Class) Class.forName(name), stackName, args, animated);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void navigateTo(Class<? extends BaseFragment> klass, String stackName, Bundle args) {
        navigateTo(klass, stackName, args, true);
    }

    /**
     * Only the target page and the source class are set here. processNextAction later resolves or
     * creates the source instance and resets the target to whatever page is shown at that time.
     */
    public void navigateTo(Class<? extends BaseFragment> klass, String stackName, Bundle args, boolean animated) {
        enqueueAction(new ActionOptions()
                .setTargetFragment(getCurrentFragment())
                .setSourceFragmentClass(klass)
                .setArguments(args)
                .setAnimated(animated)
        );
    }


    /**
     * Returns true when the back press is consumed: a busy manager swallows it; otherwise the
     * current stack is popped, and a named stack with nothing left falls back to the default
     * stack. Returns false when disabled or when no stack can go back.
     */
    public boolean handleBack(Bundle args) {
        boolean handled = false;
        if (!disabled) {
            if (!isIdle()) {
                handled = true;
            } else {
                FragmentStack stack = getCurrentStack();
                if (stack.isDefaultStack()) {
                    handled = popFromStack(stack, args);
                } else {
                    handled = popFromStack(stack, args) || popFromStack(stackManager.getDefaultStack(), args);
                }
            }
        }
        return handled;
    }

    /**
     * Pops the top only if it is the page now shown, then queues a switch to the new top. Example:
     * stack [A, B] with B shown pops B and queues A and returns true; stack [B] with B shown
     * becomes empty and returns false, leaving B on screen.
     */
    private boolean popFromStack(FragmentStack stack, Bundle args) {
        if (stack.isEmpty()) return false;
        BaseFragment current = (BaseFragment) stack.peek();
        BaseFragment old = getCurrentFragment();
        if (current.equals(old)) {
            stack.pop();
            stackManager.notifyListeners();
        }
        if (stack.isEmpty()) return false;
        current = (BaseFragment) stack.peek();
        BaseFragment targetFragment = old.getOptions().getTargetFragment();
        // When the leaving page recorded no target instance, the target is looked up by the class
        // in the pending page's options, so pendingFragment must be set here.
        if(null == targetFragment){
            targetFragment = stackManager.findFragment(pendingFragment.getOptions().getTargetFragmentClass());
        }
        // If the new top is the page the leaving one came from, the leaving page's options are
        // copied with the source swapped in, so the back switch reuses them; otherwise a plain
        // action carries the back arguments.
        enqueueAction(current.equals(targetFragment) ?
                old.getOptions().copy().setSourceFragment(current)
                :
                new ActionOptions()
                        .setArguments(args)
                        .setTargetFragment(old)
                        .setSourceFragment(current)
        );
        return true;
    }

    /**
     * navigate to a Fragment, regardless whether it exists or not.
     * We always move the fragment to the top of the stack so that it will be seen by users
     */
    private boolean navigateWithLaunchMode(Class<? extends BaseFragment> klass, String stackName,
                                           Bundle args) {
        boolean handled = false;
        if (!disabled && isIdle()) {
            FragmentStack stack = getCurrentStack();
            // The result is handled in cases: 0 returns false with nothing queued; -1 tries the
            // default stack or asks for a new page; 1 switches to this stack's new top. Any other
            // non-zero value returns true with nothing queued.
            int popResult = stack.popToClass(klass);
            if (popResult != 0) {

                if (popResult == -1) {
                    if (stack.isDefaultStack()) {
                        navigateTo(klass, stackName, args);
                    } else {
                        FragmentStack dstack = stackManager.getDefaultStack();
                        // A named stack that lacks the class tries the default stack next. A fresh
                        // page is requested only when that also returns -1.
                        if(dstack.popToClass(klass) == -1){
                            navigateTo(klass, stackName, args);
                        }else {
                            enqueueAction(new ActionOptions()
                                    .setTargetFragment(getCurrentFragment())
                                    .setSourceFragment((BaseFragment) dstack.peek())
                                    .setArguments(args)
                            );
                        }
                    }
                } else if (popResult == 1) {
                    enqueueAction(new ActionOptions()
                            .setTargetFragment(getCurrentFragment())
                            .setSourceFragment((BaseFragment) stack.peek())
                            .setArguments(args)
                    );
                }
                handled = true;
            }
        }

        return handled;
    }

    /**
     * Public form with no stack name. Returns false when disabled, busy or when popToClass returns
     * 0.
     */
    public boolean navigateWithLaunchMode(Class<? extends BaseFragment> klass, Bundle args) {
        return navigateWithLaunchMode(klass, null, args);
    }

    /**
     * Returns false only when loading the class or navigating throws. A request dropped because
     * the manager is busy still returns true.
     */
    public boolean tryNavigateToClassName(String name, String stackName, Bundle args) {
        boolean result = true;
        try {
            navigateWithLaunchMode((Class<? extends BaseFragment>) Class.forName(name),
                    stackName, args);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * When the current page belongs to the target stack, this navigates to the class on top of the
     * default stack. Otherwise, including whenever the manager is disabled, the target stack is
     * cleared with no page switch. Needs a current page, and in the first case a non-empty default
     * stack.
     */
    public void popToStack(String targetStackName) {
        BaseFragment currentFragment = getCurrentFragment();
        if (!disabled && currentFragment.getStackName().equals(targetStackName)) {
            navigateWithLaunchMode(((BaseFragment) stackManager.getDefaultStack()
                    .peek()).getClass(), null);
        } else {
            stackManager.getStack(targetStackName).clear();
        }
    }

    /**
     * Opening the stack already shown is a no-op unless arguments are given. An empty target stack
     * opens klass; otherwise the class on top of the target stack is requested, and
     * processNextAction may reuse its instance through launch mode 1.
     */
    public void navigateInStack(String stackName, Class<? extends BaseFragment> klass, Bundle args) {
        if (disabled)
            return;

        FragmentStack current = getCurrentStack();
        FragmentStack target = stackManager.getStack(stackName);
        if (target.equals(current) && null == args)
            return;
        if(target.isEmpty()){
            navigateTo(klass, args);
        }else {
            navigateTo(((BaseFragment) target.peek()).getClass(), args);
        }
    }

    private void lockTransitions() {
        busyCount++;
    }

    /**
     * Releases one lock; when none is left the pending fragment becomes current.
     */
    final void unlockTransitions() {
        busyCount--;
        if (busyCount == 0) {
            // Sending 999 resumes any actions queued before the locks were taken, for example a
            // second navigateTo issued while the manager was still idle.
            currentFragment = pendingFragment;
            handler.sendEmptyMessage(999);
        }
    }

    /**
     * Takes one action. Returns true when it is settled without a switch (filtered out, or aimed
     * at the page already shown), so PageHandler moves on. Returns false when the queue is empty,
     * locks are held, or a switch has started and taken its locks.
     */
    final boolean processNextAction() {
        if (actionQueue.isEmpty() || busyCount > 0)
            return false;

        FragmentAction action = actionQueue.pollFirst();
        boolean added = false, shifted = false;


        ActionOptions options = action.getOptions();

        BaseFragment current = getCurrentFragment();
        // Every action is retargeted at the page shown now, replacing whatever the caller set.
        options.setTargetFragment(current);

        BaseFragment source = options.getSourceFragment();

        if (null == source) {
            // launch mode 1 reuses an instance already in the stack
            if (FragmentHelper.getLaunchMode(options.getSourceFragmentClass()) == 1) {
                // findFragment searches only the class's own stack from the top down, so the
                // newest instance is reused. shifted is set even when nothing is found.
                source = stackManager.findFragment(options.getSourceFragmentClass());
                shifted = true;
            }
            // With no reusable instance a new one is built; added then wins over shifted in the
            // branches below.
            if (null == source) {
                source = FragmentHelper.newFragmentInstance(options.getSourceFragmentClass());
                added = true;
            }
        }
        options.setSourceFragment(source);

        // filter the actions; returning true lets the handler go on with the next one
        if (null != lastAction && lastAction.filter(action)) {
            return true;
        }

        // Only actions that pass the filter become the reference for filtering the next one.
        lastAction = action;

        // if source==current, just call onNewAction on that fragment
        if (source.equals(current)) {
            source.onNewAction(options);
            return true;
        } else {
            // add new fragment to stack manager
            if (added) {
                // A new page enters its stack only when the action is animated; a non-animated new
                // page is shown but not recorded in any stack.
                if (options.isAnimated()) {
                    stackManager.addFragmentToBottom(source);
                }
                // Options are stored only on newly created pages; reused pages keep the options
                // they already had.
                source.setActionOptions(options);
            } else if (shifted) {
                // move existing fragment to top, either by pushing a copy to the top, or just move the existing fragment.
                if (options.isFinishOnBack()) {
                    stackManager.pushFragment(source);
                } else {
                    stackManager.moveFragmentToTop(source);
                }
            }
            // Android's Fragment.setArguments can throw IllegalStateException for a fragment that
            // is already active. The error is printed and the switch goes ahead with the previous
            // arguments.
            try {
                source.setArguments(options.getArguments());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Until the locks below are released, pendingFragment is the page on its way in and
        // currentFragment is still the old one.
        pendingFragment = source;

        if (null != current) {
            // disable all ui events from previous fragment, setting ui inactive.
            uiActive = false;
            current.performUiDeactive();
        }

        // lock the page of the new fragment
        lockTransitions();
        // Its resume releases this lock and starts the ui-active chain through the layout
        // listener.
        source.addOnFragmentResumedListener(new FragmentResumeListener(this, source));

        // if there is a current fragment, we need to
        // wait its onDestroy() to finish before current==source
        if (null != current) {
            // lock the page of the old fragment
            lockTransitions();
            current.addOnFragmentDestroyedListener(new FragmentDestroyListener(this, current));
        }

        if (null != current) {
            // A shown page delays the commit by options.getDelay() milliseconds on the handler;
            // the very first page is committed at once. The locks are taken before this, so no
            // other action runs during the delay.
            handler.postDelayed(new DelayedActionRunnable(this, options), options.getDelay());
        } else {
            commitFragment(options);
        }


        // False stops PageHandler's loop; unlockTransitions wakes the queue again once both pages
        // have settled.
        return false;
    }

    /**
     * Replaces the page in R.id.fragment_container inside a delayed AutoTransition that targets a
     * dummy view plus the shared elements. commitAllowingStateLoss lets the commit run even after
     * state was saved, where Android may drop it on restore.
     */
    void commitFragment(ActionOptions options) {

        if (disabled) {
            return;
        }

        assert null != options.getSourceFragment();

        container.setEnableDisappearingViewTrick(options.isAddToBackStack());

        // add an invisible dummy view as a target of the transition
        Transition transition = new AutoTransition();

        transition.addTarget(new View(container.getContext()));

        // Targets must be set before beginDelayedTransition, which captures the current view
        // values as the start of the transition.
        applySharedElements(options, transition);

        TransitionManager.beginDelayedTransition(container, transition);

        FragmentTransaction ftr = fragmentManager.beginTransaction();

        ftr.setCustomAnimations(
                options.getRequestCode(),
                options.getEnterAnim(),
                options.getExitAnim(),
                options.getPopAnim());

        ftr.replace(R.id.fragment_container, options.getSourceFragment());

        ftr.commitAllowingStateLoss();

        Log.e("PageManager", dumpState());
    }

    /**
     * copy shared elements from ActionOptions, and add them as targets of the transition
     */
    private void applySharedElements(ActionOptions options, Transition transition) {
        ArrayMap<String, View> collectMap = new ArrayMap<>();

        // collectMap is filled from the container's view tree by TransitionNameCollector, keyed by
        // name.
        TransitionNameCollector.collectTransitionViews(container, collectMap);

        ArrayList<String> matchedNames = new ArrayList<>();
        // Each extras entry pairs two names: the key selects a collected view, and the value is
        // added as a transition-name target.
        for (Map.Entry<String, String> item : options.getExtras().entrySet()) {
            matchedNames.add(item.getKey());
            transition.addTarget(item.getValue());
        }

        // retainAll keeps only collected views whose names are extras keys. Example: collected {a,
        // b, c} with extras {a to x} leaves only a's view as a target.
        collectMap.retainAll(matchedNames);

        for (Map.Entry<String, View> item : collectMap.entrySet()) {
            transition.addTarget(item.getValue());
        }

        // String extras add targets by transition name, and integer extras add targets by view id.
        for (String item : options.getStringExtras()) {
            transition.addTarget(item);
        }
        for (Integer item : options.getIntegerExtras()) {
            transition.addTarget(item.intValue());
        }

        transition.setNameOverrides(options.getExtras());
    }

    /**
     * Getter of uiActive
     */
    public boolean isUiActive() {
        return uiActive;
    }

    /**
     * Idle means no transition locks are held; enqueueAction, handleBack and
     * navigateWithLaunchMode act only in this state.
     */
    public boolean isIdle() {
        return 0 == busyCount;
    }

    /**
     * Save state for PageManager
     */
    public void saveState(Bundle outState) {
        // Saves only when a pending page exists: its options plus every stack go into the bundle
        // under the fixed key that restoreState reads. A pending page that differs from the
        // current one means a switch was in flight; this is logged, and the pending page's options
        // are still the ones saved.
        PageManager.SavedPageState savedState = new PageManager.SavedPageState();

        if (pendingFragment != currentFragment) {
            Logger.error("PageManager", "pending >>>>>>>>>>>>>>>>>>>>>");
        }

        if (null != pendingFragment) {
            savedState.options = pendingFragment.getOptions();
            stackManager.saveStacks(savedState);
            outState.putParcelable("[println.net]:PageManager", savedState);
        }

        Logger.error("PageManager", "save:" + dumpState());
    }

    /**
     * Restore state for PageManager
     */
    public void restoreState(Bundle savedInstanceState) {
        // Rebuilds the stacks and makes the fragment Android restored in R.id.fragment_container
        // both current and pending, carrying the saved options. When saved state exists, that
        // container must hold a BaseFragment.
        if (null != savedInstanceState) {
            Parcelable state = savedInstanceState.getParcelable("[println.net]:PageManager");
            if (null != state) {
                PageManager.SavedPageState savedState = (PageManager.SavedPageState) state;
                stackManager.restoreStacks(savedState);
                currentFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.fragment_container);
                // A restored stack may hold an entry of the same class. It is removed and its tag
                // moved to the live fragment, which is pushed back onto its stack when the options
                // are animated.
                BaseFragment old = stackManager.findFragment(savedState.options.getSourceFragmentClass());
                currentFragment.setActionOptions(savedState.options);
                if (null != old) {
                    stackManager.removeFragment(old);
                    currentFragment.setFragmentTag(old.getFragmentTag());
                }
                if (savedState.options.isAnimated()) {
                    stackManager.addFragmentToBottom(currentFragment);
                }
                // The saved target instance is replaced by its class, the form popFromStack looks
                // up when getTargetFragment is null.
                if (null != savedState.options.getTargetFragment()) {
                    savedState.options.setTargetFragmentClass(savedState.options.getTargetFragment().getClass());
                    savedState.options.setTargetFragment(null);
                }
                pendingFragment = currentFragment;
                // Removing the key means a second restoreState on this bundle finds nothing and
                // only logs.
                savedInstanceState.remove("[println.net]:PageManager");
            }
        }
        Logger.error("PageManager", "restore:" + dumpState());

    }

    /**
     * Debug text logged after commits, saves and restores: the state field, the current and
     * pending pages, then StackManager's one line per stack.
     */
    public String dumpState() {
        StringBuilder builder = new StringBuilder();
        builder.append("[state]").append(state);
        builder.append("[CurrentFragment] ").append(getCurrentFragment())
                .append("\n");
        builder.append("[PendingFragment] ").append(pendingFragment)
                .append("\n");
        builder.append(stackManager);
        return builder.toString();
    }

    /**
     * save state object for pageManager
     */
    public static class SavedPageState
        implements Parcelable
    {
        /**
         * Android looks up this public static field by name when unparceling a SavedPageState.
         */
        public static final Parcelable.Creator<PageManager.SavedPageState> CREATOR = new PageStateCreator();

        ActionOptions options;
        StackManager.SavedStackManagerState stackState;

        public SavedPageState()
        {
            // Starts with an empty stack list for StackManager.saveStacks to fill.
            stackState = new StackManager.SavedStackManagerState();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            // Order matters: the Parcel constructor reads options and then stackState, so both
            // sides must stay in step.
            parcel.writeParcelable(options, i);
            parcel.writeParcelable(stackState, i);
        }

        protected SavedPageState(Parcel parcel)
        {
            options = (ActionOptions)parcel.readParcelable(ActionOptions.class.getClassLoader());
            stackState = (StackManager.SavedStackManagerState)parcel.readParcelable(StackManager.SavedStackManagerState.class.getClassLoader());
        }
    }
}
