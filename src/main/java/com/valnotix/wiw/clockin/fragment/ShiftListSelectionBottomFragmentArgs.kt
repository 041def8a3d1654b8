/*
 * Carries the shift list bottom sheet's two navigation arguments, a nullable array of shift ids
 * and the clock-in user id, to and from a Bundle or a SavedStateHandle. The writers always store
 * both keys, even when the array is null. The readers use null and -1 for any missing key, which
 * are the same as the constructor defaults.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShiftListSelectionBottomFragmentArgs(
  val shiftIds: LongArray? = null,
  val clockInUserId: Long = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLongArray("shiftIds", this.shiftIds)
    result.putLong("clockInUserId", this.clockInUserId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shiftIds", this.shiftIds)
    result.set("clockInUserId", this.clockInUserId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShiftListSelectionBottomFragmentArgs {
      // Sets the loader before any read, so unparcelling the bundle uses this class's loader.
      bundle.classLoader = ShiftListSelectionBottomFragmentArgs::class.java.classLoader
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
        // An absent key gives -1, the same as the constructor default.
        __clockInUserId = -1L
      }
      return ShiftListSelectionBottomFragmentArgs(__shiftIds, __clockInUserId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ShiftListSelectionBottomFragmentArgs {
      val __shiftIds : LongArray?
      if (savedStateHandle.contains("shiftIds")) {
        // This read has no type check, so a value of another type under this key is not caught
        // here.
        __shiftIds = savedStateHandle["shiftIds"]
      } else {
        __shiftIds = null
      }
      val __clockInUserId : Long?
      if (savedStateHandle.contains("clockInUserId")) {
        __clockInUserId = savedStateHandle["clockInUserId"]
        // A key that is present but holds null is rejected, because a Long id cannot be null. A
        // missing key falls back to -1 instead.
        if (__clockInUserId == null) {
          throw IllegalArgumentException("Argument \"clockInUserId\" of type long does not support null values")
        }
      } else {
        __clockInUserId = -1L
      }
      return ShiftListSelectionBottomFragmentArgs(__shiftIds, __clockInUserId)
    }
  }
}
