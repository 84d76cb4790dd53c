/*
 * Single-method callback that receives a MotionEvent and answers with a boolean.
 */
package com.tencent.wecar.common.jasmine.api;

import android.view.MotionEvent;

public interface TouchInterceptor {

    boolean intercept(MotionEvent event);
}
