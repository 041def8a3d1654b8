/*
 * Shows job postings, switching between a loading animation, an empty-state view and a list
 * according to the view states the injected presenter renders. Injection happens in onCreateView,
 * before the layout is inflated, so the presenter exists by onViewCreated, where it is attached
 * along with the bus listeners. onDestroyView undoes both and drops the adapter. Events on RxBus2
 * drive opening a posting's applications, archive refreshes and swipe refreshes. Subclasses supply
 * their instance through FragmentBuilder, which stores the show-active flag in the arguments.
 */
package com.valnotix.wiw.hire.jobposting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.hire.applicationlist.HireApplicationListActivity
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Null while the fragment is not attached to an activity.
 */
private val Fragment.lifecycleActivity get() = activity

/**
 * Each of these looks its view up by id on every access and needs the fragment's view, since
 * requireView throws once the view is destroyed.
 */
private val BaseJobPostingListFragment.empty_postings: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.empty_postings)
private val BaseJobPostingListFragment.lottie_loading: com.airbnb.lottie.LottieAnimationView get() = requireView().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_loading)
private val BaseJobPostingListFragment.recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)

abstract class BaseJobPostingListFragment : Fragment(), JobPostingListFragmentView {
    private var adapter: JobPostingListAdapter? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var mercuryLogger: MercuryLogger

    @Inject
    lateinit var presenter: JobPostingListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (lifecycleActivity is JobPostingListActivity) {
            // Only a JobPostingListActivity host gets mercuryLogger and presenter injected; the
            // module is built around that activity.
            Injector.userComponent.plus(JobPostingListModule(lifecycleActivity as JobPostingListActivity)).inject(this)
        }

        return layoutInflater.inflate(R.layout.fragment_job_posting_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win; saved state is passed only when the fragment has no arguments.
        presenter.attachView(this@BaseJobPostingListFragment, arguments ?: savedInstanceState)

        registerListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the bus subscriptions but leaves the container reusable, so a later
        // onViewCreated can register fresh ones.
        disposables.clear()
        presenter.detachView()
        // Dropping the adapter makes the first renderData on a new view build a new adapter and
        // attach it to the new recycler.
        adapter = null
    }

    override fun onActivityResult(requestCode: Int, returnCode: Int, data: Intent?) {
        // An OK result from the applications screen started for a clicked posting is rebroadcast
        // as an archive event, which registerListeners turns into presenter.onArchiveRefresh.
        if(HIRE_ARCHIVED_ON_DETAIL_REQUEST_CODE == requestCode && returnCode == Activity.RESULT_OK) {
            RxBus2.send(JobPostingListAdapter.OnApplicantArchivedEvent)
        }

        super.onActivityResult(requestCode, returnCode, data)
    }

    override fun render(state: JobPostingListViewState) {
        // Any other state type leaves the views unchanged.
        when (state) {
            is JobPostingListViewState.LoadingState -> renderLoading(state)
            is JobPostingListViewState.DataState -> renderData(state)
            is JobPostingListViewState.NoDataState -> renderNoData()
            else -> {}
        }
    }

    private fun renderData(state: JobPostingListViewState.DataState) {
        // Without a context the fragment is detached, so the render is dropped.
        if(context == null ) return

        lottie_loading?.visibility = View.GONE
        empty_postings.visibility = View.GONE
        recycler.visibility = View.VISIBLE

        // The adapter is built once per view; later renders only push new postings through setData.
        if (adapter == null) {
            adapter = if(context != null) JobPostingListAdapter(state.viewModel.postings, context!!) else return

            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(context)
        }

        // This also runs right after construction, passing the same postings the adapter was built
        // with.
        adapter?.setData(state.viewModel.postings)
    }

    private fun renderLoading(state: JobPostingListViewState.LoadingState) {
        // A swipe refresh only hides the loading animation; the recycler and empty view keep what
        // they already show.
        when (state) {
            is JobPostingListViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
            is JobPostingListViewState.LoadingState.SwipeLoadingState -> lottie_loading.visibility = View.GONE
        }
    }

    private fun renderInitialLoading() {
        lottie_loading.visibility = View.VISIBLE
        recycler.visibility = View.GONE
        empty_postings.visibility = View.GONE
    }

    private fun renderNoData() {
        lottie_loading.visibility = View.GONE
        recycler.visibility = View.GONE
        empty_postings.visibility = View.VISIBLE
    }

    private fun registerListeners() {
        disposables.add(RxBus2.toObservable().subscribe {
            when (it) {
                is JobPostingListAdapter.OnPostingClickedEvent -> {
                    // Every subscribed fragment receives the click; only one whose userVisibleHint
                    // is true opens the applications screen and logs the gesture.
                    if (userVisibleHint) {
                        if(context != null) startActivityForResult(HireApplicationListActivity.IntentBuilder(context!!, it.postingId).build(), HIRE_ARCHIVED_ON_DETAIL_REQUEST_CODE)
                        mercuryLogger?.logEvent(EventType.Gesture, AppComponent.Hire) {
                            screen("posting")
                            target("selectJobPosting")
                            userRole(presenter.getUserRoleForMercuryLogging())
                        }
                    }
                }
                is JobPostingListAdapter.OnApplicantArchivedEvent -> {
                    // Archive events are not gated by visibility, so every listening fragment
                    // refreshes.
                    presenter.onArchiveRefresh()
                }
            }
        })

        // The activity's refresh event reaches each fragment with a live view and starts a swipe
        // refresh there.
        disposables.add(RxBus2.toObservable()
                .filter { it is JobPostingListActivity.RefreshPostingsEvent }
                .map { it as JobPostingListActivity.RefreshPostingsEvent }
                .subscribe {
                    presenter.onSwipeRefresh()
                })
    }

    abstract class FragmentBuilder(private val showActive : Boolean) {
        fun build(): BaseJobPostingListFragment {
            val bundle = Bundle()
            bundle.putBoolean(KEY_SHOW_ACTIVE, showActive)

            // The abstract property is read once here, so the arguments are set on the very
            // instance returned.
            val fragment = fragment
            fragment.arguments = bundle

            return fragment
        }

        companion object {
            const val KEY_SHOW_ACTIVE = "show_active"
        }

        abstract val fragment: BaseJobPostingListFragment
    }
}
