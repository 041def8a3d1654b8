/*
 * Shows time-off, shift and open-shift requests as tabs in a ViewPager, taking the tab fragments,
 * their titles and the visibility flags from an injected view model. An intent made by the nested
 * builder picks the starting tab and can jump straight to one request's detail screen. The detail
 * and create screens are started for a result, and a RESULT_OK reply makes the pager adapter
 * refresh the matching tab's fragment. The create menu item's visibility is worked out from the
 * current page both when the menu is built and on each page change.
 */
package com.valnotix.wiw.requests.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.create.CreateRequestActivity
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailActivity
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailActivity
import com.valnotix.wiw.requests.list.RequestsListActivity.RequestsListIntentBuilder.Companion.KEY_FORWARD_TO_REQUEST_DETAIL
import com.valnotix.wiw.requests.list.RequestsListActivity.RequestsListIntentBuilder.Companion.KEY_INITIAL_TAB
import com.valnotix.wiw.requests.list.RequestsListActivity.RequestsListIntentBuilder.Companion.KEY_OPEN_SHIFT_REQUEST_ID
import com.valnotix.wiw.requests.list.RequestsListActivity.RequestsListIntentBuilder.Companion.KEY_SHIFT_REQUEST_ID
import com.valnotix.wiw.requests.list.RequestsListActivity.RequestsListIntentBuilder.Companion.KEY_TIME_OFF_REQUEST_ID
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity
import com.valnotix.wiw.util.FontTabLayout

class RequestsListActivity : NavigationDrawerActivity() {

    private var menu: Menu? = null
    private var pagerAdapter: RequestsListPagerAdapter? = null

    protected lateinit var viewModel: RequestsListActivityVM

    protected lateinit var featureRouter: FeatureRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before anything reads viewModel, here or in setupUi, because reading a
        // lateinit property before it is assigned throws.
        Injector.getUserComponent().plus(RequestsListModule(this))
            .inject(this)

        // Bundle.getInt returns 0 for a missing key, so any extras bundle without KEY_INITIAL_TAB
        // still sets initialTab to 0; the assignment is skipped only when there are no extras at
        // all.
        intent.extras?.getInt(KEY_INITIAL_TAB)?.let {
            viewModel.initialTab = it
        }

        // setupUi reads initialTab to choose the first page, so the tab must be stored before this
        // call.
        setupUi()

        intent.extras?.let {
            if (it.getBoolean(KEY_FORWARD_TO_REQUEST_DETAIL)) {
                // The -1 defaults together with the > 0 checks treat a missing, zero or negative
                // ID as absent.
                val shiftRequestId = it.getLong(KEY_SHIFT_REQUEST_ID, -1)
                val timeOffRequestId = it.getLong(KEY_TIME_OFF_REQUEST_ID, -1)
                val openShiftRequestId = it.getLong(KEY_OPEN_SHIFT_REQUEST_ID, -1)

                // Only the first positive ID is used, checked in the order shift, time-off, then
                // open-shift. For example, showShiftRequest(5) gives 5, -1 and -1 and opens the
                // shift detail with code 21. The codes 21, 11 and 22 match the branches in
                // onActivityResult.
                when {
                    shiftRequestId > 0 -> startActivityForResult(
                        ShiftRequestDetailActivity.IntentBuilder(this, shiftRequestId).build(),
                        21
                    )
                    timeOffRequestId > 0 -> startActivityForResult(
                        TimeOffRequestDetailActivity.IntentBuilder(
                            this,
                            timeOffRequestId
                        ).build(), 11
                    )
                    openShiftRequestId > 0 -> startActivityForResult(
                        OpenShiftRequestDetailActivity.IntentBuilder(
                            this,
                            openShiftRequestId
                        ).build(), 22
                    )
                }
            }
        }


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // The menu is kept so the page-change listener can update the create item later; before
        // this runs, that listener finds a null menu and does nothing.
        this.menu = menu
        menuInflater.inflate(R.menu.menu_requests_list, menu)

