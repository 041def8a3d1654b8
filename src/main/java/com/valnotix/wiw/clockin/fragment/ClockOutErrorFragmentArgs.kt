/*
 * Carries the single navigation argument errorCode to the fragment and converts it to and from a
 * Bundle or a SavedStateHandle, in both cases under the key "errorCode", the same string as
 * ClockOutErrorKeys.PUNCH_STATE_ERROR_CODE.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClockOutErrorFragmentArgs(
  val errorCode: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("errorCode", this.errorCode)

    return result
  }

  @SuppressWarnings("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("errorCode", this.errorCode)

    return result
  }

  @Suppress("DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClockOutErrorFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = ClockOutErrorFragmentArgs::class.java.classLoader
      val __errorCode : Int
      if (bundle.containsKey("errorCode")) {
        __errorCode = bundle.getInt("errorCode")
      } else {
        __errorCode = -1
      }

      return ClockOutErrorFragmentArgs(__errorCode)
    }
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClockOutErrorFragmentArgs {
      val __errorCode : Int?
      if (savedStateHandle.contains("errorCode")) {
        __errorCode = savedStateHandle["errorCode"]
        // A key that is present but holds null is rejected, while a missing key yields -1.
        if (__errorCode == null) {
          throw IllegalArgumentException("Argument \"errorCode\" of type integer does not support null values")
        }
      } else {
        __errorCode = -1
      }

      return ClockOutErrorFragmentArgs(__errorCode)
    }
  }
}
