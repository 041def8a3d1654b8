package com.valnotix.wiw.requests

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.OpenShiftRequestDataModel
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.OpenShiftRequestUserRequestDataModel
import com.cynovio.core.model.OpenShiftUser
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter
import com.cynovio.core.util.formatting.TemporalFormatter.DateTimeFormatType
import org.joda.time.DateTime

@OpenForTesting
sealed class RequestVM(
        open val requestId: Long
) {

    data class OpenShiftRequestVM(
            override val requestId: Long,
            override val userId: Long = 0L,
            override val creatorId: Long,
            override val users: List<User>,
            override val userRequests: List<OpenShiftRequestUserRequestDataModel>,
            override val shift: ShiftViewModel?,
            override val shiftId: Long,
            override val updaterId: Long,
            override val updater: User?,
            override var candidates: List<OpenShiftCandidatePOJO>,
            var locations: List<LocationViewModel>,
            var positions: List<PositionVM>,
            var sites: List<SiteVM>,
            var createdAt: DateTime?,
            var updatedAt: DateTime?,
            var isShared: Boolean,
            var status: OpenShiftRequestStatus,
            var isSingleScheduleAccount: Boolean
    ) : RequestVM(requestId) {

        /**
         * Builds a request from the bare data model only: users, candidates, locations, positions
         * and sites start empty, shift and updater start null, and userId is 0.
         * isSingleScheduleAccount starts true, so location names stay hidden until the caller sets
         * it.
         */
        constructor(dataModel: OpenShiftRequestDataModel) : this(
                requestId = dataModel.id,
                creatorId = dataModel.creator_id,
                users = listOf(),
                userRequests = listOf(),
                shift = null,
                shiftId = dataModel.shift_id,
                updaterId = dataModel.updater_id,
                updater = null,
                candidates = listOf(),
                locations = listOf(),
                positions = listOf(),
                sites = listOf(),
                createdAt = dataModel.createdAt,
                updatedAt = dataModel.updatedAt,
                isShared = dataModel.isShared,
                status = dataModel.status,
                isSingleScheduleAccount = true
        )

        /**
         * This type has no conversation entries.
         */
        override fun buildConversationsDataList(): List<Any> = listOf()

        /* Display Metadata (Start/End dates, creation/modification times) */
        override fun getFormattedCreationDate(): String =
                TemporalFormatter.formatDate(DateTimeFormatType.FULL_LENGTH_DATE, createdAt)

        /**
         * This type never reports an update date.
         */
        override fun getFormattedUpdateDate() = ""
        /**
         * A missing createdAt gives an empty string.
         */
        override fun getFormattedCreationTime(is24HourTime: Boolean, currentUser: User?, account: Account?): String =
                createdAt?.getFormattedTime(is24HourTime, currentUser, account) ?: ""

        /**
         * This type never reports an update time.
         */
        override fun getFormattedUpdateTime(is24HourTime: Boolean, currentUser: User?, account: Account?) = ""

        /**
         * A request with no shift loaded gives an empty string.
         */
        override fun getFormattedStartDate(currentUser: User?) =
                shift?.let {
                    TemporalFormatter
                            .formatDate(DateTimeFormatType.FULL_LENGTH_DATE, it.startDateTime)
                } ?: ""

        override fun getFormattedEndDate(currentUser: User?) =
                shift?.let {
                    TemporalFormatter
                            .formatDate(DateTimeFormatType.FULL_LENGTH_DATE, it.endDateTime)
                } ?: ""

        fun isPendingApproval() = status == OpenShiftRequestStatus.PENDING
        /**
         * This covers every status except PENDING, so it is always the opposite of
         * isPendingApproval.
         */
        fun isConcluded() = (status == OpenShiftRequestStatus.CANCELED ||
                status == OpenShiftRequestStatus.DENIED ||
                status == OpenShiftRequestStatus.EXPIRED ||
                status == OpenShiftRequestStatus.APPROVED)

        @ColorRes
        fun getColorResForStatus() = when (status) {
            OpenShiftRequestStatus.PENDING -> R.color.status_yellow
            OpenShiftRequestStatus.APPROVED -> R.color.status_green
            OpenShiftRequestStatus.CANCELED -> R.color.status_red
            OpenShiftRequestStatus.DENIED -> R.color.status_red
            OpenShiftRequestStatus.EXPIRED -> R.color.status_red
        }

        /**
         * Like the color mapping, this must list every status.
         */
        fun getStringResForStatus() = when (status) {
            OpenShiftRequestStatus.PENDING -> R.string.request_pending_status
            OpenShiftRequestStatus.APPROVED -> R.string.request_approved
            OpenShiftRequestStatus.CANCELED -> R.string.request_canceled
            OpenShiftRequestStatus.DENIED -> R.string.denied
            OpenShiftRequestStatus.EXPIRED -> R.string.request_expired
        }


        fun getAttributionDetail(resources: Resources): String = when (status) {
            OpenShiftRequestStatus.PENDING -> resources.getString(R.string.from_management)
            // An approved request with no updater shows no attribution at all.
            OpenShiftRequestStatus.APPROVED -> getApprovingUser()?.let { approvingUser ->
                getByNameOnDateFormattedString(resources, approvingUser)
            } ?: ""
            OpenShiftRequestStatus.CANCELED -> getCanceledAttributionDetail(resources)
            OpenShiftRequestStatus.DENIED -> resources.getString(R.string.by_management)
            // The expiry date shown is the updatedAt date.
            OpenShiftRequestStatus.EXPIRED -> resources
                    .getString(R.string.on_date, getFormattedUpdatedAtString())
        }

        private fun getCanceledAttributionDetail(resources: Resources): String {
            val cancelingUser = getCancelingUser()
            return when {
                cancelingUser != null -> getCancelledByNameOnDate(resources, cancelingUser)
                else -> ""
            }
        }

        /**
         * This returns true as soon as any candidate is selected. An empty list gives false.
         */
        fun hasSelectedApplicant(): Boolean {
            if (candidates.isEmpty())
                return false

            for (candidate in candidates) {
                if (candidate.isSelected)
                    return true
            }
            return false
        }

        /**
         * An explicit updatedAt takes precedence over the property. When both are null, the result
         * depends on how TemporalFormatter treats null.
         */
        private fun getFormattedUpdatedAtString(updatedAt: DateTime? = null): String =
                TemporalFormatter.formatDate(DateTimeFormatType.SHORT_MONTH_DAY, updatedAt
                        ?: this.updatedAt)

        private fun getByNameOnDateFormattedString(resources: Resources, user: User): String =
                resources.getString(R.string.by_name_on_date,
                        user.abbreviatedShortName(),
                        getFormattedUpdatedAtString())

        /**
         * This returns null unless the status is APPROVED, even when an updater is set.
         */
        fun getApprovingUser(): User? =
                if (updater != null && status == OpenShiftRequestStatus.APPROVED) updater else null

        /**
         * @return user details string formatted like: "{user full name} as {position} at {location}"
         */
        fun getUserDetails(resources: Resources, alwaysShowOpenShift: Boolean = false): String {
            // With alwaysShowOpenShift the assigned user is ignored and a generic open-shift user
            // is shown instead.
            val user = if (alwaysShowOpenShift) OpenShiftUser(Injector.getApplicationComponent().app())
            else getUserForShift()
            val position = getPositionForShift()
            val location = getLocationForShift()
            // Site lookup needs a shift, so a request with no shift never shows a site name.
            val site = shift?.let { getSiteForShift(it) }
            return userDetailsString(user, site, location, position, resources)
        }

        private fun userDetailsString(user: User?,
                                      site: SiteVM? = null,
                                      location: LocationViewModel? = null,
                                      position: PositionVM? = null,
                                      resources: Resources): String {

            // A site name wins over a location name. A location name is used only on accounts with
            // more than one schedule.
            val siteOrLocationName =
                    when {
                        site != null -> site.name
                        location != null && !isSingleScheduleAccount -> location.name
                        else -> null
                    }
            // This yields "{name} as {position} at {place}", "{name} at {place}", "{name} as
            // {position}" or just the name, depending on which parts exist. A missing user gives
            // an empty name inside these strings, and an empty string when nothing else is known.
            return siteOrLocationName?.let {
                position?.let {
                    resources.getString(R.string.name_as_position_at_location, user?.fullName
                            ?: "", position.name, siteOrLocationName)
                } ?: resources.getString(R.string.name_at_location, user?.fullName
                        ?: "", siteOrLocationName)
            } ?: position?.let {
                resources.getString(R.string.name_as_position, user?.fullName ?: "", position.name)
            } ?: user?.fullName ?: ""
        }


        @StringRes
        fun getStringResForModal() = when (status) {
            OpenShiftRequestStatus.CANCELED -> {
                val cancelingUser = getCancelingUser()

                when {
                    // A canceller who can supervise gets the management wording, any other known
                    // canceller gets the employee wording, and an unknown canceller gets the
                    // generic text.
                    cancelingUser?.canSupervise() == true ->
                        R.string.modal_canceled_management
                    cancelingUser != null && !cancelingUser.canSupervise() ->
                        R.string.modal_canceled_employee
                    else ->
                        R.string.modal_canceled_generic
                }
            }
            OpenShiftRequestStatus.APPROVED -> R.string.modal_approved
            OpenShiftRequestStatus.DENIED -> R.string.modal_denied
            OpenShiftRequestStatus.EXPIRED -> R.string.modal_expired
            OpenShiftRequestStatus.PENDING -> R.string.modal_pending
        }

        private fun isCandidateIneligible(candidatePOJO: OpenShiftCandidatePOJO,
                                          conflict: ConflictViewModel?): Boolean {
            return if (conflict != null) {
                candidatePOJO.isEligible
                        && !conflict.hasTimeOffConflict()
                        && !conflict.hasShiftConflict()
                        && !conflict.hasMaxHoursConflict()
            } else {
                candidatePOJO.isEligible
            }
        }

        fun ShiftViewModel.getFormattedDate(): String =
                "${TemporalFormatter
                        .formatDate(DateTimeFormatType.SHORT_LENGTH, startDateTime)}, ${TemporalFormatter
                        .formatTimeRange(Injector.getApplicationComponent().app(), getRequestUser(), startDateTime, endDateTime)}"

        /**
         * Appends a period to the short name, for the "by {name} on {date}" text.
         */
        private fun User.abbreviatedShortName(): String = "$shortName."

        fun wasCreatedByUser(user: User): Boolean {
            return this.creatorId == user.id
        }

        /**
         * Same check as isPendingApproval.
         */
        fun isPendingAcceptance(): Boolean {
            return status == OpenShiftRequestStatus.PENDING
        }

        fun isApproved(): Boolean {
            return status == OpenShiftRequestStatus.APPROVED
        }

    }
}
