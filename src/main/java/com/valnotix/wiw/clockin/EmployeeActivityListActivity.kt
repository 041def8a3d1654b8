package com.valnotix.wiw.clockin

import android.os.Bundle
import android.view.MenuItem
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity

/**
 * Hosts [EmployeeActivityListFragment], the supervisor's list of who is clocked in, on break or
 * due today. Started from the employee activity dashboard card and the next shift card.
 */
class EmployeeActivityListActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.employee_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EmployeeActivityListFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
