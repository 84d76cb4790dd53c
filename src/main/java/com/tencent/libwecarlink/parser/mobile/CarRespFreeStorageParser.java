/*
 * Converts a response into a storage size for a MobileLinkCallback: on success the body is parsed
 * as a long, and -1 marks a failed response.
 */
package com.tencent.libwecarlink.parser.mobile;

import com.tencent.libwecarlink.parser.ResponseParser;
import com.tencent.libwecarlink.protocol.LinkResponse;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.mobile.MobileLinkCallback;

public class CarRespFreeStorageParser implements ResponseParser {
    public static final String TAG = CarRespFreeStorageParser.class.getSimpleName();

    @Override
    public void parse(LinkResponse response, LinkCallback callback) {
        long size = 0;
        // For example, resultCode 0 with body "2048" gives 2048, while resultCode 40004 gives -1
        // without the body being read; a non-numeric body with code 0 makes Long.parseLong throw
        // NumberFormatException.
        if (response.resultCode == 0) {
            size = Long.parseLong(response.body);
        } else {
            size = -1;
        }
        if (callback instanceof MobileLinkCallback) {
            ((MobileLinkCallback) callback).onResidualStorageReported(size);
        }
    }
}
