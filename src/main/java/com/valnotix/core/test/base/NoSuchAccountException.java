package com.valnotix.core.test.base;

/**
 * This exception is thrown when - for some reason - an operation in a unit test cannot query a specific test account.
 */
public class NoSuchAccountException extends Exception
{

	/**
	 * Create a NoSuchAccountException with no message or parent.
	 */
	public NoSuchAccountException()
	{
		// Checked exception, so any method that throws it must declare it. In this form
		// getMessage() and getCause() both return null.
		super();
	}

	/**
	 * Create a NoSuchAccountException with no message but a parent throwable.
	 *
	 * @param aThrowable parent of this Exception
	 */
	public NoSuchAccountException(Throwable aThrowable)
	{
		// The message becomes the cause's toString(), or null when the cause is null.
		super(aThrowable);
	}

	/**
	 * Create a NoSuchAccountException with no parent but with a message.
	 *
	 * @param aMessage message to associate with this Exception
	 */
	public NoSuchAccountException(String aMessage)
	{
		super(aMessage);
	}

	/**
	 * Create a NoSuchAccountException with both a parent throwable and a message.
	 *
	 * @param aMessage   message to associate with this Exception
	 * @param aThrowable parent of this Exception
	 */
	public NoSuchAccountException(String aMessage, Throwable aThrowable)
	{
		super(aMessage, aThrowable);
	}
}
