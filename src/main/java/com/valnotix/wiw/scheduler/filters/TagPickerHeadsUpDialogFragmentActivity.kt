/*
 * Activity whose onCreate shows the tag heads-up dialog, which finishes this activity after its
 * button is tapped.
 */
package com.valnotix.wiw.scheduler.filters

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class TagPickerHeadsUpDialogFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TagPickerHeadsUpDialogFragment().show(supportFragmentManager, "tagsFiltersHeadsUp")
    }
}
