/*
 * Shows a scrollable list of schedule items whose data a subclass supplies through
 * getWeekViewModel, and keeps the list in step with events shared across the app. onCreateView
 * takes its dependencies from the parent fragment's component and creates a coroutine scope for
 * the view. onViewCreated then sets up the list, starts the first load for today and begins
 * collecting shared events. Each load runs in that scope and switches to the main context to
 * either fill the adapter or report the error. The scroll position is saved in the instance-state
 * bundle and reapplied whenever data arrives.
 */
package com.valnotix.wiw.scheduler.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.FragmentBaseSchedulerBinding
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.joda.time.DateTime

abstract class BaseSchedulerFragment : Fragment() {
    protected lateinit var binding: FragmentBaseSchedulerBinding
    private lateinit var scheduleEventsFlowable: Flowable<*>
    private lateinit var adapter: ShiftsAdapter
    private lateinit var deps: BaseFragmentDeps
    private var sharedEventJob: Job? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Row that setupRecycler scrolls to on every load; pull-to-refresh sets it to 0, and
     * onSaveInstanceState overwrites it before saving.
     */
    private var recyclerViewPosition = DEFAULT_SCROLL_POSITION
    private lateinit var disposables: CompositeDisposable
    private lateinit var scope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            recyclerViewPosition = it.getInt(SCROLL_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent fragment must implement SchedulerComponentProvider, or this cast throws
        // ClassCastException.
        val component = (parentFragment as SchedulerComponentProvider).component
        val deps = BaseFragmentDeps()
        component.inject(deps)
        this.deps = deps
        scheduleEventsFlowable = deps.scheduleEventsFlowable
        adapter = getListAdapter()
        // The scope is created with each view and cancelled in onDestroyView, so a load still
        // running is cancelled along with the view.
        scope = this.deps.contextProvider.createScope()

        binding = FragmentBaseSchedulerBinding.inflate(inflater, container, false)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorSurface
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerSchedule.apply {
            layoutManager = linearLayoutManager

            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val divider = ContextCompat.getDrawable(context, R.drawable.gray_divider)
            divider?.let { dividerItemDecoration.setDrawable(it) }

            addItemDecoration(dividerItemDecoration)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            // Resetting the stored row makes the reloaded list start at the top instead of the
            // last saved row.
            recyclerViewPosition = 0
            refreshList()
        }

        // Passing the start of today lets setupRecycler scroll to today's date header when the
        // list contains one.
        querySchedulerData(DateTime.now().withTimeAtStartOfDay())

        disposables = CompositeDisposable()
        // The job runs in the fragment's lifecycleScope, but collection follows the view lifecycle
        // at CREATED. collectLatest cancels the handling of an older event once a newer one
        // arrives. onDestroy cancels the job through the stored reference.
        sharedEventJob = lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                SharedEventFlow.sharedEvents.collectLatest { event ->
                    when (event) {
                        is ShiftChangeEvent -> refreshList()
                        is DateSelectedEvent -> setAdapterPosition(event.date)
                        is DateRangeChangedEvent -> refreshList(event.referenceDate)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    internal fun setAdapterPosition(date: DateTime) {
        // Only DateTime entries in the adapter count, and they are compared by calendar day, so a
        // 00:00 header matches a selected time of 15:30 on the same day. If no header matches,
        // indexOfFirst gives -1 and the list does not scroll.
        val position = adapter.items.indexOfFirst { it is DateTime && it.toLocalDate() == date.toLocalDate() }

        if (position != -1) {
            linearLayoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    abstract fun getListAdapter(): ShiftsAdapter

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        linearLayoutManager?.let {
            // When the first visible row is position 0, that position is kept; otherwise the last
            // visible row is stored.
            recyclerViewPosition = if (it.findFirstVisibleItemPosition() == DEFAULT_SCROLL_POSITION) {
                linearLayoutManager!!.findFirstVisibleItemPosition()
            } else {
                linearLayoutManager!!.findLastVisibleItemPosition()
            }
        }
        outState.putInt(SCROLL_POSITION, recyclerViewPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
        scope.coroutineContext.cancel()
    }

    /**
     * The spinner is shown at once, and both the success and failure paths hide it again on the
     * main context.
     */
    protected fun querySchedulerData(referenceDate: DateTime? = null) {
        binding.swipeRefreshLayout.isRefreshing = true
        scope.launch {
            runCatching { getWeekViewModel() }
                .onFailure { t ->
                    SentryLogcatAdapter.e("scheduler", "Error loading scheduler data", t)
                    // The failure is logged first, then shown as a snackbar anchored to the
                    // fragment's current view.
                    val UIScope = deps.contextProvider.getMain()
                    withContext(UIScope) {
                        binding.swipeRefreshLayout.isRefreshing = false
                        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, t, view)
                    }
                }.onSuccess { data ->
                    val UIScope = deps.contextProvider.getMain()
                    withContext(UIScope) {
                        binding.swipeRefreshLayout.isRefreshing = false
                        setupRecycler(data, referenceDate)
                    }
                }
        }
    }

    abstract suspend fun getWeekViewModel(): WeekViewModel

    internal fun setupRecycler(data: WeekViewModel, scrollTo: DateTime? = null) {
        val scheduleItems = data.scheduleItems
        adapter.setData(scheduleItems)
        // The stored row is applied first, so a non-null scrollTo date, handled just below, takes
        // precedence over it.
        linearLayoutManager?.scrollToPosition(recyclerViewPosition)
        binding.recyclerSchedule.adapter = adapter

        scrollTo?.let{
            setAdapterPosition(it)
        }

        // The whole list is rebound after setData, and subclasses get the model through onDataSet
        // afterwards.
        adapter.notifyDataSetChanged()
        onDataSet(data)

        // When the list is empty, the empty view shows the model's own message instead.
        if (scheduleItems.isEmpty()) {
            binding.emptyMessage.text = data.emptyMessage
            binding.empty.visibility = View.VISIBLE
        } else {
            binding.empty.visibility = View.GONE
        }
    }

    open fun onDataSet(model: WeekViewModel) {}

    /**
     * Subclasses may override this; by default it reloads and then scrolls to referenceDate if one
     * is given.
     */
    open fun refreshList(referenceDate: DateTime? = null) {
        querySchedulerData(referenceDate)
    }

    /**
     * component.inject fills these fields in onCreateView before any of them are read.
     */
    class BaseFragmentDeps {
        @Inject
        lateinit var contextProvider: CoroutineContextProvider

        @Inject
        lateinit var scheduleEventsFlowable: Flowable<*>

        @Inject
        lateinit var weekViewPresenter: WeekViewPresenter
    }

    companion object {
        private const val DEFAULT_SCROLL_POSITION = 0
        /**
         * Bundle key used by both onCreate and onSaveInstanceState for the stored row.
         */
        private const val SCROLL_POSITION = "LinearLayoutManager.firstVisibleItem"

        val LOGTAG: String = BaseSchedulerFragment::class.java.simpleName
    }
}
