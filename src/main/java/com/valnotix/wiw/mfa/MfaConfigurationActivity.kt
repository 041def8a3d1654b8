/*
 * Shows the user's current two-step verification method and offers three actions: change method,
 * regenerate recovery codes, and disable. Each button calls the presenter, which replies with
 * ViewState objects through render. render shows a loader, an error snackbar or a confirmation
 * dialog, or launches the next screen and finishes. A dialog's positive button calls back into the
 * presenter to run the confirmed action. The IntentBuilder stores the method type that setupView
 * reads to label the current method.
 */
package com.valnotix.wiw.mfa

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityMfaConfigurationBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mfa.MfaConfigurationKeys.LOADING_TAG
import com.valnotix.wiw.mfa.MfaConfigurationKeys.MFA_TYPE
import com.valnotix.wiw.mfa.MfaConfigurationKeys.PREFIX
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity
import com.valnotix.wiw.mfa.sms.MfaSmsActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.cynovio.core.model.ApiErrorResponse
import com.cynovio.core.model.ApiErrorV2
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.LoadingState
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Activity entrypoint to configure existing MFA configuration.
 */
class MfaConfigurationActivity : BaseAppCompatActivity(), RenderableView {

    private lateinit var binding: ActivityMfaConfigurationBinding

    @Inject
    lateinit var presenter: MfaConfigurationPresenter

    /**
     * One loader instance is reused for the whole screen; renderLoading checks isAdded so repeated
     * LoadingState renders never show it twice.
     */
    private val loading = LoaderDialogFragment.newInstance(null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMfaConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must run before attachView below, because reading the lateinit presenter
        // earlier throws. The activity itself is handed to the module as its
        // ConfigurationRetainer.
        Injector.userComponent.plus(MfaConfigurationModule(this@MfaConfigurationActivity)).inject(this@MfaConfigurationActivity)

        setSupportActionBar(binding.toolbar.root)
        binding.toolbar.root.setNavigationOnClickListener { finish() }
        title = getString(R.string.two_step_verification)

        val extras = intent.extras
        // On recreation the saved state takes precedence over the launch extras; on a fresh launch
        // without extras the presenter receives null.
        val bundle = savedInstanceState ?: extras

        presenter.attachView(this, bundle)

        setupView()
    }

    private fun setupView() {
        // The type is always read from the launch intent, never from saved state; a missing extra
        // becomes "", which leaves the label blank.
        val type = intent?.extras?.getString(MFA_TYPE) ?: ""
        setupTypeCopy(type)
        setupOnClickListeners()
    }

    private fun setupOnClickListeners() {
        binding.changeMfaBtn.setOnClickListener { presenter.onClickChangeVerificationMethod() }
        binding.resetCodesBtn.setOnClickListener { presenter.onClickResetRecoveryCodes() }
        binding.disableMfaBtn.setOnClickListener { presenter.onClickDisableMfa() }
    }

    /**
     * Only "sms" and "app" produce text; any other value, including "", sets an empty label.
     */
    private fun setupTypeCopy(type: String) {
        binding.mfaTypeCopy.text = when (type) {
            "sms" -> getString(R.string.mfa_current_method_sms)
            "app" -> getString(R.string.mfa_current_method_auth)
            else -> ""
        }
    }

    /**
     * Branches are tested in order, and a state that matches none of them is silently ignored.
     */
    override fun render(state: ViewState) {
        if (state is LoadingState) renderLoading()
        else if (state is ErrorState) renderError(state)

        else if (state is ModalState) renderModalState(state)

        else if (state is MfaDisabledState) renderMfaDisabled()
        else if (state is ChangeVerificationMethodToAuthAppState) launchAuthAppActivity()
        else if (state is ChangeVerificationMethodToSmsState) launchSmsActivity()
        else if (state is RecoveryCodesRegeneratedState) launchRecoveryCodesActivity(state)
    }

    private fun renderLoading() {
        if (!loading.isAdded) loading.show(supportFragmentManager, LOADING_TAG)
    }

