/*
 * Runs the screen where a user accepts an invite and sets a password, plus an email for SMS
 * invites. onCreate builds the view binding, injects the presenter and attaches it with the intent
 * extras, then wires the fields so each edit or focus change is forwarded to the presenter. The
 * presenter answers through render with ViewState objects, and the private render helpers switch
 * views on and off. The confirm-email focus flag and the debounce job are shared by the listeners.
 * The binding is created before the presenter is attached, so any render it triggers finds the
 * views in place.
 */
package com.valnotix.wiw.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.databinding.ActivityAcceptInviteBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.registration.FindInviteActivity
import com.valnotix.wiw.registration.PasswordRequirementsState
import com.valnotix.wiw.registration.PasswordTooEasyLoadingState
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.ui.workplaces.WorkplacesActivity
import com.valnotix.wiw.util.UnauthorizedScreen
import com.valnotix.wiw.util.addLink
import com.valnotix.wiw.util.removeLinksUnderline
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.InviteType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import timber.log.Timber

/**
 * Implements RenderableView so the presenter can drive every visible change through render; the
 * fields in the doc below are the only state kept between callbacks.
 */
@SkipRipplingAnnouncementCheck
/**
 * Screen for accepting an invite.
 * [binding] for the accept invite view
 * [presenter] that handles most business logic and maybe some view logic
 * [confirmEmailHasBeenFocused] whether the confirm email field has been focused on.
 * [confirmEmailDebounceJob] a job for awaiting a debounce for checking the confirm email field.
 */
class AcceptInviteActivity : BaseAppCompatActivity(), RenderableView, UnauthorizedScreen {

    /**
     * Filled by the inject call in onCreate; reading it before that throws, so nothing that
     * touches the presenter may run earlier.
     */
    lateinit var presenter: AcceptInvitePresenter

    private lateinit var binding: ActivityAcceptInviteBinding

