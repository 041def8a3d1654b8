/*
 * Builds the dashboard card id list as one flat sequence grouped under category header cards, with
 * each header followed by the cards of its section. Unlike the employee builder it has no layout
 * branches, and it always adds the next shift and my shifts cards.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class SmaDashboardContentUseCase(
    featureRouter: FeatureRouter,
    account: Account,
    user: User,
    dashboardPreferences: DashboardPreferences,
    clairEnablementStrategy: ClairEnablementStrategy,
    currentUserProvider: CurrentUserProvider
) : DashboardContentUseCase(
    featureRouter,
    account,
    user,
    dashboardPreferences,
    clairEnablementStrategy,
    currentUserProvider
) {
    override fun invoke(model: DashboardModel): List<Int> = mutableListOf<Int>().apply {
        addTrialAwarenessCardIfEnabled(this)

        addOnboardCardIfEnabled(user, dashboardPreferences, this)

        // Card 15 is kept only when at least one of the following cards gets added
        add(DashboardContract.Cards.CATEGORY_TODAY)
        // All three helpers always run, because each call is made before its result is combined,
        // so every enabled card is added. If none of them reports adding a card, the today header
        // is removed so that it never stands alone.
        val attendanceNoticesAdded = addAttendanceNoticesCardIfEnabled(this)
        val tasksOrNoticesAdded = addTasksCompletedCardIfEnabled(model, this) || attendanceNoticesAdded
        if (!addEmployeeActivityCardIfEnabled(account, this) && !tasksOrNoticesAdded) {
            remove(DashboardContract.Cards.CATEGORY_TODAY)
        }

        // The other headers are kept even when no card follows them.
        add(DashboardContract.Cards.CATEGORY_REQUESTS)

        addRequestsCards(this)

        addOpenShiftRequestsCard(model, this)

        add(DashboardContract.Cards.CATEGORY_MY_SCHEDULE)

        add(DashboardContract.Cards.NEXT_SHIFT)

        add(DashboardContract.Cards.MY_SHIFTS)

        addOpenShiftsCardIfNotEmpty(model, this)

        addOnDemandPayCard(model, this)

        add(DashboardContract.Cards.CATEGORY_UPCOMING_DATES)

        addAnnotationsCardIfEnabled(account, this)

        addRipplingMigrationStatusCard(model, this)
    }
}
