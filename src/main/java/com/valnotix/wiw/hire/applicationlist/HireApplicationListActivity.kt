/*
 * Shows the applications for one job posting as a horizontally paged list of four fragments, with
 * loading, data and empty states. The injected presenter drives the screen by calling render with
 * a sealed view state. Event types travel over RxBus2: drop targets at the screen edges page the
 * pager, refresh outcomes stop the swipe spinner, and results from a detail screen are
 * re-broadcast as removal or move events. Archive results also set RESULT_OK for this activity's
 * caller, and the subscriptions are collected in disposables and cleared in onDestroy.
 */
package com.valnotix.wiw.hire.applicationlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.DragEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.viewpagerindicator.CirclePageIndicator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HireApplicationListActivity : BaseAppCompatActivity(), HireApplicationListActivityView {

    @Inject
    internal lateinit var mercuryLogger: MercuryLogger

    @Inject
    lateinit var presenter: HireApplicationListActivityPresenter

    /**
     * Read from the launching intent; when it is null, setupFragments returns no pages.
     */
    private var postingId: String? = null
    /**
     * Holds both bus subscriptions made in registerListeners so onDestroy can dispose them
     * together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built once, on the first DataState, and reused on later renders so the four fragments are
     * not recreated.
     */
    private var adapter: HireApplicationListPagerAdapter? = null

    /*
     * Tracks whether an applicant was archived, so that the result can be set
     * when the activity is finished.
     */
    private var applicantArchived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to be requested before calling the super
        window?.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hire_applications_list)
        // Injection must come before attachView, because presenter is a lateinit property and
        // reading it before injection throws.
        Injector.getUserComponent().plus(HireApplicationListModule(this)).inject(this)
        // Intent extras win; savedInstanceState is passed only when the intent carries no extras.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
        postingId = intent.getStringExtra(IntentBuilder.KEY_POSTING_ID)
        registerListeners()
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for every menu item, so RESULT_OK is set whenever any applicant was archived during
        // this session.
        if (applicantArchived) setResult(Activity.RESULT_OK)

        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscriptions stops bus events from reaching this destroyed activity's
        // views.
        disposables.clear()
        presenter.detachView()
    }

    /**
     * ErrorState renders nothing here; refresh failures reach the user through renderError in the
     * ApplicationsRefreshedEvent subscription.
     */
    override fun render(state: HireApplicationListActivityViewState) {
        when (state) {
            is HireApplicationListActivityViewState.InitialLoadingState -> renderLoading()
            is HireApplicationListActivityViewState.DataState -> renderData(state)
            is HireApplicationListActivityViewState.NoDataState -> renderNoData(state.viewModel)
            is HireApplicationListActivityViewState.ErrorState -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With null data all three reads yield null or false, so neither branch below runs and
        // only super is called.
        val applicationId = data?.getStringExtra(IntentBuilder.KEY_APPLICATION_ID)
        val isArchived = data?.getBooleanExtra("com.valnotix.wiw.hire.application.detail.result.archived", false)
        val isNotified = data?.getBooleanExtra("com.valnotix.wiw.hire.application.detail.result.notified", false)
        val isMoved = data?.getSerializableExtra("com.valnotix.wiw.hire.application.detail.moved") != null

        // When moved to archive
        val hasBeenArchivedOrNotified = isArchived == true || isNotified == true
        // Only results for HIRE_APPLICANT_MODIFIED_REQUEST_CODE are handled here, and both archived
        // and notified results lead to the same path. Every other request code goes straight to
        // super.
        if (hasBeenArchivedOrNotified && requestCode == HIRE_APPLICANT_MODIFIED_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // data cannot be null here, since a true flag could only come from it.
                val archiveMessage = getArchivedSnackbarMessage(data!!)
                // Handler() binds to the main looper here, so the snackbar appears 400 ms later on
                // the UI thread.
                Handler().postDelayed({
                    Snackbar.make(findViewById(R.id.root_hire_application), archiveMessage, Snackbar.LENGTH_LONG).show()
                }, 400)

                if (applicationId != null) {
                    // The archived id is broadcast so bus listeners can drop that application;
                    // nothing is sent when the detail screen returned no id.
                    RxBus2.send(BaseHireApplicationListFragment.RemovedApplicationEvent.Archived(applicationId))
                }

                // Remembered so onOptionsItemSelected sets the same result again before finishing.
                applicantArchived = true
                setResult(Activity.RESULT_OK)
            }
        }

        // Checked independently of the archive branch, so one result can trigger both the archive
        // handling and the move event.
        if (isMoved && resultCode == Activity.RESULT_OK && requestCode == HIRE_APPLICANT_MODIFIED_REQUEST_CODE) {
            // The cast cannot see null, because isMoved already confirmed this extra is present.
            val droppedApplicationViewState = data?.getSerializableExtra("com.valnotix.wiw.hire.application.detail.moved") as DroppedApplicationViewState
            RxBus2.send(ApplicationMovedEvent(droppedApplicationViewState))
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun renderData(state: HireApplicationListActivityViewState.DataState) {
        findViewById<LottieAnimationView>(R.id.lottie_loading).visibility = View.GONE
        findViewById<ViewPager>(R.id.pager).visibility = View.VISIBLE

        // Render the top toolbar
        setupToolbar(state.viewModel)

        // Setup the pager stuff

        if (adapter == null) {
            val supportFragmentManager = supportFragmentManager
            val fragments = setupFragments(postingId)
            adapter = HireApplicationListPagerAdapter(supportFragmentManager, fragments)
        }

        findViewById<ViewPager>(R.id.pager).adapter = adapter
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(PageChangedListener())

        findViewById<CirclePageIndicator>(R.id.viewpager_indicator).setViewPager(findViewById(R.id.pager))
        findViewById<CirclePageIndicator>(R.id.viewpager_indicator).fillColor = ContextCompat.getColor(this, R.color.steel)
        findViewById<CirclePageIndicator>(R.id.viewpager_indicator).pageColor = ContextCompat.getColor(this, R.color.iron)
        findViewById<CirclePageIndicator>(R.id.viewpager_indicator).radius = 12F

        findViewById<ViewPager>(R.id.pager).clipToPadding = false
        // Keeps every page alive: with 4 fragments the limit is 3, so no page is destroyed while
        // paging.
        findViewById<ViewPager>(R.id.pager).offscreenPageLimit = state.viewModel.fragments.size - 1
        // Padding is in pixels; with clipToPadding off, the 80 px side padding lets the
        // neighbouring pages show at the edges, 24 px apart.
        findViewById<ViewPager>(R.id.pager).setPadding(80, 0, 80, 0)
        findViewById<ViewPager>(R.id.pager).pageMargin = 24

        // The edge views turn drag movement into DragPagerEvents on the bus; registerListeners
        // converts those into page changes.
        findViewById<View>(R.id.drag_target_start).setOnDragListener(DragTargetStartListener())
        findViewById<View>(R.id.drag_target_end).setOnDragListener(DragTargetDragEndListener())
    }

    private fun renderLoading() {
        findViewById<LottieAnimationView>(R.id.lottie_loading).visibility = View.VISIBLE
        findViewById<ViewPager>(R.id.pager).visibility = View.GONE
    }

    private fun renderNoData(viewModel: HireApplicationListActivityViewModel) {
        findViewById<LottieAnimationView>(R.id.lottie_loading).visibility = View.GONE
        // The empty layout replaces the loader; the pager stays hidden.
        findViewById<ConstraintLayout>(R.id.empty_applicants).visibility = View.VISIBLE

        // Render the top toolbar
        setupToolbar(viewModel)
    }

    private fun registerListeners() {
        // debounce(200 ms) drops an event whenever another follows within 200 ms, so a steady
        // stream of drag events moves the pager once, after the stream pauses.
        var disposable: Disposable = RxBus2.toObservable()
                .filter { it is DragPagerEvent }
                .map { it as DragPagerEvent }
                .debounce(200, TimeUnit.MILLISECONDS)
                .doOnError { e -> Log.e("DragPagerEvent", "There is an error on dragging the application ", e) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it is DragPagerEvent.DragPagerLeftEvent) {
                        // Clamped at the first page: current 0 stays 0, and current 2 becomes 1.
                        findViewById<ViewPager>(R.id.pager).currentItem = if (findViewById<ViewPager>(R.id.pager).currentItem == 0) 0 else findViewById<ViewPager>(R.id.pager).currentItem - 1
                    } else if (it is DragPagerEvent.DragPagerRightEvent) {
                        // Advances one page unless currentItem equals childCount; for example,
                        // current 1 with childCount 4 becomes 2.
                        findViewById<ViewPager>(R.id.pager).currentItem = if (findViewById<ViewPager>(R.id.pager).currentItem == findViewById<ViewPager>(R.id.pager).childCount) findViewById<ViewPager>(R.id.pager).childCount else findViewById<ViewPager>(R.id.pager).currentItem + 1
                    }
                }, { e -> Log.e("DragPagerEvent", "There is an error with dragging the application", e) })
        disposables.add(disposable)

        // The spinner is not stopped here; it stops only when an ApplicationsRefreshedEvent
        // arrives on the bus.
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            presenter.onSwipeRefresh()
        }

        disposable = RxBus2.toObservable()
                .filter { it is ApplicationsRefreshedEvent }
                .map { it as ApplicationsRefreshedEvent }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it is ApplicationsRefreshedEvent.ApplicationsSuccessfullyRefreshedEvent) {
                        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                    } else if (it is ApplicationsRefreshedEvent.ApplicationsFailedToRefreshEvent) {
                        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                        // Wraps the failure in an ErrorState so it is shown through the same
                        // snackbar path as other errors.
                        renderError(HireApplicationListActivityViewState.ErrorState(it.error))
                    }
                }
        disposables.add(disposable)
    }

    private fun renderError(state: HireApplicationListActivityViewState.ErrorState) {
        // APIErrorHelper turns the throwable into a user-facing message.
        val errorMessage = APIErrorHelper.getErrorMessage(this, state.throwable)
        Snackbar.make(findViewById(R.id.root_hire_application), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    object RefreshApplicationsEvent
    /**
     * Outcome of a refresh, sent on RxBus2 and observed in registerListeners to stop the spinner
     * and show failures.
     */
    sealed class ApplicationsRefreshedEvent {
        object ApplicationsSuccessfullyRefreshedEvent : ApplicationsRefreshedEvent()
        data class ApplicationsFailedToRefreshEvent(val error: Throwable) : ApplicationsRefreshedEvent()
    }

    /**
     * Carries the DroppedApplicationViewState returned by the detail screen to bus listeners.
     */
    data class ApplicationMovedEvent(val state: DroppedApplicationViewState)

    /**
     * Sends a right event only while the drag moves rightward or stays still; for x values of 10,
     * 15 and then 12, events are sent at 10 and 15 but not at 12.
     */
    inner class DragTargetDragEndListener : View.OnDragListener {

        /**
         * Float.MIN_VALUE is the smallest positive float, so any non-negative first x passes;
         * leaving the target resets the threshold to 0.
         */
        private var previousX = Float.MIN_VALUE
        override fun onDrag(v: View?, event: DragEvent): Boolean {
            if (v != null) {
                if (event.action == DragEvent.ACTION_DRAG_EXITED) {
                    previousX = 0F
                } else if (event.action == DragEvent.ACTION_DRAG_LOCATION) {
                    if (event.x >= previousX) {
                        previousX = event.x
                        RxBus2.send(DragPagerEvent.DragPagerRightEvent)
                    }
                }
            }
            // Returning true for every action keeps this view receiving events for the current
            // drag.
            return true
        }
    }

    /**
     * Mirror of the end target: sends left events only while x stays the same or decreases.
     */
    inner class DragTargetStartListener : View.OnDragListener {

        /**
         * Starts at Float.MAX_VALUE so the first location always passes; on exit the threshold is
         * reset to 9999, so only later x values at or below 9999 send events.
         */
        private var previousX = Float.MAX_VALUE
        override fun onDrag(v: View?, event: DragEvent): Boolean {
            if (v != null) {
                if (event.action == DragEvent.ACTION_DRAG_EXITED) {
                    previousX = 9999F
                } else if (event.action == DragEvent.ACTION_DRAG_LOCATION) {
                    if (event.x <= previousX) {
                        previousX = event.x
                        RxBus2.send(DragPagerEvent.DragPagerLeftEvent)
                    }
                }
            }
            return true
        }

    }

    inner class PageChangedListener : ViewPager.OnPageChangeListener {
        /**
         * Pull-to-refresh is enabled only while the pager is idle, so a horizontal page swipe does
         * not start a refresh.
         */
        override fun onPageScrollStateChanged(state: Int) {
            // Change the eligible action for swipe refresh depending on the current state
            enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }
    }

    sealed class DragPagerEvent {
        object DragPagerLeftEvent : DragPagerEvent()
        object DragPagerRightEvent : DragPagerEvent()
    }

    private fun setupToolbar(viewModel: HireApplicationListActivityViewModel) {
        // Called on both data and empty renders, so the toolbar shows the posting title and
        // location in both cases.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = viewModel.postingTitle
        findViewById<TextView>(R.id.toolbar_subtitle).text = viewModel.postingLocation
    }

    /**
     * The notified flag selects between the two confirmation strings; firstName is null when the
     * result omits that extra.
     */
    private fun getArchivedSnackbarMessage(data: Intent): String {
        val firstName = data.getStringExtra(IntentBuilder.KEY_FIRST_NAME)
        return when (data.getBooleanExtra("com.valnotix.wiw.hire.application.detail.result.notified", false)) {
            true -> {
                // Notified
                getString(R.string.archive_notified_confirmation, firstName)
            }
            false -> getString(R.string.archive_confirmation, firstName)
        }
    }

    private fun setupFragments(postingId: String?): List<Fragment> {
        if (postingId == null) return emptyList()

        // Order sets pager positions 0 to 3, which the drag paging and the indicator follow.
        return listOf(AppliedHireApplicationListFragment.FragmentBuilder(postingId).build(),
                ConsideringHireApplicationListFragment.FragmentBuilder(postingId).build(),
                InterviewingHireApplicationListFragment.FragmentBuilder(postingId).build(),
                HiredHireApplicationListFragment.FragmentBuilder(postingId).build())
    }

    private fun enableDisableSwipeRefresh(enable: Boolean) {
        // findViewById returns null when the layout has no swipe view, which this check covers.
        if (findViewById<SwipeRefreshLayout>(R.id.swipe) != null) {
            findViewById<SwipeRefreshLayout>(R.id.swipe).isEnabled = enable
        }
    }

    /**
     * Builds the launch intent for this activity; the key constants are also the names
     * onActivityResult reads from result data.
     */
    class IntentBuilder(var context: Context, var postingId: String) {
        companion object {
            const val KEY_POSTING_ID = "posting_id"
            const val KEY_FIRST_NAME = "com.valnotix.wiw.hire.application.detail.key.first.name"
            const val KEY_APPLICATION_ID = "com.valnotix.wiw.hire.application.detail.key.application.id"
        }

        /**
         * One intent per builder, so every call mutates and returns the same instance.
         */
        private val intent = Intent(context, HireApplicationListActivity::class.java)

        fun requestFirstName(firstName: String): IntentBuilder {
            intent.putExtra(KEY_FIRST_NAME, firstName)
            return this
        }

        fun requestApplicationId(applicationId: String): IntentBuilder {
            intent.putExtra(KEY_APPLICATION_ID, applicationId)
            return this
        }

        fun build(): Intent {
            // The posting id is added last, in build, so it is always present whichever optional
            // setters were called.
            intent.putExtra(KEY_POSTING_ID, postingId)
            return intent
        }
    }
}
