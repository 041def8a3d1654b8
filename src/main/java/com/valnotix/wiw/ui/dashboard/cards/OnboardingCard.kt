/*
 * Loads onboarding data in the background and shows a prompt for each setup step still
 * outstanding: positions, employees, shifts and payroll. Construction inflates the layout, injects
 * dependencies and starts the fetch. The fetched lists are wrapped in an OnboardingModel and
 * passed through setData to fillView on the main thread. If no step needs a prompt, fillView sends
 * a no-content event and returns before the card root is made visible. Click listeners are added
 * when the view is attached, and each one opens a screen or sends a dashboard event.
 */
package com.valnotix.wiw.ui.dashboard.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.PositionValues
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.attendance.paystubs.PaystubRepository
import com.valnotix.wiw.attendance.paystubs.models.PayrollEmployeeVM
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.databinding.CardOnboardingBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.management.EmployeeListActivity
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.positions.PositionListActivity
import com.valnotix.wiw.scheduler.schedule.SchedulerIntent
import com.valnotix.wiw.ui.dashboard.DashboardContract
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class OnboardingCard(context: Context) : DashboardCard<OnboardingCard.OnboardingModel>(context) {
    private val LOGTAG = OnboardingCard::class.java.simpleName

    private var binding: CardOnboardingBinding

    @Inject lateinit var analyticsDispatcher: AnalyticsDispatcher
    @Inject lateinit var account: Account
    @Inject lateinit var user: User
    @Inject lateinit var shiftsRepository: ShiftsRepository
    @Inject lateinit var usersRepository: UsersRepository
    @Inject lateinit var positionsRepository: PositionsRepository
    @Inject lateinit var paystubRepository: PaystubRepository
    @Inject lateinit var contextProvider: CoroutineContextProvider
    @Inject lateinit var featureRouter: FeatureRouter

    init {
        binding = CardOnboardingBinding.inflate(LayoutInflater.from(context), this, true)
        // Injection must come before getData, because the fetch reads the injected repositories.
        // Inflation comes first so that binding exists if the error handler needs its root.
        Injector.getUserComponent().inject(this)
        getData()
    }

    override fun setData(data: OnboardingModel) {
        fillView(data)
    }

    private fun getData() {
        contextProvider.defaultScope().launch {
            runCatching {
                // coroutineScope ties the async shift request to this block, so a failure in any
                // fetch ends the block and reaches the onFailure branch.
                coroutineScope {
                // Positions and then users are fetched one after the other. Only the shift request
                // below runs alongside the paystub call.
                val positions = positionsRepository.listAllPositions()
                val users = usersRepository.listAllUsers()

                val now = DateTime.now()
                val firstDate = now.minusDays(7)
                // lastDate counts from firstDate, not from now: the window runs from 7 days ago to
                // 76 days ahead (-7 + 83).
                val lastDate = firstDate.plusDays(83)
                val shiftsRequestBuilder = ShiftsRequestBuilder()
                    .startDate(firstDate)
                    .endDate(lastDate)
                    .unpublished()
                    .deleted()
                    .includeSwaps()
                    .includeOpen()
                    .includeObjects()
                // The shift request starts here so that it overlaps with the paystub lookup and is
                // awaited only afterwards.
                val unpublishedShiftsDeferred = async {
                    shiftsRepository.listShifts(shiftsRequestBuilder, true)
                }

                // When the feature is off, paystubEmployee stays null, and fillView then never
                // shows the payroll item.
                val paystubEmployee: PayrollEmployeeVM? = if (featureRouter.isNewHireOBEnabled(user))
                    paystubRepository.getEmployee(user.id)
                else
                    null

                val unpublishedShifts = unpublishedShiftsDeferred.await()

                OnboardingModel(positions, users, unpublishedShifts, paystubEmployee = paystubEmployee)
                }
            }.fold(
                onSuccess = {
                    withContext(Dispatchers.Main) {
                        // View changes have to happen on the main thread, while the fetch runs in
                        // the provider's default scope.
                        setData(it)
                    }
                },
                onFailure = {
                    APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, context, it, binding.root)
                }
            )
        }
    }

    private fun fillView(data: OnboardingModel) {
        // Up to one user in the account counts as having no employees yet, so 0 or 1 users shows
        // the employees prompt.
        val showEmployees = (data.users.size <= 1)
        val showShifts = data.shifts.isEmpty()
        val showPositions = data.positions.isEmpty()
        val showPayroll = data.paystubEmployee != null && !data.paystubEmployee.isOnboarded
        // This method only ever makes items visible and never hides them, so a later call can only
        // add prompts.
        if (showPositions) {
            binding.positions.visibility = View.VISIBLE
        }

        if (showEmployees) {
            binding.employees.visibility = View.VISIBLE
        }

        if (showShifts) {
            binding.shifts.visibility = View.VISIBLE
        }

        if (showPayroll) {
            binding.payroll.visibility = View.VISIBLE
        }

        // Payroll is left out of this check: if payroll is the only visible prompt, the message is
        // still changed.
        if (binding.positions.visibility != View.VISIBLE && binding.employees.visibility != View.VISIBLE &&
            binding.shifts.visibility != View.VISIBLE
        ) {
            binding.onboardingMessage.text = context.getString(R.string.complete_items_below)
        }

        // With all four prompts hidden, the dashboard is told this card has no content, and the
        // root visibility is left as it was.
        if (binding.positions.visibility != View.VISIBLE && binding.employees.visibility != View.VISIBLE &&
            binding.shifts.visibility != View.VISIBLE && binding.payroll.visibility != View.VISIBLE
        ) {
            SharedEventFlow.sendEvent(DashboardContract.CardHasNoContentEvent(DashboardContract.Cards.ONBOARDING))
            return
        }

        binding.rootCardOnboarding.visibility = View.VISIBLE
    }

    /**
     * Listeners are set on each attach, and every set call replaces the earlier listener on that
     * view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.shifts.setOnClickListener { view ->
            val intent = SchedulerIntent(context, "dashboard", "onboardingCard", SchedulerValues.SchedulerSourceValues.DashItemOnboarding.value).build()
            context.startActivity(intent)
        }
        binding.employees.setOnClickListener { view ->
            val intent = EmployeeListActivity.IntentBuilder(
                context
            ).build()
            context.startActivity(intent)
        }
        binding.positions.setOnClickListener { view ->
            analyticsDispatcher.trackPositionListShown(PositionValues.PositionListSourceValues.AdminDashboard)
            val intent = PositionListActivity.IntentBuilder(
                context
            ).build()
            context.startActivity(intent)
        }
        binding.payroll.setOnClickListener {
            // The payroll prompt opens no screen itself; it only posts an event for the dashboard
            // to handle.
            SharedEventFlow.sendEvent(DashboardContract.PayrollOnboardingClickedEvent())
        }
    }

    /**
     * As an inner class, each model holds a reference to the card that created it. paystubEmployee
     * defaults to null, which keeps the payroll prompt hidden.
     */
    inner class OnboardingModel(
        val positions: List<PositionVM>,
        val users: List<User>,
        val shifts: List<ShiftViewModel>,
        val paystubEmployee: PayrollEmployeeVM? = null
    )
}
