/*
 * Activity that shows the current pay period in a single fragment built from a check payroll id
 * and a payroll id passed as intent extras. The nested builder writes those extras under the same
 * keys the activity reads back in showFragment, and the home button closes the screen.
 */
package com.valnotix.wiw.attendance.paystubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity
import kotlin.jvm.JvmField

class CurrentPayPeriodActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_pay_period)
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would put a second copy in the frame.
        if (savedInstanceState == null) {
            showFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showFragment() {
        // If the check payroll id is missing, no fragment is added and the frame stays empty; a
        // missing payroll id reads as 0.
        val checkPayrollId: String? = intent.getStringExtra(CurrentPayPeriodIntent.EXTRA_CHECK_PAYROLL_ID)
        val payrollId: Long = intent.getLongExtra(CurrentPayPeriodIntent.EXTRA_PAYROLL_ID, 0L)

        checkPayrollId?.let { checkId ->
            supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_content, CurrentPayPeriodFragment.newInstance(checkId, payrollId))
                    .commit()
        }
    }

    class CurrentPayPeriodIntent(
            val context: Context,
            val checkPayrollId: String,
            val payrollId: Long,
            val screen: String? = null,
            val target: String? = null) {

        companion object {
            const val EXTRA_CHECK_PAYROLL_ID = "checkPayrollId"
            const val EXTRA_PAYROLL_ID = "payrollId"

            @JvmField
            val SCREEN_KEY = "com.valnotix.wiw.CurrentPayPeriodActivity.key.screen"

            @JvmField
            val TARGET_KEY = "com.valnotix.wiw.CurrentPayPeriodActivity.key.target"
        }

        /**
         * The intent is created along with the builder, so extras() can be called before build(),
         * and build() fills and returns this same Intent.
         */
        private var intent: Intent = Intent(context, CurrentPayPeriodActivity::class.java)

        fun extras(extras: Bundle): CurrentPayPeriodIntent {
            intent.putExtras(extras)
            return this
        }

        /**
         * Explicit values are written after any bundle passed to extras(), so they replace
         * matching keys from it; screen and target are set only when non-null.
         */
        fun build(): Intent {
            screen?.let { intent.putExtra(SCREEN_KEY, screen) }
            target?.let { intent.putExtra(TARGET_KEY, target) }
            intent.putExtra(EXTRA_CHECK_PAYROLL_ID, checkPayrollId)
            intent.putExtra(EXTRA_PAYROLL_ID, payrollId)
            return intent
        }
    }
}
