/*
 * Declares an empty interface with no methods or constants.
 */
package com.tencent.wecarnavi.navisdk.jni;

public interface BaseJNIKey {
}
