package com.valnotix.core.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.valnotix.core.util.Listable;
import com.valnotix.core.util.log.CrashlyticsLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base class for Gson deserialized classes. All subclasses should call super() and super(Parcel) in their
 * empty and parcel constructors respectively.
 *
 */
abstract public class GsonBase implements Parcelable, Listable {
    /** Logging tag */
    private static final String LOGTAG = GsonBase.class.getSimpleName();

    /** If the GSON parse encounters an API error as a response, this is the errors message */
    @SerializedName("error")
    private String mErrorMessage;

    /** If the GSON parse encounters an API error as a response, this is the errors code */
    @SerializedName("code")
    private String mErrorCode;

    /** String representation of this object */
    @DoNotSerialize
    private String mJsonString;

    /**
     * Gets whether or not this object represents an errored GSON object
     * @return If there was an error containing in this object
     */
    public boolean didErrorOccur() {
        // Only "error" marks a failure; a body with just "code" counts as no error. Subclasses
        // must not map another field to either key, or Gson rejects the duplicate JSON name.
        return (mErrorMessage != null);
    }

    /**
     * Gets the error message associated with this GSON object
     * @return The error message, may be null if no error occurred
     */
    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Gets a JSON Object to represent this model object
     * @return The JSON Object, may be null if there was an error converting the model to the JSONObject
     */
    public JSONObject getJSONObject() {
        JSONObject objToReturn = null;

        try {
            objToReturn = new JSONObject(getJSON());
        } catch (JSONException ex) {
            // Failure is logged and null is returned, so callers must check the result.
            CrashlyticsLog.e(LOGTAG, "Encountered an exception while trying to create JSONObject: " + ex.getMessage());
        }

        return objToReturn;
    }

    /**
     * Gets a JSON string of this object
     * @return JSON string representation of this object
     */
    public String getJSON() {
        Gson gson = CynoVioGsonHelper.getGson();
        // toJson(this) uses the runtime class, so subclass fields are included in the output.
        return gson.toJson(this);
    }

    /**
     * Default Constructor
     */
    public GsonBase() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole object travels as one JSON string, and GsonBase(Parcel) reads exactly one
        // string back. Any extra subclass writes must come after this call and be read after
        // super(in), in the same order.
        out.writeString(getJSON());
    }

    /**
     * Creates a model object from a parcel
     * @param in The in parcel
     */
    public GsonBase(Parcel in) {
        // Keep the JSON string that was written to the parcel
        String json = in.readString();
        GsonBase parsed = CynoVioGsonHelper.getGson().fromJson(json, getClass());
        if (parsed != null) {
            copyFieldsFrom(parsed);
        }
        mJsonString = json;
    }

    /**
     * Copies all instance fields of the given object of the same class into this object
     * @param source The object to copy from
     */
    private void copyFieldsFrom(GsonBase source) {
        for (Class<?> c = getClass(); c != null && GsonBase.class.isAssignableFrom(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(this, field.get(source));
                } catch (IllegalAccessException ex) {
                    CrashlyticsLog.e(LOGTAG, "Could not copy field " + field.getName() + ": " + ex.getMessage());
                }
            }
        }
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }
}
