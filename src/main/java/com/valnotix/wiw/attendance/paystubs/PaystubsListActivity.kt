/*
 * Hosts the paystub list screen, placing a new list fragment in the content frame on first
 * creation only. A nested builder creates launch intents with optional screen and target extras.
 * The up button finishes the activity.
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

class PaystubsListActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_paystubs_list)

        // After recreation the fragment manager restores the existing fragment, so adding one here
        // would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(PaystubsListFragment.newInstance())
        }
    }

    class PaychecksListIntent(
        val context: Context,
        val screen: String? = null,
        val target: String? = null
    ) {

        companion object {
            @JvmField
            val SCREEN_KEY =
                "com.valnotix.wiw.PaystubsListActivity.key.screen"

            @JvmField
            val TARGET_KEY =
                "com.valnotix.wiw.PaystubsListActivity.key.target"
        }

        /**
         * One intent is made per builder, so extras() and build() both add to the same object.
         */
        private var intent: Intent = Intent(context, PaystubsListActivity::class.java)

        fun extras(extras: Bundle): PaychecksListIntent {
            intent.putExtras(extras)
            return this
        }

        /**
         * Screen and target are written after any extras() bundle, so they overwrite bundle
         * entries with the same keys.
         */
        fun build(): Intent {
            return intent.apply {
                // Null screen or target values are left out, so the receiver finds no key rather
                // than a null extra.
                screen?.let {
                    putExtra(SCREEN_KEY, it)
                }
                target?.let {
                    putExtra(TARGET_KEY, it)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_content, fragment).commit()
    }
}
