/*
 * Shows a notice screen whose toolbar closes it and whose single button either opens the external
 * app or follows a web link. Both the button label and the click action call
 * isRipplingAppInstalled: the label once, during setup, and the action again on every click.
 */
package com.valnotix.wiw.rippling

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityRipplingUserMigrationNoticeBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.isRipplingAppInstalled

class RipplingUserMigrationNoticeActivity : BaseAppCompatActivity() {

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<RipplingUserMigrationNoticeActivity>(context, RipplingUserMigrationNoticeActivity::class.java, "RipplingMigrationNotice")

    private lateinit var binding: ActivityRipplingUserMigrationNoticeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRipplingUserMigrationNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUi()
    }

    private fun setupUi() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.title_email_already_in_use)
        binding.toolbar.root.setNavigationOnClickListener { finish() }

        // The label is chosen once here, but downloadOrOpenRipplingApp checks again on each click,
        // so the action follows the current install state even if the label was set earlier.
        val btnTextResId = if (isRipplingAppInstalled(this)) {
            R.string.open_rippling
        } else {
            R.string.download_rippling
        }
        binding.downloadUseRipplingButton.text = getString(btnTextResId)
        binding.downloadUseRipplingButton.setOnClickListener { downloadOrOpenRipplingApp() }
    }

    fun downloadOrOpenRipplingApp() {
        if (isRipplingAppInstalled(this)) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("rippling://link.rippling.com/timeAndAttendanceApp?referrer=WiW")
            )
            // Restricting the intent to one package sends the deep link straight to that app
            // instead of offering a chooser.
            intent.setPackage("com.people.rippling")
            startActivity(intent)
        } else {
            // When the app is missing, the web link goes to whichever handler the system picks for
            // it, such as a browser.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://link.rippling.com/timeAndAttendanceApp?referrer=WiW")
                )
            )
        }
    }
}
