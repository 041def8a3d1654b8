/*
 * Hosts the hours-and-pay fragment in its own screen and supplies an intent builder for opening
 * it; the up button finishes the activity.
 */
package com.valnotix.wiw.attendance.paystubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity
import kotlin.jvm.JvmField

class HoursAndPayActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hours_and_pay)
        // On recreation the fragment manager has already restored the fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            showFragment(HoursAndPayFragment.newInstance())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_content, fragment)
            .commit()
    }

    /**
     * Chainable builder around one Intent: extras merges a bundle into it, and build then adds
     * screen and target only when non-null, overwriting any same-keyed entries from extras. build
     * returns that same Intent instance each time.
     */
    class HoursAndPayIntent(
        val context: Context,
        val screen: String? = null,
        val target: String? = null
    ) {

        private var intent: Intent = Intent(context, HoursAndPayActivity::class.java)

        fun extras(extras: Bundle): HoursAndPayIntent {
            intent.putExtras(extras)
            return this
        }

        fun build(): Intent {
            return intent.apply {
                screen?.let { putExtra(SCREEN_KEY, screen) }
                target?.let { putExtra(TARGET_KEY, target) }
            }
        }

        companion object {
            @JvmField val SCREEN_KEY = "com.valnotix.wiw.HoursAndPayActivity.key.screen"
            @JvmField val TARGET_KEY = "com.valnotix.wiw.HoursAndPayActivity.key.target"
        }
    }
}
