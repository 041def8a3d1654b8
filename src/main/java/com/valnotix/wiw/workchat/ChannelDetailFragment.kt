/*
 * Shows one chat conversation: a message list, a compose area, a typing indicator, a toolbar menu
 * and image attachments from the camera or the picker. ChannelDetailPresenter drives the screen:
 * the fragment attaches itself in onCreateView, the presenter pushes ViewState objects into
 * render, and coroutine collectors in lifecycleScope feed message lists, the title and read
 * marking. There are two compose UIs, the older composeMessageContainer and the newer
 * workchatInput, and presenter.isWorkChatUiUpdatesEnabled picks which one is shown and wired. The
 * pending attachment lives in the observable uri field, so every assignment refreshes the preview
 * and the send button. Shared-event collection runs only between onResume and onPause.
 */
package com.valnotix.wiw.workchat

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.TwilioEvent
import com.valnotix.wiw.chat.WorkChatDatabase
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.valnotix.wiw.databinding.FragmentChannelDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.documents.data.displayDocumentsChooserIntent
import com.valnotix.wiw.documents.data.displayErrorForDocument
import com.valnotix.wiw.documents.data.toggleDocumentProgressVisibility
import com.valnotix.wiw.sites.DisplayDocumentState
import com.valnotix.wiw.sites.DocumentErrorState
import com.valnotix.wiw.sites.DocumentLoadingState
import com.valnotix.wiw.sites.LaunchIntentState
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.ui.animateChanges
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.toPx
import com.valnotix.wiw.workchat.ui.ShowReactionsBottomSheetEvent
import com.valnotix.wiw.workchat.ui.WorkchatReactorsBottomSheet
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import timber.log.Timber
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.properties.Delegates

@RuntimePermissions
class ChannelDetailFragment : Fragment(), RenderableView {

    @Inject
    lateinit var presenter: ChannelDetailPresenter

    @Inject
    lateinit var workChatLifecycleOwner: WorkChatLifecycleOwner

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    @Inject
    lateinit var workChatDatabase: WorkChatDatabase

    /**
     * args.sid is the conversation sid used to build the injected ChannelDetailModule.
     */
    private val args: ChannelDetailFragmentArgs by navArgs()

    lateinit var adapter: MessageAdapter

    lateinit var binding: FragmentChannelDetailBinding

    /**
     * Pending image attachment. Every write redraws the preview and recomputes the send buttons,
     * including the null writes from the cancel buttons, cancelled captures and sendMessage. A
     * button is enabled when the text is not blank or an image is attached. Blank text "  " with
     * an image still allows sending, while blank text with null disables it.
     */
    private var uri: Uri? by Delegates.observable<Uri?>(null) { _, _, newValue ->
        setMessageImagePreview(newValue)
        binding.sendButton.isEnabled = binding.messageInput.text.isNotBlank() || newValue != null
        // Only the newer input needs this extra update; the older sendButton was already set
        // above, regardless of the flag.
        if (presenter.isWorkChatUiUpdatesEnabled) {
            binding.workchatInput.getSendButton().isEnabled =
                binding.workchatInput.getMessageInput().text.isNotBlank() || newValue != null
        }
    }

    private var cameraFile: File? = null

    /**
     * Shared-event collector, started in onResume and cancelled and cleared in onPause.
     */
    private var sharedEventJob: Job? = null

    /**
     * Title collector. initToolbar cancels it before relaunching, so repeated calls keep a single
     * collector.
     */
    private var titleJob: Job? = null

    /**
     * Animator currently hiding the typing indicator, or null. Its identity decides, in the end
     * listener, whether the view may still be hidden.
     */
    private var hidingTypingAnimator: Animator? = null

    private var manageChannelItem: MenuItem? = null
    private var viewMembersItem: MenuItem? = null
    private var leaveChannelItem: MenuItem? = null

    /**
     * Set to true by the first message list received; nothing here resets it.
     */
    var hasData = false

    /**
     * Assigned only when the typing indicator is enabled; start/stopTypingObserver read it under
     * the same check.
     */
    private lateinit var typingObserver: Observer<ArrayList<ParticipantVM>>

