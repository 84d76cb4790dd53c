/*
 * Callback that performs one upload request and returns a boolean result.
 */
package com.tencent.feedback.upload;

import com.tencent.feedback.proguard.UploadRequest;

public interface Uploader {
    boolean upload(UploadRequest request);
}
