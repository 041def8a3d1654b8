/*
 * Maps an account from JSON via Gson, accepting either flat fields or a payload wrapped under
 * "account" that hydrate() flattens into this object. getAccountForUser fetches one account over
 * the REST API, either blocking the caller or on a new thread that reports to a listener. Equality
 * and hashing use id, company, subdomain, plan expiry, plan id and time zone, and parcels are
 * rebuilt from a JSON string.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.event.OnObjectPopulatedListener;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.model.settings.AccountSettings;
import com.valnotix.core.util.MutableObject;
import com.valnotix.core.util.log.CrashlyticsLog;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Domain object representing an account
 * 
 */
public class Account extends UniquelyIdentifiablePersistedObject
{
	// wrapped account payload; its values are copied into this object by hydrate()
	@SerializedName("account")
	private Account mAccount;

	@SerializedName("company")
	private String mCompany;

	@SerializedName("id")
	private long mId;

	@SerializedName("logo")
	private String mLogo;

	@SerializedName("plan_expires")
	private Date mPlanExpires;

	@SerializedName("plan_id")
	private long mPlanId;

	@SerializedName("settings")
	public AccountSettings mSettings;

	@SerializedName("subdomain")
	private String mSubdomain;

	@SerializedName("timezone_id")
	private long mTimezoneId;

	@SerializedName("timezone_name")
	private String mTimezoneName;

	@SerializedName("type")
	private int mType;

	private static final transient String LOGTAG = Account.class.getSimpleName();

	private TimeZone mTimezone;

	@Override
	public long getId()
	{
		return mId;
	}

	public String getLogo()
	{
		return mLogo;
	}

	public String getCompany()
	{
		return mCompany;
	}

	public String getSubdomain()
	{
		return mSubdomain;
	}

	public long getPlanId()
	{
		return mPlanId;
	}

	public Date getPlanExpiration()
	{
		return mPlanExpires;
	}

	public long getTimezoneId()
	{
		return mTimezoneId;
	}

	public String getTimezoneName()
	{
		return mTimezoneName;
	}

	private int getType()
	{
		return mType;
	}

	public boolean hasScheduling()
	{
		// mType is a bit mask in which bit 0x01 marks scheduling: for example, type 3 enables both
		// features, and type 2 enables only attendance.
		return (mType & 0x01) > 0;
	}

	public boolean hasAttendance()
	{
		return (mType & 0x02) > 0;
	}

	public TimeZone getTimezone()
	{
		// The resolved zone is cached, but the default-zone fallback is not, so each call logs
		// again while the name stays null; Java's TimeZone.getTimeZone returns GMT for an
		// unrecognised ID.
		if (mTimezone == null)
		{
			if (getTimezoneName() == null)
			{
				CrashlyticsLog.e(LOGTAG, "Utilizing default time zone because Account.timezone_name was null");
				return TimeZone.getDefault();
			}

			mTimezone = TimeZone.getTimeZone(getTimezoneName());
		}

		return mTimezone;
	}

	public AccountSettings getAccountSettings()
	{
		return mSettings;
	}

	@Override
	public void hydrate()
	{
		// An object parsed flat, or one already hydrated, has no wrapper, so there is nothing to
		// copy.
		if(mAccount == null)
		{
			return;
		}
		
		mCompany = mAccount.getCompany();
		mId = mAccount.getId();
		mLogo = mAccount.getLogo();
		mPlanExpires = mAccount.getPlanExpiration();
		mPlanId = mAccount.getPlanId();
		// Settings are taken by reference from the wrapped object, not copied.
		mSettings = mAccount.getAccountSettings();
		mSubdomain = mAccount.getSubdomain();
		mTimezoneId = mAccount.getTimezoneId();
		mTimezoneName = mAccount.getTimezoneName();
		mType = mAccount.getType();
		
		// Clearing the wrapper makes any later hydrate() call a no-op.
		mAccount = null;
	}
	
