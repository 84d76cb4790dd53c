// Stand-in for the maker's device-id SDK (com.tencent.b.a): b() is the per-install id that
// com.tencent.b.a.a_2 keeps.
package com.tencent.b;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public String b() {
        return com.tencent.b.a.a_2.a().id();
    }
}
