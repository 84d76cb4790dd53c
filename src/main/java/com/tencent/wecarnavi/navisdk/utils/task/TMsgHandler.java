/*
 * Base handler that records the message ids a subclass declares and answers whether a given id is
 * among them.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import android.util.SparseIntArray;

/**
 * 只处理已注册消息 id 的 Handler
 */
public abstract class TMsgHandler extends MainThreadHandler {

    // 已注册的消息 id
    private SparseIntArray mRegisterIds;

    public TMsgHandler() {
        // getRegisterMsgIds runs inside this constructor, before the subclass's own fields are
        // initialized, so it must not depend on them.
        register(getRegisterMsgIds());
    }

    public abstract int[] getRegisterMsgIds();

    public boolean hasRegister(int id) {
        boolean result = false;
        // -65535 is the miss value. Each id is stored as its own value, so an id of -65535 also
        // reads as unregistered. A null id list leaves the table null, and every query is then
        // false.
        if (mRegisterIds != null && mRegisterIds.get(id, -65535) != -65535) {
            result = true;
        }
        return result;
    }

    private void register(int[] ids) {
        if (null != ids) {
            int length = ids.length;
            mRegisterIds = new SparseIntArray(length);
            // 加入到注册表
            for (int i = 0; i < ids.length; i++) {
                int id = ids[i];
                // Duplicate ids simply overwrite the same entry.
                mRegisterIds.put(id, id);
            }
        }
    }
}
