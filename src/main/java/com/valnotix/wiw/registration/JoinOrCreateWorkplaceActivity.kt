/*
 * Shows a screen where the user chooses to join a workplace as an employee or set one up as an
 * owner, then launches the matching next screen. An existing-user flag in the intent, set by
 * IntentBuilder.isExistingUser, switches the header texts and sends both choices to existing-user
 * screens. Each tap logs one selection event before navigating and a signup-purpose event after.
 */
package com.valnotix.wiw.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.SignupValues
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.databinding.ActivityJoinOrCreateWorkplaceBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.CreateWorkplaceActivity
import com.valnotix.wiw.onboarding.fre.OnboardingActivity
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceKeys.ARG_EMAIL
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceKeys.ARG_EXISTING_USER
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceKeys.PREFIX
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UnauthorizedScreen
import com.valnotix.wiw.util.ui.isInNightMode
import javax.inject.Inject

@SkipRipplingAnnouncementCheck
class JoinOrCreateWorkplaceActivity : BaseAppCompatActivity(), UnauthorizedScreen {

    /**
     * Lateinit; filled by the inject call in onCreate and unusable before it.
     */
    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var featureRouter: FeatureRouter

    /**
     * Set only in existing-user mode; null otherwise, or when the email extra is absent.
     */
    private var email: String? = null
    private lateinit var binding: ActivityJoinOrCreateWorkplaceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityJoinOrCreateWorkplaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the analytics call below, which would throw on an uninitialized lateinit
        // field.
        Injector.getUserComponent().inject(this)

        analyticsDispatcher.trackSignUpSplashShown()
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.app_name)
        binding.toolbar.root.setNavigationOnClickListener { finish() }

        // Picks dark or light illustrations once, from the night-mode state at creation.
        if (isInNightMode(this)) {
            binding.employeeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_coworkers_illustration_dark))
            binding.ownerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setup_business_illustration_dark))
        } else {
            binding.employeeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_coworkers_illustration))
            binding.ownerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setup_business_illustration))
        }

        // No extras or no flag both mean false, so a plain launch gives the new-user texts and
        // routes.
        val existingUser =
            intent.extras?.getBoolean(ARG_EXISTING_USER, false) ?: false
        if (existingUser) {
            binding.header.text = getString(R.string.no_workplaces)
            binding.subheader.text = getString(R.string.no_workplaces_message)
            email = intent.extras?.getString(ARG_EMAIL)
        }

        // New users go to FindInviteActivity; existing users go to NoWorkplaceActivity with the
        // email, and with a null email nothing launches though both events still log.
        binding.employeeContainer.setOnClickListener {
            analyticsDispatcher.trackSignUpEmployeeSelect()
            if (!existingUser) {
                startActivity(FindInviteActivity.IntentBuilder(this).build())
            } else {
                email?.let {
                    startActivity(NoWorkplaceActivity.IntentBuilder(this, it).build())
                }
            }
            analyticsDispatcher.trackIdentifySignupPurpose(SignupValues.IdentifySignupValue.Employee, this)
        }

        // Unlike the employee path, both branches here always launch a screen.
        binding.ownerContainer.setOnClickListener {
            analyticsDispatcher.trackSignUpBusinessSelect()
            if (!existingUser) {
                startActivity(Intent(this, OnboardingActivity::class.java))
            } else {
                startActivity(CreateWorkplaceActivity.IntentBuilder(this).build())
            }
            analyticsDispatcher.trackIdentifySignupPurpose(SignupValues.IdentifySignupValue.Employer, this)
        }
    }

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<JoinOrCreateWorkplaceActivity>(
        context,
        JoinOrCreateWorkplaceActivity::class.java,
        PREFIX
    ) {
        /**
         * Writes both extras that onCreate reads, together, and returns the builder for chaining.
         */
        fun isExistingUser(email: String) = apply {
            intent.putExtra(ARG_EXISTING_USER, true)
            intent.putExtra(ARG_EMAIL, email)
        }
    }
}
