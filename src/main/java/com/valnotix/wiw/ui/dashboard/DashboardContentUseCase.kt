/*
 * Base class for turning a DashboardModel into the ordered list of card IDs the dashboard shows.
 * Subclasses implement invoke and call the protected helpers, each of which adds a
 * DashboardContract.Cards constant to a shared mutable list when feature flags, account or user
 * state, or model data allow it. Most helpers append, so card order follows call order; the
 * trial-awareness, employee-onboarding and Rippling-migration helpers insert at index 0, so
 * whichever of them runs last ends up first. Helpers returning Boolean report whether they added a
 * card; the Unit helpers that take a nullable list add nothing when it is null.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.MigrationStatus
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.Feature
import com.cynovio.core.model.tasks.TaskListType

/**
 * Abstract class to produce a list of dashboard cards
 */
abstract class DashboardContentUseCase(
    protected val featureRouter: FeatureRouter,
    protected val account: Account,
    protected val user: User,
    protected val dashboardPreferences: DashboardPreferences,
    protected val clairEnablementStrategy: ClairEnablementStrategy,
    protected val currentUserProvider: CurrentUserProvider
) {

    /**
     * Each returned Int is one of the DashboardContract.Cards constants.
     */
    abstract operator fun invoke(model: DashboardModel): List<Int>

    // checks if TasksCompleted Card should be displayed and if so adds to cards list.
    protected fun addTasksCompletedCardIfEnabled(model: DashboardModel, cards: MutableList<Int>): Boolean {
        // With tasks disabled the model is never inspected.
        if (!featureRouter.isTasksEnabled()) return false
        // Null tasks or a null list give null, which the == true check treats as no card; an empty
        // list gives false.
        val shouldDisplayTasksCompletedCard = model.tasks?.scheduledTaskListVMs?.any {
            it.type == TaskListType.TEAM
        }
        if (shouldDisplayTasksCompletedCard == true) {
            cards.add(DashboardContract.Cards.TASKS_COMPLETED)
            return true
        }
        return false
    }

    protected fun addRequestsCards(cards: MutableList<Int>): Boolean {
        // Time-off requests are always added and shift requests only for scheduling accounts, so
        // the result is always true.
        cards.add(DashboardContract.Cards.TIME_OFF_REQUESTS)
        if (account.hasScheduling()) {
            cards.add(DashboardContract.Cards.SHIFT_REQUESTS)
        }

        return true
    }

    protected fun addOpenShiftsCardIfNotEmpty(model: DashboardModel, cards: MutableList<Int>): Boolean {
        // Only a non-empty open-shift list adds the card.
        if (model.openShifts.isNotEmpty()) {
            cards.add(DashboardContract.Cards.OPEN_SHIFTS)
            return true
        } else {
            return false
        }
    }

    protected fun addRipplingMigrationStatusCard(model: DashboardModel, cards: MutableList<Int>?) {
        // A pending cutover needs a manager, one of the two admin migration statuses, no cutover
        // time yet, and a completion time already in the past.
        var hasPendingCutover = false
        if (user.canManage() &&
            (
                model.ripplingMigrationStatus?.status == MigrationStatus.READY_FOR_ADMIN.value ||
                    model.ripplingMigrationStatus?.status == MigrationStatus.ADMIN_IMPLEMENTATION.value
                ) &&
            model.ripplingMigrationStatus?.cutoverTime == null &&
            model.ripplingMigrationStatus?.migrationCompletedAt != null &&
            model.ripplingMigrationStatus?.migrationCompletedAt?.isBeforeNow == true
        ) {
            hasPendingCutover = true
        }
        // Independent of the cutover times: a manager with either admin migration status is
        // enough.
        val shouldShow = user.canManage() && (
            model.ripplingMigrationStatus?.status == MigrationStatus.READY_FOR_ADMIN.value ||
                model.ripplingMigrationStatus?.status == MigrationStatus.ADMIN_IMPLEMENTATION.value
            )
        if (hasPendingCutover || shouldShow) {
            // Index 0 puts the card ahead of everything already in the list.
            cards?.add(0, DashboardContract.Cards.RIPPLING_MIGRATION_STATUS)
        }
    }

    protected fun addOpenShiftRequestsCard(model: DashboardModel, cards: MutableList<Int>): Boolean {
        // Any non-null value adds the card, including an empty one.
        if (model.openShiftRequests != null) {
            cards.add(DashboardContract.Cards.OPEN_SHIFT_REQUESTS)
            return true
        }

        return false
    }

    protected fun addOnDemandPayCard(model: DashboardModel, cards: MutableList<Int>?) {
        // The existing-user check runs only when Clair is not enabled for the current user,
        // because || short-circuits.
        val isClairEnabledForCurrentUser = clairEnablementStrategy.isClairEnabledForCurrentUser()
        if ((isClairEnabledForCurrentUser || clairEnablementStrategy.isExistingClairUserAccessEnabled {
                model.onDemandPayVM
            }) && cards != null
        ) {
            cards.add(DashboardContract.Cards.ON_DEMAND_PAY)
        }
    }

    protected fun addAnnotationsCardIfEnabled(account: Account, cards: MutableList<Int>): Boolean {
        // Reads the account parameter, which shadows the class's account property.
        if (account.isFeatureEnabled(Feature.ANNOTATIONS)) {
            cards.add(DashboardContract.Cards.ANNOTATIONS)
            return true
        }

        return false
    }

    protected fun addTrialAwarenessCardIfEnabled(cards: MutableList<Int>?) {
        // Only admins on trial accounts get this card, placed at the front.
        if (account.isTrial() && user.role === User.Role.ADMIN && cards != null) {
            cards.add(0, DashboardContract.Cards.TRIAL_AWARENESS)
        }
    }

    protected fun addEmployeeOnboardingCardIfEnabled(cards: MutableList<Int>?) {
        // Both null and NullUser mean there is no real signed-in user, so no card is added.
        val currentUser = currentUserProvider.getCurrentUser()
        if (currentUser != null && currentUser !is UserModule.NullUser) {
            if (currentUser.role === User.Role.EMPLOYEE && featureRouter.isEmployeeOnboardingEnabled(
                    currentUser
                ) && cards != null
            ) {
                cards.add(0, DashboardContract.Cards.EMPLOYEE_ONBOARDING)
            }
        }
    }

    protected fun addOnboardCardIfEnabled(user: User, preferences: DashboardPreferences, cards: MutableList<Int>) {
        // The two onboarding cards are exclusive: the new-hire flag is checked only when the admin
        // onboarding card is not shown.
        if (preferences.shouldShowAdminOnboardingCard(user)) {
            cards.add(DashboardContract.Cards.ONBOARDING)
        } else if (featureRouter.isNewHireOBEnabled(user)) {
            cards.add(DashboardContract.Cards.NEW_HIRE_ONBOARDING)
        }
    }

    protected fun addEmployeeActivityCardIfEnabled(account: Account, cards: MutableList<Int>): Boolean {
        // Either condition suffices, e.g. absences enabled on an account without attendance still
        // adds the card.
        val isEnabled = featureRouter.isAbsencesEnabled() || account.hasAttendance()

        if (isEnabled) {
            cards.add(DashboardContract.Cards.EMPLOYEE_ACTIVITY)
            return true
        }

        return false
    }

    protected fun addAttendanceNoticesCardIfEnabled(cards: MutableList<Int>): Boolean {
        // The dashboard flag is required; for example, flag on with attendance off and absences on
        // adds the card.
        val isEnabled = featureRouter.isDashboardAttendanceNoticesEnabled() &&
            (featureRouter.isAttendanceEnabled() || featureRouter.isAbsencesEnabled())

        if (isEnabled) {
            cards.add(DashboardContract.Cards.ATTENDANCE_NOTICES)
            return true
        }

        return false
    }
}
