/*
 * Pairs a position with its payroll hours and sorts those hours into regular, overtime, PTO,
 * holiday and sick totals, which are kept in counters inherited from HoursSummary. calculateTotals
 * walks the hour list once and adds each entry's hours to the counter chosen by its type code.
 * Only the position goes into a parcel, so a summary rebuilt from a parcel carries no hours or
 * totals of its own.
 */
package com.cynovio.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynovio.core.model.payroll.legacy.PayrollHour;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class PositionSummary
        extends HoursSummary<PayrollHour>
        implements Parcelable {

    private PositionDataModel position;

    public PositionSummary(PositionDataModel position, List<PayrollHour> hours) {
        super(hours);
        this.position = position;

    }

    @Override
    protected void calculateTotals(List<PayrollHour> hours) {
        // Without a scheduler, Observable.from emits on the calling thread during subscribe, so
        // all totals are updated before this method returns; an empty list adds nothing.
        Observable.from(hours)
                .doOnNext(new Action1<PayrollHour>() {
                    @Override
                    public void call(PayrollHour hour) {
                        // type codes: 1 regular, 2 and 5 overtime, 3 PTO, 4 holiday, 6 sick
                        switch (hour.getType()) {
                            case 1:
                                regularHours += hour.getHours();
                                break;
                            case 2:
                            case 5:
                                overtimeHours += hour.getHours();
                                break;
                            case 3:
                                ptoHours += hour.getHours();
                                break;
                            case 4:
                                holidayHours += hour.getHours();
                                break;
                            case 6:
                                sickHours += hour.getHours();
                                break;
                        }
                    }
                }).subscribe();
    }

    public PositionDataModel getPosition() {
        return position;
    }

    /**
     * Restores only the position; hour totals are not part of the parcel and keep whatever values
     * the base class starts with.
     */
    protected PositionSummary(Parcel in) {
        position = in.readParcelable(PositionDataModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads this single value.
        dest.writeParcelable(position, flags);
    }

    public static final Parcelable.Creator<PositionSummary> CREATOR = new Parcelable.Creator<PositionSummary>() {
        @Override
        public PositionSummary createFromParcel(Parcel in) {
            return new PositionSummary(in);
        }

        @Override
        public PositionSummary[] newArray(int size) {
            return new PositionSummary[size];
        }
    };
}
