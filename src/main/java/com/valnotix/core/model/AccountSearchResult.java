/*
 * Gson-mapped account search hit exposing id, company, account holder, logo and registration
 * state; the subdomain is deserialized but has no getter.
 */
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

public class AccountSearchResult extends GsonBase
{
	@SerializedName("account_holder")
	private String mAccountHolder;

	@SerializedName("company")
	private String mCompany;

	@SerializedName("id")
	private long mId;

	@SerializedName("registered")
	private boolean mIsRegistered;

	@SerializedName("logo")
	private String mLogo;

	@SerializedName("subdomain")
	private String mSubdomain;

	public long getId()
	{
		return mId;
	}

	public String getCompany()
	{
		return mCompany;
	}

	public String getAccountHolder()
	{
		return mAccountHolder;
	}

	public String getLogo()
	{
		return mLogo;
	}

	public boolean isRegistered()
	{
		return mIsRegistered;
	}
}
