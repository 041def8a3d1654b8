/*
 * Screen for one shift request that is drawn entirely from ViewState objects the injected
 * presenter passes to render. User input goes back to the presenter as calls: swipe refresh, menu
 * items, action buttons, dialog buttons and dismissals. The presenter answers with new states, so
 * the activity keeps no request data of its own beyond its view binding and adapters. Fragment
 * dialogs are looked up by tag and re-shown if already attached, while confirmation dialogs are
 * plain AlertDialogs built on each request. The presenter is attached at the end of onCreate with
 * the launch extras or saved bundle and detached in onDestroy.
 */
package com.valnotix.wiw.requests.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.ShiftValues.ShiftSourceValues
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogType
import com.valnotix.wiw.databinding.ActivityShiftRequestDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment
import com.valnotix.wiw.employee.overtime.SwapProjectedImpactDialogFragment
import com.valnotix.wiw.requests.conversations.RequestConversationsActivity
import com.valnotix.wiw.requests.detail.SRErrorState.GenericErrorState
import com.valnotix.wiw.requests.detail.SRErrorState.ShiftAlreadyStartedState
import com.valnotix.wiw.requests.detail.SRModalState.CancelConfirmModalState
import com.valnotix.wiw.requests.detail.SRModalState.DenyConfirmModalState
import com.valnotix.wiw.requests.detail.SRModalState.DropSuccessModalState
import com.valnotix.wiw.requests.detail.SRModalState.OvertimeApproveConfirmModalState
import com.valnotix.wiw.requests.detail.SRModalState.ProjectedImpactModalState
import com.valnotix.wiw.requests.detail.SRModalState.ShowConcernDialogModalState
import com.valnotix.wiw.requests.detail.SRModalState.SwapProjetedImpactModalState
import com.valnotix.wiw.requests.detail.SRModalState.SwapSuccessModalState
import com.valnotix.wiw.requests.list.RESULT_DISPLAY_REQUEST_DELETED_MODAL
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.ui.widget.ClockInOutSuccessDialogFragment as SuccessDialogFragment
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.LoadingState
import com.cynovio.core.util.ui.ViewState.LoadingState.ActionLoadingState
import com.cynovio.core.util.ui.ViewState.LoadingState.InitialLoadingState
import javax.inject.Inject

/**
 * Passed to startActivityForResult when the conversation row is tapped; onActivityResult ignores
 * results under any other code or without RESULT_OK.
 */
const val SHIFT_REQUEST_CODE_MODIFIED = 21

/**
 * Implements RenderableView so the presenter can push every screen change through render.
 */
class ShiftRequestDetailActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Filled by the injection call in onCreate; click handlers, menu handlers and dialog listeners
     * in this class call into it.
     */
    @Inject
    lateinit var presenter: ShiftRequestDetailPresenter

    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    private lateinit var binding: ActivityShiftRequestDetailBinding

    private val logtag = ShiftRequestDetailActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityShiftRequestDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before anything reads presenter; the swipe listener below only captures it in a
        // lambda, but attachView uses it directly.
        Injector.userComponent.plus(ShiftRequestDetailModule(this)).inject(this)

        // A missing extra reads as -1 and is dropped by takeIf, so the toolbar keeps its default
        // title until renderData sets one from the view model.
        val requestType = intent.extras?.getInt(IntentBuilder.EXTRA_REQUEST_TYPE, -1)?.takeIf { it >= 0 }

        // fromValue is applied only to a non-negative value, and a null result from it also leaves
        // the title untouched.
        requestType?.let { ShiftRequestType.fromValue(it) }?.let { setTitle(it) }

        setSupportActionBar(binding.toolbar.root)

        // A pull-to-refresh is passed straight to the presenter, which decides what to reload.
        binding.swipe.setOnRefreshListener { presenter.onSwipeRefresh() }

        // On first launch the presenter reads the launch extras; after recreation it gets the
        // saved bundle, into which onSaveInstanceState copies only the request ID from the intent.
        val bundle = if (savedInstanceState == null) intent.extras else savedInstanceState
        // Comes last so the binding, injected fields and action bar all exist before the presenter
        // can call render.
        presenter.attachView(this, bundle)
    }

    /**
     * Only EXTRA_REQUEST_ID is copied from the intent; the type, success-dialog flag, screen and
     * target extras are not written here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (intent.hasExtra(IntentBuilder.EXTRA_REQUEST_ID))
            outState.putLong(IntentBuilder.EXTRA_REQUEST_ID, intent.getLongExtra(IntentBuilder.EXTRA_REQUEST_ID, 0L))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate, so the presenter stops holding this view once the
        // activity is gone.
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_shift_request_detail, menu)
        return true
    }

    /**
     * Runs again after each invalidateOptionsMenu in renderData, so these items follow the
     * presenter's answers at that moment; menu_deselect_max_ot is not set here and keeps the
     * visibility given in the menu resource.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_select_all)?.isVisible = presenter.isSelectAllVisible()
        menu.findItem(R.id.menu_deselect_all)?.isVisible = presenter.isDeselectAllVisible()
        menu.findItem(R.id.menu_deselect_flagged)?.isVisible = presenter.isDeselectFlaggedVisible()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow only finishes, so the caller receives whatever result renderData or the
            // deleted-request path last set.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_select_all -> {
                presenter.onSelectedAllClicked()
                true
            }
            R.id.menu_deselect_all -> {
                presenter.onDeselectAllClicked()
                true
            }
            R.id.menu_deselect_max_ot -> {
                presenter.onDeselectOTMaxClicked()
                true
            }
            R.id.menu_deselect_flagged -> {
                presenter.onDeselectFlaggedClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Handles only the conversations screen's OK result; super still runs afterwards for every
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 21 is the request code used when opening the conversations screen
        if (Activity.RESULT_OK == resultCode && requestCode == SHIFT_REQUEST_CODE_MODIFIED) {

            // A missing intent or extra yields -1, and takeIf also rejects zero, so the presenter
            // is told only about positive IDs; this is the same key renderData writes into this
            // screen's own result.
            val modifiedRequestId = data?.getLongExtra("com.valnotix.wiw.requests.result.modifiedRequest.id", -1)?.takeIf { it > 0 }

            modifiedRequestId?.let { presenter.onViewModelModified(modifiedRequestId) }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dispatches on the state's runtime type; a ViewState of any type not listed here changes
     * nothing.
     */
    override fun render(state: ViewState) {
        when (state) {
            is LoadingState -> renderLoading(state)
            is SRErrorState -> renderError(state)
            is ShiftRequestDetailDataState -> renderData(state)
            is SRModalState -> renderModal(state)
            is ActionBarState -> renderActionRow(state)
            is SRNoDataState -> renderNoData()
            is RequestCreatedState -> renderRequestCreated()
        }
    }

    /**
     * Forwards to presenter.onDialogDismissed, the same hook the confirmation, impact and concern
     * dialogs call when they close.
     */
    fun onSuccessDialogDismiss() {
        presenter.onDialogDismissed()
    }

    /**
     * Only InitialLoadingState and ActionLoadingState are handled; any other LoadingState leaves
     * the screen as it is.
     */
    private fun renderLoading(state: LoadingState) {
        when (state) {
            is InitialLoadingState -> renderInitialLoading()
            is ActionLoadingState -> {
                renderActionLoading()
            }
        }
    }

    /**
     * Full-screen animation only: the refreshable content and the empty layout are both hidden.
     */
    private fun renderInitialLoading() = with(binding) {
        lottieLoading.visibility = View.VISIBLE
        swipe.visibility = View.GONE
        noDataLayout.root.visibility = View.GONE
    }

    @Suppress("Unused")
    private fun renderSwipeLoading() = with(binding) {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = true
        noDataLayout.root.visibility = View.GONE
    }

    /**
     * Keeps content visible with the refresh spinner off and then overlays the modal loader; the
     * explicit Unit type is needed because this expression body contains a return.
     */
    private fun renderActionLoading(): Unit = with(binding) {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = false
        noDataLayout.root.visibility = View.GONE

        (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.loadingModalDialogFragment") as? LoaderDialogFragment)?.let {
            supportFragmentManager.beginTransaction()
                .show(it)
                .commit()
            return
        }

        // Created only when no loader is attached; the tag matches LOADING_MODAL_FRAGMENT_DIALOG,
        // which hideLoading uses to find it again.
        LoaderDialogFragment
            .newInstance(null, false)
            .show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.loadingModalDialogFragment")
    }

    /**
     * Clears both spinners and dismisses the modal loader if one is attached; content and
     * empty-layout visibility are left alone.
     */
    private fun hideLoading() = with(binding) {
        swipe.isRefreshing = false
        lottieLoading.visibility = View.GONE

        (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.loadingModalDialogFragment") as? LoaderDialogFragment)?.let {
            it.dismiss()
        }
    }

    /**
     * Loading is cleared first so no error leaves a spinner or modal loader behind.
     */
    private fun renderError(state: SRErrorState) {
        hideLoading()

        when (state) {
            is SRErrorState.ApiErrorState -> renderApiError(state)
            is SRErrorState.RequestDeletedState -> goBackAndShowRequestDeletedError()
            is ShiftAlreadyStartedState -> renderAlreadyStarted()
            is GenericErrorState -> renderGenericError()
        }
    }

    private fun goBackAndShowRequestDeletedError() {
        // Result code telling the caller that the request no longer exists
        setResult(RESULT_DISPLAY_REQUEST_DELETED_MODAL)
        // finish follows setResult, so the caller receives the deleted-request code rather than
        // the RESULT_OK that renderData may have set earlier.
        finish()
    }

    /**
     * showErrorView decides whether the content is swapped for the empty layout; the snackbar
     * appears only when the API error has a message, so an error with neither shows nothing new.
     */
    private fun renderApiError(state: SRErrorState.ApiErrorState) {
        if (state.showErrorView) renderErrorView()

        state.apiError.message?.let { message ->
            Snackbar.make(binding.rootRequestDetail, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * A short snackbar only; the content, loaders aside, stays as the last render left it.
     */
    private fun renderAlreadyStarted() {
        Snackbar
            .make(binding.rootRequestDetail, R.string.request_error_cant_accept_shift_already_started, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * The indefinite snackbar stays until its retry action runs the same refresh as a swipe.
     */
    private fun renderGenericError() {
        Snackbar
            .make(binding.rootRequestDetail, R.string.shift_request_generic_error, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.try_again) {
                presenter.onSwipeRefresh()
            }
            .show()
    }

    /**
     * Same layout as renderNoData except that the no-data text stays hidden, so only the empty
     * container shows.
     */
    private fun renderErrorView() = with(binding) {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = false
        scrollView.visibility = View.GONE
        divider.visibility = View.GONE
        actionsLayout.visibility = View.GONE
        noDataLayout.root.visibility = View.VISIBLE
        noDataLayout.noDataText.visibility = View.GONE
    }

    /**
     * Draws one complete request: shift card, message, conversation count, status, banner, then
     * each optional section by its own flag. It ends with any embedded modal and the action row.
     */
    private fun renderData(state: ShiftRequestDetailDataState) = with(binding) {
        noDataLayout.root.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        scrollView.visibility = View.VISIBLE

        // Makes the system call onPrepareOptionsMenu again so the selection items match this
        // state.
        invalidateOptionsMenu()

        // A data state can carry its own loading state, so an action can show the modal loader
        // over live content; null clears every indicator.
        if (state.loadingState != null) renderLoading(state.loadingState) else hideLoading()

        // Every data render overwrites the activity result with OK and this request's ID;
        // goBackAndShowRequestDeletedError later replaces it with its own code.
        val result = Intent().apply {
            putExtra("com.valnotix.wiw.requests.result.modifiedRequest.id", state.viewModel.requestId)
        }
        setResult(Activity.RESULT_OK, result)

        val viewModel = state.viewModel

        // The view model's type replaces any title set from the launch extra.
        setTitle(viewModel.type)

        // The if-expression yields the card's visibility, and the also block fills the card only
        // when a shift exists.
        layoutShiftRequestsOfferedShift.root.visibility = if (viewModel.shift != null) {
            viewModel.shift?.also { shift ->
                layoutShiftRequestsOfferedShift.shiftDetailsLayout.avatar.setIsPresent(state.shouldShowNameAndAvatar)
                layoutShiftRequestsOfferedShift.shiftDetailsLayout.avatarSpacing.setIsPresent(state.shouldShowNameAndAvatar)
                // The avatar image is filled only when a request user exists; the view is still
                // present when shouldShowNameAndAvatar is true.
                viewModel.requestUser?.let { user ->
                    user.fillAvatarView(this@ShiftRequestDetailActivity, layoutShiftRequestsOfferedShift.shiftDetailsLayout.avatar)
                }
                layoutShiftRequestsOfferedShift.shiftDetailsLayout.shiftDateTimeRange.text = with(viewModel) { shift.getFormattedDate(state.currentUser, state.account) }
                // The user line is removed when getCreatingUserDetails returns an empty string.
                viewModel.getCreatingUserDetails(resources, state.shouldShowNameAndAvatar).also { user ->
                    layoutShiftRequestsOfferedShift.shiftDetailsLayout.shiftUserDetails.text = user
                    layoutShiftRequestsOfferedShift.shiftDetailsLayout.shiftUserDetails.setIsPresent(user.isNotEmpty())
                }
                // The shift-detail link is attached only when names and avatars are shown; the
                // start date is passed along with the shift ID.
                if (state.shouldShowNameAndAvatar) {
                    layoutShiftRequestsOfferedShift.shiftDetailsLayout.root.setOnClickListener {
                        startActivity(
                            ShiftDetailActivity.IntentBuilder(
                                this@ShiftRequestDetailActivity,
                                shift.id,
                                ShiftSourceValues.ShiftRequestDetail.value
                            )
                                .withStartDate(shift.startDateTime)
                                .build()
                        )
                    }
                }
            }

            View.VISIBLE
        } else View.GONE

        // The message block shows only when a creation message exists, and its text is the message
        // content.
        layoutShiftRequestsOfferedShift.messageLayout.root.visibility = if (viewModel.creationMessage != null) {
            layoutShiftRequestsOfferedShift.messageLayout.messageText.text = viewModel.creationMessage?.content

            View.VISIBLE
        } else View.GONE

        // Shows the conversation activity count as plain digits; it has no fallback, so it is
        // always set.
        layoutShiftRequestsOfferedShift.conversationLayout.conversationText.text =
            viewModel.conversationActivityCount.toString()
        // Opened for a result under SHIFT_REQUEST_CODE_MODIFIED, which onActivityResult uses to
        // pass a modified request ID back to the presenter.
        layoutShiftRequestsOfferedShift.conversationLayout.root.setOnClickListener {
            startActivityForResult(
                RequestConversationsActivity
                    .IntentBuilder(this@ShiftRequestDetailActivity)
                    .shiftRequest(viewModel)
                    .build(),
                SHIFT_REQUEST_CODE_MODIFIED
            )
        }

        // The status color resource comes from the view model and is resolved against this
        // activity's theme.
        val color = ContextCompat.getColor(this@ShiftRequestDetailActivity, viewModel.getColorResForStatus())

        // mutate gives this chip its own drawable state, so the tint does not spread to other
        // views sharing the same background; SRC_IN keeps the shape and replaces its color.
        val background = DrawableCompat.wrap(
            layoutShiftRequestsOfferedShift.statusLayout.statusChip.background.mutate()
        )

        DrawableCompat.setTint(background, color)
        DrawableCompat.setTintMode(background, PorterDuff.Mode.SRC_IN)

        layoutShiftRequestsOfferedShift.statusLayout.statusChip.text =
            getString(viewModel.getStringResForStatus())

        // Attribution text, like the user details, depends on whether names and avatars may be
        // shown.
        layoutShiftRequestsOfferedShift.statusLayout.attributionText.text = viewModel.getAttributionDetail(resources, state.shouldShowNameAndAvatar)

        layoutShiftRequestsOfferedShift.statusLayout.statusDivider.setIsPresent(state.shouldShowStatusDivider)

        // The explanation dialog opens only when getStringResForModal returns a positive resource
        // ID; for 0 or below the tap does nothing.
        layoutShiftRequestsOfferedShift.statusLayout.root.setOnClickListener {
            viewModel.getStringResForModal().takeIf { it > 0 }?.let { stringResId ->
                AlertDialog.Builder(this@ShiftRequestDetailActivity, R.style.AlertDialogTheme_Larger)
                    .setTitle(viewModel.getStringResForStatus())
                    .setMessage(stringResId)
                    .setPositiveButton(R.string.got_it) { dialogInterface, _ ->
                        dialogInterface?.dismiss()
                    }
                    .show()
            }
        }

        // let returns VISIBLE after setting the text, and a null banner state falls through the
        // elvis to GONE. Because the when is used as an expression, it must cover every
        // BannerState subtype, so a new subtype needs a branch here.
        bannerLayout.root.visibility = state.bannerState?.let { bannerState ->
            bannerLayout.bannerText.text = when (bannerState) {
                is BannerState.AlreadyDeclined -> getString(R.string.banner_request_already_declined)
                is BannerState.InvalidRequest -> getString(R.string.shift_no_longer_eligible_change_in_schedule)
                is BannerState.ShiftResponsibility -> getString(R.string.youre_still_responsible)
            }

            View.VISIBLE
        } ?: View.GONE

        // Each section flag is checked on every render: the render branch fills and shows its
        // section, and the hide branch sets it to GONE.
        if (state.shouldShowPotentialSwaps) {
            renderPotentialSwaps(state)
        } else {
            hidePotentialSwaps()
        }

        if (state.shouldShowYourPotentialSwaps) {
            renderYourPotentialSwaps(state)
        } else {
            hideYourPotentialSwaps()
        }

        if (state.shouldShowCoworkersPotentialSwaps) {
            renderCoworkersPotentialSwapsRollup(state)
        } else {
            hideCoworkersPotentialSwapsRollup()
        }

        if (state.shouldShowUpdatedShifts) {
            renderUpdatedShifts(state)
        } else {
            hideUpdatedShifts()
        }

        // renderUpdatedShift also needs an accepting user and a shift, so a true flag alone does
        // not show the section.
        if (state.shouldShowUpdatedShift) {
            renderUpdatedShift(state)
        } else {
            hideUpdatedShift()
        }

        if (state.shouldShowPotentialTakers) {
            renderPotentialTakers(state)
        } else {
            hidePotentialTakers()
        }

        if (state.shouldShowPotentialTakersRollup) {
            renderPotentialTakersRollup(state)
        } else {
            hidePotentialTakersRollup()
        }

        if (state.shouldShowPrivacyPotentialTakers) {
            renderPrivacyPotentialTakersRollup(state)
        } else {
            hidePrivacyPotentialTakersRollup()
        }

        // A modal carried inside the data state is drawn after the content, through the same path
        // as a standalone SRModalState.
        state.modalState?.let { renderModal(it) }

        // The action row and its divider show only when actionBarState is present and
        // actionRowVisible is true; a null actionBarState hides both.
        actionsLayout.visibility = if (state.actionBarState?.actionRowVisible == true) {
            divider.visibility = View.VISIBLE
            renderActionRow(state.actionBarState)
            View.VISIBLE
        } else {
            divider.visibility = View.GONE
            View.GONE
        }
    }

    /**
     * An attached PotentialSwapsAdapter only receives the new view model through setData. The
     * elvis branch, reached when none is attached, sets up the recycler and builds one with this
     * state's swap conflicts, current user and overtime flag. Later renders do not pass those
     * three again.
     */
    private fun renderPotentialSwaps(state: ShiftRequestDetailDataState) = with(binding.potentialSwapsLayout) {
        root.visibility = View.VISIBLE
        label.text = getString(R.string.potential_swaps)

        recycler.run {
            (adapter as? PotentialSwapsAdapter)?.setData(state.viewModel)
                ?: this@ShiftRequestDetailActivity.run {
                    // setupRecycler stays in the creation branch because each call adds another
                    // divider decoration to the recycler.
                    setupRecycler(recycler)

                    adapter = PotentialSwapsAdapter(
                        this,
                        state.viewModel,
                        presenter,
                        state.swapShiftConflictViewModels,
                        state.currentUser,
                        state.otIsVisible
                    )
                }
        }
    }

    private fun hidePotentialSwaps() = with(binding.potentialSwapsLayout) {
        root.visibility = View.GONE
    }

    /**
     * Same reuse-or-create pattern as renderPotentialSwaps; this adapter takes only the view
     * model, presenter and current user.
     */
    private fun renderYourPotentialSwaps(state: ShiftRequestDetailDataState) = with(binding.yourPotentialSwapsLayout) {
        root.visibility = View.VISIBLE
        label.text = getString(R.string.your_potential_swaps)

        recycler.run {
            val adapter = this.adapter as? YourPotentialSwapsAdapter
            adapter?.setData(state.viewModel)
                ?: this@ShiftRequestDetailActivity.run {
                    setupRecycler(recycler)

                    setAdapter(
                        YourPotentialSwapsAdapter(
                            this@ShiftRequestDetailActivity,
                            state.viewModel,
                            presenter,
                            state.currentUser
                        )
                    )
                }
        }
    }

    private fun hideYourPotentialSwaps() = with(binding.yourPotentialSwapsLayout) {
        root.visibility = View.GONE
    }

    /**
     * Both counts are computed from the view model for the current user, and each row opens its
     * coworker swap list with the whole view model.
     */
    private fun renderCoworkersPotentialSwapsRollup(state: ShiftRequestDetailDataState) = with(binding) {
        coworkersPotentialSwapsRollupLayout.root.visibility = View.VISIBLE

        coworkersPotentialSwapsRollupLayout
            .pendingSwapsRollupLayout
            .run {
                // The count is turned into plain digits, e.g. 3 pending coworkers shows "3".
                pendingSwapsText.text = state.viewModel
                    .getPendingUserStatusCount(state.currentUser).toString()

                root.setOnClickListener {
                    startActivity(
                        CoworkersPendingSwapsActivity
                            .IntentBuilder(
                                this@ShiftRequestDetailActivity,
                                state.viewModel
                            )
                            .build()
                    )
                }
            }

        coworkersPotentialSwapsRollupLayout
            .declinedSwapsRollupLayout
            .run {
                declinedText.text = state.viewModel
                    .getDeclinedUserStatusCount(state.currentUser).toString()

                root.setOnClickListener {
                    startActivity(
                        CoworkersDeclinedSwapsActivity
                            .IntentBuilder(
                                this@ShiftRequestDetailActivity,
                                state.viewModel
                            )
                            .build()
                    )
                }
            }
    }

    private fun hideCoworkersPotentialSwapsRollup() = with(binding.coworkersPotentialSwapsRollupLayout) {
        root.visibility = View.GONE
    }

    /**
     * Same shape as the swaps rollup, but the rows open the pending and declined coworker screens
     * instead of the swap lists.
     */
    private fun renderPotentialTakersRollup(state: ShiftRequestDetailDataState) = with(binding) {
        potentialTakersRollupLayout.root.visibility = View.VISIBLE

        potentialTakersRollupLayout
            .potentialTakersPendingRollupLayout
            .run {
                potentialTakersPendingRollupText.text = state.viewModel
                    .getPendingUserStatusCount(state.currentUser).toString()
                root.setOnClickListener {
                    startActivity(
                        PendingCoworkersActivity
                            .IntentBuilder(
                                this@ShiftRequestDetailActivity,
                                state.viewModel
                            )
                            .build()
                    )
                }
            }

        potentialTakersRollupLayout
            .potentialTakersDeclinedRollupLayout
            .run {
                declinedText.text = state.viewModel
                    .getDeclinedUserStatusCount(state.currentUser).toString()
                root.setOnClickListener {
                    startActivity(
                        DeclinedCoworkersActivity
                            .IntentBuilder(
                                this@ShiftRequestDetailActivity,
                                state.viewModel
                            )
                            .build()
                    )
                }
            }
    }

    private fun hidePotentialTakersRollup() = with(binding.potentialTakersRollupLayout) {
        root.visibility = View.GONE
    }

    /**
     * Privacy variant: only the pending count appears, inside a formatted string, and no click
     * listener is set, so no coworker list opens.
     */
    private fun renderPrivacyPotentialTakersRollup(state: ShiftRequestDetailDataState) = with(binding) {
        potentialTakersRollupPrivateLayout.root.visibility = View.VISIBLE
        potentialTakersRollupPrivateLayout
            .privacyEnabledEligibleEmployeesCount
            .text = getString(R.string.privacy_enabled_eligible_takers, state.viewModel.getPendingUserStatusCount(state.currentUser))
    }

    private fun hidePrivacyPotentialTakersRollup() = with(binding) {
        potentialTakersRollupPrivateLayout.root.visibility = View.GONE
    }

    /**
     * Reuse-or-create pattern again; the adapter gets the current user at creation and only the
     * view model afterwards.
     */
    private fun renderUpdatedShifts(state: ShiftRequestDetailDataState) = with(binding) {
        updatedShiftsLayout.root.visibility = View.VISIBLE

        updatedShiftsLayout.updatedShiftsRecycler.run {
            (adapter as? UpdatedShiftsAdapter)?.setData(state.viewModel)
                ?: this@ShiftRequestDetailActivity.run {
                    setupRecycler(updatedShiftsLayout.updatedShiftsRecycler)

                    updatedShiftsLayout.updatedShiftsRecycler
                        .setAdapter(
                            UpdatedShiftsAdapter(
                                this@ShiftRequestDetailActivity,
                                state.currentUser,
                                state.viewModel
                            )
                        )
                }
        }
    }

    private fun hideUpdatedShifts() = with(binding) {
        updatedShiftsLayout.root.visibility = View.GONE
    }

    /**
     * Fills the section only when the request has both an accepting user and a shift; otherwise
     * this call leaves the section's visibility and contents as they were.
     */
    private fun renderUpdatedShift(state: ShiftRequestDetailDataState) = with(binding) {
        val showAcceptingUser = state.viewModel.acceptingUser
        val showShift = state.viewModel.shift
        if (showAcceptingUser != null && showShift != null) {
            updatedShiftLayout.root.visibility = View.VISIBLE
            updatedShiftLayout.updatedShiftRequestsAndUserDetails.run {
                showAcceptingUser.fillAvatarView(this@ShiftRequestDetailActivity, avatar)
            }

            // The label becomes your_shift only when the current user is the accepting user; in
            // other cases this method leaves the label text as it is.
            if (state.viewModel.isUserAcceptingUser(state.currentUser)) {
                updatedShiftLayout.updatedShiftLabel.text = getString(R.string.your_shift)
            }

            updatedShiftLayout.updatedShiftRequestsAndUserDetails.run {
                shiftTimeRange.text =
                    state.viewModel.shift?.let { with(state.viewModel) { it.getFormattedDate(state.currentUser, state.account) } }
                // Candidate details use the accepting user and shift checked above, under the same
                // name-and-avatar flag as the shift card.
                shiftUserDetails.text = state.viewModel.getUserCandidateDetailsFor(showAcceptingUser, showShift, resources, state.shouldShowNameAndAvatar)
            }

            // The tap re-reads the shift from the state captured at this render and opens its
            // detail with the start date.
            updatedShiftLayout.root.setOnClickListener {
                state.viewModel.shift?.let { shift ->
                    startActivity(
                        ShiftDetailActivity
                            .IntentBuilder(
                                this@ShiftRequestDetailActivity,
                                shift.id,
                                ShiftSourceValues.ShiftRequestDetail.value
                            )
                            .withStartDate(shift.startDateTime)
                            .build()
                    )
                }
            }
        }
    }

    private fun hideUpdatedShift() = with(binding) {
        updatedShiftLayout.root.visibility = View.GONE
    }

    /**
     * Reuse-or-create pattern. At creation the adapter gets the account, overtime data, conflicts,
     * the overtime flag, a boolean that is true exactly when conflictViewModels is non-null, and
     * the presenter. Later renders pass only the view model.
     */
    private fun renderPotentialTakers(state: ShiftRequestDetailDataState) = with(binding.potentialTakersLayout) {
        root.visibility = View.VISIBLE

        potentialTakersRecycler.run {
            (adapter as? PotentialTakersAdapter)?.setData(state.viewModel)
                ?: this@ShiftRequestDetailActivity.run {
                    setupRecycler(potentialTakersRecycler)

                    val adapter = PotentialTakersAdapter(
                        this@ShiftRequestDetailActivity,
                        state.viewModel,
                        state.account,
                        state.overtimeViewModel,
                        state.conflictViewModels,
                        state.otIsVisible,
                        state.conflictViewModels != null,
                        presenter
                    )
                    // Assigned through the binding, so it is the same potential-takers recycler
                    // configured just above.
                    binding.potentialTakersLayout.potentialTakersRecycler.adapter = adapter
                }
        }
    }

    private fun hidePotentialTakers() = with(binding.potentialTakersLayout) {
        root.visibility = View.GONE
    }

    /**
     * Vertical list with the gray divider; if that drawable can't be loaded, the decoration keeps
     * its default. Nested scrolling is turned off so the list does not take part in nested
     * scrolling with its parent.
     */
    private fun setupRecycler(recyclerView: RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.gray_divider)
        drawable?.let { dividerItemDecoration.setDrawable(it) }
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Covers every SRModalState subtype; the nested overtime hierarchy is matched as one branch
     * and split in renderOvertimeApproveConfirmationModal.
     */
    private fun renderModal(state: SRModalState) {
        when (state) {
            is SwapSuccessModalState -> renderSwapSuccessModal(state)
            is DropSuccessModalState -> renderDropSuccessModal(state)
            is ProjectedImpactModalState -> renderProjectedImpactModal(state)
            is SwapProjetedImpactModalState -> renderSwapProjectedImpactModalState(state)
            is CancelConfirmModalState -> renderCancelConfirmationModal()
            is DenyConfirmModalState -> renderDenyConfirmationModal()
            is OvertimeApproveConfirmModalState -> renderOvertimeApproveConfirmationModal(state)
            is ShowConcernDialogModalState -> renderConcernDialog(state)
        }
    }

    /**
     * An attached swap-success dialog is shown again as it is, without this state's shift;
     * otherwise a new one is built with state.newShift under the tag
     * SWAP_SUCCESS_MODAL_FRAGMENT_DIALOG spells.
     */
    private fun renderSwapSuccessModal(state: SwapSuccessModalState) {
        (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.swapSuccessModalDialogFragment") as? DialogFragment)?.run {
            supportFragmentManager.beginTransaction()
                .show(this)
                .commit()
            return
        }

        SwapShiftsSuccessDialogFragment
            .InstanceBuilder()
            .newShift(state.newShift)
            .build()
            .show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.swapSuccessModalDialogFragment")
    }

    /**
     * Same reuse rule as the swap-success dialog, under its own tag and with the drop dialog.
     */
    private fun renderDropSuccessModal(state: DropSuccessModalState) {
        (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.dropSuccessModalDialogFragment") as? DialogFragment)?.run {
            supportFragmentManager.beginTransaction()
                .show(this)
                .commit()
            return
        }

        DropShiftsSuccessDialogFragment
            .InstanceBuilder()
            .newShift(state.newShift)
            .build()
            .show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.dropSuccessModalDialogFragment")
    }

    /**
     * Unlike the success dialogs, an attached impact dialog is given this state's conflict and
     * fresh listeners before it is shown again.
     */
    private fun renderProjectedImpactModal(state: ProjectedImpactModalState) {
        (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.projectedImpactDialogFragment") as? DropProjectedImpactDialogFragment)?.run {
            applyConflictToDialog(this, state.conflictViewModel)
            supportFragmentManager.beginTransaction()
                .show(this)
                .commit()
            return
        }

        DropProjectedImpactDialogFragment().run {
            applyConflictToDialog(this, state.conflictViewModel)
            show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.projectedImpactDialogFragment")
        }
    }

    /**
     * The OK listener does nothing extra, and dismissal is reported to the presenter through
     * onDialogDismissed.
     */
    private fun applyConflictToDialog(dialog: DropProjectedImpactDialogFragment, conflict: ConflictViewModel) {
        dialog.run {
            setConflict(conflict)
            setOnOkListener { }
            setOnDismissListener { presenter.onDialogDismissed() }
        }
    }

    /**
     * Swap counterpart of renderProjectedImpactModal: it refreshes an attached dialog with both
     * conflicts, or creates one under the swap impact tag.
     */
    private fun renderSwapProjectedImpactModalState(state: SwapProjetedImpactModalState) {
        (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.swapProjectedImpactDialogFragment") as? SwapProjectedImpactDialogFragment)?.run {
            applyConflictToDialog(this, state.originalUserConflict, state.potentialUserConflict)
            supportFragmentManager.beginTransaction()
                .show(this)
                .commit()
            return
        }

        SwapProjectedImpactDialogFragment().run {
            applyConflictToDialog(this, state.originalUserConflict, state.potentialUserConflict)
            show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.swapProjectedImpactDialogFragment")
        }
    }

    /**
     * Two-conflict overload, chosen by the swap dialog's type, that sets the original and
     * potential users' conflicts together.
     */
    private fun applyConflictToDialog(dialog: SwapProjectedImpactDialogFragment, originalConflict: ConflictViewModel, potentialConflict: ConflictViewModel) {
        dialog.run {
            setData(originalConflict, potentialConflict)
            setOnOkListener { }
            setOnDismissListener { presenter.onDialogDismissed() }
        }
    }

    /**
     * AlertDialog buttons dismiss the dialog after their handler runs, so confirming calls
     * onCancelConfirmClicked and then onDialogDismissed. Go back or cancelling the dialog only
     * triggers onDialogDismissed.
     */
    private fun renderCancelConfirmationModal() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setTitle(R.string.are_you_sure)
            .setMessage(R.string.canceling_request_cannot_be_undone)
            .setPositiveButton(R.string.cancel_request) { _, _ ->
                presenter.onCancelConfirmClicked()
            }
            .setNegativeButton(R.string.go_back) { dialogInterface, _ ->
                dialogInterface?.dismiss()
            }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    /**
     * Same flow as the cancel confirmation, with onDenyConfirmClicked on the positive button and a
     * plain cancel on the negative.
     */
    private fun renderDenyConfirmationModal() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setTitle(R.string.are_you_sure)
            .setMessage(R.string.denying_request_cannot_be_undone)
            .setPositiveButton(R.string.deny_request) { _, _ ->
                presenter.onDenyConfirmClicked()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface?.dismiss()
            }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    /**
     * Drop and Swap differ only in the message text; both approve through onApproveConfirmClicked.
     */
    private fun renderOvertimeApproveConfirmationModal(modal: OvertimeApproveConfirmModalState) {
        when (modal) {
            is OvertimeApproveConfirmModalState.Drop -> renderOvertimeApproveConfirmationModalForDrops()
            is OvertimeApproveConfirmModalState.Swap -> renderOvertimeApproveConfirmationModalForSwaps()
        }
    }

    private fun renderOvertimeApproveConfirmationModalForDrops() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setTitle(R.string.hours_alert)
            .setMessage(R.string.potential_takers_overtime)
            .setPositiveButton(R.string.approve_request) { _, _ ->
                presenter.onApproveConfirmClicked()
            }
            .setNegativeButton(R.string.go_back) { dialogInterface, _ ->
                dialogInterface?.dismiss()
            }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    /**
     * Identical to the drop version apart from the potential_swaps_overtime message.
     */
    private fun renderOvertimeApproveConfirmationModalForSwaps() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setTitle(R.string.hours_alert)
            .setMessage(R.string.potential_swaps_overtime)
            .setPositiveButton(R.string.approve_request) { _, _ ->
                presenter.onApproveConfirmClicked()
            }
            .setNegativeButton(R.string.go_back) { dialogInterface, _ ->
                dialogInterface?.dismiss()
            }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    /**
     * The rules dialog gets one or two conflict entries. With secondaryConcerns null it is a
     * one-item list and the STANDARD type; with secondaryConcerns set it is [concerns,
     * secondaryConcerns] and the SWAP type. User headers are always turned on.
     */
    private fun renderConcernDialog(state: ShowConcernDialogModalState) {
        val dialogItems = mutableListOf(state.concerns)
        state.secondaryConcerns?.let { dialogItems.add(it) }

        SchedulingRulesDialogFragment
            .FragmentBuilder(dialogItems)
            .dialogType(if (state.secondaryConcerns != null) SchedulingRulesDialogType.SWAP else SchedulingRulesDialogType.STANDARD)
            .showUserHeaders()
            .build()
            .also { dialog ->
                dialog.setOnDismissListener {
                    // Closing the rules dialog reports to the same presenter hook as the other
                    // dialogs.
                    presenter.onDialogDismissed()
                }
            }
            .show(supportFragmentManager, "com.valnotix.wiw.schedulingRulesDialog.tag")
    }

    /**
     * One approve button serves Approve and Accept, and one decline button serves Decline and
     * Cancel. When both flags of a pair are set the second call wins: with approveVisible and
     * acceptVisible both true, the button reads Accept and calls onAcceptClicked. A true outer
     * flag with neither inner flag set leaves that button's visibility and handler as they were.
     */
    private fun renderActionRow(state: ActionBarState) {
        if (state.acceptButtonVisible) {
            if (state.approveVisible) {
                showApproveAction()
            }
            if (state.acceptVisible) {
                showAcceptAction()
            }
            // The enabled state is applied only while the accept button is visible; a hidden
            // button keeps whatever enabled state it had.
            if (state.acceptButtonEnabled) {
                enableApproveButton()
            } else {
                disableApproveButton()
            }
        } else {
            hideAcceptButton()
        }

        if (state.declineButtonVisible) {
            if (state.declineVisible) {
                showDeclineAction()
            }
            if (state.cancelVisible) {
                showCancelAction()
            }
        } else {
            hideDeclineButton()
        }

        // The deny button has a single inner flag; showDenyAction sets no text, so its label comes
        // from the layout.
        if (state.denyButtonVisible) {
            if (state.denyVisible) {
                showDenyAction()
            }
        } else {
            hideDenyButton()
        }
    }

    private fun hideAcceptButton() = with(binding) {
        actionApprove.visibility = View.GONE
    }

    private fun hideDeclineButton() = with(binding) {
        actionDecline.visibility = View.GONE
    }

    private fun hideDenyButton() = with(binding) {
        actionDeny.visibility = View.GONE
    }

    /**
     * Sets label, visibility and handler together, so a later showAcceptAction fully replaces all
     * three.
     */
    private fun showApproveAction() = with(binding.actionApprove) {
        text = getString(R.string.approve)
        visibility = View.VISIBLE
        setOnClickListener { presenter.onApproveClicked() }
    }

    private fun showDenyAction() = with(binding.actionDeny) {
        visibility = View.VISIBLE
        setOnClickListener { presenter.onDenyClicked() }
    }

    /**
     * Restores full opacity to match the re-enabled state.
     */
    private fun enableApproveButton() = with(binding.actionApprove) {
        isEnabled = true
        alpha = 1.0f
    }

    /**
     * The disabled look is half opacity; a click does nothing because the button is disabled.
     */
    private fun disableApproveButton() = with(binding.actionApprove) {
        isEnabled = false
        alpha = 0.5f
    }

    private fun showAcceptAction() = with(binding.actionApprove) {
        text = getString(R.string.accept)
        visibility = View.VISIBLE
        setOnClickListener { presenter.onAcceptClicked() }
    }

    /**
     * Sets no text, unlike showCancelAction, so the label stays as the layout or an earlier call
     * left it.
     */
    private fun showDeclineAction() = with(binding.actionDecline) {
        visibility = View.VISIBLE
        setOnClickListener { presenter.onDeclineClicked() }
    }

    private fun showCancelAction() = with(binding.actionDecline) {
        text = getString(R.string.cancel)
        visibility = View.VISIBLE
        setOnClickListener { presenter.onCancelClicked() }
    }

    /**
     * SHIFT_ALERT shares the drop title.
     */
    private fun setTitle(type: ShiftRequestType) {
        when (type) {
            ShiftRequestType.SWAP -> binding.toolbar.root.title = getString(R.string.shift_swap_request)
            ShiftRequestType.DROP -> binding.toolbar.root.title = getString(R.string.shift_drop_request)
            ShiftRequestType.SHIFT_ALERT -> binding.toolbar.root.title = getString(R.string.shift_drop_request)
        }
    }

    /**
     * Empty screen with its message visible; content, divider and actions are hidden, and the
     * refresh spinner is stopped.
     */
    private fun renderNoData() = with(binding) {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = false
        scrollView.visibility = View.GONE
        divider.visibility = View.GONE
        actionsLayout.visibility = View.GONE
        noDataLayout.root.visibility = View.VISIBLE
        noDataLayout.noDataText.visibility = View.VISIBLE
    }

    /**
     * Hides the loader, content and empty layout so only the request-created dialog shows; an
     * attached one under its tag is re-shown instead of adding another. The explicit Unit type is
     * needed for the early return.
     */
    private fun renderRequestCreated(): Unit = with(binding) {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.GONE
        noDataLayout.root.visibility = View.GONE

        (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.shift.detail.requests.shift.successDialogFragment") as? SuccessDialogFragment)?.run {
            supportFragmentManager.beginTransaction()
                .show(this)
                .commit()
            return
        }

        SuccessDialogFragment.newInstance(
            getString(R.string.request_created),
            true
        ).show(supportFragmentManager, "com.valnotix.wiw.requests.shift.detail.requests.shift.successDialogFragment")
    }

    /**
     * Builds the launch intent; requestId is always put at build time, and screen and target only
     * when non-null.
     */
    class IntentBuilder(
        context: Context,
        private val requestId: Long,
        private val screen: String? = null,
        private val target: String? = null
    ) {
        /**
         * One intent per builder: build fills and returns this same instance, so the optional
         * setters can be called in any order before it.
         */
        private val intent: Intent = Intent(context, ShiftRequestDetailActivity::class.java)

        fun showSuccessDialog(): IntentBuilder {
            intent.putExtra(EXTRA_SHOW_SUCCESS_DIALOG, true)

            return this
        }

        fun requestType(requestType: ShiftRequestType): IntentBuilder {
            intent.putExtra(EXTRA_REQUEST_TYPE, requestType.value)

            return this
        }

        fun build(): Intent {
            return intent.apply {
                putExtra(EXTRA_REQUEST_ID, requestId)
                screen?.let { putExtra(KEY_SCREEN, it) }
                target?.let { putExtra(KEY_TARGET, it) }
            }
        }

        /**
         * EXTRA_REQUEST_TYPE is read back in onCreate and EXTRA_REQUEST_ID in onSaveInstanceState.
         * The other keys are not read in this class and reach the presenter only through the
         * extras bundle given to attachView.
         */
        companion object {
            const val KEY_TARGET = "com.valnotix.wiw.requests.shift.detail.key.target"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.shift.detail.key.screen"
            const val EXTRA_SHOW_SUCCESS_DIALOG = "com.valnotix.wiw.requests.shift.detail.key.showSuccessDialog"
            const val EXTRA_REQUEST_ID = "com.valnotix.wiw.requests.shift.detail.key.requestId"
            const val EXTRA_REQUEST_TYPE = "com.valnotix.wiw.requests.shift.detail.key.requestType"
        }
    }
}
