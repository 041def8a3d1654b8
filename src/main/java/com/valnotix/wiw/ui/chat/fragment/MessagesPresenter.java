/*
 * Drives a chat conversation screen: it opens an existing Twilio channel by id or creates a new
 * one, loads its messages in pages, and keeps the view in step with chat events. Both loadMessages
 * (through fetchChannel) and createConversation (through getNewChannelObservable) end in
 * onChannelFetched. That method stores the channel and a Conversation wrapper, marks the channel
 * current and read, starts bindToolbarAndParticipants and requests the newest page. Fields such as
 * participantCount, permissions, showSenderInfo, canLoadMore and isOptionsVisible are shared
 * state, read later by the menu, reattach and each Message built. A bus subscription, started in
 * the constructor and again on reattach, feeds Twilio member, message and channel events into the
 * handlers, which filter by the stored channel.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.util.Log;

import androidx.core.util.Pair;

import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.Conversation;
import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.Message;
import com.valnotix.wiw.chat.MessageSendEvent;
import com.valnotix.wiw.chat.NewConversationParams;
import com.valnotix.wiw.chat.PendingMessage;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.WorkChatUtils;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.services.ParticipantsIntentService;
import com.valnotix.wiw.chat.twilio.TwilioChannelEvent;
import com.valnotix.wiw.chat.twilio.TwilioEventType;
import com.valnotix.wiw.chat.twilio.TwilioMemberEvent;
import com.valnotix.wiw.chat.twilio.TwilioMessageEvent;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache;
import com.valnotix.wiw.chat.twilio.rx.ChannelCreateObservable;
import com.valnotix.wiw.chat.twilio.rx.ChannelLeaveObservable;
import com.valnotix.wiw.chat.twilio.rx.MembersAddObservable;
import com.valnotix.wiw.chat.twilio.rx.MembersCountObservable;
import com.valnotix.wiw.chat.twilio.rx.MembersJoinObservable;
import com.valnotix.wiw.chat.twilio.rx.MessageSendObservable;
import com.valnotix.wiw.ui.chat.fragment.MessagesContract.MenuOption;
import com.valnotix.wiw.ui.chat.fragment.MessagesContract.MenuType;
import com.valnotix.wiw.ui.chat.fragment.MessagesContract.View;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.trello.rxlifecycle.FragmentEvent;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Messages;
import com.twilio.chat.NotificationPayload;
import com.twilio.chat.StatusListener;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.model.chat.Participant;
import com.cynovio.core.model.chat.ParticipantPermissions;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import rx.Observable;

/**
 * Most chat actions first check canLoad(); when the messaging client is not connected, the view
 * gets a "Not connected to Twilio" error and nothing else happens.
 */
class MessagesPresenter implements MessagesContract.UserActionsListener {
  private static final String LOGTAG = "MessagesPresenter";
  /**
   * Page size for both the initial getLastMessages call and each getMessagesBefore call.
   */
  private static final int FETCH_COUNT = 50;

  private View view;
  private CynoVioApplication app;
  private User currentUser;
  private Account account;
  private WorkChatMessagingClient messagingClient;
  private Channel channel;
  private Conversation conversation;
  private WorkChatApi workChatApi;
  private WorkChatUnreadCountCache unreadCountCache;
  private ParticipantsCache participantsCache;
  /**
   * Set by loadMessages, or from the channel sid in onChannelFetched when still null; used for
   * setCurrentChannel, notification suppression, analytics and refetching on reattach.
   */
  private String currentConversationId;
  /**
   * Cleared once a fetched page begins at message index 0; reattach uses it to keep load-more
   * disabled on a new view.
   */
  private boolean canLoadMore = true;
  private boolean isOptionsVisible = false;
  /**
   * False only for a one-on-one conversation with at most two participants; every Message is built
   * with this value, so it controls sender details per message.
   */
  private boolean showSenderInfo = true;
  private ConversationsRepository conversationsRepository;
  private ParticipantPermissions permissions;
  /**
   * Member count from the last bindToolbarAndParticipants; it starts at 0, so the "<= 2" checks
   * pass until the first count arrives.
   */
  private long participantCount;
  private AnalyticsLogger analyticsLogger;
  private WorkChatPreferences workChatPreferences;
  /**
   * Only createConversation sets this; reattach writes it back to the view.
   */
  private String title;
  // Set once this user leaves the conversation, so a later member-delete event does not leave again
  private boolean didLeave = false;

