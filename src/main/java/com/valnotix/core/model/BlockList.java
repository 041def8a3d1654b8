/*
 * Wraps the server's "blocks" JSON array of Block objects and hands it out as a read-only list.
 * Gson fills the field by its key, Parcel work passes through to GsonBase, and header and detail
 * are null.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a list of Block objects
 */
public class BlockList extends GsonBase implements Parcelable {

    @SerializedName("blocks")
    private List<Block> mBlocks;

    public List<Block> getBlocks() {
        // When the JSON has no "blocks" key the field is null, so an empty list is created once
        // and kept for later calls.
        if (mBlocks == null) {
            mBlocks = new ArrayList<>();
        }

        // Callers get a view they cannot change, backed by the field's list.
        return Collections.unmodifiableList(mBlocks);
    }

    // Parcelable Implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    public static final Creator<BlockList> CREATOR = new Creator<BlockList>() {
        @Override
        public BlockList createFromParcel(Parcel in) {
            // Built from a Parcel by the private constructor, which defers to GsonBase.
            return new BlockList(in);
        }

        @Override
        public BlockList[] newArray(int size) {
            return new BlockList[size];
        }
    };

    private BlockList(Parcel in) {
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