    /**
     * Stays false until the confirm field first gains focus, so leaving a field the user never
     * entered triggers no confirm-email check.
     */
    private var confirmEmailHasBeenFocused = false
    /**
     * Shared by every confirm-email watcher; each edit cancels it and starts a new one, so only
     * the last edit in a burst reaches the presenter.
     */
    private var confirmEmailDebounceJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAcceptInviteBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // Must run before attachView and before the listeners are set up, since both call the
        // presenter.
        Injector.userComponent
            .plus(AcceptInviteModule(this))
            .inject(this)

        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.app_name)
        binding.toolbar.root.setNavigationOnClickListener { finish() }

        presenter.attachView(this, intent.extras)

        // Shows a length of 0 before any typing; afterwards the password watcher keeps this text
        // in step with the field.
        binding.passwordCurrentLength.text =
            getString(R.string.password_hint_length_progress, 0)

        setupHyperlinks()
        setupTextListener()
    }

    private fun setupTextListener() {
        binding.passwordEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable counts as length 0 for the progress text.
                    val pwStringSize = s?.length ?: 0
                    binding.passwordCurrentLength.text =
                        getString(R.string.password_hint_length_progress, pwStringSize)

                    // Sends the whole current password on every change; the presenter answers with
                    // a PasswordRequirementsState that renderPasswordRequirements applies.
                    presenter.checkPasswordRequirements(
                        s.toString()
                    )
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            }
        )
        // add text watcher for email and confirm email
        binding.emailEditText.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Every email edit revalidates against the current confirm-email text, so
                    // changing the first field can raise or clear a mismatch without touching the
                    // second.
                    presenter.checkIsValidEmail(
                        s.toString(),
                        binding.confirmEmailEditText
                            .text.toString()
                    )
                }
            }
        )


        // Validation of the confirm field starts only on blur after a real focus, and from then on
        // it follows each edit through the debounced watcher added below.
        binding.confirmEmailEditText.setOnFocusChangeListener { _, hasFocus ->
            // if the field has lost focus, and has been focused on before, check if valid email
            if (!hasFocus && confirmEmailHasBeenFocused) {
                val enteredConfirmEmailText = binding.confirmEmailEditText.text.toString()
                presenter.checkIsValidConfirmEmail(
                    enteredConfirmEmailText,
                    binding.emailEditText.text.toString()
                )

                // Another watcher is added on each such blur; because they all share
                // confirmEmailDebounceJob, one edit still leaves a single pending check.
                binding.confirmEmailEditText.addTextChangedListener(
                    object : TextWatcher {

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) = Unit

                        override fun afterTextChanged(s: Editable?) {

                            confirmEmailDebounceJob?.cancel()
                            // Runs in lifecycleScope, so a pending check is dropped when the
                            // activity is destroyed. Example: keys typed 100 ms apart cancel each
                            // other, and the check fires 300 ms after the last one.
                            confirmEmailDebounceJob = lifecycleScope.launch {
                                delay(300)
                                // Passes email first and confirm text second, the same order the
                                // email watcher uses.
                                presenter.checkIsValidEmail(
                                    binding.emailEditText.text.toString(),
                                    s.toString(),
                                )
                            }
                        }
                    }
                )
            } else if (hasFocus) {
                confirmEmailHasBeenFocused = true
            }
        }

        // Only reveals the hints on focus; once they are visible the early return skips
        // everything, and nothing here hides them again.
        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (binding.passwordHintsLayout.visibility == View.VISIBLE) {
                return@setOnFocusChangeListener
            }

            if (hasFocus) {
                binding.passwordHintsLayout.setIsPresent(true)
            }
        }
    }

    private fun setupHyperlinks() {
        binding.tosText.movementMethod = LinkMovementMethod.getInstance()
        binding.tosText.removeLinksUnderline()
        // The click on this link is handled by the listener set below, which opens
        // FindInviteActivity instead of following a URL.
        binding.inviteErrorDesc.addLink(
            "find your invite.",
            "find your invite."
        )
        binding.inviteErrorDesc.movementMethod = BetterLinkMovementMethod.newInstance().apply {
            setOnLinkClickListener { _, _ ->
                startActivity(FindInviteActivity.IntentBuilder(this@AcceptInviteActivity).build())
                // Returning true marks the click as handled so the movement method does nothing
                // further with it.
                true
            }
        }
    }

    /**
     * Renders the current [state]
     * @param state the state to render, all other types will be ignored.
     */
    override fun render(state: ViewState) {
        // A when statement with no else branch, so any state type not listed here is ignored
        // without error.
        when (state) {
            is AcceptInviteDataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading(state)
            is ViewState.ErrorState -> renderError(state)
            is FailedToAutologinErrorState -> renderFailedToAutologin()
            is RedirectToWorkplacePicker -> renderWorkplacePicker()
            is SuccessfullyAcceptedInviteState -> renderSuccessfulRegistration()
            is PasswordRequirementsState -> renderPasswordRequirements(state)
            is PasswordTooEasyLoadingState -> {
                // Drives the easy-to-guess check's tick and spinner separately, so it can show
                // loading while keeping its previous result.
                binding.passwordEasyGuessCheck.setChecked(state.isChecked)
                binding.passwordEasyGuessCheck.setLoading(state.loading)
            }
        }
    }

    /**
     * Render loading state
     * @param state ViewState.LoadingState and delegate to the right type of loading
     */
    private fun renderLoading(state: ViewState.LoadingState) {
        // Initial loading swaps the whole form for the animation, while action loading overlays a
        // dialog on the form.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
        }
    }

    /**
     * Shows action dialog state. Checks if its already showing.
     */
    private fun renderActionLoading() {
        val dialog =
            supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG)

        // Reuses a dialog already added under the tag, so repeated loading states never stack a
        // second dialog.
        if (dialog is LoaderDialogFragment) {
            supportFragmentManager
                .beginTransaction()
                .show(dialog)
                .commit()
        } else {
            LoaderDialogFragment.newInstance(
                null,
                false
            ).show(
                supportFragmentManager,
                LOADING_DIALOG_TAG
            )
        }
    }

    /**
     * Hide action loading state.
     */
    private fun hideActionLoading() {
        val loadingDialog = supportFragmentManager
            .findFragmentByTag(LOADING_DIALOG_TAG)

        // Does nothing if no dialog with the tag exists, so it is fine to call when no action was
        // loading.
        if (loadingDialog is LoaderDialogFragment) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Helper Methods
     * @see hideActionLoading
     * @see hideInitialLoading
     */
    private fun hideLoading() {
        // Also hides the empty state, so data or error rendering after a failed autologin brings
        // the form back.
        hideActionLoading()
        hideInitialLoading()
        binding.emptyState.setIsPresent(false)
    }

    /**
     * Render Helper Methods
     * @see hideInitialLoading
     * @see renderInitialLoading
     */
    private fun renderInitialLoading() = with(binding) {
        // Hides the content, bottom container and submit button so nothing can be submitted until
        // the first data state arrives.
        lottieLoading.setIsPresent(true)
        content.setIsPresent(false)
        bottomContainer.setIsPresent(false)
        registrationSubmitButton.setIsPresent(false)
    }

    /**
     * Hides initial loading state
     * @see renderInitialLoading
     */
    private fun hideInitialLoading() = with(binding) {
        lottieLoading.setIsPresent(false)
        content.setIsPresent(true)
        bottomContainer.setIsPresent(true)
        registrationSubmitButton.setIsPresent(true)
    }

    /**
     * Render error state
     * @param state ViewState.ErrorState
     */
    private fun renderError(state: ViewState.ErrorState) {
        // Loading is cleared first so the snackbar is not left behind a dialog or the loading
        // animation.
        hideLoading()
        Timber.e(state.error, "an error occurred")
        APIErrorHelper.defaultHandlingWithSnackbar(TAG, state.error, binding.root)
    }

    /**
     * Render failed to autologin
     */
    private fun renderFailedToAutologin() {
        Timber.e("Failed to autologin")
        // Only the animation and empty state change here; the form stays hidden from initial
        // loading, leaving the empty state as the screen.
        binding.lottieLoading.setIsPresent(false)
        binding.emptyState.setIsPresent(true)
    }

    /**
     * Redirects user to workplaces activity after accepting their invite.
     * @see WorkplacesActivity
     */
    private fun renderWorkplacePicker() {
        // This screen is not finished, unlike the dashboard path, so going back returns here.
        startActivity(Intent(this, WorkplacesActivity::class.java))
    }

    /**
     * Master state handler for different display states for invite accept.
     */
    private fun renderData(state: AcceptInviteDataState) {
        // Each data render clears all loading first, then applies the invite type, the button
        // state and a fresh click handler.
        hideLoading()

        // Render Invite Type
        when (state.inviteType) {
            InviteType.EMAIL -> renderEmailInviteState(state)
            InviteType.SMS -> renderSmsInviteState(state)
        }

        binding.registrationSubmitButton.isEnabled = state.submitEnabled
        // The listener reads the fields when tapped, not when rendered, so later edits are what
        // get submitted.
        binding.registrationSubmitButton.setOnClickListener {
            presenter.setPasswordOrRegister(
                binding.passwordEditText.text.toString(),
                maybeGetEmailString()
            )
        }
    }

    /**
     * Maybe we get an email string from the user if they've specified and email address
     */
    private fun maybeGetEmailString(): String? {
        val email = binding.emailEditText.text.toString()
        // Whitespace-only input such as "  " becomes null, so an empty email field sends no email.
        return if (email.isBlank()) null else email
    }

    /**
     * Render fields for email invite state
     */
    private fun renderEmailInviteState(state: AcceptInviteDataState) {
        binding.emailInviteEmailContainer.setIsPresent(true)
        binding.smsInviteEmailContainer.setIsPresent(false)
        binding.description.text =
            getString(
                R.string.accept_invite_description_email,
                state.user.firstName
            )
        binding.loginEmail.text = state.user.email
    }

    /**
     * Render fields for sms invite state
     */
    private fun renderSmsInviteState(state: AcceptInviteDataState) {
        binding.emailInviteEmailContainer.setIsPresent(false)
        binding.smsInviteEmailContainer.setIsPresent(true)

        // Show the confirm email field only when email verification is enabled
        if (presenter.isEmailVerificationEnabled()) {
            binding.smsInviteConfirmEmailContainer.setIsPresent(true)

            // If the user has modified the email, don't set the value of the email field
            // else set the value of the email field to the email from the user
            if (!state.hasModifiedEmail) {
                // setText fires the email watcher, so this also sends a checkIsValidEmail call to
                // the presenter.
                binding.emailEditText.setText(state.user.email)
            }

            if (state.confirmEmailError) {
                // The error text and isErrorEnabled are set together both ways, so a cleared error
                // also removes its space.
                binding.smsInviteConfirmEmailContainer.error = getString(R.string.confirm_email_error)
                binding.smsInviteConfirmEmailContainer.isErrorEnabled = true
            } else {
                binding.smsInviteConfirmEmailContainer.error = null
                binding.smsInviteConfirmEmailContainer.isErrorEnabled = false
            }
        }

        binding.description.text =
            getString(
                R.string.accept_invite_description_sms,
                state.user.firstName
            )
    }

    /**
     * Update the password requirement checks
     */
    private fun renderPasswordRequirements(state: PasswordRequirementsState) {
        // Only the length and no-email checks come from this state; the easy-to-guess check is
        // driven by PasswordTooEasyLoadingState.
        binding.passwordLengthCheck.setChecked(state.minLengthChecked)
        binding.passwordEmailCheck.setChecked(state.doesntContainEmailChecked)
    }

    /**
     * Redirects user to dashboard and finishes this screen.
     */
    private fun renderSuccessfulRegistration() {
        // Tracked before navigating; finish then takes this screen off the back stack so back does
        // not return to the invite.
        presenter.trackDashboardShown()
        startActivity(DashboardFragment.newIntent(this))
        finish()
    }


    /**
     * The token is always put on the intent; isInviteFromSMS is optional and can be chained before
     * build.
     */
    class IntentBuilder(context: Context, token: String) :
        com.valnotix.wiw.util.IntentBuilder<AcceptInviteActivity>(context, AcceptInviteActivity::class.java, TAG) {

        init {
            intent.putExtra(ARGS_TOKEN, token)
        }

        /**
         * Returns the same builder so calls can be chained.
         */
        fun isInviteFromSMS(sms: Boolean): IntentBuilder {
            intent.putExtra(ARGS_SMS_INVITE, sms)
            return this
        }
    }

    companion object {
        /**
         * Key names derive from TAG, e.g. ARGS_TOKEN is
         * "com.valnotix.wiw.invite.accept.args.token".
         */
        private const val TAG = "com.valnotix.wiw.invite.accept"
        const val ARGS_TOKEN = "$TAG.args.token"
        const val ARGS_SMS_INVITE = "$TAG.args.smsInvite"

        /**
         * The same tag is used both to show the loader dialog and to find it again for show or
         * dismiss.
         */
        internal const val LOADING_DIALOG_TAG = "$TAG.loadingDialog"
    }
}
