/*
 * Job that, when run, reaches through the given LinkServerProgressListener to its api and calls
 * notifyUpdateAll; owner must be non-null by then.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.common.task.Job;

/**
 * Internal class for {@link LinkServerProgressListener}.
 * 
 */
class UpdateAllCallback extends Job {
    final LinkServerProgressListener             owner;

    UpdateAllCallback(LinkServerProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.api.notifyUpdateAll();
    }
}
