/*
 * Holds the single hasScheduledBreaks navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle. Both readers return true when the key is absent, which matches the
 * constructor default.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class UnscheduledBreaksSelectionFragmentArgs(
  val hasScheduledBreaks: Boolean = true
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("hasScheduledBreaks", this.hasScheduledBreaks)
    return result
  }


  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("hasScheduledBreaks", this.hasScheduledBreaks)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UnscheduledBreaksSelectionFragmentArgs {
      // Sets the bundle's class loader before any value is read.
      bundle.classLoader = UnscheduledBreaksSelectionFragmentArgs::class.java.classLoader
      val __hasScheduledBreaks : Boolean
      // A missing key gives true, and a present key is read with getBoolean.
      if (bundle.containsKey("hasScheduledBreaks")) {
        __hasScheduledBreaks = bundle.getBoolean("hasScheduledBreaks")
      } else {
        __hasScheduledBreaks = true
      }
      return UnscheduledBreaksSelectionFragmentArgs(__hasScheduledBreaks)
    }


    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UnscheduledBreaksSelectionFragmentArgs {
      val __hasScheduledBreaks : Boolean?
      if (savedStateHandle.contains("hasScheduledBreaks")) {
        __hasScheduledBreaks = savedStateHandle["hasScheduledBreaks"]
        // A key that is present with a null value is rejected because the argument is a non-null
        // boolean. A missing key still falls back to true.
        if (__hasScheduledBreaks == null) {
          throw IllegalArgumentException("Argument \"hasScheduledBreaks\" of type boolean does not support null values")
        }
      } else {
        __hasScheduledBreaks = true
      }
      return UnscheduledBreaksSelectionFragmentArgs(__hasScheduledBreaks)
    }

  }

}
