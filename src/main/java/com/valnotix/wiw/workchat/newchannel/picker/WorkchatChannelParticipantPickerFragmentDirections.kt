/*
 * Builds the navigation directions used to leave the participant picker for one of two
 * destinations. The filters destination needs no arguments and uses a plain action-only direction.
 * The start-channel destination packs a sid and optional permissions into a Bundle. The private
 * constructor means callers only get directions through the companion factories.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotix.wiw.R
import com.cynovio.core.model.chat.ParticipantPermissions
import java.io.Serializable

class WorkchatChannelParticipantPickerFragmentDirections private constructor() {
  private data class ActionWorkchatChannelParticipantPickerFragmentToStartChannelFragment(
    val sid: String?,
    val permissions: ParticipantPermissions? = null
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_workchatChannelParticipantPickerFragment_to_startChannelFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sid", this.sid)
      // Checks at runtime whether ParticipantPermissions implements Parcelable, and otherwise
      // Serializable. If it implements neither, the "permissions" key is never added. A null
      // permissions value is still stored under the key whichever branch runs.
      if (Parcelable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
        result.putParcelable("permissions", this.permissions as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ParticipantPermissions::class.java)) {
        result.putSerializable("permissions", this.permissions as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionWorkchatChannelParticipantPickerFragmentToWorkchatParticipantFiltersFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_workchatChannelParticipantPickerFragment_to_workchatParticipantFiltersFragment)

    /**
     * When permissions is left out, it defaults to null, so the bundle then holds a null
     * "permissions" entry.
     */
    fun actionWorkchatChannelParticipantPickerFragmentToStartChannelFragment(
      sid: String?,
      permissions: ParticipantPermissions? = null
    ): NavDirections =
        ActionWorkchatChannelParticipantPickerFragmentToStartChannelFragment(sid, permissions)
  }
}
