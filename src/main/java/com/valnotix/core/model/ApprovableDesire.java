/*
 * Abstract base for persisted requests that carry creation and update timestamps mapped from
 * created_at and updated_at. Subclasses supply getUserId, which getRequestingUserId returns
 * unchanged, and the Parcel constructor leaves all reading to the superclass.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;

import org.joda.time.DateTime;

public abstract class ApprovableDesire extends UniquelyIdentifiablePersistedObject implements Parcelable
{
	// setup the Parcelable implementation...
	public ApprovableDesire()
	{
		super();
	}

	public ApprovableDesire(Parcel aInParcel)
	{
		super(aInParcel);
	}

	@SerializedName("created_at")
	private DateTime mCreationTime;

	@SerializedName("updated_at")
	private DateTime mUpdateTime;

	public DateTime getCreationTime()
	{
		return mCreationTime;
	}

	public DateTime getUpdateTime()
	{
		return mUpdateTime;
	}

	public long getRequestingUserId()
	{
		return getUserId();
	}

	abstract long getUserId();
}
