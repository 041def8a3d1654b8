/*
 * Runs the invite-others onboarding screen. It injects a presenter, attaches to it, and then draws
 * the states that reach render(): list data, loading, success and error. Rows are edited inside
 * InviteOthersAdapter, and those edits come back over SharedEventFlow as ListUpdatedEvent. Each
 * one is passed to presenter.updateList, so the presenter holds the current list when Invite is
 * pressed. Importing contacts needs READ_CONTACTS; when it is missing, the permission is requested
 * and the flow continues in onRequestPermissionsResult. Both success and skip open
 * PromoteWebActivity and finish this activity.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ActivityInviteOthersBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.PromoteWebActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SkipRipplingAnnouncementCheck
class InviteOthersActivity : BaseAppCompatActivity(), RenderableView {
    /**
     * Filled by the inject call in onCreate, so it must not be touched before that call runs.
     */
    lateinit var presenter: InviteOthersPresenter

    private lateinit var binding: ActivityInviteOthersBinding

    /**
     * Stays null until the first InviteOthersDataState is rendered, so the add-teammate button
     * does nothing before then.
     */
    private var adapter: InviteOthersAdapter? = null

    /**
     * Holds the job that listens to the event bus, so onDestroy can cancel it.
     */
    private var sharedEventJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteOthersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before attachView on the next line, because reading the lateinit presenter
        // earlier throws UninitializedPropertyAccessException.
        Injector.getUserComponent().plus(InviteOthersModule(this)).inject(this)
        presenter.attachView(this, null)
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.invite_others)
        // These three calls hide the home and up affordances, so the toolbar offers no way back
        // out of this step.
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        setupUi()
        listenForEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    private fun listenForEvents() {
        sharedEventJob = lifecycleScope.launch {
            // With CREATED, collection runs from creation until destruction, so list updates still
            // reach the presenter while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The bus is shared, so every event type other than ListUpdatedEvent is ignored
                // here.
                SharedEventFlow.sharedEvents.collectLatest {
                    if (it is ListUpdatedEvent) {
                        presenter.updateList(it.list)
                    }
                }
            }
        }
    }

    private fun setupUi() {
        binding.importFromContactsBtn.setOnClickListener {
            presenter.trackImportContacts()

            // If access is already granted, the import screen opens at once; otherwise the result
            // comes back through onRequestPermissionsResult under PERMISSION_READ_CONTACTS.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // User has already granted access
                val intent = ImportFromContactsActivity.IntentBuilder(this).build()
                startActivity(intent)
            } else {
                // Request permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    PERMISSION_READ_CONTACTS
                )
            }
        }

        binding.addTeammateButton.setOnClickListener {
            // A safe call, so nothing happens if no data has been rendered yet.
            adapter?.addItem()
        }

        binding.inviteButton.setOnClickListener {
            presenter.trackInviteOthers()

            // When the presenter reports invite as disabled, the user only sees a long snackbar,
            // and its OK action just dismisses it.
            if (presenter.isInviteEnabled()) {
                presenter.invitePeople(this)
            } else {
                Snackbar.make(binding.root, R.string.invite_people_error, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_ok) {
                        // Empty
                    }
                    .show()
            }
        }

        binding.skipButton.setOnClickListener {
            presenter.trackSkipInviteOthers(this)

            val intent = PromoteWebActivity.IntentBuilder(this).build()
            intent.putExtra("recreate activity", true)
            startActivity(intent)
            // Finishing removes this screen from the back stack, so Back from PromoteWebActivity
            // does not return here.
            finish()
        }
    }


    /**
     * Dispatches each state type to its own renderer, and any other state is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is InviteOthersDataState -> renderData(state)
            is SuccessfullyInvitedPeopleState -> renderSuccess()
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
            else -> {
                /* no-op */
            }
        }
    }

    /**
     * Looks up the dialog by LOADING_TAG and reuses it, so repeated loading states do not stack
     * dialogs. commitAllowingStateLoss lets the transaction go through even after the state has
     * been saved.
     */
    private fun renderLoading() {
        val dialog = supportFragmentManager.findFragmentByTag(LOADING_TAG) as? LoaderDialogFragment
        if (dialog != null) {
            supportFragmentManager.beginTransaction()
                .show(dialog)
                .commitAllowingStateLoss()
        } else {
            val newDialog = LoaderDialogFragment.newInstance(null, true)
            supportFragmentManager.beginTransaction()
                .add(newDialog, LOADING_TAG)
                .show(newDialog)
                .commitAllowingStateLoss()
        }
    }

    /**
     * If no loader dialog exists, this does nothing, so it is harmless to call from both the
     * success and the error paths.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(LOADING_TAG) as? LoaderDialogFragment)?.dismiss()
    }

    /**
     * Each data state builds a new adapter over a mutable copy of people. The copy is what lets
     * addItem append, and it replaces whatever rows were on screen before.
     */
    private fun renderData(state: InviteOthersDataState) {
        adapter = InviteOthersAdapter(state.people.toMutableList())
        binding.contactRecyclerView.adapter = adapter
        binding.contactRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun renderSuccess() {
        hideLoading()
        val intent = PromoteWebActivity.IntentBuilder(this).build()
        startActivity(intent)
        finish()
    }

    /**
     * The loader is hidden and the user stays on this screen with a snackbar, so they can retry.
     */
    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            "com.valnotix.wiw.onboarding.inviteOthers",
            state.error,
            binding.root
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Import opens only when the first result is a grant. A denial, or an empty result from a
        // cancelled request, does nothing.
        if (requestCode == PERMISSION_READ_CONTACTS) {
            // Check if permission is granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted
                val intent = ImportFromContactsActivity.IntentBuilder(this).build()
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * The same tag is used by renderLoading to find or add the dialog and by hideLoading to
         * dismiss it.
         */
        private const val LOADING_TAG = "com.valnotix.wiw.onboarding.inviteOthers.loadingDialog"

        /**
         * Request code sent with the READ_CONTACTS request and matched again in
         * onRequestPermissionsResult.
         */
        private const val PERMISSION_READ_CONTACTS = 7005
    }

    class IntentBuilder(context: Context) :
        com.valnotix.wiw.util.IntentBuilder<InviteOthersActivity>(
            context,
            InviteOthersActivity::class.java,
            "com.valnotix.wiw.onboarding.inviteOthers"
        )
}
