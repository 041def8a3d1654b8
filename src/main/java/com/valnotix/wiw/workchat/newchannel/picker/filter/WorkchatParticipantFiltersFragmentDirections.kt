/*
 * Builds the navigation direction that returns from the participant filters screen to the
 * participant picker. It carries the chosen participants as a string array under
 * "selectedParticipants". Callers obtain it only through the companion factory, because the class
 * constructor is private.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class WorkchatParticipantFiltersFragmentDirections private constructor() {
  private data class ActionWorkchatParticipantFiltersFragmentToWorkchatChannelParticipantPickerFragment(
    val selectedParticipants: Array<String>?
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_workchatParticipantFiltersFragment_to_workchatChannelParticipantPickerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null selectedParticipants still stores the key, with a null value.
      result.putStringArray("selectedParticipants", this.selectedParticipants)
      return result
    }
  }

  companion object {
    fun actionWorkchatParticipantFiltersFragmentToWorkchatChannelParticipantPickerFragment(
      selectedParticipants: Array<String>?
    ): NavDirections =
        ActionWorkchatParticipantFiltersFragmentToWorkchatChannelParticipantPickerFragment(selectedParticipants)
  }
}
