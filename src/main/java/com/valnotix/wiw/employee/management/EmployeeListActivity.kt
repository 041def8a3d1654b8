/*
 * Shows employees in a view pager of list fragments, with a tab strip, toolbar search and an add
 * action. onCreate injects the presenter through the user component and attaches it with the
 * launch extras. The presenter answers through render, whose data state sets the title and builds
 * the pager. Expanding the search item streams query text to the pager adapter, collapsing it ends
 * that stream, and losing search focus makes the presenter render a state that collapses and
 * clears the search. The add action checks payroll first, then the integration preference, before
 * opening the detail screen.
 */
package com.valnotix.wiw.employee.management

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityEmployeeListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.sites.CloseSearchViewState
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.AlertDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class EmployeeListActivity : BaseAppCompatActivity(), RenderableView {

  @Inject
  lateinit var presenter: EmployeeListActivityPresenter

  lateinit var binding: ActivityEmployeeListBinding

  private var adapter: EmployeePagerAdapter? = null
  private var searchView: SearchView? = null
  private var searchItem: MenuItem? = null
  /**
   * Set on each expand of the search item and disposed on collapse, so it is only live while
   * search is open.
   */
  private var searchDisposable: Disposable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityEmployeeListBinding.inflate(layoutInflater)
    setContentView(binding.root)

    Injector.getUserComponent()
      .plus(EmployeeListModule(this, null))
      .inject(this)

    // Returns before attaching the presenter when the activity is already finishing, so no state
    // is rendered into it.
    if (isFinishing) {
      return
    }

    // The intent extras carry the tab position and the guided-schedule flag that the presenter
    // reads.
    presenter.attachView(this, intent.extras)

    setupToolbar()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar.root)
    binding.toolbar.root.setNavigationOnClickListener { finish() }
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // Runs on every menu preparation, so the search view and its listeners are bound again each
    // time.
    searchItem = menu.findItem(R.id.menu_search)
    bindSearchView()

    val addMenuItem = menu.findItem(R.id.menu_add)
    // Only supervisors see the add item, because isAddVisible returns the supervisor flag.
    addMenuItem.isVisible = presenter.isAddVisible()
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_employee_list, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  private fun bindSearchView() {
    val searchView = searchItem?.actionView as SearchView
    this.searchView = searchView

    // Focus loss is reported to the presenter, which replies by rendering the close-search state.
    searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
      presenter.onSearchFocusChanged(hasFocus)
    }

    searchView.queryHint = "Search"
    searchView.isIconified = false

    searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
      override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        // Each change of query text is turned into a string and passed to the adapter's search on
        // the main thread.
        searchDisposable =
          RxSearchView
            .queryTextChangeEvents(searchView)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.queryText().toString() }
            .subscribe({ adapter?.onSearch(it) }, {})
        return true
      }

      override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // Ends the query stream, so a collapsed search no longer filters the lists.
        searchDisposable?.dispose()
        return true
      }
    })
  }

  override fun render(state: ViewState) {
    when (state) {
      is EmployeeListActivityDataState -> renderData(state)

      is CloseSearchViewState -> {
        // Collapses the search first, then clears the query without submitting it, because the
        // second argument is false.
        searchItem?.collapseActionView()
        searchView?.setQuery("", false)
      }
    }
  }

  private fun renderData(viewState: EmployeeListActivityDataState) {
    val title =
      getString(if (viewState.isSupervisor) R.string.title_activity_users else R.string.title_activity_coworkers)
    setTitle(title)
    setupViewPager(viewState)
  }

  private fun setupViewPager(viewState: EmployeeListActivityDataState) {
    // The adapter is built only from the first data state and then kept, so later states reuse the
    // same fragments and titles.
    if (adapter == null) {
      val tabs = viewState.tabs
      val titles = viewState.titles.map { getString(it) }
      adapter = EmployeePagerAdapter(tabs, titles, supportFragmentManager)
    }

    binding.userPager.adapter = adapter
    binding.userPager.pageMargin =
      resources.getDimensionPixelSize(R.dimen.schedule_page_margin_width)

    // Jumps to the requested page without animation; a starting position of 1 opens the pending
    // tab for supervisors.
    binding.userPager.setCurrentItem(viewState.startingPosition, false)

    // Supervisors get a tab strip tied to the pager and a zero-elevation action bar; others have
    // only one tab, so the strip is hidden.
    if (viewState.isSupervisor) {
      binding.tabs.setupWithViewPager(binding.userPager, R.font.roboto_bold)
      supportActionBar?.elevation = 0f
    } else {
      binding.tabs.visibility = View.GONE
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // Home first pops any fragment on the back stack, and only falls through to the default
        // handling when the stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
          supportFragmentManager.popBackStackImmediate()
          return true
        }
        return super.onOptionsItemSelected(item)
      }
      R.id.menu_add -> {
        // The payroll check comes first, so its dialog wins when payroll and the integration are
        // both enabled.
        if (presenter.isPayrollOnboarded()) {
          showPayrollOnboardedDialog()
        } else if (presenter.isRipplingIntegrationEnabled()) {
          showRipplingEnabledError()
        } else {
          startActivity(
            EmployeeDetailActivity
              .IntentBuilder(this)
              .isEditing(true)
              .build()
          )
        }
        return true
      }
      else -> return super.onOptionsItemSelected(item)
    }
  }

  private fun showRipplingEnabledError() {
    UIUtils.showSnackbar(
      binding.root,
      R.string.rippling_integration_add_user_error_message,
      Snackbar.LENGTH_LONG
    )
  }

  private fun showPayrollOnboardedDialog() {
    // An alert dialog already added under this tag is shown again rather than adding a second
    // copy.
    val fragment = supportFragmentManager.findFragmentByTag(EmployeeListActivityKeys.ALERT_DIALOG)
    val dialogFragment = fragment as? AlertDialogFragment

    if (dialogFragment != null) {
      supportFragmentManager.beginTransaction().show(dialogFragment).commit()
      return
    }

    val title = getString(R.string.action_unavailable_for_payroll)
    AlertDialogFragment.newInstance(title).show(
      supportFragmentManager,
      EmployeeListActivityKeys.ALERT_DIALOG
    )
  }

  class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<EmployeeListActivity>(
    context,
    EmployeeListActivity::class.java,
    EmployeeListActivityKeys.PREFIX
  ) {
    fun startOnPendingUsers(): IntentBuilder {
      // Index 1 is the pending tab, which exists only in the supervisor's two-tab list.
      intent.putExtra(EmployeeListActivityKeys.ARG_TAB_POSITION, 1)
      return this
    }

    fun fromGuidedSchedule(): IntentBuilder {
      // The presenter passes this flag to the employees tab only.
      intent.putExtra(EmployeeListActivityKeys.ARG_FROM_GUIDED_SCHEDULE, true)
      return this
    }
  }
}
