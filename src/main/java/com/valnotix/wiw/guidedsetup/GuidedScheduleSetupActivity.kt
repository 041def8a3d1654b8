/*
 * Hosts a three-step guided schedule setup (positions, then shift templates, then adding a team)
 * inside a navigation host, with one shared continue button, a progress bar and a step label. A
 * click reads the destination last recorded by the nav controller listener, navigates to the next
 * step, then updates the progress and button text for the step being left. Leaving the last step
 * marks setup complete in preferences and opens the dashboard. Back presses move the progress
 * display down one step, and a coroutine collects divider visibility events for the life of the
 * activity.
 */
package com.valnotix.wiw.guidedsetup

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.DashboardValues
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ActivityGuidedScheduleSetupBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.util.ui.setIsVisible
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class GuidedScheduleSetupActivity :
    BaseAppCompatActivity() {

    lateinit var binding: ActivityGuidedScheduleSetupBinding
    private var navHostFragment: Fragment? = null
    private var navController: NavController? = null

    /**
     * Collector of divider visibility events; it is launched in onCreate and cancelled and cleared
     * in onDestroy.
     */
    private var sharedEventJob: Job? = null
    /**
     * Last destination reported by the nav controller; it stays null until the first change
     * arrives, and the continue handler then treats the step as unknown.
     */
    private var navDestination: NavDestination? = null

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuidedScheduleSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // collectLatest drops an unfinished update when a newer event arrives, so the divider
        // shows the latest requested visibility.
        sharedEventJob = lifecycleScope.launch {
            SharedEventFlow.sharedEvents
                .filterIsInstance<StepDividerVisibilityChangeEvent>()
                .collectLatest {
                    binding.divider.setIsVisible(it.isVisible)
                }
        }

        // Injection must finish before any click handler uses the preferences or analytics fields;
        // the event collector above touches only the binding.
        Injector.userComponent.inject(this)
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.schedule_setup)

        binding.toolbar.root.setNavigationOnClickListener { finish() }
        setupUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    private fun setupUi() {
        setupNavHost()
        setupNextButton()
    }

    private fun setupNavHost() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // The safe cast leaves navController null if the container is not a NavHostFragment, and
        // then destination tracking and navigation both do nothing.
        navController = (navHostFragment as? NavHostFragment)?.navController
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            this@GuidedScheduleSetupActivity.navDestination = destination
        }
    }

    private fun setupNextButton() {
        binding.continueBtn.setOnClickListener {
            // The label decides the analytics action; it reads Finish only after setStepState has
            // handled leaving the shift templates step.
            if (binding.continueBtn.text == getString(R.string.action_continue)) {
                analyticsDispatcher.trackGuidedSetupActionTaken(
                    GSCValues.GSCActions.Continue,
                    this
                )
            } else {
                analyticsDispatcher.trackGuidedSetupActionTaken(
                    GSCValues.GSCActions.Finish,
                    this
                )
            }

            var directions: NavDirections? = null
            val destClassName =
                (this@GuidedScheduleSetupActivity.navDestination as? FragmentNavigator.Destination)?.className
            // Destinations are matched by fragment class name, and each known step maps to the
            // generated direction for the next step; any other destination, including the team
            // step, leaves directions null.
            if (destClassName == GuidedSchedulePositionsFragment::class.java.name) {
                directions =
                    GuidedSchedulePositionsFragmentDirections
                        .actionGuidedSchedulePositionsFragmentToGuidedScheduleShiftTemplatesFragment()
            } else if (destClassName == GuidedScheduleShiftTemplatesFragment::class.java.name) {
                directions =
                    GuidedScheduleShiftTemplatesFragmentDirections
                        .actionGuidedScheduleShiftTemplatesFragmentToGuidedScheduleAddYourTeamFragment()
            } else {
                binding.progressBar.progress = 1
                binding.progressText.text = getString(R.string.step_1_of_3)
            }
            // Step state is set for the destination being left, before navigating: leaving
            // positions shows step 2, leaving shift templates shows step 3 with Finish, and
            // leaving the team step completes setup.
            setStepState(destClassName ?: "")
            directions?.let { navController?.navigate(it) }
        }
    }

    /**
     * Resets the button to Continue first, so every branch except the shift templates one ends up
     * showing it.
     */
    private fun setStepState(currentDestination: String) {
        binding.continueBtn.text = getString(R.string.action_continue)
        if (currentDestination == GuidedSchedulePositionsFragment::class.java.name) {
            setProgressWithAnimation(2)
            binding.continueBtn.text = getString(R.string.action_continue)
            binding.progressText.text = getString(R.string.step_2_of_3)
        } else if (currentDestination == GuidedScheduleShiftTemplatesFragment::class.java.name) {
            setProgressWithAnimation(3)
            binding.continueBtn.text = getString(R.string.action_finish)
            binding.progressText.text = getString(R.string.step_3_of_3)
        } else if (currentDestination == GuidedScheduleAddYourTeamFragment::class.java.name) {
            analyticsDispatcher.trackDashboardShown(DashboardValues.DashboardTabSourceValues.GSS)
            startActivity(
                DashboardFragment.newIntent(
                    this
                )
            )
            // Copies the stored status with only the completion flag changed, then writes it back
            // so the other fields are kept.
            val newGss = appPreferences.guidedScheduleStatus.copy(
                hasCompletedGss = true
            )
            appPreferences.guidedScheduleStatus = newGss
            finish()
        } else {
            binding.continueBtn.text = getString(R.string.action_continue)
            // The progress bar counts 100 per step; step back by one
            var progress = binding.progressBar.progress
            // Example: at step 3 the bar holds 300, giving 300 / 100 - 1 = 2 and the label step 2
            // of 3; at 100 the result is 0, which animates the bar to 0 and falls to the step 1
            // label.
            progress =
                if (progress > 1) {
                    (progress / 100) - 1
                } else {
                    progress / 100
                }
            setProgressWithAnimation(progress)
            binding.progressText.text =
                when (progress) {
                    1 -> getString(R.string.step_1_of_3)
                    2 -> getString(R.string.step_2_of_3)
                    3 -> getString(R.string.step_3_of_3)
                    else -> getString(R.string.step_1_of_3)
                }
        }
    }

    private fun setProgressWithAnimation(progressTo: Int) {
        val progressAnimator =
            ValueAnimator.ofInt(binding.progressBar.progress, progressTo * 100)
        progressAnimator.duration = 500L
        progressAnimator.addUpdateListener { animation ->
            binding.progressBar.progress = animation.animatedValue as Int
        }
        progressAnimator.start()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // An empty name always takes the fallback branch, stepping the progress display back one
        // step after the back stack pops.
        setStepState("")
    }

    override fun finish() {
        super.finish()
        // Applies a slide-down exit to every finish, including toolbar navigation and completing
        // setup.
        overridePendingTransition(R.anim.none, R.anim.slide_out_down)
    }

    /**
     * Builds launch intents for this activity through the shared generic builder, supplying its
     * class and a fixed key string.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<GuidedScheduleSetupActivity>(
        context, GuidedScheduleSetupActivity::class.java, "com.valnotix.wiw.guidedsetup.gssActivity"
    )
}
