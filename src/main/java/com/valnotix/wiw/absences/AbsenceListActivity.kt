/*
 * Screen that lists absences and redraws itself whenever the presenter calls render. Its presenter
 * is injected through a module given this activity. Setup attaches the view with the launch
 * extras, then wires pull-to-refresh, the list adapter and the toolbar. Render branches on state
 * type: initial loading swaps the list for an animation, action loading shows the refresh spinner,
 * data fills the list or shows an empty view, and errors go to a snackbar. The adapter gets a
 * result launcher, and an OK result reloads the list.
 */
package com.valnotix.wiw.absences

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityAbsenceListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.isPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class AbsenceListActivity : BaseAppCompatActivity(), RenderableView {
    @Inject
    lateinit var presenter: AbsenceListPresenter

    private lateinit var binding: ActivityAbsenceListBinding
    private lateinit var adapter: AbsenceListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAbsenceListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before attachView, because presenter is lateinit and stays unset
        // until inject runs.
        Injector.userComponent.plus(AbsenceListModule(this)).inject(this)
        presenter.attachView(this, intent.extras)

        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }
        setupRecyler()
        setupToolbar()
    }

    private fun setupToolbar() {
        setTitle(R.string.drawer_item_absences)
        setSupportActionBar(binding.toolbar.root)
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupRecyler() {
        // resultLauncher is a property initialised at construction, so it is already registered
        // here even though it is declared lower in the class.
        adapter = AbsenceListAdapter(presenter, resultLauncher)
        binding.absenceList.layoutManager = LinearLayoutManager(this)
        binding.absenceList.adapter = adapter
    }

    override fun render(state: ViewState) {
        // State types other than the three handled here are ignored, leaving the screen as it was.
        when (state) {
            is ViewState.LoadingState -> renderLoading(state)
            is AbsenceListDataState -> renderData(state)
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
        }
    }

    private fun renderActionLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun hideActionLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Clears both spinners and the empty view; renderData then decides again whether the list or
     * the empty view is shown.
     */
    private fun hideLoading() {
        hideActionLoading()
        hideInitialLoading()
        binding.emptyState.isPresent = false
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.isPresent = true
        binding.absenceList.isPresent = false
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.isPresent = false
        binding.absenceList.isPresent = true
    }

    private fun renderData(state: AbsenceListDataState) {
        hideLoading()

        if (state.viewModels.isNotEmpty()) {
            adapter.submitList(state.viewModels)
            binding.emptyState.isPresent = false
            binding.absenceList.isPresent = true
        } else {
            binding.emptyState.isPresent = true
            binding.absenceList.isPresent = false
            // The load-older click handler is attached only on an empty result; each later empty
            // result replaces the previous listener.
            binding.loadOlder.setOnClickListener { presenter.loadOlderData(true) }
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.absences.list", state.error, binding.absenceListRoot)
    }

    // An OK result from the detail screen means an absence was deleted, so the list is reloaded.
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reuses the pull-to-refresh path to reload, then confirms the deletion on the list's
            // root view.
            presenter.onSwipeRefresh()
            Snackbar.make(findViewById(R.id.absenceListRoot), R.string.absence_deleted, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Builds launch intents for this screen with the same list tag that renderError passes to the
     * snackbar helper.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<AbsenceListActivity>(
        context,
        AbsenceListActivity::class.java,
        "com.valnotix.wiw.absences.list"
    )
}
