/*
 * Checked exception signalling that no user is authenticated; the no-argument form supplies a
 * default message.
 */
package com.valnotix.core.exception;

public class UserNotLoggedInException extends Exception {

    public UserNotLoggedInException() {
        this("No user has been authenticated");
    }

    public UserNotLoggedInException(String aMessage) {
        super(aMessage);
    }

    /**
     * The message becomes the cause's toString, or null when the cause is null, as
     * Exception(Throwable) does.
     */
    public UserNotLoggedInException(Throwable aCause) {
        super(aCause);
    }

    public UserNotLoggedInException(String aMessage, Throwable aCause) {
        super(aMessage, aCause);
    }
}
