/*
 * Runs a screen that plays a promo video in a WebView and offers a button that turns on WorkChat
 * for the account. The injected presenter is attached with this activity as its view and drives
 * render with ViewStates. A click disables the button and asks the presenter to enable WorkChat.
 * An error re-enables the button and shows a snackbar. Success restarts the whole app process. The
 * presenter must be injected before the toolbar, video and UI setup, because those steps read from
 * it.
 */
package com.valnotix.wiw.workchat

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityWorkchatSplashBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
class WorkchatSplashActivity : BaseAppCompatActivity(), RenderableView {

    @Inject
    lateinit var presenter: WorkchatSplashPresenter

    private lateinit var binding: ActivityWorkchatSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWorkchatSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before attachView and the setup calls, since presenter is lateinit
        // and reading it earlier would throw.
        Injector.userComponent.plus(WorkchatSplashModule(this)).inject(this)
        presenter.attachView(this, intent.extras)

        setupToolbar()
        setUpVideoWebView()
        setUpUI()
    }

    /**
     * Any state other than these three is ignored, so the screen keeps its current look.
     */
    override fun render(state: ViewState) {
        if (state is WorkChatEnableSuccessState) {
            renderWorkChatEnableSuccess()
        } else if (state is ViewState.ErrorState) {
            renderError(state)
        } else if (state is ViewState.LoadingState.ActionLoadingState) {
            showLoading()
        }
    }

    private fun renderWorkChatEnableSuccess() {
        hideLoading()
        restartApp()
    }

    /**
     * Builds a fresh-task intent from the app's launcher entry and then ends the process, so the
     * app starts over cold. The welcome-dialog flag is set before exit(0) so the next launch can
     * see it. If the package has no launch intent, nothing happens.
     */
    private fun restartApp() {
        application.packageManager.getLaunchIntentForPackage(application.packageName)?.let { intent ->
            Intent.makeRestartActivityTask(intent.component).also {
                presenter.setShouldShowWorkChatWelcomeDialog()
                application.startActivity(it)
                Runtime.getRuntime().exit(0)
            }
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Undoes the disable done on click, so the user can retry.
        binding.buttonTurnOn.isEnabled = true
        // Falls back to the generic server message when the helper has no specific text for this
        // error.
        val errorMessage = APIErrorHelper.getErrorMessage(this, state.error) ?: getString(R.string.error_server)
        showSnackbarMessage(errorMessage)
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun setUpUI() {
        // The button is only present when the presenter reports WorkChat, and the same check picks
        // which availability text is shown in both spots.
        binding.buttonTurnOn.setIsPresent(presenter.hasWorkChat())

        val upgradeText = getString(
            if (presenter.hasWorkChat()) {
                R.string.workchat_available_in_current
            } else {
                R.string.workchat_available_in_plans
            }
        )

        binding.availableInPlan.text = upgradeText
        binding.availableInPlanBottom.text = upgradeText

        binding.buttonTurnOn.setOnClickListener {
            // Stays disabled until an error re-enables it or success restarts the app, which
            // prevents duplicate enable requests.
            binding.buttonTurnOn.isEnabled = false
            presenter.enableWorkChat()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpVideoWebView() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showWebViewProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideWebViewProgress()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only a failed main page hides the whole video area; failed sub-resources such as
                // images leave it visible.
                if (request?.isForMainFrame == true) {
                    binding.videoViewContainer.setIsPresent(false)
                }
            }

            // Returning true means the WebView never follows links clicked inside the page.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return true
            }
        }
        binding.webView.webChromeClient = FullscreenWebChromeClient(binding.fullscreenContainer)
        binding.webView.setOnCreateContextMenuListener(null)
        binding.webView.isLongClickable = true
        // Consuming every long click blocks the WebView's context menu and text selection.
        binding.webView.setOnLongClickListener { true }

        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        // Lets the video autoplay without a tap.
        settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.loadUrl(presenter.videoUrl)
    }

    private fun hideLoading() {
        binding.progressBar.setIsPresent(false)
    }

    private fun showLoading() {
        binding.progressBar.setIsPresent(true)
    }

    private fun showWebViewProgress() {
        binding.webviewProgress.setIsPresent(true)
    }

    private fun hideWebViewProgress() {
        binding.webviewProgress.setIsPresent(false)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        // The title and back navigation are only wired when an action bar was actually set.
        supportActionBar?.let {
            title = getString(R.string.workchat)
            binding.toolbar.root.setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Moves the page's fullscreen video view into the given container, then shows the container
     * and hides it again on exit.
     */
    class FullscreenWebChromeClient(private val container: FrameLayout) : WebChromeClient() {
        private var fullscreenView: View? = null

        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            // Only one fullscreen view is kept at a time, so any earlier one is removed first.
            if (fullscreenView != null) {
                onHideCustomView()
            }

            fullscreenView = view
            // A width and height of -1 equal MATCH_PARENT, so the video fills the container.
            container.addView(view, FrameLayout.LayoutParams(-1, -1))
            container.visibility = View.VISIBLE
        }

        override fun onHideCustomView() {
            fullscreenView?.let {
                container.removeView(it)
                fullscreenView = null
            }
            container.visibility = View.GONE
        }
    }
}
