/*
 * Server reply listing payrolls; getPayrolls returns the parsed list, or null when the key was
 * absent. A parcel is read back by parsing its next string as JSON with the shared Gson helper.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.CynoVioGsonHelper;

import java.util.List;

public class PayrollsResponse extends GsonBase {

    private List<Payroll> payrolls;

    public List<Payroll> getPayrolls() {
        return payrolls;
    }

    public static final Parcelable.Creator<PayrollsResponse> CREATOR = new Parcelable.Creator<PayrollsResponse>() {

        @Override
        public PayrollsResponse createFromParcel(Parcel in) {
            return PayrollsResponse.fromParcel(in);
        }

        @Override
        public PayrollsResponse[] newArray(int size) {
            return new PayrollsResponse[size];
        }
    };

    private static PayrollsResponse fromParcel(Parcel in) {
        return fromJson(in.readString());
    }

    public static PayrollsResponse fromJson(String json) {
        return CynoVioGsonHelper.getGson().fromJson(json, PayrollsResponse.class);
    }
}
