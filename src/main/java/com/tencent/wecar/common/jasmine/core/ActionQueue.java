/*
 * Pending FragmentAction deque for one PageManager. Each add appends the action and wakes the
 * manager's handler with message 999, so PageHandler drains the queue.
 */
package com.tencent.wecar.common.jasmine.core;

import com.tencent.wecar.common.jasmine.action.FragmentAction;

import java.util.LinkedList;

class ActionQueue extends LinkedList {
    final PageManager pageManager;
    
    ActionQueue(PageManager pagemanager) {
        pageManager = pagemanager;
    }

    @Override
    public boolean add(Object obj)
    {
        return addAction((FragmentAction)obj);
    }

    public boolean addAction(FragmentAction fragmentaction)
    {
        boolean flag = super.add(fragmentaction);
        // wake the handler so the queued action gets processed
        pageManager.handler.removeMessages(999);
        pageManager.handler.sendEmptyMessage(999);
        return flag;
    }
}
