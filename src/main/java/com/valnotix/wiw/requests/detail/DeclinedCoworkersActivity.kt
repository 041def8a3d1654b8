/*
 * Shows the coworkers who declined a shift request, driven by a presenter that pushes view states
 * back through render. A caller builds the launch intent with IntentBuilder, which stores the
 * request id and optional screen and target values. onCreate inflates the layout, runs injection
 * to set presenter, and prepares the toolbar and divided list. It then attaches to the presenter
 * with the launch extras, or with the saved bundle after recreation. Data states fill or update
 * one adapter, and the no-data state swaps the list for an empty message.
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
import com.valnotix.wiw.databinding.ActivityDeclinedCoworkersBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.ui.BaseAppCompatActivity

class DeclinedCoworkersActivity : BaseAppCompatActivity(), DeclinedCoworkersView {

    class IntentBuilder(context: Context,
                        private val viewModel: RequestVM.ShiftRequestVM,
                        private val screen: String? = null,
                        private val target: String? = null) {

        companion object {
            const val KEY_SCREEN = "com.valnotix.wiw.requests.shift.detail.declinedCoworkers.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.shift.detail.declinedCoworkers.key.target"
            const val EXTRA_SHIFT_REQUEST_ID = "com.valnotix.wiw.requests.shift.detail.declinedCoworkers.key.shiftRequest.id"
        }

        /**
         * Created once per builder, so each call to build fills and returns this same Intent
         * instance.
         */
        private val intent = Intent(context, DeclinedCoworkersActivity::class.java)

        fun build(): Intent {
            // The presenter reads this back with getLong and treats any value not above zero as no
            // request.
            intent.putExtra(EXTRA_SHIFT_REQUEST_ID, viewModel.requestId)
            // A null screen or target is left out of the extras instead of being stored as null.
            screen?.let { intent.putExtra(KEY_SCREEN, screen) }
            target?.let { intent.putExtra(KEY_TARGET, target) }
            return intent
        }
    }

    /**
     * Must be set by the injection call in onCreate before attachView runs, or the lateinit access
     * throws.
     */
    lateinit var presenter: DeclinedCoworkersPresenter

    /**
     * Stays null until the first data state, which is how renderData tells creating from updating.
     */
    private var adapter: DeclinedCoworkersAdapter? = null

    private lateinit var binding: ActivityDeclinedCoworkersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeclinedCoworkersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Injector.userComponent
                .plus(ShiftRequestDetailModule(this))
                .inject(this)

        binding.toolbar.root.setTitle(getString(R.string.declined_coworkers))
        setSupportActionBar(binding.toolbar.root)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.gray_divider)
        // getDrawable can return null, and the divider then keeps its default drawable.
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        binding.recycler.addItemDecoration(divider)

        // After recreation the saved bundle holds the request id because onSaveInstanceState
        // copied the launch extras into it.
        presenter.attachView(this, if (savedInstanceState == null) intent.extras else savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        intent.extras?.let { outState.putAll(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter clear its pending repository subscription when the screen goes away.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The when covers every subclass of the sealed state, so adding a state forces a new branch
     * here.
     */
    override fun render(state: DeclinedCoworkersViewState) = when (state) {
        DeclinedCoworkersViewState.NoDataState -> renderNoData()
        is DeclinedCoworkersViewState.DataState -> renderData(state)
    }

    private fun renderData(state: DeclinedCoworkersViewState.DataState) {
        adapter.let {
            if (it == null) {
                // User and account are captured only here, so later data states pass just the new
                // view model to setData.
                adapter = DeclinedCoworkersAdapter(this, state.viewModel, state.currentUser, state.account)
                binding.recycler.adapter = adapter
            } else {
                it.setData(state.viewModel)
            }
        }
    }

    private fun renderNoData() {
        binding.recycler.visibility = View.GONE

        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.text = getString(R.string.no_declined_coworkers)
    }
}
