/*
 * Shows a maintenance-status screen whose contact text has tappable links and whose button opens
 * an external status page in whatever app handles a view intent. The nested IntentBuilder hands
 * this activity's class and a fixed tag to the shared builder.
 */
package com.valnotix.wiw.maintenance

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.valnotix.wiw.databinding.ActivityMaintenanceStatusBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UnauthorizedScreen

class MaintenanceStatusActivity : BaseAppCompatActivity(), UnauthorizedScreen {

	private lateinit var binding: ActivityMaintenanceStatusBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The binding must be inflated before setContentView and before any view is touched, since
		// reading the lateinit field earlier throws.
		binding = ActivityMaintenanceStatusBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Without this movement method, links in the contact text show but do not respond to taps.
		binding.contactUs.movementMethod = LinkMovementMethod.getInstance()
		binding.viewStatusBtn.setOnClickListener {
			val intent = Intent(Intent.ACTION_VIEW)
			intent.data = Uri.parse("https://status.example/")
			startActivity(intent)
		}
	}

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<MaintenanceStatusActivity>(context, MaintenanceStatusActivity::class.java, "MaintenanceStatus")
}
