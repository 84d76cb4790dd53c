/*
 * Names the single mipmap resource, ic_launcher, by its Android resource identifier.
 */
package com.tencent.wecar.lighten;

public final class R$mipmap {
    public static final int ic_launcher = 2130903040;
}
