/*
 * Loads a conversation and its participants for the details screen, then keeps the view current as
 * chat events arrive. attachView takes one of three paths: close the screen, redraw from cached
 * data, or show loading and fetch. A fetch first checks membership, then loads the conversation
 * and its participants sorted by name. It caches both, pushes them to the view, and starts
 * listening on the app event bus. The cached fields survive detachView, so a retained presenter
 * can redraw immediately on the next attach.
 */
package com.valnotix.wiw.ui.chat.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.Conversation;
import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.WorkChatUtils;
import com.valnotix.wiw.chat.participant.ParticipantVM;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.services.ParticipantsIntentService;
import com.valnotix.wiw.chat.twilio.TwilioChannelEvent;
import com.valnotix.wiw.chat.twilio.TwilioEventType;
import com.valnotix.wiw.chat.twilio.TwilioMemberEvent;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.valnotix.wiw.ui.SimplePresenter;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.ViewBindingUtils;
import com.cynovio.core.model.User;
import com.cynovio.core.model.chat.Participant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class ChatDetailsPresenter extends SimplePresenter<ChatDetailsView> {
	private static final String LOGTAG = ChatDetailsPresenter.class.getSimpleName();

	private final WorkChatMessagingClient messagingClient;
	private final ConversationsRepository repository;
	private final SchedulerProvider schedulerProvider;
	private final User currentUser;
	private final ParticipantsCache participantsCache;

	/**
	 * Set once a membership check fails and never reset. Every later attach closes the screen
	 * without reloading.
	 */
	private boolean isNotParticipant = false;
	/**
	 * Prevents subscribing to the bus twice. It is cleared in detachView.
	 */
	private boolean isMonitoringBusEvents = false;
	private Subscription busSubscription;
	private String conversationId;
	private ChatDetailsView view;
	private Conversation conversation;
	private List<Participant> participantList;

	ChatDetailsPresenter(WorkChatMessagingClient messagingClient,
						 ConversationsRepository repository,
						 ParticipantsCache participantsCache,
						 SchedulerProvider schedulerProvider,
						 User currentUser, String conversationId) {
		this.messagingClient = messagingClient;
		this.repository = repository;
		this.participantsCache = participantsCache;
		this.schedulerProvider = schedulerProvider;
		this.currentUser = currentUser;
		this.conversationId = conversationId;
	}

	@Override
	public void attachView(final ChatDetailsView view, final Bundle savedState) {
		this.view = view;
		// A null id closes the screen at once, and no load is attempted.
		if (isNotParticipant || conversationId == null) {
			view.leaveConversation(false);
		} else if (conversation != null && participantList != null) {
			updateView();
			monitorBusEvents();

    } else {
			view.setIsLoading(true);

			loadConversation();
		}
	}

	@Override
	public void detachView() {
		super.detachView();
		// Ending the bus subscription stops event handling while no view is attached. The cached
		// conversation and list are kept for reuse.
		if (busSubscription != null) {
			busSubscription.unsubscribe();
			busSubscription = null;
		}
		isMonitoringBusEvents = false;
		view = null;
	}

	private void loadConversation() {
		// The subscription made here is not stored, so it is not cancelled by detachView. Its
		// results are cached either way, but they reach the view only if one is attached.
		repository.getIsParticipantObservable(conversationId)
				.concatMap(isParticipant -> {
					if (isParticipant) {
						return getConversationObservable();
					} else {
						isNotParticipant = true;
						ViewBindingUtils.whenNonNull(view, view -> view.leaveConversation(false));
						// empty completes without emitting, so neither the success handler nor the
						// error handler runs on this path.
						return Observable.empty();
					}
				})
				.compose(schedulerProvider.appScheduler())
				.subscribe(conversationListPair -> {
					conversation = conversationListPair.first;
					participantList = conversationListPair.second;
					updateView();
					// Listening starts only after conversation is cached, because the event
					// handlers compare incoming events against it.
					monitorBusEvents();
				}, e -> showError(e.getMessage()));
	}

	private Observable<Pair<Conversation, List<Participant>>> getConversationObservable() {
		return repository.getConversationByIdObservable(conversationId).concatMap(result -> {
      Conversation conversation = result;

      // Each participant view model is mapped to a Participant. toList collects one list per
      // emission of the participants observable.
      return conversation.getParticipantsObservable(participantsCache, currentUser).flatMap(vms -> Observable.from(vms).map(ParticipantVM::toParticipant).toList()).map(participants -> {
        // The list is sorted in place by lowercase full name before it is paired with the
        // conversation.
        Collections.sort(participants, new ParticipantNameComparator());
        return new Pair<>(conversation, participants);
      });
    });
	}

	private void monitorBusEvents() {
		// Does nothing if already listening, or if no view is attached to receive updates.
		if (isMonitoringBusEvents || view == null) return;

		isMonitoringBusEvents = true;

		busSubscription = RxBus.toObservable()
				.compose(schedulerProvider.appScheduler())
				.subscribe(event -> {
					if (event instanceof TwilioMemberEvent) {
						handleMemberEvent((TwilioMemberEvent) event);
					} else if (event instanceof TwilioChannelEvent) {
						handleChannelEvent((TwilioChannelEvent) event);
					} else if (event instanceof ParticipantsIntentService.ParticipantsFetchedEvent) {
						// A participants-fetched event triggers a full reload, which also
						// refreshes the view.
						loadConversation();
					}
				}, error -> CrashlyticsLog.e(LOGTAG, error.getMessage(), error));
	}

	private void handleMemberEvent(final TwilioMemberEvent event) {
		// An event is matched by building a Conversation from its channel and comparing with
		// equals. Events for other conversations are dropped.
		Conversation eventConversation = new Conversation(event.getChannel());
		if (!eventConversation.equals(this.conversation)) return;

		final TwilioEventType eventType = event.getType();
		// On a member removal, the participants cache is refetched if the messaging client has no
		// session for that member. Otherwise the conversation is reloaded directly. A join always
		// refetches the cache.
		if (eventType == TwilioEventType.MEMBER_DELETE) {
			if (!messagingClient.hasSessionFor(event.getMember())) {
				participantsCache.fetch();
			} else {
				loadConversation();
			}
		} else if (eventType == TwilioEventType.MEMBER_JOIN) {
			participantsCache.fetch();
		}
	}

	private void handleChannelEvent(final TwilioChannelEvent event) {
		Conversation eventConversation = new Conversation(event.getChannel());
		if (!eventConversation.equals(this.conversation)) return;
		// The event's copy replaces the cached conversation, so the name set below uses its
		// current data.
		this.conversation = eventConversation;

		final TwilioEventType eventType = event.getType();
		if (eventType == TwilioEventType.SYNCHRONIZATION_CHANGE ||
				eventType == TwilioEventType.CHANNEL_UPDATE) {
			ViewBindingUtils.whenNonNull(view, this::setConversationName);
		}
	}

	private void updateView() {
		ViewBindingUtils.whenNonNull(view, view -> {
      setConversationName(view);
      view.setParticipants(participantList == null ? new ArrayList<>() : participantList);
      view.setIsLoading(false);
    });
	}

	private void setConversationName(@NonNull final ChatDetailsView view) {
		// Counts the listed participants plus one. For example, 2 listed gives 3, which is above
		// 2, so the group title is shown unless the conversation has a custom title. With 1 listed
		// the count is 2, so a non-group conversation shows its own title.
		int participantsRemaining = 1 + (participantList != null ? participantList.size() : 0);
		if (conversation == null) {
		  // With no conversation loaded, the name is blanked.
		  view.setConversationName("");
    } else if (!conversation.hasCustomTitle() && (conversation.isGroupConversation() || participantsRemaining > 2)) {
			view.setConversationName(R.string.group_workchat);
		} else {
			view.setConversationName(conversation.getTitle());
		}
	}

	private void showError(final String message) {
		ViewBindingUtils.whenNonNull(view, view -> {
      view.showError(message);
      view.setIsLoading(false);
    });
	}

	/**
	 * Case-insensitive ordering by full name. getFullName must not return null for any
	 * participant.
	 */
	private static class ParticipantNameComparator implements Comparator<Participant> {

		@Override
		public int compare(Participant p1, Participant p2) {
			return p1.getFullName().toLowerCase().compareTo(p2.getFullName().toLowerCase());
		}
	}
}
