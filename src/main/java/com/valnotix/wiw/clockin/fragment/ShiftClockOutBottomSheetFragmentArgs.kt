/*
 * Holds the three navigation arguments for the clock-out bottom sheet and converts them to and
 * from a Bundle or a SavedStateHandle. Both writers store every field under the same keys the
 * readers look up, so a round trip gives back an equal instance. Only timeId is required, and
 * clockOutUserId and shiftId fall back to -1L when their key is absent. Both readers throw
 * IllegalArgumentException when timeId is missing.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ShiftClockOutBottomSheetFragmentArgs(
    val timeId: Long,
    val clockOutUserId: Long = -1L,
    val shiftId: Long = -1L,
) : NavArgs {
    /**
     * All three fields are written, defaults included, so a later fromBundle finds every key and
     * never needs its fallbacks.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putLong("timeId", this.timeId)
        __outBundle.putLong("clockOutUserId", this.clockOutUserId)
        __outBundle.putLong("shiftId", this.shiftId)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("timeId", this.timeId)
        __outSavedStateHandle.set("clockOutUserId", this.clockOutUserId)
        __outSavedStateHandle.set("shiftId", this.shiftId)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShiftClockOutBottomSheetFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = ShiftClockOutBottomSheetFragmentArgs::class.java.classLoader
            val __timeId : Long
            // A bundle holding only timeId 42 yields (42, -1, -1), while a bundle without timeId
            // throws.
            if (bundle.containsKey("timeId")) {
                __timeId = bundle.getLong("timeId")
            } else {
                throw IllegalArgumentException("Required argument \"timeId\" is missing and does not have an android:defaultValue")
            }
            val __clockOutUserId : Long
            // An absent key falls back to -1L, the same value as the constructor default.
            if (bundle.containsKey("clockOutUserId")) {
                __clockOutUserId = bundle.getLong("clockOutUserId")
            } else {
                __clockOutUserId = -1L
            }
            val __shiftId : Long
            if (bundle.containsKey("shiftId")) {
                __shiftId = bundle.getLong("shiftId")
            } else {
                __shiftId = -1L
            }
            return ShiftClockOutBottomSheetFragmentArgs(__timeId, __clockOutUserId, __shiftId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShiftClockOutBottomSheetFragmentArgs {
            val __timeId : Long?
            if (savedStateHandle.contains("timeId")) {
                // A key that is present but maps to null is rejected and is not defaulted, because
                // the field is a non-null Long.
                __timeId = savedStateHandle["timeId"]
                if (__timeId == null) {
                    throw IllegalArgumentException("Argument \"timeId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timeId\" is missing and does not have an android:defaultValue")
            }
            val __clockOutUserId : Long?
            if (savedStateHandle.contains("clockOutUserId")) {
                __clockOutUserId = savedStateHandle["clockOutUserId"]
                if (__clockOutUserId == null) {
                    throw IllegalArgumentException("Argument \"clockOutUserId\" of type long does not support null values")
                }
            } else {
                // Only an absent key gets -1L, so an explicit null and a missing key lead to
                // different outcomes.
                __clockOutUserId = -1L
            }
            val __shiftId : Long?
            if (savedStateHandle.contains("shiftId")) {
                __shiftId = savedStateHandle["shiftId"]
                if (__shiftId == null) {
                    throw IllegalArgumentException("Argument \"shiftId\" of type long does not support null values")
                }
            } else {
                __shiftId = -1L
            }
            return ShiftClockOutBottomSheetFragmentArgs(__timeId, __clockOutUserId, __shiftId)
        }
    }
}
