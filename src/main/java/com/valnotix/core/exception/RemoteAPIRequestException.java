/*
 * Checked Android exception for a failed remote API request that can carry the user logged in at
 * the time; constructors without a User parameter leave that user null, which getUser then
 * returns.
 */
package com.valnotix.core.exception;

import android.util.AndroidException;

import com.valnotix.core.model.User;

public class RemoteAPIRequestException extends AndroidException
{
    private User mLoggedInUser;

    /**
     * Leaves both the message and the cause null.
     */
    public RemoteAPIRequestException()
    {
    }

    public RemoteAPIRequestException(Throwable aCause)
    {
        super("Failure performing API request", aCause);
    }

    public RemoteAPIRequestException(User aUser, Throwable aCause)
    {
        // Uses the same default message as the cause-only constructor while also keeping the user.
        this("Failure performing API request", aUser, aCause);
    }

    public RemoteAPIRequestException(String aMessage)
    {
        super(aMessage);
    }

    public RemoteAPIRequestException(String aMessage, Throwable aCause)
    {
        super(aMessage, aCause);
    }

    public RemoteAPIRequestException(String aMessage, User aUser)
    {
        super(aMessage);
        mLoggedInUser = aUser;
    }

    public RemoteAPIRequestException(String aMessage, User aUser, Throwable aCause)
    {
        super(aMessage, aCause);
        mLoggedInUser = aUser;
    }

    public User getUser()
    {
        return mLoggedInUser;
    }
}
