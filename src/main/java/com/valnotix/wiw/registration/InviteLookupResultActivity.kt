/*
 * Shows the result of an invitation lookup for a phone number or email: either an
 * already-registered view with log-in and help buttons, or an invite-sent view with an email or
 * phone picture. The caller builds the launch intent with IntentBuilder, which stores the result
 * type and the phone/email under keys from InviteLookupResultKeys. onCreate reads these back in
 * extractArguments, and renderData then picks one branch. Each branch sets its own title, shows
 * one container and hides the other, and passes the phone/email into the body text with
 * boldSubstring.
 */
package com.valnotix.wiw.registration

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import androidx.core.content.ContextCompat
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GenericValues
import com.valnotix.wiw.databinding.ActivityInvitationLookupResultBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.LoginActivity
import com.valnotix.wiw.registration.InviteLookupResultKeys.HELP_CENTER_URI
import com.valnotix.wiw.registration.InviteLookupResultKeys.KEY_PHONE_EMAIL
import com.valnotix.wiw.registration.InviteLookupResultKeys.KEY_TYPE
import com.valnotix.wiw.registration.InviteLookupResultKeys.PREFIX
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.base.WebViewActivity
import com.valnotix.wiw.util.UnauthorizedScreen
import com.valnotix.wiw.util.ui.boldSubstring
import com.valnotix.wiw.util.ui.setIsPresent
import javax.inject.Inject

class InviteLookupResultActivity : BaseAppCompatActivity(), UnauthorizedScreen {

    private lateinit var binding: ActivityInvitationLookupResultBinding
    /**
     * Set in extractArguments before any rendering. It is an empty string when the extra is
     * absent, and then the invite-sent branch falls through to the phone picture.
     */
    private lateinit var phoneOrEmail: String
    /**
     * Read from the KEY_TYPE extra. renderData depends on it, so extractArguments must run first.
     */
    private lateinit var type: LookupResultType

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvitationLookupResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must happen before any click handler runs, because both buttons call
        // analyticsDispatcher.
        Injector.userComponent.inject(this)

        setSupportActionBar(binding.toolbar.root)
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }

        // Expects the extras written by IntentBuilder. An intent with no extras makes the !! throw
        // here.
        extractArguments(intent.extras!!)
        renderData()
    }

    private fun extractArguments(args: Bundle) {
        type = args.getSerializable(KEY_TYPE) as LookupResultType
        phoneOrEmail = args.getString(KEY_PHONE_EMAIL) ?: ""
    }

    private fun renderData() {
        // Each type sets its own title and makes exactly one of the two containers present.
        when (type) {
            LookupResultType.REGISTERED -> renderAlreadyRegistered()
            LookupResultType.SENT -> renderInviteSent()
        }
    }

    private fun renderAlreadyRegistered() {
        setTitle(R.string.app_name)
        binding.apply {
            alreadyRegisteredContainer.setIsPresent(true)
            inviteSentContainer.setIsPresent(false)

            // setup text
            val text = getString(R.string.already_registered_text, phoneOrEmail)
            alreadyRegisteredBody.text = text.boldSubstring(this@InviteLookupResultActivity, phoneOrEmail)

            // set up buttons
            logInBtn.setOnClickListener {
                analyticsDispatcher.trackSignUpEmployeeAlreadyExistsLogin()
                startActivity(Intent(this@InviteLookupResultActivity, LoginActivity::class.java))
                // Finishing here means pressing back in LoginActivity does not return to this
                // result screen.
                finish()
            }

            needHelpBtn.setOnClickListener {
                analyticsDispatcher.trackHelpClicked(GenericValues.HelpSourceValues.InviteLookUpResult)

                startActivity(
                    WebViewActivity.newIntent(
                        this@InviteLookupResultActivity,
                        title = getString(R.string.help_center),
                        uri = Uri.parse(HELP_CENTER_URI)
                    )
                )
                // The fade is applied to the activity start just made. This activity is not
                // finished, so back returns here from the help page.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    private fun renderInviteSent() {
        setTitle(R.string.complete_your_registration)
        binding.apply {
            alreadyRegisteredContainer.setIsPresent(false)
            inviteSentContainer.setIsPresent(true)

            // setup image
            val drawable: Drawable? =
                if (Patterns.EMAIL_ADDRESS.matcher(phoneOrEmail).matches()) {
                    ContextCompat.getDrawable(this@InviteLookupResultActivity, R.drawable.ic_invite_sent_email)
                } else {
                    ContextCompat.getDrawable(this@InviteLookupResultActivity, R.drawable.ic_invite_sent_phone)
                }
            inviteSentImage.setImageDrawable(drawable)

            // setup texts
            val text = getString(R.string.invite_sent_body, phoneOrEmail)
            inviteSentBody.text = text.boldSubstring(this@InviteLookupResultActivity, phoneOrEmail)
        }
    }

    /**
     * Writes the type and the phone/email under the same KEY_TYPE and KEY_PHONE_EMAIL keys that
     * extractArguments reads. PREFIX is handed to the base builder.
     */
    class IntentBuilder(context: Context, type: LookupResultType, emailOrPhone: String) :
        com.valnotix.wiw.util.IntentBuilder<InviteLookupResultActivity>(
            context,
            InviteLookupResultActivity::class.java,
            PREFIX
        ) {
        init {
            intent.apply {
                putExtra(KEY_TYPE, type)
                putExtra(KEY_PHONE_EMAIL, emailOrPhone)
            }
        }
    }
}
