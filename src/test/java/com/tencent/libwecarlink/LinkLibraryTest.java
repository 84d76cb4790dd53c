/*
 * Drives the link library's phone and car parsers with hand-built requests and records every
 * callback and reply in one shared list, so each test checks both which callbacks ran and their
 * order against one expected string. Replies and Phone append to that list, and the last test
 * checks the id store and the static HTTP link client.
 */
package com.tencent.libwecarlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.libwecarlink.parser.LinkParserFactory;
import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.parser.ResponseParser;
import com.tencent.libwecarlink.parser.car.CarParserFactory;
import com.tencent.libwecarlink.parser.mobile.MobileParserFactory;
import com.tencent.libwecarlink.protocol.HttpLinkRequest;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.protocol.LinkResponse;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.mobile.MobileLinkCallback;
import com.tencent.libwecarlink.utils.Constants;
import com.tencent.wecar.cross.THttpLinkClient;
import com.tencent.wecar.wecarid.WeCarIdManager;
import com.tencent.wecarnavi.car.CarExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The link library's request parsers and helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkLibraryTest {
    /**
     * Shared by the inner recorders; JUnit makes a new test instance per test, so each test starts
     * with an empty list.
     */
    final List<String> calls = new ArrayList<String>();

    /** Records the replies the parsers send. */
    class Replies extends BaseLinkServiceManager {
        @Override
        public void sendResponseData(LinkRequest request, int resultCode, String resultMsg, String body) {
            // Both reply overloads record the same text, so a test does not depend on whether a
            // parser replies with a string or a byte body.
            calls.add("reply " + request.cmd + " " + resultCode);
        }

        @Override
        public void sendResponseData(LinkRequest request, int resultCode, String resultMsg, byte[] body) {
            calls.add("reply " + request.cmd + " " + resultCode);
        }

        /**
         * The remaining members are stubs that record nothing.
         */
        public void addParserFactory(LinkParserFactory factory) { }
        protected String getServiceAction() { return null; }
        protected RequestParser findRequestParser(String cmd) { return null; }
        protected ResponseParser findResponseParser(String cmd) { return null; }
    }

    class Phone implements MobileLinkCallback {
        public int sendHttpRequest(HttpLinkRequest httpRequest) {
            calls.add("http " + httpRequest.getUrl());
            return 0;
        }
        public void onRemoteStopRequested() { calls.add("stop"); }
        public void onResidualStorageReported(long storage) { calls.add("storage " + storage); }
        public void onRequestMessageReceived(LinkRequest request, String message) { calls.add("phone info " + message); }
        public void onTaskFileStatusChanged(String fileType, String flowId) { calls.add("task " + fileType + " " + flowId); }
        public void onCarBindStatusChanged(boolean isBind, String wecarId) { calls.add("bind " + isBind + " " + wecarId); }
        public void onAutoHotspotChanged(boolean open, String mac) { calls.add("hotspot " + open + " " + mac); }
        /**
         * Link status and errors are not recorded, so any such callback leaves the expected list
         * unchanged.
         */
        public void onLinkStatusChanged(Constants.LINK_STATUS status) { }
        public void onLinkError(String errorType, int errorCode, String msg) { }
    }

    private static LinkRequest request(String cmd, String... params) {
        LinkRequest request = new LinkRequest(cmd);
        // Parameters come in key, value pairs; an odd count makes params[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            request.setParamByKey(params[i], params[i + 1]);
        }
        return request;
    }

    @Test
    public void phoneParsersCallTheRightCallbackAndReplyOnce() {
        MobileParserFactory parsers = new MobileParserFactory();
        Replies replies = new Replies();
        Phone phone = new Phone();
        // The expected list shows 0001 reporting the id as a message with no reply, while 0002 and
        // 0003 each call back and then reply once with code 0.
        parsers.getRequestParser("0001").handle(request("0001", "wecar_id", "W1"), phone, replies);
        parsers.getRequestParser("0002").handle(request("0002", "auto_hotspots", "true", "wifi_mac", "aa:bb"), phone, replies);
        parsers.getRequestParser("0003").handle(request("0003", "link_is_bind", "true", "wecar_id", "W1"), phone, replies);
        // 8080 forwards the URL to sendHttpRequest, and the expected list has no reply after it.
        parsers.getRequestParser("8080").handle(request("8080", HttpLinkRequest.KEY_URL, "http://car/x"), phone, replies);
        LinkResponse storage = new LinkResponse(request("1003"), 0);
        storage.body = "4096";
        // A storage response passes its body as the number, 4096 here; a response with result -1
        // and no body reports -1.
        parsers.getResponseParser("1003").parse(storage, phone);
        parsers.getResponseParser("1003").parse(new LinkResponse(request("1003"), -1), phone);
        assertEquals("[phone info W1, hotspot true aa:bb, reply 0002 0, bind true W1, reply 0003 0, "
                + "http http://car/x, storage 4096, storage -1]", calls.toString());
    }

    @Test
    public void carParsersReportShortageAndCancelApart() {
        CarParserFactory parsers = new CarParserFactory();
        Replies replies = new Replies();
        // The callback is built over the app's files directory; only the shortage and cancel
        // callbacks are overridden to record.
        CarExample.Callback car = new CarExample.Callback(RuntimeEnvironment.getApplication().getFilesDir()) {
            @Override
            public void onStorageNotEnough(String fileType) { calls.add("full " + fileType); }
            @Override
            public void onTaskCancelled(String fileType) { calls.add("cancelled " + fileType); }
        };
        parsers.getRequestParser("1004").handle(request("1004", "file_type", "wecarnavi"), car, replies);
        parsers.getRequestParser("1005").handle(request("1005", "file_type", "wecarnavi"), car, replies);
        // Each request calls back first and then replies once with 0.
        assertEquals("[full wecarnavi, reply 1004 0, cancelled wecarnavi, reply 1005 0]", calls.toString());
    }

    @Test
    public void wecarIdAndHttpLinkStateComeFromTheirStores() {
        // A fresh test application is expected to report an empty id.
        assertEquals("", new WeCarIdManager(RuntimeEnvironment.getApplication()).getWeCarId());
        THttpLinkClient.setHttpLinkClient(new THttpLinkClient.IHttpLinkClient() {
            public boolean isLinkConnected() { return true; }
            public void httpGet(String url, THttpLinkClient.IHttpLinkClientCallback callback) { }
        });
        // IsLinkConnected follows whichever client was last installed; after clearing it with null
        // it reports false.
        assertTrue(THttpLinkClient.IsLinkConnected());
        THttpLinkClient.setHttpLinkClient(null);
        assertEquals(false, THttpLinkClient.IsLinkConnected());
    }
}
