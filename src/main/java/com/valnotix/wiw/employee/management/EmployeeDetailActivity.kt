/*
 * Hosts the employee detail screen: it reads the editing flag from the launch intent, builds
 * either the editable or the read-only detail fragment from the same extras, and places it in the
 * root container. The nested IntentBuilder writes the user id, editing flag and guided-schedule
 * flag that onCreate and the fragment builders read back.
 */
package com.valnotix.wiw.employee.management

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.databinding.ActivityUserDetailBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity

class EmployeeDetailActivity : BaseAppCompatActivity() {
    private lateinit var binding: ActivityUserDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extras are missing or the key is absent, this falls back to false, so the
        // read-only fragment is shown.
        val isEditing = intent.extras?.getBoolean(EmployeeDetailKeys.ARG_IS_EDITING) ?: false
        val fragment =
            if (isEditing) {
                EmployeeDetailEditableFragment
                    .FragmentBuilder()
                    .fromActivityArgs(intent.extras)
                    .isCreating(isEditing)
                    .build()
            } else {
                EmployeeDetailFragment
                    .FragmentBuilder()
                    .fromActivityArgs(intent.extras)
                    .build()
            }

        // This runs on every onCreate, so each new fragment replaces whatever the container held.
        supportFragmentManager
            .beginTransaction()
            .replace(binding.activityUserDetailRoot.id, fragment)
            .commit()
    }

    /**
     * Each setter below writes one extra under an EmployeeDetailKeys name and returns the builder
     * for chaining.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<EmployeeDetailActivity>(
        context,
        EmployeeDetailActivity::class.java,
        EmployeeDetailKeys.PREFIX
    ) {
        fun userId(id: Long): IntentBuilder {
            intent.putExtra(EmployeeDetailKeys.ARG_USER_ID, id)
            return this
        }

        fun isEditing(editing: Boolean): IntentBuilder {
            intent.putExtra(EmployeeDetailKeys.ARG_IS_EDITING, editing)
            return this
        }

        /**
         * This only ever writes true, so callers that skip it leave the extra absent.
         */
        fun fromGuidedSchedule(): IntentBuilder {
            intent.putExtra(EmployeeDetailKeys.ARG_FROM_GUIDED_SCHEDULE, true)
            return this
        }

    }
}
