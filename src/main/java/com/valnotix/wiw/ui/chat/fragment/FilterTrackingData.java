/*
 * Tracks, across a Parcel round trip, which position and location filter ids have been applied,
 * plus three flags for an opened filter, a created channel and the conversation creation workflow.
 * Ids are kept in sets, so adding the same filter again does not raise a count. writeToParcel and
 * the Parcel constructor must agree on one field order: the position list, the location list, then
 * the three flags as bytes.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynovio.core.model.chat.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.Observable;

public class FilterTrackingData implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<FilterTrackingData> CREATOR = new Creator<FilterTrackingData>() {
        @Override public FilterTrackingData createFromParcel(Parcel source) {
            return new FilterTrackingData(source);
        }

        @Override public FilterTrackingData[] newArray(int size) {
            return new FilterTrackingData[size];
        }
    };

    /**
     * Sets remove duplicate ids: adding filters with ids a, b and a gives a count of 2.
     */
    private final HashSet<String> positionIds = new HashSet<>();
    private final HashSet<String> locationIds = new HashSet<>();
    private boolean isFilterOpened;
    private boolean isChannelCreated;
    private boolean isConversationCreationWorkflow;

    /**
     * Reads in exactly the order writeToParcel writes, so changing either side alone misassigns
     * fields.
     */
    protected FilterTrackingData(Parcel in) {
        ArrayList<String> positionFilters = new ArrayList<>();
        in.readStringList(positionFilters);
        this.positionIds.addAll(positionFilters);

        ArrayList<String> locationFilters = new ArrayList<>();
        in.readStringList(locationFilters);
        this.locationIds.addAll(locationFilters);

        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isFilterOpened = in.readByte() != 0;
        isChannelCreated = in.readByte() != 0;
        isConversationCreationWorkflow = in.readByte() != 0;
    }

    public FilterTrackingData(boolean initialFilterOpenedState, boolean initialChannelCreationState,
        boolean initialConversationCreationWorkflowState) {
        this.isFilterOpened = initialFilterOpenedState;
        this.isChannelCreated = initialChannelCreationState;
        this.isConversationCreationWorkflow = initialConversationCreationWorkflowState;
    }

    public void setIsConversationCreationWorkflow(boolean isConversationCreationWorkflow) {
        this.isConversationCreationWorkflow = isConversationCreationWorkflow;
    }

    public void setIsFilterOpened(boolean isFilterOpened) {
        this.isFilterOpened = isFilterOpened;
    }

    public void setIsChannelCreated(boolean isChannelCreated) {
        this.isChannelCreated = isChannelCreated;
    }

    public void addPositionFilters(List<Filter> filters) {
        // The blocking forEach walks the list synchronously, so every id has been added before the
        // method returns.
        Observable.from(filters)
            .map(Filter::getId)
            .toBlocking()
            .forEach(positionIds::add);
    }

    public void addLocationFilters(List<Filter> filters) {
        Observable.from(filters)
            .map(Filter::getId)
            .toBlocking()
            .forEach(locationIds::add);
    }

    public int getPositionFilterCount() {
        return positionIds.size();
    }

    public int getLocationFilterCount() {
        return locationIds.size();
    }

    public boolean isFilterOpened() {
        return isFilterOpened;
    }

    public boolean isChannelCreated() {
        return isChannelCreated;
    }

    public boolean isConversationCreationWorkflow() {
        return isConversationCreationWorkflow;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The sets are copied to lists for writeStringList. Their order follows HashSet iteration,
        // which does not matter because the reader refills sets.
        dest.writeStringList(new ArrayList<>(positionIds));
        dest.writeStringList(new ArrayList<>(locationIds));
        dest.writeByte(isFilterOpened ? (byte) 1 : (byte) 0);
        dest.writeByte(isChannelCreated ? (byte) 1 : (byte) 0);
        dest.writeByte(isConversationCreationWorkflow ? (byte) 1 : (byte) 0);
    }
}
