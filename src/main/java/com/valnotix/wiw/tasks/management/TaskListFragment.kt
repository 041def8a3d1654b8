/*
 * Shows the task lists of one TaskListType, which the nested FragmentBuilder passes in as a
 * serialized argument. Once the view exists, the fragment injects its dependencies through a
 * module built from the host TaskListsActivity and that type. It then attaches itself to the
 * presenter, which sends ViewState values back through render. Pull-to-refresh asks the presenter
 * for a forced reload, and the presenter is detached when the view is destroyed.
 */
package com.valnotix.wiw.tasks.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.databinding.FragmentTaskListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import timber.log.Timber

class TaskListFragment : Fragment(),
    RenderableView {

    /**
     * Set in onCreateView; being lateinit, any use before that throws.
     */
    private lateinit var binding: FragmentTaskListBinding

    /**
     * Stays null until the first data state arrives while a view exists.
     */
    private var adapter: TaskListListAdapter? = null

    @Inject
    lateinit var presenter: TaskListFragmentPresenter

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTaskListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {

            // Injection and attaching happen only when the type argument is present; otherwise
            // presenter stays uninitialized.
            if (arguments?.getSerializable(FragmentBuilder.KEY_TYPE) != null) {
                val taskListsActivity = requireActivity() as TaskListsActivity
                Injector.getUserComponent()
                    .plus(
                        TaskListModule(
                            taskListsActivity,
                            arguments?.get(FragmentBuilder.KEY_TYPE) as TaskListType
                        )
                    )
                    .inject(this)
                // The arguments bundle is handed over as the presenter's saved state, and the
                // presenter reads the type from it again under the same key.
                presenter.attachView(this, arguments)

            }
        }

        binding.refreshLayout.setOnRefreshListener {
            presenter.refreshData(true)
        }
    }

    override fun onDestroyView() {
        // Needed because injection is skipped when the type argument is missing, and touching an
        // uninitialized lateinit would throw.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
        super.onDestroyView()
    }

    /**
     * Every render first resets the widgets: spinner and empty view hidden, list shown, pull
     * indicator stopped. Each branch below then changes only what differs from that default.
     */
    override fun render(state: ViewState) {
        binding.lottieLoading.visibility = View.GONE
        binding.emptyState.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        Timber.i("render $state")
        binding.refreshLayout.isRefreshing = false

        // ViewState types not listed here get only the reset above.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> initialLoading()
            is EmptyFragmentDataState -> emptyState()
            is FragmentDataState -> renderData(state)
            is ViewState.ErrorState -> error(state.error)
        }
    }

    private fun initialLoading() {
        binding.lottieLoading.visibility = View.VISIBLE
        binding.emptyState.visibility = View.GONE
        binding.lottieLoading.animate()
    }

    /**
     * Also hides the refresh layout; the next render makes it visible again through the reset.
     */
    private fun emptyState() {
        binding.lottieLoading.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE
        binding.emptyState.visibility = View.VISIBLE

    }

    /**
     * The snackbar is anchored to the loading animation view.
     */
    private fun error(error: Throwable) {
        binding.lottieLoading.visibility = View.GONE
        Timber.e(error, "an error happened in the flow")
        Snackbar.make(
            binding.lottieLoading,
            "An error has occurred",
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun renderData(dataState: FragmentDataState) {
        Timber.d("rendering data $dataState")
        // The first data state creates the adapter and wires up the list. Later states only submit
        // the new list, and the RecyclerView keeps the same adapter.
        if (adapter == null && view != null) {
            adapter = TaskListListAdapter()
            binding.taskList.adapter = adapter
            binding.taskList.layoutManager = LinearLayoutManager(requireContext())
            binding.taskList.itemAnimator = DefaultItemAnimator()
            adapter!!.submitList(dataState.taskLists)
        } else {
            adapter?.submitList(dataState.taskLists)
        }
    }

    /**
     * The fragment is created when the builder is constructed, so repeated build calls return that
     * same instance with fresh arguments.
     */
    class FragmentBuilder(private val taskListType: TaskListType) {
        val fragment: TaskListFragment = TaskListFragment()

        fun build(): TaskListFragment {
            val args = Bundle()
            args.putSerializable(KEY_TYPE, taskListType)
            fragment.arguments = args
            return fragment
        }

        companion object {
            const val KEY_TYPE = "task_list_type"
        }
    }
}
