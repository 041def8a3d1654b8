/*
 * Hosts the paystub detail screen. On first creation it reads the payroll id and pay date from its
 * launching intent and places a PaystubDetailFragment built from them into the content frame. The
 * nested builder writes those same extras. The toolbar's home item closes the activity.
 */
package com.valnotix.wiw.attendance.paystubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity

class PaystubDetailActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paystub_detail)

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, so replacing it here would swap in a new instance and drop the restored one.
        if (savedInstanceState == null) {
            showFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_paystub_detail, menu)
        return true
    }

    private fun showFragment() {
        // These keys must match the ones written in PaystubDetailIntent.build, and the fragment's
        // arguments reuse the same "checkPayrollId" literal.
        val checkPayrollId = intent.getStringExtra("checkPayrollId")
        val payDate = intent.getStringExtra(PaystubDetailIntent.EXTRA_PAY_DATE)

        val fragment = PaystubDetailFragment.newInstance(checkPayrollId, payDate)

        supportFragmentManager.beginTransaction().replace(R.id.frame_content, fragment)
                .commit()
    }

    class PaystubDetailIntent(
            val context: Context,
            val screen: String? = null,
            val target: String? = null,
            private val checkPayrollId: String,
            private val payDate: String
    ) {

        /**
         * One intent is created per builder, and both extras and build change it in place, so
         * repeated build calls return the same object.
         */
        private var intent = Intent(context, PaystubDetailActivity::class.java)

        /**
         * Copies the bundle's entries in, and build runs afterwards, so build's own keys overwrite
         * entries of the same name from this bundle.
         */
        fun extras(extras: Bundle): PaystubDetailIntent {
            intent.putExtras(extras)

            return this
        }

        fun build(): Intent = intent.apply {
            // Screen and target are written only when non-null, and the payroll id and pay date
            // are written every time.
            screen?.let { putExtra(SCREEN_KEY, it) }
            target?.let { putExtra(TARGET_KEY, it) }
            putExtra("checkPayrollId", checkPayrollId)
            putExtra(EXTRA_PAY_DATE, payDate)
        }

        companion object {

            const val EXTRA_PAY_DATE = "payDate"

            @JvmField
            val SCREEN_KEY = "com.valnotix.wiw.PaystubDetailActivity.key.screen"

            @JvmField
            val TARGET_KEY = "com.valnotix.wiw.PaystubDetailActivity.key.target"
        }
    }
}
