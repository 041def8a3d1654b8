/*
 * Shows task lists as swipeable tabs, with a presenter supplying the tab fragments, titles and
 * every view state. onCreate injects the presenter, attaches it with the launch extras or the
 * saved bundle, then builds the pager from the presenter's fragments. The presenter pushes states
 * through render, which picks one branch and may pass the state to the pager adapter, which hands
 * it to each live fragment. Page changes, menu clicks and swipes go back to the presenter, and the
 * nested builder assembles the launch Intent.
 */
package com.valnotix.wiw.tasks.tasklists

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityTabbedTaskListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.tasks.TasksModule
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.analytics.ChatLaunchSource
import javax.inject.Inject
import org.joda.time.DateTime

class TabbedTaskListActivity : BaseAppCompatActivity(), TabbedTaskListView {

  /**
   * Filled by the injection in onCreate, which must run before attachView and setupUi because both
   * use the presenter.
   */
  @Inject lateinit var presenter: TabbedTaskListsPresenter

  private lateinit var binding: ActivityTabbedTaskListBinding

  /**
   * Stays null until onCreateOptionsMenu runs, so before then the icon and visibility updates do
   * nothing through their safe calls.
   */
  private var menu: Menu? = null
  /**
   * Stays null until setupUi, which runs after attachView, so adapter updates before then are
   * skipped by the safe calls.
   */
  private var pagerAdapter: TabbedTasksPagerAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityTabbedTaskListBinding.inflate(layoutInflater)
    setContentView(binding.root)

    Injector.userComponent.plus(TasksModule(this)).inject(this)

    binding.toolbar.root.title = getString(R.string.tasks)
    setSupportActionBar(binding.toolbar.root)

