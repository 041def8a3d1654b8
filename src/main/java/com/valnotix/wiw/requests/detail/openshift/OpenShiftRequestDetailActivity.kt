/*
 * Shows a single open shift request: the offered shift, its status chip, applicants, the assigned
 * employee, the denied rollup, banners, and approve or cancel actions. onCreate injects the
 * presenter and attaches it with saved state or the launch extras. The presenter then pushes
 * ViewState objects to render, which dispatches on their type. The data state drives every section
 * and may carry nested loading, modal and action-bar states. Error, approval and cancellation
 * states become snackbars or finish the screen with a result. The applicants adapter is created on
 * the first render that has applicants and reused after that, and its showing flags decide whether
 * the reveal buttons come back. IntentBuilder packs the request id and optional extras used to
 * launch the screen.
 */
package com.valnotix.wiw.requests.detail.openshift

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment
import com.valnotix.wiw.databinding.ActivityOpenshiftRequestDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment
import com.valnotix.wiw.requests.detail.DeniedApplicantsActivity
import com.valnotix.wiw.requests.detail.OSRActionBarState
import com.valnotix.wiw.requests.detail.OSRErrorState
import com.valnotix.wiw.requests.detail.OSRModalState
import com.valnotix.wiw.requests.detail.OSRNoDataState
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailDataState
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailModule
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailPresenter
import com.valnotix.wiw.requests.detail.RequestApprovedState
import com.valnotix.wiw.requests.detail.RequestCancelledState
import com.valnotix.wiw.requests.list.RESULT_DISPLAY_REQUEST_DELETED_MODAL
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.getDayStringShort
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

/**
 * Request code that onActivityResult checks before reading a modified request id from the result.
 */
const val OPENSHIFT_REQUEST_CODE_MODIFIED = 22

class OpenShiftRequestDetailActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * These fields are assigned by the injector in onCreate, before the presenter is attached.
     */
    lateinit var presenter: OpenShiftRequestDetailPresenter
    lateinit var featureRouter: FeatureRouter
    lateinit var apiEnvironment: APIEnvironment

    /**
     * Null until renderApplicants runs with at least one applicant. The partial and ineligible
     * button checks treat null as "do not show".
     */
    private var applicantsAdapter: OpenShiftApplicantAdapter? = null

    private lateinit var binding: ActivityOpenshiftRequestDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenshiftRequestDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must happen before attachView below, because presenter is lateinit until then.
        Injector.getUserComponent().plus(OpenShiftRequestDetailModule(this)).inject(this)

        setTitle(R.string.openshift_request)
        setSupportActionBar(binding.toolbar.root)

        binding.swipe.setOnRefreshListener { presenter.onSwipeRefresh() }
        // A recreated activity uses its saved bundle, which onSaveInstanceState fills only with
        // the request id. A fresh launch uses the intent extras.
        presenter.attachView(this, savedInstanceState ?: intent.extras)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The request id is copied into the saved state only when the launch intent has one; the
        // 0L default is never used because of the hasExtra check.
        if (intent.hasExtra(IntentBuilder.EXTRA_REQUEST_ID))
            outState.putLong(IntentBuilder.EXTRA_REQUEST_ID, intent.getLongExtra(IntentBuilder.EXTRA_REQUEST_ID, 0L))
    }

    /**
     * Only the toolbar's home item is handled, by closing the screen. Every other item returns
     * false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing extra reads as -1, so only positive ids reach the presenter.
        if (resultCode == RESULT_OK && requestCode == OPENSHIFT_REQUEST_CODE_MODIFIED) {
            val modifiedViewModelId = data?.getLongExtra("com.valnotix.wiw.requests.result.modifiedRequest.id", -1)
            if (modifiedViewModelId != null && modifiedViewModelId > 0)
                presenter.onViewModelModified(modifiedViewModelId)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * States not listed here are ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ViewState.LoadingState -> renderLoading(state)
            is OSRErrorState -> renderError(state)
            is OpenShiftRequestDetailDataState -> renderData(state)
            is OSRModalState -> renderModal(state)
            is OSRActionBarState -> renderActionRow(state)
            is OSRNoDataState -> renderNoData()
            is RequestApprovedState -> renderRequestApproved()
            is RequestCancelledState -> renderRequestCancelled()
        }
    }

    @SuppressLint("ResourceType")
    private fun renderData(state: OpenShiftRequestDetailDataState) {
        binding.noDataLayout.root.visibility = View.GONE
        binding.swipe.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
        // The options menu is rebuilt on every data render.
        invalidateOptionsMenu()
        // A nested loading state is rendered if there is one. Otherwise every loading indicator is
        // cleared.
        state.loadingState?.let { loadingState -> renderLoading(loadingState) } ?: hideLoading()
        // The result is reset on every data render, so whichever screen started this one receives
        // the request id whenever the user leaves.
        setResult(RESULT_OK, Intent().putExtra("com.valnotix.wiw.requests.result.modifiedRequest.id", state.viewModel.requestId))
        val vm = state.viewModel
        val offeredShiftLayout = binding.layoutOpenShiftRequestOfferedShift.shiftDetailsLayout.root
        vm.shift?.let { shiftVm ->
            binding.layoutOpenShiftRequestOfferedShift.shiftDetailsLayout.shiftDateDate.text = shiftVm.date.dayOfMonth.toString()
            binding.layoutOpenShiftRequestOfferedShift.shiftDetailsLayout.shiftDateDay.text = shiftVm.date.getDayStringShort()
            // A color without a leading hash gets one, so "ff8800" becomes "#ff8800".
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            if (shiftVm.color != null) {
                var colorString = shiftVm.color!!
                if (!colorString.startsWith("#"))
                    colorString = "#$colorString"
                val circleColor = Color.parseColor(colorString)
                DrawableCompat.setTint(binding.layoutOpenShiftRequestOfferedShift.shiftDetailsLayout.shiftDateCircle.drawable, circleColor)
            }
            // The call runs in vm's scope, so getFormattedDate is resolved as a member extension
            // of the view model.
            binding.layoutOpenShiftRequestOfferedShift.shiftDetailsLayout.shiftDateTimeRange.text = with(vm) { shiftVm.getFormattedDate() }
            binding.layoutOpenShiftRequestOfferedShift.shiftDetailsLayout.shiftUserDetails.text = vm.getUserDetails(resources, true)
            binding.layoutOpenShiftRequestOfferedShift.shiftDetailsLayout.root.setOnClickListener {
                startActivity(ShiftDetailActivity.IntentBuilder(this, shiftVm.id, ShiftValues.ShiftSourceValues.OpenShiftRequestDetail.value)
                        .withStartDate(shiftVm.startDateTime)
                        .build())
            }
            offeredShiftLayout.visibility = View.VISIBLE
        } ?: run { offeredShiftLayout.visibility = View.GONE }

        val statusColor = ContextCompat.getColor(this, vm.getColorResForStatus())
        // mutate keeps the tint from spreading to other views that share the chip background's
        // drawable state.
        val statusLayoutBackground = binding.layoutOpenShiftRequestOfferedShift.statusLayout.statusChip.background.mutate()
        val wrappedDrawable = DrawableCompat.wrap(statusLayoutBackground)
        DrawableCompat.setTint(wrappedDrawable, statusColor)
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
        binding.layoutOpenShiftRequestOfferedShift.statusLayout.statusChip.text = getString(vm.getStringResForStatus())
        binding.layoutOpenShiftRequestOfferedShift.statusLayout.attributionText.text = vm.getAttributionDetail(resources)

        binding.layoutOpenShiftRequestOfferedShift.statusLayout.root.setOnClickListener {
            // The status explanation dialog opens only when the view model returns a positive
            // string resource id. Otherwise a tap does nothing.
            vm.getStringResForModal().takeIf { it > 0 }?.let {
                AlertDialog.Builder(this, R.style.AlertDialogTheme)
                        .setTitle(vm.getStringResForStatus())
                        .setMessage(it)
                        .setPositiveButton(R.string.got_it) { dialog, _ -> dialog?.dismiss() }
                        .show()
            }
        }
        // The applicants section is rendered before the reveal-button checks below, so on the
        // first data render the adapter already exists when they run.
        renderBanner(state.shouldShowBanner, state.shouldShowTrimmedBanner)

        if (state.shouldShowApplicants) renderApplicants(state)
        else hidePotentialTakers()

        if (state.shouldShowPotentialTakersRollup) renderPotentialTakersRollup(state)
        else hidePotentialTakersRollup()

        if (state.shouldShowAssignedEmployee) renderAssignedEmployee(state)
        else hideAssignedEmployeeLayout()

        // After the user has revealed partial takers, the adapter flag keeps this button hidden on
        // later refreshes.
        if (state.shouldShowPartialTakersButton && applicantsAdapter != null && !applicantsAdapter!!.showingPartialTakers) renderPartialTakersButton(state.numPartialTakers)
        else hidePartialTakersButton()
        if (state.shouldShowIneligibleTakersButton && applicantsAdapter != null && !applicantsAdapter!!.showingIneligibleTakers) renderIneligibleTakersButton(state.numIneligibleTakers)
        else hideIneligibleTakersButton()

        // The multi-instance labels show the shift's instance count, or 0 when there is no shift.
        if (state.isMultiInstance)
            renderMultiInstance(state.viewModel.shift?.instances ?: 0)

        state.modalState?.let { renderModal(it) }

        binding.actionsLayout.also {
            // The divider follows the action row's visibility so it never shows without the row.
            if (state.actionBarState.actionRowVisible) {
                binding.divider.visibility = View.VISIBLE
                renderActionRow(state.actionBarState)
                it.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
                it.visibility = View.GONE
            }
        }
    }

    private fun renderMultiInstance(numInstances: Int) {
        binding.layoutOpenShiftRequestOfferedShift.offeredShiftLabel.text = getString(R.string.offered_shifts, numInstances)
        binding.applicantsLayout.applicantsLabel.text = getString(R.string.employee_requests_multiinstance, numInstances)
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
        }
    }

    private fun renderModal(state: OSRModalState) {
        when (state) {
            is OSRModalState.SuccessModalState -> renderSuccessModal(state)
            is OSRModalState.ProjectedImpactModalState -> renderProjectedImpactModal(state)
            is OSRModalState.OvertimeApproveConfirmModalState -> renderOvertimeApproveConfirmationModal()
            is OSRModalState.ScheduleConcernsDialogModalState -> renderSchedulingConcernsModal(state)
        }
    }

    /**
     * Only an existing fragment under this tag is shown again; no new dialog is created here.
     */
    private fun renderSuccessModal(state: OSRModalState.SuccessModalState) {
        val dialog = supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.swapSuccessModalDialogFragment") as? DialogFragment
        dialog?.let { supportFragmentManager.beginTransaction().show(it).commit() }
    }

    /**
     * An existing dialog under the tag is updated and shown. Otherwise a new one is created and
     * added under the same tag, so later renders find it.
     */
    private fun renderProjectedImpactModal(state: OSRModalState.ProjectedImpactModalState) {
        val dialog = supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.projectedImpactDialogFragment") as? DropProjectedImpactDialogFragment
        if (dialog != null) {
            applyConflictToDialog(dialog, state.conflictViewModel)
            supportFragmentManager.beginTransaction().show(dialog).commit()
        } else {
            DropProjectedImpactDialogFragment().let {
                applyConflictToDialog(it, state.conflictViewModel)
                it.show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.projectedImpactDialogFragment")
            }
        }
    }

    /**
     * The OK listener is empty, so presenter.onDialogDismissed is the only callback the presenter
     * gets from this dialog.
     */
    private fun applyConflictToDialog(dialog: DropProjectedImpactDialogFragment, conflictViewModel: ConflictViewModel) {
        dialog.setConflict(conflictViewModel)
        dialog.setOnOkListener { }
        dialog.setOnDismissListener { presenter.onDialogDismissed() }
    }

    /**
     * Approve confirms through the presenter, and Go back only dismisses. Either path ends in the
     * dismiss listener, which notifies the presenter.
     */
    private fun renderOvertimeApproveConfirmationModal() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.hours_alert)
                .setMessage(R.string.potential_takers_overtime)
                .setPositiveButton(R.string.approve_request) { _, _ -> presenter.onApproveConfirmClicked() }
                .setNegativeButton(R.string.go_back) { dialogInterface, _ -> dialogInterface?.dismiss() }
                .setOnDismissListener { presenter.onDialogDismissed() }
                .show()
    }

    /**
     * A new fragment is built on every render, carrying only this state's conflict.
     */
    private fun renderSchedulingConcernsModal(state: OSRModalState.ScheduleConcernsDialogModalState) {
        val fragment = SchedulingRulesDialogFragment.FragmentBuilder(listOf(state.conflictViewModel)).build().also {
            it.setOnDismissListener { presenter.onDialogDismissed() }
        }
        fragment.show(supportFragmentManager, "com.valnotix.wiw.schedulingRulesDialog.tag")
    }

    /**
     * The swipe container is hidden, which hides the content inside it, until data arrives.
     */
    private fun renderInitialLoading() {
        binding.lottieLoading.visibility = View.VISIBLE
        binding.swipe.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.GONE
    }

    private fun renderSwipeLoading() {
        binding.lottieLoading.visibility = View.GONE
        binding.swipe.visibility = View.VISIBLE
        binding.swipe.isRefreshing = true
        binding.noDataLayout.root.visibility = View.GONE
    }

    /**
     * The content stays visible behind a loader dialog. An existing loader under the tag is shown
     * again instead of a second one being added.
     */
    private fun renderActionLoading() {
        binding.lottieLoading.visibility = View.GONE
        binding.swipe.visibility = View.VISIBLE
        binding.swipe.isRefreshing = false
        binding.noDataLayout.root.visibility = View.GONE

        val dialog = supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.loadingModalDialogFragment") as? LoaderDialogFragment
        if (dialog != null) {
            supportFragmentManager.beginTransaction().show(dialog).commit()
        } else {
            LoaderDialogFragment.newInstance(null, false).show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.loadingModalDialogFragment")
        }
    }

    /**
     * Clears both the swipe indicator and the full-screen animation, and dismisses the loader
     * dialog if one is attached.
     */
    private fun hideLoading() {
        binding.swipe.isRefreshing = false
        binding.lottieLoading.visibility = View.GONE
        (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.loadingModalDialogFragment") as? LoaderDialogFragment)?.dismiss()
    }

    /**
     * The result replaces the one set in renderData, so it carries no request id.
     */
    private fun renderRequestApproved() {
        setResult(RESULT_OK)
        finish()
    }

    private fun renderRequestCancelled() = finish()

    /**
     * Loading is cleared before any error is shown, so no spinner remains on top of an error.
     */
    private fun renderError(state: OSRErrorState) {
        hideLoading()
        when (state) {
            is OSRErrorState.ApiErrorState -> renderApiError(state)
            is OSRErrorState.RequestDeletedState -> goBackAndShowRequestDeletedError()
            is OSRErrorState.ShiftAlreadyStartedState -> renderAlreadyStarted()
            is OSRErrorState.GenericErrorState -> renderGenericError()
        }
    }

    /**
     * The calling screen receives this result code and decides what to show.
     */
    private fun goBackAndShowRequestDeletedError() {
        // result code signalling that the request no longer exists
        setResult(RESULT_DISPLAY_REQUEST_DELETED_MODAL)
        finish()
    }

    /**
     * The full error view is shown only when the state asks for it. The snackbar appears only when
     * the API error has a message.
     */
    private fun renderApiError(state: OSRErrorState.ApiErrorState) = with(state) {
        if (showErrorView) renderErrorView()
        apiError.message?.let { Snackbar.make(binding.rootOpenshiftDetail, it, Snackbar.LENGTH_LONG).show() }
    }

    private fun renderAlreadyStarted() {
        Snackbar.make(binding.rootOpenshiftDetail, R.string.request_error_cant_accept_shift_already_started, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The snackbar stays until it is dismissed, and Try again reloads through the same presenter
     * path as a swipe refresh.
     */
    private fun renderGenericError() {
        Snackbar.make(binding.rootOpenshiftDetail, R.string.shift_request_generic_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.try_again) { presenter.onSwipeRefresh() }
                .show()
    }

    /**
     * Matches renderNoData except that the no-data text stays hidden, leaving only the empty
     * layout.
     */
    private fun renderErrorView() {
        binding.lottieLoading.visibility = View.GONE
        binding.swipe.visibility = View.VISIBLE
        binding.swipe.isRefreshing = false
        binding.scrollView.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.actionsLayout.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.visibility = View.GONE
    }

    private fun renderNoData() {
        binding.lottieLoading.visibility = View.GONE
        binding.swipe.visibility = View.VISIBLE
        binding.swipe.isRefreshing = false
        binding.scrollView.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.actionsLayout.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.visibility = View.VISIBLE
    }

    /**
     * When the accept button is visible but approveVisible is false, its visibility and click
     * handler are left as they were, though its enabled state is still applied. The same holds for
     * the decline button when cancelVisible is false.
     */
    private fun renderActionRow(state: OSRActionBarState) = with(state) {
        if (acceptButtonVisible) {
            if (approveVisible) showApproveAction()
            if (acceptButtonEnabled) enableApproveButton()
            else disableApproveButton()
        } else hideAcceptButton()

        if (declineButtonVisible) {
            if (cancelVisible) showCancelAction()
        } else hideDeclineButton()
    }

    private fun hideAcceptButton() {
        binding.actionApprove.visibility = View.GONE
    }

    private fun hideDeclineButton() {
        binding.actionDecline.visibility = View.GONE
    }

    private fun showApproveAction() = with(binding.actionApprove) {
        text = getString(R.string.approve)
        visibility = View.VISIBLE
        setOnClickListener { presenter.onApproveClicked() }
    }

    private fun enableApproveButton() = with(binding.actionApprove) {
        isEnabled = true
        alpha = 1f
    }

    /**
     * Half alpha makes the disabled approve button look dimmed.
     */
    private fun disableApproveButton() = with(binding.actionApprove) {
        isEnabled = false
        alpha = .5f
    }

    private fun showCancelAction() = with(binding.actionDecline) {
        text = getString(R.string.cancel_request)
        visibility = View.VISIBLE
        setOnClickListener { presenter.onCancelClicked() }
    }

    /**
     * With no applicants, the method returns before any adapter is created or updated, so a later
     * render with applicants creates it then.
     */
    private fun renderApplicants(state: OpenShiftRequestDetailDataState) {
        binding.applicantsLayout.root.setIsPresent(true)

        if (state.noCurrentApplicants) {
            binding.applicantsLayout.applicantsEmptyLabel.visibility = View.VISIBLE
            return
        }

        binding.applicantsLayout.applicantsEmptyLabel.visibility = View.GONE
        // The adapter is recovered from the recycler so re-renders reuse it. Account, overtime
        // settings and instance count are fixed when it is first built, and later renders only
        // pass a new view model through setData.
        applicantsAdapter = binding.applicantsLayout.applicantsRecycler.adapter as? OpenShiftApplicantAdapter
        if (applicantsAdapter == null) {
            setupRecycler(binding.applicantsLayout.applicantsRecycler)
            // A request without a shift is treated as a single instance, which limits selection to
            // one applicant.
            applicantsAdapter = OpenShiftApplicantAdapter(state.viewModel, state.account, state.overtimeViewModel, state.otIsVisible, state.useSowForOt, state.viewModel.shift?.instances
                    ?: 1, presenter)
            binding.applicantsLayout.applicantsRecycler.adapter = applicantsAdapter
        }
        applicantsAdapter?.setData(state.viewModel)
    }

    /**
     * Avatar and name both come from getUserForShift. A null user leaves the avatar untouched and
     * clears the name.
     */
    private fun renderAssignedEmployee(state: OpenShiftRequestDetailDataState) {
        binding.assignedEmployeeLayout.root.setIsPresent(true)

        val vm = state.viewModel
        vm.getUserForShift()?.let { it.fillAvatarView(this, binding.assignedEmployeeLayout.userDetailsLayout.avatar) }
        binding.assignedEmployeeLayout.userDetailsLayout.userName.text = vm.getUserForShift()?.fullName
    }

    private fun hideAssignedEmployeeLayout() {
        binding.assignedEmployeeLayout.root.setIsPresent(false)
    }

    private fun hidePotentialTakers() {
        binding.applicantsLayout.root.setIsPresent(false)
    }

    /**
     * The rollup shows the count of denied applicants for the current user, and tapping it opens
     * the denied applicants screen for this request.
     */
    private fun renderPotentialTakersRollup(state: OpenShiftRequestDetailDataState) {
        binding.potentialTakersRollupLayout.root.setIsPresent(true)
        binding.potentialTakersRollupLayout.also { layout ->
            layout.layoutOpenShiftRequestsDeniedRollup.declinedText.text = state.viewModel.getDeniedUserStatusCount(state.currentUser).toString()
            layout.root.setOnClickListener {
                startActivity(DeniedApplicantsActivity.IntentBuilder(this, state.viewModel).build())
            }
        }
    }

    private fun hidePotentialTakersRollup() {
        binding.potentialTakersRollupLayout.root.setIsPresent(false)
    }

    private fun renderPartialTakersButton(numPartialTakers: Int) {
        binding.showPartialTakersBtn.text =
                resources.getQuantityString(R.plurals.partial_takers_button, numPartialTakers, numPartialTakers)
        binding.showPartialTakersBtn.setIsPresent(true)
        // Revealing the group also hides the button, and the adapter flag keeps it hidden on later
        // data renders.
        binding.showPartialTakersBtn.setOnClickListener {
            applicantsAdapter?.showPartialTakers()
            hidePartialTakersButton()
        }
    }

    private fun hidePartialTakersButton() {
        binding.showPartialTakersBtn.setIsPresent(false)
    }

    private fun renderIneligibleTakersButton(numIneligibleTakers: Int) {
        binding.showIneligibleTakersBtn.text =
                resources.getQuantityString(R.plurals.ineligible_takers_button, numIneligibleTakers, numIneligibleTakers)
        binding.showIneligibleTakersBtn.setIsPresent(true)
        // Works like the partial takers button: the group is appended once and the button does not
        // return.
        binding.showIneligibleTakersBtn.setOnClickListener {
            applicantsAdapter?.showIneligibleTakers()
            hideIneligibleTakersButton()
        }
    }

    private fun hideIneligibleTakersButton() {
        binding.showIneligibleTakersBtn.setIsPresent(false)
    }

    /**
     * The banner shows if either flag is set. When both are set, the pending-applicant text takes
     * precedence over the trimmed-request text.
     */
    private fun renderBanner(shouldShowBanner: Boolean, shouldShowTrimmedBanner: Boolean) {
        binding.bannerLayout.root.setIsPresent(shouldShowBanner || shouldShowTrimmedBanner)
        when {
            shouldShowBanner -> binding.bannerLayout.bannerText.text = getString(R.string.banner_shift_applicant_pending)
            shouldShowTrimmedBanner -> binding.bannerLayout.bannerText.text = getString(R.string.banner_shift_request_trimmed)
        }
    }

    /**
     * Nested scrolling is turned off so the list scrolls with the surrounding scroll view instead
     * of on its own.
     */
    private fun setupRecycler(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
    }

    class IntentBuilder @JvmOverloads constructor(context: Context, private val requestId: Long, private val screen: String? = null, private val target: String? = null) {

        private val intent = Intent(context, OpenShiftRequestDetailActivity::class.java)

        /**
         * Adds the flag to the intent right away and returns the builder so further calls can be
         * chained.
         */
        fun showSuccessDialog() = apply {
            intent.putExtra(EXTRA_SHOW_SUCCESS_DIALOG, true)
        }

        /**
         * Each build adds the extras to the same Intent instance. Screen and target are added only
         * when they are non-null.
         */
        fun build() = intent.apply {
            putExtra(EXTRA_REQUEST_ID, requestId)
            screen?.let { putExtra(KEY_SCREEN, screen) }
            target?.let { putExtra(KEY_TARGET, target) }
        }

        companion object {
            const val EXTRA_REQUEST_ID = "com.valnotix.wiw.requests.shift.detail.key.requestId"
            const val EXTRA_SHOW_SUCCESS_DIALOG = "com.valnotix.wiw.requests.shift.detail.key.showSuccessDialog"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.shift.detail.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.shift.detail.key.target"
        }
    }
}
