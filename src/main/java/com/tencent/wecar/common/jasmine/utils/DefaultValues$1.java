package com.tencent.wecar.common.jasmine.utils;

import java.util.HashMap;

/**
 * The boxed zero value of each primitive type.
 */
class DefaultValues$1 extends HashMap<Class, Object> {
    DefaultValues$1() {
        put(boolean.class, Boolean.FALSE);
        put(byte.class, (byte) 0);
        put(char.class, '\0');
        put(short.class, (short) 0);
        put(int.class, 0);
        put(long.class, 0L);
        put(float.class, 0f);
        put(double.class, 0d);
    }
}
