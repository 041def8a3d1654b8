/*
 * Converts the single required string argument "sid" between a typed object and a Bundle or
 * SavedStateHandle, using the same "sid" key in both directions. The from methods reject an absent
 * key and a key holding null with IllegalArgumentException, so every built instance has a non-null
 * sid.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class WorkchatViewMembersFragmentArgs(
  public val sid: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sid", this.sid)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sid", this.sid)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WorkchatViewMembersFragmentArgs {
      // The class loader is set before any read so that parcelled values in the bundle can be
      // resolved.
      bundle.setClassLoader(WorkchatViewMembersFragmentArgs::class.java.classLoader)
      val __sid : String?
      if (bundle.containsKey("sid")) {
        __sid = bundle.getString("sid")
        // A present key with a null value is reported separately from a missing key, with its own
        // message.
        if (__sid == null) {
          throw IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sid\" is missing and does not have an android:defaultValue")
      }
      return WorkchatViewMembersFragmentArgs(__sid)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        WorkchatViewMembersFragmentArgs {
      val __sid : String?
      if (savedStateHandle.contains("sid")) {
        __sid = savedStateHandle["sid"]
        if (__sid == null) {
          throw IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sid\" is missing and does not have an android:defaultValue")
      }
      return WorkchatViewMembersFragmentArgs(__sid)
    }
  }
}
