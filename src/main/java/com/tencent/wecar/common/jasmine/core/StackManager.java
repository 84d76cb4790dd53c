/*
 * Maps stack names to FragmentStack objects, creating each stack on its first lookup, and places
 * each fragment in the stack named by its class's static getStackName. Each method that changes
 * stack contents notifies the PageCallback observers afterwards. saveStacks and restoreStacks copy
 * every stack into and out of PageManager.SavedPageState.
 */
package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wecar.common.jasmine.api.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

/**
 * Manager for multiple back stacks
 */

public class StackManager {
    /**
     * Keyed by stack name; the default stack lives under the fixed name that getDefaultStack
     * passes.
     */
    protected HashMap<String, FragmentStack> stacks = new HashMap<>();
    /**
     * A TreeSet needs PageCallback to be comparable, and it keeps callbacks that compare as equal
     * only once.
     */
    private TreeSet<PageCallback> observers = new TreeSet<>();

    void notifyListeners() {
        // Iterating a clone lets a callback add or remove observers without a
        // ConcurrentModificationException.
        for (PageCallback callback : (TreeSet<PageCallback>) observers.clone()) {
            callback.execute();
        }
    }

    public FragmentStack getDefaultStack() {
        return getStack("BaseFragment.DefaultStack");
    }

    /**
     * Never returns null: an unknown name gets a new empty stack stored under it, and observers
     * are not notified.
     */
    public FragmentStack getStack(String stackName) {
        FragmentStack result = stacks.get(stackName);
        if (null == result) {
            result = new FragmentStack(this, stackName);
            stacks.put(stackName, result);
        }
        return result;
    }

    /**
     * Searches from the highest index down and returns the newest instance of exactly klass (not
     * of a subclass), or null. The lookup may create an empty stack as a side effect.
     */
    public BaseFragment findFragment(Class<? extends BaseFragment> klass) {
        FragmentStack stack = getStack(FragmentHelper.getStackName(klass));
        BaseFragment fragment = null;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass().equals(klass)) {
                fragment = (BaseFragment) stack.get(i);
                break;
            }
        }
        return fragment;
    }

    public void removeFragment(BaseFragment fragment) {
        FragmentStack stack = getStack(FragmentHelper.getStackName(fragment.getClass()));
        stack.remove(fragment);
        notifyListeners();
    }

    public void pushFragment(BaseFragment fragment) {
        FragmentStack stack = getStack(FragmentHelper.getStackNameOf(fragment));
        stack.removeAllBelow(fragment);
        notifyListeners();
    }

    public void moveFragmentToTop(BaseFragment fragment) {
        FragmentStack stack = getStack(FragmentHelper.getStackNameOf(fragment));
        // Only a fragment already in the stack is moved; an absent one is not added, though
        // observers are still notified.
        if (stack.remove(fragment)) {
            stack.pushFragment(fragment);
        }
        notifyListeners();
    }

    public void addFragmentToBottom(BaseFragment fragment) {
        FragmentStack stack = getStack(FragmentHelper.getStackName(fragment.getClass()));
        stack.pushFragment(fragment);
        notifyListeners();
    }

    /**
     * Empties each stack before dropping it from the map, so FragmentStack references held
     * elsewhere also see no fragments.
     */
    public void clearAll() {
        for (Map.Entry<String, FragmentStack> item : stacks.entrySet()) {
            item.getValue().clear();
        }
        stacks.clear();
        notifyListeners();
    }

    /**
     * Appends one saved entry per stack to savedState.stackState, so it expects a fresh
     * SavedPageState; a second call on the same one would list every stack twice.
     */
    public void saveStacks(PageManager.SavedPageState savedState) {
        StackManager.SavedStackManagerState stackManagerState = savedState.stackState;
        for (Map.Entry<String, FragmentStack> item : stacks.entrySet()) {
            FragmentStack.SavedStackState stackState = new FragmentStack.SavedStackState();
            item.getValue().saveState(stackState);
            stackManagerState.stacks.add(stackState);
        }
    }

    /**
     * Each saved stack is rebuilt under its saved name, replacing any stack with that name; stacks
     * missing from the saved state are kept.
     */
    public void restoreStacks(PageManager.SavedPageState savedState) {
        StackManager.SavedStackManagerState stackManager = savedState.stackState;
        if (null != stackManager) {
            for (FragmentStack.SavedStackState state : stackManager.stacks) {
                FragmentStack stack = new FragmentStack(this, state.stackName);
                stack.restoreState(state);
                stacks.put(stack.getStackName(), stack);
            }
            notifyListeners();
        }
    }

    /**
     * One line per stack in HashMap order, with fragments numbered across all stacks. Example:
     * a=[X] and b=[Y, Z] print "[a]#0:X" and "[b]#1:Y#2:Z".
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        boolean group = false;
        int fid = 0;
        for (Map.Entry<String, FragmentStack> entry : stacks.entrySet()) {
            if (group) {
                builder.append("\n");
            } else {
                group = true;
            }

            builder.append("[").append(entry.getKey()).append("]");

            FragmentStack stack = entry.getValue();
            if (stack == null) return "";
            for(Iterator iterator = stack.iterator(); iterator.hasNext();) {
                BaseFragment fragment = (BaseFragment)iterator.next();
                if(null == fragment)continue;
                builder.append("#")
                        .append(fid)
                        .append(":")
                        .append(fragment.getClass().getSimpleName());
                fid++;
            }

        }

        return builder.toString();
    }

    /**
     * Per-stack states, written with writeTypedList and read with createTypedArrayList through
     * FragmentStack.SavedStackState.CREATOR.
     */
    public static class SavedStackManagerState
            implements Parcelable {
        ArrayList<FragmentStack.SavedStackState> stacks;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeTypedList pairs with createTypedArrayList in the Parcel constructor; a null
            // list written here reads back as null.
            parcel.writeTypedList(stacks);
        }

        public SavedStackManagerState() {
            stacks = new ArrayList<>();
        }

        protected SavedStackManagerState(Parcel parcel) {
            stacks = parcel.createTypedArrayList(FragmentStack.SavedStackState.CREATOR);
        }

        /**
         * Android looks up this public static field by name when unparceling a
         * SavedStackManagerState.
         */
        public static final Parcelable.Creator<StackManager.SavedStackManagerState> CREATOR = new StackStateCreator();
    }
}
