/*
 * Carries the one navigation argument, a nullable string array, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "selectedParticipants". Both readers require the key
 * to be present but accept a null value, so a present null gives args with selectedParticipants
 * null, while an absent key throws IllegalArgumentException.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WorkchatChannelParticipantPickerFragmentArgs(
   val selectedParticipants: Array<String>?
) : NavArgs {
   @Suppress("CAST_NEVER_SUCCEEDS")
   fun toBundle(): Bundle {
      val result = Bundle()
      result.putStringArray("selectedParticipants", this.selectedParticipants)
      return result
   }

   fun toSavedStateHandle(): SavedStateHandle {
      val result = SavedStateHandle()
      result.set("selectedParticipants", this.selectedParticipants)
      return result
   }

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): WorkchatChannelParticipantPickerFragmentArgs {
         // The bundle's class loader is set to this class's loader before any value is read.
         bundle.classLoader = WorkchatChannelParticipantPickerFragmentArgs::class.java.classLoader
         val __selectedParticipants : Array<String>?
         if (bundle.containsKey("selectedParticipants")) {
            __selectedParticipants = bundle.getStringArray("selectedParticipants")
         } else {
            throw IllegalArgumentException("Required argument \"selectedParticipants\" is missing and does not have an android:defaultValue")
         }
         return WorkchatChannelParticipantPickerFragmentArgs(__selectedParticipants)
      }

      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WorkchatChannelParticipantPickerFragmentArgs {
         val __selectedParticipants : Array<String>?
         if (savedStateHandle.contains("selectedParticipants")) {
            // The stored value is read back as a nullable string array, mirroring what
            // toSavedStateHandle puts in.
            __selectedParticipants = savedStateHandle.get<Array<String>?>("selectedParticipants")
         } else {
            throw IllegalArgumentException("Required argument \"selectedParticipants\" is missing and does not have an android:defaultValue")
         }
         return WorkchatChannelParticipantPickerFragmentArgs(__selectedParticipants)
      }
   }
}
