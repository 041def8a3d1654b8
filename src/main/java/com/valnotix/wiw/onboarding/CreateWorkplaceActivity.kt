/*
 * Hosts the create-workplace flow: onCreate inflates the binding, sets it as content, and adds a
 * CreateWorkplaceFragment built from the launching intent's extras into the R.id.fragment
 * container. The nested IntentBuilder writes those extras under keys from
 * CreateWorkplaceActivityKeys, so callers set the phone number, existing-user flag and industry
 * through it before launch.
 */
package com.valnotix.wiw.onboarding

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.databinding.ActivityCreateWorkplaceBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceFragment

@SkipRipplingAnnouncementCheck
class CreateWorkplaceActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityCreateWorkplaceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateWorkplaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragment = CreateWorkplaceFragment.FragmentBuilder().fromActivityArgs(intent.extras).build()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment, fragment)
            .commit()
    }

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<CreateWorkplaceActivity>(
        context,
        CreateWorkplaceActivity::class.java,
        CreateWorkplaceActivityKeys.PREFIX
    ) {

        fun phoneNumber(phoneNumber: String) = apply {
            intent.putExtra(CreateWorkplaceActivityKeys.ARG_PHONE_NUMBER, phoneNumber)
        }

        /**
         * Always writes true; when this call is skipped the extra is simply absent rather than
         * stored as false.
         */
        fun isFromWorkplaceSwitcher() = apply {
            intent.putExtra(CreateWorkplaceActivityKeys.ARG_IS_FROM_EXISTING_USER, true)
        }

        /** The industry chosen in sign-up's first step; the new workplace is created with it. */
        fun industryId(industryId: Long?) = apply { industryId?.let { intent.putExtra(CreateWorkplaceActivityKeys.ARG_INDUSTRY_ID, it) } }
    }
}
