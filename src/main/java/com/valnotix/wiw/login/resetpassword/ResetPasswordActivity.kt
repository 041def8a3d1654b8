/*
 * Runs the screen where the user picks a new password and shows each password rule as met or not.
 * Text from the two password fields is merged, debounced and passed to the presenter, which
 * answers through render with a ResetPasswordViewState. That state controls the loading dialog, an
 * error toast, the success panel, the rule checkmarks and the submit menu item. Submit, the
 * continue button and both back actions are handed to the presenter, which can then call
 * goToLoginActivity. The presenter must be injected before attachView, which gets the saved state
 * or the extras built by ResetPasswordIntent.
 */
package com.valnotix.wiw.login.resetpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.databinding.ActivityResetPasswordBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.launch.HomeActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.UIUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

@OpenForTesting
@SkipRipplingAnnouncementCheck
class ResetPasswordActivity : BaseAppCompatActivity(), ResetPasswordView {

    /**
     * Set by the inject call in onCreate. The module may hand back a presenter kept from before a
     * configuration change instead of a new one.
     */
    lateinit var presenter: ResetPasswordPresenter

    private lateinit var binding: ActivityResetPasswordBinding

    /**
     * Null until onCreateOptionsMenu runs, so setSubmitEnabled and showSuccess change nothing if
     * they are called before the menu exists.
     */
    private var menu: Menu? = null

    private var passwordFieldsDisposable: Disposable? = null

    private val logtag = ResetPasswordActivity::class.java.simpleName
    /**
     * One dialog instance is reused, and the isVisible checks stop it from being shown or
     * dismissed twice.
     */
    private var loader: LoaderDialogFragment = LoaderDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before attachView and before any listener below can reach presenter.
        Injector.applicationComponent.plus(ResetPasswordModule(this)).inject(this)

        val toolbar: Toolbar = binding.toolbar.root
        toolbar.title = getString(R.string.reset_password)
        setSupportActionBar(toolbar)

        // The show-password toggle is offered only while its field has focus.
        binding.newPassword.setOnFocusChangeListener { _, hasFocus -> binding.newPasswordContainer.isPasswordVisibilityToggleEnabled = hasFocus }
        binding.confirmPassword.setOnFocusChangeListener { _, hasFocus -> binding.confirmPasswordContainer.isPasswordVisibilityToggleEnabled = hasFocus }

        binding.continueToSignInContainer.setOnClickListener { presenter.onContinueToSignInClicked() }

