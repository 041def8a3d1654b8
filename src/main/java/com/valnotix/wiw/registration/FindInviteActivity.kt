/*
 * Lets a user type an email or phone number and check whether an invitation exists for it, through
 * a FindInvitePresenter injected in onCreate. Text edits go to presenter.verifyPhoneOrEmail and
 * the button goes to checkForInvitation, while render turns each incoming ViewState into UI
 * changes. A loading state shows a loader dialog found by tag, and errors and results hide it
 * again. A registered or sent result opens InviteLookupResultActivity and finishes this screen,
 * while a not-found result shows a dialog whose dismissal is reported back to the presenter.
 */
package com.valnotix.wiw.registration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.databinding.ActivityFindInviteBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.registration.FindInviteKeys.LOADING_DIALOG
import com.valnotix.wiw.registration.FindInviteKeys.PREFIX
import com.valnotix.wiw.schedules.detail.LoadingState
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UnauthorizedScreen
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

@SkipRipplingAnnouncementCheck
class FindInviteActivity : BaseAppCompatActivity(), RenderableView, UnauthorizedScreen {
    lateinit var presenter: FindInvitePresenter

    private lateinit var binding: ActivityFindInviteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFindInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to run before attachView below, because presenter is lateinit and throws
        // if read unset; the module gets this activity as its ConfigurationRetainer.
        Injector.getUserComponent()
            .plus(FindInviteModule(this))
            .inject(this)

        // The launching Intent's extras, which may be null, are handed to the presenter together
        // with this view.
        presenter.attachView(this, intent.extras)

        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.find_my_invitation)
        binding.toolbar.root.setNavigationOnClickListener { finish() }

        binding.emailOrPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { /* no-op */ }
            // Every edit, including clearing the field to empty, passes the full current text to
            // verifyPhoneOrEmail.
            override fun afterTextChanged(s: Editable?) { presenter.verifyPhoneOrEmail(s.toString()) }
        })

        binding.checkForInviteBtn.setOnClickListener {
            presenter.trackCheckForInvite()
            presenter.checkForInvitation(binding.emailOrPhoneEditText.text.toString())
        }
    }

    override fun render(state: ViewState) {
        // Any ViewState not matched here is ignored, since this when has no else branch.
        when (state) {
            is CheckForInviteEnabledState -> binding.checkForInviteBtn.isEnabled = state.enabled
            is InviteResultState -> renderInviteResult(state)
            is LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderLoading() {
        // Reuses a loader already registered under LOADING_DIALOG instead of stacking a second
        // dialog on repeated loading states.
        val loaderDialog = supportFragmentManager.findFragmentByTag(LOADING_DIALOG) as? LoaderDialogFragment
        if (loaderDialog != null) {
            supportFragmentManager.beginTransaction()
                .show(loaderDialog)
                .commit()
        } else {
            LoaderDialogFragment.newInstance(null, false).show(supportFragmentManager,
                LOADING_DIALOG
            )
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(PREFIX, state.error, binding.root)
    }

    private fun hideLoading() {
        // Does nothing when no loader with that tag is present.
        val loaderDialog: DialogFragment? = supportFragmentManager.findFragmentByTag(LOADING_DIALOG) as? LoaderDialogFragment
        loaderDialog?.dismiss()
    }

    private fun renderInviteResult(state: InviteResultState) {
        // The loader is hidden before branching, so no result path leaves it showing.
        hideLoading()
        when (state) {
            is InviteResultState.AlreadyRegisteredState -> renderAlreadyRegistered(state)
            is InviteResultState.InviteSentState -> renderInviteSent(state)
            is InviteResultState.NoInviteFoundState -> renderNoInviteFound(state)
        }
    }

    private fun renderAlreadyRegistered(state: InviteResultState.AlreadyRegisteredState) {
        startActivity(InviteLookupResultActivity.IntentBuilder(this, LookupResultType.REGISTERED, state.emailOrPhone).build())
        // Finishing after startActivity drops this screen from the back stack, so Back from the
        // result screen does not return here; renderInviteSent does the same.
        finish()
    }

    private fun renderInviteSent(state: InviteResultState.InviteSentState) {
        startActivity(InviteLookupResultActivity.IntentBuilder(this, LookupResultType.SENT, state.emailOrPhone).build())
        finish()
    }

    private fun renderNoInviteFound(state: InviteResultState.NoInviteFoundState) {
        // Unlike the other results, this screen stays open, and closing the dialog tells the
        // presenter through dismissDialog.
        presenter.trackNoInviteFound()
        InviteNotFoundDialogFragment.FragmentBuilder(state.emailOrPhone).build().apply {
            setOnDismissListener { presenter.dismissDialog() }
        }.show(supportFragmentManager, "com.valnotix.wiw.registration.inviteNotFoundDialog")
    }

    /**
     * Builds launch intents for this activity, giving PREFIX to the shared IntentBuilder base.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<FindInviteActivity>(
        context,
        FindInviteActivity::class.java,
        PREFIX
    )
}
