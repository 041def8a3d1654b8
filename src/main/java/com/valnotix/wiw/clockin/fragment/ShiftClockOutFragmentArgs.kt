/*
 * Carries the clock-out screen's three Long navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the same key strings. Only timeId is required. clockOutUserId
 * and shiftId fall back to -1L when their key is absent, in both read paths. The two from-methods
 * mirror the two to-methods, so values written by toBundle or toSavedStateHandle read back
 * unchanged.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * A -1L default marks an id that was not passed. The class itself never checks for it.
 */
data class ShiftClockOutFragmentArgs(val timeId: Long, val clockOutUserId: Long = -1L, val shiftId: Long = -1L) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putLong("timeId", timeId)
    __outBundle.putLong("clockOutUserId", clockOutUserId)
    __outBundle.putLong("shiftId", shiftId)
    return __outBundle
  }
  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    __outSavedStateHandle.set("timeId", timeId)
    __outSavedStateHandle.set("clockOutUserId", clockOutUserId)
    __outSavedStateHandle.set("shiftId", shiftId)
    return __outSavedStateHandle
  }
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShiftClockOutFragmentArgs {
      bundle.setClassLoader(ShiftClockOutFragmentArgs::class.java.classLoader)
      val __timeId : Long
      if (bundle.containsKey("timeId")) {
        __timeId = bundle.getLong("timeId")
      } else {
        // timeId has no default, so a bundle without that key fails here instead of yielding an
        // arguments object.
        throw IllegalArgumentException("Required argument \"timeId\" is missing and does not have an android:defaultValue")
      }
      val __clockOutUserId : Long
      if (bundle.containsKey("clockOutUserId")) {
        __clockOutUserId = bundle.getLong("clockOutUserId")
      } else {
        // An absent key yields -1L. For example, a bundle holding only timeId=5 gives (5, -1, -1).
        __clockOutUserId = -1L
      }
      val __shiftId : Long
      if (bundle.containsKey("shiftId")) {
        __shiftId = bundle.getLong("shiftId")
      } else {
        __shiftId = -1L
      }
      return ShiftClockOutFragmentArgs(__timeId, __clockOutUserId, __shiftId)
    }
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShiftClockOutFragmentArgs {
      // Read as nullable because the handle can map a present key to null. That case is rejected
      // below rather than defaulted.
      val __timeId : Long?
      if (savedStateHandle.contains("timeId")) {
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
        // Only a missing key defaults to -1L. A present key holding null throws above instead.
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
      return ShiftClockOutFragmentArgs(__timeId, __clockOutUserId, __shiftId)
    }
  }
}
