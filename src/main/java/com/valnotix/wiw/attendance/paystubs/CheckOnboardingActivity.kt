/*
 * Shows an onboarding page inside a web view. On creation it inflates the layout, injects a
 * presenter, attaches itself so the presenter can push states, and then sets up the toolbar. A
 * loading state shows an animation, an error state shows a snackbar, and a URL state loads the
 * page. When the activity is finally destroyed, it posts an event on the shared event flow. The
 * nested builder creates the Intent that launches this screen.
 */
package com.valnotix.wiw.attendance.paystubs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ActivityCheckOnboardingBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.dashboard.DashboardContract
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

class CheckOnboardingActivity : BaseAppCompatActivity(), RenderableView {

    private lateinit var binding: ActivityCheckOnboardingBinding
    /**
     * This is assigned by the inject call in onCreate, so it must not be read before that call.
     */
    lateinit var presenter: CheckOnboardingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The module receives this activity as its configuration retainer, so a presenter saved
        // before a configuration change is reused instead of rebuilt.
        Injector.userComponent
            .plus(CheckOnboardingModule(this))
            .inject(this)

        // This must follow injection, because the presenter field is only set there. The extras
        // can include the component type, screen and target keys that CheckOnboardingIntent
        // writes.
        presenter.attachView(this, intent.extras)

        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        title = getString(R.string.pay_information)
        binding.toolbar.root.setNavigationOnClickListener {
            // The toolbar navigation button reports a cancelled result, while the home menu item
            // below finishes without setting any result.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun render(state: ViewState) {
        // States other than loading, error and web view data are ignored.
        when(state) {
            is ViewState.LoadingState -> showInitialLoading()
            is ViewState.ErrorState -> renderError(state)
            is LoadWebViewDataState -> renderWebView(state)
            else -> { }
        }
    }

    private fun renderWebView(state: LoadWebViewDataState) {
        hideLoading()
        binding.webViewContainer.setIsPresent(true)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        // Setting any WebViewClient makes the web view load followed links itself instead of
        // handing them to another app.
        binding.webView.webViewClient = object : WebViewClient() {

        }

        binding.webView.loadUrl(state.url)
    }

    private fun renderError(state: ViewState.ErrorState) {
        // If the helper finds no message for this error, the generic server error string is used.
        val message = APIErrorHelper.getErrorMessage(this, state.error) ?: getString(
            R.string.check_error_server
        )
        showSnackBarMessage(message)
        hideLoading()
    }

    private fun showSnackBarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun hideLoading() {
        hideInitialLoading()
    }

    private fun showInitialLoading() {
        binding.lottieLoading.setIsPresent(true)
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.setIsPresent(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires on destroy unless the activity is only being recreated for a configuration change.
        if (!isChangingConfigurations) {
            SharedEventFlow.sendEvent(DashboardContract.PayrollOnboardingClosedEvent())
        }
    }

    class CheckOnboardingIntent(
        val context: Context,
        private val componentType: String = CheckComponentTypes.TYPE_ONBOARDING,
        val screen: String? = null,
        val target: String? = null
    ) {
        /**
         * This Intent is created once. Both extras and build modify it and return that same
         * instance, so each build call returns the same Intent again.
         */
        private var intent : Intent = Intent(context, CheckOnboardingActivity::class.java)

        fun extras(extras: Bundle): CheckOnboardingIntent {
            intent.putExtras(extras)
            return this
        }

        fun build() : Intent {
            val intent = intent
            screen?.let { intent.putExtra(SCREEN_KEY, it) }
            target?.let { intent.putExtra(TARGET_KEY, it) }
            // The component type is always written and defaults to onboarding. Screen and target
            // are written only when they are non-null.
            intent.putExtra(EXTRA_COMPONENT_TYPE, componentType)
            return intent
        }

        companion object {
            const val EXTRA_COMPONENT_TYPE = "componentType"
            @JvmField
            val SCREEN_KEY = "com.valnotix.wiw.CheckOnboardingActivity.key.screen"
            @JvmField
            val TARGET_KEY = "com.valnotix.wiw.CheckOnboardingActivity.key.target"
        }
    }
}
