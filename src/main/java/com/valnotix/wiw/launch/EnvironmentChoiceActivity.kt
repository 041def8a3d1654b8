/*
 * Hosts the environment chooser screen: it sets its layout and, on first creation only, adds
 * EnvironmentChoiceFragment to the window's content view.
 */
package com.valnotix.wiw.launch

import android.os.Bundle

import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.login.fragment.EnvironmentChoiceFragment
import com.valnotix.wiw.util.UnauthorizedScreen

class EnvironmentChoiceActivity : BaseAppCompatActivity(), UnauthorizedScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_environment_choice)
        // The layout holds no fragment tag, so the chooser is added here.
        if (savedInstanceState == null) {
            // This is skipped on recreation because the fragment manager restores the earlier
            // fragment, and adding it again would stack a second chooser.
            supportFragmentManager.beginTransaction().add(android.R.id.content, EnvironmentChoiceFragment()).commit()
        }
    }
}
