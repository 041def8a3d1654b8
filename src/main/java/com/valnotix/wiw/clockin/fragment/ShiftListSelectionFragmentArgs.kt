/*
 * Holds the shift list screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys shiftIds and clockInUserId. A missing key falls back to the same
 * defaults as the constructor: null ids and a user id of -1.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShiftListSelectionFragmentArgs(
  val shiftIds: LongArray? = null,
  val clockInUserId: Long = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null shiftIds is still stored under its key, so fromBundle finds the key and reads back
    // null.
    result.putLongArray("shiftIds", this.shiftIds)
    result.putLong("clockInUserId", this.clockInUserId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shiftIds", this.shiftIds)
    result.set("clockInUserId", this.clockInUserId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShiftListSelectionFragmentArgs {
      // Points the bundle at this class's class loader before any value is read.
      bundle.setClassLoader(ShiftListSelectionFragmentArgs::class.java.classLoader)
      val __shiftIds : LongArray?
      if (bundle.containsKey("shiftIds")) {
        __shiftIds = bundle.getLongArray("shiftIds")
      } else {
        __shiftIds = null
      }
      val __clockInUserId : Long
      if (bundle.containsKey("clockInUserId")) {
        __clockInUserId = bundle.getLong("clockInUserId")
      } else {
        __clockInUserId = -1
      }
      return ShiftListSelectionFragmentArgs(__shiftIds, __clockInUserId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShiftListSelectionFragmentArgs {
      val __shiftIds : LongArray?
      if (savedStateHandle.contains("shiftIds")) {
        __shiftIds = savedStateHandle["shiftIds"]
      } else {
        __shiftIds = null
      }
      val __clockInUserId : Long?
      if (savedStateHandle.contains("clockInUserId")) {
        __clockInUserId = savedStateHandle["clockInUserId"]
        // A stored null is rejected for the user id because the field is a non-null Long, while
        // shiftIds accepts null.
        if (__clockInUserId == null) {
          throw IllegalArgumentException("Argument \"clockInUserId\" of type long does not support null values")
        }
      } else {
        __clockInUserId = -1
      }
      return ShiftListSelectionFragmentArgs(__shiftIds, __clockInUserId)
    }
  }
}
