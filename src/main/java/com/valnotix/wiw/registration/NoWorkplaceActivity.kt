/*
 * Tells the user that no workplace was found for their email and offers a log-out button. The
 * email must arrive as an intent extra, which IntentBuilder always adds; onCreate fails fast
 * without it and then builds the subheader that shows it.
 */
package com.valnotix.wiw.registration

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.LogoutIntentService
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.databinding.ActivityNoWorkplaceBinding
import com.valnotix.wiw.registration.NoWorkplaceKeys.ARG_EMAIL
import com.valnotix.wiw.registration.NoWorkplaceKeys.PREFIX
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.boldSubstring

@SkipRipplingAnnouncementCheck
class NoWorkplaceActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityNoWorkplaceBinding
    /**
     * Assigned in onCreate before setupSubheader reads it.
     */
    private lateinit var email: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNoWorkplaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws when the extras or the email are missing, rather than rendering the message
        // without an email.
        if (intent.extras != null) {
            email = intent.extras!!.getString(ARG_EMAIL) ?: throw RuntimeException("Must use IntentBuilder and provide email")
        } else throw RuntimeException("Must use IntentBuilder and provide email")

        setupSubheader()
        setupToolbar()

        // Only queues logout work; this screen does not finish itself here.
        binding.logOut.setOnClickListener {
            LogoutIntentService.enqueueWork(this)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        title = getString(R.string.my_workplaces)
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupSubheader() {
        // Formats the email into the message, then bolds that same substring.
        val text = getString(R.string.no_workplace_found, email)
        binding.subheader.text = text.boldSubstring(this, email)
    }

    class IntentBuilder(context: Context, email: String) : com.valnotix.wiw.util.IntentBuilder<NoWorkplaceActivity>(context, NoWorkplaceActivity::class.java, PREFIX) {
        init {
            intent.putExtra(NoWorkplaceKeys.ARG_EMAIL, email)
        }
    }
}
