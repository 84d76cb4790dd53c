package com.tencent.wecar.common.jasmine.api;

/**
 * Callback of BaseApplication Object.
 *
 */
public interface ApplicationListener {

    /**
     * After application created.
     */
    void onApplicationCreated(BaseApplication application);
}
