/*
 * First screen of the authenticator-app setup flow, offering store links for three authenticator
 * apps. Each button passes one package name to openStore, which opens that app's store page. After
 * the view is built, the fragment sends an event over RxBus2 that MfaAuthAppActivity uses to set
 * its next button.
 */
package com.valnotix.wiw.mfa.authapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.FragmentMfaInstallAuthenticatorAppBinding

/**
 * First auth-app step: links to authenticator apps in the store. Next is always enabled here.
 */
class MfaInstallAuthenticatorAppFragment : Fragment() {

    private lateinit var binding: FragmentMfaInstallAuthenticatorAppBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMfaInstallAuthenticatorAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.setup_authenticator_title)
        binding.buttonAuthy.setOnClickListener { openStore("com.authy.authy") }
        binding.buttonGoogleAuth.setOnClickListener { openStore("com.google.android.apps.authenticator2") }
        binding.buttonLastPass.setOnClickListener { openStore("com.lastpass.authenticator") }
        // Sent on every view creation, so coming back to this step sends the event again.
        RxBus2.send(MfaAuthAppActivity.NextButtonEnabledEvent(true))
    }

    private fun openStore(packageName: String) {
        // The store's https details address opens in whichever installed app handles that link,
        // such as the store app or a browser.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }
}
