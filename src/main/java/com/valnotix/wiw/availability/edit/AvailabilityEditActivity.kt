/*
 * Hosts the availability edit fragment. On first creation it copies the launch extras into a new
 * fragment and adds it to the layout container. On recreation it reuses the fragment that the
 * FragmentManager restored under the same tag. Back presses go to that fragment first.
 * IntentBuilder writes the extras that the fragment's FragmentBuilder later reads, so the key
 * strings on both sides must stay equal.
 */
package com.valnotix.wiw.availability.edit

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.FragmentPresenter
import org.joda.time.DateTime

class AvailabilityEditActivity : BaseAppCompatActivity() {
    private var editFragment: AvailabilityEditFragment? = null

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(R.layout.activity_availability_edit)
        // Looking up the tag first stops a second fragment from being stacked after a
        // configuration change, when the manager has already restored the first one.
        val tag = FragmentPresenter.toTag(AvailabilityEditFragment::class.java)
        editFragment = supportFragmentManager.findFragmentByTag(tag) as AvailabilityEditFragment?

        if (editFragment == null && intent.extras != null) {
            val args = intent.extras ?: Bundle()

            val builder = AvailabilityEditFragment.FragmentBuilder().fromActivityArgs(args)

            editFragment =
                FragmentPresenter(
                    this,
                    supportFragmentManager
                ).showFragment(builder.build(), false, R.id.activity_edit_availability)
                    as AvailabilityEditFragment
        }
    }

    override fun onBackPressed() {
        // Back is consumed only while the fragment is attached and its presenter reports the press
        // as handled; otherwise the default back behaviour runs.
        if (editFragment != null
            && editFragment!!.isAdded
            && editFragment!!.onBackPressedHandled()
        ) {
            return
        }

        super.onBackPressed()
    }

    class IntentBuilder(context: Context) :
        com.valnotix.wiw.util.IntentBuilder<AvailabilityEditActivity>(
            context,
            AvailabilityEditActivity::class.java,
            AvailabilityKeys.PREFIX
        ) {

        fun eventId(id: Long): IntentBuilder {
            intent.putExtra(AvailabilityKeys.AVAILABILITY_EVENT_ID_KEY, id)
            return this
        }

        /**
         * DateTime is stored as a Serializable extra, which fromActivityArgs reads back with
         * getSerializable.
         */
        fun startTime(startTime: DateTime): IntentBuilder {
            intent.putExtra(AvailabilityKeys.AVAILABILITY_START_TIME_KEY, startTime)
            return this
        }

        fun isAddingPreference(isAddingPreference: Boolean): IntentBuilder {
            intent.putExtra(AvailabilityKeys.IS_ADDING_PREFERENCE, isAddingPreference)
            return this
        }

        fun editingUserId(userId: Long): IntentBuilder {
            intent.putExtra(AvailabilityKeys.EDITABLE_USER_KEY, userId)
            return this
        }
    }
}
