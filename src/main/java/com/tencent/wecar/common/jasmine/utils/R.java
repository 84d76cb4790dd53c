package com.tencent.wecar.common.jasmine.utils;

public final class R {
}
