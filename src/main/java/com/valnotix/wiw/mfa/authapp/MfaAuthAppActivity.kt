/*
 * Runs the authenticator-app enrollment flow: a navigation host swaps the step fragments while the
 * activity owns the toolbar, the help menu and one shared Next button. A destination-changed
 * listener records the current step, and a Next click maps that step's fragment class to the
 * action for the following step. On the verify step it reads the typed code from the live verify
 * fragment and passes it as the argument to the loading step. Other code can enable or disable
 * Next by posting NextButtonEnabledEvent on RxBus2, and that subscription is cleared in onDestroy.
 */
package com.valnotix.wiw.mfa.authapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GenericValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ActivityMfaAuthAppBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UIUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MfaAuthAppActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityMfaAuthAppBinding
    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher
    private val disposables = CompositeDisposable()
    private var navController: NavController? = null
    private var navHostFragment: Fragment? = null
    /**
     * Set only by the destination-changed listener, so it stays null until the first destination
     * is reported, and Next does nothing before then.
     */
    private var navDestination: NavDestination? = null
    private var authCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMfaAuthAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fills analyticsDispatcher, which renderHelp reads; reading the lateinit field before
        // this line would throw.
        Injector.userComponent.inject(this)

        setSupportActionBar(binding.toolbar.root)
        // Closes the keyboard before finishing, and leaves the whole flow rather than stepping
        // back one fragment.
        binding.toolbar.root.setNavigationOnClickListener {
            UIUtils.hideKeyboard(binding.rootMfaAuthApp)
            finish()
        }

        setupView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mfa, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_mfa_help -> renderHelp()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the RxBus2 subscription so later events no longer touch this activity's
        // binding.
        disposables.clear()
    }

    private fun setupView() {
        setupNextButton()

        setupNavHost()
    }

    private fun setupNavHost() {
        // If this fragment is not a NavHostFragment, navController stays null and Next never
        // navigates.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        navController = (navHostFragment as? NavHostFragment)?.navController
        navController?.addOnDestinationChangedListener { controller, destination, arguments ->
            navDestination = destination
        }
    }

    private fun renderHelp() {
        analyticsDispatcher.trackHelpClicked(GenericValues.HelpSourceValues.MfaAuthApp)
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://help.vendor.example/articles/log-in-with-two-step-verification-android/")
            )
        )
    }

    private fun setupNextButton() {
        binding.nextBtn.setOnClickListener {
            // Only fragment destinations carry a className; any other destination falls to the
            // else branch, so no navigation happens.
            val destinationClass = navDestination as? FragmentNavigator.Destination
            // Example: while the setup screen is showing, the class name matches
            // MfaAuthenticatorSetupFragment, so Next moves to the verify-code screen.
            val directions: NavDirections? = when (destinationClass?.className) {
                MfaInstallAuthenticatorAppFragment::class.java.name -> MfaInstallAuthenticatorAppFragmentDirections.actionMfaInstallAuthenticatorAppFragmentToMfaAuthenticatorSetupFragment()
                MfaAuthenticatorSetupFragment::class.java.name -> MfaAuthenticatorSetupFragmentDirections.actionMfaAuthenticatorSetupFragmentToMfaVerifyAuthenticatorCodeFragment()
                MfaVerifyAuthenticatorCodeFragment::class.java.name -> {
                    // Reads the code from the first verify fragment among the host's children; if
                    // it is null, directions is null and the click is ignored.
                    val authCode = (navHostFragment?.childFragmentManager?.fragments?.filter { it is MfaVerifyAuthenticatorCodeFragment }?.get(0) as? MfaVerifyAuthenticatorCodeFragment)?.authCode
                    authCode?.let { MfaVerifyAuthenticatorCodeFragmentDirections.actionMfaVerifyAuthenticatorCodeFragmentToMfaVerifyAuthenticatorCodeLoadingFragment(it) }
                }
                else -> null
            }
            directions?.let {
                navController?.navigate(it)
            }
        }
        // Each posted event sets the button directly, so the last event received decides whether
        // Next is enabled.
        RxBus2
            .toObservable()
            .filter { it is NextButtonEnabledEvent }
            .cast(NextButtonEnabledEvent::class.java)
            .subscribe { event ->
                binding.nextBtn.isEnabled = event.enabled
            }.addTo(disposables)
    }

    data class NextButtonEnabledEvent(val enabled: Boolean)
}
