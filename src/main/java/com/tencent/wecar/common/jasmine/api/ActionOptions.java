/*
 * Carries the settings of one fragment navigation: source and target as instances or classes,
 * animation resource ids, back-stack and back-press behaviour, a delay, arguments and three kinds
 * of extras. Setters return the same object so a caller can build one in a chain. It is
 * Parcelable: writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in that order, so the two must change together. Fragment instances are never written;
 * only classes cross the parcel.
 */
package com.tencent.wecar.common.jasmine.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Map;

public class ActionOptions implements Parcelable {
    /**
     * Parcelable creator used when an instance is rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<ActionOptions> CREATOR = new ActionOptionsCreator();
    private boolean addToBackStack;
    private Bundle arguments;
    private long delay;
    private int enterAnim;
    private ArrayMap<String, String> extras;
    private boolean finishOnBack;
    private ArrayList<Integer> integerExtras;
    private Class<? extends BaseFragment> sourceFragmentClass;
    private ArrayList<String> stringExtras;
    private Class<? extends BaseFragment> targetFragmentClass;
    /**
     * Live fragment instances are not parcelled, so an object restored from a Parcel has both set
     * to null.
     */
    private BaseFragment sourceFragment = null;
    private BaseFragment targetFragment = null;
    private boolean animated = true;
    private int popAnim = 0;
    private int exitAnim = 0;
    private int requestCode = 0;

    /**
     * Defaults: added to the back stack, animated, finish on back, no delay, zero animation ids
     * and request code, and empty arguments and extras.
     */
    public ActionOptions() {
        this.enterAnim = 0;
        this.addToBackStack = true;
        this.sourceFragmentClass = null;
        this.targetFragmentClass = null;
        this.arguments = new Bundle();
        this.extras = new ArrayMap<>();
        this.integerExtras = new ArrayList<>();
        this.stringExtras = new ArrayList<>();
        this.delay = 0L;
        this.animated = true;
        this.finishOnBack = true;
    }

    /**
     * Sets the same defaults first, then overwrites the fields from the Parcel; Parcel values
     * carry no names, so these reads must follow writeToParcel's sequence exactly.
     */
    protected ActionOptions(Parcel parcel) {
        this.enterAnim = 0;
        this.addToBackStack = true;
        this.sourceFragmentClass = null;
        this.targetFragmentClass = null;
        this.arguments = new Bundle();
        this.extras = new ArrayMap<>();
        this.integerExtras = new ArrayList<>();
        this.stringExtras = new ArrayList<>();
        this.delay = 0L;
        this.animated = true;
        this.finishOnBack = true;
        // Each class was written with writeSerializable and reads back as null when neither a
        // class nor an instance was set on the writing side.
        this.sourceFragmentClass = (Class) parcel.readSerializable();
        Class targetClass = (Class) parcel.readSerializable();
        if (targetClass != null) {
            this.targetFragmentClass = targetClass;
        }
        this.requestCode = parcel.readInt();
        this.enterAnim = parcel.readInt();
        this.exitAnim = parcel.readInt();
        this.popAnim = parcel.readInt();
        // Written as int 1 or 0; any value other than 1 reads as false.
        this.addToBackStack = parcel.readInt() == 1;
        this.arguments = parcel.readBundle();
        // Extras arrive as a count followed by that many key and value strings; a repeated key
        // keeps the last value read.
        int extrasCount = parcel.readInt();
        this.extras = new ArrayMap<>(extrasCount);
        for (int i = 0; i < extrasCount; i++) {
            this.extras.put(parcel.readString(), parcel.readString());
        }
        this.integerExtras = new ArrayList<>();
        // Fills the fresh list from the parcel, resolving elements with the Integer class loader.
        parcel.readList(this.integerExtras, Integer.class.getClassLoader());
        this.stringExtras = parcel.createStringArrayList();
        this.delay = parcel.readLong();
        // Both flags travel as single bytes, and any nonzero byte reads as true.
        this.animated = parcel.readByte() != 0;
        this.finishOnBack = parcel.readByte() != 0;
    }

