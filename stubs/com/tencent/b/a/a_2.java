// Stand-in for the maker's device-id SDK (com.tencent.b.a): a per-install id kept in
// SharedPreferences.
package com.tencent.b.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private String id;

    public static a_2 a() {
        return INSTANCE;
    }

    public synchronized void a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).commit();
        }
    }

    public synchronized String id() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }
}
