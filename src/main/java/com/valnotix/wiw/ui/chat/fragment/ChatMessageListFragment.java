/*
 * Shows one chat conversation as a message list with a composer and a participant strip, and acts
 * as the view side of a presenter contract. On first creation it builds a MessagesPresenter and
 * asks it to load an existing conversation by id or to create one from parameters, both taken from
 * the fragment arguments. The presenter then calls back into the view methods to fill the adapter
 * and to set the title, menu and composer. Because the instance is retained, a recreated view
 * reattaches the existing presenter instead of building a new one. Bus listeners send dialog
 * choices to the presenter or to permission-checked gallery and camera launches, whose results
 * come back through onActivityResult into the composer.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Setter;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.bus.RxBus2;
import com.valnotix.wiw.chat.Conversation;
import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.Message;
import com.valnotix.wiw.chat.NewConversationParams;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.documents.DocumentsLogger;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.documents.data.DocumentsIntentCreatorKt;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.chat.ChatPreferencesActivity;
import com.valnotix.wiw.ui.chat.adapter.BaseMessageAdapterDelegate;
import com.valnotix.wiw.ui.chat.addcoworkers.ChatAddCoworkersActivity;
import com.valnotix.wiw.ui.chat.conversation.options.ConversationNameDialogFragment;
import com.valnotix.wiw.ui.chat.conversation.options.ConversationOptionsDialogFragment;
import com.valnotix.wiw.ui.chat.conversation.options.LeaveConversationDialogFragment;
import com.valnotix.wiw.ui.chat.details.ChatDetailsActivity;
import com.valnotix.wiw.ui.chat.widget.ChatMessagesAdapter;
import com.valnotix.wiw.ui.chat.widget.MessageAttachmentDialogFragment;
import com.valnotix.wiw.ui.chat.widget.MessageComposerView;
import com.valnotix.wiw.ui.chat.widget.ParticipantsView;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.UIUtils;
import com.valnotix.wiw.util.ViewBindingUtils;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.twilio.chat.Channel;
import com.twilio.chat.NotificationPayload;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.model.chat.Participant;
import com.cynovio.core.model.chat.ParticipantPermissions;
import com.cynovio.core.rx.AppScheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.Observable;

@RuntimePermissions
public class ChatMessageListFragment extends ChatNotificationFragment implements MessagesContract.View {

    /**
     * Argument keys set by the two factories. setupPresenter checks the conversation id first, so
     * if both were present the id would win.
     */
    private static final String ARG_NEW_CONVERSATION_PARAMS = "new_conversation_params";
    private static final String ARG_CONVERSATION_ID = "conversation_id";
    /**
     * These are activity result codes. They travel separately from permission request codes, so
     * REQUEST_CODE_ADD_COWORKERS sharing the value 2 with the dispatcher's photo code does not
     * collide.
     */
    private static final int REQUEST_CODE_LEFT_CONVERSATION = 1;
    private static final int REQUEST_CODE_ADD_COWORKERS = 2;
    private static final int REQUEST_CODE_SELECT_IMAGE = 5454;
    private static final int REQUEST_CODE_CAMERA = 5455;

    private static final String LOGTAG = ChatMessageListFragment.class.getSimpleName();
    /**
     * A ButterKnife setter that maps a loading flag to VISIBLE or GONE on whatever view it is
     * applied to.
     */
    static final Setter<View, Boolean> IS_LOADING = (view, isLoading, index) -> view.setVisibility(isLoading ? View.VISIBLE : View.GONE);

    /**
     * The bound views are nulled by unbinder.unbind() in onDestroyView. That is why several
     * callbacks below check for null before touching a view.
     */
    @BindView(R.id.lottie_loading)
    LottieAnimationView lottieLoading;
    @BindView(R.id.loading_cover)
    View loadingCover;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.message_composer_view)
    MessageComposerView messageComposerView;
    @BindView(R.id.participants_view)
    ParticipantsView participantsView;
    @BindView(R.id.chat_unavailable_message)
    View chatUnavailableMessage;


    /**
     * The injected fields are filled in onViewCreated, not onCreate, so they are null until the
     * first view exists.
     */
    @Inject
    WorkChatApi workChatApi;
    @Inject
    User currentUser;
    @Inject
    ConversationsRepository conversationsRepository;
    @Inject
    ParticipantsCache participantsCache;
    @Inject
    Account account;
    @Inject
    WorkChatPreferences workChatPreferences;
    @Inject
    AnalyticsLogger analyticsLogger;
    @Inject
    CynoVioApplication app;
    @Inject
    DocumentsRepository documentsRepository;
    @Inject
    SchedulerProviderV2 schedulerProvider;
    @Inject
    FeatureRouter featureRouter;
    /**
     * Called with a source label and the clicked document URL before each document fetch.
     */
    @Inject
    @DocumentsLogger
    Function2<String, String, Unit> documentLogger;
    @Inject
    WorkChatMessagingClient messagingClient;
    @Inject
    WorkChatUnreadCountCache unreadCountCache;

    /**
     * Created once per fragment instance. Because the instance is retained, loaded messages
     * survive view recreation.
     */
    private ChatMessagesAdapter adapter;
    /**
     * Null until setupPresenter runs. onStart, onStop and onCreateOptionsMenu dereference it, so
     * they rely on onViewCreated having built or kept it.
     */
    private MessagesContract.UserActionsListener presenter;
    private Unbinder unbinder;
    /**
     * Set only when the inflated menu type is one of the two default types. Otherwise it keeps
     * whatever value it had.
     */
    private MenuItem optionsMenuItem;
    /**
     * Set just before the camera is launched, read when its result arrives, then cleared.
     */
    private File cameraFile;
    /**
     * clear() rather than dispose() is used on this, so the same container can take new
     * subscriptions when the retained fragment gets a new view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Opens an existing conversation. setupPresenter later reads the id back from the arguments.
     */
    public static ChatMessageListFragment newInstance(String conversationId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CONVERSATION_ID, conversationId);
        ChatMessageListFragment fragment = new ChatMessageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts a new conversation. The presenter receives these parameters through
     * createConversation.
     */
    public static ChatMessageListFragment newInstance(NewConversationParams newConversationParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_NEW_CONVERSATION_PARAMS, newConversationParams);
        ChatMessageListFragment fragment = new ChatMessageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the adapter, presenter and disposables across configuration
        // changes, which the reattach branch in onViewCreated depends on.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat_message_list, container, false);
        // The unbinder is kept so onDestroyView can release this view's bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are cleared before unbinding so document callbacks cannot reach views that
        // are about to be nulled.
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tells the presenter the screen is visible. onStart runs after onViewCreated, so the
        // presenter exists by now.
        presenter.onVisibilityChanged(true);

    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onVisibilityChanged(false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before setupRecyclerView and setupPresenter, which both read
        // injected fields.
        Injector.INSTANCE.getUserComponent().inject(this);

        setupRecyclerView();
        // Both conditions must hold to reuse the retained presenter and rebind it and the composer
        // to the new view. Any other case, such as a first creation or a restored state with no
        // presenter, shows the loading state and builds a fresh presenter.
        if (savedInstanceState != null && presenter != null) {
            presenter.reattach();
            messageComposerView.reattach();
        } else {
            toggleProgressVisibility(true);
            setupPresenter();
        }

        refreshLayout.setColorSchemeResources(R.color.wiw_green);
        refreshLayout.setOnRefreshListener(() -> {
            // The adapter's oldest-message value is handed to the presenter so it can load the
            // earlier page of messages.
            long oldestTime = adapter.getOldestMessageIndex();
            presenter.loadMoreMessages(oldestTime);
        });

        // A single listener tied to this fragment dispatches by event type. A ConversationOption
        // that is neither a details nor an add-coworkers request is ignored.
        RxBus.listenFor(this, event -> {
            if (event instanceof MessageComposerView.ShowAttachmentDialogEvent) {
                showMessageAttachmentDialog();
            } else if (event instanceof MessageAttachmentDialogFragment.GalleryAttachEvent) {
                // Goes through the generated dispatcher, so the permission is checked, and
                // requested if needed, before choosePhoto runs.
                ChatMessageListFragmentPermissionsDispatcher.choosePhotoWithPermissionCheck(this);
            } else if (event instanceof MessageAttachmentDialogFragment.CameraAttachEvent) {
                ChatMessageListFragmentPermissionsDispatcher.launchCameraActivityWithPermissionCheck(this);
            } else if (event instanceof ConversationNameDialogFragment.ConversationNameChangedEvent) {
                ConversationNameDialogFragment.ConversationNameChangedEvent renameEvent = (ConversationNameDialogFragment.ConversationNameChangedEvent) event;
                presenter.renameConversation(renameEvent.getNewName());
            } else if (event instanceof LeaveConversationDialogFragment.LeaveConversationEvent) {
                presenter.leaveConversation();
            } else if (event instanceof ConversationOptionsDialogFragment.ConversationOption) {
                ConversationOptionsDialogFragment.ConversationOption optionSelected = (ConversationOptionsDialogFragment.ConversationOption) event;
                if (optionSelected.isDetailsRequest()) {
                    presenter.onConversationDetailsRequested();
                } else if (optionSelected.isAddCoworkersRequest()) {
                    presenter.onAddCoworkersRequested();
                }
            }
        });
    }

    /**
     * A refresh from the base class discards the current presenter and rebuilds one from the same
     * arguments.
     */
    @Override
    protected void doRefresh() {
        setupPresenter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The presenter picks the menu resource. Only the two default types contain the options
        // item, whose visibility follows the VISIBLE or INVISIBLE variant.
        MessagesContract.MenuType menuType = presenter.getMenuType();
        inflater.inflate(menuType.getResourceId(), menu);
        if (menuType == MessagesContract.MenuType.DEFAULT_MENU_VISIBLE || menuType == MessagesContract.MenuType.DEFAULT_MENU_INVISIBLE) {
            optionsMenuItem = menu.findItem(R.id.menu_options);
            optionsMenuItem.setVisible(menuType == MessagesContract.MenuType.DEFAULT_MENU_VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null result means the presenter did not handle the item, so the framework default
        // handles it instead.
        Boolean result = presenter.onMenuOptionSelected(MessagesContract.MenuOption.of(item.getItemId()));

        if (result != null) {
            return result;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        // The adapter is kept across views, but the layout manager and animator settings are
        // applied each time because they belong to the newly inflated RecyclerView.
        if (adapter == null) {
            adapter = new ChatMessagesAdapter(getLifecycleActivity(), currentUser, participantsCache, analyticsLogger);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list anchored to the bottom, where the newest
        // messages sit.
        layoutManager.setStackFromEnd(true);

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

        // For each document link clicked in a message, this logs the click, shows document
        // progress and fetches the document. The inner fetch is also added to disposables so it is
        // cancelled when the view is destroyed.
        Disposable documentLinkClickDisposable = RxBus2.toObservable()
                .filter(o -> o instanceof BaseMessageAdapterDelegate.DocumentLinkClickedEvent)
                .map(o -> (BaseMessageAdapterDelegate.DocumentLinkClickedEvent) o)
                .subscribe(documentClickEvent -> {
                    documentLogger.invoke("workChatMessageList", documentClickEvent.getDocumentUrl());
                    DocumentsIntentCreatorKt.toggleDocumentProgressVisibility(getLifecycleActivity(), true);
                    Disposable getDocumentDisposable = documentsRepository.getDocumentForDisplaySingle(documentClickEvent.getDocumentUrl())
                            .compose(schedulerProvider.singleScheduler())
                            .subscribe(pair -> {
                                // The fetch can finish after the fragment has lost its activity or
                                // context, so the progress is hidden and the chooser shown only
                                // while both are still present.
                                if (getLifecycleActivity() != null && getContext() != null) {
                                    DocumentsIntentCreatorKt.toggleDocumentProgressVisibility(getLifecycleActivity(), false);
                                    // The repository's pair is copied into an androidx Pair for
                                    // the chooser helper.
                                    DocumentsIntentCreatorKt.displayDocumentsChooserIntent(getContext(), new Pair<>(pair.getFirst(), pair.getSecond()), getView());
                                }
                            }, error -> DocumentsIntentCreatorKt.displayErrorForDocument(getLifecycleActivity()));
                    disposables.add(getDocumentDisposable);
                });
        disposables.add(documentLinkClickDisposable);
    }

    private void setupPresenter() {
        // The fragment passes itself as the view. Each call replaces any earlier presenter held in
        // this field.
        presenter = new MessagesPresenter(
                this, app, currentUser, account, messagingClient,
                conversationsRepository, participantsCache, workChatPreferences, analyticsLogger, workChatApi, unreadCountCache
        );
        // If neither key is present nothing is loaded, and the loading state shown by
        // onViewCreated stays up.
        if (getArguments().containsKey(ARG_CONVERSATION_ID)) {
            String conversationId = getArguments().getString(ARG_CONVERSATION_ID);
            presenter.loadMessages(conversationId);
        } else if (getArguments().containsKey(ARG_NEW_CONVERSATION_PARAMS)) {
            NewConversationParams newConversationParams = getArguments().getParcelable(ARG_NEW_CONVERSATION_PARAMS);
            presenter.createConversation(newConversationParams);
        }
    }

    @Override
    public void setTitle(String title) {
        // Empty titles are ignored. The title is set on the UI thread because the presenter may
        // call this from another thread.
        if (getLifecycleActivity() != null && !TextUtils.isEmpty(title)) {
            getLifecycleActivity().runOnUiThread(() -> getLifecycleActivity().setTitle(title));
        }
    }

    @Override
    public void initComposer(Channel channel, boolean isWorkroom) {
        // The runnable is posted so init runs after the composer's current frame. The second null
        // check covers the view being unbound before the posted runnable executes.
        ViewBindingUtils.whenNonNull(messageComposerView, v ->
                v.post(() -> {
                    if (messageComposerView != null)
                        messageComposerView.init(channel, isWorkroom);
                })
        );
    }

    @Override
    public void initParticipantsView(Conversation conversation) {
        participantsView.init(conversation, participantsCache, currentUser);
    }

    @Override
    public void initParticipantsView(@NonNull List<Participant> participants) {
        participantsView.init(participants);
    }

    @Override
    public void hideParticipantList() {
        participantsView.setVisibility(View.GONE);
    }

    @Override
    public void prependMessages(List<Message> messages) {
        // New items take positions 0 to size minus 1. For 20 older messages, positions 0–19 are
        // inserted and the list scrolls to 19, the newest of the added batch.
        adapter.prepend(messages);
        adapter.notifyItemRangeInserted(0, messages.size());
        recyclerview.smoothScrollToPosition(messages.size() - 1);
    }

    @Override
    public void addMessages(List<Message> messages) {
        // Runs on the UI thread because the presenter may deliver batches from another thread.
        getLifecycleActivity().runOnUiThread(() -> {
            // The bottom check is made before adding, so it reflects whether the user was already
            // at the end. If not, their scroll position is left alone.
            boolean scrollToBottom = shouldScrollToBottom();
            adapter.add(messages);
            // The whole list is rebound because the batch may land anywhere in the adapter.
            adapter.notifyDataSetChanged();
            if (scrollToBottom) {
                scrollToBottom();
            }
        });
    }

    @Override
    public void addMessage(Message message) {
        // Deciding before the change keeps auto-scroll only for users already at the bottom.
        boolean scrollToBottom = shouldScrollToBottom();
        // A message already in the adapter is updated in place rather than added a second time.
        if (!adapter.contains(message)) {
            insertMessage(message);
        } else {
            replaceMessage(message);
        }

        if (scrollToBottom) {
            scrollToBottom();
        }
    }

    private void insertMessage(Message message) {
        adapter.add(message);
        // Rebinds the previous last row and reports the new one as inserted. For example, with 5
        // items, position 3 rebinds and position 4 is inserted. A single item has no previous row.
        if (adapter.getItemCount() > 1) {
            adapter.notifyItemChanged(adapter.getItemCount() - 2);
        }
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    private void replaceMessage(Message message) {
        // The existing row's position is found by the adapter and then overwritten and rebound.
        int replaceIndex = adapter.getItemPosition(message);
        adapter.replaceAt(replaceIndex, message);
        adapter.notifyItemChanged(replaceIndex);
    }

    private boolean shouldScrollToBottom() {
        // canScrollVertically(1) is false when the list is at its end or fits on screen. A missing
        // view counts as "do not scroll".
        return recyclerview != null && !recyclerview.canScrollVertically(1);
    }

    private void scrollToBottom() {
        // Scrolls to the last index, where the newest message sits.
        recyclerview.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void toggleProgressVisibility(boolean shouldShow) {
        // Hiding the progress also hides the unavailable message. Showing the progress leaves that
        // message as it is.
        if(!shouldShow) setChatUnavailableMessageVisible(false);
        // The cover follows the animation's visibility and is skipped if its binding is already
        // gone.
        ViewBindingUtils.whenNonNull(lottieLoading, lv -> {
            lv.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            if (loadingCover != null)
                loadingCover.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void toggleTypingIndicatorVisibility(boolean isShowing) {
    }

    @Override
    public void toggleRefreshing(boolean isLoadingMore) {
        // Shows or stops the swipe-to-refresh spinner while older messages load.
        refreshLayout.setRefreshing(isLoadingMore);
    }

    @Override
    public void disableLoadMore() {
        // Turns off swipe-to-refresh so no further load-more requests can be made.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void updateReadCount() {
        // Only the last row is rebound. With 12 items, position 11 is refreshed.
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    @Override
    public void showError(Throwable throwable) {
        // Logs the error, then shows the unavailable message in place of the chat.
        CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
        setChatUnavailableMessageVisible(true);
    }

    @Override
    public void setOptionsMenuItemVisible(boolean visible) {
        // The item is null before the menu is built, or when the menu type has no options item.
        if (optionsMenuItem != null) {
            optionsMenuItem.setVisible(visible);
        }
    }

    @Override
    public void showChatPreferences() {
        // Request code 5151 matches no case in onActivityResult, so its result goes to the default
        // branch, which does nothing.
        startActivityForResult(new Intent(getContext(), ChatPreferencesActivity.class), 5151);
    }

    @Override
    public void showOptionsDialog(@Nullable String chatName, @NonNull ParticipantPermissions permissions, @NonNull String workroomId) {
        ConversationOptionsDialogFragment optionsDialogFragment = ConversationOptionsDialogFragment.newInstance(chatName, permissions, workroomId);
        // The listener in onViewCreated handles ConversationOption events and sends details and
        // add-coworkers requests to the presenter.
        optionsDialogFragment.show(getFragmentManager(), optionsDialogFragment.getTag());
    }

    @Override
    public void leaveConversation() {
        // Pops the back stack at once to close this screen. onActivityResult also uses this when a
        // details or add-coworkers screen returns RESULT_OK.
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void showConversationDetails(String conversationId) {
        Intent intent = new Intent(getContext(), ChatDetailsActivity.class);
        intent.putExtra("conversation_id", conversationId);
        // The details screen returning RESULT_OK makes this screen close through
        // leaveConversation.
        startActivityForResult(intent, REQUEST_CODE_LEFT_CONVERSATION);
    }

    @Override
    public void showAddCoworkers(String conversationId) {
        Intent intent = new Intent(getContext(), ChatAddCoworkersActivity.class);
        intent.putExtra("conversation_id", conversationId);
        startActivityForResult(intent, REQUEST_CODE_ADD_COWORKERS);
    }

    @Override
    public void showCoworkersAddedMessage(int addedUserCount, String conversationName) {
        String message = getString(addedUserCount, conversationName);
        UIUtils.showSnackbar(messageComposerView, message, 0);
    }

    @NonNull
    @Override
    public <T> Observable.Transformer<T, T> applyScheduleTransformer() {
        // Supplies the RxJava 1 transformer the presenter applies to its observables.
        return new AppScheduler<>();
    }

    private void showMessageAttachmentDialog() {
        // Shown with the child fragment manager. The gallery and camera choices come back as bus
        // events handled in onViewCreated.
        new MessageAttachmentDialogFragment().show(getChildFragmentManager(), "message_attachment_dialog");
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any image type. The chooser lets the user pick which app supplies it.
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), REQUEST_CODE_SELECT_IMAGE);
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showReadExternalStorageRationale(PermissionRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.rationale_read_external_storage);
        // proceed() repeats the system permission request. cancel() makes the generated dispatcher
        // call the denied handler below.
        builder.setPositiveButton(R.string.allow, (dialogInterface, i) -> request.proceed());
        builder.setNegativeButton(R.string.deny, (dialogInterface, i) -> request.cancel());
        builder.show();
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showReadExternalStorageDeniedMessage() {
        UIUtils.showSnackbar(messageComposerView, R.string.read_external_storage_permission_denied, 0);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void launchCameraActivity() {
        File tempFile = getContext().getExternalFilesDir(null);
        //noinspection ResultOfMethodCallIgnored
        tempFile.mkdirs();
        // A random UUID name gives each capture its own file in the app's external files
        // directory.
        cameraFile = new File(
                tempFile,
                String.format("%s.jpg", UUID.randomUUID().toString())
        );
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraFile != null) {
            // Passes a content URI through FileProvider because file URIs cannot be handed to
            // other apps on newer Android. The authority must match the provider declared in the
            // manifest.
            Uri fileUri = FileProvider.getUriForFile(
                    getLifecycleActivity(),
                    "com.valnotix.wiw.provider",
                    cameraFile
            );
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showCameraRationale(PermissionRequest permissionRequest) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.rationale_camera);
        // As with storage, proceed() retries the camera request and cancel() leads to
        // showCameraDeniedMessage.
        builder.setPositiveButton(R.string.allow, (dialogInterface, i) -> permissionRequest.proceed());
        builder.setNegativeButton(R.string.deny, (dialogInterface, i) -> permissionRequest.cancel());
        builder.show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showCameraDeniedMessage() {
        UIUtils.showSnackbar(messageComposerView, R.string.camera_permission_denied, 0);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // Only the generated dispatcher's permission request codes (2 photo, 3 camera) are
        // forwarded to it. Any other code goes to the default handling.
        switch (requestCode) {
            case 2:
                ChatMessageListFragmentPermissionsDispatcher.onRequestPermissionsResult(
                        ChatMessageListFragment.this, 2, grantResults);
                break;
            case 3:
                ChatMessageListFragmentPermissionsDispatcher.onRequestPermissionsResult(
                        ChatMessageListFragment.this, 3, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMAGE:
                // Only a successful pick that carries a content URI reaches the composer.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    Uri selectedImageUri = data.getData();
                    messageComposerView.setImage(selectedImageUri);
                }
                break;
            case REQUEST_CODE_CAMERA:
                // With EXTRA_OUTPUT the camera writes to cameraFile and may return no data.
                if (resultCode == Activity.RESULT_OK) {
                    // Points at the file whose path was set in launchCameraActivity before the
                    // camera started.
                    Uri cameraImageUri = Uri.fromFile(cameraFile);
                    messageComposerView.setImage(cameraImageUri);
                }
                // Cleared on every camera result, including a cancel, so a later result cannot
                // reuse an old path.
                cameraFile = null;
                break;
            case REQUEST_CODE_LEFT_CONVERSATION:
                if (resultCode == Activity.RESULT_OK) {
                    leaveConversation();
                }
                break;
            case REQUEST_CODE_ADD_COWORKERS:
                if (resultCode == Activity.RESULT_OK) {
                    leaveConversation();
                } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                    List<Participant> addedCoworkers = data.getParcelableArrayListExtra("extra_added_coworkers");
                    presenter.onCoworkersAdded(addedCoworkers);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean shouldAbortChatNotification(NotificationPayload notificationPayload) {
        // The base notification fragment asks this before showing an incoming chat notification,
        // and the presenter decides whether to suppress it.
        return presenter.shouldNotificationAbort(notificationPayload);
    }
}
