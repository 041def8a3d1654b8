/*
 * Hosts the paycheck summary fragment for one payroll check. Callers build the launch Intent with
 * the nested builder, which records the check and payroll IDs plus optional screen and target
 * values. onCreate reads those IDs back from the Intent and places the fragment in the content
 * frame, and the Up button closes the activity.
 */
package com.valnotix.wiw.attendance.paystubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity

class PaycheckSummaryActivity : BaseAppCompatActivity() {

    class PaycheckSummaryIntent(val context: Context,
                                val checkPayrollId: String,
                                val payrollId: Long,
                                val screen: String? = null,
                                val target: String? = null) {
        companion object {
            const val EXTRA_CHECK_PAYROLL_ID = "checkPayrollId"
            const val EXTRA_PAYROLL_ID = "payrollId"

            @JvmField
            val SCREEN_KEY = "com.valnotix.wiw.PaycheckSummaryActivity.key.screen"

            @JvmField
            val TARGET_KEY = "com.valnotix.wiw.PaycheckSummaryActivity.key.target"
        }

        /**
         * One Intent per builder: extras() and build() both write to it, so repeated build() calls
         * return the same accumulated object.
         */
        private val intent: Intent = Intent(context, PaycheckSummaryActivity::class.java)
        fun extras(extras: Bundle): PaycheckSummaryIntent {
            intent.putExtras(extras)
            return this
        }

        fun build(): Intent {
            val intent = intent
            if (this.screen != null) {
                intent.putExtra(SCREEN_KEY, this.screen)
            }
            if (this.target != null) {
                intent.putExtra(TARGET_KEY, this.target)
            }
            // Written after any caller extras, so these IDs override a bundle entry with the same
            // key.
            intent.putExtra(EXTRA_CHECK_PAYROLL_ID, checkPayrollId)
            intent.putExtra(EXTRA_PAYROLL_ID, payrollId)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paycheck_summary)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showFragment() {
        val checkPayrollId = intent.getStringExtra(PaycheckSummaryIntent.EXTRA_CHECK_PAYROLL_ID)
        // Defaults to 0 when the extra is missing; without a check ID no fragment is added and the
        // frame stays empty.
        val payrollId = intent.getLongExtra(PaycheckSummaryIntent.EXTRA_PAYROLL_ID, 0)
        checkPayrollId?.let {
            val fragment = PaycheckSummaryFragment.newInstance(checkPayrollId, payrollId)
            supportFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit()
        }
    }
}
