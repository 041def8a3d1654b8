/*
 * Models a signed-in user's login record from server JSON: token, id, email, names, avatar and
 * creation and update dates. A parcel is turned back into a Login by reading one string from it
 * and parsing that string as JSON with the shared Gson helper, so the parcel is expected to hold
 * the object as a JSON string. Hydration is not supported and throws.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;

import java.util.Date;

/**
 * Login data model
 */
public class Login extends UniquelyIdentifiablePersistedObject {

    /**
     * The user's token
     */
     @SerializedName("token")
     private String mToken;

     /**
      * Unique id associated with this login object
      */
     @SerializedName("id")
     private long mId;

     /**
      * The user's email
      */
     @SerializedName("email")
     private String mEmail;

     /**
      * The user's name
      */
     @SerializedName("name")
     private String mName;

     /**
      * The user's first name
      */
     @SerializedName("first_name")
     private String mFirstName;

     /**
      * The user's last name
      */
     @SerializedName("last_name")
     private String mLastName;

     /**
      * The user's avatar image
      */
     @SerializedName("avatar")
     private Avatar mAvatar;

     /**
      * Date this login object was created
      */
     @SerializedName("created_at")
     private Date mCreated;

     /**
      * Date this login object was most recently updated
      */
     @SerializedName("updated_at")
     private Date mLastUpdated;

     public Avatar getAvatar() {
         return mAvatar;
     }

     public Date getLastUpdated() {
         return mLastUpdated;
     }

     public Date getCreated() {
         return mCreated;
     }

     public String getEmail() {
         return mEmail;
     }

     public String getLastName() {
         return mLastName;
     }

     public String getFirstName() {
         return mFirstName;
     }

     public String getFullName() {
         // Plain concatenation, so a missing part prints as "null": first name "A" with no last
         // name gives "A null".
         return mFirstName + " " + mLastName;
     }

     public String getName() {
         return mName;
     }

     @Override
     public long getId() {
         return mId;
     }

     public String getToken() {
         return mToken;
     }

     @Override
     public void writeToParcel(Parcel out, int flags) {
         super.writeToParcel(out, flags);
     }

     public static final Parcelable.Creator<Login> CREATOR = new Parcelable.Creator<Login>() {

         @Override
         public Login createFromParcel(Parcel in) {
             // Delegates to fromParcel, which reads only the next string in the parcel.
             return Login.fromParcel(in);
         }

         @Override
         public Login[] newArray(int size) {
             return new Login[size];
         }
     };

     private static Login fromParcel(Parcel in) {
         return fromJson(in.readString());
     }

    public static Login fromJson(String json) {
        // Uses the app-wide Gson instance from CynoVioGsonHelper; a null string yields null.
        return CynoVioGsonHelper.getGson().fromJson(json, Login.class);
    }

    @Override
    public void hydrate() {
        // Any code that hydrates persisted objects generically will get this exception for a
        // Login.
        throw new UnsupportedOperationException(" objects do not currently support hydration");
    }
}
