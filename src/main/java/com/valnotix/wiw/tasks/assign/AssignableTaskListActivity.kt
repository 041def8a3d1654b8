/*
 * Shows a list of assignable tasks in a pull-to-refresh RecyclerView, driven by an injected
 * presenter. The activity builds its views, injects itself, then hands itself to the presenter,
 * which pushes AssignableTaskListViewState objects back through render. Render picks exactly one
 * display mode per state. Swipe refreshes, home-button presses and activity results are all
 * forwarded to the presenter, and the nested builder assembles the Intent that opens this screen.
 */
package com.valnotix.wiw.tasks.assign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.databinding.ActivityAssignTaskListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.tasks.TasksModule
import com.valnotix.wiw.tasks.assign.adapters.AssignTaskListAdapter
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.model.Account
import javax.inject.Inject

class AssignableTaskListActivity : BaseAppCompatActivity(), AssignableTaskListView {

    private lateinit var binding: ActivityAssignTaskListBinding
    /**
     * Null until the first model is bound, then replaced with a fresh instance on every bind.
     */
    private var adapter: AssignTaskListAdapter? = null

    @Inject lateinit var presenter: AssignTaskListPresenter

    @Inject lateinit var account: Account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssignTaskListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must run before attachView below, because presenter is a lateinit field and
        // reading it earlier would throw.
        Injector.getUserComponent().plus(TasksModule(this)).inject(this)

        setSupportActionBar(binding.toolbar.root)

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))
        binding.swipe.setOnRefreshListener { presenter.onSwipeRefresh() }

        // A restored Bundle takes precedence over the launch extras, so after recreation the
        // presenter reads the saved state rather than the original Intent.
        presenter.attachView(this, savedInstanceState ?: intent.extras)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            presenter.onBackPressed(this)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun render(state: AssignableTaskListViewState) {
        // Branches are tried top to bottom and only the first match runs. For example, a state
        // with isLoading true and a non-null model only turns on the refresh spinner and does not
        // rebind the list. An error is shown only when nothing is loading, model is null and
        // isShowingNoData is false.
        when {
            state.isInitialLoading -> showInitialLoading()
            state.isLoading && !state.isInitialLoading -> showLoading(state.isLoading)
            state.model != null -> bindData(state)
            state.isShowingNoData -> showNoData()
            state.error != null -> showError(state.error!!)
        }
    }

    private fun showLoading(showLoading: Boolean) {
        binding.swipe.isRefreshing = showLoading
    }

    private fun showInitialLoading() {
        binding.noDataLayout.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.lottieLoading.visibility = View.VISIBLE
    }

    private fun bindData(state: AssignableTaskListViewState) {
        state.model?.let { model ->
            binding.recycler.visibility = View.VISIBLE
            binding.noDataLayout.visibility = View.GONE
            binding.lottieLoading.visibility = View.GONE
            // Clears the pull-to-refresh spinner that an earlier loading state may have left on.
            showLoading(false)

            title = state.title
            binding.toolbar.root.apply {
                title = state.title
                subtitle = state.subtitle
            }

            // A new adapter is built for each bound model rather than the old one being updated.
            adapter = AssignTaskListAdapter(this, model, binding.recycler)
            binding.recycler.adapter = adapter
        }
    }

    private fun showNoData() {
        binding.recycler.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE
        binding.lottieLoading.visibility = View.GONE
        showLoading(false)
    }

    private fun showError(message: String) {
        // The recycler and no-data views keep their current visibility, so a list already on
        // screen stays visible under the Snackbar.
        binding.lottieLoading.visibility = View.GONE
        showLoading(false)
        Snackbar.make(binding.swipe, message, Snackbar.LENGTH_SHORT).show()
    }

    class AssignableTaskListIntent(
        val context: Context,
        val screen: String? = null,
        val target: String? = null,
    ) {
        /**
         * Each builder owns one Intent. Every setter writes into it, and build returns that same
         * instance.
         */
        private val intent = Intent(context, AssignableTaskListActivity::class.java)

        companion object {
            const val TASK_LIST_KEY = "com.valnotix.wiw.assignTask.list.key.tasks"
            const val TASK_LIST_ID_KEY = "com.valnotix.wiw.assignTask.list.key.tasks"
            const val SCREEN_KEY = "com.valnotix.wiw.assignTask.list.key.screen"
            const val TARGET_KEY = "com.valnotix.wiw.assignTask.list.key.target"
        }

        fun taskListId(taskListId: String): AssignableTaskListIntent {
            intent.putExtra(TASK_LIST_KEY, taskListId)
            return this
        }

        fun taskList(taskListModel: ScheduledTaskListVM): AssignableTaskListIntent {
            intent.putExtra(TASK_LIST_KEY, taskListModel)
            return this
        }

        /**
         * Screen and target extras are added only here, and only when non-null, so they are
         * written after any task list extra.
         */
        fun build(): Intent {
            screen?.let {
                intent.putExtra(SCREEN_KEY, screen)
            }

            target?.let {
                intent.putExtra(TARGET_KEY, target)
            }

            return intent
        }
    }
}
