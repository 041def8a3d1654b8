/*
 * Hosts the form for creating a shift swap request, with a presenter doing the logic and this
 * class drawing the result. Message edits, menu picks, button taps and dialog dismissals go to the
 * injected presenter, and the presenter pushes ShiftSwapCreateViewState values back through
 * render. The presenter is attached in onCreate with the launch extras or the saved bundle, and
 * detached in onDestroy. Loading appears either as a full-screen animation or as a loader dialog
 * found by tag, and hideLoading clears both. IntentBuilder packs the extras that launch this
 * screen.
 */
package com.valnotix.wiw.requests.create

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogType
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ActivityShiftSwapCreateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.SwapCandidatePojoMap
import com.valnotix.wiw.requests.detail.PotentialSwapsAdapter
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.DividerItemDecorNoLastLine
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.trackInteraction
import com.valnotix.wiw.util.ui.fillAvatarView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

@OpenForTesting
class ShiftSwapCreateActivity : BaseAppCompatActivity(), ShiftSwapCreateView {

    /**
     * Passed to APIErrorHelper when an API error is shown.
     */
    private val logtag = ShiftSwapCreateActivity::class.java.simpleName
    private lateinit var binding: ActivityShiftSwapCreateBinding

    @Inject
    lateinit var presenter: ShiftSwapCreatePresenter

    @Inject
    lateinit var featureRouter: FeatureRouter

    /**
     * Stays null until onCreateOptionsMenu has run.
     */
    private var menu: Menu? = null

    /**
     * Holds the message-field subscription and is cleared in onDestroy, so text events stop
     * reaching the presenter once the screen is gone.
     */
    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShiftSwapCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before presenter is first used below, because accessing a lateinit property
        // before injection throws.
        Injector.getUserComponent()
            .plus(ShiftSwapCreateModule(this))
            .inject(this)

        val toolbar: Toolbar = binding.toolbar.root
        toolbar.title = getString(R.string.shift_swap_request)
        setSupportActionBar(toolbar)

        // skipInitialValue drops the event emitted on subscribe, so the presenter only gets real
        // changes. Text set in code by renderData also fires afterTextChanged, so the presenter
        // hears its own message echoed back.
        disposables += RxTextView.afterTextChangeEvents(binding.message)
            .skipInitialValue()
            .map { it.view().text.toString() }
            .compose(SchedulerProviderV2().appScheduler())
            .subscribe {
                presenter.onMessageTextUpdated(it)
            }

        // On re-creation the saved bundle carries the same launch extras, copied in
        // onSaveInstanceState, so the presenter is attached with the same inputs either way.
        presenter.attachView(this, if (savedInstanceState == null) intent.extras else savedInstanceState)

