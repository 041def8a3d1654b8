/*
 * Shows job postings in tabbed pages that the injected view model supplies, with a
 * swipe-to-refresh spinner over them. onCreate sets the layout, injects the presenter, view model
 * and logger, and then builds the UI, which needs all of them. Pulling to refresh only posts
 * RefreshPostingsEvent on RxBus2. The spinner stops, and any error shows in a Snackbar, when a
 * PostingsRefreshedEvent comes back on the same bus. Tab selections are logged with a user role
 * from the presenter, and the bus subscription is held in a CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.valnotix.wiw.hire.jobposting

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class JobPostingListActivity : NavigationDrawerActivity() {
    /**
     * These getters call findViewById on every access, so they only work after setContentView has
     * run in onCreate.
     */
    private val pager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)
    private val swipe: com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout get() = findViewById<com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout>(R.id.swipe)
    private val tabs: com.valnotix.wiw.util.FontTabLayout get() = findViewById<com.valnotix.wiw.util.FontTabLayout>(R.id.tabs)

    /**
     * This is the result of a postings reload as received over RxBus2: success only stops the
     * spinner, and failure carries the Throwable used to build the Snackbar text.
     */
    sealed class PostingsRefreshedEvent {
        object PostingsSuccessfullyRefreshedEvent : PostingsRefreshedEvent()
        data class PostingsFailedToRefreshEvent(val error: Throwable) : PostingsRefreshedEvent()
    }

    @Inject
    lateinit var presenter: JobPostingListPresenter
    @Inject
    lateinit var viewModel: JobPostingListActivityViewModel
    @Inject
    lateinit var mercuryLogger: MercuryLogger
    private lateinit var pagerAdapter: JobPostingListPagerAdapter
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_posting_list)
        // Injection must come before setupUi, which reads viewModel, presenter and mercuryLogger;
        // reading those lateinit fields earlier would throw.
        Injector.getUserComponent().plus(JobPostingListModule(this)).inject(this)
        setupUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the bus subscription, so events that arrive after destruction no
        // longer touch the views.
        disposables.clear()
    }

    private fun setupUi() {
        supportActionBar?.let {
            it.elevation = 0f
            it.title = getString(R.string.job_posting_list_title)
        }

        // This only broadcasts the request; the spinner keeps running until a
        // PostingsRefreshedEvent is handled below.
        swipe.setOnRefreshListener { RxBus2.send(RefreshPostingsEvent) }

        val pager = findViewById<ViewPager>(R.id.pager)
        val tabTitles = viewModel.titles.map { getString(it) }

        // Fragments and titles are matched by index, so titles needs at least as many entries as
        // fragments, or getPageTitle goes out of range.
        pagerAdapter = JobPostingListPagerAdapter(supportFragmentManager, viewModel.fragments, tabTitles)
        pager.adapter = pagerAdapter
        tabs.setupWithViewPager(pager)
        // A saved currentTab wins; when it is null, as with the defaults, the pager opens on
        // initialTab, which is 0.
        pager.currentItem = viewModel.currentTab ?: viewModel.initialTab
        // This keeps up to two pages on each side of the current one alive, so with three or fewer
        // tabs no page is torn down when switching.
        pager.offscreenPageLimit = 2

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) { }

            override fun onTabUnselected(tab: TabLayout.Tab) { }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // This reads the pager position rather than the tab, and positions other than 0
                // and 1 log nothing.
                when (pager.currentItem) {
                    0 -> mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire) {
                        screen(POSTING_SCREEN)
                        target("selectInactivePostings")
                        userRole(presenter.getUserRoleForMercuryLogging())
                    }
                    1 -> mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire) {
                        screen(POSTING_SCREEN)
                        target("selectActivePostings")
                        userRole(presenter.getUserRoleForMercuryLogging())
                    }
                }
            }
        })

        // Stop the refresh spinner once postings are reloaded and show any error
        disposables.add(RxBus2.toObservable()
                .filter({o -> o is PostingsRefreshedEvent})
                .map { o -> o as PostingsRefreshedEvent }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<PostingsRefreshedEvent> {
                    // This runs on the main thread because of observeOn above, which the swipe and
                    // Snackbar view calls need.
                    override fun accept(event: PostingsRefreshedEvent) {
                        when (event) {
                            is PostingsRefreshedEvent.PostingsSuccessfullyRefreshedEvent -> swipe.isRefreshing = false
                            is PostingsRefreshedEvent.PostingsFailedToRefreshEvent -> {
                                swipe.isRefreshing = false
                                // Converts the Throwable into displayable text, using the activity
                                // as context.
                                val errorMessage = APIErrorHelper.getErrorMessage(this@JobPostingListActivity, event.error)
                                Snackbar.make(swipe, errorMessage, Snackbar.LENGTH_LONG).show()
                            }
                        }
                    }
                }))
    }

    /**
     * Marker object sent on RxBus2 when the user pulls to refresh; it carries no data.
     */
    object RefreshPostingsEvent

    /**
     * Serves the view model's fragments and titles by position, with the page count taken from the
     * fragment list alone.
     */
    private inner class JobPostingListPagerAdapter(fragmentManager: FragmentManager,
                                                   private val tabs: List<Fragment>,
                                                   private val titles: List<String>) : FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int) = tabs[position]

        override fun getCount() = tabs.size

        override fun getPageTitle(position: Int) = titles[position]
    }
}
