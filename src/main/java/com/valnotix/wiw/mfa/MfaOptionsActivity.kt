/*
 * Lets the user pick an MFA verification method and offers a help link. onCreate inflates the
 * binding, injects dependencies and sets a toolbar whose navigation closes the screen. It then
 * wires the option rows. Each row starts either the auth app or the SMS activity and finishes this
 * one, so going back from the chosen flow skips this screen. The help menu item records an
 * analytics event and opens an external page.
 */
package com.valnotix.wiw.mfa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GenericValues
import com.valnotix.wiw.databinding.ActivityMfaOptionsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity
import com.valnotix.wiw.mfa.sms.MfaSmsActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity

class MfaOptionsActivity : BaseAppCompatActivity() {

    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private lateinit var binding: ActivityMfaOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMfaOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must run before any click reaches renderHelp, since reading the lateinit
        // analyticsDispatcher before this throws.
        Injector.userComponent.inject(this)

        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.profile_header_2fa)
        binding.toolbar.root.setNavigationOnClickListener { finish() }

        setupOnClicks()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mfa, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item gets extra handling; every item is still passed to super.
        if (item.itemId == R.id.menu_mfa_help) {
            renderHelp()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun renderHelp() {
        // The click is tracked before the browser starts; with no app to handle ACTION_VIEW,
        // startActivity throws ActivityNotFoundException.
        analyticsDispatcher.trackHelpClicked(GenericValues.HelpSourceValues.MfaOptions)
        val browserIntent = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://help.example/articles/log-in-with-two-step-verification-android/"))
        startActivity(browserIntent)
    }

    private fun setupOnClicks() {
        binding.rowAuthAppOption.setOnClickListener {
            startActivity(Intent(this, MfaAuthAppActivity::class.java))
            finish()
        }
        binding.rowSmsOption.setOnClickListener {
            startActivity(Intent(this, MfaSmsActivity::class.java))
            finish()
        }
    }
}
