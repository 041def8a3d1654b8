/*
 * Shows a list of contacts the user can pick to invite, and draws whatever view states the
 * injected presenter sends to render. onCreate inflates the layout, injects the presenter through
 * a module built with this activity, wires the invite button and a collector of shared
 * contact-selection events, and then attaches itself to the presenter. Data states build the list
 * adapter and sticky header decoration once. Loading states show either an inline animation or a
 * tagged loader dialog, and hideLoading removes both. A success state sets RESULT_OK and finishes.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ActivityImportFromContactsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.PromoteWebActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.setIsPresent
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ImportFromContactsActivity : BaseAppCompatActivity(), RenderableView {

    private lateinit var binding: ActivityImportFromContactsBinding

    private var adapter: ImportFromContactsAdapter? = null
    private var stickyRecyclerHeadersDecoration: StickyRecyclerHeadersDecoration? = null
    /**
     * Kept so onDestroy can cancel the collector that setupListeners starts.
     */
    private var sharedEventJob: Job? = null

    @Inject
    lateinit var presenter: ImportFromContactsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportFromContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before setupUi and attachView, because presenter is lateinit and would throw if
        // either touched it first.
        Injector.userComponent
            .plus(ImportFromContactsModule(this))
            .inject(this)

        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.select_employees)
        binding.toolbar.root.setNavigationOnClickListener { finish() }

        setupUi()
        setupListeners()

        // Attached last, so any state the presenter renders at once finds the binding, toolbar and
        // listeners already in place.
        presenter.attachView(this, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    private fun setupUi() {
        binding.inviteButton.setOnClickListener {
            // When invite is not enabled, the presenter is not called; a long snackbar with a
            // no-op OK action explains instead.
            if (presenter.isInviteEnabled()) {
                presenter.onInviteClicked()
            } else {
                Snackbar.make(binding.root, R.string.invite_contacts_error, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_ok) { }
                    .show()
            }
        }
    }

    private fun setupListeners() {
        sharedEventJob = lifecycleScope.launch {
            // CREATED keeps the collector running while the activity is stopped but not yet
            // destroyed. collectLatest drops the handling of an earlier event when a newer one
            // arrives. Events of any type other than ContactSelectedEvent are ignored.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                SharedEventFlow.sharedEvents.collectLatest {
                    when (it) {
                        is ContactSelectedEvent -> presenter.onContactSelected(it.contact)
                    }
                }
            }
        }
    }

    override fun render(state: ViewState) {
        // A state that matches no branch is ignored silently.
        when (state) {
            is ContactsDataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading(state)
            is ViewState.ErrorState -> renderError(state)
            is SuccessfullyInvitedUsersState -> renderSuccess()
        }
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
            else -> {}
        }
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.setIsPresent(true)
    }

    private fun renderActionLoading() {
        val tag = "com.valnotix.wiw.onboarding.importContacts.loadingDialog"
        // A dialog already added under this tag is shown again rather than stacked with a new one.
        // hideLoading looks it up by the same tag, so the two strings must match.
        val loaderDialog = supportFragmentManager.findFragmentByTag(tag) as? LoaderDialogFragment
        if (loaderDialog != null) {
            supportFragmentManager
                .beginTransaction()
                .show(loaderDialog)
                .commit()
        } else {
            LoaderDialogFragment.newInstance(getString(R.string.loading), false)
                .show(supportFragmentManager, tag)
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.onboarding.importContacts", state.error, binding.root)
    }

    private fun renderData(state: ContactsDataState) {
        hideLoading()

        val isContactsEmpty = state.contacts.isEmpty()
        // An empty list shows only the empty-state view, and any modal in the state is not
        // rendered.
        if (isContactsEmpty) {
            binding.emptyState.setIsPresent(true)
            binding.contactList.setIsPresent(false)
        } else {
            binding.contactList.setIsPresent(true)
            binding.emptyState.setIsPresent(false)

            // The adapter and decoration are built once and reused by later data states.
            if (adapter == null) {
                adapter = ImportFromContactsAdapter()
                binding.contactList.adapter = adapter
                binding.contactList.layoutManager = LinearLayoutManager(this)

                stickyRecyclerHeadersDecoration = StickyRecyclerHeadersDecoration(adapter)
                binding.contactList.addItemDecoration(stickyRecyclerHeadersDecoration!!)
            }

            // setData runs on every non-empty data state, while the adapter itself is created only
            // on the first one.
            adapter?.setData(state.contacts)

            // Posted so that item decorations and cached sticky headers are recomputed after the
            // current pass, against the newly set data.
            binding.contactList.post {
                binding.contactList.invalidateItemDecorations()
                if (stickyRecyclerHeadersDecoration != null) {
                    stickyRecyclerHeadersDecoration?.invalidateHeaders()
                }
            }

            // A modal is considered only when there are contacts to show.
            state.modalState?.let { renderModal(it) }
        }
    }

    private fun renderModal(state: ImportContactsModalState) {
        when (state) {
            is ImportContactsModalState.ShouldInviteModalState -> renderInviteContacts()
        }
    }

    private fun renderInviteContacts() {
        // Only the positive button acts, calling inviteContacts with this activity and true;
        // cancel just closes the dialog.
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(R.string.invite_contacts_dialog_body)
            .setPositiveButton(R.string.add_and_invite_employees) { _, _ ->
                presenter.inviteContacts(this, true)
            }
            .setNegativeButton(R.string.action_cancel) { _, _ -> }
            .show()
    }

    private fun renderSuccess() {
        hideLoading()

        // Only the presence of the extra is checked and its boolean value is not read, so any
        // value skips the web promotion screen.
        val wantsToGuideSchedule = intent.hasExtra("com.valnotix.wiw.onboarding.importContacts.args.guidedSchedule")
        if (!wantsToGuideSchedule) {
            startActivity(PromoteWebActivity.IntentBuilder(this).build())
        }

        // The result is set before finish so the launching screen receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Safe to call when nothing is loading: a missing dialog is skipped and the animation is
     * hidden either way.
     */
    private fun hideLoading() {
        val loaderDialog = supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.onboarding.importContacts.loadingDialog") as? LoaderDialogFragment
        loaderDialog?.dismiss()
        binding.lottieLoading.setIsPresent(false)
    }

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<ImportFromContactsActivity>(
        context,
        ImportFromContactsActivity::class.java,
        "com.valnotix.wiw.onboarding.importContacts"
    ) {

        fun fromGuidedSchedule(): IntentBuilder {
            // This key must match the one renderSuccess checks with hasExtra.
            intent.putExtra("com.valnotix.wiw.onboarding.importContacts.args.guidedSchedule", true)
            return this
        }
    }
}
