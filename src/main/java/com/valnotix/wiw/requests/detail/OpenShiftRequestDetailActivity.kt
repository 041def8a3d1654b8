/*
 * Shows one open-shift request and passes user actions to a presenter, which answers by calling
 * render with a view state. render dispatches on the state's type to loading, error, data, modal,
 * action-row, no-data and finishing handlers. A data state fills in the shift card, status chip,
 * attribution, applicant list or rollup, assigned employee, any pending modal and the action
 * buttons. Each data render also sets an OK result carrying the request id, so the calling screen
 * can refresh. Dialog fragments are found by fixed tags and shown again when they already exist,
 * so repeated renders reuse one dialog instead of stacking new ones.
 */
package com.valnotix.wiw.requests.detail

import android.annotation.SuppressLint
import android.app.Activity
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
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailViewState.*
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailViewState.ErrorState.*
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailViewState.LoadingState.*
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailViewState.ModalState.*
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.getDayStringShort
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.pref.APIEnvironment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_openshift_request_detail.*

const val OPENSHIFT_REQUEST_CODE_MODIFIED = 22

class OpenShiftRequestDetailActivity : BaseAppCompatActivity(), OpenShiftRequestDetailView {

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    protected lateinit var presenter: OpenShiftRequestDetailPresenter

