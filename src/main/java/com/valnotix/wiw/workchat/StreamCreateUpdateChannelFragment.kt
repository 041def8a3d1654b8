/*
 * Shows a Compose screen for creating a chat channel or managing an existing one: a name field, a
 * member list, and buttons to add and remove members. The fragment builds a ComposeView whose
 * content reads uiState from StreamCreateUpdateChannelViewModel. It sends user actions back to
 * that view model, and also mirrors member additions and removals into
 * CreateChannelSharedViewModel. Both view models are scoped to the streamWorkchatGraph navigation
 * graph, so they outlive this fragment while that graph stays on the back stack. Injection in
 * onCreate has to run before either view model is first read, because their factory lambdas read
 * the injected fields.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ThemedText
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.resetNavGraphViewModels
import com.valnotix.wiw.workchat.ui.WorkChatTheme
import io.getstream.chat.android.compose.ui.components.avatar.Avatar
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.utils.extensions.initials
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The same fragment and view model serve both create and manage mode; the screen picks the mode
 * from uiState.channelId, not from a separate class.
 */
class StreamCreateUpdateChannelFragment : Fragment() {

    /**
     * Read by viewModel's factory lambda, which passes this fragment and its arguments bundle to
     * createFactory, so navigation arguments reach the view model's construction. Only the
     * injection in onCreate assigns it.
     */
    @Inject
    lateinit var factory: StreamCreateChannelViewModelFactory

    /**
     * Factory for sharedViewModel, injected in the same onCreate call as factory.
     */
    @Inject
    lateinit var sharedFactory: ChannelSharedViewModelFactory

    /**
     * The lambda runs only on first access. Any later access from a destination in
     * streamWorkchatGraph gets the same instance, because the view model store belongs to the
     * graph rather than to this fragment.
     */
    val viewModel: StreamCreateUpdateChannelViewModel by navGraphViewModels(R.id.streamWorkchatGraph) {
        factory.createFactory(this, arguments)
    }

    /**
     * Shared through graph scope with the destination reached by the select-members action. This
     * fragment writes the current users into it before navigating there, and removes users from it
     * when a row's remove icon is tapped.
     */
    val sharedViewModel: CreateChannelSharedViewModel by navGraphViewModels(R.id.streamWorkchatGraph) {
        sharedFactory
    }

    /**
     * Injection happens only when the host activity is a HomeNavigationActivity. Under any other
     * host, factory and sharedFactory stay unassigned, and the first read of viewModel or
     * sharedViewModel throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? HomeNavigationActivity)?.also {
            Injector.getUserComponent()
                .plus(StreamCreateUpdateChannelModule())
                .inject(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is launched each time the view lifecycle reaches STARTED, and both child
            // collectors are cancelled when it drops below that state, so nothing is collected
            // while the fragment is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collection gets its own child coroutine so the two run at the same time;
                // collecting one after the other would never reach the second, because the first
                // does not return while collecting.
                launch { collectSelectedUsers(this@StreamCreateUpdateChannelFragment) }
                // Each navigation event goes to a WorkChatChannelNavigationCollector bound to this
                // fragment. The screen's LaunchedEffect also collects viewModel.navigationEvents,
                // but that collection is tied to the composition rather than to the view
                // lifecycle.
                launch { viewModel.navigationEvents.collect(WorkChatChannelNavigationCollector(this@StreamCreateUpdateChannelFragment)) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned instead of an inflated layout; setContent is called once, and
        // later changes come through recomposition.
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState with no initial value works on a StateFlow and starts from its
                // current value; each new uiState recomposes the screen.
                val state by viewModel.uiState.collectAsState()

                // The view model functions are passed as references. The remove lambda removes the
                // user from the shared view model first and then from this screen's view model, so
                // both member lists lose the user together.
                WorkChatCreateChannelScreen(
                    uiState = state,
                    onCreateChannel = viewModel::onCreateChannel,
                    onEditChannel = viewModel::onUpdateChannel,
                    onChannelNameChange = viewModel::onChannelNameChange,

                    onRemoveUser = {
                        sharedViewModel.removeSelectedUser(it)
                        viewModel.removeSelectedUser(it)
                    },
                    onLoadMore = { viewModel.loadMoreMembers() },
                    onAddMembers = {
                        if (state.getSelectedUsersCount > 0) {
                            // Users are copied into the shared view model only when at least one
                            // is selected. The select-members action is then navigated with false
                            // through the activity's navController; if the activity is not a
                            // HomeNavigationActivity, the ?. call skips navigation.
                            sharedViewModel.addSelectedUsers(state.users)
                        }

                        (activity as? HomeNavigationActivity)?.navController?.navigate(
                            StreamCreateUpdateChannelFragmentDirections
                                .actionCreateChannelFragmentToSelectMembersFragment(false)
                        )
                    },
                    onErrorShown = { viewModel.clearError() }

                )
            }
        }
    }


    /**
     * Passes the graph id and this fragment's NavController to resetNavGraphViewModels; the close
     * button calls this before popping back to the channel list.
     */
    fun resetViewModel() {
        resetNavGraphViewModels(R.id.streamWorkchatGraph, findNavController())
    }

