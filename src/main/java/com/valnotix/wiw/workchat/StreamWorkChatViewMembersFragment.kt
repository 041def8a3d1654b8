/*
 * Shows a chat's member list inside a Fragment whose view is a ComposeView. The ViewModel's
 * uiState flow is collected into Compose state. The screen switches between a loading animation
 * and a paged member list based on that state. User actions go back to the ViewModel through three
 * callbacks: back, load more and error shown. The factory field must be injected in onCreate
 * before setContent first reads viewModel, because viewModels creates the ViewModel lazily with
 * that factory.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ThemedText
import com.valnotix.wiw.ui.compose.ThemeAwareLoadingAnimation
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.workchat.ui.WorkChatTheme
import io.getstream.chat.android.compose.ui.components.avatar.Avatar
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.utils.extensions.initials
import javax.inject.Inject

class StreamWorkChatViewMembersFragment : Fragment() {

    @Inject
    lateinit var factory: StreamWorkChatViewMembersViewModelFactory

    /**
     * Resolved lazily on first access, which happens inside setContent, so factory must already
     * hold a value by then.
     */
    private val viewModel: StreamWorkChatViewMembersViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs only when the host is a HomeNavigationActivity; under any other host,
        // factory is never assigned here.
        if (requireActivity() is HomeNavigationActivity) {
            Injector.getUserComponent().plus(StreamWorkChatViewMembersModule())
                .inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // collectAsState recomposes the screen each time the flow emits a new state object.
            val uiState by viewModel.uiState.collectAsState()
            WorkChatViewMembersScreen(
                uiState = uiState,
                onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onLoadMore = { viewModel.loadMoreMembers() },
                onErrorShown = { viewModel.clearError() },
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WorkChatViewMembersScreen(
        uiState: StreamWorkChatViewMembersUiState,
        onBackPressed: () -> Unit,
        onLoadMore: () -> Unit,
        onErrorShown: () -> Unit,
    ) {
        // remember keeps one snackbar host across recompositions, so a snackbar already showing
        // survives state updates.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on the error value, so the effect restarts only when a different error arrives. A
        // change during display cancels the current snackbar.
        LaunchedEffect(uiState.error) {
            uiState.error?.let { error ->
                snackbarHostState.showSnackbar(error)
                // Clearing the error lets the same message be reported again later, since an
                // unchanged key would not relaunch the effect.
                onErrorShown()
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { ThemedText(text = "Members") },
                    navigationIcon = {
                        IconButton(onClick = onBackPressed) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back"
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(R.color.wiw_green)
                    )
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.colorSurface))
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // isInitialLoading is checked first and wins over showContent. If neither flag is
                // set, the box stays empty apart from the scaffold and snackbar.
                when {
                    uiState.isInitialLoading -> {
                        ThemeAwareLoadingAnimation(
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.Center)
                        )
                    }

                    uiState.showContent -> {
                        LazyColumn {
                            // Keys must be unique ids. LazyColumn rejects duplicate keys, so a
                            // page that repeats a user already in the list would fail here.
                            items(uiState.users, key = { it.id }) { user ->
                                MemberListItem(user)
                            }

                            // The trailing item exists only while more pages remain. With hasMore
                            // false, scrolling to the end triggers nothing.
                            if (uiState.hasMore) {
                                // This item has no explicit key, so its position acts as its key.
                                // When a page is appended, its index moves and a new instance
                                // sends one fresh request when it scrolls into view.
                                item {
                                    // Composing the trailing item requests the next page
                                    LaunchedEffect(Unit) {
                                        onLoadMore()
                                    }
                                    // The spinner appears only while a page request is in flight.
                                    // Otherwise the trailing item has zero height and serves only
                                    // to trigger loading.
                                    if (uiState.isPaginating) {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(16.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator(
                                                color = colorResource(R.color.colorPrimary)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun MemberListItem(user: User = User(id = "123", name = "John Doe")) {
        WorkChatTheme {
            Box(
                modifier = Modifier.background(colorResource(R.color.colorSurface)),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.padding(10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both the image URL and initials are passed, so the avatar has text to show
                    // when the user has no image.
                    Avatar(
                        imageUrl = user.image,
                        initials = user.initials,
                        modifier = Modifier.size(36.dp),
                        contentDescription = user.name
                    )
                    // maxLines = 1 and fillMaxWidth keep every row the same height, whatever the
                    // length of the name.
                    ThemedText(
                        text = user.name,
                        maxLines = 1,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 10.dp)
                            .fillMaxWidth()
                    )
                }
            }

            // A one-pixel-high rule drawn after each row separates members, including the last
            // one.
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(R.color.main_border)
            )
        }
    }

    @Preview(showBackground = true, name = "Members - Loaded")
    @Composable
    fun PreviewWorkChatMembers_Loaded() {
        // Builds a fixed state from previewStreamUsers() with no-op callbacks, so the preview
        // never reaches a ViewModel or injection.
        WorkChatViewMembersScreen(
            uiState = StreamWorkChatViewMembersUiState(
                previewStreamUsers(),
                false,
                false,
                true
            ),
            onBackPressed = {},
            onLoadMore = {},
            onErrorShown = {},
        )
    }
}
