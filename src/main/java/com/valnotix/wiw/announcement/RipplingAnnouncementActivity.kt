/*
 * Full-screen host that places RipplingAnnouncementFragment in fragment_container, carries
 * @SkipAnnouncementCheck, and overrides onProcessAnnouncement so that any announcement passed to
 * it is ignored.
 */
package com.valnotix.wiw.announcement

import android.os.Bundle
import androidx.fragment.app.commitNow
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import com.valnotix.wiw.databinding.ActivityAppAnnouncementBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity

@SkipAnnouncementCheck
class RipplingAnnouncementActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityAppAnnouncementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppAnnouncementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only on first creation; after recreation the restored fragment is
        // already there, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            // commitNow runs synchronously, so the fragment exists by the time onCreate returns.
            supportFragmentManager.commitNow {
                setReorderingAllowed(true)
                add(R.id.fragment_container, RipplingAnnouncementFragment())
            }
        }
    }

    override fun onProcessAnnouncement(announcement: AppAnnouncementVM) {
        // do nothing
    }
}
