package com.tencent.wecar.wecarid;

public final class R {
}
