/*
 * Builds the action that opens the app announcement screen from anywhere in the root graph. It
 * packs the announcement, an optional title and a nested flag into a Bundle.
 */
package com.valnotix.wiw

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import java.io.Serializable

/**
 * Actions of the root graph (root_nav_graph); the per-screen Directions classes forward to it.
 */
public class RootNavGraphDirections private constructor() {
  private data class ActionGlobalAppAnnouncementFragment(
    public val announcementVm: AppAnnouncementVM,
    public val title: String?,
    public val isNested: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_appAnnouncementFragment

    /**
     * The Bundle is built anew on each read. The announcement is stored as Parcelable if its class
     * allows it, otherwise as Serializable, and otherwise the read throws.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keys match AppAnnouncementFragmentArgs.
        if (Parcelable::class.java.isAssignableFrom(AppAnnouncementVM::class.java)) {
          result.putParcelable("announcementVm", this.announcementVm as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppAnnouncementVM::class.java)) {
          result.putSerializable("announcementVm", this.announcementVm as Serializable)
        } else {
          throw UnsupportedOperationException(AppAnnouncementVM::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null title is stored as null under its key.
        result.putString("title", this.title)
        result.putBoolean("isNested", this.isNested)
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to get the action. isNested defaults to false, and the private data
     * class stays hidden behind NavDirections.
     */
    public fun actionGlobalAppAnnouncementFragment(
      announcementVm: AppAnnouncementVM,
      title: String?,
      isNested: Boolean = false
    ): NavDirections = ActionGlobalAppAnnouncementFragment(announcementVm, title, isNested)
  }
}
