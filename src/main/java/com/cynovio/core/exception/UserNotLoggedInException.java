package com.cynovio.core.exception;

/**
 * In situations where we know the context but the user isn't logged in, this is the error to throw.
 */
public class UserNotLoggedInException extends Exception {
}
