/*
 * Runs the screen where a shift is offered to other people, with an optional message, a list of
 * potential takers and action buttons. The injected presenter drives it: the activity forwards
 * message edits, menu picks, button taps and dialog dismissals to the presenter, and the presenter
 * pushes ShiftDropCreateViewState values back through render. render dispatches each state subtype
 * to its own method, which toggles layouts, fills the shift card and taker list, or shows dialogs.
 * IntentBuilder packs the launch extras, and onSaveInstanceState copies them into the saved bundle
 * so attachView gets the same keys after recreation. onSuccess ends the screen, either returning a
 * result to an absence flow or opening the new request's detail.
 */
package com.valnotix.wiw.requests.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AbsenceActionTaken
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ActivityShiftDropCreateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.DropCandidatePOJO
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ActionBarState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.DataState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ErrorState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ErrorState.ApiErrorState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.LoadingState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.LoadingState.ActionLoadingState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.LoadingState.InitialLoadingState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ModalState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ModalState.OvertimeConfirmation
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ModalState.ProjectedImpactModalState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ModalState.SchedulingConcernsModalState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ModalState.ShiftResponsibility
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ModalState.ShiftResponsibilitySMAH
import com.valnotix.wiw.requests.detail.PotentialTakersAdapter
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.trackInteraction
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.ArrayList
import javax.inject.Inject

/**
 * Implements ShiftDropCreateView, so the presenter talks to this activity only through render and
 * the other view calls; all binding access happens on this activity.
 */
@OpenForTesting
class ShiftDropCreateActivity : BaseAppCompatActivity(), ShiftDropCreateView {
    /**
     * Passed as the log tag to APIErrorHelper when an API error is shown.
     */
    private val logtag = ShiftDropCreateActivity::class.java.simpleName
    private lateinit var binding: ActivityShiftDropCreateBinding

    @Inject
    lateinit var presenter: ShiftDropCreatePresenter

    @Inject
    lateinit var featureRouter: FeatureRouter

    private var menu: Menu? = null
    /**
     * Holds the message text subscription so that it can be cleared in onDestroy, once the
     * presenter is detached.
     */
    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated and set as content before injection and attachView, because the
        // presenter may call render at once and every render method writes through binding.
        binding = ActivityShiftDropCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Builds the screen's subcomponent with this activity as the module argument; presenter
        // and featureRouter are only set after this call, so nothing before it may touch them.
        Injector.getUserComponent()
            .plus(ShiftDropCreateModule(this))
            .inject(this)

        val toolbar = binding.toolbar.root

        // Sets a first title from the launch extras before any data arrives; a missing extra
        // counts as false, which leads to the shift drop request title.
        updateTitle(
            userIsSMAH = intent.extras?.getBoolean(IntentBuilder.EXTRA_USER_IS_SMAH) ?: false,
            isUsersOwnShift = intent.extras?.getBoolean(IntentBuilder.EXTRA_IS_USERS_OWN_SHIFT) ?: false
        )
        setSupportActionBar(toolbar)
        // skipInitialValue drops the emission made at subscription, so the presenter only hears
        // real edits, including the setText done in renderData.
        disposables += RxTextView.afterTextChangeEvents(binding.message)
                .skipInitialValue()
                .map { it.view().text.toString() }
                .compose(SchedulerProviderV2().appScheduler())
                .subscribe {
                    presenter.onMessageTextUpdated(it)
                }

