/*
 * Shows the coworkers who hold a pending status on one shift request, either as a list or as an
 * empty-state message. The activity builds its views, injects the presenter, then hands the
 * presenter a bundle holding the request id. The presenter loads the request and calls back render
 * with a view state. Render either fills the recycler through PendingCoworkersAdapter or switches
 * to the no-data layout. IntentBuilder writes the extras that the presenter later reads, so its
 * keys and the presenter's lookup must stay matched.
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
import com.valnotix.wiw.databinding.ActivityPendingCoworkersBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import javax.inject.Inject

class PendingCoworkersActivity : BaseAppCompatActivity(), PendingCoworkersView {

    @Inject
    lateinit var presenter: PendingCoworkersPresenter

    private lateinit var binding: ActivityPendingCoworkersBinding
    private var adapter: PendingCoworkersAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingCoworkersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to run before attachView below, because presenter is a lateinit property
        // and reading it before injection throws.
        Injector.userComponent.plus(ShiftRequestDetailModule(this)).inject(this@PendingCoworkersActivity)

        // Set up the toolbar
        binding.toolbar.root.apply {
            title = getString(R.string.pending_coworkers)
            // Once the toolbar is the support action bar, home presses on it reach
            // onOptionsItemSelected.
            setSupportActionBar(this)
        }

        // Recycler view
        binding.recycler.run {
            layoutManager = LinearLayoutManager(this@PendingCoworkersActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this@PendingCoworkersActivity,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // The gray divider replaces the default one only when the drawable resolves; a
                    // null result keeps the decoration's default drawable.
                    ContextCompat.getDrawable(
                        this@PendingCoworkersActivity,
                        R.drawable.gray_divider
                    )?.let { setDrawable(it) }
                }
            )
        }
        // On first launch the request id comes from the launching intent. After recreation it
        // comes from the saved bundle, which onSaveInstanceState fills with the same extras.
        presenter.attachView(this, if (savedInstanceState === null) intent?.extras else savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copying all intent extras keeps EXTRA_SHIFT_REQUEST_ID available to attachView after the
        // activity is recreated.
        intent.extras?.let { outState.putAll(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching drops the presenter's view reference and disposes its pending load, so a late
        // result does not render into this destroyed activity.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun render(state: PendingCoworkersViewState) {
        when (state) {
            is PendingCoworkersViewState.NoDataState -> renderNoData()
            is PendingCoworkersViewState.DataState -> renderData(state)
        }
    }

    private fun renderData(state: PendingCoworkersViewState.DataState) {
        // If we don't have an adapter, we'll create one
        if (adapter === null) {
            // The first DataState fixes the user and account for the adapter's lifetime, and later
            // states pass only their view model to setData.
            adapter =
                PendingCoworkersAdapter(this@PendingCoworkersActivity, state.viewModel, state.currentUser, state.account)
            binding.recycler.adapter = adapter
        } else {
            adapter!!.setData(state.viewModel)
        }
    }

    private fun renderNoData() {
        binding.run {
            recycler.visibility = View.GONE
            noDataLayout.root.visibility = View.VISIBLE
            noDataLayout.noDataText.text = getString(R.string.no_pending_coworkers)
        }
    }

    /**
     * Builds the launch intent. The request id goes under the key the presenter reads with
     * getLong, and screen and target are added only when they are given.
     */
    class IntentBuilder(
        context: Context,
        private val viewModel: RequestVM.ShiftRequestVM,
        private val screen: String? = null,
        private val target: String? = null
    ) {
        /**
         * One Intent is created per builder and reused, so each build call writes to and returns
         * this same instance.
         */
        private val intent = Intent(context, PendingCoworkersActivity::class.java)

        fun build(): Intent {
            intent.apply {
                putExtra(EXTRA_SHIFT_REQUEST_ID, viewModel.requestId)
                screen?.let {
                    putExtra(KEY_SCREEN, it)
                }
                target?.let {
                    putExtra(KEY_TARGET, it)
                }
            }
            return intent
        }

        companion object {
            const val EXTRA_SHIFT_REQUEST_ID =
                "com.valnotix.wiw.requests.shift.detail.pendingCoworkers.key.shiftRequest.id"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.shift.detail.pendingCoworkers.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.shift.detail.pendingCoworkers.key.target"
        }
    }

}
