/*
 * Builds typed navigation actions from the channel detail screen to the create-channel and
 * view-members screens. Callers use the companion factories, which return NavDirections backed by
 * private data classes. Each data class's arguments getter packs its fields into a Bundle under
 * fixed string keys.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class StreamChannelDetailFragmentDirections private constructor() {
  private data class ActionChannelDetailFragmentToCreateChannelFragment(
    val channelId: String? = null,
    val isEditing: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_channelDetailFragment_to_createChannelFragment

    /**
     * A fresh Bundle is built on each read, and a null channelId is stored as a null string under
     * "channelId".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  private data class ActionChannelDetailFragmentToWorkchatViewMembersFragment(
    val channelId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_channelDetailFragment_to_workchatViewMembersFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        return result
      }
  }

  companion object {
    public fun actionChannelDetailFragmentToWorkchatViewMembersFragment(channelId: String):
        NavDirections = ActionChannelDetailFragmentToWorkchatViewMembersFragment(channelId)

    /**
     * With no arguments given, the resulting bundle holds channelId as null and isEditing as
     * false.
     */
    public fun actionChannelDetailFragmentToCreateChannelFragment(channelId: String? = null,
        isEditing: Boolean = false): NavDirections =
        ActionChannelDetailFragmentToCreateChannelFragment(channelId, isEditing)
  }
}
