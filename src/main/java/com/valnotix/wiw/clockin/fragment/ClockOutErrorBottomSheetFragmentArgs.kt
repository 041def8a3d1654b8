/*
 * Holds the single errorCode navigation argument for the clock-out error sheet and converts it to
 * and from a Bundle or a SavedStateHandle. Both readers use -1 when the key is absent, which
 * matches the constructor default.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClockOutErrorBottomSheetFragmentArgs(
  val errorCode: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("errorCode", this.errorCode)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("errorCode", this.errorCode)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): ClockOutErrorBottomSheetFragmentArgs {
      // Sets the class loader before reading, so values restored into the bundle can be
      // unmarshalled.
      bundle.setClassLoader(ClockOutErrorBottomSheetFragmentArgs::class.java.classLoader)
      val __errorCode : Int
      if (bundle.containsKey("errorCode")) {
        __errorCode = bundle.getInt("errorCode")
      } else {
        __errorCode = -1
      }
      return ClockOutErrorBottomSheetFragmentArgs(__errorCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ClockOutErrorBottomSheetFragmentArgs {
      val __errorCode : Int?
      if (savedStateHandle.contains("errorCode")) {
        __errorCode = savedStateHandle["errorCode"]
        if (__errorCode == null) {
          throw IllegalArgumentException("Argument \"errorCode\" of type integer does not support null values")
        }
      } else {
        __errorCode = -1
      }
      return ClockOutErrorBottomSheetFragmentArgs(__errorCode)
    }
  }
}
