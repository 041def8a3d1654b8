/*
 * Shows the on-demand pay disclaimer and passes its launch extras to an injected presenter. The
 * presenter logs an entry event and renders a state back through render. A disclaimer state sets
 * the title and message and wires both buttons. The open button asks the presenter to fetch a
 * widget URL, and the resulting open-link state opens that URL in a viewer and closes this screen.
 * IntentBuilder writes the extras the presenter reads.
 */
package com.valnotix.wiw.ondemandpay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityOdpDisclaimerBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.ondemandpay.OnDemandPayKeys.EXTRA_APP_COMPONENT
import com.valnotix.wiw.ondemandpay.OnDemandPayKeys.EXTRA_REQUIRES_ATTENTION
import com.valnotix.wiw.ondemandpay.OnDemandPayKeys.EXTRA_SCREEN
import com.valnotix.wiw.ondemandpay.OnDemandPayKeys.EXTRA_TARGET
import com.valnotix.wiw.ondemandpay.OnDemandPayKeys.ON_DEMAND_PAY_PREFIX
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class OnDemandPayDisclaimerActivity : BaseAppCompatActivity(), RenderableView {
    @Inject lateinit var presenter : OnDemandPayDisclaimerPresenter

    private lateinit var binding : ActivityOdpDisclaimerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOdpDisclaimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before attachView below, because presenter is a lateinit field that
        // is only set here.
        Injector.getUserComponent().plus(OnDemandPayModule(this))
            .inject(this)

        val bundle = intent.extras
        // Intent extras take priority over the saved bundle, so savedInstanceState is used only
        // when the intent carries no extras.
        presenter.attachView(this, bundle ?: savedInstanceState)
    }

    override fun render(state: ViewState) {
        // Any other state matches no branch and changes nothing, including the error state the
        // presenter renders when the user fetch fails.
        when(state) {
            is OnDemandPayPromoViewState.OpenLinkViewState -> openWebPage(state.url)
            is OnDemandPayDisclaimerViewState.DisclaimerViewState -> accountRequiresAttention(state.requiresAttention)
        }
    }

    private fun openWebPage(url: String) {
        val widgetUri = Uri.parse(url)

        val intent = Intent(Intent.ACTION_VIEW, widgetUri)
        startActivity(intent)
        // The screen closes as soon as the viewer activity is started.
        finish()
    }

    private fun accountRequiresAttention(requiresAttention: Boolean) {
        if (requiresAttention) {
            binding.disclaimerTitle.text = getString(R.string.clair_issue_title)
            binding.disclaimerText.text = getString(R.string.clair_issue_message)
        } else {
            binding.disclaimerTitle.text = getString(R.string.clair_disclaimer_title)
            binding.disclaimerText.text = getString(R.string.clair_disclaimer_message)
        }

        // The listener keeps the requiresAttention value from this render, and that value decides
        // which event the presenter logs.
        binding.buttonOpenClair.setOnClickListener {
            presenter.openClairClicked(requiresAttention)
        }

        binding.cancel.setOnClickListener {
            presenter.onNoThanks()

            // The no-thanks event is logged at once, while finish waits 100 ms on the main looper.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 100)
        }
    }


    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<OnDemandPayDisclaimerActivity>(
        context,
        OnDemandPayDisclaimerActivity::class.java,
        ON_DEMAND_PAY_PREFIX,
    ) {
        /**
         * Only true is ever written, and without this call the presenter reads false.
         */
        fun withRequiresAttention() : IntentBuilder =
            apply {
                intent.putExtra(EXTRA_REQUIRES_ATTENTION, true)
            }

        fun fromDashboard() : IntentBuilder =
            apply {
                intent.putExtra(EXTRA_APP_COMPONENT, AppComponent.Dashboard.name)
            }

        fun fromMyHours() : IntentBuilder =
            apply {
                intent.putExtra(EXTRA_APP_COMPONENT, AppComponent.MyHours.name)
            }

        /**
         * The screen is stored as a Serializable extra and read back with getSerializable. A
         * missing or differently typed value falls back to dashboard.
         */
        fun withScreen(screen: ClairLogger.Screen)
            = apply {
                intent.putExtra(EXTRA_SCREEN, screen)
        }
        fun withTarget(target: ClairLogger.Target)
            = apply {
                intent.putExtra(EXTRA_TARGET, target)
            }

    }
}
