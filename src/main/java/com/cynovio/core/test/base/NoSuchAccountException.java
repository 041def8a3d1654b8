package com.cynovio.core.test.base;

/**
 * A login response holds no account (or no user) with the id asked for.
 */
public class NoSuchAccountException extends Exception {

    public NoSuchAccountException(String aMessage) {
        super(aMessage);
    }
}
