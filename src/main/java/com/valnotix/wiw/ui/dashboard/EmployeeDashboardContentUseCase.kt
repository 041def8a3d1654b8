/*
 * Builds the ordered list of dashboard card ids shown to an employee, choosing one of three
 * layouts from the attendance feature flag and whether the account has scheduling. invoke creates
 * one mutable list and passes it to the chosen build method. That method appends cards through
 * helpers inherited from DashboardContentUseCase and returns the same list, and invoke then
 * appends the employee onboarding card to it. The position of a card in the list is its display
 * position, so the order of calls inside each build method matters.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class EmployeeDashboardContentUseCase(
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
    /**
     * With attendance disabled, the scheduling-only layout is used whatever hasScheduling returns;
     * with it enabled, hasScheduling picks between the other two. Each build method returns the
     * list it was given, so the also block adds the onboarding card to the returned list, after
     * all other cards.
     */
    override fun invoke(model: DashboardModel): List<Int> {
        val cards = mutableListOf<Int>()

        return when {
            featureRouter.isAttendanceEnabled() && !account.hasScheduling() -> buildAttendanceCardIds(
                model,
                cards,
                account,
                user
            )
            featureRouter.isAttendanceEnabled() && account.hasScheduling() -> buildAttendanceAndSchedulingCardIds(
                model,
                cards,
                account,
                user,
                dashboardPreferences
            )
            else -> buildSchedulingOnlyCardIds(
                model,
                cards,
                account,
                user,
                dashboardPreferences
            )
        }.also { addEmployeeOnboardingCardIfEnabled(cards) }
    }

    /**
     * Attendance-only layout: the timesheet card comes first, and there are no onboarding, open
     * shift or annotation cards. model may be null here, and then the pay and migration status
     * cards are skipped; invoke always passes a non-null model.
     */
    fun buildAttendanceCardIds(
        model: DashboardModel?,
        cards: MutableList<Int>,
        account: Account,
        user: User
    ): List<Int> = cards.apply {
        addTrialAwarenessCardIfEnabled(cards)

        cards.add(DashboardContract.Cards.MY_TIMESHEET)

        // Supervisors also get card 0
        if (user.canSupervise()){
            cards.add(DashboardContract.Cards.NEXT_SHIFT)
        }

        //On Demand Pay
        model?.let { addOnDemandPayCard(it, cards) }

        //Requests
        addRequestsCards(cards)
        model?.let { addRipplingMigrationStatusCard(it, cards) }
    }

    fun buildSchedulingOnlyCardIds(
        model: DashboardModel,
        cards: MutableList<Int>,
        account: Account,
        user: User,
        preferences: DashboardPreferences
    ): List<Int> = cards.apply {
        addTrialAwarenessCardIfEnabled(cards)

        // Onboarding card
        addOnboardCardIfEnabled(user, preferences, cards)

        cards.add(DashboardContract.Cards.NEXT_SHIFT)

        //myshifts
        if(model.myShifts.isNotEmpty()){
            cards.add(DashboardContract.Cards.MY_SHIFTS)
        }

        //Requests
        addRequestsCards(cards)

        //OpenShiftCard
        addOpenShiftsCardIfNotEmpty(model, cards)

        //Annotation Card
        addAnnotationsCardIfEnabled(account, cards)

        addRipplingMigrationStatusCard(model, cards)
    }

    /**
     * Same sequence as the scheduling-only layout, except that the on-demand pay card sits between
     * my shifts and requests.
     */
    fun buildAttendanceAndSchedulingCardIds(
        model: DashboardModel,
        cards: MutableList<Int>,
        account: Account,
        user: User,
        preferences: DashboardPreferences
    ): List<Int> = cards.apply {
        addTrialAwarenessCardIfEnabled(cards)

        // Onboarding card
        addOnboardCardIfEnabled(user, preferences, cards)

        cards.add(DashboardContract.Cards.NEXT_SHIFT)

        //myshifts
        if(model.myShifts.isNotEmpty()){
            cards.add(DashboardContract.Cards.MY_SHIFTS)
        }

        //On Demand Pay
        addOnDemandPayCard(model, cards)

        //Requests
        addRequestsCards(cards)

        //OpenShiftCard
        addOpenShiftsCardIfNotEmpty(model, cards)

        //Annotation Card
        addAnnotationsCardIfEnabled(account, cards)

        addRipplingMigrationStatusCard(model, cards)
    }
}