    // On first launch the presenter reads the launch extras; after recreation it reads the saved
    // state instead, which onSaveInstanceState fills with those same extras.
    presenter.attachView(this, if (savedInstanceState == null) intent.extras else savedInstanceState)
    setupUi()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    intent.extras?.let { outState.putAll(it) }
  }

  /**
   * The menu is stored before the presenter is notified, so any state it renders in response can
   * reach the menu items.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    this.menu = menu
    menuInflater.inflate(R.menu.menu_tabbed_tasks, menu)

    // The WorkChat item is only ever made visible here, and no code path hides it again.
    if (presenter.isWorkchatVisible()) {
      menu.findItem(R.id.menu_workchat)?.isVisible = true
    }

    presenter.onOptionsMenuCreated()
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_show_hide_completed -> {
        presenter.onShowHideCompletedClicked()
        return true
      }
      R.id.menu_workchat -> {
        val intent = HomeNavigationActivity
          .IntentBuilder
          .WorkChatBuilder(this, ChatLaunchSource.TABBED_TASKS)
          .build()
        startActivity(intent)
        return true
      }
      // The toolbar's up arrow behaves like the back button.
      android.R.id.home -> {
        onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Only the first true condition runs, in this order. A state with both an error and a model only
   * shows the snackbar, and a loading state only goes to the adapter without changing pager or
   * spinner visibility.
   */
  override fun render(state: TabbedTaskListViewState) {
    when {
      state.isLoadingInitial -> showLoadingInitial()
      state.isLoading -> pagerAdapter?.updateViewState(state)
      state.error != null -> showError(state.error!!)
      state.updateIconState -> updateShowHideIconState(state)
      state.model != null -> bindTasks(state)
      else -> showNoData()
    }
  }

  override fun onSwipe() {
    presenter.onSwipeRefresh()
  }

  override fun showTaskListsRemovedBanner(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
  }

  /**
   * INVISIBLE keeps the pager's layout space while the loading animation shows; showNoData and
   * bindTasks undo this.
   */
  private fun showLoadingInitial() {
    binding.pager.visibility = View.INVISIBLE
    binding.lottieLoading.visibility = View.VISIBLE
  }

  /**
   * Leaves visibility untouched, so a showing loading animation stays visible behind the snackbar.
   */
  private fun showError(error: String) {
    val snack = Snackbar.make(binding.pager, error, Snackbar.LENGTH_SHORT)
    snack.show()
  }

  private fun showNoData() {
    binding.pager.visibility = View.VISIBLE
    binding.lottieLoading.visibility = View.GONE
    // A default state makes every live fragment render an empty state through getItemPosition.
    pagerAdapter?.updateViewState(TabbedTaskListViewState())
  }

  private fun bindTasks(viewState: TabbedTaskListViewState) {
    binding.pager.visibility = View.VISIBLE
    binding.lottieLoading.visibility = View.GONE

    viewState.title?.let {
      binding.toolbar.root.title = it
    }
    viewState.model?.let { taskListsModel: CompositeTaskListVM ->
      pagerAdapter?.updateViewState(viewState)
    }
    // Changing currentItem fires onPageSelected, which reports the new tab to the presenter.
    if (viewState.currentTab != null) {
      binding.pager.currentItem = viewState.currentTab!!.toInt()
    }
    // Must run after the tab switch above because it reads pager.currentItem to choose which
    // completed-task check applies.
    updateShowHideIconState(viewState)
  }

  /**
   * The menu item is shown only when the current tab has completed tasks, and its icon then
   * reflects isHidingCompleted. When the tab has none, the item is hidden and the icon is left as
   * it was.
   */
  private fun updateShowHideIconState(viewState: TabbedTaskListViewState) {
    // if shift tasks is enabled our semantics for showing/hiding completed tasks change
    if (presenter.getIsShiftTasksEnabled()) {
      viewState.model?.let {
        // In this mode only the My Tasks tab is special: tab 1 uses hasCompletedTasks, whereas the
        // other branch uses hasCompletedOpenTasks.
        val hasVisibleCompletedTasks = if (binding.pager.currentItem == TAB_MY_TASKS) {
          it.hasCompletedTasksForMyUser()
        } else {
          it.hasCompletedTasks()
        }
        setHideCompletedMenuVisibility(hasVisibleCompletedTasks)
        if (hasVisibleCompletedTasks) {
          if (viewState.isHidingCompleted) {
            setHideCompletedIcon()
          } else {
            setShowCompletedIcon()
          }
        }
      }
    } else {
      viewState.model?.let {
        // Tab 0 checks the user's own tasks, tab 1 checks open tasks, and tabs 2 and 3 check all
        // tasks.
        val hasVisibleCompletedTasks = when (binding.pager.currentItem) {
          TAB_MY_TASKS -> it.hasCompletedTasksForMyUser()
          TAB_OPEN_TASKS -> it.hasCompletedOpenTasks()
          else -> it.hasCompletedTasks()
        }
        setHideCompletedMenuVisibility(hasVisibleCompletedTasks)
        if (hasVisibleCompletedTasks) {
          if (viewState.isHidingCompleted) {
            setHideCompletedIcon()
          } else {
            setShowCompletedIcon()
          }
        }
      }
    }
  }

  private fun setHideCompletedMenuVisibility(visible: Boolean) {
    menu?.findItem(R.id.menu_show_hide_completed)?.isVisible = visible
  }

  /**
   * The "off" icon marks that completed tasks are currently hidden.
   */
  private fun setHideCompletedIcon() {
    menu
      ?.findItem(R.id.menu_show_hide_completed)
      ?.let { menuItem ->
        menuItem.icon = ContextCompat.getDrawable(this, R.drawable.ic_show_hide_completed_off)
      }
  }

  private fun setShowCompletedIcon() {
    menu
      ?.findItem(R.id.menu_show_hide_completed)
      ?.let { menuItem ->
        menuItem.icon = ContextCompat.getDrawable(this, R.drawable.ic_show_hide_completed_on)
      }
  }

  /**
   * Needs an attached presenter. Titles must have at least as many entries as tabs, or
   * getPageTitle throws while the tab layout reads titles.
   */
  private fun setupUi() {
    val titles = presenter.titles
    val tabs = presenter.fragments

    val pager = binding.pager
    pagerAdapter = TabbedTasksPagerAdapter(
      fm = supportFragmentManager,
      tabs = tabs,
      titles = titles
    )
    pager.adapter = pagerAdapter
    binding.tabs.setupWithViewPager(pager)
    // Set before the listener is added, so the initial page is not reported to the presenter.
    pager.currentItem = 0
    // Keeps up to two pages on each side of the current one alive, so with four tabs at most three
    // or four fragments are held at once.
    pager.offscreenPageLimit = 2
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        presenter.onPageChanged(position)
      }
    })
  }

  /**
   * Holds the presenter's fragment instances and the latest state, which reaches fragments only
   * during getItemPosition.
   */
  private class TabbedTasksPagerAdapter(
    fm: FragmentManager,
    private val tabs: List<BaseTaskListsFragment>,
    private val titles: List<String>,
    private var viewState: TabbedTaskListViewState = TabbedTaskListViewState()
  ) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): BaseTaskListsFragment {
      return tabs[position]
    }

    /**
     * notifyDataSetChanged makes the pager call this for each fragment it holds, which is used to
     * push the state into it. Returning the default unchanged position keeps fragments from being
     * recreated. Fragments not yet instantiated get no state from here.
     */
    override fun getItemPosition(fragment: Any): Int {
      if (fragment is BaseTaskListsFragment) {
        fragment.render(viewState)
      }
      return super.getItemPosition(fragment)
    }

    override fun getCount(): Int {
      return tabs.size
    }

    override fun getPageTitle(position: Int): String {
      return titles[position]
    }

    fun updateViewState(viewState: TabbedTaskListViewState) {
      this.viewState = viewState
      notifyDataSetChanged()
    }
  }

  /**
   * Builder for the launch Intent: each setter writes into one shared Intent and returns itself
   * for chaining, and screen and target are added only in build.
   */
  class TabbedTaskListIntent(
    val context: Context,
    val screen: String? = null,
    val target: String? = null
  ) {
    companion object {
      /**
       * For example, this resolves to "com.valnotix.wiw.tasks.tasklists.tabbed.key.startDate".
       */
      const val EXTRA_START = "$TABBED_TASK_LIST_KEY_PREFIX.key.startDate"
      const val EXTRA_END = "$TABBED_TASK_LIST_KEY_PREFIX.key.endDate"
      const val EXTRA_LOCATION_ID = "$TABBED_TASK_LIST_KEY_PREFIX.key.locationId"
      const val EXTRA_MY_TASKS = "$TABBED_TASK_LIST_KEY_PREFIX.key.theirTasks"
      const val EXTRA_SHIFT_ID = "$TABBED_TASK_LIST_KEY_PREFIX.key.shiftId"

      const val SCREEN_KEY = "$TABBED_TASK_LIST_KEY_PREFIX.key.screen"
      const val TARGET_KEY = "$TABBED_TASK_LIST_KEY_PREFIX.key.target"
    }

    /**
     * build returns this same instance, so setters called after build still change the returned
     * Intent.
     */
    private var intent: Intent = Intent(context, TabbedTaskListActivity::class.java)
    /**
     * Dates are stored as epoch milliseconds taken from the Joda DateTime.
     */
    fun shiftData(start: DateTime, end: DateTime, locationId: Long): TabbedTaskListIntent {
      intent.putExtra(EXTRA_START, start.millis)
      intent.putExtra(EXTRA_END, end.millis)
      intent.putExtra(EXTRA_LOCATION_ID, locationId)
      return this
    }

    fun shiftId(shiftId: Long): TabbedTaskListIntent {
      intent.putExtra(EXTRA_SHIFT_ID, shiftId)
      return this
    }

    fun isMyTasks(isMyTasks: Boolean): TabbedTaskListIntent {
      intent.putExtra(EXTRA_MY_TASKS, isMyTasks)
      return this
    }

    /**
     * A null screen or target leaves that key absent from the extras.
     */
    fun build(): Intent {
      return intent.apply {
        screen?.let {
          intent.putExtra(SCREEN_KEY, it)
        }
        target?.let {
          intent.putExtra(TARGET_KEY, it)
        }
      }
    }
  }
}
