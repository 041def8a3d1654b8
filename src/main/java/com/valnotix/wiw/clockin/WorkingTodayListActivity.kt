/*
 * Screen that shows the activity_working_today_list layout, installs its toolbar as the action bar
 * with the whos_working title, and closes itself when the home item is pressed.
 */
package com.valnotix.wiw.clockin

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity

class WorkingTodayListActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_working_today_list)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.whos_working)
        setSupportActionBar(toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (up) item is handled here, by finishing; every other item goes to the
        // superclass.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