  MessagesPresenter(
      View view,
      CynoVioApplication app,
      User currentUser,
      Account account,
      WorkChatMessagingClient messagingClient,
      ConversationsRepository conversationsRepository,
      ParticipantsCache participantsCache,
      WorkChatPreferences workChatPreferences,
      AnalyticsLogger analyticsLogger,
      WorkChatApi workChatApi,
      WorkChatUnreadCountCache unreadCountCache
  ) {
    this.view = view;
    this.app = app;
    this.currentUser = currentUser;
    this.account = account;
    this.messagingClient = messagingClient;
    this.conversationsRepository = conversationsRepository;
    this.participantsCache = participantsCache;
    this.workChatPreferences = workChatPreferences;
    this.analyticsLogger = analyticsLogger;
    this.workChatApi = workChatApi;
    this.unreadCountCache = unreadCountCache;

    // The bus subscription ends on the fragment's DESTROY event, which is why reattach subscribes
    // again.
    monitorBusEvents();
  }

  @Override public void loadMessages(String conversationId) {
    if (!canLoad()) {
      handleNotConnected();
      return;
    }

    currentConversationId = conversationId;
    // The result arrives asynchronously in onChannelFetched, which sets up the view and starts the
    // first message fetch.
    fetchChannel(conversationId);
  }

  @Override public void loadMoreMessages(long index) {
    if (!canLoad() || channel == null) {
      handleNotConnected();
      return;
    }
    view.toggleRefreshing(true);

    Messages messages = channel.getMessages();
    // Asks for up to FETCH_COUNT messages relative to index - 1 (e.g. index 120 gives 119).
    // MoreMessagesFetchListener prepends them and stops the refresh indicator.
    messages.getMessagesBefore(index - 1, FETCH_COUNT, new MoreMessagesFetchListener());
  }

  private boolean canLoad() {
    return messagingClient.isConnected();
  }

  private void handleNotConnected() {
    view.showError(new Exception("Not connected to Twilio"));
  }

  @Override public void createConversation(final NewConversationParams params) {
    if (!canLoad()) {
      handleNotConnected();
      return;
    }

    view.toggleProgressVisibility(true);
    title = params.getTitle();
    view.setTitle(title);

    // A single recipient with no custom title is treated as a direct chat, so the participant list
    // is hidden; otherwise the list is filled from the params.
    if (params.getParticipantIds().size() == 1 && !params.hasCustomTitle()) {
      view.hideParticipantList();
    } else {
      view.initParticipantsView(params.getParticipants());
    }

    // After the whole create chain succeeds, the channel is handled like a fetched one. The
    // analytics size adds one for the current user (2 invited participants give 3).
    getNewChannelObservable(params)
        .compose(view.applyScheduleTransformer())
        .compose(view.bindToLifecycle())
        .subscribe(
            channel -> {
              onChannelFetched(channel);
              analyticsLogger.logChatConversationCreatedEvent(this.channel.getSid(), currentUser, params.getParticipants().size() + 1);
            },
            error -> view.showError(error)
        );
  }

  private Observable<Channel> getNewChannelObservable(final NewConversationParams params) {
    // Each step starts only after the previous one emits: join, add the chosen member ids, then
    // send the first message. The final map emits the channel instead of the sent message, and a
    // failure in any step reaches the subscriber's error handler.
    return ChannelCreateObservable.create(messagingClient, params)
        .flatMap(channel -> {
          return MembersJoinObservable.create(channel)
              .flatMap(aVoid -> MembersAddObservable.create(channel, params.getParticipantIds()))
              .flatMap(strings -> MessageSendObservable.send(channel, params.getMessage(), null, null, params.getMercuryMetadataJsonObject()))
              .map(message -> channel);
        });
  }

