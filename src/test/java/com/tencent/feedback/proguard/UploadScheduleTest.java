/*
 * Checks that an upload whose time is already past is sent when UploadDelayTask runs, and that the
 * manager then sets a later upload time.
 */
package com.tencent.feedback.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.feedback.common.ThreadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UploadScheduleTest {

    @Test
    public void dueUploadIsSentAndTheNextDayIsScheduled() throws Exception {
        CountDownLatch sent = new CountDownLatch(1);
        byte[] type = new byte[1];
        UploadManager manager = new UploadManager(RuntimeEnvironment.getApplication(), 9, (byte) 3, 2,
                request -> {
                    type[0] = request.type;
                    sent.countDown();
                    return true;
                }, new ThreadManager());
        // A time one second in the past makes the upload due at once.
        manager.setNextUploadTime(System.currentTimeMillis() - 1000);
        new UploadDelayTask(manager).run();
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        // The sent request's type must match the byte given to the constructor.
        assertEquals(3, type[0]);
        long next = manager.getNextUploadTime() - System.currentTimeMillis();
        // The next time must lie in the future and no more than two days ahead.
        assertTrue(next > 0 && next <= TimeUnit.DAYS.toMillis(2));
    }
}
