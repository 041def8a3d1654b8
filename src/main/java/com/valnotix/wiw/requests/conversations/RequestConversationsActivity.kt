/*
 * Shows the message thread for a single request and lets the user refresh it or post a message.
 * onCreate sets up the list, toolbar and input handlers, then attaches the presenter with either
 * the saved state or the launch extras. The presenter answers through render, and each
 * ConversationsViewState switches between the full-screen loading animation, the swipe-refresh
 * list, an error snackbar, or fresh data. IntentBuilder assembles the launch Intent with the
 * request id and type plus optional screen and target extras.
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
import com.valnotix.wiw.databinding.ActivityConversationsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UIUtils

import javax.inject.Inject

class RequestConversationsActivity : BaseAppCompatActivity(), ConversationsView {
    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var presenter: ConversationsPresenter

    private lateinit var binding: ActivityConversationsBinding
    private var adapter: RequestConversationsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConversationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to run before the presenter is used below, because presenter and
        // featureRouter are lateinit and reading them earlier throws.
        Injector.getUserComponent()
            .plus(ConversationsModule(this))
            .inject(this)

        val layoutManager = LinearLayoutManager(this)
        binding.recycler.layoutManager = layoutManager

        val spaceDividerItemDecoration = SpaceDividerDecoration(resources)
        binding.recycler.addItemDecoration(spaceDividerItemDecoration)

        val toolbar: Toolbar = binding.toolbar.root
        toolbar.title = getString(R.string.conversation_activity)
        setSupportActionBar(toolbar)
        binding.swipe.setOnRefreshListener {
            presenter.onSwipeRefresh()
        }
        binding.send.setOnClickListener {
            presenter.onMessageAdded(binding.sendMessageText.text.toString())
        }
        // On first launch savedInstanceState is null, so the intent extras seed the presenter.
        // After recreation the saved bundle is used instead, and onSaveInstanceState fills it with
        // those same extras.
        presenter.attachView(this, savedInstanceState ?: intent.extras)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This copies the launch extras into the saved state so the request id and type reach
        // attachView again after the activity is recreated.
        intent.extras?.let { outState.putAll(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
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
        binding.lottieLoading.visibility = View.VISIBLE
        binding.swipe.visibility = View.GONE
    }

    private fun renderLoading(state: ConversationsViewState.LoadingState) {
        binding.lottieLoading.visibility = View.GONE
        binding.swipe.visibility = View.VISIBLE
        // The spinner follows state.loading, so a refresh that has started shows it and one that
        // has finished hides it.
        binding.swipe.isRefreshing = state.loading
    }

    private fun renderError(state: ConversationsViewState.ErrorState) {
        binding.lottieLoading.visibility = View.GONE
        // Swipe visibility is left as the previous state set it, so an error during the initial
        // load leaves the list hidden.
        binding.swipe.isRefreshing = false

        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, state.error, binding.rootConversations)
    }

    private fun renderData(state: ConversationsViewState.DataState) {
        binding.lottieLoading.visibility = View.GONE
        binding.swipe.visibility = View.VISIBLE
        binding.swipe.isRefreshing = false

        // Report the viewed request back to the caller as modified
        val data = Intent()
        data.putExtra("com.valnotix.wiw.requests.result.modifiedRequest.id", state.viewModel.requestId)
        // The result is refreshed on every data render. This lets the caller always receive
        // RESULT_OK with the viewed request's id once any data has loaded.
        setResult(Activity.RESULT_OK, data)

        // The adapter is built only once, from the first DataState's user, account, view model and
        // 24-hour flag. Later states pass only the view model through setData, so changes to those
        // other fields are not picked up.
        if (adapter == null) {
            adapter = RequestConversationsAdapter(this, state.currentUser, state.account, state.viewModel, featureRouter, state.is24HourTime)
            binding.recycler.adapter = adapter
        }
        adapter?.setData(state.viewModel)

        if (state.shouldHideKeyboard) {
            UIUtils.hideKeyboard(binding.rootConversations)
        }
        if (state.shouldClearMessageText) binding.sendMessageText.setText(null)
        if (state.shouldScrollToBottom) {
            // The target is the last index. For example, 5 items scroll to position 4, and with no
            // adapter the target falls back to 0.
            binding.recycler.smoothScrollToPosition(adapter?.let { it.itemCount - 1 } ?: 0)
        }
    }

    class IntentBuilder(context: Context, private val screen: String? = null, private val target: String? = null) {

        private val intent = Intent(context, RequestConversationsActivity::class.java)

        fun shiftRequest(shiftRequestVM: RequestVM.ShiftRequestVM): IntentBuilder {
            // Type 0 marks a shift request, and requestId defaults to this type.
            return putData(shiftRequestVM.requestId, 0)
        }

        fun timeOffRequest(timeOffRequestVM: RequestVM.TimeOffRequestVM): IntentBuilder {
            // Type 1 marks a time-off request.
            return putData(timeOffRequestVM.requestId, 1)
        }

        fun requestId(requestId: Long, type: Int = 0): IntentBuilder {
            return putData(requestId, type)
        }

        private fun putData(requestId: Long, type: Int): IntentBuilder {
            intent.putExtra(KEY_REQUEST_ID, requestId)
            intent.putExtra(KEY_REQUEST_TYPE, type)
            return this
        }

        /**
         * Screen and target are added only when they are non-null. Each call returns the same
         * Intent instance, so extras from every earlier put call accumulate on it.
         */
        fun build() : Intent {
            if (screen != null) {
                intent.putExtra(KEY_SCREEN, screen)
            }
            if (target != null) {
                intent.putExtra(KEY_TARGET, target)
            }

            return intent
        }

        companion object {
            const val KEY_REQUEST_ID = "com.valnotix.wiw.requests.conversations.key.requestId"
            const val KEY_REQUEST_TYPE = "com.valnotix.wiw.requests.conversations.key.requestType"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.conversations.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.conversations.key.target"
        }
    }

    private class SpaceDividerDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
        /**
         * This converts 16dp to pixels and truncates the result. For example, a density of 2.0
         * gives 32px and a density of 1.5 gives 24px.
         */
        private val spacePx: Int = (resources.displayMetrics.density * 16.0).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // No spacing below the last item
            val adapter = parent.adapter
            // Every item except the last adapter position gets spacePx of bottom offset, so no
            // trailing gap appears after the final message.
            if (adapter != null && parent.getChildAdapterPosition(view) == adapter.itemCount - 1) return
            outRect.bottom = spacePx
        }
    }
}
