/*
 * Hosts a Compose screen for picking chat members from a searchable, filterable and paged user
 * list, all drawn from the view model's uiState. onCreate injects both view-model factories,
 * onViewCreated starts lifecycle-bound collection, and onCreateView sets the Compose content,
 * which collects uiState and routes every user action back to the view model. Confirming a
 * selection goes one of two ways. In direct-message mode with fewer than 10 users selected, it
 * asks the view model to create the conversation. Otherwise it copies the chosen users into a view
 * model shared across the navigation graph and navigates to channel creation.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.LoadingDialog
import com.valnotix.wiw.ui.ThemedText
import com.valnotix.wiw.ui.compose.ThemeAwareLoadingAnimation
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFilters
import com.valnotix.wiw.workchat.ui.WorkChatTheme
import io.getstream.chat.android.compose.ui.components.avatar.Avatar
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.utils.extensions.initials
import javax.inject.Inject
import kotlinx.coroutines.launch

class StreamSelectMembersFragment : Fragment() {
    /**
     * Must be set before viewModel is first read, because the viewModels delegate is lazy and
     * calls this factory only on first access.
     */
    @Inject
    lateinit var factory: StreamSelectMembersViewModelFactory
    /**
     * Fragment-scoped, so it is recreated for each new instance of this destination but survives
     * configuration changes.
     */
    val viewModel: StreamSelectMembersViewModel by viewModels { factory }

    /**
     * Read lazily by the navGraphViewModels delegate below, so the same injection-before-access
     * rule applies.
     */
    @Inject
    lateinit var sharedFactory: ChannelSharedViewModelFactory
    /**
     * Scoped to the streamWorkchatGraph back-stack entry. Every destination in that graph
     * therefore sees the same instance, which is how selected users reach the channel-creation
     * screen.
     */
    val createChannelSharedViewModel: CreateChannelSharedViewModel by navGraphViewModels(
        R.id.streamWorkchatGraph
    ) { sharedFactory }

    /**
     * Injection happens before onViewCreated and onCreateView, which read both view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs only when the host activity is a HomeNavigationActivity. In any other
        // host both lateinit factories stay unset, and the first viewModel access throws
        // UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        (requireActivity() as? HomeNavigationActivity)?.run {
            // Builds a subcomponent from the user component with this screen's module, then fills
            // the @Inject fields of this fragment.
            Injector.userComponent.plus(StreamSelectMembersModule()).inject(this@StreamSelectMembersFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts collection only once the view exists, so the work is tied to the view lifecycle
        // rather than the fragment's.
        observeStateAndLoadData()
    }

    private fun observeStateAndLoadData() {
        // Using viewLifecycleOwner instead of the fragment means this coroutine ends when the view
        // is destroyed. A fragment kept on the back stack therefore never keeps collecting into a
        // dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle, launches the block in a new coroutine every time the lifecycle is in the STARTED state
            // and it is automatically cancelled when the lifecycle is STOPPED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Restarted from scratch on each return to STARTED, so anything it collects is
                // re-read after the screen comes back to the foreground.
                collectSelectedUsersAndFilters()
            }
        }
    }

    /**
     * The whole UI is a ComposeView, so nothing is inflated. collectAsState recomposes the screen
     * on every new uiState value, and each callback forwards straight to the matching view-model
     * or navigation call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // onCreateChannel keeps only users from fetchedUsers whose id is in the selection. For
        // example, selected ids [a, b] with only a fetched passes just user a. The users are added
        // to the shared model before navigating, so the destination already sees them.
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            WorkChatSelectMembersScreen(
                uiState = uiState,
                onLoadMore = { viewModel.loadMoreUsers() },
                onUserClick = { user -> viewModel.onUserClicked(user) },
                onUserSearch = { query -> viewModel.onSearch(query) },
                onCreateDirectMessage = { viewModel.onCreateDirectMessageChannel() },
                onSelectAll = { viewModel.onSelectAll() },
                onDeselectAll = { viewModel.onDeselectAll() },
                onCreateChannel = { selectedIds ->
                    createChannelSharedViewModel.addSelectedUsers(viewModel.fetchedUsers.value.filter { selectedIds.contains(it.id) })
                    findNavController().navigate(
                        StreamSelectMembersFragmentDirections.actionSelectMembersFragmentToCreateChannelFragment()
                    )
                },
                onErrorShown = { viewModel.clearError() }
            )
        }
    }

    /**
     * Stateless apart from search-mode and snackbar state: everything else comes from uiState, and
     * every action leaves through a callback. The exceptions are navigation calls, which use this
     * fragment's nav controller directly.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @Composable
    fun WorkChatSelectMembersScreen(
        uiState: StreamSelectMembersUiState,
        onLoadMore: () -> Unit,
        onUserClick: (User) -> Unit,
        onUserSearch: (String) -> Unit,
        onCreateDirectMessage: () -> Unit,
        onSelectAll: () -> Unit,
        onDeselectAll: () -> Unit,
        onCreateChannel: (List<String>) -> Unit,
        onErrorShown: () -> Unit
    ) {
        // remember keeps this state across recompositions but not across activity recreation, so
        // search mode closes after a configuration change.
        val snackbarHostState = remember { SnackbarHostState() }
        val showSearch = remember { mutableStateOf(false) }

        // Keyed on the error value: a new message cancels any snackbar still showing and starts
        // over. The same message set again before being cleared does not restart the effect.
        LaunchedEffect(uiState.error) {
            uiState.error?.let {
                // showSnackbar suspends until the snackbar is dismissed or times out, so
                // onErrorShown runs only after the user has had the chance to see it.
                snackbarHostState.showSnackbar(it)
                onErrorShown()
            }
        }

        // Keyed on Unit, so it collects for as long as the screen stays composed. Each event pops
        // one destination and ignores the event's payload.
        LaunchedEffect(Unit) {
            viewModel.navigationEvents.collect {
                findNavController().popBackStack()
            }
        }

        // The top bar swaps between a title and a search field on showSearch. The body shows
        // either a loading animation or the list with its footer.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                    if (showSearch.value) TextField(
                        value = uiState.searchQuery,
                        onValueChange = { query -> onUserSearch(query) },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            fontFamily = FontFamily(Font(R.font.source_sans_pro)),
                            fontSize = 20.sp
                        ),
                        placeholder = {
                            Text(text = "Search", color = colorResource(id = R.color.colorOnPrimary))
                        },
                        trailingIcon = {
                            if (uiState.searchQuery.isNotEmpty()) IconButton(onClick = { onUserSearch("") }) {
                                // Clearing goes through onUserSearch with an empty string, so the
                                // view model sees the same call as any other query change. The
                                // icon is hidden whenever the query is already empty.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_close_vector),
                                    contentDescription = "Close Search",
                                    tint = colorResource(id = R.color.colorOnPrimary)
                                )
                            }
                        },
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            disabledContainerColor = Color.Transparent,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            focusedTextColor = colorResource(id = R.color.colorOnPrimary),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            cursorColor = Color.Transparent
                        )
                    ) else ThemedText(text = stringResource(id = R.string.select_users), color = colorResource(id = R.color.colorOnPrimary), fontSize = 20.sp)
                }, navigationIcon = {
                    IconButton(onClick = {
                        if (!showSearch.value) {
                            // In direct-message mode, back is sent through the activity's
                            // dispatcher. Any registered back callbacks or default back handling
                            // therefore decide where it goes.
                            if(uiState.isDirectMessage) {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            } else {
                                // Pops back to createChannelFragment without removing it
                                // (inclusive = false). Outside direct-message mode, this screen is
                                // expected to sit above that destination.
                                findNavController().popBackStack(R.id.createChannelFragment, false)
                            }
                        } else {
                            // Leaving search also resets the query, so the list is not left
                            // filtered by text the user can no longer see.
                            showSearch.value = false
                            onUserSearch("")
                        }
                    }) {
                        // The same button shows a close icon outside search and a back arrow
                        // inside search, matching the two branches of its click handler above.
                        if (!showSearch.value) Icon(
                            painter = painterResource(id = R.drawable.ic_close_vector),
                            contentDescription = "Back",
                            tint = colorResource(id = R.color.colorOnPrimary)
                        )
                        else Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back_vector),
                            contentDescription = "Close Search",
                            tint = colorResource(id = R.color.colorOnPrimary)
                        )
                    }
                }, actions = {
                    Row {
                        // Hidden during search, because the text field already occupies the title
                        // area.
                        if (!showSearch.value) IconButton(onClick = { showSearch.value = true }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_magnifying_glass_vector),
                                contentDescription = "Search",
                                tint = colorResource(id = R.color.colorOnPrimary)
                            )
                        }
                        // Filters are edited on a separate destination; the count badge reflects
                        // them once uiState.filters changes.
                        IconButton(onClick = {
                            findNavController().navigate(
                                StreamSelectMembersFragmentDirections.actionSelectMembersFragmentToWorkchatParticipantFiltersFragment()
                            )
                        }) {
                            // The badge shows the number of position filters plus location
                            // filters, counting a null filters object or null list as 0. The
                            // preview's one position and one location give a badge of 2; a total
                            // of 0 hides the badge.
                            BadgedBox(badge = {
                                val filterCount = (uiState.filters?.positions?.size ?: 0) + (uiState.filters?.locations?.size ?: 0)
                                if (filterCount > 0) {
                                    Badge {
                                        ThemedText(
                                            text = filterCount.toString(),
                                            color = colorResource(id = R.color.colorOnPrimary),
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_filter),
                                    contentDescription = "Filter",
                                    tint = colorResource(id = R.color.colorOnPrimary)
                                )
                            }
                        }
                        // Re-read on every recomposition, so the checkmark's enabled look always
                        // matches the current selection.
                        val selectedCount = uiState.getSelectedUsersCount
                        val enableAccept = selectedCount > 0
                        IconButton(onClick = {
                            if (enableAccept) {
                                // With 9 selected in direct-message mode, the view model creates
                                // the direct message. With 10 or more, the flow falls through to
                                // channel creation, the same threshold at which the alert banner
                                // appears in the list.
                                if(uiState.isDirectMessage && selectedCount < 10) {
                                    onCreateDirectMessage()
                                } else {
                                    // Passes only ids. The user objects are looked up from
                                    // fetchedUsers in the onCreateChannel lambda built in
                                    // onCreateView.
                                    onCreateChannel(uiState.selectedUserIds)
                                }
                            }
                        }) {
                            // Tapping while disabled does nothing; only the drawable changes to
                            // signal that state.
                            Icon(
                                painter = painterResource(
                                    id = if (enableAccept) R.drawable.ic_menu_checkmark_enabled else R.drawable.ic_menu_checkmark_disabled
                                ),
                                contentDescription = "Select",
                                tint = colorResource(id = R.color.colorOnPrimary)
                            )
                        }
                    }
                }, colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.wiw_green)
                ))
            }, snackbarHost = {
                SnackbarHost(snackbarHostState)
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .background(colorResource(id = R.color.colorSurface))
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // isInitialLoading takes precedence over showContent. When both are false the body
                // stays an empty surface-coloured box.
                if (uiState.isInitialLoading) {
                    ThemeAwareLoadingAnimation(
                        Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    )
                } else if (uiState.showContent) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                    // The loading dialog is shown on top of the list, which stays composed beneath
                    // it.
                    if (uiState.isActionLoading) LoadingDialog()
                    // weight(1f) lets the list take the remaining height, so the select/deselect
                    // row below it stays pinned to the bottom.
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        // The banner shows from 10 selected users up in direct-message mode, the
                        // same point where confirming switches to channel creation. As a sticky
                        // header, it stays visible while the list scrolls.
                        if (uiState.getSelectedUsersCount > 9 && uiState.isDirectMessage) {
                            stickyHeader {
                                ChannelAlertBanner()
                            }
                        }
                        // Rows are keyed by user id, so each id must appear at most once in users.
                        // Lazy lists reject duplicate keys.
                        val users = uiState.users
                        items(
                            users,
                            key = { user -> user.id }
                        ) { user ->
                            UserListItem(
                                user = user,
                                isSelected = uiState.selectedUserIds.contains(user.id),
                                onClick = { onUserClick(user) }
                            )
                        }
                        // Scrolling reaches this trailing item only at the end of the list. Its
                        // LaunchedEffect fires onLoadMore once each time the item enters
                        // composition, and no item is emitted once hasMore is false.
                        if (uiState.hasMore) item {
                            LaunchedEffect(Unit) { onLoadMore() }
                            // The spinner depends only on isPaginating. The load request above is
                            // sent whether or not one is already running.
                            if (uiState.isPaginating) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    contentAlignment = Alignment.Center
                                ) { CircularProgressIndicator(color = colorResource(id = R.color.colorPrimary)) }
                            }
                        }
                    }
                    // The footer shows only after every page has loaded, since select-all and
                    // deselect-all act on the full list, and never in direct-message mode.
                    if (!uiState.hasMore && !uiState.isDirectMessage) {
                        HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.main_border))
                        Row(
                            modifier = Modifier.padding(vertical = 14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each button gets its own interaction source so pressing one does not
                            // ripple the other.
                            val interactionSource = remember { MutableInteractionSource() }
                            // The box stays clickable and ripples even when canDeselectAll is
                            // false, but then the click does nothing. Only the text colour signals
                            // the disabled state.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(),
                                        onClick = {
                                            if (uiState.canDeselectAll) onDeselectAll()
                                        }
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Enabled uses colorPrimary and disabled uses colorPrimary_30,
                                // following canDeselectAll exactly like the click guard.
                                ThemedText(
                                    text = stringResource(id = R.string.deselect_all),
                                    color = if (uiState.canDeselectAll) colorResource(id = R.color.colorPrimary)
                                    else colorResource(
                                        id = R.color.colorPrimary_30
                                    ),
                                    modifier = Modifier.align(Alignment.Center)
                                )
                            }
                            val interactionSource1 = remember { MutableInteractionSource() }
                            // Mirrors the deselect button, gated on canSelectAll instead.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(
                                        interactionSource = interactionSource1,
                                        indication = ripple(),
                                        onClick = {
                                            if (uiState.canSelectAll) onSelectAll()
                                        }
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ThemedText(
                                    text = stringResource(id = R.string.select_all),
                                    color = if (uiState.canSelectAll) colorResource(id = R.color.colorPrimary)
                                    else colorResource(
                                        id = R.color.colorPrimary_30
                                    ),
                                    modifier = Modifier.align(Alignment.Center)
                                )
                            }
                        }
                    }
                }
                }
            }
        }
    }

    /**
     * Shown as the sticky header. The solid surface background keeps rows scrolling underneath
     * from showing through.
     */
    @Composable
    fun ChannelAlertBanner() {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.colorSurface))
                .padding(12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_alert_yellow_outline),
                contentDescription = "Alert Icon",
                tint = colorResource(id = R.color.colorAlert)
            )
            // weight(1f) lets long alert text wrap within the row instead of pushing past the
            // icon.
            ThemedText(
                stringResource(R.string.select_user_channel_alert),
                fontSize = 16.sp,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
            )
        }
        // The divider is emitted after the row, so it appears only beneath the banner in the
        // sticky header.
        HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.main_border))
    }

    /**
     * The default arguments give a placeholder user, so the composable can be rendered with no
     * arguments. The screen always passes real values.
     */
    @Composable
    fun UserListItem(user: User = User(id = "123", name = "John Doe"), isSelected: Boolean = false, onClick: () -> Unit = {}) {
        // Each row applies WorkChatTheme itself, so it renders the same when used outside the
        // screen.
        WorkChatTheme {
            val interactionSource = remember { MutableInteractionSource() }
            // The whole row is the click target, and selection toggling is left entirely to the
            // caller's onClick.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = onClick
                    )
                    .background(colorResource(id = R.color.colorSurface)),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Passes both the image URL and the initials derived from the user, so the
                    // avatar has text to show alongside or instead of the image.
                    Avatar(modifier = Modifier.size(36.dp), imageUrl = user.image, initials = user.initials, contentDescription = user.name)
                    // Limited to one line, and weight(1f) keeps long names from pushing the
                    // checkmark off the row.
                    ThemedText(
                        text = user.name,
                        maxLines = 1,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .weight(1f)
                    )
                    // Present only for selected users, so unselected rows leave that space empty.
                    if (isSelected) Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(id = R.drawable.ic_check_light_gray),
                        contentDescription = "Back",
                        tint = colorResource(id = R.color.colorPrimary)
                    )
                }
            }
            // Every row ends with its own divider, so the list needs no separators between items.
            HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.main_border))
        }
    }

    @Preview
    @Composable
    fun PreviewSelectMembers_Loaded() {
        // Builds a loaded state with two selected ids and one position plus one location filter.
        // With those filters the top bar badge reads 2.
        val users = previewStreamUsers()

        val selectedUserIds = listOf("user_1", "user_4") // Example selected IDs

        val filters = ParticipantFilters(
            positions = arrayListOf<Long>(2312),
            locations = arrayListOf<Long>(123)
        )

        // All other uiState fields keep their defaults, so the list is shown according to those
        // defaults for loading, paging and direct-message mode.
        val state = StreamSelectMembersUiState(
            users = users,
            selectedUserIds = selectedUserIds,
            filters = filters
        )

        // Every callback is a no-op, so tapping anything in the preview changes nothing.
        WorkChatSelectMembersScreen(
            uiState = state,
            onLoadMore = {},
            onUserClick = {},
            onUserSearch = {},
            onCreateDirectMessage = {},
            onSelectAll = {},
            onDeselectAll = {},
            onCreateChannel = {},
            onErrorShown = {}
        )
    }
}
