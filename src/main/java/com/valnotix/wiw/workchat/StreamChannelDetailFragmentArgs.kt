/*
 * Typed navigation arguments for the channel detail screen, holding the single required "id"
 * string. They convert both ways between a Bundle or a SavedStateHandle and this class. Reading
 * either source fails with IllegalArgumentException when "id" is missing or maps to null.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Typed arguments for the channel detail screen; "id" is the channel id, required and non-null.
 */
data class StreamChannelDetailFragmentArgs(
  val id: String
) : NavArgs {
  /**
   * Writes under the same "id" key that fromBundle reads, so toBundle followed by fromBundle gives
   * back equal args.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StreamChannelDetailFragmentArgs {
      // Sets the class loader before any read, as Bundle needs one to unparcel its contents.
      bundle.setClassLoader(StreamChannelDetailFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return StreamChannelDetailFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StreamChannelDetailFragmentArgs {
      // Same rules as fromBundle, read through the SavedStateHandle; a stored value of another
      // type fails the String cast instead.
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return StreamChannelDetailFragmentArgs(__id)
    }
  }
}
