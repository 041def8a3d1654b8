// Stand-in for com.valnotix.core.model.PositionList, missing from the tree (this old core library's own class, in no registry): a reply holding a "positions" array or a single "position".
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Wraps either a "positions" array (a listing) or a single "position" object (a create or update). */
public class PositionList extends GsonBase {

    @SerializedName("positions")
    private List<Position> mPositions;

    @SerializedName("position")
    private Position mSinglePosition;

    /** The listed positions, or the single one as a list of one; never null. */
    public List<Position> getPositions() {
        if (mPositions != null) {
            return mPositions;
        }
        return mSinglePosition == null ? new ArrayList<Position>() : new ArrayList<>(Collections.singletonList(mSinglePosition));
    }
}
