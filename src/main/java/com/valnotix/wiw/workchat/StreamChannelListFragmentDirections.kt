/*
 * Builds NavDirections for the three actions that leave the channel list. Each private data class
 * pairs a fixed action id with a Bundle of its arguments. The class itself cannot be built, so the
 * companion's factory functions are the only way in, and they hand back the plain NavDirections
 * type.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class StreamChannelListFragmentDirections private constructor() {
  private data class ActionChannelListFragmentToSelectMembersFragment(
    public val isDirectMessageSelected: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_channelListFragment_to_selectMembersFragment

    /**
     * The getter builds a new Bundle on every read, holding the flag under the key
     * isDirectMessageSelected.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDirectMessageSelected", this.isDirectMessageSelected)
        return result
      }
  }

  private data class ActionChannelListFragmentToChannelDetailFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_channelListFragment_to_channelDetailFragment

    /**
     * The channel id is stored under the key id, and a new Bundle is built on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionChannelListFragmentToCreateChannelFragment(
    public val channelId: String? = null,
    public val isEditing: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_channelListFragment_to_createChannelFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
                // channelId may be null. putString then still stores the key, with a null value,
                // rather than leaving it out.
                result.putString("channelId", this.channelId)
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  companion object {
    public fun actionChannelListFragmentToSelectMembersFragment(isDirectMessageSelected: Boolean): NavDirections = ActionChannelListFragmentToSelectMembersFragment(isDirectMessageSelected)

    public fun actionChannelListFragmentToChannelDetailFragment(id: String): NavDirections = ActionChannelListFragmentToChannelDetailFragment(id)

    /**
     * Called with no arguments, this gives an action with a null channelId and isEditing set to
     * false.
     */
    public fun actionChannelListFragmentToCreateChannelFragment(channelId:
        String? = null, isEditing: Boolean = false): NavDirections =
        ActionChannelListFragmentToCreateChannelFragment(channelId, isEditing)
  }
}
