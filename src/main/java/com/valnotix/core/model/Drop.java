package com.valnotix.core.model;

import android.support.annotation.NonNull;

import com.valnotix.core.exception.ReinterpretCastException;
import com.valnotix.core.model.gson.CynoVioGsonHelper;

/**
 * Represents a drop object, a swap of type TYPE_DROP.
 */
public class Drop extends Swap {

    /**
     * Interprets an aSwap object as a Drop if it has type TYPE_DROP.<br><br>
     * @param aSwap The Swap object to be interpreted
     * @return aSwap converted to a Drop object
     * @throws ReinterpretCastException if aSwap cannot be interpreted as a Drop object
     */
    public static Drop reinterpretAsDrop(@NonNull Swap aSwap) {
        // Checks the type field, not the runtime class.
        if (aSwap.getType() != SwapType.TYPE_DROP) {
            throw new ReinterpretCastException(Swap.class, Drop.class,
                    "Object does not have type TYPE_DROP");
        } else {
            // Round-trips through JSON, so the result is a new object, and fields Gson skips are
            // not carried over.
            String swapJson = CynoVioGsonHelper.getGson().toJson(aSwap);

            return CynoVioGsonHelper.getGson().fromJson(swapJson, Drop.class);
        }
    }

    /**
     * Creates a new Drop object with the given parameters.
     * @param aUser The user from whom the shift is being dropped
     * @param aShift The shift that is being dropped
     * @param aPotentialTakers The user IDs who have been offered this drop
     */
    public Drop(@NonNull User aUser, @NonNull Shift aShift, @NonNull long[] aPotentialTakers) {
        // The second id array is always empty, and the offered takers go in the last argument.
        super(aUser, aShift, SwapType.TYPE_DROP, new long[0], aPotentialTakers);
    }

    public void setAcceptingUser(@NonNull User aUser) {
        // Only the user's id is kept.
        setAcceptingId(aUser.getId());
    }
}
