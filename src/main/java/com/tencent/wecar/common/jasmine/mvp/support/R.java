package com.tencent.wecar.common.jasmine.mvp.support;

public final class R {
}
