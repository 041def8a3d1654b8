/*
 * Shows the other-licenses screen from a view-binding layout, with a toolbar whose navigation
 * button closes the activity and a text view whose links can be tapped.
 */
package com.valnotix.wiw

import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.valnotix.wiw.databinding.ActivityOtherLicensesBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.removeLinksUnderline

class OtherLicensesActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityOtherLicensesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOtherLicensesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        // The listener is set after setSupportActionBar, which would otherwise route navigation
        // clicks to the options menu.
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }

        binding.licenseMultiselect.movementMethod =
            LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        binding.licenseMultiselect.removeLinksUnderline()
    }
}