    /**
     * launchCameraActivity sets uri before this result arrives, so a successful capture only logs,
     * because the preview already points at the target file.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                Timber.v("$success, $uri")
            } else {
                // A failed or cancelled capture drops the attachment and hides the preview.
                uri = null
            }
        }

    /**
     * A dismissed picker delivers null, which also clears any earlier attachment.
     */
    private val choosePicture =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            uri = it
            setMessageImagePreview(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChannelDetailBinding.inflate(inflater)
        val activity = activity
        // Dependencies are injected only when the host is a BaseAppCompatActivity, and the
        // component is scoped to the conversation sid. attachView below needs the injected
        // presenter.
        if (activity is BaseAppCompatActivity) {
            Injector
                .userComponent
                .plus(ChannelDetailModule(activity, args.sid))
                .inject(this)
        }
        // The view is attached before the init steps, because they read presenter flags and flows.
        presenter.attachView(this, arguments)
        initToolbar()
        initAdapter()
        initMessageBox()
        initTypingIndicator()
        return binding.root
    }

    private fun initTypingIndicator() {
        if (presenter.isTypingIndicatorEnabled()) {

            // The list size selects the text: 0 hides the indicator, 1 shows that participant's
            // first name, and 2 or more show a generic several-people text.
            typingObserver = Observer<ArrayList<ParticipantVM>> { result ->
                when (result.size) {
                    0 -> {
                        // hide typing indicator
                        toggleTypingIndicator(false)
                    }
                    1 -> {
                        // show someone is typing: single name indication
                        result.firstOrNull()?.let { participant ->
                            binding.typingIndicatorText.text = getString(
                                R.string.someone_typing,
                                participant.firstName
                            )
                            toggleTypingIndicator(true)
                        }
                    }
                    else -> {
                        // show someone is typing: several names indication
                        binding.typingIndicatorText.text =
                            getString(R.string.several_people_typing)
                        toggleTypingIndicator(true)
                    }
                }
            }
            // The observer is bound to viewLifecycleOwner, so it is also removed when the view is
            // destroyed.
            startTypingObserver()
        }
    }

    private fun startTypingObserver() {
        if (presenter.isTypingIndicatorEnabled()) {
            // Called before observe, so the observer starts from the presenter's current list
            // rather than waiting for the next change.
            presenter.forceEmitTypingList()
            presenter.typingParticipantsList.observe(viewLifecycleOwner, typingObserver)
        }
    }

    private fun stopTypingObserver() {
        if (presenter.isTypingIndicatorEnabled()) {
            // The indicator is hidden first, because once the observer is removed no empty list
            // can arrive to hide it.
            toggleTypingIndicator(false)
            presenter.typingParticipantsList.removeObserver(typingObserver)
        }
    }

