/*
 * Shows the task lists as tabs in a view pager and lets the user add a task to the list on the
 * current tab. The presenter is attached once the activity is injected and pushes view states to
 * render, which builds the pager adapter on the first data state. The add action starts
 * TaskCreateActivity with the current tab's type. A successful result posts a refresh event and
 * moves to the tab matching the returned type.
 */
package com.valnotix.wiw.tasks.management

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.res.ResourcesCompat
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ActivityTaskListsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import timber.log.Timber
import javax.inject.Inject

class TaskListsActivity : BaseAppCompatActivity(), RenderableView {

    @Inject
    lateinit var presenter: TaskListActivityPresenter

    private lateinit var binding: ActivityTaskListsBinding

    private var adapter: TaskListPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskListsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before attachView below, since presenter is lateinit and reading it
        // first would throw.
        Injector.userComponent
            .plus(TaskListModule(this))
            .inject(this)
        presenter.attachView(this, null)
        setupToolbar()
    }

    private fun setupToolbar() {
        supportActionBar?.apply {
            elevation = 0f
            title = getString(R.string.drawer_item_task_lists)
        }
        setSupportActionBar(binding.toolbar.root)
        binding.toolbar.root.setNavigationOnClickListener { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.add(Menu.NONE, R.id.menu_add, Menu.CATEGORY_SYSTEM, R.string.description_create).apply {
            icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_action_add, null)
        }
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("onContextItemSelected $item")
        if (item.itemId == R.id.menu_add) {
            startActivityForResult(
                TaskCreateActivity.IntentBuilder(this)
                    .withTaskListType(TaskListType.getTypeForId(binding.taskListPager.currentItem))
                    .build(),
                TASK_CRUD_REQUEST_CODE
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun render(state: ViewState) {
        if (state is ActivityDataState) renderData(state)
    }

    private fun renderData(activityDataState: ActivityDataState) {
        // The adapter is built only on the first data state; later states reuse it and their
        // fragments and titles are ignored. Titles arrive as string resource ids and are resolved
        // here.
        if (adapter == null) {
            val titles = activityDataState.titles.map { getString(it) }
            adapter = TaskListPagerAdapter(
                supportFragmentManager,
                activityDataState.fragments,
                titles
            )
        }
        binding.taskListPager.adapter = adapter
        // Tabs are linked only after the adapter is set, so they can read its page titles.
        binding.tabs.setupWithViewPager(binding.taskListPager, R.font.roboto_bold)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == TASK_CRUD_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> resultOk(data?.extras)
                Activity.RESULT_CANCELED -> resultCancelled()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun resultOk(extras: Bundle?) {
        // The refresh event is sent on every successful result, even when no extras come back.
        RxBus2.send(RefreshTasksEvent)
        extras?.let {
            // The result is expected to carry the type extra; the cast is to a non-null type, so a
            // result without it fails here.
            when (it.getSerializable("androidx.multidex.tasks.createUpdate.key.type") as TaskListType) {
                // These indices mirror the pager order: TEAM is the first tab and SHIFT the
                // second.
                TaskListType.TEAM -> binding.taskListPager.currentItem = 0
                TaskListType.SHIFT -> binding.taskListPager.currentItem = 1
            }
        }
    }

    private fun resultCancelled() {
        // nothing for now
    }

    companion object {
        /**
         * Ties the launch in onOptionsItemSelected to the branch in onActivityResult; other
         * request codes go to the superclass.
         */
        const val TASK_CRUD_REQUEST_CODE = 1453
    }

}
