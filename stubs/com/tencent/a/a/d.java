// Stand-in for the maker's location SDK (com.tencent.a.a): the listener that receives fixes.
package com.tencent.a.a;

public interface d {
    void a(c fix, int error, String reason);

    void a(String provider, int status, String desc);
}
