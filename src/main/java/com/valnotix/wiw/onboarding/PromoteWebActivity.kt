/*
 * Shows the promote-web screen: onCreate inflates ActivityPromoteWebBinding and sets it as
 * content, with no further logic here. Its IntentBuilder adds no setters of its own, only passing
 * the activity class and PromoteWebKeys.PREFIX to the shared builder base.
 */
package com.valnotix.wiw.onboarding

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.databinding.ActivityPromoteWebBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity

@SkipRipplingAnnouncementCheck
class PromoteWebActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityPromoteWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoteWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<PromoteWebActivity>(
        context,
        PromoteWebActivity::class.java,
        PromoteWebKeys.PREFIX
    )
}