  /**
   * Only moves the read marker forward. With an existing index of 40, a call with 35 does nothing
   * and 45 updates it; null means no index has been set yet.
   */
  private void setLastReadIndex(long index) {
    Messages messages = channel.getMessages();
    Long existingLastConsumedMessageIndex = messages.getLastConsumedMessageIndex();
    if (existingLastConsumedMessageIndex == null || index > existingLastConsumedMessageIndex) {
      messages.setLastConsumedMessageIndexWithResult(index, new CallbackListener<Long>() {
        @Override public void onError(ErrorInfo errorInfo) {
          // A failure is only logged with the user and account ids; the view is not told.
          super.onError(errorInfo);
          CrashlyticsLog.e(LOGTAG, "Failed setting last read message index for user: " + currentUser.getId() + " and account: " + account.getId());
        }

        @Override public void onSuccess(Long aLong) {}
      });
    }
  }

  @Override public void onVisibilityChanged(boolean isVisible) {
    // Passing null when the screen is hidden tells the client that no conversation is in front.
    // This is skipped until a conversation id is known.
    if (messagingClient != null && currentConversationId != null && !currentConversationId.isEmpty()) {
      messagingClient.setCurrentChannel(isVisible ? currentConversationId : null);
    }
  }

  @Override public void reattach() {
    // When the channel and conversation survived, the new view is restored from the stored fields;
    // otherwise the channel is fetched again from the stored id.
    if (channel != null && conversation != null) {
      view.initComposer(channel, conversation.isWorkplaceConversation());
      view.setTitle(title);
      view.setOptionsMenuItemVisible(isOptionsVisible);
    } else {
      fetchChannel(currentConversationId);
    }

    if (!canLoadMore) {
      view.disableLoadMore();
    }
    // The previous bus subscription ended with the old fragment, so a new one is needed.
    monitorBusEvents();
  }

  private void editConversationOptions() {
    view.showOptionsDialog(getConversationName(), permissions, account.getLogo());
  }

  private String getConversationName() {
    // Falls back to the generic group label when there is no custom title and the chat is a group
    // or has more than two members; for example, a one-on-one chat with three members and no title
    // shows the group label.
    if (!conversation.hasCustomTitle() && (conversation.isGroupConversation() || participantCount > 2)) {
      return app.getString(R.string.group_workchat);
    } else {
      return conversation.getTitle();
    }
  }

  @Override public void renameConversation(String title) {
    if (channel != null) {
      channel.setFriendlyName(title, new StatusListener() {
        @Override public void onSuccess() {
          // Refreshes the toolbar and participants only after the server confirms the new name.
          bindToolbarAndParticipants(channel.getSid());
        }

        @Override public void onError(ErrorInfo error) {
          view.showError(new Exception(error.getMessage()));
        }
      });
    }
  }

  @Override public boolean shouldNotificationAbort(NotificationPayload payload) {
    // True when the notification belongs to the conversation currently loaded, so the caller can
    // suppress it.
    return payload.getChannelSid().equals(currentConversationId);
  }

  @Override public void leaveConversation() {
    view.toggleProgressVisibility(true);
    // Set before the leave request so that the MEMBER_DELETE event for this user's own removal
    // skips the participant check in handleMemberEvent.
    didLeave = true;

    ChannelLeaveObservable.create(channel)
        .compose(view.applyScheduleTransformer())
        .compose(view.bindToLifecycle())
        .subscribe(aVoid -> {
          analyticsLogger.logChatConversationLeaveEvent(conversation.getId(), currentUser);
          view.leaveConversation();
        }, error -> view.showError(error));
  }

  @Override public void onConversationDetailsRequested() {
    view.showConversationDetails(conversation.getId());
  }

  @Override public void onAddCoworkersRequested() {
    view.showAddCoworkers(conversation.getId());
  }

