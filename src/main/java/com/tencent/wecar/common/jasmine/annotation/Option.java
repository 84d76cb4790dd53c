/*
 * Runtime-visible field annotation carrying an on/off flag, which defaults to true, and an
 * optional description that defaults to empty.
 */
package com.tencent.wecar.common.jasmine.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Option {

    boolean enabled() default true;

    String description() default "";

}
