/*
 * Shows the change history of a single time entry as a list and renders whatever view state its
 * presenter pushes. The activity inflates its layout, injects its dependencies through a module
 * built with itself, and sets up one list adapter. Only then does it hand itself and its launch
 * extras to the presenter. The presenter then calls render with data, loading, error or
 * entry-deleted states. The nested IntentBuilder puts the ids that launch this screen into the
 * intent extras.
 */
package com.valnotix.wiw.attendance.timesheets.history

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryViewState.DataState
import com.valnotix.wiw.databinding.ActivityEntryHistoryBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.LoadingState

import javax.inject.Inject

class EntryHistoryActivity : BaseAppCompatActivity(), RenderableView {

  @Inject
  lateinit var presenter: EntryHistoryActivityPresenter

  @Inject
  lateinit var account: Account

  @Inject
  lateinit var user: User

  /**
   * Only one of these two adapters is created, chosen in initAdapter, so the presenter must emit
   * only the data state that matches the adapter in use.
   */
  private lateinit var adapter: EntryHistoryAdapter
  private lateinit var updatedAdapter: EntryHistoryUpdatedAdapter

  private lateinit var binding: ActivityEntryHistoryBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityEntryHistoryBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Injection must run before initAdapter and attachView, because both read the injected
    // presenter, account and user.
    Injector.getUserComponent()
      .plus(EntryHistoryModule(this))
      .inject(this)

    setSupportActionBar(binding.toolbar.root)

    binding.toolbar.root.setNavigationOnClickListener {
      finish()
    }

    // The adapter must exist before attachView, since the presenter may call render, which writes
    // to an adapter.
    initAdapter()
    // Launch extras take priority, and the saved state is passed only when the intent has no
    // extras at all.
    presenter.attachView(this, intent.extras ?: savedInstanceState)
  }

  override fun render(state: ViewState) {
    // Any other state type matches no branch and leaves the screen unchanged.
    when (state) {
      is DataState -> {
        renderData(state)
      }
      is EntryHistoryUpdatedDataState -> {
        renderUpdatedData(state)
      }
      is LoadingState -> {
        renderLoading(state)
      }
      is ErrorState -> {
        renderError(state)
      }
      is EntryHistoryDeletedViewState -> {
        renderEntryDeleted()
      }
    }
  }

  /**
   * An indefinite snackbar stays up until OK is tapped, and then the activity closes, because the
   * entry no longer exists.
   */
  private fun renderEntryDeleted(){
    hideInitialLoading()
    val snackbar = Snackbar.make(binding.root, getString(R.string.timesheet_entry_history_deleted_error), Snackbar.LENGTH_INDEFINITE)
      .setTextMaxLines(3)
    snackbar.setAction(getString(R.string.action_ok)) {
      snackbar.dismiss()
      finish()
    }
    snackbar.show()
  }

  private fun renderData(viewState: DataState) {
    hideInitialLoading()
    adapter.data = viewState.events
  }

  private fun renderUpdatedData(viewState: EntryHistoryUpdatedDataState) {
    hideInitialLoading()
    updatedAdapter.data = viewState.events
  }

  private fun renderLoading(viewState: LoadingState) {
    // Only the initial load shows the full loading animation, and other loading states change
    // nothing here.
    if (viewState is LoadingState.InitialLoadingState) {
      showInitialLoading()
    }
  }

  private fun renderError(state: ErrorState) {
    hideInitialLoading()
    // Falls back to the generic server error text when the helper finds no message for this error.
    val errorMessage = APIErrorHelper.getErrorMessage(this, state.error) ?: getString(R.string.error_server)
    showSnackbarMessage(errorMessage)
  }

  private fun showSnackbarMessage(message: String) {
    // This is anchored to rootTimesheetDetail, unlike the deleted-entry snackbar, which uses the
    // binding root.
    Snackbar.make(binding.rootTimesheetDetail, message, Snackbar.LENGTH_SHORT).show()
  }

  private fun showInitialLoading() {
    binding.lottieLoading.visibility = View.VISIBLE
  }

  private fun hideInitialLoading() {
    binding.lottieLoading.visibility = View.GONE
  }

  private fun initAdapter() {
    // The presenter's flag decides both which adapter class is built and which data state type can
    // be shown.
    val newTimeHistoryEnabled = presenter.isNewTimeHistoryEnabled()
    if (newTimeHistoryEnabled) {
      updatedAdapter = EntryHistoryUpdatedAdapter(presenter.is24HourFormat, account, user)
      binding.entryHistoryRecycler.adapter = updatedAdapter
    } else {
      adapter = EntryHistoryAdapter(presenter.is24HourFormat, account, user)
      binding.entryHistoryRecycler.adapter = adapter
    }
    val manager = LinearLayoutManager(this)
    binding.entryHistoryRecycler.layoutManager = manager
  }

  /**
   * Launch intents get this activity as their target, and screen and target are passed to the base
   * builder.
   */
  class IntentBuilder(context: Context, private val screen: String? = null, private val target: String? = null) : com.valnotix.wiw.util.IntentBuilder<EntryHistoryActivity>(
    context,
    EntryHistoryActivity::class.java,
    "com.valnotix.wiw.attendance.timesheets.history",
    screen,
    target
  ) {

    /**
     * Each setter stores one id under its own extra key and returns the builder, so calls can be
     * chained.
     */
    fun timeId(timeId: Long): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.attendance.timesheets.history.key.timeId", timeId)
      return this
    }

    fun payrollId(payrollId: Long): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.attendance.timesheets.history.payrollId", payrollId)
      return this
    }

    fun requestId(requestId: Long): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.attendance.timesheets.history.key.requestId", requestId)
      return this
    }
  }
}
