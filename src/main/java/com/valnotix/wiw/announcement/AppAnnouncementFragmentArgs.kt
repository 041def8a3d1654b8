/*
 * Holds the three navigation arguments of the announcement fragment and converts them to and from
 * a Bundle or a SavedStateHandle, all under the keys "announcementVm", "title" and "isNested".
 * Whether announcementVm is stored as Parcelable or Serializable depends on the declared type
 * AppAnnouncementVM, not on the runtime object, so one type check decides every write and read.
 * Readers rebuild the args with the same rules: announcementVm must be present and non-null, title
 * must be present but may be null, and isNested falls back to false.
 */
package com.valnotix.wiw.announcement

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import java.io.Serializable

data class AppAnnouncementFragmentArgs(
  val announcementVm: AppAnnouncementVM,
  val title: String?,
  val isNested: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The same branch is taken on every call, because the check is on the class; if
    // AppAnnouncementVM implements neither interface, every call throws before anything is
    // written.
    if (Parcelable::class.java.isAssignableFrom(AppAnnouncementVM::class.java)) {
      result.putParcelable("announcementVm", this.announcementVm as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppAnnouncementVM::class.java)) {
      result.putSerializable("announcementVm", this.announcementVm as Serializable)
    } else {
      throw UnsupportedOperationException(AppAnnouncementVM::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isNested", this.isNested)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AppAnnouncementVM::class.java)) {
      result.set("announcementVm", this.announcementVm as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppAnnouncementVM::class.java)) {
      result.set("announcementVm", this.announcementVm as Serializable)
    } else {
      throw UnsupportedOperationException(AppAnnouncementVM::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result["isNested"] = this.isNested
    result["title"] = this.title
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppAnnouncementFragmentArgs {
      // The Bundle needs this class loader to unmarshal a Parcelable AppAnnouncementVM; without it
      // the read below could fail to find the class.
      bundle.classLoader = AppAnnouncementFragmentArgs::class.java.classLoader
      val __announcementVm : AppAnnouncementVM?
      if (bundle.containsKey("announcementVm")) {
        // This repeats the type check from toBundle, so a type that could not have been written is
        // rejected here as well.
        if (Parcelable::class.java.isAssignableFrom(AppAnnouncementVM::class.java) ||
            Serializable::class.java.isAssignableFrom(AppAnnouncementVM::class.java)) {
          __announcementVm = bundle.get("announcementVm") as AppAnnouncementVM?
        } else {
          throw UnsupportedOperationException(AppAnnouncementVM::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__announcementVm == null) {
          throw IllegalArgumentException("Argument \"announcementVm\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"announcementVm\" is missing and does not have an android:defaultValue")
      }
      // A missing key gives false, matching the constructor default, so a bundle that holds only
      // "announcementVm" and "title" still yields isNested = false.
      val __isNested : Boolean
      if (bundle.containsKey("isNested")) {
        __isNested = bundle.getBoolean("isNested")
      } else {
        __isNested = false
      }
      // The key is required even though the value is nullable: a bundle with "title" mapped to
      // null gives title = null, while a bundle with no "title" key throws.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return AppAnnouncementFragmentArgs(__announcementVm, __title, __isNested)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppAnnouncementFragmentArgs {
      val __announcementVm : AppAnnouncementVM?
      if (savedStateHandle.contains("announcementVm")) {
        if (Parcelable::class.java.isAssignableFrom(AppAnnouncementVM::class.java) ||
            Serializable::class.java.isAssignableFrom(AppAnnouncementVM::class.java)) {
          __announcementVm = savedStateHandle.get("announcementVm") as AppAnnouncementVM?
        } else {
          throw UnsupportedOperationException(AppAnnouncementVM::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__announcementVm == null) {
          throw IllegalArgumentException("Argument \"announcementVm\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"announcementVm\" is missing and does not have an android:defaultValue")
      }
      // This reads the value as a nullable Boolean so that a stored null can be caught; a null
      // under "isNested" is rejected instead of being treated as false.
      val __isNested : Boolean?
      if (savedStateHandle.contains("isNested")) {
        __isNested = savedStateHandle["isNested"]
        if (__isNested == null) {
          throw IllegalArgumentException("Argument \"isNested\" of type boolean does not support null values")
        }
      } else {
        __isNested = false
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return AppAnnouncementFragmentArgs(__announcementVm, __title, __isNested)
    }
  }
}
