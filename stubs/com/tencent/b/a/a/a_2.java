// Stand-in for the maker's SDK task base (com.tencent.b.a.a.a): a Runnable whose run() calls a().
package com.tencent.b.a.a;

public abstract class a_2 implements Runnable {
    public abstract void a();

    @Override
    public void run() {
        a();
    }
}
