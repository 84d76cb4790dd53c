/*
 * Creates one instance per holder lazily with double-checked locking; only the first get call's
 * argument reaches create.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

public abstract class Singleton<T, P> {

    private volatile T mInstance;

    protected abstract T create(P p);

    public final T get(P p) {
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null) {
                    mInstance = create(p);
                }
            }
        }
        return mInstance;
    }

}
