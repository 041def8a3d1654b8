/*
 * Converts the one required boolean navigation argument to and from a Bundle and a
 * SavedStateHandle, using the key "isDirectMessageSelected" in both. The to* methods write the
 * current value. The companion's from* methods read it back and throw IllegalArgumentException
 * when the key is absent, because the argument has no default.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StreamSelectMembersFragmentArgs(
  val isDirectMessageSelected: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDirectMessageSelected", this.isDirectMessageSelected)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isDirectMessageSelected", this.isDirectMessageSelected)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StreamSelectMembersFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = StreamSelectMembersFragmentArgs::class.java.classLoader
      val __isDirectMessageSelected : Boolean
      if (bundle.containsKey("isDirectMessageSelected")) {
        __isDirectMessageSelected = bundle.getBoolean("isDirectMessageSelected")
      } else {
        // A missing key fails here instead of reading it, since Bundle.getBoolean would quietly
        // return false.
        throw IllegalArgumentException("Required argument \"isDirectMessageSelected\" is missing and does not have an android:defaultValue")
      }
      return StreamSelectMembersFragmentArgs(__isDirectMessageSelected)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StreamSelectMembersFragmentArgs {
      val __isDirectMessageSelected : Boolean?
      if (savedStateHandle.contains("isDirectMessageSelected")) {
        __isDirectMessageSelected = savedStateHandle["isDirectMessageSelected"]
        // The handle can hold null under this key, and a boolean argument rejects that rather than
        // passing it on.
        if (__isDirectMessageSelected == null) {
          throw IllegalArgumentException("Argument \"isDirectMessageSelected\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isDirectMessageSelected\" is missing and does not have an android:defaultValue")
      }
      return StreamSelectMembersFragmentArgs(__isDirectMessageSelected)
    }
  }
}
