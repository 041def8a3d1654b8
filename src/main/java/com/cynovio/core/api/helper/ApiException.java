/*
 * Checked exception that carries only a message string.
 */
package com.cynovio.core.api.helper;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
