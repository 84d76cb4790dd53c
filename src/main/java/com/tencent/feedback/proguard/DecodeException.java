/*
 * An unchecked exception that only wraps the cause it is given.
 */
package com.tencent.feedback.proguard;

public class DecodeException extends RuntimeException {

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
