/*
 * Shows the message thread for one request. On create it injects a presenter and wires the list,
 * toolbar, pull-to-refresh and send button to it. It then attaches itself with either the launch
 * extras or the saved state. The presenter pushes ConversationsViewState values back through
 * render, which picks one of four branches that toggle the loading animation, the refresh spinner,
 * an error snackbar or the list data. The adapter is built once, on the first data state, and only
 * updated after that, while IntentBuilder assembles the launch intent with a request id, a type
 * flag and optional screen and target extras.
 */
package com.valnotix.wiw.requests.conversations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UIUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_conversations.*

class ConversationsActivity : BaseAppCompatActivity(), ConversationsView {

    @Inject lateinit var featureRouter: FeatureRouter

    @Inject protected lateinit var presenter: ConversationsPresenter
    private var adapter: ConversationsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_conversations)

        // Injection runs after setContentView and before the swipe and send listeners or
        // attachView can use the presenter, and the module receives this activity.
        Injector.getUserComponent()
                .plus(ConversationsModule(this))
                .inject(this)

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(SpaceDividerDecoration(resources))

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = getString(R.string.conversation_activity)
        setSupportActionBar(toolbar)

        swipe.setOnRefreshListener { presenter.onSwipeRefresh() }
        send.setOnClickListener { presenter.onMessageAdded(sendMessageText.text.toString()) }

        // On a first launch the presenter reads the intent extras; after recreation it reads the
        // bundle that onSaveInstanceState filled with those same extras.
        presenter.attachView(this, if (savedInstanceState == null) intent.extras else savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copying the launch extras into the saved state means a recreated activity hands the
        // presenter the same keys a fresh launch would.
        intent.extras?.let { outState.putAll(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun render(state: ConversationsViewState) {
        when (state) {
            is ConversationsViewState.InitialLoadingState -> renderInitialLoading()
            is ConversationsViewState.LoadingState -> renderLoading(state)
            is ConversationsViewState.ErrorState -> renderError(state)
            is ConversationsViewState.DataState -> renderData(state)
        }
    }

    private fun renderInitialLoading() {
        lottieLoading.visibility = View.VISIBLE
        swipe.visibility = View.GONE
    }

    private fun renderLoading(state: ConversationsViewState.LoadingState) {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = state.loading
    }

    // Swipe visibility is left unchanged here, so an error during initial loading keeps the list
    // hidden while the snackbar shows.
    private fun renderError(state: ConversationsViewState.ErrorState) {
        lottieLoading.visibility = View.GONE
        swipe.isRefreshing = false

        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, state.error, root_conversations)
    }

    private fun renderData(state: ConversationsViewState.DataState) {
        lottieLoading.visibility = View.GONE
        swipe.visibility = View.VISIBLE
        swipe.isRefreshing = false

        // Updating the request detail if message was sent/receieved
        val intent = Intent().apply { putExtra("com.valnotix.wiw.requests.result.modifiedRequest.id", state.viewModel.requestId) }
        // The result is set on every data render, so the caller gets the request id back whenever
        // the activity finishes after any data state, even if no message was sent.
        setResult(Activity.RESULT_OK, intent)

        // User, account, view model and time format come from the first data state only; later
        // states reach the adapter just through setData.
        if (adapter == null) {
            adapter = ConversationsAdapter(this, state.currentUser, state.account, state.viewModel, featureRouter, state.is24HourTime)
            recycler.adapter = adapter
        }

        adapter?.setData(state.viewModel)

        if (state.shouldHideKeyboard) {
            UIUtils.hideKeyboard(root_conversations)
        }

        if (state.shouldClearMessageText) {
            sendMessageText.setText(null)
        }

        if (state.shouldScrollToBottom) {
            // The last position is itemCount minus one, so with 5 items it scrolls to 4, and with
            // no adapter it falls back to 0.
            val index = adapter?.itemCount?.minus(1) ?: 0
            recycler.smoothScrollToPosition(index)
        }
    }

    private class SpaceDividerDecoration(resources: Resources) : @Suppress("DEPRECATION") RecyclerView.ItemDecoration() {

        /**
         * Converts 16 density-independent pixels to pixels, so a density of 2.0 gives 32.
         */
        private val spacePx = (16 * resources.displayMetrics.density).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            val adapterItemCount = parent.adapter?.itemCount?.minus(1)

            // Every item except the last gets bottom spacing, so with 3 items positions 0 and 1
            // are spaced and 2 is not; with no adapter the count is null and every item is spaced.
            if (adapterItemCount != childAdapterPosition) {
                outRect.bottom = spacePx
            }
        }
    }

    class IntentBuilder(
        context: Context,
        private val screen: String? = null,
        private val target: String? = null
    ) {

        companion object {
            const val KEY_REQUEST_ID = "com.valnotix.wiw.requests.conversations.key.requestId"
            const val KEY_REQUEST_TYPE = "com.valnotix.wiw.requests.conversations.key.requestType"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.conversations.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.conversations.key.target"
        }

        private val intent = Intent(context, ConversationsActivity::class.java)

        /**
         * Shift requests carry type 0 and time-off requests type 1, and requestId defaults to 0
         * when no type is given.
         */
        fun shiftRequest(shiftRequestVM: RequestVM.ShiftRequestVM) = putData(shiftRequestVM.requestId, 0)

        fun timeOffRequest(timeOffRequestVM: RequestVM.TimeOffRequestVM) = putData(timeOffRequestVM.requestId, 1)

        fun requestId(requestId: Long, type: Int = 0) = putData(requestId, type)

        private fun putData(requestId: Long, type: Int) = apply {
            intent.putExtra(KEY_REQUEST_ID, requestId)
            intent.putExtra(KEY_REQUEST_TYPE, type)
        }

        /**
         * Screen and target are added only when non-null, and the builder's single Intent is
         * returned, so repeated build calls give the same instance.
         */
        fun build() = intent.apply {
            screen?.let { putExtra(KEY_SCREEN, it) }
            target?.let { putExtra(KEY_TARGET, it) }
        }
    }

}
