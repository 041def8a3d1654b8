/*
 * Supplies Dagger bindings for the availability calendar screen from an optional arguments Bundle.
 * Most providers read an EditableUser under one shared key. Whether it is present switches the
 * repository id, the toolbar title and subtitle, and the reset rule between that user and the
 * current one. The start weekday comes from the Account instead.
 */
package com.valnotix.wiw.availability

import android.os.Bundle

import com.roomorama.caldroid.CaldroidFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class AvailabilityCalendarModule(private val arguments: Bundle?) {

    @Provides
    fun provideCalendar(): CaldroidFragment {
        // The provider has no scope, so each injection gets a new fragment.
        return CaldroidFragment()
    }

    @Provides
    fun provideRepository(api: FullyAuthAPI, context: CynoVioApplication): AvailabilityRepository {
        // Get the editable user from arguments
        val editableUser =
            arguments?.getParcelable<EditableUser>("com.valnotix.wiw.availability.availability.editable.user")

        // A null id is passed when no EditableUser was given, including when the Bundle itself is
        // null.
        return if (editableUser != null) {
            // Pass the ID to the repository
            AvailabilityRepository(api, context, editableUser.id)
        } else {
            AvailabilityRepository(api, context, null)
        }
    }

    @Provides
    @Named(TOOLBAR_TITLE)
    fun provideToolbarTitle(context: CynoVioApplication): String {
        // Get the editable user from arguments
        val editableUser =
            arguments?.getParcelable<EditableUser>("com.valnotix.wiw.availability.availability.editable.user")

        return if (editableUser != null) {
            // Use the user's name as the title
            editableUser.fullName
        } else {
            context.getString(R.string.availability_title)
        }
    }

    @Provides
    @Named(CAN_RESET)
    fun provideCanReset(user: User): Boolean {
        // Get the editable user from arguments
        val editableUser =
            arguments?.getParcelable<EditableUser>("com.valnotix.wiw.availability.availability.editable.user")
        // Reset is allowed only when the edited user's id equals the logged-in User's id; without
        // an EditableUser it is always allowed.
        return if (editableUser != null) {
            (arguments?.getParcelable<EditableUser>("com.valnotix.wiw.availability.availability.editable.user") ?: EditableUser()).id == user.id
        } else {
            true
        }
    }

    @Provides
    @Named(CaldroidFragment.START_DAY_OF_WEEK)
    fun provideStartOfWeekInt(account: Account): Int {
        // Falls back to 1 when the account has no settings or no schedule.
        return account.settings?.schedule?.getCaldroidStartDayOfWeek() ?: 1
    }

    @Provides
    @Named(TOOLBAR_SUBTITLE)
    fun provideToolbarSubTitle(context: CynoVioApplication): String {
        // Get the editable user from arguments
        val editableUser =
            arguments?.getParcelable<EditableUser>("com.valnotix.wiw.availability.availability.editable.user")
        // don't show subtitle if we're not editing & viewing a different user's availability
        return if (editableUser == null) {
            ""
        } else {
            // With an EditableUser the title shows their name, so the default availability title
            // moves to the subtitle; otherwise the subtitle is empty.
            context.getString(R.string.availability_title)
        }
    }

    companion object {
        const val TOOLBAR_TITLE = "toolbar_title"
        const val TOOLBAR_SUBTITLE = "toolbar_subtitle"
        const val CAN_RESET = "can reset availability"
    }
}
