/*
 * Base fragment for one stage column of the applicant board. It injects a presenter, attaches it
 * with the fragment arguments, and draws whatever view state the presenter passes to render: a
 * loading animation, the list, or a snackbar error. Events arrive over RxBus2. Subscriptions
 * shared by every column handle archive, refresh, move and click events, and each subclass adds
 * its own stage's removal and drop subscriptions. All of them are held in disposables and cleared
 * in onDestroyView, where the presenter is also detached. Drag listeners tell the presenter when
 * an item leaves a list and where it lands, and edge zones scroll the list during a drag.
 */
package com.valnotix.wiw.hire.applicationlist

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.MercuryLogger
import com.cynovio.core.model.hire.HireApplicationStage
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Fragment-receiver lookup used inside the inner drag listener. It goes through requireView, so it
 * throws IllegalStateException when the fragment has no view.
 */
private val BaseHireApplicationListFragment.recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
/**
 * Each of these lookups calls findViewById on every access; nothing is cached.
 */
private val android.view.View.application_list_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.applicationListTitle)
private val android.view.View.bottom_of_recycler_drag_zone: android.view.View get() = findViewById<android.view.View>(R.id.bottom_of_recycler_drag_zone)
private val android.view.View.lottie_loading: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_loading)
private val android.view.View.recycler: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
private val android.view.View.scroll_gradient_bottom: android.view.View get() = findViewById<android.view.View>(R.id.scroll_gradient_bottom)
private val android.view.View.scroll_gradient_top: android.view.View get() = findViewById<android.view.View>(R.id.scroll_gradient_top)
private val android.view.View.title_divider: android.view.View get() = findViewById<android.view.View>(R.id.titleDivider)
private val android.view.View.top_of_recycler_drag_zone: android.view.View get() = findViewById<android.view.View>(R.id.top_of_recycler_drag_zone)

/**
 * Null while the fragment is not attached, which is why every use below is null-safe.
 */
internal val Fragment.lifecycleActivity get() = activity

/**
 * Screen name that subclasses pass to the logger.
 */
const val APPLICANT_BOARD_SCREEN = "applicantBoard"

abstract class BaseHireApplicationListFragment : Fragment(), HireApplicationListFragmentView {

    @Inject
    lateinit var presenter: HireApplicationListFragmentPresenter

    /**
     * Created on the first data render. onDestroyView does not null it, so a recreated view reuses
     * the same adapter.
     */
    private var adapter: HireApplicationListAdapter? = null

    /**
     * Nulled in onDestroyView because a LinearLayoutManager can be attached to only one
     * RecyclerView; the next data render creates a new one.
     */
    private var layoutManager: LinearLayoutManager? = null

    internal var mercuryLogger: MercuryLogger? = null

    /**
     * A single instance, so renderData can remove it before adding it and never registers it
     * twice.
     */
    private val scrollListener = HireApplicationRecyclerScrollListener()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Injection happens only under HireApplicationListActivity, and onViewCreated uses
        // presenter right away. Any other host therefore leaves the lateinit unset.
        val activity = lifecycleActivity as? HireApplicationListActivity
        if (activity != null) {
            Injector.getUserComponent().plus(HireApplicationListModule(activity)).inject(this)
        }
        mercuryLogger = activity?.mercuryLogger
        return inflater.inflate(R.layout.fragment_hire_application_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments set by FragmentBuilder.build take precedence. Saved state is used only when
        // arguments are null.
        presenter.attachView(this, arguments ?: savedInstanceState)
        setupTransition()
        // Runs after attachView because every subscriber calls into the presenter.
        registerForEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but keeps the CompositeDisposable usable for
        // the next onViewCreated.
        disposables.clear()
        presenter.detachView()
        layoutManager = null
    }

    override fun render(state: HireApplicationListFragmentViewState) {
        // Any other state type is ignored.
        when (state) {
            is HireApplicationListFragmentViewState.DataState -> renderData(state)
            is HireApplicationListFragmentViewState.ErrorState -> renderError(state)
            is HireApplicationListFragmentViewState.LoadingState -> renderLoading(state)
            else -> {}
        }
    }

