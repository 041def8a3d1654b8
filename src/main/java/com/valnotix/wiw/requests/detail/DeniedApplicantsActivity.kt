/*
 * Shows the denied applicants of one open shift request as a list, or a no-data message when there
 * are none. IntentBuilder puts the request id, and optionally a screen and a target string, into
 * the launch intent. onCreate injects the presenter, sets up the toolbar and recycler, and then
 * attaches to the presenter with either the saved bundle or the intent extras. The presenter
 * answers through render. render builds the adapter on the first data state and afterwards only
 * feeds it new view models, or it swaps the list for the no-data layout. onDestroy detaches the
 * presenter so its pending load is cleared.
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
import com.valnotix.wiw.databinding.ActivityDeniedApplicantsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import javax.inject.Inject

class DeniedApplicantsActivity : BaseAppCompatActivity(), DeniedApplicantsView {

    private lateinit var binding: ActivityDeniedApplicantsBinding
    @Inject
    lateinit var presenter: DeniedApplicantsPresenter
    private var adapter: DeniedApplicantsAdapter? = null

    /**
     * Builds the launch intent. The view model supplies only its requestId, and screen and target
     * are added only when they are non-null.
     */
    class IntentBuilder(
        context: Context,
        private val viewModel: RequestVM.OpenShiftRequestVM,
        private val screen: String? = null,
        private val target: String? = null
    ) {

        companion object {
            /**
             * The presenter reads the request id under this same key, so the two must stay in
             * step.
             */
            const val EXTRA_SHIFT_REQUEST_ID =
                "com.valnotix.wiw.requests.shift.detail.declinedCoworkers.key.shiftRequest.id"
            const val KEY_SCREEN =
                "com.valnotix.wiw.requests.shift.detail.declinedCoworkers.key.screen"
            const val KEY_TARGET =
                "com.valnotix.wiw.requests.shift.detail.declinedCoworkers.key.target"
        }

        /**
         * The intent is created once per builder, so calling build twice writes the same extras
         * into the same Intent object.
         */
        private val intent = Intent(context, DeniedApplicantsActivity::class.java)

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeniedApplicantsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to run before presenter.attachView below, because reading the lateinit
        // presenter before injection throws.
        Injector.getUserComponent()
            .plus(OpenShiftRequestDetailModule(this))
            .inject(this)
        binding.toolbar.root.apply {
            title = getString(R.string.denied_employee_requests)
            setSupportActionBar(this)
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@DeniedApplicantsActivity)
            val dividerDecoration = DividerItemDecoration(this@DeniedApplicantsActivity, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(context, R.drawable.gray_divider)?.also {
                dividerDecoration.setDrawable(it)
            }
            addItemDecoration(dividerDecoration)
        }
        // On first launch savedInstanceState is null, so the intent extras carry the request id.
        // After recreation, the saved bundle carries the same extras, which onSaveInstanceState
        // copied.
        presenter.attachView(this, savedInstanceState ?: intent.extras)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch extras, including the request id, into the saved bundle so that
        // onCreate can hand them back to the presenter after recreation.
        intent.extras?.let { outState.putAll(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun render(state: DeniedApplicantsViewState) {
        when (state) {
            is DeniedApplicantsViewState.DataState -> renderData(state)
            is DeniedApplicantsViewState.NoDataState -> renderNoData()
        }
    }

    private fun renderData(state: DeniedApplicantsViewState.DataState) {
        // The first DataState creates the adapter with that state's user and account. Later states
        // only replace the view model, so the user and account stay as they were first given.
        if (adapter == null) {
            adapter = DeniedApplicantsAdapter(
                this,
                state.viewModel,
                state.currentUser,
                state.account
            )
            binding.recycler.adapter = adapter
        } else {
            adapter?.setData(state.viewModel)
        }
    }

    private fun renderNoData() {
        binding.recycler.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.text = getString(R.string.no_declined_coworkers)
    }
}