    /**
     * Focus is the only state this field keeps. The caller owns the text and receives edits
     * through onTextChanged. isError turns the text and underline red and adds a fixed name-exists
     * message. enabled false blocks editing but still shows the text.
     */
    @Composable
    fun ChannelNameTextField(
        text: String,
        onTextChanged: (String) -> Unit,
        modifier: Modifier = Modifier,
        isError: Boolean,
        enabled: Boolean,
        label: String = stringResource(R.string.conversation_name),
    ) {
        // Remembered across recompositions and set by onFocusChanged; it changes only the
        // underline drawn below the field.
        var isFocused by remember { mutableStateOf(false) }

        Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
            // A Box stacks its children, so the placeholder label composed after the text field
            // lands over the same area.
            Box(modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()) {

                val sourceSansPro = FontFamily(Font(R.font.source_sans_pro))
                // An error turns the text red whether or not the field has focus.
                val textColor = if (!isError) colorResource(R.color.colorOnSecondary)
                else colorResource(R.color.status_red)

                // singleLine keeps the name on one horizontally scrolling line, and the cursor
                // uses colorPrimary.
                BasicTextField(
                    value = text,
                    onValueChange = onTextChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { focusState -> isFocused = focusState.isFocused },
                    enabled = enabled,
                    textStyle = TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontFamily = sourceSansPro
                    ),
                    cursorBrush = SolidColor(colorResource(R.color.colorPrimary)),
                    singleLine = true
                )

                // The label works as a placeholder: it shows only while text is empty and
                // disappears with the first typed character.
                if (text.isEmpty()) {
                    ThemedText(
                        text = label,
                        color = colorResource(R.color.text_alt_2),
                        fontSize = 16.sp
                    )
                }
            }

            // Focus or an error thickens the underline. For example, focused with no error gives
            // 2dp in colorPrimary, unfocused with an error gives 2dp in status_red, and neither
            // gives 1dp in main_border.
            val lineThickness = if (isError || isFocused) 2.dp else 1.dp

