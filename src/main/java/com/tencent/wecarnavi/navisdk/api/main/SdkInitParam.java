package com.tencent.wecarnavi.navisdk.api.main;

import android.content.Context;

import com.tencent.wecarnavi.navisdk.api.common.param.BaseParam;

/**
 * SDK初始化参数
 *
 * <p>
 * Platform: SDK
 */
public class SdkInitParam extends BaseParam {

    /**
     * host 上下文
     */
    public Context mContext;


    /**
     * 结果回调
     */
    public SdkInitListener mResultListener;


    /**
     * 设置host上下文
     *
     * @param context : host 上下文
     * @return 当前构造器
     * <p>
     * Platform: SDK
     */
    public SdkInitParam context(Context context) {
        // Each setter stores the value as given and returns this, so calls can be chained, as in
        // new SdkInitParam().context(ctx).listener(l).
        this.mContext = context;
        return this;
    }

    /**
     * 设置结果回调
     *
     * @param listener : 回调接口
     * @return 当前构造器
     * <p>
     * Platform: SDK
     */
    public SdkInitParam listener(SdkInitListener listener) {
        this.mResultListener = listener;
        return this;
    }
}
