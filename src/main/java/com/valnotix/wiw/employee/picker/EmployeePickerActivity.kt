/*
 * Lets the user pick employees from one or more tabbed list fragments that come from the injected
 * view model, and returns the picks as a parcelable list under KEY_SELECTED_EMPLOYEES with
 * RESULT_OK. Callers build the launch intent with IntentBuilder, which stores filter extras and
 * the analytics source, screen and target. In onCreate, injection runs first, then the tabs and
 * the RxBus2 subscription are set up. Debounced queries from the toolbar SearchView are stored in
 * viewModel.searchQuery and sent to every fragment through the pager adapter. Selection events
 * refresh the save item and are forwarded to all fragments.
 */
package com.valnotix.wiw.employee.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ActivityEmployeePickerBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UIUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class EmployeePickerActivity : BaseAppCompatActivity() {

    /**
     * Set by the Injector call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private lateinit var binding: ActivityEmployeePickerBinding
    /**
     * Holds only the bus subscription; the search stream is kept in searchDisposable so it can be
     * replaced on each expand without touching this one.
     */
    private val disposables = CompositeDisposable()

    /**
     * Null until setupTabs runs, so every use goes through a safe call.
     */
    private var pagerAdapter: EmployeePickerPagerAdapter? = null

    /**
     * These stay null until onCreateOptionsMenu runs; searchDisposable is live only while the
     * search item is expanded.
     */
    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var searchDisposable: Disposable? = null

    /**
     * Supplies titles, fragments and showQualifiedTab to setupTabs, and keeps searchQuery across
     * menu rebuilds.
     */
    internal lateinit var viewModel: EmployeePickerActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads viewModel or analyticsDispatcher; setupTabs and
        // trackAssignUsersSelectEvent both depend on it.
        Injector.userComponent.plus(EmployeePickerModule(this)).inject(this)

        binding = ActivityEmployeePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.root.apply {
            elevation = 0f
            title = getString(R.string.app_name)
            setSupportActionBar(this)
        }
        setupTabs()
        listenForRxBusEvents()

        trackAssignUsersSelectEvent()
    }

    private fun trackAssignUsersSelectEvent() {
        // A missing source extra yields null here, and an unknown value makes fromValue fail
        // inside runCatching; in both cases nothing is tracked.
        intent.getStringExtra(IntentBuilder.KEY_SOURCE)?.let { sourceValue ->
            val sourceValueEnum =
                runCatching { AssignUsersValues.AssignUsersSourceValues.fromValue(sourceValue) }.getOrNull()

            sourceValueEnum?.let(analyticsDispatcher::trackAssignUsersSelect)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_employee_picker, menu)
        // The enabled state is worked out again in onPrepareOptionsMenu after each
        // invalidateOptionsMenu from page changes or selection events.
        menu.findItem(R.id.menu_save)?.isEnabled = isSubmitEnabled()

        searchItem = menu.findItem(R.id.menu_search)
        // If the action view is not a SearchView, searchView stays null and expanding the item
        // subscribes nothing.
        searchView = searchItem?.actionView as? SearchView
        setupSearch()

        return super.onCreateOptionsMenu(menu)
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_save)?.isEnabled = isSubmitEnabled()

        // When a query is stored, for example after a page change rebuilds the menu, the item is
        // expanded again, which re-subscribes through the expand listener. The text is restored
        // without submitting, and the query is sent to every fragment again so the lists stay
        // filtered.
        if (viewModel.searchQuery.isNotEmpty()) {
            searchItem?.expandActionView()
            (searchItem?.actionView as? SearchView)?.setQuery(viewModel.searchQuery, false)
            pagerAdapter?.onSearch(viewModel.searchQuery)
        }

        return super.onPrepareOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
            android.R.id.home -> {
                analyticsDispatcher.trackAssignUsersCancel()
                finish()
                true
            }
            R.id.menu_save -> {
                analyticsDispatcher.trackAssignUsersDone()
                UIUtils.hideKeyboard(binding.root)
                // Only the current tab's selection is returned. The ArrayList copy fits
                // putParcelableArrayListExtra. With no current tab the activity finishes without a
                // result.
                getCurrentTab()?.getSelectedEmployees()?.let { selectedEmployees ->
                    val arrayToReturn = ArrayList(selectedEmployees)
                    Intent().apply {
                        putParcelableArrayListExtra(KEY_SELECTED_EMPLOYEES, arrayToReturn)
                    }.let { intentToReturn ->
                        setResult(Activity.RESULT_OK, intentToReturn)
                    }
                }
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setupTabs() {
        val titleIds = viewModel.titles
        val titles = titleIds.map { getString(it) }
        val fragments = viewModel.fragments

        // Hiding the tab strip leaves the pager built from every fragment the view model provides.
        binding.tabs.visibility = if (viewModel.showQualifiedTab) View.VISIBLE else View.GONE

        with(binding.pager) {
            val adapter = EmployeePickerPagerAdapter(supportFragmentManager, titles, fragments)
            pagerAdapter = adapter
            setAdapter(adapter)
            binding.tabs.setupWithViewPager(this)
            currentItem = 0
            // With a limit of two on each side, up to three pages stay attached instead of being
            // torn down on swipes.
            offscreenPageLimit = 2
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // notifyDataSetChanged makes the pager call getItemPosition for each attached
                    // fragment, and that call tells the fragment to refresh. Invalidating the menu
                    // then re-checks save for the newly selected tab.
                    adapter?.notifyDataSetChanged()
                    invalidateOptionsMenu()
                }
            })
        }
    }

    private fun setupSearch() {
        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                searchView?.let { searchView ->
                    searchDisposable?.dispose()
                    // skip(1) drops the event RxBinding emits with the current text on
                    // subscription. The 50 ms debounce turns quick typing into a single query, and
                    // debounce emits off the main thread, hence observeOn. Errors are swallowed by
                    // the empty handler. Any earlier subscription is disposed first so two streams
                    // never run at once.
                    searchDisposable = RxSearchView.queryTextChangeEvents(searchView)
                        .skip(1)
                        .debounce(50L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ event ->
                            val query = event.queryText().toString()
                            viewModel.searchQuery = query
                            pagerAdapter?.onSearch(query)
                        }, {})
                }
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing only stops listening; viewModel.searchQuery and the fragments'
                // filters are left as they are here.
                searchDisposable?.dispose()
                return true
            }
        })
    }

    /**
     * Indexes the attached list by the pager's current position.
     */
    private fun getCurrentTab(): BaseEmployeePickerListFragment? {
        // The adapter hands back the fragment instance the pager actually attached, so this is the
        // live fragment for the selected page. It is null if there is no adapter or the item is
        // not a picker list.
        return pagerAdapter?.attachedFragments()?.getOrNull(binding.pager.currentItem)
    }

    private fun listenForRxBusEvents() {
        // The subscription lasts until onDestroy, and only EmployeeSelectionEvent is acted on.
        // Each attached fragment, including the one that made the selection, gets
        // onEmployeeSelected; a null selectedEmployee only refreshes the menu.
        disposables += RxBus2.toObservable()
            .subscribe({ event ->
                when (event) {
                    is EmployeePickerEvents.EmployeeSelectionEvent -> {
                        invalidateOptionsMenu()

                        event.selectedEmployee?.let { employee ->
                            pagerAdapter?.attachedFragments()?.forEach { it.onEmployeeSelected(employee) }
                        }
                    }
                }
            }, {})
    }

    private fun isSubmitEnabled(): Boolean {
        // orEmpty turns a missing tab or a null list into an empty one, so save is disabled in
        // both cases.
        return getCurrentTab()?.getSelectedEmployees().orEmpty().isNotEmpty()
    }

    private class EmployeePickerPagerAdapter(fm: FragmentManager,
                                             val titles: List<String>,
                                             val fragments: List<BaseEmployeePickerListFragment>) : FragmentPagerAdapter(fm) {

        /**
         * FragmentPagerAdapter may hand back a fragment it finds in the FragmentManager, such as
         * one restored after re-creation, instead of calling getItem. This array records the
         * instance that is actually attached.
         */
        private val instantiated = arrayOfNulls<BaseEmployeePickerListFragment>(fragments.size)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                instantiated[position] = it as? BaseEmployeePickerListFragment
            }
        }

        fun attachedFragments(): List<BaseEmployeePickerListFragment> =
            fragments.indices.map { instantiated[it] ?: fragments[it] }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * super returns POSITION_UNCHANGED, so pages are never rebuilt; this callback only serves
         * as a hook to refresh each fragment.
         */
        override fun getItemPosition(`object`: Any): Int {
            if (`object` is BaseEmployeePickerListFragment) {
                `object`.notifyDatasetChanged()
            }

            return super.getItemPosition(`object`)
        }

        fun onSearch(query: String) {
            attachedFragments().forEach { it.onSearch(query) }
        }
    }

    /**
     * Filter methods write extras right away and return this for chaining, so a later call with
     * the same key wins, as with singleSelect after multiSelect. The constructor's source, screen
     * and target are written only in build.
     */
    class IntentBuilder(context: Context,
                        private val source: AssignUsersValues.AssignUsersSourceValues? = null,
                        private val screen: String? = null,
                        private val target: String? = null) {

        private val intent: Intent

        companion object {

            const val KEY_LOCATION = "com.valnotix.wiw.employees.picker.key.location"
            const val KEY_POSITION = "com.valnotix.wiw.employees.picker.key.position"
            const val KEY_TAGS = "com.valnotix.wiw.employees.picker.key.tags"
            const val KEY_EMPLOYEE_IDS = "com.valnotix.wiw.employees.picker.key.employeeIds"
            const val KEY_PRE_SELECTED_EMPLOYEE_IDS = "com.valnotix.wiw.employees.picker.key.preSelectedEmployeeIds"
            const val KEY_ALLOW_MULTI_SELECT = "com.valnotix.wiw.employees.picker.key.allowMultiSelect"
            const val KEY_SHIFT = "com.valnotix.wiw.employees.picker.key.shift"
            const val KEY_SHOW_OPEN_SHIFT_USER = "com.valnotix.wiw.employees.picker.key.showOpenShiftUser"
            const val KEY_SHOW_ALL_EMPLOYEES_OPTION = "com.valnotix.wiw.employees.picker.key.showAllEmployeesOption"
            const val KEY_SOURCE = "com.valnotix.wiw.employees.picker.key.source"
            const val KEY_SCREEN = "com.valnotix.wiw.employees.picker.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.employees.picker.key.target"

        }

        init {
            intent = Intent(context, EmployeePickerActivity::class.java)
        }

        fun filterByLocation(locationId: Long): IntentBuilder {
            intent.putExtra(KEY_LOCATION, locationId)
            return this
        }

        fun filterByPosition(positionVM: PositionVM): IntentBuilder {
            intent.putExtra(KEY_POSITION, positionVM)
            return this
        }

        fun filterByTags(tags: List<String>): IntentBuilder {
            intent.putStringArrayListExtra(KEY_TAGS, ArrayList(tags))
            return this
        }

        fun multiSelect(): IntentBuilder {
            intent.putExtra(KEY_ALLOW_MULTI_SELECT, true)
            return this
        }

        fun singleSelect(): IntentBuilder {
            intent.putExtra(KEY_ALLOW_MULTI_SELECT, false)
            return this
        }

        fun employeeIds(employeeIds: ArrayList<Long>): IntentBuilder {
            intent.putExtra(KEY_EMPLOYEE_IDS, employeeIds)
            return this
        }

        fun preSelectedEmployeeIds(preSelectedEmployeeIds: ArrayList<Long>): IntentBuilder {
            intent.putExtra(KEY_PRE_SELECTED_EMPLOYEE_IDS, preSelectedEmployeeIds)
            return this
        }

        fun shift(shift: ShiftViewModel): IntentBuilder {
            // Stores the result of toStrippedViewModel, not the given ShiftViewModel itself.
            intent.putExtra(KEY_SHIFT, shift.toStrippedViewModel())
            return this
        }

        fun shouldShowOpenShiftUser(showOpenShiftUser: Boolean = true): IntentBuilder {
            intent.putExtra(KEY_SHOW_OPEN_SHIFT_USER, showOpenShiftUser)
            return this
        }

        fun shouldShowAllEmployeesOption(showAllEmployeesOption: Boolean = true): IntentBuilder {
            intent.putExtra(KEY_SHOW_ALL_EMPLOYEES_OPTION, showAllEmployeesOption)
            return this
        }

        fun build(): Intent {
            screen?.let {
                intent.putExtra(KEY_SCREEN, it)
            }
            target?.let {
                intent.putExtra(KEY_TARGET, it)
            }
            // Always written, even when source is null. The activity then reads a null string and
            // skips tracking.
            intent.putExtra(KEY_SOURCE, source?.value)
            return intent
        }

    }

}

/**
 * Key for the ArrayList of selected employees in the RESULT_OK data intent, set only by the save
 * action.
 */
const val KEY_SELECTED_EMPLOYEES = "com.valnotix.wiw.employees.picker.key.selectedEmployees"