        // After recreation savedInstanceState holds the copied launch extras, so the presenter
        // receives the same keys either way; on a fresh start the intent extras are used directly.
        presenter.attachView(this, savedInstanceState ?: intent.extras)
        setUpFormInteraction()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the launch extras are copied into the saved state; nothing else about the screen is
        // written here.
        intent.extras?.let { outState.putAll(it) }
    }

    private fun setUpFormInteraction() {
        binding.message.trackInteraction { presenter.trackFormInteraction(ShiftValues.FormInteractionValues.Message) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached before the text subscription is cleared, so both must stay in
        // onDestroy to stop callbacks reaching a dead view.
        presenter.detachView()
        disposables.clear()
    }

    override fun onCreateOptionsMenu(
        menu: Menu
    ): Boolean {
        menuInflater.inflate(R.menu.menu_shift_drop_create, menu)
        this.menu = menu
        return true
    }

    override fun onPrepareOptionsMenu(
        menu: Menu
    ): Boolean {
        // Runs again after each invalidateOptionsMenu call from renderData, so each item's
        // visibility follows the presenter's current data; items missing from the menu are skipped
        // by the safe calls.
        menu.findItem(R.id.menu_deselect_max_ot)?.isVisible = presenter.isDeselectMaxOTVisible()
        // Select all and deselect all share one visibility flag, so they always appear or hide
        // together.
        menu.findItem(R.id.menu_select_all)?.isVisible = presenter.isSelectAndDeselectAllVisible()
        menu.findItem(R.id.menu_deselect_all)?.isVisible = presenter.isSelectAndDeselectAllVisible()
        menu.findItem(R.id.menu_deselect_flagged)?.isVisible = presenter.isDeselectFlaggedVisible()

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        when (item.itemId) {
            // The up arrow finishes without setting a result, so an absence caller sees a
            // cancelled return.
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.menu_select_all -> {
                presenter.onSelectAllCandidatesSelected()
                return true
            }
            R.id.menu_deselect_all -> {
                presenter.onDeselectAllCandidatesSelected()
                return true
            }
            R.id.menu_deselect_max_ot -> {
                presenter.onDeselectMaxOtSelected()
                return true
            }
            R.id.menu_deselect_flagged -> {
                presenter.onDeselectFlagged()
                return true
            }
        }

        // Ids not handled above fall back to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onMenuOpened(
            featureId: Int,
            menu: Menu
    ): Boolean {
        // Tracked each time the overflow menu opens, before the default behaviour runs.
        presenter.trackActionbarMoreClicked()
        return super.onMenuOpened(featureId, menu)
    }

    override fun render(
        state: ShiftDropCreateViewState
    ) {
        // Each subtype has its own renderer; the else branch ignores any subtype not listed here.
        when (state) {
            is ActionBarState -> renderActionBar(state)
            is DataState -> renderData(state)
            is ErrorState -> renderError(state)
            is LoadingState -> renderLoading(state)
            is ModalState -> renderModal(state)
            else -> Unit
        }
    }

    fun onSuccess(
        viewModel: RequestVM.ShiftRequestVM
    ) {
        // In the absence flow the caller gets RESULT_OK with the DROPPED action under the absence
        // extra key and this screen closes; otherwise the request detail opens with its success
        // dialog and this screen finishes so that back does not return to the filled form.
        if (presenter.isFromAbsence()) {
            val intent = Intent()
            intent.putExtra("com.valnotix.wiw.absences.detail.actionTaken", AbsenceActionTaken.DROPPED)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            startActivity(
                    ShiftRequestDetailActivity.IntentBuilder(this, viewModel.requestId)
                            .requestType(viewModel.type)
                            .showSuccessDialog()
                            .build()
            )
            finish()
        }
    }

    private fun renderActionBar(
        state: ActionBarState
    ) {
        // When the row is hidden the per-button flags are not looked at; each button is either
        // shown with its enabled flag or removed with GONE.
        if (state.actionRowVisible) {
            binding.actionsLayout.visibility = View.VISIBLE

            if (state.offerShiftVisible) {
                binding.actionOfferShift.visibility = View.VISIBLE
                binding.actionOfferShift.isEnabled = state.offerShiftEnabled
                // The click listener is set again on every render; the tap goes to the presenter,
                // which decides what follows, such as one of the confirmation modals.
                binding.actionOfferShift.setOnClickListener {
                    presenter.onOfferShiftClicked()
                }
            } else {
                binding.actionOfferShift.visibility = View.GONE
            }
            if (state.cancelVisible) {
                binding.actionCancel.visibility = View.VISIBLE
                binding.actionCancel.isEnabled = state.cancelEnabled
                binding.actionCancel.setOnClickListener {
                    // The activity is passed so the presenter can act on it directly.
                    presenter.onCancelClicked(this)
                }
            } else {
                binding.actionCancel.visibility = View.GONE
            }
        } else {
            binding.actionsLayout.visibility = View.GONE
        }
    }

    private fun renderModal(
        state: ModalState
    ) {
        // Each modal subtype maps to one dialog; only the projected impact and concerns modals
        // carry data from the state.
        when (state) {
            is OvertimeConfirmation -> renderOvertimeConfirmation()
            is ShiftResponsibility -> renderShiftResponsibilityModal()
            is ShiftResponsibilitySMAH -> renderShiftResponsibilitySMAHModal()
            is ProjectedImpactModalState -> renderProjectedImpactModal(state)
            is SchedulingConcernsModalState -> renderConcernsModal(state)
        }
    }

    private fun renderOvertimeConfirmation() {
        // Clicking either button also dismisses an AlertDialog, so onDialogDismissed runs after a
        // confirm or go back as well as after a cancel by touch or back.
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.hours_alert)
            .setMessage(R.string.potential_takers_overtime)
            .setPositiveButton(R.string.offer_shift) { _: DialogInterface?, _: Int ->
                presenter.onOfferShiftConfirmClicked(this)
            }
            .setNegativeButton(R.string.go_back) { dialog, _ -> dialog?.dismiss() }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    private fun renderShiftResponsibilityModal() {
        // Same flow as the overtime dialog, but go back is tracked as a cancelled offer before the
        // dialog closes.
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.shift_responsibility)
            .setMessage(R.string.youre_still_responsible)
            .setPositiveButton(R.string.i_understand) { _: DialogInterface?, _: Int ->
                presenter.onOfferShiftConfirmClicked(this)
            }
            .setNegativeButton(R.string.go_back) { dialog, _ ->
                presenter.trackShiftOfferCancel()
                dialog?.dismiss()
            }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    private fun renderShiftResponsibilitySMAHModal() {
        // Same buttons and tracking as the previous dialog; only the message differs, for a user
        // who supervises and hands off another person's shift.
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.shift_responsibility)
            .setMessage(R.string.original_shift_assignee_responsible_smah)
            .setPositiveButton(R.string.i_understand) { _: DialogInterface?, _: Int ->
                presenter.onOfferShiftConfirmClicked(this)
            }
            .setNegativeButton(R.string.go_back) { dialog, _ ->
                presenter.trackShiftOfferCancel()
                dialog?.dismiss()
            }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    private fun renderProjectedImpactModal(
        state: ProjectedImpactModalState
    ) {
        // An existing dialog is looked up by tag so that repeated states update and show the same
        // fragment instead of stacking copies.
        val fragment =
            supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.create.shiftDrop.projectedImpactDialog")
                as? DropProjectedImpactDialogFragment
        if (fragment != null) {
            fragment.apply {
                // The reused fragment gets the new conflict and fresh listeners before it is shown
                // again.
                applyConflictToDialog(this, state.conflictViewModel)
                supportFragmentManager.beginTransaction().show(this).commit()
            }
        } else {
            DropProjectedImpactDialogFragment().apply {
                applyConflictToDialog(this, state.conflictViewModel)
            }.show(supportFragmentManager, "com.valnotix.wiw.requests.create.shiftDrop.projectedImpactDialog")
        }
    }

    private fun renderConcernsModal(state: SchedulingConcernsModalState) {
        // The single concerns value is wrapped in a one-item list; unlike the impact dialog, a new
        // fragment is shown each time with no lookup by tag.
        SchedulingRulesDialogFragment.FragmentBuilder(listOf(state.concerns)).build()
            .apply {
                setOnDismissListener { presenter.onDialogDismissed() }
            }
            .show(supportFragmentManager, "com.valnotix.wiw.schedulingRulesDialog.tag")
    }

    private fun applyConflictToDialog(
        dialog: DropProjectedImpactDialogFragment,
        conflictViewModel: ConflictViewModel
    ) {
        dialog.apply {
            setConflict(conflictViewModel)
            // OK does nothing of its own; the dismiss listener is the only callback that reaches
            // the presenter.
            setOnOkListener { /* doNothing */ }
            setOnDismissListener { presenter.onDialogDismissed() }
        }
    }

    private fun renderData(
        state: DataState
    ) {
        // Any data state replaces both loaders and the empty layout, and the title comes from the
        // state rather than the launch extras.
        binding.dataLayout.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE
        hideLoading()
        updateTitle(state.title)

        state.viewModel.apply {
            shift?.apply {
                // The avatar is marked present and filled with the shift's user only when the
                // shift belongs to someone else; for the user's own shift it is hidden and left
                // unfilled.
                binding.shiftDetailsLayout.avatar.setIsPresent(!state.isUsersShift)
                if (state.isUsersShift.not()) {
                    state.viewModel.shift?.user?.let { user ->
                        user.fillAvatarView(this@ShiftDropCreateActivity, binding.shiftDetailsLayout.avatar)
                    }
                }

                // Date range and user line are formatted from the shift with the current user and
                // account handed in by the state.
                binding.shiftDetailsLayout.shiftDateTimeRange.text =
                    getFormattedDate(state.currentUser, state.account)
                binding.shiftDetailsLayout.shiftUserDetails.text =
                    getShiftUserDetails(resources, state.isUsersShift.not())
                // Tapping the shift card opens its detail with this screen as the source and the
                // shift start date.
                binding.shiftDetailsLayout.root.setOnClickListener {
                    startActivity(
                        ShiftDetailActivity.IntentBuilder(
                            this@ShiftDropCreateActivity,
                            id,
                            ShiftValues.ShiftSourceValues.ShiftDropCreate.value
                        )
                            .withStartDate(startDateTime)
                            .build()
                    )
                }
            }

            // A non-null message is written into the field, which fires the text watcher and sends
            // the same text back to the presenter.
            message?.apply {
                binding.message.setText(this)
            }
        }

        // Three cases: first render without privacy builds the list and adapter; any later render
        // with an adapter only swaps its data; privacy with no adapter shows only a count. Once an
        // adapter exists, a later privacy state still takes the setData branch.
        var adapter: PotentialTakersAdapter? =
            binding.potentialTakersLayout.potentialTakersRecycler.adapter as? PotentialTakersAdapter
        if (adapter == null && state.privacyEnabled.not()) {
            binding.privacyEnabledEligibleEmployeesCount.visibility = View.GONE
            binding.potentialTakersLayout.potentialTakersRecycler.apply {
                layoutManager = LinearLayoutManager(this@ShiftDropCreateActivity)

                // The divider decoration is added only when the drawable resolves, though the
                // decoration itself is built with its default divider.
                val drawable =
                    ContextCompat.getDrawable(this@ShiftDropCreateActivity, R.drawable.gray_divider)
                drawable?.let {
                    addItemDecoration(
                        DividerItemDecoration(
                            context,
                            DividerItemDecoration.VERTICAL
                        )
                    )
                }
            }
            binding.potentialTakersLayout.potentialTakersRecycler.isNestedScrollingEnabled = false

            // The adapter gets the presenter so row taps and selection changes go straight to it,
            // together with the conflict and visibility flags from this first state.
            adapter = PotentialTakersAdapter(
                this,
                state.viewModel,
                state.account,
                conflictViewModels = state.conflictViewModels,
                otIsVisible = state.otIsVisible,
                schedulingConcernsVisible = state.schedulingConcernsVisible,
                presenter = presenter
            )

            binding.potentialTakersLayout.potentialTakersRecycler.adapter = adapter
        } else if (adapter != null) {
            adapter.setData(state.viewModel)
        } else if (state.privacyEnabled) {
            // With privacy on, takers are not listed; for example four drop candidates give the
            // string filled with 4, and the list container is hidden.
            binding.privacyEnabledEligibleEmployeesCount.visibility = View.VISIBLE
            binding.potentialTakersLayout.root.visibility = View.GONE
            binding.privacyEnabledEligibleEmployeesCount.text =
                getString(
                    R.string.privacy_enabled_eligible_takers,
                    state.viewModel.dropCandidates.size
                )
        }

        // A data state may carry action bar and modal states; they are rendered after the data so
        // buttons and dialogs reflect the new content.
        state.actionBarState?.let {
            renderActionBar(it)
        }

        state.modalState?.let {
            renderModal(it)
        }

        // Forces onPrepareOptionsMenu to run again so the menu items follow the new state.
        invalidateOptionsMenu()
    }

    private fun renderError(
        state: ErrorState
    ) {
        // Loaders are cleared first so an error never leaves a loading overlay on screen; only API
        // errors are handled, shown as a snackbar whose dismiss action does nothing.
        hideLoading()

        when (state) {
            is ApiErrorState -> {
                APIErrorHelper.defaultHandlingWithSnackbar(
                    logtag,
                    state.error,
                    binding.rootShiftDropCreate,
                    R.string.dismiss
                ) {
                    // do nothing
                }
            }
        }
    }

    private fun renderLoading(
        state: LoadingState
    ) {
        when (state) {
            is ActionLoadingState -> renderActionLoading()
            is InitialLoadingState -> renderInitialLoading()
        }
    }

    private fun renderActionLoading() {
        // An action in progress keeps the form visible under a loader dialog, reused by tag if one
        // already exists, so repeated loading states do not stack dialogs.
        binding.lottieLoading.visibility = View.GONE
        binding.dataLayout.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE

        val fragment =
            supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.create.shiftDrop.loadingFragmentDialog")
                as? LoaderDialogFragment
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .show(fragment)
                .commit()
        } else {
            LoaderDialogFragment.newInstance(null, true)
                .show(supportFragmentManager, "com.valnotix.wiw.requests.create.shiftDrop.loadingFragmentDialog")
        }
    }

    private fun renderInitialLoading() {
        // The first load hides both the data and empty layouts and shows only the animation.
        binding.dataLayout.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.GONE
        binding.lottieLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // Clears both loader kinds; when no loader dialog exists the lookup returns null and
        // nothing is dismissed.
        binding.lottieLoading.visibility = View.GONE
        val fragment =
            supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.create.shiftDrop.loadingFragmentDialog")
                as? LoaderDialogFragment
        fragment?.dismiss()
    }

    private fun updateTitle(
        @StringRes titleRes: Int
    ) {
        title = getString(titleRes)
    }

    private fun updateTitle(
        userIsSMAH: Boolean = false,
        isUsersOwnShift: Boolean = false
    ) {
        // A supervisor on someone else's shift gets the find replacement title; every other
        // combination, including a supervisor's own shift, gets the shift drop request title.
        when {
            userIsSMAH -> {
                if (isUsersOwnShift) {
                    updateTitle(R.string.shift_drop_request)
                } else {
                    updateTitle(R.string.find_replacement)
                }
            }
            userIsSMAH.not() -> {
                updateTitle(R.string.shift_drop_request)
            }
        }
    }

    /**
     * The shift is always stored; the supervisor and own-shift flags are written only when
     * currentUser is given, otherwise onCreate reads them as false.
     */
    class IntentBuilder(
        context: Context,
        shift: ShiftViewModel,
        currentUser: User? = null,
        private val screen: String? = null,
        private val target: String? = null
    ) {
        private val intent = Intent(context, ShiftDropCreateActivity::class.java)

        init {
            intent.putExtra(EXTRA_SHIFT, shift)

            currentUser?.let {
                intent.putExtra(EXTRA_USER_IS_SMAH, it.canSupervise())
                // Own shift means the shift's userId equals the current user's id; for example a
                // shift with userId 7 viewed by user 7 is marked as the user's own.
                intent.putExtra(EXTRA_IS_USERS_OWN_SHIFT, shift.userId == currentUser.id)
            }

            screen?.let {
                intent.putExtra(EXTRA_SCREEN, it)
            }

            target?.let {
                intent.putExtra(EXTRA_TARGET, it)
            }
        }

        /**
         * Each optional setter writes its extra into the same Intent and returns this builder for
         * chaining; calling one twice overwrites the earlier value.
         */
        fun candidates(candidates: ArrayList<DropCandidatePOJO>): IntentBuilder {
            intent.putParcelableArrayListExtra(EXTRA_CANDIDATES, candidates)
            return this
        }

        fun locations(locations: ArrayList<LocationViewModel>): IntentBuilder {
            intent.putParcelableArrayListExtra(EXTRA_LOCATIONS, locations)
            return this
        }

        fun sites(sites: ArrayList<SiteVM>): IntentBuilder {
            intent.putParcelableArrayListExtra(EXTRA_SITES, sites)
            return this
        }

        fun positions(positions: ArrayList<PositionVM>): IntentBuilder {
            intent.putParcelableArrayListExtra(EXTRA_POSITIONS, positions)
            return this
        }

        fun fromAbsence(fromAbsence: Boolean): IntentBuilder {
            intent.putExtra(EXTRA_FROM_ABSENCE, fromAbsence)
            return this
        }

        /**
         * Returns the builder's own Intent, so later setter calls on the builder would still
         * change it.
         */
        fun build(): Intent = intent

        /**
         * These keys name the launch extras; onCreate reads the two title flags, and the whole
         * bundle, live or saved, is handed to presenter.attachView.
         */
        companion object {
            const val EXTRA_SHIFT = "com.valnotix.wiw.requests.create.shiftDrop.key.shift"
            const val EXTRA_CANDIDATES = "com.valnotix.wiw.requests.create.shiftDrop.key.candidates"
            const val EXTRA_USER_IS_SMAH = "com.valnotix.wiw.requests.create.shiftDrop.key.userIsSMAH"
            const val EXTRA_IS_USERS_OWN_SHIFT = "com.valnotix.wiw.requests.create.shiftDrop.key.isUsersOwnShift"
            const val EXTRA_LOCATIONS = "com.valnotix.wiw.requests.create.shiftDrop.key.locations"
            const val EXTRA_SITES = "com.valnotix.wiw.requests.create.shiftDrop.key.sites"
            const val EXTRA_POSITIONS = "com.valnotix.wiw.requests.create.shiftDrop.key.positions"
            const val EXTRA_SCREEN = "com.valnotix.wiw.requests.create.shiftDrop.key.screen"
            const val EXTRA_TARGET = "com.valnotix.wiw.requests.create.shiftDrop.key.target"
            const val EXTRA_FROM_ABSENCE = "com.valnotix.wiw.requests.create.shiftDrop.key.fromAbsence"
        }
    }
}
