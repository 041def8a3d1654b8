/*
 * Runs the account-creation onboarding as a series of fragment steps inside a NavHostFragment,
 * with one shared continue button, terms text and toolbar below and above it. A
 * destination-changed listener records the current destination. From that destination's fragment
 * class name it sets the button label, terms visibility and toolbar title. The continue click
 * handler uses the same class name to navigate to the next step, or to call into the registration
 * fragments on the last two steps. A coroutine keeps the latest NextButtonEnabledEvent from
 * SharedEventFlow, which the click handler checks first and may turn into a snackbar instead of
 * advancing.
 */
package com.valnotix.wiw.onboarding.fre

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ActivityOnboardingBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesFragment
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesFragmentDirections
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsFragment
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsFragmentDirections
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationFragment
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizeFragment
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizeFragmentDirections
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationPasswordFragment
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.UnauthorizedScreen
import com.valnotix.wiw.util.removeLinksUnderline
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SkipRipplingAnnouncementCheck
class OnboardingActivity : BaseAppCompatActivity(), UnauthorizedScreen, RenderableView {
    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    /**
     * Kept so onDestroy can cancel the event collector started in setupNextButton.
     */
    private var sharedEventJob: Job? = null
    /**
     * Stays null until the first NextButtonEnabledEvent arrives; while null, the continue button
     * never shows a snackbar.
     */
    private var lastEvent: NextButtonEnabledEvent? = null

    /**
     * Read in onCreate right after component.inject(this), so it must be assigned by then or
     * attachView throws.
     */
    lateinit var presenter: OnboardingPresenter
    /**
     * Kept to reach its childFragmentManager when the registration steps need their fragment
     * instance.
     */
    private var navHostFragment: Fragment? = null
    private var navController: NavController? = null
    /**
     * Written by the destination listener and read by the click handler and by the delayed block
     * in setButtonState.
     */
    private var navDestination: NavDestination? = null

    private lateinit var binding: ActivityOnboardingBinding

    /** The answers of the industry and workplace-size steps, kept while the flow runs. */
    internal var industryId: Long? = null
    private var workplaceSize: WorkplaceSizeVM? = null

    /**
     * Overwrites any earlier answer without checks.
     */
    fun setIndustry(industryId: Long) {
        this.industryId = industryId
    }

    fun setWorkplaceSize(size: WorkplaceSizeVM) {
        workplaceSize = size
    }

