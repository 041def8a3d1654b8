/*
 * Screen where the user enters a login verification code, typed or pasted from the clipboard, and
 * hands it to the injected presenter. onCreate inflates the layout and injects through a
 * subcomponent built around this activity. It then attaches to the presenter with the launch
 * extras, and only after that wires the toolbar, buttons and text watcher. The presenter answers
 * through render with ViewState values, which show a loader, show an error snackbar, open the help
 * page, or start the next screen picked by the redirect state. The nested IntentBuilder always
 * puts the token into the launch intent; the email and create-workplace flag are optional.
 */
package com.valnotix.wiw.mfa.login

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityMfaVerifyCodeAuthBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.AuthenticationRedirectState
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.ui.workplaces.WorkplacesActivity
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.UnauthorizedScreen
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class MfaVerifyLoginCodeActivity : BaseAppCompatActivity(), RenderableView, UnauthorizedScreen {

    private lateinit var binding: ActivityMfaVerifyCodeAuthBinding

    private var email: String? = null
    private var authCode: String? = null

    private var progressDialog: LoaderDialogFragment? = null

    @Inject
    lateinit var presenter: MfaVerifyLoginCodePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMfaVerifyCodeAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before attachView below, since touching the lateinit presenter earlier throws.
        // The activity itself is passed as the module's ConfigurationRetainer, so a presenter
        // already stored there is reused instead of rebuilt.
        Injector.getUserComponent()
            .plus(MfaVerifyLoginCodeModule(this))
            .inject(this)

        // The extras carry the token put in by IntentBuilder, so the presenter gets them before
        // any code can be verified.
        presenter.attachView(this, intent.extras)

        setSupportActionBar(binding.toolbar.root)

        // Stays null unless the launcher called IntentBuilder.email; in that case a join-or-create
        // redirect starts nothing.
        email = intent.extras?.getString(MfaVerifyAuthCodeLoginKeys.KEY_EMAIL)
        binding.toolbar.root.setNavigationOnClickListener {
            UIUtils.hideKeyboard(binding.rootMfaVerifyAuth)
            finish()
        }
        setTitle(R.string.auth_code_header)

        registerOnClicks()

        setupPasteListener()
    }

    /**
     * Keeps the entered code and enables the verify button once a code is present.
     */
    private fun setupPasteListener() {
        binding.codeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Also fires when the paste button sets the text, so pasting enables the button too;
            // clearing the field to empty disables it again.
            override fun afterTextChanged(s: Editable?) {
                authCode = s.toString()
                binding.verifyBtn.isEnabled = s != null && s.isNotEmpty()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mfa, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Help is routed through the presenter; the page itself opens only when a ShowHelp
            // state reaches render.
            R.id.menu_mfa_help -> presenter.onHelpClicked()
        }

        // Returns the superclass result, so this method never reports the help item as consumed on
        // its own.
        return super.onOptionsItemSelected(item)
    }

    override fun render(state: ViewState) {
        // Any other ViewState falls through with no effect on the screen.
        when (state) {
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
            is SuccessfullyVerifiedMfaState -> renderSuccess(state)
            is ShowHelp -> renderHelp()
        }
    }

    private fun renderSuccess(state: SuccessfullyVerifiedMfaState) {
        hideLoading()

        val redirectState = state.redirectState
        // Only these three redirects start a screen; any other redirect state just hides the
        // loader and leaves this activity open.
        when {
            redirectState is AuthenticationRedirectState.RedirectToDashboard -> {
                presenter.trackDashboardShown()
                startActivity(DashboardFragment.newIntent(this))
            }
            redirectState is AuthenticationRedirectState.RedirectToWorkplacePicker -> {
                startActivity(Intent(this, WorkplacesActivity::class.java))
            }
            redirectState is AuthenticationRedirectState.RedirectToJoinOrCreateWorkplace -> {
                if (email != null) {
                    startActivity(
                        JoinOrCreateWorkplaceActivity.IntentBuilder(this)
                            .isExistingUser(email!!)
                            .build()
                    )
                }
            }
        }
    }

    private fun renderLoading() {
        // The dialog is built once and reused, so repeated loading states show the same instance.
        if (progressDialog == null) {
            progressDialog = LoaderDialogFragment.newInstance(getString(R.string.status_logging_in), false)
        }
        progressDialog?.show(supportFragmentManager, "LoginActivity")
    }

    private fun hideLoading() {
        // Does nothing if loading was never rendered, because the dialog is still null.
        progressDialog?.dismiss()
    }

    private fun renderHelp() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/articles/log-in-with-two-step-verification-android/")))
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // The error text comes from APIErrorHelper, and the user stays on this screen to retry.
        Snackbar.make(binding.rootMfaVerifyAuth, APIErrorHelper.getErrorMessage(this, state.error), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Wires the paste button to the clipboard and the verify button to the presenter.
     */
    private fun registerOnClicks() {
        binding.pasteCodeBtn.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Pastes only plain text; a missing clip description counts as false through the elvis
            // fallback.
            if (clipboard.hasPrimaryClip() &&
                    clipboard.primaryClipDescription?.hasMimeType("text/plain") ?: false) {
                val item = clipboard.primaryClip?.getItemAt(0)
                binding.codeText.setText(item?.text.toString())
            }
        }
        binding.verifyBtn.setOnClickListener {
            // Sends the field's current text, which is what the user typed or pasted.
            presenter.verifyCode(binding.codeText.text.toString())
        }
    }

    /**
     * Passes PREFIX to the shared builder base, the same prefix that every key in
     * MfaVerifyAuthCodeLoginKeys is built from.
     */
    class IntentBuilder(context: Context, mfaToken: String)
        : com.valnotix.wiw.util.IntentBuilder<MfaVerifyLoginCodeActivity>(
            context,
            MfaVerifyLoginCodeActivity::class.java,
            MfaVerifyAuthCodeLoginKeys.PREFIX
    ) {

        init {
            intent.putExtra(MfaVerifyAuthCodeLoginKeys.KEY_MFA_TOKEN, mfaToken)
        }

        /**
         * Returns the builder, so the call can be chained before build.
         */
        fun email(email: String): IntentBuilder {
            intent.putExtra(MfaVerifyAuthCodeLoginKeys.KEY_EMAIL, email)
            return this
        }

        /**
         * Puts the flag in as true; leaving this call out means the extra is never added.
         */
        fun isCreateWorkplace() {
            intent.putExtra(MfaVerifyAuthCodeLoginKeys.KEY_IS_CREATE_WORKPLACE, true)
        }
    }

}
