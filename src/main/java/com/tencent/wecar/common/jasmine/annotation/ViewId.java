/*
 * Runtime-visible field annotation that requires an integer id, so the value can be read back
 * through reflection.
 */
package com.tencent.wecar.common.jasmine.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewId {

    int id();
}
