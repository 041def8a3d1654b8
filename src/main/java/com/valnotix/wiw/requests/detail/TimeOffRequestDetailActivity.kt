/*
 * Shows one time-off request as a view that the presenter drives through render, using one of six
 * view states. onCreate inflates the layout and injects the presenter through a module that uses
 * this activity as the configuration retainer. It then wires listeners and attaches the view with
 * the request bundle; onDestroy detaches it. The data state fills the request details, either a
 * single date-and-time block or start and end dates, the action row, and a balance table whose
 * remaining hours are computed here. Edits and conversation changes return as activity results
 * that trigger a presenter refresh or update.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityTimeOffRequestDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.management.EmployeeDetailActivity
import com.valnotix.wiw.requests.HelpDialogType
import com.valnotix.wiw.requests.RequestHelpDialogFragment
import com.valnotix.wiw.requests.toBalanceString
import com.valnotix.wiw.requests.conversations.RequestConversationsActivity
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import javax.inject.Inject
import kotlin.math.abs

/**
 * Request code for the conversations screen. onActivityResult acts only on results carrying this
 * code.
 */
const val TIMEOFF_REQUEST_CODE_MODIFIED = 11

class TimeOffRequestDetailActivity : BaseAppCompatActivity(), TimeOffRequestDetailView {

    /**
     * Tag passed to the API error helper when an error state is rendered.
     */
    private val logtag = TimeOffRequestDetailActivity::class.java.simpleName
    @Inject
    lateinit var presenter: TimeOffRequestDetailPresenter

    private lateinit var binding: ActivityTimeOffRequestDetailBinding