        val createRequestMenuItem = menu?.findItem(R.id.menu_create_request)
        if (createRequestMenuItem != null) {
            // Page 0 is time-off and page 1 is shift requests; any other page, such as 2, hides
            // the create item.
            val position = findViewById<ViewPager>(R.id.pager).currentItem
            when (position) {
                0 -> createRequestMenuItem.isVisible = viewModel.getCreateVisibleOnTimeOffRequests()
                1 -> createRequestMenuItem.isVisible = viewModel.getCreateVisibleOnShiftRequests()
                else -> createRequestMenuItem.isVisible = false
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_create_request -> {
                // The result comes back under REQUEST_CODE_ADD.
                startActivityForResult(
                    Intent(this, CreateRequestActivity::class.java),
                    REQUEST_CODE_ADD
                )
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Refreshes happen only for RESULT_OK, so a cancelled screen leaves the lists untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A newly created request refreshes only the time-off tab.
                REQUEST_CODE_ADD -> pagerAdapter?.refreshTimeOffRequests()
                11 -> pagerAdapter?.refreshTimeOffRequests()
                21 -> pagerAdapter?.refreshShiftRequests()
                22 -> pagerAdapter?.refreshOpenShiftRequests()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Needs viewModel injected and initialTab already set.
     */
    private fun setupUi() {
        setContentView(R.layout.activity_requests_list)

        supportActionBar?.let { actionBar ->
            actionBar.elevation = 0f
            // When the shift tab is hidden, the screen is titled and shown as a single time-off
            // list, and the tab strip is removed below.
            actionBar.title = if (viewModel.shiftRequestsTabVisible) {
                getString(R.string.title_activity_requests)
            } else {
                getString(R.string.time_off_requests)
            }
        }

        if (!viewModel.shiftRequestsTabVisible) {
            findViewById<FontTabLayout>(R.id.tabs).visibility = View.GONE
        }

        findViewById<ViewPager>(R.id.pager).let { pager ->
            val titles = viewModel.titles.toList().map { getString(it) }
            val pagerAdapter =
                RequestsListPagerAdapter(supportFragmentManager, viewModel.fragments, titles)
            this.pagerAdapter = pagerAdapter
            pager.adapter = pagerAdapter
            findViewById<FontTabLayout>(R.id.tabs).setupWithViewPager(pager)

            // A non-null currentTab wins over initialTab; with currentTab null and initialTab 1,
            // the shift tab opens.
            pager.currentItem = viewModel.currentTab ?: viewModel.initialTab

            // Keeps up to two pages on each side of the current one, which with three tabs keeps
            // every tab's fragment alive.
            pager.offscreenPageLimit = 2
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Uses the same position-to-visibility mapping as onCreateOptionsMenu, so the two
                // must be changed together.
                override fun onPageSelected(position: Int) {
                    val createRequestMenuItem = menu?.findItem(R.id.menu_create_request)
                    if (createRequestMenuItem != null) {
                        when (position) {
                            0 -> createRequestMenuItem.isVisible = viewModel.getCreateVisibleOnTimeOffRequests()
                            1 -> createRequestMenuItem.isVisible = viewModel.getCreateVisibleOnShiftRequests()
                            else -> createRequestMenuItem.isVisible = false
                        }
                    }


                }
            })

        }
    }

    /**
     * The screen and target values are added as extras only when they are non-null, in build.
     */
    class RequestsListIntentBuilder(
        val context: Context,
        val screen: String? = null,
        val target: String? = null
    ) {
        private val intent = Intent(context, RequestsListActivity::class.java).apply {
            // NEW_TASK lets callers start this screen from a context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        fun showShiftRequests(): RequestsListIntentBuilder {
            intent.putExtra(KEY_INITIAL_TAB, 1)
            return this
        }

        /**
         * Sets the shift tab first, then adds the ID and the forward flag that onCreate checks;
         * the same builder is returned for chaining.
         */
        fun showShiftRequest(requestId: Long): RequestsListIntentBuilder {
            val builder = showShiftRequests()
            intent.putExtra(KEY_SHIFT_REQUEST_ID, requestId)
            intent.putExtra(KEY_FORWARD_TO_REQUEST_DETAIL, true)
            return builder
        }

        fun showTimeOffRequests(): RequestsListIntentBuilder {
            intent.putExtra(KEY_INITIAL_TAB, 0)
            return this
        }

        fun showTimeOffRequest(requestId: Long): RequestsListIntentBuilder {
            val builder = showTimeOffRequests()
            intent.putExtra(KEY_TIME_OFF_REQUEST_ID, requestId)
            intent.putExtra(KEY_FORWARD_TO_REQUEST_DETAIL, true)
            return builder
        }

        fun showOpenShiftRequests(): RequestsListIntentBuilder {
            intent.putExtra(KEY_INITIAL_TAB, 2)
            return this
        }

        fun showOpenShiftRequest(requestId: Long): RequestsListIntentBuilder {
            val builder = showOpenShiftRequests()
            intent.putExtra(KEY_OPEN_SHIFT_REQUEST_ID, requestId)
            intent.putExtra(KEY_FORWARD_TO_REQUEST_DETAIL, true)
            return builder
        }


        /**
         * Returns the builder's single Intent instance, so calling any builder method after build
         * still changes that same Intent.
         */
        fun build(): Intent {
            intent.let {
                screen?.let { screen ->
                    it.putExtra(KEY_SCREEN, screen)
                }
                target?.let { target ->
                    it.putExtra(KEY_TARGET, target)
                }
            }
            return intent
        }

        companion object {
            const val KEY_FORWARD_TO_REQUEST_DETAIL = "com.valnotix.wiw.requests.list.key.forwardToRequestDetail"
            const val KEY_INITIAL_TAB = "com.valnotix.wiw.requests.list.key.initialTab"
            const val KEY_TIME_OFF_REQUEST_ID = "com.valnotix.wiw.requests.list.key.timeOffRequestId"
            const val KEY_SHIFT_REQUEST_ID = "com.valnotix.wiw.requests.list.key.shiftRequestId"
            const val KEY_OPEN_SHIFT_REQUEST_ID = "com.valnotix.wiw.requests.list.key.openShiftRequestId"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.list.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.list.key.target"
        }

    }

    /**
     * Serves fragments from the given list; the refresh methods expect index 0 to be time-off, 1
     * shift and 2 open-shift requests.
     */
    private class RequestsListPagerAdapter(
        fm: FragmentManager,
        private val tabs: List<Fragment>, private val titles: List<String>
    ) : FragmentPagerAdapter(fm) {

        override fun getItem(index: Int): Fragment {
            return tabs[index]
        }

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * Casts without a check, so a different fragment type at index 0 throws
         * ClassCastException.
         */
        fun refreshTimeOffRequests() {
            (tabs[0] as TimeOffRequestsListFragment).refreshRequests()
        }

        fun refreshShiftRequests() {
            // A plain list index throws when the list is too short, so this needs at least two
            // tabs.
            tabs[1]?.let {
                (it as ShiftRequestsListFragment).refreshRequests()
            }
        }

        fun refreshOpenShiftRequests() {
            // Needs at least three tabs, with an OpenShiftRequestsListFragment at index 2.
            tabs[2]?.let {
                (it as OpenShiftRequestsListFragment).refreshRequests()
            }
        }

    }
}
