package com.tencent.wecar.common.cloudsecurity;

public final class R {
}
