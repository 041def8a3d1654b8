/*
 * Moshi adapter that reads integer JSON as a Boolean and writes a Boolean unchanged.
 */
package com.valnotix.wiw.myhours.moshi.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BooleanAsIntAdapter {
    @ToJson
    fun booleanToBooleanJson(value: Boolean) = value

    @FromJson
    fun intBooleanFromJson(value: Int): Boolean {
        // Only 1 yields true; 0, 2 or -1 all yield false.
        return value != 0 && value == 1
    }
}
