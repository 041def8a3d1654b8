/*
 * Hosts the workplace switcher screen. On first creation it places WorkplaceSwitcherFragment into
 * the layout's root container and passes along the launching intent's extras. newIntent builds the
 * Intent that starts it.
 */
package com.valnotix.wiw.ui.workplaces

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.FragmentPresenter

@SkipRipplingAnnouncementCheck
class WorkplacesActivity : BaseAppCompatActivity() {

    private lateinit var fragmentPresenter: FragmentPresenter

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        setContentView(R.layout.activity_workplaces)

        fragmentPresenter = FragmentPresenter(this, supportFragmentManager)

        // On recreation savedState is non-null and the fragment manager restores earlier fragments
        // itself, so the fragment is shown only on first creation.
        if (savedState == null) {
            fragmentPresenter.showFragment(
                WorkplaceSwitcherFragment::class.java,
                intent.extras,
                false,
                R.id.activity_workplaces_root_fragment
            )
        }
    }

    companion object {
        const val REGISTRATION_NAME_KEY = "Registration.Name.Key"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, WorkplacesActivity::class.java)
            // Assigning flags replaces any flags already set, and NEW_TASK lets the intent start
            // from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
