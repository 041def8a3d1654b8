/*
 * Hosts the SMS two-step verification flow: a nav host fragment shows the steps, and one Next
 * button in the activity moves between them. A destination-changed listener records which step is
 * showing. On a Next click, the handler reads that step's fragment class, takes the phone number
 * or auth code from the matching child fragment, and navigates with generated directions that
 * carry the value. Whether Next is enabled follows NextButtonEnabledEvent posts on RxBus2. That
 * subscription is held in disposables and cleared in onDestroy.
 */
package com.valnotix.wiw.mfa.sms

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
import com.valnotix.wiw.databinding.ActivityMfaSmsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UIUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MfaSmsActivity : BaseAppCompatActivity() {
    /**
     * Holds the RxBus2 subscription made in setupNextButton, so onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: ActivityMfaSmsBinding

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    /**
     * These three fields are set in setupNavHost and read by the Next click handler;
     * navDestination stays null until the first destination change arrives.
     */
    private var navHostFragment: Fragment? = null
    private var navDestination: NavDestination? = null
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMfaSmsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Fills analyticsDispatcher, which renderHelp needs when the help menu item is chosen.
        Injector.userComponent.inject(this)

        setSupportActionBar(binding.toolbar.root)

        binding.toolbar.root.setNavigationOnClickListener {
            // The keyboard is hidden before finishing so it does not stay open over the previous
            // screen.
            UIUtils.hideKeyboard(binding.rootMfaSms)
            finish()
        }

        setupView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mfa, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_mfa_help) {
            renderHelp()
        }

        // The help item still goes to super, so its result decides the return value in every case.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops the bus subscription from setting nextBtn after the activity is
        // gone.
        disposables.clear()
    }

    private fun setupView() {
        setupNextButton()
        setupNavHost()
    }

    private fun setupNavHost() {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // If the fragment is missing or is not a NavHostFragment, navController stays null, so
        // neither destination tracking nor Next navigation happens.
        navController = navHostFragment.let {
            (it as? NavHostFragment)?.navController
        }

        // Track the current destination so the next button knows which step is showing
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            navDestination = destination
        }
    }

    private fun renderHelp() {
        // The click is tracked before the help article opens in an outside viewer.
        analyticsDispatcher.trackHelpClicked(GenericValues.HelpSourceValues.MfaSms)
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://help.example/articles/log-in-with-two-step-verification-android/")
            )
        )
    }

    private fun setupNextButton() {
        binding.nextBtn.setOnClickListener {
            // Only fragment destinations have a className; any other destination gives null and
            // falls to the else branch.
            val className = (navDestination as? FragmentNavigator.Destination)?.className

            val directions: NavDirections? = when (className) {
                MfaSmsSetupFragment::class.java.name -> {
                    // Expects the setup fragment to be among the host's children while it is the
                    // current destination, and takes the first one found.
                    val fragment =
                        navHostFragment?.childFragmentManager?.fragments?.filterIsInstance<MfaSmsSetupFragment>()
                            ?.get(0)

                    // A null phoneNumber gives null directions, so the press is ignored until the
                    // fragment holds a number.
                    fragment?.phoneNumber?.let {
                        MfaSmsSetupFragmentDirections.actionMfaSmsSetupFragmentToMfaSmsSetupLoadingFragment(
                            phoneNumber = it
                        )
                    }
                }

                MfaVerifySmsFragment::class.java.name -> {
                    val fragment =
                        navHostFragment?.childFragmentManager?.fragments?.filterIsInstance<MfaVerifySmsFragment>()
                            ?.get(0)

                    // In the same way, no authCode means no navigation from the verify step.
                    fragment?.authCode?.let {
                        MfaVerifySmsFragmentDirections.actionMfaVerifySmsFragmentToMfaVerifyCodeLoadingFragment(
                            authCode = it
                        )
                    }
                }

                else -> null
            }

            // Null covers both an unknown step and missing input; either way the press has no
            // effect.
            if (directions != null) {
                navController?.navigate(directions)
            }
        }

        // Only NextButtonEnabledEvent posts get past the filter. The cast is then safe, and each
        // event sets the button to its enabled flag.
        RxBus2.toObservable()
            .filter { it is MfaAuthAppActivity.NextButtonEnabledEvent }
            .cast(MfaAuthAppActivity.NextButtonEnabledEvent::class.java)
            .subscribe { binding.nextBtn.isEnabled = it.enabled }
            .addTo(disposables)
    }
}
