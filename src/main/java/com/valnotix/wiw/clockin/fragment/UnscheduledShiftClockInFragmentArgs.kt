/*
 * Holds the two inputs of the unscheduled-shift clock-in screen and converts them to and from a
 * Bundle and a SavedStateHandle under the keys "clockInUserId" and "clockInOthersSource". The to-
 * methods always write both values, and the from- methods fall back to -1 and null when a key is
 * absent. A round trip therefore returns an equal instance.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both defaults match the fallbacks used by fromBundle and fromSavedStateHandle, so an absent key
 * and an omitted constructor argument give the same value.
 */
data class UnscheduledShiftClockInFragmentArgs(
	val clockInUserId: Long = -1,
	val clockInOthersSource: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("clockInUserId", this.clockInUserId)
        result.putString("clockInOthersSource", this.clockInOthersSource)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clockInUserId", this.clockInUserId)
        result.set("clockInOthersSource", this.clockInOthersSource)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnscheduledShiftClockInFragmentArgs {
            bundle.setClassLoader(UnscheduledShiftClockInFragmentArgs::class.java.classLoader)
            val __clockInUserId : Long
            // The containsKey check is needed because getLong returns 0 for a missing key, so
            // without it an absent id would read as 0 instead of -1.
            if (bundle.containsKey("clockInUserId")) {
                __clockInUserId = bundle.getLong("clockInUserId")
            } else {
                __clockInUserId = -1L
            }
            val __clockInOthersSource : String?
            if (bundle.containsKey("clockInOthersSource")) {
                __clockInOthersSource = bundle.getString("clockInOthersSource")
            } else {
                __clockInOthersSource = null
            }
            return UnscheduledShiftClockInFragmentArgs(__clockInUserId, __clockInOthersSource)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UnscheduledShiftClockInFragmentArgs {
            val __clockInUserId : Long?
            if (savedStateHandle.contains("clockInUserId")) {
                __clockInUserId = savedStateHandle["clockInUserId"]
                // A key that is present but holds null is rejected, because the id is a non-null
                // Long. An absent key instead yields -1.
                if (__clockInUserId == null) {
                    throw IllegalArgumentException("Argument \"clockInUserId\" of type long does not support null values")
                }
            } else {
                __clockInUserId = -1L
            }
            val __clockInOthersSource : String?
            if (savedStateHandle.contains("clockInOthersSource")) {
                __clockInOthersSource = savedStateHandle["clockInOthersSource"]
            } else {
                __clockInOthersSource = null
            }
            return UnscheduledShiftClockInFragmentArgs(__clockInUserId, __clockInOthersSource)
        }
    }
}
