/*
 * Builds the navigation actions that leave the channel detail screen, each packing its arguments
 * into a Bundle by name alongside a fixed action id. Callers get instances only through the
 * companion factories, because the outer class and both action types are private.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnotix.wiw.R
import com.cynovio.core.model.chat.ParticipantPermissions
import java.io.Serializable

class ChannelDetailFragmentDirections private constructor() {
  private data class ActionChannelDetailFragmentToWorkchatViewMembersFragment(
    val sid: String
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sid", this.sid)
      return result
    }

    override val actionId: Int get() = R.id.action_channelDetailFragment_to_workchatViewMembersFragment
  }

  private data class ActionChannelDetailFragmentToWorkchatChannelCreateUpdate(
    val sid: String?,
    val permissions: ParticipantPermissions? = null
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sid", this.sid)
      // Checks the class at runtime and tries Parcelable before Serializable; if
      // ParticipantPermissions is neither, no "permissions" entry is written at all. A null
      // permissions value is stored as a null entry under whichever branch matches.
      if (Parcelable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
        result.putParcelable("permissions", this.permissions as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
        result.putSerializable("permissions", this.permissions as Serializable?)
      }
      return result
    }

    override val actionId: Int get() = R.id.action_channelDetailFragment_to_workchatChannelCreateUpdate
  }

  companion object {
    fun actionChannelDetailFragmentToWorkchatViewMembersFragment(sid: String): NavDirections = ActionChannelDetailFragmentToWorkchatViewMembersFragment(sid)

    /**
     * A null sid is passed through unchanged, and permissions defaults to null when omitted.
     */
    fun actionChannelDetailFragmentToWorkchatChannelCreateUpdate(sid: String?, permissions:
        ParticipantPermissions? = null): NavDirections =
        ActionChannelDetailFragmentToWorkchatChannelCreateUpdate(sid, permissions)
  }
}
