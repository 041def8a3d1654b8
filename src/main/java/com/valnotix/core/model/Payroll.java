/*
 * Holds one payroll period: id, start and end dates, and whether it is closed and finalized.
 * Fields carry no serialized-name annotations, so JSON keys must match them however the shared
 * Gson instance names fields. Parcelable creation reads the next string from the parcel and parses
 * it as JSON through fromJson.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.CynoVioGsonHelper;

import org.joda.time.DateTime;

public class Payroll extends GsonBase {

    private DateTime endDate;
    private DateTime startDate;
    private long id;
    private boolean isClosed;
    private boolean isFinalized;

    public long getId() {
        return id;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isFinalized() {
        return isFinalized;
    }

    public static final Parcelable.Creator<Payroll> CREATOR = new Parcelable.Creator<Payroll>() {

        @Override
        public Payroll createFromParcel(Parcel in) {
            return Payroll.fromParcel(in);
        }

        @Override
        public Payroll[] newArray(int size) {
            return new Payroll[size];
        }
    };

    private static Payroll fromParcel(Parcel in) {
        return fromJson(in.readString());
    }

    public static Payroll fromJson(String json) {
        return CynoVioGsonHelper.getGson().fromJson(json, Payroll.class);
    }

}