    private fun hideLoading() {
        loading.dismiss()
    }

    private fun renderError(state: ErrorState) {
        if (loading.isAdded) hideLoading()
        val gson = Gson()
        // Only an HttpException carries a response body; for any other error the chain yields
        // null, Gson returns null for null input, and the generic message is used.
        val error = state.error as? HttpException
        val errorResponse = gson.fromJson(
            error
                ?.response()
                ?.errorBody()
                ?.string(),
            ApiErrorResponse::class.java
        )

        // The server message is used only when the first error is an ApiErrorV2 with a non-null
        // message; an empty list or another error type falls back to the generic string.
        val userFriendlyMessage =
            (errorResponse?.errors?.firstOrNull() as? ApiErrorV2)?.message ?: getString(R.string.generic_http_error)

        Snackbar.make(
            binding.rootMfaConfiguration,
            userFriendlyMessage,
            Snackbar.LENGTH_LONG
        )
            .setAction(R.string.action_ok) { }
            .show()
    }

    private fun renderModalState(state: ModalState) {
        when (state) {
            is ModalState.ChangeVerificationMethodModalState -> renderChangeVerificationMethodModal()
            is ModalState.ResetRecoveryCodesModalState -> renderResetRecoveryCodesModal()
            is ModalState.DisableMfaModalState -> renderDisableMfaModal()
        }
    }

    private fun renderChangeVerificationMethodModal() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.change_2fa_method_modal_title)
            .setMessage(R.string.change_2fa_method_modal_message)

            .setNegativeButton(R.string.cancel) { _, _ -> /* no-op */ }
            .setPositiveButton(R.string.action_continue) { _, _ -> presenter.changeVerificationMethod() }
            .show()
    }

    private fun launchSmsActivity() {
        val intent = Intent(this, MfaSmsActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so pressing back on the SMS screen
        // skips it; launchAuthAppActivity does the same.
        finish()
    }

    private fun launchAuthAppActivity() {
        val intent = Intent(this, MfaAuthAppActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun renderResetRecoveryCodesModal() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.regen_recovery_codes_modal_title)
            .setMessage(R.string.regen_recovery_codes_modal_message)

            .setNegativeButton(R.string.cancel) { _, _ -> /* no-op */ }
            .setPositiveButton(R.string.action_continue) { _, _ -> presenter.regenerateRecoveryCodes() }
            .show()
    }

    private fun launchRecoveryCodesActivity(state: RecoveryCodesRegeneratedState) {
        hideLoading()
        // The regenerated codes come straight from the state object and are passed on unchanged.
        val intent = MfaRecoveryCodeActivity.IntentBuilder(this, state.codes, false).build()
        startActivity(intent)
        finish()
    }

    private fun renderDisableMfaModal() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme_RedPositiveButton)
            .setTitle(R.string.disable_mfa_modal_title)
            .setMessage(R.string.disable_mfa_modal_message)

            .setNegativeButton(R.string.cancel) { _, _ -> /* no-op */ }
            .setPositiveButton(R.string.disable) { _, _ -> presenter.disableMfa() }
            .show()
    }

    private fun renderMfaDisabled() {
        hideLoading()

        Snackbar.make(
            binding.rootMfaConfiguration,
            "Two-step verification successfully disabled",
            Snackbar.LENGTH_SHORT
        ).show()

        // The 2000 ms delay lets the short snackbar be seen before the screen closes.
        binding.rootMfaConfiguration.postDelayed({ finish() }, 2000)
    }

    /**
     * mfaType is stored under MFA_TYPE and read back in setupView, so callers should pass "sms" or
     * "app" for the label to show.
     */
    class IntentBuilder(context: Context, mfaType: String) :
        com.valnotix.wiw.util.IntentBuilder<MfaConfigurationActivity>(context, MfaConfigurationActivity::class.java, PREFIX) {
            init {
                intent.putExtra(MFA_TYPE, mfaType)
            }
        }
}
