/*
 * Builds the NavDirections for the three actions that leave the member selection screen. The class
 * and its direction types are private, so the companion's functions are the only way to get them.
 * Each direction pairs an action ID from R with its arguments.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class StreamSelectMembersFragmentDirections private constructor() {
  private data class ActionSelectMembersFragmentToChannelDetailFragment(
    val id: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_selectMembersFragment_to_channelDetailFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionSelectMembersFragmentToCreateChannelFragment(
    val channelId: String? = null,
    val isEditing: Boolean = false
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_selectMembersFragment_to_createChannelFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null channelId is still written as an entry, not left out, so the defaults give
        // channelId null and isEditing false.
        result.putString("channelId", this.channelId)
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  companion object {
    fun actionSelectMembersFragmentToChannelDetailFragment(id: String): NavDirections =
        ActionSelectMembersFragmentToChannelDetailFragment(id)

    /**
     * This action takes no arguments, so ActionOnlyNavDirections is enough.
     */
    fun actionSelectMembersFragmentToWorkchatParticipantFiltersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectMembersFragment_to_workchatParticipantFiltersFragment)

    fun actionSelectMembersFragmentToCreateChannelFragment(
      channelId: String? = null,
      isEditing: Boolean = false
    ): NavDirections = ActionSelectMembersFragmentToCreateChannelFragment(channelId, isEditing)
  }
}
