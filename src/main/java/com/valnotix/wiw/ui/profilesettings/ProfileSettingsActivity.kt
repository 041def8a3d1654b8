package com.valnotix.wiw.ui.profilesettings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.showAtCenter
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityProfileSettingsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.profilesettings.adapters.ProfilePagerAdapter
import javax.inject.Inject

class ProfileSettingsActivity : BaseAppCompatActivity() {

    @Inject
    internal lateinit var presenter: ProfileSettingsPresenter

    private lateinit var binding: ActivityProfileSettingsBinding
    private lateinit var pagerAdapter: ProfilePagerAdapter
    private var startingTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity itself is passed as the ConfigurationRetainer, so a recreated activity gets
        // the same presenter.
        Injector.userComponent.plus(ProfileSettingsModule(this)).inject(this)
        title = resources.getString(R.string.drawer_item_profile_settings)

        setSupportActionBar(binding.toolbar.root)

        val extras = intent.extras
        // Defaults to the first tab, Profile, when the extra is absent.
        startingTab = extras?.getInt(ProfileSettingsKeys.ARG_STARTING_TAB) ?: 0

        setUpTabLayout()

        maybeShowEmployeeOnboarding()
    }

    private fun setUpTabLayout() {
        val activity = this
        // Whether the Pay tab appears is read once from the presenter, and the tab titles below
        // depend on the same value.
        pagerAdapter =
            ProfilePagerAdapter(supportFragmentManager, lifecycle, presenter.isPayTabEnabled)
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // With the Pay tab: 0 Profile, 1 Pay, 2 Alerts. Without it: 0 Profile, 1
                    // Alerts.
                    tab.text = when (position) {
                        0 -> getString(R.string.profile)
                        1 -> if (presenter.isPayTabEnabled) {
                            getString(R.string.pay)
                        } else {
                            getString(R.string.alerts)
                        }

                        2 -> getString(R.string.alerts)
                        else -> null
                    }
                    // Every tab gets this listener so a tab switch can be held back while the
                    // current page has unsaved data.
                    tab.view.setOnTouchListener { view, event ->
                        activity.onTabLayoutTouch(view, event)
                    }
                }
            }
        ).attach()

        // Runs after attach() so the tab selection follows the pager. Passing false skips the
        // scroll animation.
        // Alerts moves from index 1 to index 2 when the Pay tab is shown.
        val startPosition =
            if (presenter.isPayTabEnabled && startingTab == 1) 2 else startingTab
        binding.viewPager.setCurrentItem(startPosition, false)
    }

    private fun maybeShowEmployeeOnboarding() {
        val extras = intent.extras
        val employeeOnboarding = extras != null &&
            extras.getBoolean(ProfileSettingsKeys.ARG_EMPLOYEE_ONBOARDING)

        // Absent extras count as no onboarding.
        if (!employeeOnboarding) return

        val tooltip =
            Balloon.Builder(this@ProfileSettingsActivity)
            .setText(getString(R.string.employee_onboarding_set_notif_prefs))
            .setTextGravity(Gravity.CENTER)
            .setTextSize(16f)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.tooltip_background))
            .setTextColor(getColor(android.R.color.white))
            .setWidthRatio(0.95f)
            .setPadding(16)
            .setIsVisibleOverlay(true)
            .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            .setOverlayColor(getColor(R.color.black_overlay))
            .setHeight(BalloonSizeSpec.WRAP)
            .setCornerRadius(4f)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setIsVisibleArrow(false)
            .setLifecycleOwner(this)
            .build()

        // Shown at an anchor view, and the balloon is tied to this activity's lifecycle.
        binding.balloonAnchor.showAtCenter(tooltip)

        // Marked as seen as soon as it is shown, and RESULT_OK tells the caller the onboarding
        // step ran.
        presenter.setEmployeeOnboardingAsSeen()
        setResult(Activity.RESULT_OK)
    }

    /**
     * onTabLayoutTouch(View, MotionEvent) is called whenever the user attempts to change tabs on
     * the TabLayout; if that fragment has any unsaved data, a SnackBar will appear allowing the
     * user to confirm that they want to move to the next tab (which discards the data), or remain
     * on the current tab.
     *
     * @param view the view that was touched, in this case, any of the tab layout tabs
     * @param event the motion event that has taken place on the view
     * @return false if the user wants to move to the next tab (which is the default
     * onTouchListener behavior, so we want to return the inverse of this boolean). True if there
     * is unsaved data, in which case we won't do anything unless the user clicks in the snackbar.
     */
    private fun onTabLayoutTouch(view: View, event: MotionEvent): Boolean {
        var goToNextTab = true
        // A tab with no position gives -1, which never equals currentItem.
        val touchedTabIndex = (view as TabLayout.TabView).tab?.position ?: -1
        // Only ACTION_DOWN is checked. Other events keep goToNextTab true and pass through to the
        // tab.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The lookup relies on pager fragments being tagged "f" plus their position.
            val frag = supportFragmentManager
                .findFragmentByTag("f" + binding.viewPager.currentItem)

            // Touching the current tab again never asks for confirmation.
            if (binding.viewPager.currentItem != touchedTabIndex &&
                frag is UnsavedDataHandler) {
                goToNextTab = if (frag.hasUnsavedData()) {
                    frag.showSaveConfirmationSnackbar {
                        goToNextTab = true
                    }
                    false
                } else {
                    true
                }
            }
        }

        // Since true is the default tab switching behavior, we will return the inverse of
        // the goToNextTab Boolean.
        return !goToNextTab
    }

    /**
     * onBackPressed() is overriden to allow UnsavedDataHandler fragments to display a SnackBar
     * which either discards any unsaved data or cancels the back button press.
     */
    override fun onBackPressed() {
        // The same "f" plus position tag lookup as in onTabLayoutTouch.
        val frag = supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
        if (frag is UnsavedDataHandler && frag.hasUnsavedData()) {
            frag.showSaveConfirmationSnackbar {
                // Invoke super method after the user confirms they are discarding their data.
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    class IntentBuilder(context: Context) :
        com.valnotix.wiw.util.IntentBuilder<ProfileSettingsActivity>(
            context,
            ProfileSettingsActivity::class.java,
            ProfileSettingsKeys.PREFIX,
        ) {

        /**
         * startOnTab() indicates which tab the ProfileSettingsActivity should start on
         * (i.e. the Profile tab or the Alerts tab).
         *
         * @param startingTab the constant that indicates which tab to start on
         * @return the IntentBuilder object to keep chaining
         */
        fun startOnTab(startingTab: StartingTab): IntentBuilder {
            intent.putExtra(
                ProfileSettingsKeys.ARG_STARTING_TAB,
                when (startingTab) {
                    // These indexes are the tab positions without the Pay tab; setUpTabLayout
                    // shifts Alerts when the Pay tab is shown.
                    StartingTab.PROFILE -> 0
                    StartingTab.ALERTS -> 1
                }
            )
            return this
        }

        fun withEmployeeOnboarding(): IntentBuilder {
            intent.putExtra(ProfileSettingsKeys.ARG_EMPLOYEE_ONBOARDING, true)
            return this
        }

        enum class StartingTab {
            PROFILE,
            ALERTS
        }
    }

}
