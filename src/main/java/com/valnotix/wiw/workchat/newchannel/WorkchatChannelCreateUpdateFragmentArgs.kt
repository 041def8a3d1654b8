/*
 * Holds this screen's navigation arguments, a nullable channel sid and optional participant
 * permissions, and converts them to and from a Bundle or a SavedStateHandle under the keys "sid"
 * and "permissions". Permissions are written as Parcelable when their type implements it,
 * otherwise as Serializable. When reading, the "sid" key must be present even if its value is
 * null, while an absent "permissions" key yields null.
 */
package com.valnotix.wiw.workchat.newchannel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cynovio.core.model.chat.ParticipantPermissions
import java.io.Serializable

data class WorkchatChannelCreateUpdateFragmentArgs(
  val sid: String?,
  val permissions: ParticipantPermissions? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sid", this.sid)
    // Parcelable is checked first; if the type implemented neither interface, permissions would be
    // left out of the Bundle.
    if (Parcelable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
      result.putParcelable("permissions", this.permissions as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
      result.putSerializable("permissions", this.permissions as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sid", this.sid)
    if (Parcelable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
      result.set("permissions", this.permissions as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
      result.set("permissions", this.permissions as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WorkchatChannelCreateUpdateFragmentArgs {
      // Sets the class loader so that Parcelable permissions can be unmarshalled with this app's
      // classes.
      bundle.setClassLoader(WorkchatChannelCreateUpdateFragmentArgs::class.java.classLoader)
      val __sid : String?
      if (bundle.containsKey("sid")) {
        __sid = bundle.getString("sid")
      } else {
        throw IllegalArgumentException("Required argument \"sid\" is missing and does not have an android:defaultValue")
      }
      val __permissions : ParticipantPermissions?
      if (bundle.containsKey("permissions")) {
        if (Parcelable::class.java.isAssignableFrom(ParticipantPermissions::class.java) ||
            Serializable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
          // The stored object is cast straight back to ParticipantPermissions whether it was
          // written as a Parcelable or as a Serializable.
          __permissions = bundle.get("permissions") as ParticipantPermissions?
        } else {
          throw UnsupportedOperationException(ParticipantPermissions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Leaving the key out is allowed and matches the constructor default of null.
        __permissions = null
      }
      return WorkchatChannelCreateUpdateFragmentArgs(__sid, __permissions)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        WorkchatChannelCreateUpdateFragmentArgs {
      val __sid : String?
      if (savedStateHandle.contains("sid")) {
        __sid = savedStateHandle["sid"]
      } else {
        throw IllegalArgumentException("Required argument \"sid\" is missing and does not have an android:defaultValue")
      }
      val __permissions : ParticipantPermissions?
      if (savedStateHandle.contains("permissions")) {
        if (Parcelable::class.java.isAssignableFrom(ParticipantPermissions::class.java) ||
            Serializable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
          __permissions = savedStateHandle["permissions"]
        } else {
          throw UnsupportedOperationException(ParticipantPermissions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __permissions = null
      }
      return WorkchatChannelCreateUpdateFragmentArgs(__sid, __permissions)
    }
  }
}
