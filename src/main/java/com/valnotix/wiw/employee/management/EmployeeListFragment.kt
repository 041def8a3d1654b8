/*
 * Shows the employee list for one Type inside EmployeeListActivity. In onViewCreated the fragment
 * injects its presenter and attaches it with the fragment arguments; the presenter then pushes
 * ViewState objects into render. render sends error, loading and data states to helpers that
 * switch between the loading animation, the pull-to-refresh spinner, the list and the empty state.
 * Swipe refresh goes to the presenter, search goes to the adapter's filter, and the presenter is
 * detached in onDestroy.
 */
package com.valnotix.wiw.employee.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentEmployeeListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class EmployeeListFragment : Fragment(), RenderableView {

    @Inject
    lateinit var presenter: EmployeeListFragmentPresenter

    @Inject
    lateinit var appPreferences: AppPreferences

    private lateinit var binding: FragmentEmployeeListBinding

    /**
     * Null until the first data state arrives, so anything that uses the adapter before then does
     * nothing.
     */
    private var adapter: EmployeeListAdapter? = null

    /**
     * Always stores its Type under ARG_TYPE, which onViewCreated reads back; the base builder
     * receives PREFIX along with the fragment class.
     */
    class FragmentBuilder(val type: Type) :
        com.valnotix.wiw.util.FragmentBuilder<EmployeeListFragment>(
            EmployeeListFragment::class,
            EmployeeListFragmentKeys.PREFIX
        ) {

        init {
            put(EmployeeListFragmentKeys.ARG_TYPE, type)
        }

        fun fromGuidedSchedule(): FragmentBuilder {
            // This flag key is a literal string, not built from PREFIX; the method returns the
            // same builder so calls can be chained.
            put("com.valnotix.wiw.employee.management.list.from_guided_schedule", true)
            return this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmployeeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is EmployeeListActivity) {
            // The Type comes back from the serialized argument that FragmentBuilder put; injection
            // uses the activity as the retainer and must run before attachView, because presenter
            // is lateinit.
            val type = arguments?.getSerializable(EmployeeListFragmentKeys.ARG_TYPE) as Type
            (activity as EmployeeListActivity)
                .run { Injector.userComponent.plus(EmployeeListModule(this, type)).inject(this@EmployeeListFragment) }
        }
        // The presenter receives the raw arguments bundle, so any extra flag the builder put is
        // available to it.
        presenter.attachView(this, arguments)
        binding.refreshLayout.setColorSchemeResources(R.color.wiw_green)
        binding.refreshLayout.setOnRefreshListener {
            presenter.onSwipeRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onViewCreated.
        presenter.detachView()
    }

    fun onSearch(query: String) {
        // Before the first data state the adapter is null and the query is dropped.
        adapter?.filter?.filter(query)
    }

    override fun render(state: ViewState) {
        // Any other ViewState, including other DataState subclasses, is ignored.
        when (state) {
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
            is EmployeeListFragmentDataState -> renderData(state)
            else -> {}
        }
    }

    private fun renderData(state: EmployeeListFragmentDataState) {
        // hideLoading always makes the list visible, so the next two lines must follow it to
        // choose between list and empty state; an empty usersHeadersList hides the list and shows
        // emptyState.
        hideLoading()

        binding.employeeRecyclerView.setIsPresent(state.usersHeadersList.isNotEmpty())
        binding.emptyState.setIsPresent(state.usersHeadersList.isEmpty())

        // The adapter is built only once, so currentUser and showGuidedScheduleTooltip come from
        // the first data state alone; later states change only the rows, through setData.
        if (adapter == null) {
            adapter = EmployeeListAdapter(
                state.currentUser,
                state.showGuidedScheduleTooltip,
                appPreferences
            )
            binding.employeeRecyclerView.adapter = adapter
            binding.employeeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        adapter?.setData(state.usersHeadersList)

        // The tooltip is posted on the list view to run 300 ms later, and this happens again for
        // every data state whose flag is true.
        if (state.showGuidedScheduleTooltip) {
            binding.employeeRecyclerView.postDelayed({
                showManageTeamTooltip()
            }, 300)
        }
    }

    private fun showManageTeamTooltip() {
        // The presenter is told to dismiss the tooltip before the balloon is built or shown.
        presenter.dismissTooltip()
        val balloon = Balloon.Builder(requireContext())
            .setText(getString(R.string.gsc_manage_team_users_tooltip))
            .setTextSize(16f)
            .setTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!)
            .setIsVisibleArrow(false)
            .setPadding(12)
            .setCornerRadius(8f)
            .setWidthRatio(0.9f)
            .setBackgroundColor(requireActivity().getColor(R.color.tooltip_background))
            .setTextColor(requireActivity().getColor(R.color.tooltip_text))
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setLifecycleOwner(this)
            .build()

        // The balloon is anchored to the activity's root view rather than this fragment's, so the
        // cast requires the host to be EmployeeListActivity.
        val rootView = (requireActivity() as EmployeeListActivity).binding.root
        rootView.showAlignBottom(balloon, 0, 0)
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()

        val error = state.error
        // PREFIX, the error and this fragment's root view, which hosts the snackbar, are handed to
        // the shared error helper.
        APIErrorHelper.defaultHandlingWithSnackbar(EmployeeListFragmentKeys.PREFIX, error, binding.root)
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        // Initial loading hides the list behind the Lottie animation; action loading only turns on
        // the swipe spinner and leaves the list where it is.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
            is ViewState.LoadingState.ActionLoadingState -> renderSwipeLoading()
            else -> {}
        }
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.setIsPresent(true)
        binding.employeeRecyclerView.setIsPresent(false)
    }

    private fun renderSwipeLoading() {
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * Clears both loading indicators, whichever one was shown.
     */
    private fun hideLoading() {
        binding.lottieLoading.setIsPresent(false)
        binding.refreshLayout.isRefreshing = false
        binding.employeeRecyclerView.setIsPresent(true)
    }
}
