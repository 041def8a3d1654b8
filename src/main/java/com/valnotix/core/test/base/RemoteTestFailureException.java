package com.valnotix.core.test.base;

/**
 * This exception is thrown when a failure occurs during a remote test.  That being said,
 * it is just a marker class, it is intended to be used to wrap other exceptions.
 */
public class RemoteTestFailureException extends Exception
{

	/**
	 * Create a RemoteTestFailureException.
	 */
	public RemoteTestFailureException()
	{
		// Forms without a message argument share this fixed text, so their getMessage() is never
		// null.
		super("Failure in remote API call");
	}

	/**
	 * Create a RemoteTestFailureException with a message
	 *
	 * @param aMessage message to associate with this Exception
	 */
	public RemoteTestFailureException(String aMessage)
	{
		super(aMessage);
	}

	/**
	 * Create a RemoteTestFailureException with a parent throwable.
	 *
	 * @param aThrowable parent of this Exception
	 */
	public RemoteTestFailureException(Throwable aThrowable)
	{
		// Unlike Exception(Throwable), the message is not taken from the cause. The fixed text is
		// kept.
		super("Failure in remote API call", aThrowable);
	}

	/**
	 * Create a RemoteTestFailureException with both a parent throwable and a message.
	 *
	 * @param aMessage   message to associate with this Exception
	 * @param aThrowable parent of this Exception
	 */
	public RemoteTestFailureException(String aMessage, Throwable aThrowable)
	{
		super(aMessage, aThrowable);
	}
}