    /**
     *  animation present/dismiss helper
     */
    private fun toggleTypingIndicator(present: Boolean) {
        val view = binding.typingIndicatorContainer
        // Showing while a hide is running: the field is cleared before cancel, because cancel
        // fires onAnimationEnd. The identity check there then fails, so the view stays present and
        // its translation snaps back to 0.
        if (present) hidingTypingAnimator?.let {
            hidingTypingAnimator = null
            it.cancel()
            view.translationY = 0f
        }
        // Animates only when the visibility must change. Showing a gone view slides it up from
        // 30dp below to 0. Hiding slides it from 0 down 30dp over 500 ms and removes it only at
        // the end. Right after a cancelled hide the view is still visible, so no new animation
        // starts.
        if (view.visibility != if (present) View.VISIBLE else View.GONE) {
            val startY = if (present) 30.toPx(requireContext()).toFloat() else 0.toFloat()
            val endY = if (!present) 30.toPx(requireContext()).toFloat() else 0.toFloat()
            val animator = ObjectAnimator.ofFloat(view, "translationY", startY, endY)
            animator.duration = 500;
            if (!present) {
                hidingTypingAnimator = animator
                animator.addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // A later show may have cancelled this animator; only the animator
                            // still recorded in the field may hide the view.
                            if (hidingTypingAnimator === animation) {
                                hidingTypingAnimator = null
                                view.setIsPresent(false)
                            }
                        }
                    }
                )
            } else {
                // The view is made present before the animator starts, so the slide-in can be
                // seen.
                view.setIsPresent(true)
            }
            animator.start()
        }
    }

    /**
     * Dispatches presenter states; a state type not listed here is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ChannelDetailDataState -> renderData(state)
            is ViewState.ErrorState -> renderError(state)
            is ChannelLeftState -> requireActivity().onBackPressed()
            is DocumentLoadingState -> requireActivity().toggleDocumentProgressVisibility(true)
            is DisplayDocumentState -> renderDocument(state)
            is DocumentErrorState -> requireActivity().displayErrorForDocument(binding.root)
            is LaunchIntentState -> renderIntentLaunch(state)
            is ShowMessageOptionsDataState -> renderMessageOptions(state)

        }
    }

    private fun renderData(state: ChannelDetailDataState) {
        // A dialog opens only when the data state carries a modal state.
        state.modalState?.let { renderModalState(it) }
        // Visibility is recomputed on every data render. The older compose area is shown only when
        // the newer input is off and sending is allowed.
        binding.composeMessageContainer.setIsPresent(
            !presenter.isWorkChatUiUpdatesEnabled && presenter.isSendMessagesVisible()
        )
        if (presenter.isWorkChatUiUpdatesEnabled) {
            binding.workchatInput.setIsPresent(presenter.isSendMessagesVisible())
        }

        // Posted on the recycler with a 250 ms delay, so the scroll runs after this render returns
        // and uses whatever list the adapter holds at that time.
        binding.messageRecycler.postDelayed(
            {
                scrollToBottom()
            },
            250
        )

        // Re-running initToolbar relaunches the title collector and re-reads menu item visibility
        // from the presenter.
        initToolbar()
    }

    /**
     * A sheet already added under this tag is reused with the new reaction and message; otherwise
     * a new one is added. commitAllowingStateLoss lets the commit go ahead even after state is
     * saved, at the cost that the change may not be restored.
     */
    fun renderReactorsBottomSheet(reactorsEvent: ShowReactionsBottomSheetEvent) {
        val controlName = "com.valnotix.wiw.workchat.channels.detail.reactorsBottomSheet"
        val bottomSheetData = parentFragmentManager.findFragmentByTag(controlName)
        if (bottomSheetData != null && bottomSheetData is WorkchatReactorsBottomSheet) {
            bottomSheetData.setReaction(reactorsEvent.reaction, reactorsEvent.message)
            parentFragmentManager.beginTransaction()
                .show(bottomSheetData)
                .commitAllowingStateLoss()
        } else {
            val bottomSheet = WorkchatReactorsBottomSheet()
            bottomSheet.setReaction(reactorsEvent.reaction, reactorsEvent.message)
            parentFragmentManager.beginTransaction()
                .add(
                    bottomSheet,
                    controlName
                )
                .show(bottomSheet)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Pins the recycler's bottom to the top of workchatInput with no margin, so the list ends
     * where the newer input begins. It runs only when the newer input is enabled.
     */
    private fun adjustRecyclerViewConstraints() {
        val root = binding.root
        ConstraintSet().apply {
            clone(root)
            connect(
                binding.messageRecycler.id,
                ConstraintSet.BOTTOM,
                binding.workchatInput.id,
                ConstraintSet.TOP, 0
            )
            applyTo(root)
        }
    }

    /**
     * Cancel asks the presenter to dismiss the modal and Leave asks it to leave. The screen itself
     * closes when a ChannelLeftState is rendered.
     */
    private fun renderModalState(modalState: ModalState) {
        when (modalState) {
            is ModalState.LeaveChannelModalState -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.leave_channel_modal_message))
                    .setNegativeButton(R.string.cancel) { _, _ -> presenter.dismissModal() }
                    .setPositiveButton(R.string.leave) { _, _ -> presenter.leaveChannel() }
                    .show()
            }
        }
    }

    /**
     * Errors go to the shared snackbar helper, with this screen's key string and the root view as
     * the anchor.
     */
    private fun renderError(state: ViewState.ErrorState) {
        APIErrorHelper.defaultHandlingWithSnackbar(
            "com.valnotix.wiw.workchat.channels.detail",
            state.error,
            binding.root
        )
    }

    private fun renderDocument(state: DisplayDocumentState) {
        // The progress shown for DocumentLoadingState is hidden before the chooser is offered.
        requireActivity().toggleDocumentProgressVisibility(false)
        requireActivity().displayDocumentsChooserIntent(
            state.fileDocPair as androidx.core.util.Pair<File, com.valnotix.wiw.documents.DocumentVM>,
            binding.root
        )
    }

    private fun renderIntentLaunch(state: LaunchIntentState) {
        startActivity(state.intent)
    }

    /**
     * Same reuse-or-add pattern as the reactors sheet, keyed by the tag bottomSheet: a matching
     * sheet already present is re-initialised and shown instead of adding another.
     */
    private fun renderMessageOptions(state: ShowMessageOptionsDataState) {
        val controlName = "bottomSheet"

        val bottomSheetData = parentFragmentManager.findFragmentByTag(controlName)
        if (bottomSheetData != null && bottomSheetData is WorkchatMessageBottomSheet) {
            bottomSheetData.initialize(state.messageOptionsVM)
            parentFragmentManager.beginTransaction()
                .show(bottomSheetData)
                .commitAllowingStateLoss()
        } else {
            val bottomSheet = WorkchatMessageBottomSheet()
            bottomSheet.initialize(state.messageOptionsVM)
            parentFragmentManager.beginTransaction()
                .add(bottomSheet, controlName)
                .show(bottomSheet)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Called from onCreateView and from every data render, so the navigation listener is reset and
     * the title collector restarts each time.
     */
    private fun initToolbar() {
        binding.toolbar.root.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        titleJob?.cancel()
        // A non-empty presenter title wins; otherwise the channel's friendly name is used. For
        // example, title "" with friendly name "Ops" gives "Ops". Null or empty names are filtered
        // out and repeats are dropped. The toolbar keeps its last title until a new non-empty name
        // arrives, even when the presenter title is set.
        titleJob = lifecycleScope.launchWhenCreated {
            presenter
                .getConversationTitle()
                .also { conversationTitle ->
                    presenter.channelFlow
                        .map { state ->
                            state
                                ?.friendlyName ?: ""
                        }
                        .filter { newFriendlyName -> newFriendlyName.isNotEmpty() }
                        .distinctUntilChanged()
                        .collectLatest { newFriendlyName ->
                            val newTitle = conversationTitle.ifEmpty { newFriendlyName }
                            // The title is written only when it differs, so repeated emissions do
                            // not reset it.
                            if (binding.toolbar.root.title != newTitle) {
                                binding.toolbar.root.title = newTitle
                            }
                        }
                }
        }
        setupMenu()
    }

    private fun setupMenu() {
        with(binding.toolbar.root) {
            // The menu is inflated only while it is empty, so repeated calls do not
            // add duplicate entries.
            if (menu.size() == 0) {
                inflateMenu(R.menu.menu_workchat_channel_create_update)
            }

            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_manage_channel -> {
                        launchManageChannel()
                        true
                    }
                    R.id.menu_view_members -> {
                        launchViewMembers()
                        true
                    }
                    R.id.menu_leave_channel -> {
                        presenter.onLeaveChannelPressed()
                        true
                    }
                    else -> false
                }
            }

            // Visibility is read from the presenter on every call, and the null-safe calls
            // tolerate items missing from the menu.
            viewMembersItem = menu.findItem(R.id.menu_view_members)?.also {
                it.isVisible = presenter.isViewMembersVisible()
            }

            manageChannelItem = menu.findItem(R.id.menu_manage_channel).also {
                it?.isVisible = presenter.isManageChannelVisible()
            }

            leaveChannelItem = menu.findItem(R.id.menu_leave_channel).also {
                it?.isVisible = presenter.isLeaveChannelVisible()
            }
        }
    }

    /**
     * Passes the conversation sid and the presenter's permissions to the create/update screen.
     */
    private fun launchManageChannel() {
        findNavController().navigate(
            ChannelDetailFragmentDirections
                .actionChannelDetailFragmentToWorkchatChannelCreateUpdate(
                    presenter.getConversationSid(), presenter.permissions
                )
        )
    }

    private fun launchViewMembers() {
        findNavController().navigate(
            ChannelDetailFragmentDirections
                .actionChannelDetailFragmentToWorkchatViewMembersFragment(
                    presenter.getConversationSid()
                )
        )
    }

    private fun initMessageBox() {
        // At most one compose UI is shown: the older one when the flag is off, the newer one when
        // it is on, and neither when the presenter hides sending.
        binding.composeMessageContainer.setIsPresent(
            !presenter.isWorkChatUiUpdatesEnabled && presenter.isSendMessagesVisible()
        )
        binding.workchatInput.setIsPresent(
            presenter.isWorkChatUiUpdatesEnabled && presenter.isSendMessagesVisible()
        )

        if (presenter.isWorkChatUiUpdatesEnabled) {
            // Touching the list shrinks the newer input and calls disableMessageMode. Returning
            // false leaves the touch to the recycler, so scrolling still works.
            binding.messageRecycler.setOnTouchListener { _, _ ->
                binding.workchatInput.shrinkMessageInput()
                binding.workchatInput.disableMessageMode()
                false
            }
            adjustRecyclerViewConstraints()
        }

        // Starts disabled; the text watcher and the uri observer enable it once there is text or
        // an image.
        binding.sendButton.isEnabled = false
        binding.sendButton.setOnClickListener {
            Timber.v("message send on click")
            // Sends only with non-blank text or an attachment; otherwise the click does nothing.
            if (binding.messageInput.text.isNotBlank() || uri != null) {
                Timber.d("sending message ${binding.messageInput.text}")
                sendMessage()
            }
        }

        // An Enter key-down sends and is consumed. Key-up events and other keys fall through to
        // the input.
        binding.messageInput.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                Timber.d("sending message ${binding.messageInput.text}")
                sendMessage()
                true
            } else {
                false
            }
        }

        // Attachments are chosen through a dialog shown as a child of this fragment.
        binding.cameraButton.setOnClickListener {
            MessageAttachmentDialogFragment().show(
                childFragmentManager,
                "message_attachment_dialog"
            )
        }
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Example: typing "hi" enables the button; clearing the text disables it again
                // unless an image is still attached.
                binding.sendButton.isEnabled = s?.isNotBlank() ?: false || uri != null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Clearing uri goes through the observer, which hides the preview and recomputes the
        // button.
        binding.imagePreviewCancel.setOnClickListener {
            uri = null
        }

        if (presenter.isWorkChatUiUpdatesEnabled) {
            val workchatInput = binding.workchatInput

            // The newer input shrinks before sending, behind the same non-blank-or-image check.
            workchatInput.getSendButton().setOnClickListener {
                if (workchatInput.getMessageInput().text.isNotBlank() || uri != null) {
                    Timber.d("sending message ${workchatInput.getMessageInput().text}")
                    workchatInput.shrinkMessageInput()
                    sendMessage()
                }
            }

            workchatInput.getMessageInput().addTextChangedListener(afterTextChanged = { text ->
                workchatInput.getSendButton().isEnabled = text?.isNotBlank() ?: false || uri != null
            })

            workchatInput.getCameraIcon().setOnClickListener {
                MessageAttachmentDialogFragment().show(
                    childFragmentManager,
                    "message_attachment_dialog"
                )
            }

            workchatInput.getImageCancelButton().setOnClickListener {
                uri = null
            }

            // Expanding stops the typing indicator and stretches the input up to the toolbar.
            // Shrinking restarts the indicator and restores the input's height.
            workchatInput.setExpandClickListener {
                stopTypingObserver()
                adjustInputConstraintsForExpansion()
            }

            workchatInput.setShrinkClickListener {
                startTypingObserver()
                adjustInputConstraintsForShrinking()
            }

            // A bottom edge that moves up, for example from 1800 to 1100 px, means the list got
            // shorter from below. The list then smooth-scrolls so the newest message stays
            // visible.
            binding.messageRecycler.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (bottom < oldBottom) {
                    // messageRecycler content goes higher up => keyboard shown
                    smoothScrollToBottom()
                }
            }

        }
    }

    private fun initAdapter() {
        // Built before the collectors below start; the scroll helpers still check
        // ::adapter.isInitialized before touching it.
        adapter = MessageAdapter(presenter)

        binding.messageRecycler.adapter = adapter

        val layoutManager = LinearLayoutManager(requireContext())
        binding.messageRecycler.layoutManager = layoutManager

        // Marks messages read whenever the last adapter item is visible after a scroll. For
        // example, with 20 items, reaching position 19 triggers it, while position 18 does not.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // the newest message is on screen, so everything has been seen
                if (layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    presenter.markAllMessagesRead()
                }
            }
        }

        binding.messageRecycler.addOnScrollListener(scrollListener)
        // Also marks messages read once at creation, without waiting for a scroll.
        lifecycleScope.launchWhenCreated {
            presenter
                .markAllMessagesRead()
        }

        // Message lists are debounced by 250 ms, so a burst of emissions gives a single submit.
        // collectLatest cancels handling of an older list when a newer one arrives. The submit
        // callback scrolls to the bottom after the diff has been applied. Failures are logged
        // instead of propagating.
        lifecycleScope.launchWhenCreated {
            runCatching {
                presenter
                    .messageData
                    .debounce(250)
                    .collectLatest { preloadedMessages ->
                        hasData = true
                        adapter.submitList(preloadedMessages) {
                            scrollToBottom()
                        }
                    }
            }
                .onSuccess {
                    Timber.d("WorkchatLifecycle: message data success")
                }
                .onFailure { throwable ->
                    Timber.e(throwable, "WorkchatLifecycle: failed to get message data")
                }
        }

        // Every MessageAdded event marks all messages read again; runCatching contains any failure
        // of the collection.
        lifecycleScope.launchWhenCreated {
            runCatching {
                workChatLifecycleOwner
                    .twilioEvents
                    .filterIsInstance<TwilioEvent.MessageAdded>()
                    .collectLatest {
                        presenter.markAllMessagesRead()
                    }
            }
        }
    }

    /**
     * Reverses the expansion: it clears the input's top link to the toolbar and fades the overlay
     * out over 500 ms, removing it at the end. It then smooth-scrolls from a post on the
     * recycler's queue.
     */
    private fun adjustInputConstraintsForShrinking() {
        val root = binding.root
        ConstraintSet().apply {
            clone(root)
            clear(binding.workchatInput.id, ConstraintSet.TOP)
            animateChanges(root)
            applyTo(root)
        }
        // Replaces the height of 0 (match constraint) that expansion set with wrap content.
        binding.workchatInput.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.expandedOverlay.animate().alpha(0.0f).setDuration(500).withEndAction {
            binding.expandedOverlay.setIsPresent(false)
        }.start()
        binding.messageRecycler.post {
            smoothScrollToBottom()
        }
    }

    private fun adjustInputConstraintsForExpansion() {
        // The overlay is made transparent before it becomes present, so it fades in from nothing
        // instead of appearing at full opacity.
        binding.expandedOverlay.apply {
            alpha = 0f
            setIsPresent(true)
            animate()
                .alpha(1f)
                .setDuration(500)
                .start()
        }

        val root = binding.root
        ConstraintSet().apply {
            clone(root)
            // Ties the input's top to the toolbar's bottom with a 32dp margin. With height 0
            // (match constraint), the input then stretches between that edge and its bottom
            // constraint.
            connect(
                binding.workchatInput.id,
                ConstraintSet.TOP,
                binding.toolbar.root.id,
                ConstraintSet.BOTTOM,
                32.toPx(requireContext())
            )
            constrainHeight(
                binding.workchatInput.id,
                0
            )
            animateChanges(root)
            applyTo(root)
        }
    }

    /**
     * Jumps without animation to the last item, for example position 11 of a 12-item list. It
     * skips an empty list or an uninitialised adapter and only logs exceptions.
     */
    fun scrollToBottom() {
        try {
            if (::adapter.isInitialized) adapter.let {
                if (it.currentList.isNotEmpty()) {
                    val adapterPosition = it.currentList.size - 1
                    if (adapterPosition >= 0 && adapterPosition < it.currentList.size) {
                        binding.messageRecycler.scrollToPosition(adapterPosition)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("Exception while scrolling to bottom")
        }
    }

    /**
     * Same bounds as scrollToBottom, but animated.
     */
    fun smoothScrollToBottom() {
        try {
            if (::adapter.isInitialized) adapter.let {
                if (it.currentList.isNotEmpty()) {
                    val adapterPosition = it.currentList.size - 1
                    if (adapterPosition >= 0 && adapterPosition < it.currentList.size) {
                        binding.messageRecycler.smoothScrollToPosition(adapterPosition)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("Exception while smooth scrolling to bottom")
        }
    }

    /**
     * For the older UI, an image makes the preview, its container and the cancel button visible
     * and hides the divider; null reverses all four. The newer UI hands the URI to workchatInput.
     * Both paths run on the main thread.
     */
    fun setMessageImagePreview(imageUri: Uri?) {
        if (!presenter.isWorkChatUiUpdatesEnabled) {
            requireActivity().runOnUiThread {
                if (imageUri != null) {
                    binding.messageImage.visibility = View.VISIBLE
                    binding.messageImageContainer.visibility = View.VISIBLE
                    binding.imagePreviewCancel.visibility = View.VISIBLE
                    binding.composeBoxDivider.visibility = View.GONE

                    // The time-based signature gives each load a fresh cache key, so Glide fetches
                    // the URI again instead of reusing a cached image.
                    Glide.with(binding.root.context)
                        .load(imageUri)
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .placeholder(R.drawable.chat_welcome_dialog_background)
                        .error(R.drawable.chat_welcome_dialog_background)
                        .into(binding.messageImage)
                } else {
                    binding.messageImage.visibility = View.GONE
                    binding.messageImageContainer.visibility = View.GONE
                    binding.imagePreviewCancel.visibility = View.GONE
                    binding.composeBoxDivider.visibility = View.VISIBLE
                }
            }
        } else {
            setMessageImagePreviewUpdated(imageUri)
        }
    }

    private fun setMessageImagePreviewUpdated(imageUri: Uri?) {
        requireActivity().runOnUiThread {
            binding.workchatInput.setImageUri(imageUri)
        }
    }

    /**
     * The send button and input are picked to match the active UI.
     */
    private fun sendMessage() {
        val sendAnchor = if (!presenter.isWorkChatUiUpdatesEnabled) {
            binding.sendButton
        } else {
            binding.workchatInput.getSendButton()
        }
        val messageInput = if (!presenter.isWorkChatUiUpdatesEnabled) {
            binding.messageInput
        } else {
            binding.workchatInput.getMessageInput()
        }

        // Text and uri are passed to the presenter before the input is cleared and uri is nulled.
        // Reversing these steps would send empty text without the image. Nulling uri also hides
        // the preview through the observer.
        val job = presenter.sendMessage(messageInput.text.toString(), uri)
        // The button is disabled at once. Clearing the text also fires the watchers, which keep it
        // disabled now that the text and uri are empty.
        sendAnchor.isEnabled = false
        messageInput.text.clear()
        uri = null
        job.invokeOnCompletion {
            Timber.i("presenter.sendMessage.isComplete")
        }
        // start() launches the job if it was created lazily; on a job that has already started it
        // has no effect.
        job.start()
    }

    private fun initBusCollects() {
        // Shared events are collected only while resumed, and reaction events open the reactors
        // sheet. The replay cache is logged each time collection starts.
        sharedEventJob = lifecycleScope.launchWhenCreated {
            Timber.v("SharedEventFlow.sharedEvents.replayCache [${SharedEventFlow.sharedEvents.replayCache}]")
            SharedEventFlow.sharedEvents.collectLatest { event ->
                if (event is ShowReactionsBottomSheetEvent) {
                    renderReactorsBottomSheet(event)
                }
            }
        }
    }

    fun showDeleteConfirmation(messageVM: MessageOptionsVM) {
        // Only the positive button asks the presenter to delete; both buttons dismiss the dialog.
        AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
            .setMessage(R.string.delete_message_confirmation)
            .setPositiveButton(R.string.action_delete) { dialog, _ ->
                presenter.deleteMessage(messageVM)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Opens the image-only system picker behind READ_MEDIA_IMAGES; the result arrives in
     * choosePicture.
     */
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    fun choosePhoto() {
        choosePicture.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    /**
     * The same picker, gated on READ_EXTERNAL_STORAGE instead.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun choosePhotoLegacy() {
        choosePicture.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    @OnShowRationale(Manifest.permission.READ_MEDIA_IMAGES)
    fun showReadExternalStorageRationale(request: PermissionRequest) {
        showRationaleAlert(request)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showReadExternalStorageRationaleLegacy(request: PermissionRequest) {
        showRationaleAlert(request)
    }

    /**
     * Allow continues the pending permission request; Deny cancels it.
     */
    private fun showRationaleAlert(request: PermissionRequest) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.rationale_read_external_storage)
            .setPositiveButton(R.string.allow) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.deny) { _, _ -> request.cancel() }
            .show()
    }

    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    fun showReadExternalStorageDeniedMessage() {
        showSnackbar(binding.root, R.string.read_external_storage_permission_denied, Snackbar.LENGTH_LONG)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showReadExternalStorageDeniedMessageLegacy() {
        showSnackbar(binding.root, R.string.read_external_storage_permission_denied, Snackbar.LENGTH_LONG)
    }

    /**
     * Creates a uniquely named JPEG (a random UUID plus ".jpg") in the app's external files
     * directory. The file becomes a content URI through the FileProvider authority, and that URI
     * goes to the camera. uri is set right after launching, so the preview targets the file before
     * the result arrives; a failed capture sets it back to null.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun launchCameraActivity() {
        val storageFolder = requireContext().getExternalFilesDir(null)
        storageFolder?.mkdirs()
        val fileName = "%s.jpg".format(UUID.randomUUID().toString())

        val file = File(storageFolder, fileName)
        cameraFile = file

        val contentUri = FileProvider.getUriForFile(
            requireActivity(),
            "com.valnotix.wiw.provider",
            file
        )
        takePicture.launch(contentUri)
        uri = contentUri
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun showCameraRationale(request: PermissionRequest) {
        // Same allow/deny handling as showRationaleAlert, with the camera rationale text.
        AlertDialog.Builder(context!!)
            .setMessage(R.string.rationale_camera)
            .setPositiveButton(R.string.allow) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.deny) { _, _ -> request.cancel() }
            .show()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun showCameraDeniedMessage() {
        showSnackbar(binding.root, R.string.camera_permission_denied, Snackbar.LENGTH_LONG)
    }

    /**
     * Hands the request code and grant results to the PermissionsDispatcher overload, which calls
     * the matching annotated method.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    /**
     * Only a successful select-image result carrying data sets the attachment. Other request
     * codes, cancellations and missing data leave uri unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val dataUri: Uri? = data?.data
        if (requestCode == ChannelDetailKeys.REQUEST_CODE_SELECT_IMAGE && resultCode == Activity.RESULT_OK && dataUri != null) {
            uri = dataUri
        }
    }

    fun showSnackbar(view: View?, message: Int, duration: Int) {
        // A null view shows no snackbar.
        if (view != null) {
            Snackbar.make(view, message, duration).show()
        }
    }

    override fun onResume() {
        super.onResume()
        initBusCollects()
    }

    override fun onPause() {
        super.onPause()
        // Cancelled so that events arriving while paused open no sheets; onResume starts a new
        // collector.
        sharedEventJob?.cancel()
        sharedEventJob = null
        // The presenter's typing list is cleared on every pause.
        presenter.clearTypingList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is injected only under a BaseAppCompatActivity, so detaching is guarded by
        // the initialisation check.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
    }

}