  @Override public void onCoworkersAdded(List<Participant> coworkers) {
    if (coworkers == null || coworkers.isEmpty()) {
      return;
    }

    // The member count is read before adding, then re-emitted once the add completes. Analytics
    // gets the pre-add count plus those added; for example, 3 members with 2 added logs 5.
    MembersCountObservable.create(channel)
        .concatMap(count -> getMembersAddObservable(channel, coworkers)
            .flatMap(strings -> Observable.just(count)))
        .compose(view.applyScheduleTransformer())
        .compose(view.bindToLifecycle())
        .subscribe(
            count -> {
              int confirmationMessageRes;
              String coworkerName = "";
              int addedCoworkers = coworkers.size();
              // One coworker gets the singular string with their name; several get the plural
              // string with an empty name.
              if (addedCoworkers == 1) {
                confirmationMessageRes = R.string.coworker_added;
                coworkerName = coworkers.get(0).getFullName();
              } else {
                confirmationMessageRes = R.string.coworkers_added;
              }

              analyticsLogger.logChatParticipantsAddedEvent(currentConversationId, currentUser, (int) (count + addedCoworkers));
              view.showCoworkersAddedMessage(confirmationMessageRes, coworkerName);
            },
            error -> view.showError(error)
        );
  }

  private Observable<List<String>> getMembersAddObservable(Channel channel, List<Participant> coworkers) {
    // Collects every coworker id into one list so the members are added in a single request.
    return Observable.from(coworkers).map(Participant::getId).toList()
        .concatMap(ids -> MembersAddObservable.create(channel, ids));
  }

  @Override public MenuType getMenuType() {
    // The order matters: freemium accounts always get their own menu, then the conversations
    // feature flag applies, and only then does options visibility from updateView count.
    if (account.isFreemium()) {
      return MenuType.FREEMIUM_MENU;
    } else if (!workChatPreferences.isConversationsFeatureEnabled()) {
      return MenuType.NO_CONVERSATIONS_FEATURE_MENU;
    } else if (isOptionsVisible) {
      return MenuType.DEFAULT_MENU_VISIBLE;
    } else {
      return MenuType.DEFAULT_MENU_INVISIBLE;
    }
  }

  @Override public Boolean onMenuOptionSelected(MenuOption menuOption) {
    if (menuOption == null) {
      // Null input returns null rather than false; unhandled options are logged and return false.
      return null;
    }

    switch (menuOption) {
      case SETTINGS:
        view.showChatPreferences();
        return true;
      case OPTIONS:
        editConversationOptions();
        return true;
      default:
        Log.e(LOGTAG, "Menu option not handled: " + menuOption.name());
    }
    return false;
  }

  private void fetchChannel(String conversationId) {
    // Each level of the client chain is checked, so a partly set-up client reports not connected
    // instead of failing.
    if (messagingClient == null || messagingClient.getChatClient() == null || messagingClient.getChatClient().getChannels() == null) {
      handleNotConnected();
      return;
    }
    messagingClient.getChatClient().getChannels().getChannel(conversationId, new CallbackListener<Channel>() {
      @Override public void onSuccess(Channel channel) {
        onChannelFetched(channel);
      }

      @Override public void onError(ErrorInfo errorInfo) {
        view.showError(new Exception(errorInfo.getMessage()));
      }
    });
  }

