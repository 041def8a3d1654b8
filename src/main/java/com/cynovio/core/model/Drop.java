/*
 * A Swap built with an empty long array placed ahead of the location ids.
 */
package com.cynovio.core.model;

@Deprecated
public class Drop extends Swap {
    public Drop(User currentUser, ShiftDataModel shift, long[] locations, SwapType swapType) {
        super(currentUser, shift, swapType, new long[0], locations);
    }
}