    /**
     * The presenter is lateinit and injected here, so injection must run before attachView; the
     * swipe listener reads presenter only when it fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_openshift_request_detail)
        Injector.getUserComponent()
                .plus(OpenShiftRequestDetailModule(this))
                .inject(this)
        setTitle(R.string.openshift_request)
        setSupportActionBar(toolbar)
        swipe.setOnRefreshListener { presenter.onSwipeRefresh() }
        // After recreation the presenter gets the saved state; on first launch it gets the
        // IntentBuilder extras, such as the request id.
        presenter.attachView(this, savedInstanceState ?: intent.extras)
    }

    /**
     * Only the toolbar's home arrow is handled, and it just closes the screen. Every other item
     * returns false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        if (item.itemId == android.R.id.home) {
            finish()
            handled = true
        }
        return handled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The literal 22 equals OPENSHIFT_REQUEST_CODE_MODIFIED. The extra defaults to -1, so
            // a null intent, a missing extra or an id of 0 or less is ignored.
            if (requestCode == 22) {
                val modifiedRequestId = data?.getLongExtra("com.valnotix.wiw.requests.result.modifiedRequest.id", -1)
                if (modifiedRequestId != null && modifiedRequestId > 0) {
                    presenter.onViewModelModified(modifiedRequestId)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun render(state: OpenShiftRequestDetailViewState) {
        when (state) {
            is LoadingState -> renderLoading(state)
            is ErrorState -> renderError(state)
            is DataState -> renderData(state)
            is ModalState -> renderModal(state)
            is ActionBarState -> renderActionRow(state)
            is NoDataState -> renderNoData()
            is RequestApprovedState -> renderRequestApproved()
            is RequestCancelledState -> renderRequestCancelled()
        }
    }

    @SuppressLint("ResourceType")
    private fun renderData(state: DataState) {
        noDataLayout.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        scrollView.visibility = View.VISIBLE

        invalidateOptionsMenu()

        // renderLoading returns Unit, which is never null, so hideLoading runs only when the state
        // has no loadingState.
        state.loadingState?.let { renderLoading(it) }
                ?: hideLoading()

        // The result is set again on every data render. Leaving by the home arrow therefore still
        // hands the caller OK plus this request's id, under the same key that onActivityResult
        // reads.
        Intent().let {
            it.putExtra("com.valnotix.wiw.requests.result.modifiedRequest.id",
                    state.viewModel.getRequestId())

            setResult(Activity.RESULT_OK, it)
        }

        with(state.viewModel) {
            shiftDetailsLayout.visibility = if (shift != null) View.VISIBLE else View.GONE
            shift?.let {
                shiftDateDate.text = it.date.dayOfMonth.toString()
                shiftDateDay.text = it.date.getDayStringShort()

                if (it.color != null) {
                    // A missing leading hash is added, so "ff8800" becomes "#ff8800".
                    // Color.parseColor throws IllegalArgumentException for a string it can't
                    // parse.
                    val colorString = it.color!!.let {
                        if (!it.startsWith("#")) "#$it"
                        else it
                    }
                    val color = Color.parseColor(colorString)
                    DrawableCompat.setTint(shiftDateCircle.drawable, color)
                    shiftColorBar.setBackgroundColor(color)
                } else {
                    // Without a shift color, only the bar is reset to iron; the date circle's tint
                    // is left as it was.
                    shiftColorBar.setBackgroundColor(ContextCompat.getColor(
                            this@OpenShiftRequestDetailActivity, R.color.iron))
                }

                shiftDateTimeRange.text = getFormattedDate(it)
                shiftUserDetails.text = getUserDetails(resources, true)

                // Tapping the shift card opens that shift's detail screen, positioned at the
                // shift's start date and time.
                shiftDetailsLayout.setOnClickListener { _ ->
                    val intent = ShiftDetailActivity.IntentBuilder(
                            this@OpenShiftRequestDetailActivity, it.id)
                            .withStartDate(it.getStartDateTime())
                            .build()

                    startActivity(intent)
                }
            }

            val color = ContextCompat.getColor(this@OpenShiftRequestDetailActivity,
                    colorResForStatus)

            // mutate() stops the tint from leaking into other views that share this background
            // resource. SRC_IN keeps the chip's shape and replaces its colour.
            statusChip.background.mutate().let {
                val wrappedDrawable = DrawableCompat.wrap(it)

                DrawableCompat.setTint(wrappedDrawable, color)
                DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
            }

            statusChip.text = getString(stringResForStatus)

            attributionText.text = getAttributionDetail(resources)

            // A modal resource of 0 or less means this status has no explanation, so tapping does
            // nothing.
            statusLayout.setOnClickListener {
                val statusModal = stringResForModal
                if (statusModal > 0) {
                    AlertDialog.Builder(this@OpenShiftRequestDetailActivity,
                            R.style.AlertDialogTheme)
                            .setTitle(stringResForStatus)
                            .setMessage(statusModal)
                            .setPositiveButton(R.string.got_it, { dialog, _ ->
                                dialog?.dismiss()
                            }).show()
                }
            }
        }

        bannerLayout.setIsPresent(state.shouldShowBanner)

        if (state.shouldShowApplicants) renderApplicants(state)
        else hidePotentialTakers()

        if (state.shouldShowPotentialTakersRollup) renderPotentialTakersRollup(state)
        else hidePotentialTakersRollup()

        if (state.shouldShowAssignedEmployee) renderAssignedEmployee(state)
        else hideAssignedEmployeeLayout()

        // Only the labels change for multi-instance requests; with no shift the count shown is 0.
        if (state.isMultiInstance) {
            renderMultiInstance(state.viewModel.shift?.instances ?: 0)
        }

        // A modal carried inside a data state is rendered after the page content, on top of the
        // freshly filled views.
        state.modalState?.let { renderModal(it) }

        if (state.actionBarState.actionRowVisible) {
            actionsLayout.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            renderActionRow(state.actionBarState)
        } else {
            actionsLayout.visibility = View.GONE
            divider.visibility = View.GONE
        }
    }

    private fun renderMultiInstance(instances: Int) {
        offeredShiftLabel.text = getString(R.string.offered_shifts, instances)
        applicantsLabel.text = getString(R.string.employee_requests_multiinstance, instances)
    }

    private fun renderLoading(loading: LoadingState) {
        when (loading) {
            is InitialLoadingState -> renderInitialLoading()
            is SwipeLoadingState -> renderSwipeLoading()
            is ActionLoadingState -> renderActionLoading()
        }
    }

    private fun renderModal(state: ModalState) {
        when (state) {
            is SuccessModalState -> renderSuccessModal(state)
            is ProjectedImpactModalState -> renderProjectedImpactModal(state)
            is OvertimeApproveConfirmModalState -> renderOvertimeApproveConfirmationModal()
        }
    }
    /**
     * Only a fragment already registered under this tag is shown again. If none exists, nothing
     * appears.
     */
    private fun renderSuccessModal(state: SuccessModalState) {
        supportFragmentManager?.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.swapSuccessModalDialogFragment")
                ?.let { it as? DialogFragment }
                ?.let {
                    supportFragmentManager?.beginTransaction()
                            ?.show(it)
                            ?.commit()
                }
    }

    /**
     * An existing dialog gets the new conflict applied before it is shown again. Otherwise a new
     * one is created and shown under the same tag, so the next render finds it.
     */
    private fun renderProjectedImpactModal(state: ProjectedImpactModalState) {
        val dialog = supportFragmentManager?.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.projectedImpactDialogFragment")
                ?.let { it as? DropProjectedImpactDialogFragment }
        when {
            dialog != null -> {
                applyConflictToDialog(dialog, state.conflictViewModel)
                supportFragmentManager?.beginTransaction()
                        ?.show(dialog)
                        ?.commit()
            }
            else -> DropProjectedImpactDialogFragment()
                        .also { applyConflictToDialog(it, state.conflictViewModel) }
                        .show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.projectedImpactDialogFragment")
        }
    }

    /**
     * OK does nothing extra. Every dismissal goes back to the presenter, so it can clear the modal
     * from its state.
     */
    private fun applyConflictToDialog(dialogFragment: DropProjectedImpactDialogFragment, conflict: ConflictViewModel) {
        dialogFragment.conflict = conflict
        dialogFragment.onOkListener = { }
        dialogFragment.onDismissListener = { presenter.onDialogDismissed() }
    }