    /**
     * Order matters: the binding must exist before setContentView and any view access, and
     * injection must come before presenter.attachView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val component = Injector.getUserComponent().plus(OnboardingModule(this))
        component.inject(this)
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.create_your_account)
        // The navigation icon finishes the whole activity rather than popping the navigation back
        // stack.
        binding.toolbar.root.setNavigationOnClickListener {
            UIUtils.hideKeyboard(binding.root)
            finish()
        }
        presenter.attachView(this, null)
        setupView()
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedEventJob?.cancel()
        sharedEventJob = null

}

    private fun setupView() {
        // Without LinkMovementMethod the links inside the terms text would not respond to taps.
        binding.tosText.movementMethod = LinkMovementMethod.getInstance()
        binding.tosText.removeLinksUnderline()
        setupNextButton()
        setupNavHost()
    }

    private fun setupNavHost() {
        // If no fragment has this id, navController stays null and every later navigate call
        // becomes a no-op through the safe calls.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                .also { this.navHostFragment = it }
        navController =
            (navHostFragment as? NavHostFragment)?.navController
        // NavController calls a newly added listener at once when a destination is already
        // current, so the button and title are set for the first step too.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            navDestination = destination
            val currentDestination =
                (destination as? FragmentNavigator.Destination)?.className ?: ""
            setButtonState(currentDestination)
            setToolbarTitle(currentDestination)
        }
    }

    private fun setupNextButton() {
        binding.continueBtn.setOnClickListener {
            // Only a disabled event that carries a reason blocks the click: {enabled=false,
            // reason=null} still advances.
            lastEvent?.let {
                if (!it.enabled && it.reason != null) {
                    Snackbar.make(binding.root, it.reason, Snackbar.LENGTH_LONG)
                        .setAction(R.string.action_ok) { }.show()
                    return@setOnClickListener
                }
            }
            // The current fragment class name picks the forward action. For example, the
            // workplace-size step goes to registration.
            val currentDestination = (navDestination as? FragmentNavigator.Destination)?.className
            if (currentDestination == OnboardingIndustriesFragment::class.java.name) {
                navController?.navigate(OnboardingIndustriesFragmentDirections.actionOnboardingIndustriesFragmentToOnboardingMotivationsFragment())
            } else if (currentDestination == OnboardingMotivationsFragment::class.java.name) {
                navController?.navigate(OnboardingMotivationsFragmentDirections.actionOnboardingMotivationsFragmentToOnboardingWorkplaceSizeFragment())
            } else if (currentDestination == OnboardingWorkplaceSizeFragment::class.java.name) {
                navController?.navigate(OnboardingWorkplaceSizeFragmentDirections.actionOnboardingWorkplaceSizeFragmentToOnboardingRegistrationFragment())
            } else if (currentDestination == OnboardingRegistrationFragment::class.java.name) {
                // The registration steps do not navigate here; they hand the click to the fragment
                // instance found among the host's children.
                val fragment =
                    navHostFragment?.childFragmentManager?.fragments?.mapNotNull { it as? OnboardingRegistrationFragment }
                        ?.get(0)
                fragment?.continueRegistration()
            } else if (currentDestination == OnboardingRegistrationPasswordFragment::class.java.name) {
                    val fragment =
                        navHostFragment?.childFragmentManager?.fragments?.mapNotNull { it as? OnboardingRegistrationPasswordFragment }
                            ?.get(0)
                fragment?.attemptRegistration()
                }
            }
        // Tracks the latest NextButtonEnabledEvent from the shared event bus
        sharedEventJob = lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED, so events keep being
            // recorded while the activity is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                SharedEventFlow.sharedEvents.collectLatest {
                    // Other event types are ignored, and lastEvent keeps its value until a newer
                    // event replaces it.
                    if (it is NextButtonEnabledEvent) {
                        lastEvent = it
                    }
                }
            }
        }
    }

    /**
     * Only the password step gets its own title; every other destination shows the create-account
     * title.
     */
    private fun setToolbarTitle(currentDestination: String) =
            setTitle(if (currentDestination == OnboardingRegistrationPasswordFragment::class.java.name) {
                getString(R.string.set_password)
            } else {
                getString(R.string.create_your_account)
            })


    /**
     * On the password step the UI changes after 200 ms and only if the destination is still the
     * password step then. If the user leaves within 150 ms, the block returns without changing
     * anything.
     */
    private fun setButtonState(currentDestination: String) = if (currentDestination == OnboardingRegistrationPasswordFragment::class.java.name) {
        binding.root.postDelayed({
            if ((navDestination as? FragmentNavigator.Destination)?.className != OnboardingRegistrationPasswordFragment::class.java.name) return@postDelayed
            binding.continueBtn.text = getString(R.string.set_password)
            binding.tosText.setIsPresent(true)
            binding.divider.setIsPresent(true)
        }, 200L)
    } else {
        // Other steps update at once, hiding the terms text and divider again.
        binding.continueBtn.text = getString(R.string.next)
        binding.tosText.setIsPresent(false)
        binding.divider.setIsPresent(false)
    }

    override fun render(state: ViewState) {
         }

    /**
     * The third argument is the same literal as OnboardingKeys.PREFIX.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<OnboardingActivity>(
        context,
        OnboardingActivity::class.java,
        "com.valnotix.wiw.onboarding",
    )

    /**
     * reason is passed to Snackbar.make as a string resource id.
     */
    data class NextButtonEnabledEvent(val enabled: Boolean, val reason: Int? = null)
}