	public static void getAccountForUser(final User aUser, final OnObjectPopulatedListener<Account> aListener)
	{
		// A new thread is started on each call, and the listener runs on that thread, not the
		// caller's. The listener receives null for a null user, a failed request or a timeout.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Account result = getAccountForUser(aUser);
				aListener.onObjectPopulated(result);
			}
		}).start();
	}

	/**
	 * Blocks the calling thread for up to 30 seconds while the request completes.
	 */
	public static Account getAccountForUser(User aUser)
	{
		Account result = null;

		if (aUser == null)
		{
			Log.w(LOGTAG, "Cannot retrieve an account for a null user");
		}
		else
		{
			final MutableObject<Account> retVal = new MutableObject<Account>();
			// The count of one is released by either callback, so await returns as soon as the
			// request finishes, whatever its outcome.
			final CountDownLatch accountLock = new CountDownLatch(1);

			CynoVioRestAdapter.getApi().getAccountById(aUser.getToken(), aUser.getId(), aUser.getAccountId(), new Callback<Account>()
			{
				@Override
				public void success(Account anAccount, Response aResponse)
				{
					retVal.set(anAccount);
					accountLock.countDown();
				}

				@Override
				public void failure(RetrofitError aError)
				{
					// On failure retVal stays empty, so the method returns null.
					accountLock.countDown();
				}
			});

			try
			{
				// The boolean result of await is ignored: on timeout retVal may still be unset and
				// null is returned, and a later success is never read.
				accountLock.await(30, TimeUnit.SECONDS);
			}
			catch (InterruptedException e)
			{
				Log.e(LOGTAG, "Interrupted while trying to get account for user: " + aUser.getFullName());
				// Re-asserts the interrupt flag so callers up the stack can still see the
				// interruption.
				Thread.currentThread().interrupt();
			}

			result = retVal.get();
		}

		return result;
	}

	@Override
	public int hashCode()
	{
		final int prime = 37;

		int result = 13;

		// Folds the 64-bit id into an int by XORing its high and low halves. The fields hashed
		// match those compared in equals, so equal accounts hash alike.
		result = prime * result + (int) (getId() ^ (getId() >>> 32));
		result = prime * result + ((getCompany() == null) ? 0 : getCompany().hashCode());
		result = prime * result + ((getSubdomain() == null) ? 0 : getSubdomain().hashCode());
		result = prime * result + ((getPlanExpiration() == null) ? 0 : getPlanExpiration().hashCode());
		result = prime * result + (int) (getPlanId() ^ (getPlanId() >>> 32));
		result = prime * result + ((getTimezone() != null) ? getTimezone().hashCode() : 0);

		return result;
	}

	@Override
	public boolean equals(Object anOther)
	{
		boolean isEqual = false;

		if (anOther instanceof Account)
		{
			Account otherAccount = (Account) anOther;

			// Logo, settings, type and timezone id are ignored; getTimezone() on either side may
			// fall back to the device default when the zone name is null.
			isEqual = otherAccount.getId() == getId()
					&& (otherAccount.getCompany() == null ? getCompany() == null
							: otherAccount.getCompany().equals(getCompany()))
					&& (otherAccount.getSubdomain() == null ? getSubdomain() == null
							: otherAccount.getSubdomain().equals(getSubdomain()))
					&& (otherAccount.getPlanExpiration() == null ? getPlanExpiration() == null
							: otherAccount.getPlanExpiration().equals(getPlanExpiration()))
					&& otherAccount.getPlanId() == getPlanId()
					&& (otherAccount.getTimezone() == null ? getTimezone() == null
							: otherAccount.getTimezone().equals(getTimezone()));
		}

		return isEqual;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel anOut, int aFlags)
	{
		// Only superclass data is written, while CREATOR expects to read back a single JSON
		// string.
		super.writeToParcel(anOut, aFlags);
	}

	private static Account fromParcel(Parcel anIn)
	{
		// Reads one string and parses the whole Account from it as JSON.
		return fromJson(anIn.readString());
	}

	public static Account fromJson(String aJson)
	{
		// hydrate() is not called here, so a wrapped payload stays in mAccount until the caller
		// hydrates it.
		return CynoVioGsonHelper.getGson().fromJson(aJson, Account.class);
	}

	public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>()
	{
		@Override
		public Account createFromParcel(Parcel anIn)
		{
			return Account.fromParcel(anIn);
		}

		@Override
		public Account[] newArray(int aSize)
		{
			return new Account[aSize];
		}
	};

	@Override
	public String getHeader()
	{
		return getCompany();
	}

	@Override
	public String getDetail()
	{
		return getSubdomain();
	}
}
