package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wecar.common.jasmine.api.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * stack of BaseFragments
 */
public class FragmentStack extends Stack {

    /**
     * Name used for the default stack; isDefaultStack compares against it.
     */
    static final String DEFAULT_STACK_NAME = "BaseFragment.DefaultStack";

    private StackManager stackManager;
    private String stackName = DEFAULT_STACK_NAME;

    public FragmentStack(StackManager stackManager, String stackName) {
        this.stackManager = stackManager;
        this.stackName = stackName;
    }

    /**
     * Routes the generic Stack.push through pushFragment, so the move-to-top rule always applies.
     * A non-BaseFragment argument throws ClassCastException.
     */
    @Override
    public Object push(Object object) {
        return pushFragment((BaseFragment) object);
    }

    public String getStackName() {
        return stackName;
    }

    public boolean isDefaultStack() {
        return DEFAULT_STACK_NAME.equals(stackName);
    }

    /**
     * push item to top
     *
     * @param frag fragment to push
     * @return the same fragment
     */
    public BaseFragment pushFragment(BaseFragment frag) {
        if (contains(frag)) {
            // 在栈中找到该frag(连续出现)，则将其置顶
            int i;
            // Removes only the topmost equal entry. Lower duplicates stay.
            for (i = size() - 1; i >= 0; i--) {
                if (frag.equals(get(i))) {
                    remove(i);
                    break;
                }
            }

            // 最后将重复的从i-1删除
            int cnt = size();
            // Collapses neighbours that became adjacent once frag was removed. Example: [A, X, A]
            // push X → [A, A] → [A] → [A, X].
            if (i >= 1 && i < cnt
                    && get(i - 1).equals(get(i))) {
                remove(i);
            }

            return (BaseFragment) super.push(frag);

        } else {
            return (BaseFragment) super.push(frag);
        }
    }

    /**
     * remove till the specified fragment type of {@code clz}
     *
     * @param clz a BaseFragment class type
     * @return -1: no clz in the stack<br/>0: already at the top<br/>1: pop element
     */
    public int popToClass(Class<? extends BaseFragment> clz) {
        // Only an exact class match counts; subclasses of clz do not match.
        int ret = -1;
        int idx = indexOfClass(clz);

        if (idx != -1) {
            if (idx == size() - 1) {
                // already at the top, take no action
                ret = 0;

            } else {
                ret = 1;
                // Every entry above the first instance of clz is removed, so that instance becomes
                // the top.
                while (size() - 1 > idx) {
                    remove(size() - 1);
                }
            }
        }

        return ret;
    }

    /**
     * remove all above[excluded] {@code frag}
     *
     * @param frag the top-most frag to be displayed
     * @return 1: elements above the fragment removed<br/>0: already at the top<br/>-1: fragment not in stack
     */
    public int removeAllBelow(BaseFragment frag) {
        int ret = 0;

        int idx = indexOf(frag);

        if (idx == -1) {
            ret = -1;
        } else if (idx == size() - 1) {
            // already at the top: nothing to remove
            ret = 0;
        } else {
            // Runs from the bottom. Nothing is removed until the first entry identical (==) to
            // frag; every entry after it is removed.
            Iterator it = iterator();

            while (it.hasNext()) {

                if (ret != 0) {
                    it.next();
                    it.remove();

                } else if (it.next() == frag) {
                    ret = 1;
                }
            }

            ret = 1;
        }

        return ret;
    }

    /**
     * @param clz a BaseFragment's sub-class
     * @return index of {@code clz} in the stack, -1 if no
     */
    public int indexOfClass(Class<? extends BaseFragment> clz) {
        // Because the top entry is never examined, a class present only at the top yields -1.
        int ret = -1;
        // never check top one
        for (int i = 0; i < size() - 1; i++) {
            if (
                    ((BaseFragment) get(i)).getClass() == clz

                    ) {
                ret = i;
                break;
            }
        }

        return ret;
    }

    /**
     * save fragment stack for replay
     *
     * @param state where to save
     */
    public void saveState(FragmentStack.SavedStackState state) {
        // Fragments are saved bottom to top, so restoreState, pushing in list order, rebuilds the
        // same order.
        state.stackName = stackName;

        BaseFragment.SavedFragmentState fstate;

        for (Object item : this) {
            BaseFragment frag = (BaseFragment) item;
            fstate = new BaseFragment.SavedFragmentState();
            fstate.tag = frag.getFragmentTag();
            fstate.options = frag.getOptions();

            state.fragments.add(fstate);
        }
    }

    /**
     * @param state saved fragment stack sate
     * @see #saveState(FragmentStack.SavedStackState)
     */
    public void restoreState(FragmentStack.SavedStackState state) {

        BaseFragment fragment;
        Class<? extends BaseFragment> fragClz;

        for (BaseFragment.SavedFragmentState fstate : state.fragments) {

            fragClz = fstate.options.getSourceFragmentClass();

            // An instance the StackManager already holds is reused before a new one is created.
            fragment = stackManager.findFragment(fragClz);

            if (fragment == null) {
                fragment = FragmentHelper.newFragmentInstance(fragClz);
            }

            fstate.options.setSourceFragment(fragment);

            // A live target fragment reference is reduced to its class before the options are
            // attached to the fragment.
            if (fstate.options.getTargetFragment() != null) {
                fstate.options.setTargetFragmentClass(fstate.options.getTargetFragment().getClass());
                fstate.options.setTargetFragment(null);
            }

            fragment.setActionOptions(fstate.options);
            fragment.setFragmentTag(fstate.tag);

            // If a reused instance is already in this stack, pushFragment moves it to the top
            // instead of adding a second copy.
            pushFragment(fragment);

        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Equal only when the elements match in order and the stack names match.
        if (!super.equals(o)) return false;

        FragmentStack that = (FragmentStack) o;

        return stackName != null ? stackName.equals(that.stackName) : that.stackName == null;

    }

    @Override
    public int hashCode() {
        // Includes the contents, so the hash changes whenever the stack is pushed or popped.
        int result = super.hashCode();
        result = 31 * result + (stackName != null ? stackName.hashCode() : 0);
        return result;
    }

    public static class SavedStackState implements Parcelable {

        ArrayList<BaseFragment.SavedFragmentState> fragments;
        String stackName;

        public static final Creator<FragmentStack.SavedStackState> CREATOR = new FragmentStateCreator();

        /**
         * Starts with an empty list so saveState can append to it directly.
         */
        public SavedStackState() {
            fragments = new ArrayList<>();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order must match the Parcel constructor: the fragment list first, then the stack name.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(fragments);
            dest.writeString(stackName);
        }

        protected SavedStackState(Parcel in) {
            fragments = in.createTypedArrayList(BaseFragment.SavedFragmentState.CREATOR);
            stackName = in.readString();
        }
    }
}
