/*
 * Builds the server query parameters and client-side shift predicates for each schedule tab.
 * invoke blocks the calling thread to load the stored scheduler filters, keeps them in a field,
 * then branches on the tab type. The All and My shifts branches reuse that field, while the Open
 * shifts branch loads the filters again. Each result pairs a lazily built query map with a list of
 * ShiftViewModel predicates and a filter set.
 */
package com.valnotix.wiw.scheduler.filters

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.scheduler.schedule.TabSchedulerFilters
import com.valnotix.wiw.scheduler.schedule.addFilterByUserPositions
import com.valnotix.wiw.scheduler.schedule.addFilterForGlobalPrivacy
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.ScheduleSettings
import kotlinx.coroutines.runBlocking

class WIWTabSchedulerFiltersUseCase(
    private val schedulerFiltersRepository: SchedulerFiltersRepository,
    private val user: User,
    private val featureRouter: FeatureRouter,
    private val settings: ScheduleSettings,
) : TabSchedulerFiltersUseCase {

    /**
     * Set on each invoke call; the tab builders read it, so they may only run after that
     * assignment.
     */
    private lateinit var filters: SchedulerFilters

    override fun invoke(tabType: TabType): TabSchedulerFilters {
        // runBlocking holds the calling thread until the repository returns.
        filters = runBlocking {
            schedulerFiltersRepository.getSchedulerFilters()
        }

        return when (tabType) {
            TabType.ALL_SHIFTS -> {
                createTabFiltersForAllShifts()
            }

            TabType.MY_SHIFTS -> {
                createTabFiltersForMyShifts()
            }

            TabType.OPEN_SHIFTS -> {
                createTabFiltersForOpenShifts()
            }
        }

    }

    private fun createTabFiltersForAllShifts(): TabSchedulerFilters {
        val filterBy = {
            hashMapOf<String, Any>(
                "include_allopen" to true,
                "unpublished" to true
            )
        }

        val localFilters = arrayListOf<(ShiftViewModel) -> Boolean>()
        // Employees limited by the positions-only setting get a predicate built from their own
        // positions.
        if (user.role == User.Role.EMPLOYEE && settings.canSeePositionsOnly) {
            localFilters.addFilterByUserPositions(user.positions)
        }

        if (featureRouter.isAccountGlobalPrivacyEnabled()) {
            localFilters.addFilterForGlobalPrivacy(
                user,
                featureRouter.canViewEmployeesSchedules()
            )
        }

        // Added for every user, after any position and privacy predicates.
        localFilters.add { shift: ShiftViewModel ->
            isPublishedOrUserCanSupervise(
                shift,
                user
            )
        }

        // all shifts should show all open shifts and all scheduled shifts (current user included)
        return TabSchedulerFilters(filterBy, localFilters, filters)
    }

    private fun createTabFiltersForMyShifts(): TabSchedulerFilters {
        // The map is built from user.id only when the lambda is invoked.
        val filterBy: () -> HashMap<String, Any> = { hashMapOf("user_id" to user.id) }

        // this will disable user filters. i.e., show only current user
        val tabFilters = SchedulerFilters(
            arrayListOf(),
            filters.positions,
            filters.sites,
            filters.locations,
            filters.tags
        )
        // Empty list, so no client-side predicate applies on this tab.
        val localFilters: MutableList<(ShiftViewModel) -> Boolean> = mutableListOf()
        return TabSchedulerFilters(filterBy, localFilters, tabFilters)
    }

    private fun createTabFiltersForOpenShifts(): TabSchedulerFilters {
        // all open shifts should show only open shifts

        val filterBy = {
            hashMapOf<String, Any>(
                "include_onlyopen" to true,
                "include_allopen" to true,
                "unpublished" to true
            )
        }

        val localFilters = arrayListOf<(ShiftViewModel) -> Boolean>()
        if (user.role == User.Role.EMPLOYEE && settings.canSeePositionsOnly) {
            localFilters.addFilterByUserPositions(user.positions)
        }

        // Loads the filters again instead of reading the field set in invoke; this local shadows
        // that field.
        val filters = runBlocking { schedulerFiltersRepository.getSchedulerFilters() }
        return TabSchedulerFilters(filterBy, localFilters, filters)
    }

    @Suppress("SimplifyBooleanWithConstants")
    private fun isPublishedOrUserCanSupervise(shift: ShiftViewModel, user: User): Boolean {
        // Supervisors see every shift, published or not.
        if (user.canSupervise()) return true
        if (shift.isOpenShift()) {
            // published is compared with true, so a null value counts as unpublished.
            return true == shift.published
        } else {
            val entity = shift.user
            // Assigned shifts also need a non-null, non-deleted user; a deleted user's published
            // shift is hidden from non-supervisors.
            return entity != null && !entity.isDeleted && true == shift.published
        }
    }
}
