/*
 * Shows the work chat conversation list and draws whatever ViewState the presenter hands to
 * render. onCreateView injects dependencies through the host activity, then builds the adapter,
 * the recycler and the toolbar. Only after that does it attach the fragment to the presenter and
 * wire pull-to-refresh. A data state fills the adapter, while loading and error states only toggle
 * the loading animation. The Sentry navigation listener stays on the host's nav controller only
 * between onResume and onPause.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.R
import com.valnotix.wiw.chat.WorkChatCacheManager
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.databinding.FragmentChannelListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.paygates.WorkChatWelcomeDialogFragment
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.sentry.android.navigation.SentryNavigationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelListFragment : Fragment(), RenderableView {
    /**
     * This one instance is added in onResume and removed in onPause, so it is registered at most
     * once while the fragment is resumed.
     */
    private val sentryNavListener = SentryNavigationListener(
        enableNavigationBreadcrumbs = true,
        enableNavigationTracing = true
    )

    lateinit var coroutineContextProvider: CoroutineContextProvider
    private lateinit var binding: FragmentChannelListBinding
    private lateinit var adapter: ChannelListAdapter
    lateinit var workChatCacheManager: WorkChatCacheManager
    lateinit var workChatLifecycleOwner: WorkChatLifecycleOwner

    lateinit var presenter: ChannelListPresenter
    lateinit var account: Account
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChannelListBinding.inflate(inflater)

        (activity as? BaseAppCompatActivity)?.let {
            // presenter, account and the other lateinit fields are set only here. The host must
            // therefore be a BaseAppCompatActivity, or reading account just below throws
            // UninitializedPropertyAccessException.
            Injector.userComponent.plus(ChannelListModule(it)).inject(this)
        }

        adapter = ChannelListAdapter(
            account = account,
            workChatLifecycleOwner = workChatLifecycleOwner,
            navController = (activity as? HomeNavigationActivity)?.navController,
        )
        binding.conversationRecycler.adapter = adapter
        binding.conversationRecycler.layoutManager = LinearLayoutManager(requireContext())

        setupToolbar()
        // render writes to binding and adapter, so both are ready before the presenter is attached
        // and can push a state.
        presenter.attachView(this, arguments)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned on by hand here, and both outcomes below turn it off so a
            // failed refresh does not leave it spinning.
            binding.swipeRefreshLayout.isRefreshing = true
            // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the
            // fragment is destroyed. The true argument is passed straight through to the
            // presenter.
            lifecycleScope.launchWhenCreated {
                runCatching {
                    presenter.refreshData(true)
                }.onSuccess {
                    withContext(Dispatchers.Main) { binding.swipeRefreshLayout.isRefreshing = false }
                }.onFailure {
                    withContext(Dispatchers.Main) { binding.swipeRefreshLayout.isRefreshing = false }
                }
            }
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mayBeShowWelcomeMessage()
    }

    private fun mayBeShowWelcomeMessage() {
        if (presenter.shouldShowWelcomeMessage()) {
            // The dialog is marked as shown before it is displayed. The tag lookup keeps a second
            // copy from stacking on one already attached, for example after recreation.
            presenter.setWelcomeDialogShown()
            if (childFragmentManager.findFragmentByTag("WORKCHAT_WELCOME_DIALOG") == null) {
                WorkChatWelcomeDialogFragment().show(childFragmentManager, "WORKCHAT_WELCOME_DIALOG")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (activity as? HomeNavigationActivity)?.navController?.addOnDestinationChangedListener(sentryNavListener)
    }

    override fun onPause() {
        super.onPause()
        (activity as? HomeNavigationActivity)?.navController?.removeOnDestinationChangedListener(sentryNavListener)
    }

    override fun render(state: ViewState) {
        // Any state other than these three is ignored.
        when (state) {
            is ConversationDataState -> renderData(state)
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading()
        }
    }

    private fun renderData(state: ConversationDataState) {
        hideLoading()
        adapter.submitList(state.conversations)
    }

    private fun renderLoading() {
        binding.lottieLoading.setIsPresent(true)
    }

    private fun hideLoading() {
        binding.lottieLoading.setIsPresent(false)
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.workchat)
    }

    private fun renderError(state: ViewState.ErrorState) {
        // On error the spinner is hidden, but the list keeps whatever was last submitted.
        hideLoading()
    }
}
