package com.tencent.feedback.proguard;

import android.content.Context;

/**
 * One upload of the data of a type.
 */
public class UploadRequest {
    public final int requestCode;
    public final Context context;
    public final byte type;

    public UploadRequest(int requestCode, Context context, byte type) {
        this.requestCode = requestCode;
        this.context = context;
        this.type = type;
    }
}
