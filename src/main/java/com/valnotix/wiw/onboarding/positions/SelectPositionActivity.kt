/*
 * Hosts the position picker: onCreate inflates the layout and has FragmentPresenter place a
 * SelectPositionFragment in its root container, passing the launch intent's extras as the
 * fragment's arguments. Callers start it through the companion helpers. Each helper uses its own
 * request code, so the caller's onActivityResult can tell the two flows apart. The picked
 * positions come back under RESULT_ITEMS.
 */
package com.valnotix.wiw.onboarding.positions

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.FragmentPresenter

class SelectPositionActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboard_positions)
        FragmentPresenter(this, supportFragmentManager)
                .showFragment(SelectPositionFragment::class.java, intent.extras,
                        false, R.id.root_view_activity_onboard_positions)
    }

    /**
     * Runs the default back handling first, then finds the hosted fragment by the tag
     * FragmentPresenter derives from its class, so it can log the cancel; thanks to the safe cast,
     * nothing is called if no such fragment is attached.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val fragment = supportFragmentManager.findFragmentByTag(FragmentPresenter.toTag(SelectPositionFragment::class.java))
        val selectFragment : SelectPositionFragment? = fragment as? SelectPositionFragment
        selectFragment?.onBackPressed()
    }

    companion object {
        const val RESULT_ITEMS = "items"
        const val SELECTED_POSITIONS = "selected_positions"
        const val EMPLOYEE_POSITION_REQUEST = 312
        const val SHIFT_TEMPLATE_REQUEST = 333

        /**
         * Always puts the SELECTED_POSITIONS extra, even when the list is null.
         */
        fun addEmployeePosition(fragment: Fragment, selectedPositions: ArrayList<PositionVM>?) {
            val intent = Intent(fragment.context, SelectPositionActivity::class.java)
            intent.putParcelableArrayListExtra(SELECTED_POSITIONS, selectedPositions)
            fragment.startActivityForResult(intent, EMPLOYEE_POSITION_REQUEST)
        }

        /**
         * Unlike addEmployeePosition, a null or empty list leaves the SELECTED_POSITIONS extra out
         * entirely.
         */
        fun shiftTemplatePosition(fragment: Fragment, selectedPositions: ArrayList<PositionVM>?) {
            val intent = Intent(fragment.context, SelectPositionActivity::class.java)
            if (selectedPositions != null && selectedPositions.isNotEmpty())
                intent.putParcelableArrayListExtra(SELECTED_POSITIONS, selectedPositions)

            fragment.startActivityForResult(intent, SHIFT_TEMPLATE_REQUEST)
        }
    }
}
