/*
 * Answers a phone-info request from the car on the worker thread. It builds a PhoneInfoProvider
 * from the manager's context and sends its phone info back through the link manager with the
 * original request.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.wecarnavi.phone.PhoneInfoProvider;

class ReplyPhoneInfoTask extends AbsTask {
    final LinkEventListener listener;

    final LinkRequest mRequest;

    ReplyPhoneInfoTask(LinkEventListener listener, LinkRequest request) {
        this.listener = listener;
        mRequest = request;
    }

    @Override
    public void doTask() {
        PhoneInfoProvider phoneInfoProvider = new PhoneInfoProvider(listener.manager.context);
        listener.manager.linkManager.replyPhoneInfo(mRequest, phoneInfoProvider.getPhoneInfo());
    }
}
