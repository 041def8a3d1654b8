/*
 * Hosts the eligible-employees screen. Callers build its launch Intent with IntentBuilder, which
 * always stores the shift and can also store preselected employees, location, position, tags and
 * the shared flag. onCreate sets the layout and injects through a subcomponent whose
 * EligibleEmployeeModule uses this activity as the retainer. It then checks that a shift arrived
 * and hands all the extras to EligibleEmployeesFragment.
 */
package com.valnotix.wiw.shift.openshift

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity

const val KEY_SELECTED_ELIGIBLE_EMPLOYEES = "selected_eligible_employees"

class EligibleEmployeesActivity : BaseAppCompatActivity() {
    lateinit var featureRouter: FeatureRouter

    class IntentBuilder(context: Context, shift: ShiftViewModel) {
        private val intent = Intent(context, EligibleEmployeesActivity::class.java)

        /**
         * The shift is written at construction, so every built Intent carries the one extra that
         * onCreate insists on.
         */
        init {
            intent.putExtra(EXTRA_SHIFT, shift)
        }

        fun preselectedEmployees(selectedEmployees: ArrayList<Long>?): IntentBuilder {
            intent.putExtra(EXTRA_PRESELECTED_EMPLOYEES, selectedEmployees)
            return this
        }

        /**
         * A null id is stored as a null extra, and Bundle.getLocationId later reads that back as 0
         * and maps it to null.
         */
        fun location(locationId: Long?): IntentBuilder {
            intent.putExtra(EXTRA_LOCATION_ID, locationId)
            return this
        }

        fun position(positionId: Long?): IntentBuilder {
            intent.putExtra(EXTRA_POSITION_ID, positionId)
            return this
        }

        fun tags(tags: List<String>): IntentBuilder {
            intent.putStringArrayListExtra(EXTRA_TAGS, ArrayList(tags))
            return this
        }

        fun isSharedShift(isSharedShift: Boolean): IntentBuilder {
            intent.putExtra(EXTRA_IS_SHARED, isSharedShift)
            return this
        }

        fun build() = intent

        companion object {
            const val EXTRA_PRESELECTED_EMPLOYEES = "extra_preselected_employees"
            const val EXTRA_EMPLOYEES = "extra_employees"
            const val EXTRA_SHIFT = "extra_shift"
            const val EXTRA_POSITION_ID = "extra_position"
            const val EXTRA_LOCATION_ID = "extra_location"
            const val EXTRA_TAGS = "extra_tags"
            const val EXTRA_IS_SHARED = "extra_shared"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_eligible_employees)

        Injector.getUserComponent()
            .plus(EligibleEmployeeModule(this))
            .inject(this);

        val args = intent.extras
        val shift = args?.getParcelable<ShiftViewModel>(IntentBuilder.EXTRA_SHIFT)

        // Launching without the IntentBuilder, or with a null shift, fails here rather than
        // building a fragment with no shift.
        if (intent.extras == null || shift == null) {
            throw RuntimeException("Must pass in required arguments via the IntentBuilder")
        }

        val fragment: Fragment = EligibleEmployeesFragment.FragmentBuilder(shift!!)
            .fromActivityArgs(args)
            .build()

        // On recreation the fragment manager restores the earlier fragment, so adding only on a
        // fresh start keeps a single fragment in the container.
        if (savedInstanceState == null) supportFragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.commit()
    }
}
