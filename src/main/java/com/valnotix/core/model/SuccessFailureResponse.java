/*
 * Reads a response whose "success" field Gson maps onto a boolean, so a missing field reads as
 * false. Parcelling is handed to GsonBase both ways, and the header and detail are always null.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

@SuppressWarnings("UnusedDeclaration")
public class SuccessFailureResponse extends GsonBase implements Parcelable {

    @SerializedName("success")
    private boolean mSuccess;

    public boolean isSuccess() {
        return mSuccess;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    public static final Creator<SuccessFailureResponse> CREATOR = new Creator<SuccessFailureResponse>() {
        @Override
        public SuccessFailureResponse createFromParcel(Parcel in) {
            return new SuccessFailureResponse(in);
        }

        @Override
        public SuccessFailureResponse[] newArray(int size) {
            return new SuccessFailureResponse[size];
        }
    };

    /**
     * Private so instances come from Gson or from CREATOR, which rebuilds them through the
     * GsonBase parcel constructor.
     */
    private SuccessFailureResponse(Parcel in) {
        super(in);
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
