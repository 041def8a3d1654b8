/*
 * Shows the pending shift swaps that coworkers have on one shift request. The activity inflates
 * its layout, injects the presenter, sets up the toolbar and the divided vertical list, and then
 * attaches itself to the presenter with a bundle that holds the request id. The presenter answers
 * through render. A data state creates the adapter on the first call and only refreshes it on
 * later calls. A no-data state hides the list and shows an empty message. IntentBuilder is how
 * callers pack the request id, plus an optional screen and target, into the launch intent.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityCoworkersPendingSwapsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import javax.inject.Inject

class CoworkersPendingSwapsActivity : BaseAppCompatActivity(), CoworkersPendingSwapsView {

  /**
   * Builds the launch intent; the request id is always added, while screen and target are added
   * only when they are non-null.
   */
  class IntentBuilder(
    context: Context,
    private val viewModel: RequestVM.ShiftRequestVM,
    private val screen: String? = null,
    private val target: String? = null
  ) {

    companion object {
      const val EXTRA_SHIFT_REQUEST_ID = "com.valnotix.wiw.requests.shift.detail.coworkersPendingSwaps.key.shiftRequest.id"
      const val KEY_SCREEN = "com.valnotix.wiw.requests.shift.detail.coworkersPendingSwaps.key.screen"
      const val KEY_TARGET = "com.valnotix.wiw.requests.shift.detail.coworkersPendingSwaps.key.target"
    }

    /**
     * The intent is created once per builder, so repeated build() calls put the extras onto the
     * same Intent object and return it.
     */
    private val intent = Intent(context, CoworkersPendingSwapsActivity::class.java)

    fun build(): Intent {
      intent.putExtra(EXTRA_SHIFT_REQUEST_ID, viewModel.requestId)

      screen?.let {
        intent.putExtra(KEY_SCREEN, screen)
      }

      target?.let {
        intent.putExtra(KEY_TARGET, target)
      }

      return intent
    }
  }

  @Inject
  lateinit var presenter: CoworkersPendingSwapsPresenter

  private var adapter: CoworkersPendingSwapsAdapter? = null

  private lateinit var binding: ActivityCoworkersPendingSwapsBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityCoworkersPendingSwapsBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Must run before attachView below, because presenter is lateinit and is only set by this
    // injection.
    Injector.getUserComponent().plus(ShiftRequestDetailModule(this)).inject(this)

    val toolbar = binding.toolbar.root
    toolbar.title = getString(R.string.coworkers_pending_swaps)
    setSupportActionBar(toolbar)

    val recycler = binding.recycler
    recycler.layoutManager = LinearLayoutManager(this)

    val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
    ContextCompat.getDrawable(this, R.drawable.gray_divider)?.let {
      dividerItemDecoration.setDrawable(it)
    }
    recycler.addItemDecoration(dividerItemDecoration)

    // On first creation the launch extras are passed; after recreation the saved bundle is passed
    // instead, and onSaveInstanceState has copied the launch extras into it, so the request id is
    // still found.
    presenter.attachView(
      this,
      intent.extras.takeIf { savedInstanceState == null } ?: savedInstanceState
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // Keeps the launch extras, including the request id, for use after recreation.
    intent.extras?.let { outState.putAll(it) }
  }

  override fun onDestroy() {
    super.onDestroy()

    // Lets the presenter drop its pending subscriptions so a late result is not delivered to this
    // finished screen.
    presenter.detachView()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }

    return super.onOptionsItemSelected(item)
  }

  override fun render(state: CoworkersPendingSwapsViewState) {
    when (state) {
      is CoworkersPendingSwapsViewState.DataState -> renderData(state)
      is CoworkersPendingSwapsViewState.NoDataState -> renderNoData()
    }
  }

  /**
   * The adapter keeps the currentUser from the first data state; later data states hand it only
   * the new view model.
   */
  private fun renderData(state: CoworkersPendingSwapsViewState.DataState) {
    if (adapter == null) {
      adapter = CoworkersPendingSwapsAdapter(this, state.viewModel, state.currentUser)
      binding.recycler.adapter = adapter
    } else {
      adapter?.setData(state.viewModel)
    }
  }

  /**
   * Replaces the list with the shared empty layout and its no-pending-swaps text.
   */
  private fun renderNoData() {
    binding.recycler.visibility = View.GONE

    val noDataLayout = binding.noDataLayout
    noDataLayout.root.visibility = View.VISIBLE
    noDataLayout.noDataText.text = getString(R.string.no_pending_swaps)
  }
}