    private fun renderData(data: HireApplicationListFragmentViewState.DataState) {
        // A null context means the fragment is detached, so the render is skipped.
        if (context == null) {
            return
        }

        // While the list is still invisible, the loading animation shrinks to zero over 200 ms,
        // after which it is removed and the list is shown. Later renders find the list VISIBLE and
        // skip this step.
        if (view!!.recycler.visibility == View.INVISIBLE) {
            view!!.lottie_loading
                    .animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .setDuration(200)
                    .withEndAction {
                        view!!.lottie_loading.visibility = View.GONE
                        view!!.recycler.visibility = View.VISIBLE
                    }
                    .start()
        }

        view!!.application_list_title.text = getString(data.stageTitle)

        // The adapter is built once from the first list. Every render, the first included, then
        // hands it a fresh mutable copy through setData.
        if (adapter == null) {
            adapter = context?.let { HireApplicationListAdapter(it, data.viewModel.applications.toMutableList()) }
        }

        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
        }

        adapter?.setData(data.viewModel.applications.toMutableList())
        view!!.recycler.adapter = adapter
        view!!.recycler.layoutManager = layoutManager

        // A new drag listener is set on every render, which resets its hasStarted and hasDropped
        // flags.
        view!!.recycler.setOnDragListener(ApplicationDragAndDropListener())
        view!!.recycler.removeOnScrollListener(scrollListener)
        view!!.recycler.addOnScrollListener(scrollListener)
        view!!.top_of_recycler_drag_zone.setOnDragListener(DragTargetTopListener())
        view!!.bottom_of_recycler_drag_zone.setOnDragListener(DragTargetDragBottomListener())
    }

    fun renderError(state: HireApplicationListFragmentViewState.ErrorState) {
        // The snackbar needs a focused view to anchor it. Without one, the error is not shown.
        val currentFocus = lifecycleActivity?.currentFocus
        currentFocus?.also { APIErrorHelper.defaultHandlingWithSnackbar("HireApplicationListFragment", state.error, it) }
    }

    private fun renderLoading(loadingState: HireApplicationListFragmentViewState.LoadingState) {
        // Only the initial loading state grows the animation back to full size, after a 100 ms
        // delay; other loading states change nothing.
        if (loadingState is HireApplicationListFragmentViewState.LoadingState.InitialLoadingState) {
            if (context != null && view != null) {
                view!!.lottie_loading
                        .animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(200)
                        .setStartDelay(100)
                        .start()
                view!!.application_list_title.text = getString(loadingState.titleRes)
            }
        }
    }

    private fun setupTransition() {
        val transition = DetailsTransition()
        // Sets transitions on the host activity's window: shared-element exits use
        // DetailsTransition, and the plain exit transition is cleared.
        lifecycleActivity?.window?.sharedElementExitTransition = transition
        lifecycleActivity?.window?.exitTransition = null
    }

    /**
     * Protected so subclasses can add their stage-specific subscriptions, which are then cleared
     * with the rest.
     */
    protected var disposables = CompositeDisposable()

    private fun registerForEvents() {
        registerForArchiveEvents()
        registerForDropEvents()
        registerForRemovalEvents()
        registerForRefreshEvents()
        registerForMovedEvents()
        registerForApplicantClickedEvents()
    }

    private fun registerForApplicantClickedEvents() {
        // The userVisibleHint check in the filter means only the visible column opens the detail
        // screen. The result returns to the activity, not to this fragment.
        val disposable = RxBus2.toObservable()
                .filter { it is ApplicantClickedEvent && userVisibleHint }
                .map { it as ApplicantClickedEvent }
                .subscribe {
                    lifecycleActivity?.startActivityForResult(it.detailIntent, HIRE_APPLICANT_MODIFIED_REQUEST_CODE, it.options)
                }
        disposables.add(disposable)
    }

    private fun registerForArchiveEvents() {
        // Archiving removes by application id, while the stage removal events work by position.
        val disposable = RxBus2.toObservable()
                .filter { it is RemovedApplicationEvent.Archived }
                .doOnError { }
                .map { it as RemovedApplicationEvent.Archived }
                .subscribe { event ->
                    presenter.removeApplication(event.applicationId)
                }
        disposables.add(disposable)
    }

    private fun registerForRefreshEvents() {
        // A refresh from the activity is handled like a swipe-to-refresh.
        val disposable = RxBus2.toObservable()
                .filter { it is HireApplicationListActivity.RefreshApplicationsEvent }
                .map { it as HireApplicationListActivity.RefreshApplicationsEvent }
                .subscribe { event ->
                    presenter.onSwipeRefresh()
                }
        disposables.add(disposable)
    }

    private fun registerForMovedEvents() {
        val disposable = RxBus2.toObservable()
                .filter { it is HireApplicationListActivity.ApplicationMovedEvent }
                .map { it as HireApplicationListActivity.ApplicationMovedEvent }
                .subscribe { event ->
                    if (userVisibleHint) {
                        // Only the visible column handles a move. It drops the application into
                        // the event's target stage first, then removes it from its origin.
                        presenter.notifyOfDroppedApplication(event.state, event.state.toStage)
                        presenter.notifyOfRemovedApplication(event.state.draggedState)
                    }
                }

        disposables.add(disposable)
    }

    abstract fun registerForRemovalEvents()

    abstract fun registerForDropEvents()

    /**
     * Each subclass filters for its own stage's subtype and removes by position. Archived is
     * handled in the base class and carries an id.
     */
    sealed class RemovedApplicationEvent {
        class RemovedFromHired(val removalPosition: Int): RemovedApplicationEvent()
        class RemovedFromInterviewing(val removalPosition: Int): RemovedApplicationEvent()
        class RemovedFromConsidering(val removalPosition: Int): RemovedApplicationEvent()
        class RemovedFromApplied(val removalPosition: Int): RemovedApplicationEvent()
        class Archived(val applicationId: String): RemovedApplicationEvent()
    }

    /**
     * Each subclass subscribes only to the subtype for its own stage.
     */
    sealed class HireApplicationDroppedEvent {
        data class DroppedToHired(val state: DroppedApplicationViewState) : HireApplicationDroppedEvent()
        data class DroppedToApplied(val state: DroppedApplicationViewState) : HireApplicationDroppedEvent()
        data class DroppedToInterviewing(val state: DroppedApplicationViewState) : HireApplicationDroppedEvent()
        data class DroppedToConsidering(val state: DroppedApplicationViewState) : HireApplicationDroppedEvent()
    }

    /**
     * When an applicant is clicked, the visible column starts the detail intent with these
     * activity options.
     */
    data class ApplicantClickedEvent(val detailIntent: Intent, val options: Bundle)


    /**
     * build takes the instance from getFragment and replaces its arguments with the stage, stored
     * as Serializable, and the posting id under the keys below. Each call overwrites the previous
     * arguments.
     */
    abstract class FragmentBuilder(var applicationStage: HireApplicationStage, var postingId: String) {
        abstract fun getFragment(): BaseHireApplicationListFragment

        fun build(): BaseHireApplicationListFragment {
            val fragment = getFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_STAGE, applicationStage)
            bundle.putString(KEY_POSTING_ID, postingId)
            fragment.arguments = bundle
            return fragment
        }

        companion object {
            const val KEY_STAGE = "stage"
            const val KEY_POSTING_ID = "posting_id"
        }

    }

    /**
     * Drag listener for the list. Its flags let the start and drop be handled once per listener
     * instance, and renderData replaces the instance on every render.
     */
    inner class ApplicationDragAndDropListener : View.OnDragListener {
        /**
         * Starts a month in the past so the first location event passes the 300 ms throttle at
         * once.
         */
        private var lastPlaceholderPlaced = DateTime.now().minusMonths(1).millis
        private var hasDropped = false
        private var hasStarted = false

        override fun onDrag(v: View?, event: DragEvent?): Boolean {
            when (event?.action) {

                DragEvent.ACTION_DRAG_STARTED -> {
                    // Only the visible column reports that the dragged item left its list, and
                    // only on the first start this listener sees.
                    if (!hasStarted && userVisibleHint) {
                        val state = event.localState as DraggedApplicationViewState
                        presenter.notifyOfRemovedApplication(state)
                        hasStarted = true
                    }
                }
                DragEvent.ACTION_DROP -> {
                    if (!hasDropped && userVisibleHint) {
                        // Hired applications may only be dropped into the hired list; elsewhere they go back to their origin
                        if ((isHired(event) && presenter.getStage() == HireApplicationStage.Hired) || !isHired(event)) {
                            val state = event.localState as DraggedApplicationViewState
                            // The item lands at the adapter's placeholder position, or at 0 when
                            // there is no adapter.
                            presenter.notifyOfDroppedApplication(DroppedApplicationViewState(state, adapter?.placeholderPosition ?: 0))
                            hasDropped = true
                        } else if (isHired(event) && presenter.getStage() != HireApplicationStage.Hired) {
                            val state = event.localState as DraggedApplicationViewState
                            presenter.notifyOfDroppedApplication(DroppedApplicationViewState(state, state.fromPosition), state.fromStage)
                            hasDropped = true
                        }
                    }
                }

                DragEvent.ACTION_DRAG_ENDED -> {
                    // If the drag ends with no drop here, the application returns to its original
                    // position. The placeholder is cleared either way.
                    if (!hasDropped && userVisibleHint) {
                        val state = event.localState as DraggedApplicationViewState
                        presenter.notifyOfDroppedApplication(DroppedApplicationViewState(state, state.fromPosition))
                    }
                    adapter?.clearPlaceholder()
                }

                DragEvent.ACTION_DRAG_LOCATION -> {
                    // Moves the placeholder at most once per 300 ms. For example, after a
                    // placement at 900 ms, events at 1100 and 1200 are skipped and one at 1201 is
                    // accepted. A hired item gets no placeholder outside the hired list.
                    if ((DateTime.now().millis - lastPlaceholderPlaced) > 300 &&
                            ((isHired(event) &&
                                    presenter.getStage() == HireApplicationStage.Hired) || (!isHired(event)))) {

                        if (recycler != null) {
                            // The position can be -1 when the pointer is over no item, and it is
                            // passed on as it is.
                            adapter?.addPlaceholder(getPositionOfDrag(event))
                            lastPlaceholderPlaced = DateTime.now().millis
                        }

                    }
                }

            }
            return true
        }

        private fun getPositionOfDrag(event: DragEvent): Int {
            // The drag coordinates are relative to the recycler, which owns this listener. The
            // result is -1 when no child or holder is found; an adapter position of NO_POSITION is
            // also -1.
            return recycler.findChildViewUnder(event.x, event.y)?.let {
                recycler.findContainingViewHolder(it)?.adapterPosition
            } ?: -1
        }

        private fun isHired(event: DragEvent) : Boolean {
            // Returns false when the local state is not a DraggedApplicationViewState.
            return (event.localState as? DraggedApplicationViewState)?.fromStage == HireApplicationStage.Hired ?: false
        }
    }

    /**
     * Top edge zone: each location event that is level with or above the previous one scrolls the
     * list up by one item.
     */
    inner class DragTargetTopListener: View.OnDragListener {
        /**
         * MAX_VALUE lets the first location event pass. On exit it is reset to 9999, so any y up
         * to 9999 passes on the next entry.
         */
        private var previousY = Float.MAX_VALUE

        override fun onDrag(v: View?, event: DragEvent): Boolean {
            v?.apply {
                when(event.action) {
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        if (event.y <= previousY) {
                            previousY = event.y
                            val nextPositionUp = getNextPositionUp()
                            if (nextPositionUp != RecyclerView.NO_POSITION) {
                                view?.recycler?.smoothScrollToPosition(nextPositionUp)

                            }
                        }

                    }
                    DragEvent.ACTION_DRAG_EXITED -> {
                        previousY = 9999f
                    }
                }
            }
            return true
        }

        private fun getNextPositionUp(): Int {
            // One above the first visible item, and never below 0. For example, 5 gives 4, and
            // both 0 and -1 (an empty list) give 0. Without an adapter or layout manager the
            // result is -1, and no scroll happens.
            return if (adapter != null && layoutManager != null) {
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition  > 0) {
                    firstVisibleItemPosition - 1
                } else {
                    0
                }

            } else -1
        }
    }

    /**
     * Bottom edge zone: each location event that is level with or below the previous one scrolls
     * the list down by one item.
     */
    inner class DragTargetDragBottomListener : View.OnDragListener {
        /**
         * Float.MIN_VALUE is the smallest positive float, so the first event passes for any
         * positive y. On exit it is reset to 0, which also lets y of 0 pass.
         */
        private var previousY = Float.MIN_VALUE

        override fun onDrag(v: View?, event: DragEvent) : Boolean {
            v?.apply {
                when (event.action) {
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        if (event.y >= previousY) {
                            previousY = event.y
                            val nextPositionDown = getNextPositionDown()
                            if (nextPositionDown != RecyclerView.NO_POSITION) {
                                view?.recycler?.smoothScrollToPosition(nextPositionDown)
                            }
                        }
                    }

                    DragEvent.ACTION_DRAG_EXITED -> {
                        previousY = 0f
                    }
                }
            }
            return true
        }

        private fun getNextPositionDown(): Int {
            // One past the last visible item, capped at itemCount + 1. For example, a last visible
            // position of 7 in a list of 10 gives 8. Without an adapter or layout manager the
            // result is -1.
            return if (adapter != null && layoutManager != null) {
                val lastVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
                if (lastVisibleItemPosition < adapter!!.itemCount + 1) {
                    lastVisibleItemPosition + 1
                } else {
                    adapter!!.itemCount + 1
                }
            } else -1
        }
    }

    /**
     * Plays bounds, transform and fade one after another, each lasting 250 ms with a
     * fast-out-slow-in curve.
     */
    class DetailsTransitionBase() : TransitionSet() {
        init {
            ordering = TransitionSet.ORDERING_SEQUENTIAL

            addTransition(ChangeBounds()).addTransition(ChangeTransform()).addTransition(Fade())

            interpolator = FastOutSlowInInterpolator()

            duration = 250
        }
    }

    /**
     * Plays the base set, then a 100 ms fade. Used as the activity's shared-element exit.
     */
    class DetailsTransition : TransitionSet() {
        init {
            ordering = TransitionSet.ORDERING_SEQUENTIAL

            val fade = Fade()
            fade.duration = 100
            addTransition(DetailsTransitionBase()).addTransition(fade)
        }
    }

    inner class HireApplicationRecyclerScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            adapter?.let { adapter ->
                layoutManager?.let { layoutManager ->
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0 &&
                            layoutManager.findLastCompletelyVisibleItemPosition() < adapter.itemCount) {
                        view!!.scroll_gradient_top.visibility = View.VISIBLE
                        view!!.scroll_gradient_bottom.visibility = View.VISIBLE
                        view!!.title_divider.visibility = View.VISIBLE
                    } else {
                        view!!.scroll_gradient_top.visibility = View.GONE
                        view!!.title_divider.visibility = View.GONE
                    }

                    // The bottom gradient is hidden whenever the last item is fully visible,
                    // overriding the branch above.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                        view!!.scroll_gradient_bottom.visibility = View.GONE
                    }
                }
            }
        }
    }

}
