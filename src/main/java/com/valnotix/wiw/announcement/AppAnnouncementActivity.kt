/*
 * Hosts an AppAnnouncementFragment full screen, built from the AppAnnouncementVM carried in the
 * launching Intent. IntentBuilder stores the VM under ARG_ANNOUNCEMENT_VM and onCreate reads it
 * back with that key, so the two must stay in step.
 */
package com.valnotix.wiw.announcement

import android.content.Context
import android.os.Bundle

import androidx.core.content.IntentCompat

import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import com.valnotix.wiw.databinding.ActivityAppAnnouncementBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity

@SkipAnnouncementCheck
class AppAnnouncementActivity : BaseAppCompatActivity() {
    private lateinit var binding: ActivityAppAnnouncementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAppAnnouncementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the existing fragment, and adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) return

        // checkNotNull throws IllegalStateException when the extra is absent, so a launch that
        // skips IntentBuilder fails fast.
        val fragment = AppAnnouncementFragment.FragmentBuilder(
            checkNotNull(
                IntentCompat.getParcelableExtra(
                    intent,
                    AppAnnouncementActivityKeys.ARG_ANNOUNCEMENT_VM,
                    AppAnnouncementVM::class.java
                )
            ) {
                "AppAnnouncementVM is required"
            }
        ).build()

        // commitNow runs synchronously, so the fragment is attached before onCreate returns.
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fragment_container, fragment)
            .commitNow()
    }

    /**
     * This is an empty override, so announcements passed to this activity are ignored.
     */
    override fun onProcessAnnouncement(announcement: AppAnnouncementVM) {
    }

    class IntentBuilder(context: Context, vm: AppAnnouncementVM) :
        com.valnotix.wiw.util.IntentBuilder<AppAnnouncementActivity>(
            context,
            AppAnnouncementActivity::class.java,
            AppAnnouncementActivityKeys.PREFIX
        ) {
        init {
            intent.putExtra(AppAnnouncementActivityKeys.ARG_ANNOUNCEMENT_VM, vm)
        }
    }
}
