/*
 * Shows a promotional upgrade screen. Its layout resource, back-button behavior and feature tag
 * all come from the argument bundle that newInstance builds. onAttach injects user and
 * mercuryLogger, sets the title and reads those arguments. onCreateView then logs a screen-view
 * event and inflates the chosen layout, so it relies on onAttach having run first. The Home button
 * either pops the back stack or finishes the activity, depending on the stored flag.
 */
package com.valnotix.wiw.featurewall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import javax.inject.Inject

/**
 * FeatureWall
 *
 * A static screen to promote features that the user may be interested in.
 */
class FeatureWallFragment : Fragment() {
    /**
     * Layout resource id read in onAttach; it stays 0 when the fragment has no arguments.
     */
    private var layout = 0
    /**
     * True pops this fragment off the activity's back stack on Home; false finishes the whole
     * activity.
     */
    private var popBackStackOnMenuPress: Boolean = false
    /**
     * Logged as the screenView value. It becomes null if the argument is absent, and the logger
     * then receives an empty string instead.
     */
    private var feature: String ? = ""

    @Inject
    lateinit var user: User

    @Inject
    lateinit var mercuryLogger: MercuryLogger


    /**
     * This reads the lateinit fields, so it depends on injection in onAttach having happened
     * first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Log SCREEN_VIEW event
        mercuryLogger.logEvent(EventType.ScreenView, AppComponent.UpgradeModal) {
            userRole(user.role.friendlyName)
            put("screenView", feature ?: "")
        }

        return inflater.inflate(layout, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            when {
                popBackStackOnMenuPress -> {
                    activity?.supportFragmentManager?.popBackStackImmediate()
                }
                // Together with the branch above, this covers both flag values, so exactly one
                // branch runs.
                popBackStackOnMenuPress == false -> {
                    activity?.finish()
                }
            }

            // Home is consumed in both cases, so the call to super below never sees it.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        activity?.setTitle(resources.getString(R.string.upgrade_modal_title))
        // Injection must precede onCreateView, where user and mercuryLogger are first read.
        Injector.userComponent.inject(this)
        layout = arguments?.getInt(LAYOUT_KEY) ?: 0
        popBackStackOnMenuPress = arguments?.getBoolean(POPBACKSTACK_KEY) ?: false
        feature = arguments?.getString(FEATURE)


    }

    /**
     * Sets the title again on every hide or show change, so the title is correct when the fragment
     * is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        activity?.setTitle(resources.getString(R.string.upgrade_modal_title))
    }



    companion object {

        private const val LAYOUT_KEY = "layout id"
        private const val POPBACKSTACK_KEY = "pop backstack"
        private const val FEATURE = "feature"

        /**
         * Public feature-tag strings for callers of newInstance.
         */
        val MULTIPLE_SCHEDULES = "upgradeModalSchedules"
        val LIMITLESS_SCHEDULING = "upgradeModalLimitlessScheduling"
        val ADDING_EMPLOYEE = "upgradeModalAddingEmployee"
        val JOB_SITES = "upgradeModalAddingJobSite"


        /**
         * Packs all three values into the argument bundle so they survive fragment recreation.
         * When popFragmentStack is omitted, Home finishes the activity.
         */
        @JvmStatic
        fun newInstance(@LayoutRes layout: Int, popFragmentStack: Boolean = false, feature: String): FeatureWallFragment {
            var extras = Bundle()
            extras.putInt(LAYOUT_KEY, layout)
            extras.putBoolean(POPBACKSTACK_KEY, popFragmentStack)
            extras.putString(FEATURE, feature)

            var f = FeatureWallFragment()
            f.arguments = extras
            return f
        }
    }
}
