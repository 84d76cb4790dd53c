package com.tencent.libwecarlink;

public final class R {
}
