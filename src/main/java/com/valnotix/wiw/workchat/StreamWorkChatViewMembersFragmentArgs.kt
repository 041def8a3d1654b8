/*
 * Carries the required channelId navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the same key, rejecting absent or null values when reading.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StreamWorkChatViewMembersFragmentArgs(
  val channelId: String,
) : NavArgs {
  fun toBundle(): Bundle =
    Bundle().apply {
      putString("channelId", this@StreamWorkChatViewMembersFragmentArgs.channelId)
    }

  fun toSavedStateHandle(): SavedStateHandle =
    SavedStateHandle().apply {
      set("channelId", this@StreamWorkChatViewMembersFragmentArgs.channelId)
    }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StreamWorkChatViewMembersFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel its contents.
      bundle.setClassLoader(StreamWorkChatViewMembersFragmentArgs::class.java.classLoader)
      // Declared nullable because getString can return null; the check below narrows it before
      // construction.
      val __channelId : String?
      if (bundle.containsKey("channelId")) {
        __channelId = bundle.getString("channelId")
        if (__channelId == null) {
          throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value fail separately, so the message shows which case
        // happened.
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      return StreamWorkChatViewMembersFragmentArgs(__channelId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StreamWorkChatViewMembersFragmentArgs {
      val __channelId : String?
      if (savedStateHandle.contains("channelId")) {
        // Reads back the value that toSavedStateHandle stored under the same key.
        __channelId = savedStateHandle["channelId"]
        if (__channelId == null) {
          throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      return StreamWorkChatViewMembersFragmentArgs(__channelId)
    }
  }
}