        // combineLatest emits only after both fields have emitted. Each later edit pairs the new
        // text with the other field's latest text. Debouncing for 250 ms turns a fast burst such
        // as typing "abc" into one call with "abc". Time-based debounce delivers on another
        // scheduler, so observeOn moves the result back to the main thread. An error is logged and
        // ends the stream.
        passwordFieldsDisposable = Observable.combineLatest(
            RxTextView.afterTextChangeEvents(binding.newPassword).map { it.view().text.toString() },
            RxTextView.afterTextChangeEvents(binding.confirmPassword).map { it.view().text.toString() },
            BiFunction<String, String, Pair<String, String>> { newPassword, confirmPassword -> Pair(newPassword, confirmPassword) }
        )
            .skip(1) // Skip the initial change when the UI is updated
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) } // and the texts restored after recreation
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPasswordFieldsChanged(it.first, it.second) }, { CrashlyticsLog.e(logtag, it.message, it) })

        // Saved state takes priority, so a recreated activity passes its bundle and a first launch
        // passes the intent extras carrying the token.
        presenter.attachView(this, savedInstanceState ?: intent.extras)
    }

    private fun onPasswordFieldsChanged(newPassword: String, confirmPassword: String) {
        presenter.onPasswordFieldsChanged(newPassword, confirmPassword)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the text-change subscriptions so the presenter gets no more field updates.
        passwordFieldsDisposable?.dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_reset_password, menu)
        // Submit starts disabled until a rendered form state enables it.
        setSubmitEnabled(false)
        return true
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // super runs first, so the activity is already finishing when the presenter is told.
        presenter.onBackPressed(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes to the presenter, and returning true consumes the event.
            android.R.id.home -> {
                presenter.onToolbarBackPressed()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The loading state is always applied. After that, an error wins over success, and success
     * wins over the form state. For example, a state with both an error and isShowingSuccess shows
     * only the toast.
     */
    override fun render(state: ResetPasswordViewState) {
        handleLoading(state.isLoading)
        if (state.error != null) {
            showError(state.error)
        } else if (state.isShowingSuccess) {
            showSuccess()
        } else {
            handleFormState(state.formState)
        }
    }

    /**
     * With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the activities
     * above it, including this one, are finished.
     */
    override fun goToLoginActivity() {
        Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
        }
    }

    private fun showError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    private fun handleFormState(state: PasswordFormViewState) {
        setPasswordLengthValid(state.isPasswordValidLength)
        setPasswordContainsEmailValid(state.passwordDoesNotContainEmail)
        setPasswordsMatch(state.isConfirmPasswordValid)
        setSubmitEnabled(state.isSubmitEnabled)
    }

    private fun showSuccess() {
        binding.formContainer.visibility = View.GONE
        binding.successContainer.visibility = View.VISIBLE
        // After success the submit item is hidden so it cannot be pressed again.
        menu?.findItem(R.id.submit)?.apply { isVisible = false }
    }

    private fun handleLoading(show: Boolean) {
        if (show) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun showLoading() {
        if (!loader.isVisible) {
            loader.show(this.supportFragmentManager, logtag)
        }
    }

    private fun hideLoading() {
        if (loader.isVisible) {
            loader.dismiss()
        }
    }

    /**
     * Each rule icon is green when its rule holds and light gray otherwise.
     */
    private fun setPasswordLengthValid(passwordIsValid: Boolean) {
        val drawable = ContextCompat.getDrawable(
            this, if (passwordIsValid) R.drawable.ic_check_green else R.drawable.ic_check_light_gray
        )
        binding.tenCharactersCheck.setImageDrawable(drawable)
    }

    private fun setPasswordContainsEmailValid(passwordIsValid: Boolean) {
        val drawable = ContextCompat.getDrawable(
            this, if (passwordIsValid) R.drawable.ic_check_green else R.drawable.ic_check_light_gray
        )
        binding.cannotContainEmailCheck.setImageDrawable(drawable)
    }

    private fun setPasswordsMatch(passwordsMatch: Boolean) {
        val drawable = ContextCompat.getDrawable(
            this, if (passwordsMatch) R.drawable.ic_check_green else R.drawable.ic_check_light_gray
        )
        binding.mustMatchCheck.setImageDrawable(drawable)
    }

    /**
     * Each call replaces the click listener. The listener reads the new-password field at the
     * moment of the click, not the values from the last change, and sends only that field.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        val drawable = if (enabled) R.drawable.ic_menu_checkmark_enabled else R.drawable.ic_menu_checkmark_disabled
        menu?.findItem(R.id.submit)?.apply {
            isEnabled = enabled
            icon = ContextCompat.getDrawable(this@ResetPasswordActivity, drawable)
            setOnMenuItemClickListener {
                presenter.onSubmit(binding.newPassword.text.toString())
                UIUtils.hideKeyboard(binding.resetPasswordRoot)
                true
            }
        }
    }

    /**
     * Builds the launch intent. The token is required, and screen and target are optional and are
     * copied into the extras only in build.
     */
    class ResetPasswordIntent(private val context: Context, val screen: String? = null, val target: String? = null) {

        companion object {
            const val EXTRA_TOKEN = "$RESET_PASSWORD_KEY_PREFIX.key.token"

            const val SCREEN_KEY = "$RESET_PASSWORD_KEY_PREFIX.key.screen"

            const val TARGET_KEY = "$RESET_PASSWORD_KEY_PREFIX.key.target"
        }

        /**
         * token and build both change this same Intent, so calling build twice returns the same
         * instance.
         */
        private var intent = Intent(context, ResetPasswordActivity::class.java)

        fun getContext() = context

        fun token(token: String): ResetPasswordIntent = this.apply {
            intent.putExtra(EXTRA_TOKEN, token)
        }

        fun build(): Intent {
            // If token was never called, build fails here before any other extra is added.
            if (!intent.hasExtra(EXTRA_TOKEN)) throw IllegalArgumentException("token is required")
            screen?.let { intent.putExtra(SCREEN_KEY, it) }
            target?.let { intent.putExtra(TARGET_KEY, it) }
            return intent
        }
    }
}
