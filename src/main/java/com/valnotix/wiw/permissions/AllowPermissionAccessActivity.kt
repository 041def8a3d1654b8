/*
 * Shows a full-screen prompt asking the user to grant one kind of permission, then sends them to
 * the matching system settings screen. Callers launch it through the nested IntentBuilder, which
 * stores an AllowPermissionType extra. onCreate reads that extra back, and setupUi picks the
 * header image, title, body and button text for it. The button opens the app's notification
 * settings for PUSH_NOTIFICATIONS and the app details settings page for every other type, then
 * reports RESULT_OK and closes.
 */
package com.valnotix.wiw.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.databinding.ActivityAllowPermissionAccessBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.IntentBuilder as BaseIntentBuilder
import javax.inject.Inject

class AllowPermissionAccessActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityAllowPermissionAccessBinding
    private lateinit var type: AllowPermissionType

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllowPermissionAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to finish before any button tap, since the click listener reads the
        // lateinit analyticsDispatcher.
        Injector.userComponent.inject(this)

        // Without this check the cast below would meet null and fail with a less descriptive
        // exception.
        if (!intent.hasExtra(AllowPermissionAccessKeys.ARG_TYPE))
            throw RuntimeException("No type provided, make sure to use IntentBuilder")
        type = intent.getSerializableExtra(AllowPermissionAccessKeys.ARG_TYPE) as AllowPermissionType

        setupUi()
    }

    private fun setupUi() {
        when (type) {
            AllowPermissionType.CONTACTS -> {
                binding.headerImage.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.hero_add_team)
                )
                binding.title.setText(getString(R.string.allow_access_contacts_title))
                binding.body.setText(getString(R.string.allow_access_contacts_body))
                binding.button.setText(getString(R.string.allow_access_contacts_button))
            }

            AllowPermissionType.PUSH_NOTIFICATIONS -> {
                binding.headerImage.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.hero_notification_bell)
                )
                binding.title.setText(getString(R.string.ask_permission_notifications_header))
                binding.body.setText(getString(R.string.ask_permission_notifications_activity_body))
                binding.button.setText(getString(R.string.ask_permission_notifications_activity_cta))
            }

            AllowPermissionType.CAMERA_AI -> {
                binding.headerImage.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.promo_camera)
                )
                binding.title.setText(getString(R.string.access_to_camera))
                binding.body.setText(getString(R.string.access_to_camera_ai_prompt))
                binding.button.setText(getString(R.string.allow_camera_access))
            }

            // The two location types share the image and button text, so only the title and body
            // check type again to choose the in or out wording.
            AllowPermissionType.LOCATION_IN, AllowPermissionType.LOCATION_OUT -> {

                binding.headerImage.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.hero_location)
                )
                binding.title.setText(
                    if (type == AllowPermissionType.LOCATION_IN) getString(R.string.ask_permission_location_header)
                    else getString(R.string.ask_permission_location_header_out)
                )
                binding.body.setText(
                    if (type == AllowPermissionType.LOCATION_IN) getString(R.string.ask_permission_location_body)
                    else getString(R.string.ask_permission_location_body_out)
                )
                binding.button.setText(getString(R.string.ask_permission_location_activity_cta))
            }
        }

        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.allow_access)

        // Leaving through the toolbar skips setResult, so the caller gets the default
        // RESULT_CANCELED.
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }

        // Opens the system settings screen where the user can grant the permission
        binding.button.setOnClickListener {
            // Notification settings are targeted by a package-name extra. All other types use a
            // package URI built from packageName, such as "package:" followed by the app's
            // package, which opens the app's details page.
            val intent: Intent = when (type) {
                AllowPermissionType.PUSH_NOTIFICATIONS -> {
                    Intent().apply {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    }
                }

                else -> Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    data = Uri.fromParts("package", packageName, null)
                }
            }

            // Of all the types, only the contacts flow reports this analytics action.
            if (type == AllowPermissionType.CONTACTS) {
                analyticsDispatcher.trackGuidedSetupActionTaken(
                    GSCValues.GSCActions.AllowAccessLinkToSettings,
                    this
                )
            }
            startActivity(intent)
            // The result is set once settings are opened, before the user acts there, so RESULT_OK
            // does not confirm the permission was granted.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Enum values are Serializable, which lets IntentBuilder pass one as an intent extra and
     * onCreate read it back with getSerializableExtra.
     */
    enum class AllowPermissionType {
        CONTACTS,
        PUSH_NOTIFICATIONS,
        LOCATION_IN,
        LOCATION_OUT,
        CAMERA_AI,
    }

    /**
     * Use this builder to launch the screen, because onCreate throws when ARG_TYPE is missing.
     */
    class IntentBuilder(context: Context, type: AllowPermissionType) : BaseIntentBuilder<AllowPermissionAccessActivity>(
        context,
        AllowPermissionAccessActivity::class.java,
        AllowPermissionAccessKeys.PREFIX
    ) {

        init {
            intent.putExtra(AllowPermissionAccessKeys.ARG_TYPE, type)
        }
    }
}
