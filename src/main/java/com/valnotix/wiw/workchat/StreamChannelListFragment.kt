/*
 * Compose screen for the Stream-backed work chat channel list. onCreate injects the presenter
 * through the user component only when the host is HomeNavigationActivity. Render then chooses
 * among the full list screen, a centered error text and loading content, based on the presenter's
 * view state. The list screen hosts Stream's ChannelList, built from a view model that the
 * presenter's factory supplies. It also holds a bottom sheet whose two choices reset shared
 * creation state before navigating to member selection. Navigation uses the fragment's
 * NavController, both for opening a channel and for starting a conversation.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.compose.BaseComposableFragment
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.resetNavGraphViewModels
import com.valnotix.wiw.workchat.ui.WorkChatTheme
import com.cynovio.core.util.ui.RenderableComposableView
import com.cynovio.core.util.ui.ViewState

import io.getstream.chat.android.compose.ui.channels.list.ChannelList
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel

import javax.inject.Inject

/**
 * Start of streamWorkchatGraph: the channels the current user is a member of. A channel opens
 * StreamChannelDetailFragment; the add button offers a new channel or a direct message.
 */
class StreamChannelListFragment :
    BaseComposableFragment<StreamChannelListPresenter>(),
    RenderableComposableView {

    /**
     * Filled by injection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var _presenter: StreamChannelListPresenter

    /**
     * Creates CreateChannelSharedViewModel instances, the same class used for the shared member
     * selection.
     */
    @Inject
    lateinit var sharedFactory: ChannelSharedViewModelFactory

    /**
     * Exposes the injected presenter to the base class through its abstract presenter property.
     */
    override val presenter: StreamChannelListPresenter
        get() = _presenter

    /**
     * The host must be HomeNavigationActivity: under any other activity the safe cast gives null,
     * injection is skipped, and the lateinit fields stay unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? HomeNavigationActivity)?.let {
            Injector.userComponent.plus(StreamChannelListModule(it)).inject(this)
        }
    }

    /**
     * Shown only once Render sees a loaded data state.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WorkChatChannelListScreen() {
        // Built by the presenter's factory, which lists only channels the current user belongs to.
        val channelListViewModel: ChannelListViewModel by viewModels { presenter.factory }
        // Plain remember, not saved state, so the sheet closes again after a configuration change
        // recreates the composition.
        var createSheetVisible by remember { mutableStateOf(false) }

        WorkChatTheme {
            // The Scaffold's padding is applied to the list, so rows are not drawn under the top
            // bar.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(stringResource(R.string.workchat), color = colorResource(R.color.colorOnPrimary)) },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.wiw_green)),
                    )
                },
                floatingActionButton = {
                    FloatingActionButton(onClick = { createSheetVisible = true }) { Text("+") }
                },
            ) { paddingValues ->
                ChannelList(
                    modifier = Modifier.padding(paddingValues).fillMaxSize(),
                    viewModel = channelListViewModel,
                    onChannelClick = { channel ->
                        findNavController().navigate(
                            StreamChannelListFragmentDirections.actionChannelListFragmentToChannelDetailFragment(channel.cid),
                        )
                    },
                    loadingContent = channelListLoadingContent,
                )
            }
            // The sheet exists only while the flag is true; a swipe or outside tap clears the flag
            // through onDismissRequest, which removes it.
            if (createSheetVisible) {
                ModalBottomSheet(onDismissRequest = { createSheetVisible = false }) {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        // Close button aligned to the end of the column; it only hides the sheet.
                        IconButton(onClick = { createSheetVisible = false }, modifier = Modifier.align(Alignment.End)) {
                            channelListCloseCreateSheetIcon()
                        }
                        // Hides the sheet and then starts a group channel flow (false); the next
                        // button does the same for a direct message (true).
                        TextButton(onClick = { createSheetVisible = false; startConversation(false) }) {
                            Text(stringResource(R.string.new_channel))
                        }
                        TextButton(onClick = { createSheetVisible = false; startConversation(true) }) {
                            Text(stringResource(R.string.message_coworkers))
                        }
                    }
                }
            }
        }
    }

    /**
     * A new conversation starts with cleared participant filters and a fresh shared selection.
     */
    private fun startConversation(isDirectMessage: Boolean) {
        // Both resets run before navigate, so the member selection screen opens on cleared filters
        // and a new shared view model.
        presenter.resetFilters()
        resetNavGraphViewModels(R.id.streamWorkchatGraph, findNavController())
        findNavController().navigate(
            StreamChannelListFragmentDirections.actionChannelListFragmentToSelectMembersFragment(isDirectMessage),
        )
    }

    /**
     * Compose form of the presenter's view state.
     */
    @Composable
    override fun Render(state: ViewState) {
        // Checks run in order. A loaded StreamChannelListDataState shows the list. Any other
        // StreamChannelListDataState shows its error message, or empty text when errorState or its
        // error is null. Every other state shows the loading content.
        when {
            state is StreamChannelListDataState && state.loaded -> WorkChatChannelListScreen()
            state is StreamChannelListDataState -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(state.errorState?.error?.message.orEmpty())
            }
            else -> channelListLoadingContent()
        }
    }
}
