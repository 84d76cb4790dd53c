/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.wecarnavi.navisdk.api.common.param;

public class BaseParam {
}
