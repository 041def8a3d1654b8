/*
 * Carries two navigation arguments for the bottom fragment, a user id and a nullable source
 * string, and converts them to and from a Bundle or a SavedStateHandle under the same two keys.
 * Every read path falls back to the constructor defaults, -1 and null, when a key is missing, so
 * the write and read methods must keep their key names in step.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UnscheduledShiftClockInBottomFragmentArgs(
  val clockInUserId: Long = -1,
  val clockInOthersSource: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("clockInUserId", this.clockInUserId)
    result.putString("clockInOthersSource", this.clockInOthersSource)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("clockInUserId", this.clockInUserId)
    result.set("clockInOthersSource", this.clockInOthersSource)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UnscheduledShiftClockInBottomFragmentArgs {
      // Points the bundle at this class's loader before any value is read, so unparceling resolves
      // classes with it.
      bundle.classLoader = UnscheduledShiftClockInBottomFragmentArgs::class.java.classLoader
      val __clockInUserId : Long
      // containsKey keeps a missing id distinct from a stored one: a missing key gives -1, whereas
      // getLong alone would return 0.
      if (bundle.containsKey("clockInUserId")) {
        __clockInUserId = bundle.getLong("clockInUserId")
      } else {
        __clockInUserId = -1
      }
      val __clockInOthersSource : String?
      if (bundle.containsKey("clockInOthersSource")) {
        __clockInOthersSource = bundle.getString("clockInOthersSource")
      } else {
        __clockInOthersSource = null
      }
      return UnscheduledShiftClockInBottomFragmentArgs(__clockInUserId, __clockInOthersSource)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UnscheduledShiftClockInBottomFragmentArgs {
      val __clockInUserId : Long?
      if (savedStateHandle.contains("clockInUserId")) {
        __clockInUserId = savedStateHandle["clockInUserId"]
        // A key stored with a null value is rejected rather than defaulted, since the id is a
        // non-null Long; only an absent key yields -1.
        if (__clockInUserId == null) {
          throw IllegalArgumentException("Argument \"clockInUserId\" of type long does not support null values")
        }
      } else {
        __clockInUserId = -1
      }
      val __clockInOthersSource : String?
      if (savedStateHandle.contains("clockInOthersSource")) {
        __clockInOthersSource = savedStateHandle["clockInOthersSource"]
      } else {
        __clockInOthersSource = null
      }
      return UnscheduledShiftClockInBottomFragmentArgs(__clockInUserId, __clockInOthersSource)
    }
  }
}
