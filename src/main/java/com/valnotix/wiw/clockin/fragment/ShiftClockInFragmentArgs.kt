/*
 * Carries the clock-in screen's two navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "clockInUserId" and "shiftId", which match the constants in
 * ShiftClockInKeys. Both read paths turn a missing key into -1L, so -1L stands for an unset id.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShiftClockInFragmentArgs(
    val clockInUserId: Long = -1L,
    val shiftId: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("clockInUserId", this.clockInUserId)
        result.putLong("shiftId", this.shiftId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clockInUserId", this.clockInUserId)
        result.set("shiftId", this.shiftId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShiftClockInFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = ShiftClockInFragmentArgs::class.java.classLoader
            return ShiftClockInFragmentArgs(
                clockInUserId = if (bundle.containsKey("clockInUserId")) bundle.getLong("clockInUserId") else -1L,
                shiftId = if (bundle.containsKey("shiftId")) bundle.getLong("shiftId") else -1L
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShiftClockInFragmentArgs {
            // Nullable because the handle can hold null under a present key; that case throws,
            // while a missing key falls back to -1L.
            val clockInUserId : Long?
            if (savedStateHandle.contains("clockInUserId")) {
                clockInUserId = savedStateHandle["clockInUserId"]
                if (clockInUserId == null) {
                    throw IllegalArgumentException("Argument \"clockInUserId\" of type long does not support null values")
                }
            } else {
                clockInUserId = -1L
            }
            val shiftId : Long?
            if (savedStateHandle.contains("shiftId")) {
                shiftId = savedStateHandle["shiftId"]
                if (shiftId == null) {
                    throw IllegalArgumentException("Argument \"shiftId\" of type long does not support null values")
                }
            } else {
                shiftId = -1L
            }
            return ShiftClockInFragmentArgs(clockInUserId, shiftId)
        }
    }
}
