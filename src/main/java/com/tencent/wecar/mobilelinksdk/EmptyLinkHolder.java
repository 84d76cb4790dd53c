/*
 * Empty class with only a package-private no-argument constructor.
 */
package com.tencent.wecar.mobilelinksdk;

class EmptyLinkHolder {
    EmptyLinkHolder() {
    }
}
