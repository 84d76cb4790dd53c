/*
 * Runs the car end of a link as a standalone program. main launches the Car test through
 * JUnitCore, which binds CarLinkService in-process and registers Callback for link and file
 * events. It then idles the main looper forever, so callbacks posted by the library's threads keep
 * being delivered. Callback answers requests with the usable space of the SD-card folder, asks the
 * phone for its info once connected, and logs each event with a "[car]" prefix.
 */
package com.tencent.wecarnavi.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tencent.libwecarlink.entity.PhoneInfo;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.protocol.LinkResponse;
import com.tencent.libwecarlink.service.FileTransmitListener;
import com.tencent.libwecarlink.service.car.CarLinkCallback;
import com.tencent.libwecarlink.service.car.CarLinkService;
import com.tencent.libwecarlink.service.car.CarLinkServiceManager;
import com.tencent.libwecarlink.utils.Constants;
import com.tencent.wecar.carlinksdk.JNIWeCarLinkSDK;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The car's part, with the project's car-side library: binds CarLinkService, answers the phone's
 * free-storage request from the folder the files land in, asks the phone for its info and logs what
 * arrives. Runs until stopped.
 */
public class CarExample {

    public static void main(String[] args) {
        // The exit code is 0 when the Car run reports success and 1 otherwise.
        System.exit(new JUnitCore().run(Car.class).wasSuccessful() ? 0 : 1);
    }

    static void log(String text) {
        System.out.println("[car] " + text);
    }

    /**
     * Binds the car link service in this process and starts the car-side library with the callbacks.
     */
    public static CarLinkServiceManager start(Context context, CarLinkCallback callback, FileTransmitListener files) {
        // Registers the new service's binder for an intent carrying the manager's service action.
        // This has to happen before init, so that the manager's bind reaches this in-process
        // service.
        Application app = RuntimeEnvironment.getApplication();
        CarLinkService service = Robolectric.buildService(CarLinkService.class).create().get();
        Intent intent = new Intent(CarLinkServiceManager.getInstance().getServiceAction()).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, CarLinkService.class), service.onBind(intent));
        CarLinkServiceManager manager = CarLinkServiceManager.getInstance();
        manager.init(context);
        manager.setLinkMsgListener(callback);
        manager.setFileSyncMsgListener(files);
        // Runs the main-looper work that init posted, such as the service connection, before the
        // manager is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /**
     * Answers 1003 with the free space of the folder the phone's files land in and logs the rest.
     */
    public static class Callback implements CarLinkCallback, FileTransmitListener {
        /**
         * The folder where received files land. It serves both the storage reply and the size of
         * each received file.
         */
        final File folder;

        public Callback(File folder) {
            this.folder = folder;
        }

        public void onLinkStatusChanged(Constants.LINK_STATUS status) {
            log("link " + status);
            // Only the connected status triggers the phone-info request, which is tagged
            // "car-example".
            if (status == Constants.LINK_STATUS.LINK_STATE_CONNECTTED) {
                CarLinkServiceManager.getInstance().getPhoneInfo("car-example");
            }
        }

        public void onLinkError(String errorType, int errorCode, String msg) {
            log("error " + errorType + " " + errorCode + " " + msg);
        }

        public void onCarLinkReady() {
            log("phone asks to stop the link");
        }

        public void onPhoneInfoReceived(PhoneInfo info) {
            // Logs null when no info object arrived.
            log("phone " + (info == null ? null : info.phoneName + " " + info.phoneOSInfo + " " + info.phoneId));
        }

        public void onRequestReceived(LinkRequest request) {
            log("free storage asked: " + folder.getUsableSpace());
            // Replies with the folder's current usable space in bytes; the space is read again for
            // the reply, so it may differ from the logged value.
            CarLinkServiceManager.getInstance().replyResidualStorage(request, folder.getUsableSpace());
        }

        public void onResponseReceived(LinkResponse response) {
            log("response " + response.cmd + " " + response.resultCode);
        }

        public void onDataReceived(String data) {
            log("files of type " + data + " sent");
        }

        public void onFileTransmitRequested(String fileSessionId, String fileAbsolutePath) {
            log("task " + fileSessionId + " finished " + fileAbsolutePath);
        }

        public void onTaskCancelled(String fileSessionId) {
            log("transfer of " + fileSessionId + " cancelled");
        }

        public void onStorageNotEnough(String fileSessionId) {
            log("not enough storage for " + fileSessionId);
        }

        public void onFileTransmitBegin(String fileSessionId, String flowId) {
            log("receiving " + fileSessionId);
        }

        public void onFileTransmitProgress(String fileSessionId, String flowId, float progress) {
        }

        public void onFileTransmitError(String fileSessionId, String flowId, int errorCode) {
            log("error receiving " + fileSessionId + ": " + errorCode);
        }

        public void onFileTransmitEnd(String fileSessionId, String flowId) {
            // The received file is looked up by its session id inside the folder. File.length
            // gives 0 if that file is not there.
            log("received " + new File(folder, fileSessionId) + " " + new File(folder, fileSessionId).length() + " bytes");
        }

        public void onFileTransmitResumed(String fileSessionId, String flowId, float progress) {
            log("resumed " + fileSessionId + " at " + progress);
        }

        public void onFileTransmitPaused(String fileSessionId, String flowId) {
        }

        public void onFileTransmitStopped(String fileSessionId, String flowId) {
        }

        public void onFileTransmitCancel(String fileSessionId, String flowId) {
            log("dropped " + fileSessionId);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(application = Application.class)
    public static class Car {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Files land in the car library's SD-card path for this application.
            File folder = new File(JNIWeCarLinkSDK.getSDCardPath(app));
            Callback callback = new Callback(folder);
            start(app, callback, callback);
            // The port is read from the wecarlink.port system property, and null is printed if it
            // is not set.
            log("listening on 127.0.0.1:" + System.getProperty("wecarlink.port") + ", files under " + folder);
            while (true) {
                // Each turn runs 100 ms of main-looper work, then sleeps 100 ms of real time so
                // the library's threads can post more.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
        }
    }
}
