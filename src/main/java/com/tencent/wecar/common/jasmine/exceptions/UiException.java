/*
 * Unchecked exception for UI errors, with an optional message.
 */
package com.tencent.wecar.common.jasmine.exceptions;

/**
 * 异常
 */

public class UiException extends RuntimeException {
    public UiException() {
    }

    public UiException(String message) {
        super(message);
    }
}
