/*
 * Drains PageManager's action queue on the handler's thread. Message 999 calls processNextAction
 * repeatedly until it returns false, and every other message is ignored.
 */
package com.tencent.wecar.common.jasmine.core;

import android.os.Handler;
import android.os.Message;

/**
 * handler for PageManager
 */

class PageHandler extends Handler {

    final PageManager pageManager;

    PageHandler(PageManager pagemanager) {
        pageManager = pagemanager;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;

            case 999:
                break;
        }
        do {
            // True means the action was settled without a page switch, so the next one is tried at
            // once.
            if (!pageManager.processNextAction())
                return;
        } while (true);
    }
}
