/*
 * Shows a screen for picking the assignee of a task and hands the choice back to the caller as the
 * activity result. onCreate injects the presenter and then attaches this view, and the presenter
 * answers through render, which builds the user list. Text typed into the action-bar search is
 * sent to the presenter, which renders a filtered list; the last query is kept so the search can
 * be shown again when the menu is rebuilt. The presenter's onUserSelected ends in assignTask or
 * unassignTask, and both set RESULT_OK and finish. AssignTaskDetailIntent builds the Intent that
 * starts this screen.
 */
package com.valnotix.wiw.tasks.assign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityTaskDetailAssignUserBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.tasks.TasksModule
import com.valnotix.wiw.tasks.assign.adapters.AssignTaskDetailAdapter
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.CrashlyticsLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AssignTaskDetailActivity : BaseAppCompatActivity(), AssignTaskDetailView, ConfigurationRetainer {

    /**
     * Used only to tag errors from the search stream.
     */
    private val LOGTAG = AssignTaskDetailActivity::class.java.simpleName

    /**
     * Set by the injector in onCreate, so it must not be touched before that call.
     */
    lateinit var presenter: AssignTaskDetailPresenter

    private lateinit var binding: ActivityTaskDetailAssignUserBinding

    /**
     * Replaced with a new adapter on every bindData.
     */
    private var adapter: AssignTaskDetailAdapter? = null

    /**
     * Subscription to the search view's text events; it is disposed in onDestroy.
     */
    private var searchDisposable: Disposable? = null
    /**
     * The last query, taken either from typing or from the rendered state, and used to refill the
     * search view when the menu is created again.
     */
    private var searchQuery = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTaskDetailAssignUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before attachView below, or reading the lateinit presenter throws.
        Injector.userComponent
            .plus(TasksModule(this))
            .inject(this)

        binding.toolbar.root.setTitle(getString(R.string.select_assignee))
        setSupportActionBar(binding.toolbar.root)

        //setup the recyclerview
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // On first launch the extras carry the task and task list; after recreation the saved
        // bundle holds them, because onSaveInstanceState copies the extras into it.
        this.presenter.attachView(this, if (savedInstanceState == null) intent.extras else savedInstanceState)


    }

    override fun onDestroy() {
        super.onDestroy()
        searchDisposable?.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies every launch extra so the presenter can rebuild its state from the saved bundle.
        intent.extras?.let { outState.putAll(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_assign_task_search_user, menu)

        menu.findItem(R.id.menu_search)?.let { item ->
            val searchView = item.actionView as SearchView

            // skip(1) drops the event RxBinding emits on subscribe for the current text. The 5 ms
            // debounce merges quick changes. map is used only for its side effect, and errors are
            // logged.
            this.searchDisposable = RxSearchView.queryTextChangeEvents(searchView)
                .skip(1L)
                .debounce(5L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    searchQuery = it.queryText().toString()
                    presenter.onSearch(searchQuery)
                }
                .subscribe({}, {
                    CrashlyticsLog.e(LOGTAG, it.message, it)
                })

            // Reopens the search with the kept query without submitting it.
            if (searchQuery.isNotEmpty()) {
                item.expandActionView()
                searchView.setQuery(searchQuery, false)
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun render(state: AssignTaskDetailViewState) {
        when {
            // The no-data flag wins even when data is present, and a state without data also shows
            // the no-data view.
            state.showingNoData -> {
                showNoData()
            }
            state.data != null -> {
                bindData(state)
            }
            else -> {
                showNoData()
            }
        }
    }

    override fun unassignTask(taskId: String) {
        val intent = Intent()
        // A shift id of -1 tells the caller that the task is being unassigned.
        intent.putExtra("com.valnotix.wiw.assignTask.detail.key.shiftId", -1L)
        intent.putExtra("com.valnotix.wiw.assignTask.detail.key.taskId", taskId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun assignTask(taskId: String, shiftId: Long) {
        val intent = Intent()
        intent.putExtra("com.valnotix.wiw.assignTask.detail.key.shiftId", shiftId)
        intent.putExtra("com.valnotix.wiw.assignTask.detail.key.taskId", taskId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Example: the first state from attachView has visibleUsers null, so the new adapter keeps its
     * default users; a search state then narrows them.
     */
    private fun bindData(state: AssignTaskDetailViewState) {
        state.searchQuery?.let {
            this.searchQuery = it
        }

        state.data?.let {
            adapter = AssignTaskDetailAdapter(this, it.first, it.second, presenter)
            binding.recycler.adapter = adapter

            state.visibleUsers?.let {
                adapter?.updateDisplayedUsers(it)
            }

        }
    }

    private fun showNoData() {
        binding.noData.setVisibility(View.VISIBLE)
    }

    /**
     * Call data() before build(); build adds screen and target only when they are non-null and
     * returns the same Intent instance each time.
     */
    class AssignTaskDetailIntent(val context: Context, val screen: String? = null, val target: String? = null) {
        companion object {
            const val KEY_TASK_LIST = "com.valnotix.wiw.assignTask.detail.key.taskList"
            const val KEY_TASK = "com.valnotix.wiw.assignTask.detail.key.task"
            const val KEY_SCREEN = "com.valnotix.wiw.assignTask.detail.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.assignTask.detail.key.target"
        }

        private var intent: Intent = Intent(context, AssignTaskDetailActivity::class.java)

        fun data(task: ScheduledTaskVM, taskList: ScheduledTaskListVM): AssignTaskDetailIntent {
            intent.putExtra(KEY_TASK, task)
            intent.putExtra(KEY_TASK_LIST, taskList)
            return this
        }

        fun build(): Intent {
            this.intent.apply {
                screen?.let {
                    putExtra(KEY_SCREEN, it)
                }
                target?.let {
                    putExtra(KEY_TARGET, it)
                }
            }
            return this.intent
        }


    }
}