    /**
     * Declared as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Only the result code is checked, and the presenter reloads
     * instead of reading any returned data.
     */
    private val editResultHandler = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            presenter.onSwipeRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeOffRequestDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The module receives this activity as its ConfigurationRetainer, so the presenter is
        // looked up in, and saved to, this activity.
        Injector.getUserComponent().plus(TimeOffRequestDetailModule(this)).inject(this)
        val toolbar = binding.toolbar.root
        toolbar.title = getString(R.string.time_off_request)
        setSupportActionBar(toolbar)
        // Taps do nothing until the presenter has a view model. The outcome returns to
        // onActivityResult under TIMEOFF_REQUEST_CODE_MODIFIED.
        binding.conversationLayout.setOnClickListener { view: View? ->
            val viewModel = presenter.getViewModel()
            if (viewModel != null) {
                startActivityForResult(RequestConversationsActivity.IntentBuilder(this, "timeOffRequestDetail", "conversationsRow")
                    .timeOffRequest(viewModel)
                    .build(), TIMEOFF_REQUEST_CODE_MODIFIED)
            }
        }
        binding.swipe.setOnRefreshListener { presenter.onSwipeRefresh() }
        // Attaching last ensures the bindings and listeners exist before the first render. A first
        // launch reads the intent extras. A recreation reads the saved bundle, which
        // onSaveInstanceState filled with those same extras.
        presenter.attachView(this, if (savedInstanceState == null) intent.extras else savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copying the launch extras lets attachView find the same request after recreation.
        intent.extras?.let { outState.putAll(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate. The presenter can live on in the retainer, so each
        // activity instance detaches itself.
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_time_off_request_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val edit = menu?.findItem(R.id.menu_edit)
        // Visibility and enabled state come from separate presenter checks, so the item can be
        // shown but disabled. renderData calls invalidateOptionsMenu so this runs again after new
        // data.
        edit?.isVisible = presenter.isEditVisible()
        edit?.isEnabled = presenter.isEditable()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            // Opens the edit screen for the presenter's current request id. A successful edit
            // refreshes through editResultHandler.
            R.id.menu_edit -> {
                val intent = CreateUpdateTimeOffRequestActivity.IntentBuilder(this)
                    .withIdToEdit(presenter.requestId)
                    .build()
                editResultHandler.launch(intent)
            }

            else -> {
                // Unhandled items go to the superclass, and handled ones fall through to return
                // true.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                TIMEOFF_REQUEST_CODE_MODIFIED -> {
                    // A missing extra yields -1, and takeIf drops it along with 0 and negatives,
                    // so onViewModelModified sees only positive ids. For example, an absent id
                    // gives null and nothing is called.
                    val requestId =
                        data?.getLongExtra("com.valnotix.wiw.requests.result.modifiedRequest.id", -1)
                            ?.takeIf { it > 0 }
                    requestId?.let { presenter.onViewModelModified(it) }
                }
            }
        }
        // The superclass still receives every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each state changes an overlapping set of views, so what is on screen combines the states
     * rendered so far, not only the last one.
     */
    override fun render(state: TimeOffRequestDetailViewState) {
        when (state) {
            is TimeOffRequestDetailViewState.InitialLoadingState -> {
                renderInitialLoading()
            }

            is TimeOffRequestDetailViewState.LoadingState -> {
                renderLoading(state)
            }

            is TimeOffRequestDetailViewState.ErrorState -> {
                renderError(state)
            }

            is TimeOffRequestDetailViewState.DataState -> {
                renderData(state)
            }

            is TimeOffRequestDetailViewState.ActionBarState -> {
                renderActionRow(state)
            }

            is TimeOffRequestDetailViewState.NoDataState -> {
                renderNoData()
            }
        }
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.visibility = View.VISIBLE
        binding.swipe.visibility = View.GONE
        binding.noDataLayout.visibility = View.GONE
    }

    /**
     * Unlike the initial state, this keeps the content container shown and only toggles the
     * pull-to-refresh spinner.
     */
    private fun renderLoading(state: TimeOffRequestDetailViewState.LoadingState) {
        binding.lottieLoading.visibility = View.GONE
        binding.swipe.visibility = View.VISIBLE
        binding.swipe.isRefreshing = state.loading
    }

    /**
     * Content visibility is left as it was. Only the spinners stop, and a snackbar with an empty
     * action reports the error.
     */
    private fun renderError(state: TimeOffRequestDetailViewState.ErrorState) {
        binding.lottieLoading.visibility = View.GONE
        binding.swipe.isRefreshing = false
        APIErrorHelper.defaultHandlingWithSnackbar(
            logtag, state.error,  binding.rootTimeoffRequestDetail, R.string.dismiss
        ) { }
    }

    private fun renderData(state: TimeOffRequestDetailViewState.DataState) {
        // Rebuilds the options menu so onPrepareOptionsMenu reads the presenter's current edit
        // flags.
        invalidateOptionsMenu()
        binding.lottieLoading.visibility = View.GONE
        binding.noDataLayout.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.swipe.visibility = View.VISIBLE
        binding.swipe.isRefreshing = false

        // since we can modify the request on this screen (approve, reject, etc.), we should
        // return a result so we can ask for a refresh in the previous view(s)
        Intent().let {
            it.putExtra(
                "com.valnotix.wiw.requests.result.modifiedRequest.id",
                state.viewModel.requestId
            )
            // The result is set again on every data render, so the caller receives the id from the
            // most recent one.
            setResult(RESULT_OK, it)
        }

        // The action row needs both a non-null action state and its visible flag. The divider and
        // the actions layout are toggled together.
        if (state.actionBarState != null && state.actionBarState.actionRowVisible) {
            binding.divider.visibility = View.VISIBLE
            renderActionRow(state.actionBarState)
            binding.actionsLayout.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
            binding.actionsLayout.visibility = View.GONE
        }

        val viewModel = state.viewModel

        if (state.timezoneWarningVisible) {
            binding.tzWarningBanner.visibility = View.VISIBLE
        } else {
            binding.tzWarningBanner.visibility = View.GONE
        }

        if (state.daysNoticeVisible) {
            binding.daysInAdvance.visibility = View.VISIBLE
            binding.advanceNoticeBorder.visibility = View.VISIBLE
            binding.daysInAdvance.text = viewModel.getDaysNoticeString(
                this,
                true,
                presenter.daysNotice
            )
        } else {
            binding.daysInAdvance.visibility = View.GONE
            binding.advanceNoticeBorder.visibility = View.GONE
        }

        val requestUser = viewModel.requestUser
        // When the request has no user, the who row keeps whatever text and click listener it had
        // before.
        if (requestUser != null) {
            binding.whoText.text = requestUser.fullName
            binding.whoLayout.setOnClickListener {
                startActivity(EmployeeDetailActivity.IntentBuilder(this@TimeOffRequestDetailActivity)
                        .userId(requestUser.id.toLong())
                        .build())
            }
        }

        // A null type label shows as an empty string.
        binding.typeText.text = state.viewModel.getTypeLabel(this) ?: ""

        if (state.paidHoursVisible) {
            binding.hoursLayout.visibility = View.VISIBLE
            binding.hoursText.text = getString(R.string.num_hours_s, viewModel.hours.toString())
        } else {
            binding.hoursLayout.visibility = View.GONE
        }

        if (state.messageVisible) {
            binding.messageLayout.visibility = View.VISIBLE
            binding.messageText.text = viewModel.message
        } else {
            binding.messageLayout.visibility = View.GONE
        }

        binding.statusText.text = getString(viewModel.stringResForStatus())
        binding.conversationText.text = viewModel.conversationActivityCount.toString()

        // Same-day requests, and any request outside the current user's time zone, use the single
        // date and time block. Only multi-day requests in the user's zone get separate start and
        // end rows. Example: a two-day request in the user's zone gives false, so start and end
        // rows show.
        val displayDates = viewModel.isSameDay(state.currentUser) || !state.requestIsInCurrentUsersTimezone

        when (displayDates) {
            true -> {
                binding.startDateLayout.visibility = View.GONE
                binding.endDateLayout.visibility = View.GONE
                binding.dateLayout.visibility = View.VISIBLE

                // The ends-on line appears only for a multi-day request in another time zone,
                // where the single block is used even though the dates differ.
                binding.timeEndsOn.setIsPresent(!state.requestIsInCurrentUsersTimezone && !state.viewModel.isSameDay(state.currentUser))
                binding.dateText.text = viewModel.getFormattedStartDate(state.currentUser)
                binding.timeLayout.visibility = View.VISIBLE
                binding.timeText.text =
                    viewModel.getTimeString(presenter.currentUser, presenter.is24HourTimeFormat(), resources)
                binding.timeEndsOn.text =
                    viewModel.getEndsOnString(state.currentUser, presenter.is24HourTimeFormat(), resources)
            }

            false -> {
                binding.dateLayout.visibility = View.GONE
                binding.timeLayout.visibility = View.GONE
                binding.startDateLayout.visibility = View.VISIBLE
                binding.startDateText.text = viewModel.getFormattedStartDate(state.currentUser)
                binding.endDateLayout.visibility = View.VISIBLE
                binding.endDateText.text = viewModel.getFormattedEndDate(state.currentUser)
            }
        }

        // The balance section needs both the flag and a non-null balance. Otherwise the whole
        // container is hidden.
        if (state.timeOffBalancesVisible && state.balance != null) {
            binding.timeOffBalanceContainer.setIsPresent(true)

            binding.timeOffHeader.text = getString(
                R.string.balance_header,
                state.viewModel.type?.toBalanceString(this)
            )

            // The older layout fills one available-balance row. The updated table hides that row
            // and shows current balance and planned time off rows instead.
            if (!presenter.isUpdatedPTOTableEnabled()) {
                binding.timeOffBalance.text = getString(
                    R.string.positive_balance_hours,
                    state.balance.availableBalance
                )
            } else {
                binding.timeOffBalanceRow.setIsPresent(false)
                binding.timeOffCurrentBalanceRow.setIsPresent(true)
                binding.timeOffPlannedTimeOffRow.setIsPresent(true)

                // For PTO, Current Balance will be state.balance.balance,
                // formatted with the positive balance string.
                binding.timeOffCurrentBalance.text = getString(
                    R.string.positive_balance_hours,
                    state.balance.balance
                )

                // Comparing with true treats a null isCapped as not capped.
                binding.currentBalanceCappedText.setIsPresent(state.balance.isCapped == true)

                // Another user's request gets the other-user help. For the viewer's own request,
                // the capped flag picks between the two current balance dialogs.
                binding.currentBalanceHelpIcon.setOnClickListener {
                    if (presenter.currentUser.id == state.viewModel.userId) {
                        if (state.balance.isCapped == true) {
                            openLearnMoreLink(HelpDialogType.CURRENT_BALANCE_CAPPED)
                        } else {
                            openLearnMoreLink(HelpDialogType.CURRENT_BALANCE)
                        }
                    } else {
                        openLearnMoreLink(HelpDialogType.CURRENT_BALANCE_OTHER_USER)
                    }
                }

                binding.plannedTimeOffHelpIcon.setOnClickListener {
                    openLearnMoreLink(HelpDialogType.PLANNED_TIME_OFF)
                }

                // The "Planned Time Off" row shows hours that are not yet
                // taken out of the current balance; they are subtracted from
                // the remaining balance below.
                binding.timeOffPlannedTimeOff.text = getString(
                    R.string.negative_balance_hours,
                    state.plannedTimeOffBalance
                )
            }

            // This Request row shows the requested hours as a negative amount.
            binding.timeOffThisRequest.text = getString(
                R.string.negative_balance_hours,
                state.viewModel.hours
            )

            // Other Remaining Balance
            if (state.paidHoursVisible) {
                // Worked example: with the older layout, an availableBalance of 40 and 8 requested
                // hours gives 32. With the updated table, a balance of 40, 8 hours and 10 planned
                // gives 22.
                val remainingBalance = if (!presenter.isUpdatedPTOTableEnabled()) {
                    state.balance.availableBalance - state.viewModel.hours
                } else {
                    state.balance.balance -
                        state.viewModel.hours - state.plannedTimeOffBalance
                }

                // Other Remaining Balance is what is left after this request
                // (and planned time off, with the updated table). It can be
                // positive or negative.
                binding.timeOffOtherRemainingBalance.text = getString(
                    R.string.positive_balance_hours,
                    remainingBalance
                )

                // Example: a balance of 5, 8 requested hours and 0 planned gives -3, shown in red
                // as the negative format with 3. Both branches set the colour because the view
                // keeps it from earlier renders.
                if (remainingBalance < 0) {
                    // Display negative remaining balance in RED text
                    binding.timeOffOtherRemainingBalance.setTextColor(ContextCompat.getColor(this, R.color.status_red))
                    // Since this negative, take the abs() value so we dont
                    // have a "--3.5" or some such
                    binding.timeOffOtherRemainingBalance.text = getString(
                        R.string.negative_balance_hours,
                        abs(remainingBalance)
                    )
                } else {
                    // Display positive remaining balance in the default colour
                    binding.timeOffOtherRemainingBalance.setTextColor(ContextCompat.getColor(this, R.color.colorOnSecondary))
                    // Since this positive, no abs() required
                    binding.timeOffOtherRemainingBalance.text = getString(
                        R.string.positive_balance_hours,
                        remainingBalance
                    )
                }
            } else {
                // A dash replaces the number when paid hours are hidden.
                binding.timeOffOtherRemainingBalance.text = "-"
            }
        } else {
            binding.timeOffBalanceContainer.setIsPresent(false)
        }
    }

    /**
     * Outer flags can only hide a button, and inner flags can only show one. When
     * acceptButtonVisible is true but approveVisible is false, the approve button keeps its
     * previous visibility.
     */
    private fun renderActionRow(actionBarState: TimeOffRequestDetailViewState.ActionBarState) {
        when (actionBarState.acceptButtonVisible) {
            true -> {
                when (actionBarState.approveVisible) {
                    true -> showApproveAction()
                    else -> {}
                }
            }

            false -> {
                hideAcceptButton()
            }
        }

        // Cancel and deny share one slot, and each show call hides the other, so when both flags
        // are true deny wins because it runs last. hideDenyButton leaves the cancel button
        // untouched.
        when (actionBarState.denyButtonVisible) {
            true -> {
                when (actionBarState.cancelVisible) {
                    true -> showCancelAction()
                    else -> {}
                }

                when (actionBarState.denyVisible) {
                    true -> showDenyAction()
                    else -> {}
                }
            }

            false -> {
                hideDenyButton()
            }
        }
    }

    private fun hideAcceptButton() {
        binding.actionApprove.visibility = View.GONE
    }

    private fun hideDenyButton() {
        binding.actionDeny.visibility = View.GONE
    }

    private fun showApproveAction() {
        binding.actionApprove.visibility = View.VISIBLE
        // setOnClickListener replaces any earlier listener, so repeated renders do not stack
        // handlers.
        binding.actionApprove.setOnClickListener { view: View? -> presenter.onApproveClicked() }
    }

    private fun showCancelAction() {
        binding.actionCancel.visibility = View.VISIBLE
        binding.actionDeny.visibility = View.GONE
        binding.actionCancel.setOnClickListener { view: View? -> presenter.onCancelClicked() }
    }

    private fun showDenyAction() {
        binding.actionDeny.visibility = View.VISIBLE
        binding.actionCancel.visibility = View.GONE
        binding.actionDeny.setOnClickListener { view: View? -> presenter.onDenyClicked() }
    }

    /**
     * Keeps the swipe container visible while hiding content and actions, so the refresh gesture
     * stays available on the empty screen.
     */
    private fun renderNoData() {
        binding.lottieLoading.visibility = View.GONE
        binding.swipe.visibility = View.VISIBLE
        binding.swipe.isRefreshing = false
        binding.scrollView.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.actionsLayout.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE
        binding.noDataText.visibility = View.VISIBLE
    }

    /**
     * Every help dialog is shown under the tag "help_dialog".
     */
    private fun openLearnMoreLink(type: HelpDialogType) {
        val dialog = RequestHelpDialogFragment.newInstance(type)
        dialog.show(
            supportFragmentManager,
            "help_dialog"
        )
    }

    /**
     * The builder keeps one Intent. requestId is always stored, while screen and target are stored
     * only when non-null. Calling build again returns the same Intent.
     */
    class IntentBuilder(
        context: Context,
        private val requestId: Long,
        private val screen: String? = null,
        private val target: String? = null
    ) {
        private val intent = Intent(context, TimeOffRequestDetailActivity::class.java)

        companion object {
            const val EXTRA_REQUEST_ID = "com.valnotix.wiw.requests.timeoff.detail.key.requestId"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.timeoff.detail.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.timeoff.detail.key.target"
        }

        fun build(): Intent {
            intent.putExtra(EXTRA_REQUEST_ID, requestId)
            screen?.let { intent.putExtra(KEY_SCREEN, it) }
            target?.let { intent.putExtra(KEY_TARGET, it) }
            return intent
        }
    }
}
