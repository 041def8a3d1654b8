/*
 * Shows one chat channel as a Compose screen built from Stream chat components: a top bar with the
 * channel name, a subtitle and an overflow menu, a message list, and either a message composer or
 * an attachments picker at the bottom. onCreate injects the presenter through a module built from
 * the host activity and the navigation id, then attaches the view, so injection must finish before
 * anything reads the presenter. The base class passes each ViewState to Render, which sends only
 * StreamChannelDetailDataState through RenderData to the screen. Errors carried in that state and
 * messages from presenter.documentErrors both end up in the snackbar and close the document
 * loading dialog.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import android.widget.Toast
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.LoadingDialog
import com.valnotix.wiw.ui.ThemedAlertDialog
import com.valnotix.wiw.ui.compose.AutoViewStateProvider
import com.valnotix.wiw.ui.compose.BaseComposableFragment
import com.valnotix.wiw.ui.compose.PreviewBuilder
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.workchat.ui.WorkChatTheme
import com.cynovio.core.util.ui.RenderableComposableView
import com.cynovio.core.util.ui.ViewState

import io.getstream.chat.android.compose.ui.messages.attachments.AttachmentsPicker
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactories
import io.getstream.chat.android.compose.ui.messages.composer.MessageComposer
import io.getstream.chat.android.compose.ui.messages.list.MessageList
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.permissions.SystemAttachmentsPickerConfig
import io.getstream.chat.android.ui.common.permissions.VisualMediaType

import javax.inject.Inject

/**
 * Fragment that renders the channel detail screen and forwards menu, link and leave actions to
 * StreamChannelDetailPresenter.
 */
