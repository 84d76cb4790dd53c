package com.tencent.wecar.common.jasmine.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Map;

/**
 * Navigation options passed between pages. Fields are read back in the Parcel constructor in
 * exactly the order writeToParcel writes them, so any added field must go into both at the same
 * position.
 */
public class ActionOptions implements Parcelable {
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
     * Fragment instances are never parcelled; writeToParcel writes only their classes.
     */
    private BaseFragment sourceFragment = null;
    private BaseFragment targetFragment = null;
    private boolean animated = true;
    private int popAnim = 0;
    private int exitAnim = 0;
    private int requestCode = 0;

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
     * The defaults set first are overwritten by the reads that follow.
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
        this.sourceFragmentClass = (Class) parcel.readSerializable();
        Class cls = (Class) parcel.readSerializable();
        if (cls != null) {
            this.targetFragmentClass = cls;
        }
        this.requestCode = parcel.readInt();
        this.enterAnim = parcel.readInt();
        this.exitAnim = parcel.readInt();
        this.popAnim = parcel.readInt();
        this.addToBackStack = parcel.readInt() == 1;
        this.arguments = parcel.readBundle();
        int readInt = parcel.readInt();
        // The extras count is written before the pairs, and it also sizes the map.
        this.extras = new ArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.extras.put(parcel.readString(), parcel.readString());
        }
        this.integerExtras = new ArrayList<>();
        // readList fills the fresh list; the Integer class loader is enough for boxed ints.
        parcel.readList(this.integerExtras, Integer.class.getClassLoader());
        this.stringExtras = parcel.createStringArrayList();
        this.delay = parcel.readLong();
        this.animated = parcel.readByte() != 0;
        this.finishOnBack = parcel.readByte() != 0;
    }

    /**
     * Builds new options with the source and target fragments swapped. The string and integer
     * lists are cloned, so the copy's lists can change on their own, but the arguments Bundle is
     * shared by reference.
     */
    public ActionOptions copy() {
        ActionOptions options = new ActionOptions().setSourceFragment(this.targetFragment).setTargetFragment(this.sourceFragment).setSourceFragmentClass(this.sourceFragmentClass).setTargetFragmentClass(this.targetFragmentClass).setArguments(this.arguments).setFinishOnBack(true).setAddToBackStack(!this.addToBackStack).setDelay(this.delay).setAnimated(this.animated).setExitAnim(this.requestCode).setPopAnim(this.enterAnim).setRequestCode(this.exitAnim).setEnterAnim(this.popAnim);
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

    public ActionOptions setSourceFragment(BaseFragment baseFragment) {
        this.sourceFragment = baseFragment;
        return this;
    }

    public Class<? extends BaseFragment> getTargetFragmentClass() {
        return this.targetFragmentClass;
    }

    public ActionOptions setTargetFragmentClass(Class<? extends BaseFragment> cls) {
        this.targetFragmentClass = cls;
        return this;
    }

    public BaseFragment getTargetFragment() {
        return this.targetFragment;
    }

    public ActionOptions setTargetFragment(BaseFragment baseFragment) {
        this.targetFragment = baseFragment;
        return this;
    }

    public Bundle getArguments() {
        return this.arguments;
    }

    /**
     * Stores the given Bundle itself, so later changes by the caller show up here.
     */
    public ActionOptions setArguments(Bundle bundle) {
        this.arguments = bundle;
        return this;
    }

    /**
     * Returns the live map; changes made by the caller alter what writeToParcel sends.
     */
    public ArrayMap<String, String> getExtras() {
        return this.extras;
    }

    public ActionOptions putExtra(String str, String str2) {
        this.extras.put(str, str2);
        return this;
    }

    public Class<? extends BaseFragment> getSourceFragmentClass() {
        return this.sourceFragmentClass;
    }

    public ActionOptions setSourceFragmentClass(Class<? extends BaseFragment> cls) {
        this.sourceFragmentClass = cls;
        return this;
    }

    public boolean isAnimated() {
        return this.animated;
    }

    public ActionOptions setAnimated(boolean z) {
        this.animated = z;
        return this;
    }

    public boolean isFinishOnBack() {
        return this.finishOnBack;
    }

    public ActionOptions setFinishOnBack(boolean z) {
        this.finishOnBack = z;
        return this;
    }

    public long getDelay() {
        return this.delay;
    }

    public ActionOptions setDelay(long j) {
        this.delay = j;
        return this;
    }

    public int getEnterAnim() {
        return this.enterAnim;
    }

    public ActionOptions setEnterAnim(int i) {
        this.enterAnim = i;
        return this;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public ActionOptions setRequestCode(int i) {
        this.requestCode = i;
        return this;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Integer> getIntegerExtras() {
        return this.integerExtras;
    }

    public ArrayList<String> getStringExtras() {
        return this.stringExtras;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Class<? extends BaseFragment> cls = this.sourceFragmentClass;
        if (cls == null && this.sourceFragment != null) {
            cls = this.sourceFragment.getClass();
        }
        parcel.writeSerializable(cls);
        Class<? extends BaseFragment> cls2 = this.targetFragmentClass;
        // The target class may stay null; the Parcel constructor then keeps its default of null.
        if (cls2 == null && this.targetFragment != null) {
            cls2 = this.targetFragment.getClass();
        }
        parcel.writeSerializable(cls2);
        parcel.writeInt(this.requestCode);
        parcel.writeInt(this.enterAnim);
        parcel.writeInt(this.exitAnim);
        parcel.writeInt(this.popAnim);
        // addToBackStack goes out as an int, while animated and finishOnBack go out as bytes; the
        // reader must use the same widths.
        parcel.writeInt(this.addToBackStack ? 1 : 0);
        parcel.writeBundle(this.arguments);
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

    public ActionOptions setPopAnim(int i) {
        this.popAnim = i;
        return this;
    }

    public ActionOptions setExitAnim(int i) {
        this.exitAnim = i;
        return this;
    }

    public boolean isAddToBackStack() {
        return this.addToBackStack;
    }

    public ActionOptions setAddToBackStack(boolean z) {
        this.addToBackStack = z;
        return this;
    }
}
