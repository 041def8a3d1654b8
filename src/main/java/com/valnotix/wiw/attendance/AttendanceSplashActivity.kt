/*
 * Shows a static attendance splash screen: onCreate inflates the view binding first, then sets up
 * the toolbar and the plan text, both of which read that binding.
 */
package com.valnotix.wiw.attendance

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityAttendanceSplashBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity

@SuppressLint("CustomSplashScreen")
class AttendanceSplashActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityAttendanceSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttendanceSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both helpers touch binding, so they must run after it is assigned above. Calling them
        // earlier would throw the lateinit access error.
        setupToolbar()
        setUpUI()
    }

    private fun setUpUI() {
        val availableInPlanString = getString(R.string.attendance_available_in_plans)
        binding.splashLayout.availableInPlan.text = availableInPlanString
        // The same plan string is shown in two places, so it is loaded once and reused.
        binding.splashLayout.availableInPlanBottom.text = availableInPlanString
    }

    private fun setupToolbar(){
        setSupportActionBar(binding.toolbar.root)
        // The title and back navigation are only set up once the toolbar has been installed as the
        // action bar.
        if (supportActionBar != null){
            title = getString(R.string.drawer_item_attendance)
            binding.toolbar.root.setNavigationOnClickListener { onBackPressed() }
        }
    }

}