class StreamChannelDetailFragment :
    BaseComposableFragment<StreamChannelDetailPresenter>(),
    RenderableComposableView {

    /**
     * Only assigned when the host activity is a HomeNavigationActivity; under any other host this
     * lateinit stays unset, and reading presenter throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var _presenter: StreamChannelDetailPresenter

    /**
     * Navigation arguments; args.id is the value handed to StreamChannelDetailModule when the
     * presenter is injected.
     */
    private val args: StreamChannelDetailFragmentArgs by navArgs()

    /**
     * The fixed height of the attachments picker.
     */
    private val ATTACHMENT_PICKER_HEIGHT = 200.dp

    /**
     * Exposes the injected instance to BaseComposableFragment, which is typed on this presenter.
     */
    public override val presenter: StreamChannelDetailPresenter
        get() = _presenter

    /**
     * Channel detail screen showing the message list, the message composer and the attachments picker.
     *
     * @param streamChannelDetailDataState State of the channel detail; defaults to a preview state.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WorkChatChannelDetailScreen(
        streamChannelDetailDataState: StreamChannelDetailDataState = AutoViewStateProvider(
            StreamChannelDetailDataState::class,
            PreviewBuilder<StreamChannelDetailDataState>().customValues as Map<String, Any>,
        ).values.first(),
    ) {
        // All three view models are built by presenter.factory and held in the fragment's
        // ViewModelStore, keyed by class, so each recomposition gets back the same instances
        // instead of new ones.
        val messageListViewModel: MessageListViewModel by viewModels { presenter.factory }
        val messageComposerViewModel: MessageComposerViewModel by viewModels { presenter.factory }
        val attachmentsPickerViewModel: AttachmentsPickerViewModel by viewModels { presenter.factory }
        // Remembered so queued snackbars survive recomposition; both error effects below show
        // their messages through this one host.
        val snackbarHostState = remember { SnackbarHostState() }
        // True in the IDE preview, where the channel name and subtitle are replaced by fixed text
        // instead of data from the view models.
        val isPreviewMode = LocalInspectionMode.current
        var menuExpanded by remember { mutableStateOf(false) }
        // Keyed on the channel object, so the presenter computes the subtitle again only when
        // messageListViewModel.channel is a different value, not on every recomposition.
        val channelSubTitle = remember(messageListViewModel.channel) { presenter.getChannelSubTitle(messageListViewModel.channel) }
        var documentLoading by remember { mutableStateOf(false) }
        // Read straight from the picker view model; it decides three things below: whether the
        // composer is shown, whether the picker is shown, and how much bottom padding the message
        // list gets.
        val isAttachmentsPickerVisible = attachmentsPickerViewModel.isShowingAttachments

        // Can be null; the title then falls back to the raw channel name instead of the formatted
        // name.
        val user by messageListViewModel.user.collectAsState()
        // The three menu flags are computed per channel in the same way as the subtitle; a false
        // flag removes that item from the dropdown entirely.
        val manageChannelVisible = remember(messageListViewModel.channel) {
            presenter.isManageChannelVisible(messageListViewModel.channel)
        }
        val viewMembersVisible = remember(messageListViewModel.channel) {
            presenter.isViewMembersVisible(messageListViewModel.channel)
        }
        val leaveChannelVisible = remember(messageListViewModel.channel) {
            presenter.isLeaveChannelVisible(messageListViewModel.channel)
        }
        // Kept apart from menuExpanded because the menu closes as soon as Leave is tapped, while
        // the confirmation dialog has to stay open.
        var leaveChannelConfirmVisible by remember { mutableStateOf(false) }

        WorkChatTheme {
            // Keyed on the error object, so the same error does not show a second snackbar on
            // recomposition; a new error object restarts the effect. It also clears
            // documentLoading, so a failed document open closes the loading dialog.
            LaunchedEffect(streamChannelDetailDataState.errorState?.error) {
                streamChannelDetailDataState.errorState?.error?.let { error ->
                    documentLoading = false
                    snackbarHostState.showSnackbar(error.message.orEmpty())
                }
            }
            // Keyed on Unit, so the collection starts once and lasts as long as this composition;
            // showSnackbar suspends until the snackbar is gone, so later messages wait their turn.
            LaunchedEffect(Unit) {
                presenter.documentErrors.collect { message ->
                    documentLoading = false
                    snackbarHostState.showSnackbar(message)
                }
            }
            // imePadding is applied before navigationBarsPadding so the composer in the bottom bar
            // stays above the soft keyboard as well as the navigation bar.
            Scaffold(
                modifier = Modifier.imePadding().navigationBarsPadding(),
                topBar = {
                    TopAppBar(
                        title = {
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Outside preview, the theme's channelNameFormatter needs the
                                // current user; until user is known the plain channel.name is
                                // shown.
                                val channelName = if (!isPreviewMode) {
                                    user?.let {
                                        ChatTheme.channelNameFormatter
                                            .formatChannelName(messageListViewModel.channel, it)
                                    } ?: messageListViewModel.channel.name
                                } else {
                                    "Stream WorkChat"
                                }

                                // Kept to one line with an ellipsis, so a long name cannot push
                                // the subtitle out of the bar.
                                Text(
                                    text = channelName,
                                    fontSize = 20.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    fontFamily = FontFamily(Font(R.font.source_sans_pro)),
                                    color = colorResource(R.color.colorOnPrimary),
                                )
                                // A null subtitle leaves no empty second line; in preview a fixed
                                // member count is always shown so the layout can be seen.
                                if (channelSubTitle != null || isPreviewMode) {
                                    Text(
                                        text = if (!isPreviewMode) {
                                            channelSubTitle.toString()
                                        } else {
                                            "3 Members"
                                        },
                                        fontSize = 16.sp,
                                        color = colorResource(R.color.colorOnPrimary).copy(alpha = 0.6f),
                                    )
                                }
                            }
                        },
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    findNavController().popBackStack(R.id.channelListFragment, false)
                                },
                            ) {
                                // Pops back to channelListFragment with inclusive false, so the
                                // list stays on top and every screen above it, this one included,
                                // is removed.
                                channelDetailBackIcon()
                            }
                        },
                        actions = {
                            IconButton(
                                onClick = {
                                    menuExpanded = true
                                },
                            ) {
                                // Opens the dropdown below; each item closes it again before
                                // acting.
                                channelDetailMoreIcon()
                            }
                            DropdownMenu(
                                expanded = menuExpanded,
                                onDismissRequest = { menuExpanded = false },
                                modifier = Modifier.background(colorResource(R.color.colorSurface)),
                                content = {
                                    if (viewMembersVisible) {
                                        // Opens the members screen for this channel's id.
                                        DropdownMenuItem(
                                            text = { channelDetailViewMembersText() },
                                            onClick = {
                                                menuExpanded = false
                                                findNavController().navigate(
                                                    StreamChannelDetailFragmentDirections.actionChannelDetailFragmentToWorkchatViewMembersFragment(
                                                        channelId = messageListViewModel.channel.getChannelId(),
                                                    ),
                                                )
                                            },
                                        )
                                    }
                                    if (manageChannelVisible) {
                                        // Manage reuses the create-channel destination, passing
                                        // the current channel id so that screen works on this
                                        // channel.
                                        DropdownMenuItem(
                                            text = { channelDetailManageChannelText() },
                                            onClick = {
                                                menuExpanded = false
                                                findNavController().navigate(
                                                    StreamChannelDetailFragmentDirections.actionChannelDetailFragmentToCreateChannelFragment(
                                                        channelId = messageListViewModel.channel.getChannelId(),
                                                    ),
                                                )
                                            },
                                        )
                                    }
                                    if (leaveChannelVisible) {
                                        // Leave does not act at once; it only raises the
                                        // confirmation flag, and the dialog below calls the
                                        // presenter.
                                        DropdownMenuItem(
                                            text = { channelDetailLeaveConversationText() },
                                            onClick = {
                                                menuExpanded = false
                                                leaveChannelConfirmVisible = true
                                            },
                                        )
                                    }
                                },
                            )
                            if (leaveChannelConfirmVisible) {
                                // The strings are read in composition because stringResource is a
                                // composable call and cannot be made inside the dialog's click
                                // lambdas.
                                val messageText = stringResource(R.string.leave_channel_modal_message)
                                val confirmText = stringResource(R.string.leave)
                                val cancelText = stringResource(R.string.cancel)
                                // Confirm calls presenter.leaveChannel and then hides the dialog;
                                // cancel only hides it. Both reset leaveChannelConfirmVisible, so
                                // the dialog cannot reopen by itself.
                                ThemedAlertDialog(
                                    messageText,
                                    {
                                        presenter.leaveChannel()
                                        leaveChannelConfirmVisible = false
                                    },
                                    { leaveChannelConfirmVisible = false },
                                    confirmText,
                                    cancelText,
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.wiw_green)),
                    )
                },
                bottomBar = {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The divider stays in the bottom bar even while the composer is hidden.
                        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.main_border))
                        // The composer is removed while the picker is open, so the picker, aligned
                        // to the bottom of the content, is the only input on screen.
                        if (!isAttachmentsPickerVisible) {
                            // Cancelling clears pending actions in both view models, so the list
                            // and the composer do not disagree about which message is being edited
                            // or replied to.
                            MessageComposer(
                                viewModel = messageComposerViewModel,
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                onCancelAction = {
                                    messageListViewModel.dismissAllMessageActions()
                                    messageComposerViewModel.dismissMessageActions()
                                },
                                leadingContent = {
                                    IconButton(
                                        onClick = {
                                            attachmentsPickerViewModel.changeAttachmentState(true)
                                        },
                                        modifier =
                                        Modifier
                                            .padding(start = 10.dp)
                                            .size(24.dp)
                                            .align(Alignment.CenterVertically),
                                        content = {
                                            channelDetailAttachIcon()
                                        },
                                    )
                                },
                                label = { channelDetailComposerHint(it) },
                            )
                        }
                    }
                },
                snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            ) { paddingValues ->
                Box(
                    modifier =
                    Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Keeps the last messages visible above the attachments picker
                    val messageListPadding by animateDpAsState(
                        targetValue = if (isAttachmentsPickerVisible) ATTACHMENT_PICKER_HEIGHT else 0.dp,
                        label = "message_list_padding",
                    )
                    // Its bottom padding animates between 0 and ATTACHMENT_PICKER_HEIGHT; for
                    // example, opening the picker grows it to 200dp, so the 200dp picker covers
                    // the padding and not the newest messages.
                    MessageList(
                        viewModel = messageListViewModel,
                        modifier = Modifier.fillMaxSize().padding(bottom = messageListPadding),
                        onLongItemClick = {
                            Toast.makeText(context, "Long click", Toast.LENGTH_SHORT).show()
                        },
                        onLinkClick = { message: Message, url: String ->
                            if (presenter.isDocumentUrl(url)) {
                                // The loading dialog is raised before the presenter starts opening
                                // the link; it is cleared only by an error from either source or
                                // by dismissing the dialog.
                                documentLoading = true
                            }
                            presenter.onLinkClicked(url)
                        },
                        emptyContent = {
                            Text(
                                text = stringResource(R.string.no_messages),
                                modifier = Modifier.align(Alignment.Center),
                                color = colorResource(R.color.colorOnSecondary),
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.source_sans_pro)),
                            )
                        },
                    )
                    // Drawn after MessageList inside the same Box, so it sits on top of the list
                    // at the bottom edge.
                    if (isAttachmentsPickerVisible) {
                        // Picking attachments closes the picker and passes them to the composer,
                        // which comes back once the picker is hidden. Dismissing also calls
                        // dismissAttachments after closing it.
                        AttachmentsPicker(
                            attachmentsPickerViewModel = attachmentsPickerViewModel,
                            onAttachmentsSelected = { attachments ->
                                attachmentsPickerViewModel.changeAttachmentState(false)
                                messageComposerViewModel.addSelectedAttachments(attachments)
                            },
                            onTabClick = { _, _ -> },
                            onDismiss = {
                                attachmentsPickerViewModel.changeAttachmentState(false)
                                attachmentsPickerViewModel.dismissAttachments()
                            },
                            modifier =
                            Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .height(ATTACHMENT_PICKER_HEIGHT),
                            // Use default Stream picker
                            tabFactories =
                            AttachmentsPickerTabFactories
                                .systemAttachmentsPickerTabFactories(
                                    SystemAttachmentsPickerConfig(
                                        true,
                                        true,
                                        VisualMediaType.IMAGE,
                                        false,
                                        true,
                                        false,
                                    ),
                                ),
                        )
                    }
                }
                // Dismissing the dialog resets the flag. It is placed outside the Box, so it does
                // not depend on the Scaffold's content padding.
                if (documentLoading) {
                    LoadingDialog(
                        { documentLoading = false },
                        stringResource(R.string.document_loading_message),
                    )
                }
            }
        }
    }

    /**
     * Thin wrapper that keeps Render free of composable layout code.
     */
    @Composable
    private fun RenderData(
        directMessageDetailDataState: StreamChannelDetailDataState,
    ) {
       // Passes the rendered state explicitly, so the preview default built by
       // AutoViewStateProvider is never used at runtime.
       WorkChatChannelDetailScreen(
            streamChannelDetailDataState = directMessageDetailDataState,
        )
    }

    /**
     * The order matters: super.onCreate first, then injection, then attachView, because attachView
     * reads the presenter, which exists only after inject.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? HomeNavigationActivity)?.let {
            // The module is built from the activity and args.id; if the cast to
            // HomeNavigationActivity fails, the whole block is skipped.
            val module = StreamChannelDetailModule(it, args.id)
            // Adds the channel module to the user component and fills the @Inject fields of this
            // fragment.
            Injector.userComponent.plus(module).inject(this)
        }
        // The fragment's arguments Bundle is passed along unchanged, next to the typed args used
        // for the module.
        presenter.attachView(this, arguments)
    }

    @Composable
    override fun Render(state: ViewState) {
       // Any other ViewState is ignored, so the screen stays as it was until a
       // StreamChannelDetailDataState arrives.
       if (state is StreamChannelDetailDataState) {
            RenderData(state)
       }
    }
}
