/*
 * Reflection helpers that read the results of a fragment class's static getLaunchMode and
 * getStackName methods, and build fragments through the no-argument constructor. Any reflection
 * failure is turned into a UiException that names the class.
 */
package com.tencent.wecar.common.jasmine.core;

import com.tencent.wecar.common.jasmine.api.BaseFragment;
import com.tencent.wecar.common.jasmine.exceptions.UiException;

import java.lang.reflect.Method;

public class FragmentHelper {
    public static int getLaunchMode(Class<? extends BaseFragment> fragmentClass) {
        try {
            Method method = fragmentClass.getMethod("getLaunchMode");
            // Invoking with a null receiver needs a public static method. An instance method, a
            // wrong return type or a null result all end in the UiException below.
            return (Integer) method.invoke(null);
        } catch (Exception e) {

            throw new UiException(fragmentClass.getName() + " must have a getLaunchMode method!!!");
        }
    }

    public static String getStackName(Class<? extends BaseFragment> fragmentClass) {
        try {
            Method method = fragmentClass.getMethod("getStackName");
            return (String) method.invoke(null);
        } catch (Exception e) {
            throw new UiException(fragmentClass.getName() + " must have a getStackName method!!!");
        }
    }


    public static String getStackNameOf(BaseFragment fragment) {
        return getStackName(fragment.getClass());
    }

    public static String defaultName = "";

    public static BaseFragment newFragmentInstance(Class<? extends BaseFragment> klass) {
        assert null != klass;
        try {
            // Needs an accessible no-argument constructor. A failure is printed and then reported
            // by the UiException after the catch.
            BaseFragment fragment = klass.newInstance();
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new UiException(klass.getName() + " must have a default CONSTRUCTOR!!!");
    }
}
