package com.valnotix.core.test.base;

import android.util.Log;

import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.LoginRequestBody;
import com.valnotix.core.model.LoginResponse;
import com.valnotix.core.model.User;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Base class for tests that require authenticated access to the application.
 *
 * Upon setUp(), this test issues a login to the application using credentials given
 * by test implementers.
 *
 * @param <T> The application to instrument
 */
public abstract class AuthenticatedTest<T extends CynoVioBaseApplication> extends DataHarness<T>
{
	/**
	 * Not used by any code shown here.
	 */
	private static final String LOGTAG = AuthenticatedTest.class.getSimpleName();

	/**
	 * Single-use latch with a count of 1. It is never reset, so only the first login to finish, by
	 * success or failure, releases waitForLogin().
	 */
	private CountDownLatch mLock;
	protected User mUser = null;

	public AuthenticatedTest(Class<T> aApplicationClass)
	{

		super(aApplicationClass);
		mLock = new CountDownLatch(1);
	}

	@Override
	public void setUp() throws Exception
	{
		super.setUp();

		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				loginAs(getOwnerUsername(), getOwnerPassword());
			}
		});

		thread.start();
	}

	/**
	 * Allows a test or test action to wait until login has finished.
	 *
	 * @param aTimeout time allotted before giving up on waiting
	 * @param aUnit    time unit of aTimeout (seconds, milliseconds, etc)
	 * @throws InterruptedException can be thrown is waiting is interrupted during a tick or hold
	 */
	public void waitForLogin(long aTimeout, TimeUnit aUnit) throws InterruptedException
	{
		// Returns after the timeout even if no login has finished, so check isLoggedIn()
		// afterwards.
		mLock.await(aTimeout, aUnit);
	}

	/**
	 * Allows a test or test action to issue a login call against the DataHarness API
	 */
	protected void loginAs(String aUsername, String aPassword)
	{

		loginAs(aUsername, aPassword, null);
	}

	/**
	 * Allows a test or test action to issue a login call against the DataHarness API, it also issues the given callback
	 * This method uses 'get user' on the response to find which user should be set as the logged in user.
	 */
	protected void loginAs(final String aUsername, String aPassword, final Callback<LoginResponse> aCallback)
	{

		CynoVioRestAPI api = CynoVioRestAdapter.getApi();

		Callback<LoginResponse> finalCallback = new Callback<LoginResponse>()
		{

			@Override
			public void success(LoginResponse aLoginResponse, Response aResponse)
			{
				// When the response names no single user, take the first entry of getAllUsers()
				// whose email equals the login name exactly, including case. With no match, mUser
				// becomes null.
				User user = aLoginResponse.getUser();
				if (user == null)
				{
					Iterable<User> allUsers = aLoginResponse.getAllUsers();
					for (User user1 : allUsers)
					{
						if (user1.getEmail().equals(aUsername))
						{
							user = user1;
							break;
						}
					}
				}
				// Same monitor as the synchronized isLoggedIn(), so it never sees the latch at 0
				// while mUser is still being set.
				synchronized (AuthenticatedTest.this)
				{
					mUser = user;
					CynoVioBaseApplication.getInstance()
					                        .setUser(mUser);
					if (aCallback != null)
					{
						aCallback.success(aLoginResponse, aResponse);
					}
					// Released only after the caller's callback has run, so waiters resume after
					// it has finished.
					mLock.countDown();
				}
			}

			@Override
			public void failure(RetrofitError aError)
			{
				Log.d(LOGTAG, "failure invoked due to error: " + aError.getMessage());
				if (aCallback != null)
				{
					aCallback.failure(aError);
				}
				// Failure releases the latch as well and leaves mUser unchanged, so isLoggedIn()
				// stays false after a first login that fails.
				mLock.countDown();
			}
		};

		String appKey = CynoVioBaseApplication.getInstance()
		                                        .getAppKey();

		LoginRequestBody requestBody = new LoginRequestBody(aUsername, aPassword);
		api.login(appKey, requestBody, finalCallback);
	}

	public synchronized boolean isLoggedIn()
	{
		// True only when a login has finished and produced a user.
		return (mLock.getCount() == 0 && mUser != null);
	}
}
