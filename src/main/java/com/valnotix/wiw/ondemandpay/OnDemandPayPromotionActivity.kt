/*
 * Runs the on-demand pay promotion screen, which injects its presenter, hands it the launching
 * extras and forwards every button tap to it. The presenter answers through render(): an
 * OpenLinkViewState opens the returned URL in an outside app and closes the screen, and an
 * ErrorState shows a snackbar. IntentBuilder writes the extras that the presenter reads in
 * attachView and that checkExtras reads here, so the key strings on both sides must stay
 * identical. The disclaimer is rebuilt at runtime so that only its privacy-policy phrase is a
 * tappable link.
 */
package com.valnotix.wiw.ondemandpay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityOdpPromoBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.base.WebViewActivity
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import timber.log.Timber

/**
 * Shows the on-demand pay promotion and opens the sign-up web page in a browser,
 * dismissing itself afterwards.
 */
class OnDemandPayPromotionActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Filled by the injector in onCreate; it must be set before shouldDisablePromotion or
     * attachView is touched.
     */
    lateinit var presenter: OnDemandPayPromotionPresenter
    private lateinit var binding: ActivityOdpPromoBinding

    /**
     * Splits the disclaimer at the first occurrence of the privacy-policy phrase and links only
     * that phrase. For example, with "Read the Privacy Policy now" and "Privacy Policy", the
     * prefix is "Read the ", the linked range is 9 to 23, and " now" follows.
     */
    private fun setupSpan() {
        val spannableString = SpannableStringBuilder()
        val clairDisclaimerText = getString(R.string.clair_disclaimer_updated)
        val privacyPolicyText = getString(R.string.privacy_policy)

        // text up to "the Privacy Policy"
        spannableString.append(clairDisclaimerText.substringBefore(privacyPolicyText))

        // Both spans cover the same range: the click span opens the policy in the in-app web view,
        // and the color span makes up for the underline removed in updateDrawState.
        val spans = arrayOf(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val wiwPrivacyTitle = getString(R.string.wiw_privacy_policy)
                val url = Uri.parse("https://company.example/privacy")
                startActivity(WebViewActivity.newIntent(this@OnDemandPayPromotionActivity, wiwPrivacyTitle, url))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)))

        // just the Privacy Policy text
        val startIdx = spannableString.length
        spannableString.append(getString(R.string.privacy_policy))
        // The range starts at the length measured before the phrase was appended. With
        // INCLUSIVE_EXCLUSIVE, the suffix appended next does not join the link.
        spans.indices.forEach { index ->
            spannableString.setSpan(spans[index], startIdx, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // text after the privacy policy
        spannableString.append(clairDisclaimerText.substringAfter(privacyPolicyText))

        // Freezes the builder into an immutable copy before it goes to the view.
        val spannedString = SpannedString(spannableString)

        binding.promotionDisclaimer.text = spannedString
        // Without LinkMovementMethod, taps on the ClickableSpan never reach onClick.
        binding.promotionDisclaimer.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOdpPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val userComponent = Injector.userComponent
        val onDemandPayModule = OnDemandPayModule(this)
        // The user-scoped component, extended with this screen's module, supplies the presenter.
        userComponent.plus(onDemandPayModule).inject(this)

        // finish() only schedules the close, so the setup below still runs on this pass.
        if (presenter.shouldDisablePromotion) {
            finish()
        }

        val extras = intent.extras
        // Intent extras take precedence, and the saved state is used only when the intent carries
        // none. The presenter reads origin, screen and target from this bundle.
        presenter.attachView(this, extras ?: savedInstanceState)

        checkExtras()
        setupSpan()
        setupListeners()
    }

    /**
     * States other than these two are ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is OnDemandPayPromoViewState.OpenLinkViewState -> openWebPage(state.url)
            is ViewState.ErrorState -> showApiError(state.error)
        }
    }

    /**
     * The URL goes to whichever app handles ACTION_VIEW. Finishing right away keeps Back from
     * returning to the promotion.
     */
    private fun openWebPage(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
        finish()
    }

    private fun showApiError(throwable: Throwable) {
        // The snackbar anchors to the focused view, or to the root when nothing has focus.
        val focusView: View = currentFocus ?: binding.root
        APIErrorHelper.defaultHandlingWithSnackbar(DashboardFragment.LOGTAG, throwable, focusView)
    }

    /**
     * The opt-out button and its divider are revealed only when withDontShowAgain set the flag;
     * otherwise they keep their layout visibility.
     */
    private fun checkExtras() {
        intent.extras?.also {
            val showExtra = it.getBoolean("com.valnotix.wiw.ondemandpay.key.dontShowExtra", false)
            if (showExtra) {
                binding.dontShowAgain.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                return
            }
        }
    }
    /**
     * "No thanks" and "don't show again" update preferences and close at once. "Get started"
     * leaves the screen open until the presenter renders a result.
     */
    private fun setupListeners() {
        binding.buttonGetStarted.setOnClickListener {
            Timber.v("get started")
            presenter.getStartedClicked()
        }
        binding.noThanks.setOnClickListener {
            Timber.v("no thanks")
            presenter.waitUntilNextPeriod()
            finish()
        }
        binding.dontShowAgain.setOnClickListener {
            Timber.v("don't show again")
            presenter.disablePromotion()
            finish()
        }
    }

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<OnDemandPayPromotionActivity>(
            context,
            OnDemandPayPromotionActivity::class.java,
            "com.valnotix.wiw.ondemandpay") {
        /**
         * A DASHBOARD entry point stores AppComponent.Dashboard and Screen.dashboard; any other
         * entry point stores MyHours and myHours. The component is stored by name, and the other
         * values are stored as serializables.
         */
        fun withOrigin(entryPoint: EntryPoint): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.ondemandpay.key.originExtra", entryPoint)
            val appComponent = if (entryPoint == EntryPoint.DASHBOARD) AppComponent.Dashboard else AppComponent.MyHours
            intent.putExtra("com.valnotix.wiw.ondemandpay.key.appComponent", appComponent.name)
            val screen = if (entryPoint == EntryPoint.DASHBOARD) ClairLogger.Screen.dashboard else ClairLogger.Screen.myHours
            intent.putExtra("com.valnotix.wiw.ondemandpay.key.screen", screen)
            return this
        }

        fun withDontShowAgain(): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.ondemandpay.key.dontShowExtra", true)
            return this
        }

        /**
         * Picks which click event the presenter logs when it attaches.
         */
        fun withTarget(target: ClairLogger.Target): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.ondemandpay.key.target", target)
            return this
        }
    }
}
