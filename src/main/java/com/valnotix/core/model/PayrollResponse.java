/*
 * Server reply for one payroll: the payroll, its hour lines, and the users and positions those
 * lines point to by userId and positionId. Getters return the fields as parsed, so a key missing
 * from the JSON gives null. Parcel creation parses the parcel's next string as JSON.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.CynoVioGsonHelper;

import java.util.List;

public class PayrollResponse extends GsonBase {

    private Payroll payroll;
    private List<PayrollHour> payrollhours;
    private List<User> users;
    private List<Position> positions;

    public Payroll getPayroll() {
        return payroll;
    }

    public List<PayrollHour> getPayrollhours() {
        return payrollhours;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<Position> getPositions() {
        return positions;
    }


    public static final Parcelable.Creator<PayrollResponse> CREATOR = new Parcelable.Creator<PayrollResponse>() {

        @Override
        public PayrollResponse createFromParcel(Parcel in) {
            return PayrollResponse.fromParcel(in);
        }

        @Override
        public PayrollResponse[] newArray(int size) {
            return new PayrollResponse[size];
        }
    };

    private static PayrollResponse fromParcel(Parcel in) {
        return fromJson(in.readString());
    }

    public static PayrollResponse fromJson(String json) {
        // Parses with the shared Gson instance; a null string gives null.
        return CynoVioGsonHelper.getGson().fromJson(json, PayrollResponse.class);
    }
}
