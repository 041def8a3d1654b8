/*
 * Builds the navigation directions that leave the channel create/update screen. Each private data
 * class pairs a fixed action id with a Bundle of its arguments. The companion functions are the
 * only way to get them, and they return plain NavDirections so the concrete classes stay hidden.
 */
package com.valnotix.wiw.workchat.newchannel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class WorkchatChannelCreateUpdateFragmentDirections private constructor() {
  private data class ActionCreateUpdateChannelFragmentToWorkchatChannelParticipantPickerFragment(
    val selectedParticipants: Array<String>?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_createUpdateChannelFragment_to_workchatChannelParticipantPickerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null array is stored as a null value under the key, so the picker still receives the
        // key but no selection.
        result.putStringArray("selectedParticipants", this.selectedParticipants)
        return result
      }
  }

  private data class ActionWorkchatChannelCreateUpdateToChannelDetailFragment(
    val sid: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_workchatChannelCreateUpdate_to_channelDetailFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so no caller shares or mutates
        // another's instance.
        val result = Bundle()
        result.putString("sid", this.sid)
        return result
      }
  }

  companion object {
    fun actionCreateUpdateChannelFragmentToWorkchatChannelParticipantPickerFragment(
      selectedParticipants: Array<String>?
    ): NavDirections =
        ActionCreateUpdateChannelFragmentToWorkchatChannelParticipantPickerFragment(selectedParticipants)

    fun actionWorkchatChannelCreateUpdateToChannelDetailFragment(sid: String): NavDirections =
        ActionWorkchatChannelCreateUpdateToChannelDetailFragment(sid)
  }
}
