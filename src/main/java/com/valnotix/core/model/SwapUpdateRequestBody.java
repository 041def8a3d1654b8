/*
 * Request body that sets a swap's status and names the accepted items, either as one accepted id
 * or as a list.
 */
package com.valnotix.core.model;

import android.support.annotation.NonNull;

import java.util.List;

public class SwapUpdateRequestBody {

    private Long acceptedId;
    private int status;
    private List<Long> acceptedIds;

    public SwapUpdateRequestBody(@NonNull List<Long> aAcceptedIds, Swap.SwapStatusCode aSwapStatusCode) {

        // For example, COMPLETED with ids [7, 9] sets acceptedId to 7 and leaves acceptedIds null;
        // COMPLETED with an empty list takes the else branch, so acceptedIds is the empty list.
        if (aSwapStatusCode == Swap.SwapStatusCode.STATUS_COMPLETED && aAcceptedIds.size() > 0) {
            //If status is completed, you must send a single accepted_id with only the one you approved
            acceptedId = aAcceptedIds.get(0);
        } else {
            acceptedIds = aAcceptedIds;
        }

        // The status code must be non-null, since getValue is called on it.
        status = aSwapStatusCode.getValue();
    }

    public Long getAcceptedId() {
        return acceptedId;
    }

    public List<Long> getAcceptedIds() {
        return acceptedIds;
    }

    public int getStatus() {
        return status;
    }
}
