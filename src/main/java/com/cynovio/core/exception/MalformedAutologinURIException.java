/*
 * Checked exception that carries another throwable as its cause, with no message of its own.
 */
package com.cynovio.core.exception;

public class MalformedAutologinURIException extends Exception {
    /**
     * Exception(Throwable) takes its message from cause.toString(), or leaves it null when the
     * cause is null.
     */
    public MalformedAutologinURIException(Throwable throwable) {
        super(throwable);
    }
}
