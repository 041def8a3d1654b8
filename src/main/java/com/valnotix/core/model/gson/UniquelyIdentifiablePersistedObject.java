package com.valnotix.core.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnotix.core.util.Hydratable;

/**
 * Represents an object that is known by a unique ID. This can be serialized by a GSON deserializer and can be
 * created from a parcel on the Android platform.
 *
 */
public abstract class UniquelyIdentifiablePersistedObject extends GsonBase implements Parcelable, Hydratable {
    /** The ID indicator for a newly created object */
    public static final long NEWLY_CREATED_OBJECT_ID = 0L;

    public UniquelyIdentifiablePersistedObject() {

    }

    /**
     * Create this object from a parcel
     * @param aParcel The in parcel
     */
    public UniquelyIdentifiablePersistedObject(Parcel aParcel) {
        // Passes the parcel on so GsonBase reads back the JSON string that writeToParcel wrote.
        super(aParcel);
    }

    /**
     * Gets the database ID of this persisted object
     * @return The database ID of this object
     */
    public abstract long getId();

    /**
     * Whether or not this object is newly created
     * @return {@code true} If this object is newly created, i.e. it's ID is equal to
     *  {@link UniquelyIdentifiablePersistedObject#NEWLY_CREATED_OBJECT_ID}
     */
    public boolean isNewlyCreated() {
        // An ID of 0 means no ID has been assigned yet, so getId() must return 0 until one is.
        return getId() == UniquelyIdentifiablePersistedObject.NEWLY_CREATED_OBJECT_ID;
    }
}