            // The error is checked before focus, so a focused field with an error keeps a red
            // line.
            val lineColor = when {
                isError -> colorResource(R.color.status_red)
                isFocused -> colorResource(R.color.colorPrimary)
                else -> colorResource(R.color.main_border)
            }

            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .height(lineThickness)
                    .fillMaxWidth()
                    .background(lineColor)
            )

            // There is only one message for the error state, so any cause of hasChannelNameError
            // shows the name-exists text.
            if (isError) {
                ThemedText(
                    stringResource(R.string.channel_name_exists_error),
                    colorResource(R.color.status_red),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }

    /**
     * State comes in through uiState and changes go out through the callbacks, with three
     * exceptions: navigation events are read from viewModel directly, and both the close button
     * and NavigateBack use this fragment's NavController.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WorkChatCreateChannelScreen(
        uiState: StreamCreateUpdateChannelUiState,
        onCreateChannel: () -> Unit,
        onEditChannel: () -> Unit,
        onChannelNameChange: (String) -> Unit,
        onRemoveUser: (User) -> Unit,
        onLoadMore: () -> Unit,
        onAddMembers: () -> Unit,
        onErrorShown: () -> Unit
    ) {

        // Remembered so the same host survives recomposition; the error effect below shows
        // messages through it.
        val snackbarHostState = remember { SnackbarHostState() }
        // Manage mode is chosen by a channelId that is neither null nor empty; otherwise the
        // title, the save action and pagination all follow create mode.
        val isEditing = !uiState.channelId.isNullOrEmpty()

        // The effect is keyed on the error value, so it restarts whenever the error changes.
        // showSnackbar suspends until the snackbar is dismissed or its short duration ends, and
        // only then is onErrorShown called, so the error stays in state while it is visible. A
        // null error does nothing.
        LaunchedEffect(uiState.error) {
            if (uiState.error != null) {
                // Show the error using Compose SnackbarHostState
                snackbarHostState.showSnackbar(
                    message = uiState.error,
                    duration = SnackbarDuration.Short
                )
                // Clear the error
                onErrorShown()
            }
        }
        // Keyed on Unit, this collection starts once when the screen enters composition and runs
        // until it leaves. NavigateToChat and NavigateToMembers have empty branches here, so this
        // collector acts only on NavigateBack.
        LaunchedEffect(Unit) {
            viewModel.navigationEvents.collect { event ->
                when (event) {
                    is CreateChannelNavigationEvent.NavigateToChat -> {
                    }

                    is CreateChannelNavigationEvent.NavigateToMembers -> {
                    }

                    // inclusive false keeps channelListFragment and removes every destination
                    // above it, this screen included.
                    CreateChannelNavigationEvent.NavigateBack -> {
                        findNavController().popBackStack(
                            R.id.channelListFragment,
                            inclusive = false
                        )
                    }
                }
            }
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(if (!isEditing) R.string.new_channel else R.string.manage_channel),
                            color = colorResource(R.color.colorOnPrimary),
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.source_sans_pro))
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            // Reset the nav graph ViewModels and pop back to the channel list
                            resetViewModel()
                            findNavController().popBackStack(R.id.channelListFragment, false)
                        }) {
                            createUpdateChannelCloseIcon()
                        }
                    },
                    actions = {
                        if (uiState.canUpdateChannelName || uiState.canUpdateChannelMembers) {
                            // The save action appears only when the user may change the name or
                            // the members; with neither permission the top bar has no action.
                            Row {
                                // Checkmark is only active once the channel can be saved
                                val isEnabled =
                                    uiState.getSelectedUsersCount > 0 && uiState.channelName.isNotEmpty() && !uiState.hasChannelNameError

                                // The button stays clickable when disabled but does nothing; when
                                // enabled, isEditing picks update or create. For example, name
                                // "Cool Crew" with zero selected users gives isEnabled false, so a
                                // tap is ignored.
                                IconButton(onClick = {
                                    if (isEnabled) {
                                        if (!isEditing) {
                                            onCreateChannel()
                                        } else {
                                            onEditChannel()
                                        }
                                    }
                                }) {
                                    // The same isEnabled flag picks the drawable, so the icon
                                    // shows whether a tap will act.
                                    Icon(
                                        painter = painterResource(if (isEnabled) {
                                            R.drawable.ic_menu_checkmark_enabled
                                        } else R.drawable.ic_menu_checkmark_disabled),
                                        contentDescription = "Select",
                                        tint = colorResource(R.color.colorOnPrimary)
                                    )
                                }
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.wiw_green))
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
        ) { padding ->
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.colorSurface))
                    .padding(padding)
                    .fillMaxSize()
            ) {
                // The order is fixed from top to bottom: name field, members header, divider, then
                // either the member list or the empty-state text.
                Column {

                    // Channel Name Input
                    ChannelNameTextField(
                        text = uiState.channelName,
                        onTextChanged = onChannelNameChange,
                        isError = uiState.hasChannelNameError,
                        enabled = uiState.canUpdateChannelName,
                        modifier = Modifier.padding(12.dp),
                    )

                    // Header: MEMBERS + Add Button
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ThemedText(
                            stringResource(R.string.members),
                            colorResource(R.color.text_alt_1)
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // The add icon appears only when members may be changed; otherwise the
                        // header shows just the label, pushed to the start by the weighted Spacer.
                        if (uiState.canUpdateChannelMembers) {
                            // Remembered so the ripple's interaction state survives recomposition;
                            // the ripple is bounded to the 24dp icon.
                            val source = remember { MutableInteractionSource() }
                            Icon(
                                painterResource(R.drawable.green_circle_add_vector),
                                "Add Members",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable(
                                        interactionSource = source,
                                        indication = ripple(true),
                                        onClick = onAddMembers
                                    ),
                                tint = colorResource(R.color.main_icon)
                            )
                        }

                    }
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = colorResource(R.color.main_border)
                    )

                    // Users List
                    if (uiState.getSelectedUsersCount > 0) {
                        // Composed only when getSelectedUsersCount is above zero; otherwise the
                        // else branch shows the empty-state text.
                        LazyColumn {
                            // Each user's id is the item key, so ids must be unique within users,
                            // since LazyColumn rejects duplicate keys. Keys also let rows keep
                            // their state when users are removed or pages are appended.
                            items(uiState.users, key = { user -> user.id }) { user ->
                                UserListItem(
                                    user = user,
                                    isEditing = !uiState.canUpdateChannelMembers,
                                    onRemoveUser = onRemoveUser
                                )
                            }
                            // Requests the next page of members once this footer is composed
                            if (isEditing && uiState.hasMore) {
                                // The footer exists only in manage mode while hasMore is true, so
                                // create mode never pages.
                                item {
                                    // Runs when the footer item enters composition, which happens
                                    // as the list is scrolled to its end. Each time the footer
                                    // leaves and re-enters composition, onLoadMore is called
                                    // again.
                                    LaunchedEffect(Unit) {
                                        onLoadMore()
                                    }
                                    // The spinner is drawn only while a page is loading; otherwise
                                    // the footer is composed but draws nothing.
                                    if (uiState.isPaginating) {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(16.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator(color = colorResource(R.color.colorPrimary))
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Shown when getSelectedUsersCount is zero, whatever users holds.
                        Row(
                            modifier = Modifier
                                .padding(24.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            ThemedText(
                                stringResource(R.string.new_channel_empty_state),
                                colorResource(R.color.text_alt_1)
                            )
                        }
                    }
                }
            }
        }


    }

    /**
     * The defaults let it be called with no arguments. The remove icon shows only when isEditing
     * is false; the screen passes the negation of canUpdateChannelMembers, so the icon appears
     * exactly when members may be changed.
     */
    @Composable
    fun UserListItem(
        user: User = User(id = "123", name = "John Doe"),
        isEditing: Boolean = false,
        onRemoveUser: (User) -> Unit = {}
    ) {
        // Each row applies WorkChatTheme to its own content, including the divider below it.
        WorkChatTheme {
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.colorSurface))
            ) {
                // weight(1f) gives the name all the width left after the 36dp avatar and the
                // optional 24dp icon, and maxLines 1 cuts off longer names.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                ) {
                    // 1. Avatar Section
                    Avatar(
                        imageUrl = user.image,
                        initials = user.initials,
                        modifier = Modifier.size(36.dp),
                        userName = user.name
                    )

                    // 2. Name Section
                    ThemedText(
                        user.name,
                        maxLines = 1,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .weight(1f)
                    )

                    // 3. Remove Button (only visible when not editing)
                    if (!isEditing) {
                        val source = remember { MutableInteractionSource() }
                        // A tap passes this row's user to onRemoveUser; in the screen, that
                        // removes the user from both view models.
                        Icon(
                            painter = painterResource(R.drawable.ic_close_circled),
                            contentDescription = "Remove",
                            modifier = Modifier
                                .clickable(
                                    interactionSource = source,
                                    indication = ripple(true),
                                    onClick = { onRemoveUser(user) }
                                )
                                .size(24.dp)
                                .align(Alignment.CenterVertically),
                            tint = colorResource(R.color.status_red)
                        )
                    }
                }
            }

            // Bottom Divider
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(R.color.main_border)
            )
        }
    }


    /**
     * Preview with sample users and every other uiState field at its default; all callbacks do
     * nothing.
     */
    @Preview(showBackground = true, name = "Create Channel - Loaded")
    @Composable
    fun PreviewCreateChannel_Loaded() {
        val state = StreamCreateUpdateChannelUiState(
            // Use the preview wrapper builder
            users = previewStreamUsers()
        )

        WorkChatCreateChannelScreen(
            uiState = state,
            onCreateChannel = {},
            onEditChannel = {},
            onChannelNameChange = {},
            onRemoveUser = {},
            onLoadMore = {},
            onAddMembers = {},
            onErrorShown = {}
        )
    }

    @Preview(showBackground = true, name = "Create Channel - Error name")
    @Composable
    fun PreviewCreateChannel_Error() {
        // hasChannelNameError with a non-empty name makes the field show red text, a 2dp red
        // underline and the name-exists message, and makes isEnabled false.
        val state = StreamCreateUpdateChannelUiState(
            // Use the preview wrapper builder
            users = previewStreamUsers(),
            hasChannelNameError = true,
            channelName = "Cool Crew"
        )

        WorkChatCreateChannelScreen(
            uiState = state,
            onCreateChannel = {},
            onEditChannel = {},
            onChannelNameChange = {},
            onRemoveUser = {},
            onLoadMore = {},
            onAddMembers = {},
            onErrorShown = {}
        )
    }

    @Preview(showBackground = true, name = "Create Channel - Empty")
    @Composable
    fun PreviewCreateChannel_Empty() {
        // An empty users list exercises the empty-state path, which the screen picks when
        // getSelectedUsersCount is zero.
        val state = StreamCreateUpdateChannelUiState(users = emptyList())

        WorkChatCreateChannelScreen(
            uiState = state,
            onCreateChannel = {},
            onEditChannel = {},
            onChannelNameChange = {},
            onRemoveUser = {},
            onLoadMore = {},
            onAddMembers = {},
            onErrorShown = {}
        )
    }
}