        setUpFormInteraction()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch extras into the saved state. If the intent has no extras, only the
        // state saved by super is kept.
        intent.extras?.let { outState.putAll(it) }
    }

    private fun setUpFormInteraction() {
        // Reports an analytics form interaction for the message field.
        binding.message.trackInteraction {
            presenter.trackFormInteraction(ShiftValues.FormInteractionValues.Message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
        // Clearing disposes the subscription, so afterTextChanged no longer calls the presenter.
        disposables.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_shift_swap_create, menu)
        this.menu = menu
        return true
    }

    /**
     * Home closes the screen, and select-all or deselect-all is handed to the presenter. Any other
     * item falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        R.id.menu_select_all -> {
            presenter.onSelectAllCandidatesSelected()
            true
        }
        R.id.menu_deselect_all -> {
            presenter.onDeselectAllCandidatesSelected()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Tracks an analytics event each time the overflow menu opens, then keeps the default
     * behaviour.
     */
    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        presenter.trackActionbarMoreClicked()
        return super.onMenuOpened(featureId, menu)
    }

    /**
     * State types not matched here are ignored.
     */
    override fun render(state: ShiftSwapCreateViewState) {
        when (state) {
            is ShiftSwapCreateViewState.ActionBarState -> renderActionBar(state)
            is ShiftSwapCreateViewState.DataState -> renderData(state)
            is ShiftSwapCreateViewState.ErrorState -> renderError(state)
            is ShiftSwapCreateViewState.LoadingState -> renderLoading(state)
            is ShiftSwapCreateViewState.ModalState -> renderModal(state)
            else -> Unit
        }
    }

    /**
     * Finishing after starting the detail screen removes this form from the back stack, so Back
     * does not return to a request that was already sent.
     */
    fun onSuccess(viewModel: RequestVM.ShiftRequestVM) {
        startActivity(
            ShiftRequestDetailActivity.IntentBuilder(
                this,
                viewModel.requestId
            )
                .requestType(viewModel.type)
                .showSuccessDialog()
                .build()
        )
        finish()
    }

    private fun renderActionBar(state: ShiftSwapCreateViewState.ActionBarState) {

        // A hidden action row hides both buttons at once, whatever their own visibility flags say.
        if (state.actionRowVisible) {
            binding.actionsLayout.visibility = View.VISIBLE

            if (state.offerShiftVisible) {
                binding.actionOfferShift.visibility = View.VISIBLE
                binding.actionOfferShift.isEnabled = state.offerShiftEnabled
                // Each render sets a new listener and replaces the previous one, so repeated
                // ActionBarStates do not stack handlers.
                binding.actionOfferShift.setOnClickListener { presenter.onOfferShiftClicked() }
            } else {
                binding.actionOfferShift.visibility = View.GONE
            }

            if (state.cancelVisible) {
                binding.actionCancel.visibility = View.VISIBLE
                binding.actionCancel.isEnabled = state.cancelEnabled
                // The qualified this passes the activity itself to the presenter.
                binding.actionCancel.setOnClickListener { this@ShiftSwapCreateActivity.presenter.onCancelClicked(this@ShiftSwapCreateActivity) }
            } else {
                binding.actionCancel.visibility = View.GONE
            }
        } else {
            binding.actionsLayout.visibility = View.GONE
        }
    }

    /**
     * Any DataState shows the form, hides the empty layout and both loading indicators, then draws
     * the shift card, the message and the candidate list.
     */
    private fun renderData(state: ShiftSwapCreateViewState.DataState) {
        binding.dataLayout.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE
        hideLoading()
        val shift = state.viewModel.shift
        if (shift != null) {
            // The shift owner is matched by user id. With no match, the avatar view is left as it
            // was.
            val shiftOwner = state.viewModel.users.find {
                user ->
                user.id == shift.userId
            }
            shiftOwner?.let { user ->
                user.fillAvatarView(this, binding.shiftDetailsLayout.avatar)
            }
            binding.shiftDetailsLayout.shiftDateTimeRange.text =
                with(state.viewModel) { shift.getFormattedDate(
                    state.currentUser,
                    state.account
                ) }

            binding.shiftDetailsLayout.shiftUserDetails.text =
                state.viewModel.getShiftUserDetails(resources)

            // Tapping the shift card opens the shift detail, tagged with this screen as the source
            // and starting at the shift's start date.
            binding.shiftDetailsLayout.root.setOnClickListener {
                startActivity(
                    ShiftDetailActivity.IntentBuilder(
                        this,
                        shift.id,
                        ShiftValues.ShiftSourceValues.ShiftSwapCreate.value
                    ).withStartDate(shift.startDateTime).build()
                )
            }
        }
        // A null message leaves the field's current text untouched.
        state.viewModel.message?.let {
            binding.message.setText(it)
        }
        // The adapter is built only on the first DataState, and later states only call setData
        // with the new view model. Conflicts, the current user and the overtime flag are therefore
        // taken from that first state only.
        var adapter = binding.potentialSwapsLayout.recycler.adapter as? PotentialSwapsAdapter
        if (adapter == null) {
            binding.potentialSwapsLayout.recycler.layoutManager = LinearLayoutManager(this)
            // The divider is added only if the drawable resolves. A null drawable means the list
            // has no dividers.
            ContextCompat.getDrawable(this, R.drawable.gray_divider)?.let {
                binding.potentialSwapsLayout.recycler.addItemDecoration(
                    DividerItemDecorNoLastLine(
                        DividerItemDecoration.VERTICAL, it
                    )
                )
            }
            // Lets the list scroll together with its enclosing layout instead of on its own.
            binding.potentialSwapsLayout.recycler.isNestedScrollingEnabled = false

            adapter = PotentialSwapsAdapter(
                this,
                state.viewModel,
                presenter,
                state.conflicts ?: listOf(),
                state.currentUser,
                state.otIsVisible
            )
            binding.potentialSwapsLayout.recycler.adapter = adapter
        } else {
            adapter.setData(state.viewModel)
        }

        // A DataState may carry an action bar or modal state. These are drawn after the data so
        // they apply on top of it.
        state.actionBarState?.let {
            renderActionBar(it)
        }

        state.modalState?.let {
            renderModal(it)
        }
    }

    /**
     * Loading is hidden for any error, but only ApiErrorState shows a snackbar. Other error
     * subtypes show nothing.
     */
    private fun renderError(state: ShiftSwapCreateViewState.ErrorState) {
        hideLoading()
        when (state) {
            is ShiftSwapCreateViewState.ErrorState.ApiErrorState -> {
                APIErrorHelper.defaultHandlingWithSnackbar(
                    logtag,
                    state.error,
                    binding.rootSwapCreate,
                    R.string.dismiss,
                    {})
            }
        }
    }

    private fun renderLoading(state: ShiftSwapCreateViewState.LoadingState) {
        when (state) {
            is ShiftSwapCreateViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
            is ShiftSwapCreateViewState.LoadingState.ActionLoadingState -> renderActionLoading()
        }
    }

    private fun renderModal(state: ShiftSwapCreateViewState.ModalState) {
        when (state) {
            is ShiftSwapCreateViewState.ModalState.ShiftResponsibility -> renderShiftResponsibilityModal()
            is ShiftSwapCreateViewState.ModalState.ShiftConcernModalState -> renderShiftConcernsModal(state)
        }
    }

    /**
     * Confirming hands the offer to the presenter, and Go back tracks the cancel and closes the
     * dialog. The dismiss listener runs on every close, including after either button or a Back
     * press, so onDialogDismissed is always reported.
     */
    private fun renderShiftResponsibilityModal() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.shift_responsibility)
            .setMessage(R.string.youre_still_responsible)
            .setPositiveButton(R.string.i_understand) { _, _ ->
                presenter.onOfferShiftConfirmClicked(this)
            }
            .setNegativeButton(R.string.go_back) { f, _ ->
                presenter.trackShiftOfferCancel()
                f?.dismiss()
            }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    private fun renderShiftConcernsModal(state: ShiftSwapCreateViewState.ModalState.ShiftConcernModalState) {

        // The list holds the primary concerns, then the secondary ones when present, so it has one
        // or two entries.
        val concerns = mutableListOf(state.concerns)
        if (state.secondaryConcerns != null) {
            concerns.add(state.secondaryConcerns)
        }

        val swapDialog = SchedulingRulesDialogFragment
            .FragmentBuilder(concerns)
            .dialogType(SchedulingRulesDialogType.SWAP)
            .showUserHeaders()
            .build()

        // Tells the presenter the modal is gone, matching the responsibility dialog.
        swapDialog.setOnDismissListener { presenter.onDialogDismissed() }

        swapDialog.show(
            supportFragmentManager,
            "com.valnotix.wiw.schedulingRulesDialog.tag"
        )
    }

    /**
     * Shown during an action: the form stays visible and a blocking loader dialog appears instead
     * of the full-screen animation. An existing dialog with the tag is shown again; otherwise a
     * new one is created with that same tag, which hideLoading looks up.
     */
    private fun renderActionLoading() {
        binding.lottieLoading.visibility = View.GONE
        binding.dataLayout.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE

        val loadingFragment = supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.requests.create.shiftSwap.loadingFragmentDialog")
            .let { it as? LoaderDialogFragment }

        loadingFragment?.let {
            supportFragmentManager.beginTransaction().show(it).commit()
        } ?: run {
            LoaderDialogFragment.newInstance(null, true)
                .show(supportFragmentManager, "com.valnotix.wiw.requests.create.shiftSwap.loadingFragmentDialog")
        }
    }

    /**
     * First load: only the full-screen animation is visible until data or an error arrives.
     */
    private fun renderInitialLoading() {
        binding.dataLayout.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.GONE
        binding.lottieLoading.visibility = View.VISIBLE
    }

    /**
     * Hides the animation and dismisses the loader dialog when one with the shared tag exists.
     * With no such fragment, only the animation is hidden.
     */
    private fun hideLoading() {
        binding.lottieLoading.visibility = View.GONE
        val loadingFragment = supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.requests.create.shiftSwap.loadingFragmentDialog")
            .let { it as? LoaderDialogFragment }

        loadingFragment?.let {
            it.dismiss()
        }
    }

    /**
     * The constructor writes the shift and the optional screen and target. The other setters
     * return the builder for chaining, and build returns that same Intent instance, so setters
     * called after build still change it.
     */
    class IntentBuilder(
        context: Context,
        shift: ShiftViewModel,
        private val screen: String? = null,
        private val target: String? = null
    ) {

        private val intent: Intent = Intent(context, ShiftSwapCreateActivity::class.java).apply {
            putExtra(EXTRA_SHIFT, shift)
            screen?.let { putExtra(EXTRA_SCREEN, it) }
            target?.let { putExtra(EXTRA_TARGET, it) }
        }

        fun candidates(candidates: SwapCandidatePojoMap) = this.apply {
            intent.run { putExtra(EXTRA_CANDIDATES, candidates) }
        }

        fun locations(locations: ArrayList<LocationViewModel>) = this.apply {
            intent.run { putParcelableArrayListExtra(EXTRA_LOCATIONS, locations) }
        }

        fun sites(sites: ArrayList<SiteVM>) = this.apply {
            intent.run { putParcelableArrayListExtra(EXTRA_SITES, sites) }
        }

        fun build() = intent

        /**
         * Keys into the extras bundle that onCreate hands to presenter.attachView.
         */
        companion object {
            const val EXTRA_SHIFT = "com.valnotix.wiw.requests.create.shiftSwap.key.shift"
            const val EXTRA_CANDIDATES = "com.valnotix.wiw.requests.create.shiftSwap.key.candidates"
            const val EXTRA_LOCATIONS = "com.valnotix.wiw.requests.create.shiftSwap.key.locations"
            const val EXTRA_SITES = "com.valnotix.wiw.requests.create.shiftSwap.key.sites"
            const val EXTRA_SCREEN = "com.valnotix.wiw.requests.create.shiftSwap.key.screen"
            const val EXTRA_TARGET = "com.valnotix.wiw.requests.create.shiftSwap.key.target"
        }
    }
}
