/*
 * Builds the navigation actions that lead away from the channel list. The companion's factory
 * functions wrap their arguments in private NavDirections data classes. Each class pairs a fixed
 * action id with a Bundle that holds those arguments under the keys the destination reads.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnotix.wiw.R
import com.cynovio.core.model.chat.ParticipantPermissions
import java.io.Serializable

public class ChannelListFragmentDirections private constructor() {
  private data class ActionChannelListFragmentToChannelDetailFragment(
    public val sid: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_channelListFragment_to_channelDetailFragment

    /**
     * Built anew on each read, so every caller gets its own Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sid", this.sid)
        return result
      }
  }

  private data class ActionChannelListFragmentToStartChannelFragment(
    public val sid: String?,
    public val permissions: ParticipantPermissions? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_channelListFragment_to_startChannelFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sid", this.sid)
        // The check looks at the declared class, not the value, so a null permissions is still
        // written under its key as a null entry. If the type is neither Parcelable nor
        // Serializable, no permissions key is written.
        if (Parcelable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
          result.putParcelable("permissions", this.permissions as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
          result.putSerializable("permissions", this.permissions as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionChannelListFragmentToChannelDetailFragment(sid: String): NavDirections =
        ActionChannelListFragmentToChannelDetailFragment(sid)

    public fun actionChannelListFragmentToStartChannelFragment(sid: String?,
        permissions: ParticipantPermissions? = null): NavDirections =
        ActionChannelListFragmentToStartChannelFragment(sid, permissions)
  }
}