    public ActionOptions copy() {
        ActionOptions options = new ActionOptions().setSourceFragment(this.targetFragment).setTargetFragment(this.sourceFragment).setSourceFragmentClass(this.sourceFragmentClass).setTargetFragmentClass(this.targetFragmentClass).setArguments(this.arguments).setFinishOnBack(true).setAddToBackStack(!this.addToBackStack).setDelay(this.delay).setAnimated(this.animated).setExitAnim(this.requestCode).setPopAnim(this.enterAnim).setRequestCode(this.exitAnim).setEnterAnim(this.popAnim);
        // The two extra lists are cloned, so adding to or removing from the copy's lists leaves
        // this object's lists unchanged.
        options.stringExtras = (ArrayList) this.stringExtras.clone();
        options.integerExtras = (ArrayList) this.integerExtras.clone();
        for (Map.Entry<String, String> entry : this.extras.entrySet()) {
            options.putExtra(entry.getValue(), entry.getKey());
        }
        return options;
    }

    public BaseFragment getSourceFragment() {
        return this.sourceFragment;
    }

    public ActionOptions setSourceFragment(BaseFragment sourceFragment) {
        this.sourceFragment = sourceFragment;
        return this;
    }

    public Class<? extends BaseFragment> getTargetFragmentClass() {
        return this.targetFragmentClass;
    }

    public ActionOptions setTargetFragmentClass(Class<? extends BaseFragment> targetFragmentClass) {
        this.targetFragmentClass = targetFragmentClass;
        return this;
    }

    public BaseFragment getTargetFragment() {
        return this.targetFragment;
    }

    public ActionOptions setTargetFragment(BaseFragment targetFragment) {
        this.targetFragment = targetFragment;
        return this;
    }

    public Bundle getArguments() {
        return this.arguments;
    }

    public ActionOptions setArguments(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    /**
     * Returns the live map, so callers change this object's extras directly; getIntegerExtras and
     * getStringExtras likewise hand out the stored lists.
     */
    public ArrayMap<String, String> getExtras() {
        return this.extras;
    }

    public ActionOptions putExtra(String key, String value) {
        this.extras.put(key, value);
        return this;
    }

    public Class<? extends BaseFragment> getSourceFragmentClass() {
        return this.sourceFragmentClass;
    }

    public ActionOptions setSourceFragmentClass(Class<? extends BaseFragment> sourceFragmentClass) {
        this.sourceFragmentClass = sourceFragmentClass;
        return this;
    }

    public boolean isAnimated() {
        return this.animated;
    }

    public ActionOptions setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public boolean isFinishOnBack() {
        return this.finishOnBack;
    }

    public ActionOptions setFinishOnBack(boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
        return this;
    }

    public long getDelay() {
        return this.delay;
    }

    public ActionOptions setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public int getEnterAnim() {
        return this.enterAnim;
    }

    public ActionOptions setEnterAnim(int enterAnim) {
        this.enterAnim = enterAnim;
        return this;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public ActionOptions setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ArrayList<Integer> getIntegerExtras() {
        return this.integerExtras;
    }

    public ArrayList<String> getStringExtras() {
        return this.stringExtras;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // When only an instance is set its runtime class is written instead, so the receiving side
        // still gets a class for that role.
        Class<? extends BaseFragment> sourceClass = this.sourceFragmentClass;
        if (sourceClass == null && this.sourceFragment != null) {
            sourceClass = this.sourceFragment.getClass();
        }
        parcel.writeSerializable(sourceClass);
        Class<? extends BaseFragment> targetClass = this.targetFragmentClass;
        if (targetClass == null && this.targetFragment != null) {
            targetClass = this.targetFragment.getClass();
        }
        parcel.writeSerializable(targetClass);
        parcel.writeInt(this.requestCode);
        parcel.writeInt(this.enterAnim);
        parcel.writeInt(this.exitAnim);
        parcel.writeInt(this.popAnim);
        parcel.writeInt(this.addToBackStack ? 1 : 0);
        parcel.writeBundle(this.arguments);
        // The count goes first so the reader knows how many key and value pairs follow.
        parcel.writeInt(this.extras.size());
        for (Map.Entry<String, String> entry : this.extras.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
        parcel.writeList(this.integerExtras);
        parcel.writeStringList(this.stringExtras);
        parcel.writeLong(this.delay);
        parcel.writeByte(this.animated ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.finishOnBack ? (byte) 1 : (byte) 0);
    }

    public int getExitAnim() {
        return this.exitAnim;
    }

    public int getPopAnim() {
        return this.popAnim;
    }

    public ActionOptions setPopAnim(int popAnim) {
        this.popAnim = popAnim;
        return this;
    }

    public ActionOptions setExitAnim(int exitAnim) {
        this.exitAnim = exitAnim;
        return this;
    }

    public boolean isAddToBackStack() {
        return this.addToBackStack;
    }

    public ActionOptions setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }
}
