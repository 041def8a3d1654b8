/*
 * Shows a list of declined swaps for one shift request, or a no-data message when there are none.
 * onCreate inflates the layout, injects the presenter, sets up the toolbar and the divided list,
 * and then attaches itself to the presenter. render switches between the data and no-data layouts.
 * IntentBuilder puts the request id and the optional screen and target into the launching intent.
 * onSaveInstanceState keeps those extras so that a recreated activity hands the presenter the same
 * values.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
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

class CoworkersDeclinedSwapsActivity: BaseAppCompatActivity(), CoworkersDeclinedSwapsView {

    private var adapter: CoworkersDeclinedSwapsAdapter? = null
    lateinit var presenter: CoworkersDeclinedSwapsPresenter
    private lateinit var binding: ActivityCoworkersPendingSwapsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoworkersPendingSwapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection sets the lateinit presenter field. It must run before presenter is read below,
        // or that read would throw.
        Injector
            .getUserComponent()
            .plus(ShiftRequestDetailModule(this))
            .inject(this)
        val toolbar = binding.toolbar.root
        toolbar.setTitle(getString(R.string.coworkers_declined_swaps))
        this.setSupportActionBar(toolbar)
        binding.recycler.setLayoutManager(LinearLayoutManager(this))
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider: Drawable? = ContextCompat.getDrawable(this, R.drawable.gray_divider)
        divider?.let { dividerItemDecoration.setDrawable(it) }
        binding.recycler.addItemDecoration(dividerItemDecoration)
        // On first launch the intent extras go to the presenter. After recreation the saved bundle
        // goes instead, and it holds the same extras copied in onSaveInstanceState.
        presenter.attachView(this, if (savedInstanceState == null) intent.getExtras() else savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch extras into the saved state so the request id, screen and target reach
        // attachView again after recreation.
        intent.extras?.let { outState.putAll(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call made in onCreate.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun render(state: CoworkersDeclinedSwapsViewState) {
        when (state) {
            is CoworkersDeclinedSwapsViewState.DataState -> renderData(state)
            is CoworkersDeclinedSwapsViewState.NoDataState -> renderNoData()
        }
    }

    private fun renderData(viewState: CoworkersDeclinedSwapsViewState.DataState) {
        binding.recycler.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE
        // The adapter is built once, with the current user from the first data state. Later data
        // states only pass it a new view model, leaving its current user unchanged.
        if (adapter == null) {
            adapter = CoworkersDeclinedSwapsAdapter(this, viewState.viewModel, viewState.currentUser)
            binding.recycler.setAdapter(adapter)
        } else {
            adapter?.setData(viewState.viewModel)
        }
    }

    private fun renderNoData() {
        binding.recycler.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.text = getString(R.string.no_declined_swaps)
    }

    class IntentBuilder(
        context: Context,
        private val viewModel: RequestVM.ShiftRequestVM,
        private val screen: String? = null,
        private val target: String? = null
    ) {
        companion object {
            const val EXTRA_SHIFT_REQUEST_ID = "com.valnotix.wiw.requests.shift.detail.coworkersDeclinedSwaps.key.shiftRequest.id"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.shift.detail.coworkersDeclinedSwaps.kesPendingSwaps.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.shift.detail.coworkersDeclinedSwaps.kesPendingSwaps.key.target"
        }

        private val intent: Intent = Intent(context, CoworkersDeclinedSwapsActivity::class.java)

        /**
         * Each call writes into the same Intent instance. Screen and target are added only when
         * they are non-null.
         */
        fun build(): Intent {
            intent.putExtra(EXTRA_SHIFT_REQUEST_ID, viewModel.requestId)
            screen?.run { intent.putExtra(KEY_SCREEN, this) }
            target?.run { intent.putExtra(KEY_TARGET, this) }
            return intent
        }
    }
}
