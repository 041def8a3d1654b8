package com.valnotix.wiw.util;

import java.util.Collection;

/**
 * Utilities for working with primitive values.
 */
public class PrimitiveUtils {

    /**
     * Convert a collection of boxed longs to a primitive long array.
     */
    public static long[] toArray(Collection<Long> longs) {


        Object[] objects = longs.toArray();
        final int length = objects.length;
        long[] ret = new long[length];
        for(int i = 0; i < length ; i++){
            // Unboxing throws NullPointerException on a null element; an empty collection yields
            // an empty array.
            ret[i] = (Long)objects[i] ;
        }

        return ret;
    }
}
