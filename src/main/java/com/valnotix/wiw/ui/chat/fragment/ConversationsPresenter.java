/*
 * Drives the conversation list screen. It loads conversations from the repository and keeps the
 * list current by reacting to chat client events that arrive on RxBus. It also decides whether to
 * show a welcome banner from the user's metadata and the broadcast mode, and leaves a channel when
 * a conversation is deleted. attachView must run before any other call, because every path
 * dereferences the stored view. Sync completion and channel updates lead back into
 * loadConversations, while single-channel changes go to addConversation or
 * view.removeConversation. The list and event subscriptions end with the view's lifecycle; the
 * welcome lookup is held in a CompositeDisposable that is cleared on detach.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.os.Bundle;
import android.util.Log;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.Conversation;
import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.Message;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.twilio.TwilioChannelEvent;
import com.valnotix.wiw.chat.twilio.TwilioClientSyncEvent;
import com.valnotix.wiw.chat.twilio.TwilioEvent;
import com.valnotix.wiw.chat.twilio.TwilioEventType;
import com.valnotix.wiw.chat.twilio.TwilioMemberEvent;
import com.valnotix.wiw.chat.twilio.TwilioMessageEvent;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.data.meta.MetaDataRepository;
import com.valnotix.wiw.data.meta.MetaDataVM;
import com.valnotix.wiw.data.meta.UserMetaDataVM;
import com.valnotix.wiw.di.AuthScope;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.SimplePresenter;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;
import com.cynovio.core.model.User;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

@AuthScope public class ConversationsPresenter extends SimplePresenter<ConversationsView> {

    private static final String LOGTAG = "ConversationsPresenter";
    /**
     * Null until attachView runs, and only replaced, not cleared, afterwards.
     */
    private ConversationsView view;
    /**
     * Holds only the welcome-banner metadata subscription; the list and event streams are ended
     * through view.bindToLifecycle instead.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private WorkChatMessagingClient messagingClient;
    private User currentUser;
    private FeatureRouter featureRouter;
    private MetaDataRepository metaDataRepository;
    private ConversationsRepository conversationsRepository;
    private SchedulerProviderV2 schedulerProviderV2;
    private WorkChatPreferences workChatPreferences;

    public ConversationsPresenter(WorkChatMessagingClient messagingClient, User currentUser,
            FeatureRouter featureRouter, ConversationsRepository conversationsRepository,
            MetaDataRepository metaDataRepository, SchedulerProviderV2 schedulerProviderV2,
            WorkChatPreferences workChatPreferences) {
        this.messagingClient = messagingClient;
        this.currentUser = currentUser;
        this.conversationsRepository = conversationsRepository;
        this.metaDataRepository = metaDataRepository;
        this.schedulerProviderV2 = schedulerProviderV2;
        this.workChatPreferences = workChatPreferences;
        this.featureRouter = featureRouter;
    }

    /**
     * Starts event monitoring before the welcome check but does not load the list itself; that
     * waits for a loadConversations call or a sync COMPLETED event.
     */
    @Override public void attachView(ConversationsView view, Bundle bundle) {
        this.view = view;
        monitorConversationsChanges();

        determineWelcomeVisibility();
    }

    @Override public void detachView() {
        // Disposes only the welcome lookup; the other subscriptions stop through the lifecycle
        // transformer.
        disposables.clear();
    }

    /**
     * Chooses by client state: while connecting the view shows loading, when disconnected it shows
     * an error, and only when connected is the repository queried.
     */
    public void loadConversations() {
        if (messagingClient.isConnecting()) {
            view.showLoading();
        } else if (!messagingClient.isConnected()) {
            view.showError(new Exception("Not connected to Twilio"));
        } else {
            view.toggleProgressVisibility(true);
            // Each emitted list is sorted in place by Conversation's natural order before the view
            // sees it, and progress is turned off on every emission and on an error.
            conversationsRepository.getConversationsObservable()
                .doOnNext(Collections::sort)
                .doOnNext(conversations -> view.toggleProgressVisibility(false))
                .doOnError(throwable -> view.toggleProgressVisibility(false))
                .compose(view.applyScheduleTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(
                    conversations -> {
                        // A null or empty result is reported to the view as an error rather than
                        // shown as an empty list.
                        if (conversations == null || conversations.isEmpty()) {
                            view.showError(new Exception("No conversations found"));
                        } else {
                            view.addConversations(conversations);
                        }
                    },
                    throwable -> view.showError(throwable)
                );
        }
    }

    /**
     * Post-load resolution for getting the current value of "has welcome been shown" and determine
     * if we need to fire off the event to show it
     */
    private void determineWelcomeVisibility() {
        // Clearing first disposes any earlier pending lookup, so repeated attaches leave at most
        // one in flight.
        disposables.clear();
        disposables.add(
            metaDataRepository.getUserMetaDataSingle(true)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(userMetaDataVM -> {
                    // Example: with no record, broadcast enabled and MANAGED_CONVERSATIONS_ALLOWED
                    // mode, a managing user gets showWelcome true with the managed-channel string;
                    // in ALL_ALLOWED mode showWelcome stays false.
                    final FeatureRouter.WorkchatBroadcastMode broadcastMode = featureRouter.getWorkchatBroadcastMode();
                    Integer welcomeResId = getWelcomeMessage(broadcastMode);
                    boolean showWelcome = false;

                    // No welcome record exists yet: initialise it and decide from the broadcast mode.
                    if (userMetaDataVM.getWorkChatWelcomeShown() == null) {
                        // With broadcast disabled the record is left null, so this branch runs
                        // again on each attach and the banner stays hidden.
                        if (featureRouter.isWorkchatBroadcastEnabled()) {
                            // Update the record so we don't redo the work the next time around.
                            final UserMetaDataVM updateVM = userMetaDataVM.copy(
                                userMetaDataVM.getFeedbackLastDisplayedDate(), userMetaDataVM.getFeedbackLastPromptType(),
                                false, null);
                            // Persists a copy that keeps both feedback fields and passes false and
                            // null for the last two; the write is fire-and-forget, is not added to
                            // disposables, and a failure is only logged.
                            metaDataRepository.updateMetaDataForUserSingle(new MetaDataVM(updateVM))
                                .compose(schedulerProviderV2.singleComputationalScheduler())
                                .ignoreElement()
                                .subscribe(() -> { }, throwable -> Log.e(LOGTAG, throwable.getMessage(), throwable));
                            // Only managers see it, and ALL_ALLOWED hides it; any other mode shows
                            // the string chosen by getWelcomeMessage, which falls back to the
                            // broadcast-only text.
                            showWelcome = currentUser.canManage() && broadcastMode != FeatureRouter.WorkchatBroadcastMode.ALL_ALLOWED;
                        }
                    } else if (userMetaDataVM.getWorkChatWelcomeShown() == false && currentUser.canManage()) {
                        // Reached only for managers whose record is present and false; the banner
                        // shows just for the three modes that have a dedicated message.
                        welcomeResId = getWelcomeMessage(broadcastMode);
                        showWelcome = broadcastMode == FeatureRouter.WorkchatBroadcastMode.BROADCAST_ONLY ||
                            broadcastMode == FeatureRouter.WorkchatBroadcastMode.MANAGED_CONVERSATIONS_ALLOWED ||
                            broadcastMode == FeatureRouter.WorkchatBroadcastMode.CUSTOM_CHANNELS_ALLOWED;
                    }

                    // Every successful path ends here and passes the resolved string even when
                    // showWelcome is false.
                    view.toggleWelcomeVisibility(showWelcome, welcomeResId);
                }, throwable -> {
                    Log.e("ChatPresenter", "An error occurred showing the welcome banner: " + throwable.getMessage());
                    // On error the welcome banner is hidden.
                    view.toggleWelcomeVisibility(false, R.string.workchat_welcome_broadcast_only);
                })
        );
    }

    /**
     * Subscribe to conversation changes that occur in the Twilio client.  Conversation changes are
     * received as RxBus events.
     */
    private void monitorConversationsChanges() {
        // RxBus carries arbitrary objects; only TwilioEvent instances pass, and each goes to a
        // handler by its concrete subtype while other subtypes are ignored. An error ends the
        // stream after logging, so no more events are handled until the next attach.
        RxBus.toObservable()
            .filter(o -> o instanceof TwilioEvent)
            .cast(TwilioEvent.class)
            .compose(view.applyScheduleTransformer())
            .compose(view.bindToLifecycle())
            .subscribe(
                event -> {
                    if (event instanceof TwilioClientSyncEvent) {
                        handleSyncEvent((TwilioClientSyncEvent) event);
                    } else if (event instanceof TwilioChannelEvent) {
                        handleChannelEvent((TwilioChannelEvent) event);
                    } else if (event instanceof TwilioMessageEvent) {
                        handleMessageEvent((TwilioMessageEvent) event);
                    } else if (event instanceof TwilioMemberEvent) {
                        handleMemberEvent((TwilioMemberEvent) event);
                    }
                },
                throwable -> Log.e(LOGTAG, throwable.getMessage(), throwable)
            );
    }

    /**
     * Maps the three dedicated modes to their strings; ALL_ALLOWED, null or any other mode falls
     * back to the broadcast-only string, so the result is never null.
     */
    private Integer getWelcomeMessage(FeatureRouter.WorkchatBroadcastMode broadcastMode) {
        Integer welcomeResId = R.string.workchat_welcome_broadcast_only;
        if (broadcastMode == FeatureRouter.WorkchatBroadcastMode.BROADCAST_ONLY) {
            welcomeResId = R.string.workchat_welcome_broadcast_only;
        } else if (broadcastMode == FeatureRouter.WorkchatBroadcastMode.MANAGED_CONVERSATIONS_ALLOWED) {
            welcomeResId = R.string.workchat_welcome_managed_channel;
        } else if (broadcastMode == FeatureRouter.WorkchatBroadcastMode.CUSTOM_CHANNELS_ALLOWED) {
            welcomeResId = R.string.workchat_welcome_custom_chats;
        }
        return welcomeResId;
    }

    /**
     * Delete the given {@link Conversation}.  If the user has joined the conversation's channel, the
     * channel is left and, on success, the conversation is removed from the local view.
     *
     * @param conversation The conversation to delete.
     */
    public void deleteConversation(Conversation conversation) {
        // With no client there is no channel to leave, so the call does nothing.
        if (messagingClient == null) return;

        // The entry is removed from the view only after leaving succeeds; on failure it stays
        // listed and the error is shown.
        StatusListener statusListener = new StatusListener() {
            @Override public void onSuccess() {
                view.removeConversation(conversation);
            }

            @Override public void onError(ErrorInfo errorInfo) {
                view.showError(new Exception(errorInfo.getMessage()));
            }
        };

        messagingClient.getChatClient()
            .getChannels()
            .getChannel(conversation.getId(), new CallbackListener<Channel>() {
                @Override public void onSuccess(Channel channel) {
                    // A null channel or one whose status is not JOINED gets no leave call and no
                    // view update, so the conversation stays listed.
                    if (channel != null && channel.getStatus() == Channel.ChannelStatus.JOINED) {
                        channel.leave(statusListener);
                    }
                }

                @Override public void onError(ErrorInfo errorInfo) {
                    view.showError(new Exception(errorInfo.getMessage()));
                }
            });
    }

    /**
     * Decides if the compose button is visible or not based on the broadcast configuration.
     *
     * @return True if the compose button should be visible, false otherwise.
     */
    public boolean isComposeVisible() {
        // Compose shows when broadcast is off, or when it is on in ALL_ALLOWED or
        // CUSTOM_CHANNELS_ALLOWED mode; any other mode hides it.
        return !featureRouter.isWorkchatBroadcastEnabled() ||
            featureRouter.getWorkchatBroadcastMode() == FeatureRouter.WorkchatBroadcastMode.ALL_ALLOWED ||
            featureRouter.getWorkchatBroadcastMode() == FeatureRouter.WorkchatBroadcastMode.CUSTOM_CHANNELS_ALLOWED;
    }

    private void handleChannelEvent(TwilioChannelEvent event) {
        // An add fetches that one conversation by sid, a delete removes it directly and an update
        // reloads the whole list; other types do nothing.
        switch (event.getType()) {
            case CHANNEL_ADD:
                addConversation(event.getChannel().getSid());
                break;

            case CHANNEL_DELETE:
                // The view is given a newly built Conversation, so removal relies on matching by
                // equality rather than identity.
                view.removeConversation(new Conversation(event.getChannel()));
                break;

            case CHANNEL_UPDATE:
                // A reload repeats the connection checks, sorting and progress handling of
                // loadConversations.
                loadConversations();
                break;
        }
    }

    private void handleSyncEvent(TwilioClientSyncEvent event) {
        Log.d(LOGTAG, "Sync status: " + event.getSyncStatus().toString());

        // STARTED shows progress and COMPLETED loads, which handles progress itself; FAILED hides
        // progress and reports. Other statuses are only logged.
        switch (event.getSyncStatus()) {
            case STARTED:
                view.toggleProgressVisibility(true);
                break;

            case COMPLETED:
                loadConversations();
                break;

            case FAILED:
                view.toggleProgressVisibility(false);
                view.showError(new Exception("Failed to load conversations"));
                break;
        }
    }

    private void handleMessageEvent(TwilioMessageEvent event) {
        // Routes each message to the last-message preview of its channel, keyed by the channel
        // sid.
        view.updateLastMessage(event.getChannel().getSid(), new Message(event));
    }

    private void handleMemberEvent(TwilioMemberEvent event) {
        // Only deletes and joins matter here. A delete removes the conversation only when the
        // member belongs to this session; a delete of another member, like any join, re-fetches
        // and adds the conversation by sid.
        if (event.getType() == TwilioEventType.MEMBER_DELETE
            || event.getType() == TwilioEventType.MEMBER_JOIN) {
            // If the current user left the conversation, remove it from the view
            if (event.getType() == TwilioEventType.MEMBER_DELETE
                && messagingClient.hasSessionFor(event.getMember())) {
                view.removeConversation(new Conversation(event.getChannel()));
            } else {
                //TODO: Determine whether or not we could map TwilioChannel to a conversation and
                //directly query rather than using the sid.
                addConversation(event.getChannel().getSid());
            }
        }
    }

    /**
     * Add the conversation with the given channel sid to the view.
     *
     * @param channelSid Twilio conversation sid.
     */
    private void addConversation(String channelSid) {
        // Each call opens its own lifecycle-bound subscription, and its errors go to the view
        // rather than the log.
        conversationsRepository.getConversationByIdObservable(channelSid)
            .compose(view.applyScheduleTransformer())
            .compose(view.bindToLifecycle())
            .subscribe(
                conversation -> view.addConversation(conversation),
                throwable -> view.showError(throwable)
            );
    }
}
