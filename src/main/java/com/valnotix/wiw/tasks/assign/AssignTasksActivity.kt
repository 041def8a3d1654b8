/*
 * Shows the team's task lists for today in a swipe-to-refresh list and draws whatever
 * AssignTasksViewState the injected presenter passes to render. onCreate must inject before it
 * attaches the presenter. The presenter gets the launch extras on first creation and the saved
 * bundle after recreation, and it may start loading at once. A bus subscription lives from
 * onCreate to onDestroy and turns each RefreshTasksEvent into the OK result returned to the
 * caller; the same intent is kept in resultData for the up button. The nested AssignTasksIntent
 * builds the launch intent whose tasks extra the presenter reads.
 */
package com.valnotix.wiw.tasks.assign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ActivityAssignTaskBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.tasks.RefreshTasksEvent
import com.valnotix.wiw.tasks.TasksModule
import com.valnotix.wiw.tasks.assign.adapters.AssignTasksAdapter
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.ConfigurationRetainer

import io.reactivex.disposables.Disposable

import org.joda.time.DateTime

import javax.inject.Inject

class AssignTasksActivity : BaseAppCompatActivity(), ConfigurationRetainer, AssignTasksView {

    @Inject
    lateinit var presenter: AssignTasksPresenter

    private lateinit var binding: ActivityAssignTaskBinding

    /**
     * Replaced with a new adapter on each bindData call.
     */
    private var adapter: AssignTasksAdapter? = null
    private var disposable: Disposable? = null
    /**
     * Last result intent built from a RefreshTasksEvent; it stays null until one arrives, so the
     * up button then returns RESULT_OK with no data.
     */
    private var resultData: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAssignTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the presenter is touched below, because presenter is a lateinit field
        // that this call fills.
        Injector.getUserComponent().plus(TasksModule(this)).inject(this)

        val dateTime = DateTime.now()
        // Gives a title part such as "Mon 5": the locale's short day name, then the day of the
        // month.
        val dateString = dateTime.dayOfWeek().asShortText + " " + dateTime.dayOfMonth().get()

        binding.toolbar.root.title = getString(R.string.team_task_lists_title, dateString)
        setSupportActionBar(binding.toolbar.root)
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }

        disposable = RxBus2.toObservable().subscribe(
            {
                if (it is RefreshTasksEvent) {
                    val updatedTasks = it.tasks
                    val intent = Intent()
                    if (updatedTasks != null) {
                        // Updated tasks go under "tasks_refresh"; when the event carries none, the
                        // result is still OK but has no such extra.
                        intent.putExtra("tasks_refresh", updatedTasks)
                    }

                    resultData = intent
                    setResult(android.app.Activity.RESULT_OK, intent)
                }
            },
            {}
        )

        // On first creation the launch extras are passed, otherwise the saved bundle; the
        // presenter may read the TASKS_KEY model from either and fetches from the API when that
        // entry is missing.
        presenter.attachView(this, if (savedInstanceState == null) intent.extras else savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * Checks run in order: the loading indicator always updates, then an error wins over the
     * no-data view, which wins over binding a model; a state with none of these only changes the
     * spinner.
     */
    override fun render(state: AssignTasksViewState) {
        showLoading(state.isLoading)

        if (state.error != null) {
            showError(state.error)
            return
        }

        if (state.isShowingNoData) {
            showNoData()
            return
        }

        if (state.model != null) {
            bindData(state.model, state.showHeaders)
        }
    }

    private fun showLoading(show: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = show
    }

    private fun bindData(model: CompositeTaskListVM, showHeaders: Boolean) {
        binding.recycler.visibility = View.VISIBLE
        binding.noDataLayout.visibility = View.GONE
        binding.noTasksHowToAdd.visibility = View.GONE

        // A fresh adapter and layout manager are set on every render that carries a model, so the
        // list is rebuilt rather than updated in place.
        adapter = AssignTasksAdapter(this, model, showHeaders)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }

    private fun showNoData() {
        binding.recycler.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE
        binding.noTasksHowToAdd.visibility = View.VISIBLE
    }

    private fun showError(message: String) {
        Snackbar.make(binding.rootAssignTask, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Keeps the intent set earlier by a RefreshTasksEvent, if any, as the result data.
            setResult(android.app.Activity.RESULT_OK, resultData)
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter uses the request code (REQUEST_REFRESH_TASKS or REQUEST_UPDATED_TASKS) to
        // decide whether to reload or to merge the returned tasks.
        presenter.onActivityResult(requestCode, resultCode, data, this)
    }


    /**
     * Builder for the launch intent: tasks() puts the tasks on the intent at once, while screen
     * and target are added only in build and only when non-null.
     */
    class AssignTasksIntent(
        val context: Context,
        val screen: String? = null,
        val target: String? = null
    ) {
        private val intent = Intent(context, AssignTasksActivity::class.java)

        companion object {
            const val SCREEN_KEY = "com.valnotix.wiw.AssignTasksActivity.key.screen"
            const val TARGET_KEY = "com.valnotix.wiw.AssignTasksActivity.key.target"
            const val TASKS_KEY = "com.valnotix.wiw.ScheduledTasksListsActivity.key.tasks"
        }

        fun tasks(tasks: CompositeTaskListVM): AssignTasksIntent {
            intent.putExtra(TASKS_KEY, tasks)
            return this
        }

        fun build(): Intent {
            // build returns the same Intent instance on every call, not a copy.
            return intent.also {
                if (screen != null)
                    it.putExtra(SCREEN_KEY, screen)

                if (target != null)
                    it.putExtra(TARGET_KEY, target)
            }
        }
    }
}