  private void bindToolbarAndParticipants(String conversationId) {
    // zip emits once all three sources have a value: the repository conversation, the permissions
    // and the member count. participantCount is stored inside the combiner, so updateView already
    // sees the new count.
    Observable.zip(
        conversationsRepository.getConversationByIdObservable(conversationId),
        Observable.fromCallable(() -> (ParticipantPermissions) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> workChatApi.getConversationPermissions(channel.getSid(), cont))),
        MembersCountObservable.create(channel),
        (mConversation, permissions, count) -> {
          this.participantCount = count;
          return new Pair<>(mConversation, permissions);
        })
        .compose(view.applyScheduleTransformer())
        .compose(view.bindToLifecycle())
        .subscribe(
            response -> updateView(response.first, response.second),
            error -> view.showError(error)
        );
  }

  private void updateView(Conversation conversation, ParticipantPermissions permissions) {
    // True when the previously stored conversation was one-on-one; together with the new one being
    // a group, this adds the new conversation's last message to the view.
    boolean transitionedToGroupConversation = this.conversation != null
        && this.conversation.isOneOnOneConversation();

    this.conversation = conversation;

    if (transitionedToGroupConversation && conversation.isGroupConversation()) {
      view.addMessage(conversation.getLastMessage());
    }

    this.permissions = permissions;
    boolean isGroupConversation = conversation.isGroupConversation();
    boolean isGroupParticipantCount = participantCount > 2;
    // Details are viewable for a group conversation or any conversation with more than two
    // members, whatever the server permissions say.
    this.permissions.setCanViewConversationDetails(isGroupConversation || isGroupParticipantCount);

    // For example, a one-on-one chat with 2 members hides sender info, and with 3 members shows
    // it.
    showSenderInfo = !(conversation.isOneOnOneConversation() && participantCount <= 2);
    if (showSenderInfo || conversation.hasCustomTitle()) {
      view.initParticipantsView(conversation);
    } else {
      view.hideParticipantList();
    }

    view.setTitle(getConversationName());
    // The options item is shown if any one action is allowed; getMenuType and reattach read this
    // flag.
    isOptionsVisible = permissions.canEditChannelName()
        || permissions.canLeaveChannel()
        || permissions.canViewConversationDetails()
        || permissions.canAddMember();
    view.setOptionsMenuItemVisible(isOptionsVisible);
  }

  void onChannelFetched(Channel channel) {
    this.channel = channel;

    // A conversation made through createConversation has no id until its channel arrives here.
    if (currentConversationId == null) {
      currentConversationId = channel.getSid();
    }

    conversation = new Conversation(this.channel);

    showSenderInfo = !(conversation.isOneOnOneConversation() && participantCount <= 2);
    if (channel == null) {
      view.showError(new Exception("Not connected to Twilio"));
      return;
    }
    // Marks this channel current and read before the asynchronous toolbar binding and the fetch of
    // the newest FETCH_COUNT messages.
    messagingClient.setCurrentChannel(channel.getSid());
    unreadCountCache.setConversationRead(channel.getSid());
    bindToolbarAndParticipants(channel.getSid());
    view.initComposer(channel, conversation.isWorkplaceConversation());

    if (channel.getMessages() != null) {
      channel.getMessages().getLastMessages(FETCH_COUNT, new InitialMessagesFetchListener());
    }
  }

  private void monitorBusEvents() {
    // Every bus object is checked against each event type; each handler then ignores events from
    // other channels. Errors are logged to Crashlytics.
    RxBus.toObservable()
        .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
        .compose(view.applyScheduleTransformer())
        .subscribe(o -> {
          if (o instanceof ParticipantsIntentService.ParticipantsFetchedEvent) {
            bindToolbarAndParticipants(currentConversationId);
          }
          if (o instanceof MessageSendEvent) {
            handleMessageSendEvent((MessageSendEvent) o);
          }
          if (o instanceof TwilioChannelEvent) {
            handleChannelEvent((TwilioChannelEvent) o);
          }
          if (o instanceof TwilioMessageEvent) {
            handleMessageEvent((TwilioMessageEvent) o);
          }
          if (o instanceof TwilioMemberEvent) {
            handleMemberEvent((TwilioMemberEvent) o);
          }
        }, e -> CrashlyticsLog.e(LOGTAG, e.getMessage(), e));
  }

  private void handleMessageSendEvent(MessageSendEvent event) {
    PendingMessage message = event.getPendingMessage();
    // Only PENDING and FAILED pending messages are added here; other statuses are ignored.
    if (message.getStatus() == PendingMessage.DeliveryStatus.PENDING || message.getStatus() == PendingMessage.DeliveryStatus.FAILED) {
      view.addMessage(message);
    }
  }

  private void handleChannelEvent(TwilioChannelEvent event) {
    // Only synchronization and update events for the stored channel rebind the toolbar and
    // participants.
    if (event.getChannel().equals(channel) &&
        (event.getType() == TwilioEventType.SYNCHRONIZATION_CHANGE ||
            event.getType() == TwilioEventType.CHANNEL_UPDATE)) {
      bindToolbarAndParticipants(channel.getSid());
    }
  }

  private void handleMessageEvent(TwilioMessageEvent event) {
    if (event.getChannel().equals(channel) && event.getType() == TwilioEventType.MESSAGE_ADD) {
      // Each new message in the open channel moves the read marker forward before it is shown.
      setLastReadIndex(event.getMessage().getMessageIndex());
      Message message = new Message(channel, event.getMessage(), showSenderInfo);
      view.addMessage(message);
    }
  }

  private void handleMemberEvent(TwilioMemberEvent event) {
    if (!event.getChannel().equals(channel)) {
      return;
    }

    switch (event.getType()) {
      case TYPING_ENDED:
        view.toggleTypingIndicatorVisibility(false);
        break;
      case TYPING_STARTED:
        view.toggleTypingIndicatorVisibility(true);
        break;
      case MEMBER_JOIN:
        participantsCache.fetch();
        break;
      case MEMBER_CHANGE:
        view.updateReadCount();
        break;
      case MEMBER_DELETE:
        // When another member is removed, the participants are refetched. When the removed member
        // matches this client's session and this presenter did not start the leave, the repository
        // decides whether the user is still a participant, and the screen closes if not.
        if (!messagingClient.hasSessionFor(event.getMember())) {
          participantsCache.fetch();
        } else if (!didLeave) {
          conversationsRepository.getIsParticipantObservable(conversation.getId())
              .compose(view.applyScheduleTransformer())
              .compose(view.bindToLifecycle())
              .subscribe(
                  isParticipant -> {
                    if (!isParticipant) {
                      view.leaveConversation();
                    }
                  },
                  error -> view.showError(error)
              );
        }
        break;
    }
  }

  /**
   * Converts Twilio messages into Message objects using the current showSenderInfo, delivering
   * them on the view's scheduler until DESTROY_VIEW. Subclasses choose which progress indicator to
   * hide and where the list goes.
   */
  private abstract class BaseMessagesFetchListener extends CallbackListener<List<com.twilio.chat.Message>> {
    @Override public void onSuccess(List<com.twilio.chat.Message> messages) {
      Observable.from(messages)
          .map(message -> new Message(channel, message, showSenderInfo))
          .toList()
          .compose(view.applyScheduleTransformer())
          .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
          .subscribe(
              messageList -> {
                hideProgress();
                setMessages(messageList);
              },
              e -> {
                hideProgress();
                handleMessageFetchError(e);
              }
          );
    }

    @Override public void onError(ErrorInfo errorInfo) {
      // Twilio fetch errors are only logged at debug level; the user sees no error.
      hideProgress();
      Log.d(LOGTAG, errorInfo.getMessage());
    }

    protected abstract void hideProgress();

    protected void setMessages(List<Message> messages) {
      // A page starting at index 0 holds the oldest message, for example indices 0 to 30, so no
      // earlier page exists and load-more is disabled.
      if (!messages.isEmpty() && messages.get(0).getIndex() == 0) {
        canLoadMore = false;
        view.disableLoadMore();
      }
    }

    private void handleMessageFetchError(Throwable e) {
      // This one IllegalArgumentException is dropped silently; any other error is shown.
      if (e instanceof IllegalArgumentException && e.getMessage().equals("Invalid target position")) {
        // Ignored.
        return;
      }
      view.showError(e);
    }
  }

  private class MoreMessagesFetchListener extends BaseMessagesFetchListener {
    @Override protected void hideProgress() {
      view.toggleRefreshing(false);
    }

    @Override protected void setMessages(List<Message> messages) {
      super.setMessages(messages);
      // Older pages go above the messages already shown.
      view.prependMessages(messages);
    }
  }

  class InitialMessagesFetchListener extends BaseMessagesFetchListener {
    @Override protected void hideProgress() {
      view.toggleProgressVisibility(false);
    }

    @Override protected void setMessages(List<Message> messages) {
      super.setMessages(messages);
      if (!messages.isEmpty()) {
        // Marks the newest message of the first page as read; an empty page leaves the marker
        // alone.
        setLastReadIndex(messages.get(messages.size() - 1).getIndex());
      }
      view.addMessages(messages);
    }
  }
}
