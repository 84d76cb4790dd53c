/*
 * Declares an empty abstract class with no members at all.
 */
package com.tencent.wecarnavi.navisdk.jni;

public abstract class BaseJNI {
}
