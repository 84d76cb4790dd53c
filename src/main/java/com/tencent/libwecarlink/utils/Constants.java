/*
 * Declares an enum of four link state constants and holds no logic of its own.
 */
package com.tencent.libwecarlink.utils;

public class Constants {

    public static enum LINK_STATUS {
        LINK_STATE_CONNECTTING,
        LINK_STATE_CONNECTTED,
        LINK_STATE_DISCONNECTTED,
        LINK_STATE_TIMEOUT,
    }
}
