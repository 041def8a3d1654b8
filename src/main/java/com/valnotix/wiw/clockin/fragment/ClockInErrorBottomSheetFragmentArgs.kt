/*
 * Carries an error code and a shift id as navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle. Both conversion pairs use the same keys, "errorCode" and
 * "shiftId", so renaming a key on one side only loses the value and yields the default instead.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Both values default to -1, which is also the fallback the from methods use when a key is
 * missing.
 */
data class ClockInErrorBottomSheetFragmentArgs(
  val errorCode: Int = -1,
  val shiftId: Long = -1L,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("errorCode", this.errorCode)
    result.putLong("shiftId", this.shiftId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("errorCode", this.errorCode)
    result.set("shiftId", this.shiftId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClockInErrorBottomSheetFragmentArgs {
      bundle.setClassLoader(ClockInErrorBottomSheetFragmentArgs::class.java.classLoader)
      return ClockInErrorBottomSheetFragmentArgs(
          if (bundle.containsKey("errorCode")) {
            bundle.getInt("errorCode")
          } else {
            -1
          },
          if (bundle.containsKey("shiftId")) {
            bundle.getLong("shiftId")
          } else {
            -1L
          },
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClockInErrorBottomSheetFragmentArgs {
      // A missing key falls back to -1, but a key present with a null value throws, so setting an
      // entry to null is not the same as removing it.
      val __errorCode : Int?
      if (savedStateHandle.contains("errorCode")) {
        __errorCode = savedStateHandle["errorCode"]
        if (__errorCode == null) {
          throw IllegalArgumentException("Argument \"errorCode\" of type integer does not support null values")
        }
      } else {
        __errorCode = -1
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
      return ClockInErrorBottomSheetFragmentArgs(__errorCode, __shiftId)
    }
  }
}