    /**
     * A new AlertDialog is built on each call. Pressing either button dismisses it, so
     * onDialogDismissed also runs after onApproveConfirmClicked.
     */
    private fun renderOvertimeApproveConfirmationModal() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.hours_alert)
                .setMessage(R.string.potential_takers_overtime)
                .setPositiveButton(R.string.approve_request, { _, _ ->
                    presenter.onApproveConfirmClicked()
                })
                .setNegativeButton(R.string.go_back, { dialog, _ ->
                    dialog?.dismiss()
                })
                .setOnDismissListener { presenter.onDialogDismissed() }
                .show()
    }

    private fun renderInitialLoading() {
        lottieLoading.visibility = View.VISIBLE
        swipe.visibility = View.GONE
        noDataLayout.visibility = View.GONE
    }

    /**
     * Swipe loading uses only the refresh spinner and leaves the current content on screen.
     */
    private fun renderSwipeLoading() {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = true
        noDataLayout.visibility = View.GONE
    }

    private fun renderActionLoading() {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = false
        noDataLayout.visibility = View.GONE

        // commit() returns a non-null Int, so the new loader is created only when no fragment with
        // this tag exists.
        supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.loadingModalDialogFragment")
                ?.let { it as? LoaderDialogFragment }
                ?.let {
                    supportFragmentManager.beginTransaction()
                            .show(it)
                            .commit()
                } ?: LoaderDialogFragment.newInstance(null, false)
                .show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.loadingModalDialogFragment")
    }

    private fun hideLoading() {
        swipe.isRefreshing = false
        lottieLoading.visibility = View.GONE

        // hideLoading runs for data, error and other states, so a missing loader fragment is
        // simply skipped.
        supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.loadingModalDialogFragment")
                ?.let { it as? LoaderDialogFragment }
                ?.let { it.dismiss() }
    }

    private fun renderRequestApproved() {
        // setResult without an intent replaces the earlier result, so the caller gets OK with no
        // request id.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun renderRequestCancelled() {
        finish()
    }

    private fun renderError(state: ErrorState) {
        // The loader is removed before any error is shown, so a failed action never leaves the
        // blocking dialog up.
        hideLoading()

        when (state) {
            is ApiErrorState -> renderApiError(state)
            is RequestDeletedState -> goBackAndShowRequestDeletedError()
            is ShiftAlreadyStartedState -> renderAlreadyStarted()
            is GenericErrorState -> renderGenericError()
        }
    }

    private fun goBackAndShowRequestDeletedError() {
        // The caller sees result code 7371 instead of OK or canceled and can react to the deleted
        // request.
        setResult(7371)
        finish()
    }

    private fun renderApiError(state: ApiErrorState) {
        // The full error view replaces the content only when the state asks for it. The snackbar
        // appears only when the error has a message.
        if (state.showErrorView) {
            renderErrorView()
        }

        state.apiError.message?.let {
            Snackbar.make(root_openshift_detail, it, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun renderAlreadyStarted() {
        Snackbar.make(root_openshift_detail,
                R.string.request_error_cant_accept_shift_already_started, Snackbar.LENGTH_LONG)
                .show()
    }

    private fun renderGenericError() {
        // This snackbar stays until dismissed. Try again repeats the same reload as a swipe
        // refresh.
        val snackbar = Snackbar.make(root_openshift_detail,
                R.string.shift_request_generic_error, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.try_again, { presenter.onSwipeRefresh() })
        snackbar.show()
    }

    /**
     * Matches renderNoData except that the no-data text stays hidden, leaving the rest of the
     * empty layout on screen.
     */
    private fun renderErrorView() {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = false
        scrollView.visibility = View.GONE
        divider.visibility = View.GONE
        actionsLayout.visibility = View.GONE
        noDataLayout.visibility = View.VISIBLE
        noDataText.visibility = View.GONE
    }

    private fun renderNoData() {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = false
        scrollView.visibility = View.GONE
        divider.visibility = View.GONE
        actionsLayout.visibility = View.GONE
        noDataLayout.visibility = View.VISIBLE
        noDataText.visibility = View.VISIBLE
    }

    /**
     * A visible accept button with approveVisible false keeps its previous text, listener and
     * visibility; only its enabled state is updated. The decline button likewise changes only
     * through showCancelAction or hideDeclineButton.
     */
    private fun renderActionRow(state: ActionBarState) {
        if (state.acceptButtonVisible) {
            if (state.approveVisible) showApproveAction()
            if (state.acceptButtonEnabled) enableApproveButton()
            else disableApproveButton()
        } else {
            hideAcceptButton()
        }

        if (state.declineButtonVisible) {
            if (state.cancelVisible) showCancelAction()
        } else {
            hideDeclineButton()
        }
    }

    private fun hideAcceptButton() {
        actionApprove.visibility = View.GONE
    }

    private fun hideDeclineButton() {
        actionDecline.visibility = View.GONE
    }

    private fun showApproveAction() {
        actionApprove.text = getString(R.string.approve)
        actionApprove.visibility = View.VISIBLE
        actionApprove.setOnClickListener {
            presenter.onApproveClicked()
        }
    }

    private fun enableApproveButton() {
        actionApprove.isEnabled = true
        actionApprove.alpha = 1f
    }

    private fun disableApproveButton() {
        actionApprove.isEnabled = false
        // Half alpha marks the disabled button visually, since only isEnabled blocks clicks.
        actionApprove.alpha = 0.5f
    }

    private fun showCancelAction() {
        actionDecline.text = getString(R.string.cancel_request)
        actionDecline.visibility = View.VISIBLE
        actionDecline.setOnClickListener {
            presenter.onCancelClicked()
        }
    }

    private fun renderApplicants(state: DataState) {
        applicantsLayout.setIsPresent(true)

        // The adapter is created only on the first render with applicants. Later renders reuse it
        // through setData, so the list keeps its scroll position. The instance count defaults to 1
        // when there is no shift.
        if (state.noCurrentApplicants) {
            applicantsEmptyLabel.visibility = View.VISIBLE
        } else {
            applicantsEmptyLabel.visibility = View.GONE
            applicantsRecycler
                    .adapter
                    .let { it as? OpenShiftApplicantAdapter }
                    .takeIf { it != null }
                    ?.apply { setData(state.viewModel) }
                    ?: applicantsRecycler.apply {
                        setupRecycler(this)
                        adapter = OpenShiftApplicantAdapter(
                                this@OpenShiftRequestDetailActivity,
                                state.viewModel,
                                state.account,
                                state.overtimeViewModel,
                                state.otIsVisible,
                                state.useSowForOt,
                                state.viewModel.shift?.instances ?: 1,
                                presenter)
                    }
        }
    }

    /**
     * With no assigned user the avatar is left untouched and the name is set to null, which clears
     * it.
     */
    private fun renderAssignedEmployee(state: DataState) {
        assignedEmployeeLayout.setIsPresent(true)
        with(state.viewModel) {
            userForShift?.let {
                it.fillAvatarView(this@OpenShiftRequestDetailActivity, avatar)
            }
            userName.text = userForShift?.getFullName()
        }
    }

    private fun hideAssignedEmployeeLayout() {
        assignedEmployeeLayout.setIsPresent(false)
    }

    private fun hidePotentialTakers() {
        applicantsLayout.setIsPresent(false)
    }

    private fun renderPotentialTakersRollup(state: DataState) {
        potentialTakersRollupLayout.setIsPresent(true)

        // The declined count is worked out for the current user. Tapping the rollup opens the
        // denied-applicants screen for this request.
        val deniedCount = state.viewModel.getDeniedUserStatusCount(
                state.currentUser)

        declinedText.text = deniedCount.toString()

        potentialTakersRollupLayout.setOnClickListener {
            startActivity(DeniedApplicantsActivity.IntentBuilder(
                    this@OpenShiftRequestDetailActivity, state.viewModel).build())
        }
    }

    private fun hidePotentialTakersRollup() {
        potentialTakersRollupLayout.setIsPresent(false)
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // This turns off the list's own nested scrolling, so it does not scroll separately from
        // the page.
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Always puts the request id when build runs. Screen and target are added only when given, and
     * showSuccessDialog adds its flag before build. The builder keeps one Intent, so calling build
     * twice returns the same object.
     */
    class IntentBuilder(
            context: Context,
            private val requestId: Long,
            private val screen: String? = null,
            private val target: String? = null
    ) {
        companion object {
            const val EXTRA_REQUEST_ID =
                    "com.valnotix.wiw.requests.shift.detail.key.requestId"
            const val EXTRA_SHOW_SUCCESS_DIALOG =
                    "com.valnotix.wiw.requests.shift.detail.key.showSuccessDialog"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.shift.detail.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.shift.detail.key.target"
        }

        private val intent = Intent(context, OpenShiftRequestDetailActivity::class.java)

        fun showSuccessDialog(): IntentBuilder {
            intent.putExtra(EXTRA_SHOW_SUCCESS_DIALOG, true)
            return this
        }

        fun build(): Intent {
            with(intent) {
                putExtra(EXTRA_REQUEST_ID, requestId)

                screen?.let {
                    putExtra(KEY_SCREEN, it)
                }

                target?.let {
                    putExtra(KEY_TARGET, it)
                }

                return this
            }
        }
    }
}
