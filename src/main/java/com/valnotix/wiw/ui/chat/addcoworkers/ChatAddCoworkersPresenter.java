/*
 * Drives the screen for adding coworkers to a chat conversation: it loads everyone who could be
 * added, drops people already in the conversation and the current user, then filters the rest by
 * search text and by who has already been picked. It also tells the view which list or message to
 * show. State that must outlive the view lives in the view model, which saveState parcels. The
 * view field is null between detachView and attachView, so every view update goes through a null
 * check. After the first successful load it also listens on the event bus for membership changes
 * to this conversation, and closes the screen once the user is no longer a member.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import android.os.Bundle;

import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.Conversation;
import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.participant.ParticipantVM;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.TwilioEventType;
import com.valnotix.wiw.chat.twilio.TwilioMemberEvent;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.valnotix.wiw.ui.SimplePresenter;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.FormUtils;
import com.valnotix.wiw.util.ViewBindingUtils;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.model.chat.Participant;
import com.cynovio.core.model.chat.ParticipantsResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class ChatAddCoworkersPresenter extends SimplePresenter<ChatAddCoworkersView> {

    private static final String LOGTAG = "ChatAddCoworkersPresenter";
    /**
     * Bundle key under which saveState stores the view model; package-private so other classes in
     * this package can read the saved model with the same key.
     */
    static final String VIEW_MODEL_KEY = "chat_add_coworkers_view_model_key";

    private final WorkChatMessagingClient messagingClient;
    private final WorkChatApi api;
    private final ConversationsRepository repository;
    private final ParticipantsCache participantsCache;
    private final SchedulerProvider schedulerProvider;
    private final User currentUser;
    private final Account account;
    private final AddCoworkersViewModel viewModel;

    /**
     * Null while no view is attached; set in attachView and cleared in detachView, so subscriber
     * callbacks reach the view only through whenNonNull.
     */
    private ChatAddCoworkersView view;

    private boolean isMonitoringBusEvents = false;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set only in onCurrentUserLeftConversation and never reset, so once membership is lost every
     * later attach leaves immediately.
     */
    private boolean shouldLeave = false;

    ChatAddCoworkersPresenter(
            WorkChatMessagingClient messagingClient,
            WorkChatApi api,
            ConversationsRepository repository,
            ParticipantsCache participantsCache,
            SchedulerProvider schedulerProvider,
            User currentUser,
            Account account,
            final AddCoworkersViewModel viewModel) {

        this.messagingClient = messagingClient;
        this.api = api;
        this.repository = repository;
        this.participantsCache = participantsCache;
        this.schedulerProvider = schedulerProvider;
        this.currentUser = currentUser;
        this.account = account;
        this.viewModel = viewModel;
    }

    @Override
    public void attachView(ChatAddCoworkersView view, Bundle savedInstanceState) {
        this.view = view;

        // Checked before anything else so a screen re-created after the user lost membership
        // closes without loading.
        if (shouldLeave) {
            view.leaveConversation(false, null);
            return;
        }

        // Update the current search text if present
        final String currentSearchText = this.viewModel.getSearchText();
        if (currentSearchText != null) {
            view.setSearchText(currentSearchText);
        }

        // A null list means nothing has loaded yet, so the spinner shows; otherwise the last
        // loaded list appears at once while a fresh fetch runs.
        if (this.viewModel.getPotentialParticipantsList() == null) {
            view.showLoading(true);
        } else {
            // Update the view with cached results even if they aren't necessarily the latest available
            updateView(true);
        }

        // Runs on every attach, because detachView clears all running subscriptions.
        fetchParticipants();

    }

    /**
     * Returns the unpicked participants whose full name contains the search text, ignoring case,
     * and sets which of list, message and submit button are shown. Example: 3 candidates, 1
     * picked, search "zz" matching none gives an empty result with unequal sizes, so the workplace
     * hint shows; all 3 picked with no search text gives an empty result with equal sizes, so the
     * no-more-participants message shows.
     */
    List<Participant> onFilterRequested(final String searchText, List<Participant> participants) {
        // Stored so the search survives detach and later refilters reuse it.
        viewModel.setSearchText(searchText);

        final List<Participant> currentlyAddedParticipants = viewModel.getAddedParticipants();
        // The source is synchronous, so toBlocking returns at once; the picked check uses
        // Participant equality, and an empty search text keeps every unpicked participant.
        List<Participant> filteredList = Observable.from(new ArrayList<>(participants))
                .filter(participant -> !currentlyAddedParticipants.contains(participant))
                .filter(participant -> FormUtils.isEmpty(searchText)
                        || participant.getFullName().toLowerCase().contains(searchText.toLowerCase()))
                .toList()
                .toBlocking().firstOrDefault(new ArrayList<>());
        boolean isSubmitVisible = !currentlyAddedParticipants.isEmpty();

        // Reached when there are candidates and either some match or not all of them are picked.
        if (!participants.isEmpty() &&
                (!filteredList.isEmpty() || participants.size() != currentlyAddedParticipants.size())) {

            // Text that matches nobody gets a hint naming the account's company, or a generic hint
            // when the company name is empty.
            if (!FormUtils.isEmpty(searchText) && filteredList.isEmpty()) {
                final String workplaceName = account.getCompany();
                updateViewVisibilities(
                        false,
                        true,
                        FormUtils.isEmpty(workplaceName) ? R.string.participant_missing_message_no_workplace_name : R.string.participant_missing_message_with_workplace_name,
                        isSubmitVisible,
                        workplaceName);
            } else {
                updateViewVisibilities(true, false, 0, isSubmitVisible, "");
            }

        } else {
            // Covers an empty candidate list and the case where nothing matches and the picked
            // list is as long as the candidate list.
            updateViewVisibilities(false, true, R.string.participant_missing_no_more_participants, isSubmitVisible, "");
        }
        return filteredList;
    }

    /**
     * The pick goes into the view model first, so it persists even with no view attached; then the
     * view's search box is cleared.
     */
    void onParticipantSelected(Participant participant) {
        viewModel.addAddedParticipant(participant);
        ViewBindingUtils.whenNonNull(view, view -> {
            view.addSelectedParticipant(participant);
            view.setSearchText("");
        });
    }

    /**
     * Refilters without resetting the unfiltered list, so the removed participant shows again as a
     * candidate if they match the search text.
     */
    void onSelectedParticipantRemoved(Participant participant) {
        viewModel.removeAddedParticipant(participant.getId());
        ViewBindingUtils.whenNonNull(view, view -> setPotentialParticipants(view, false));
    }

    /**
     * true is passed only here and in onBack; the exits caused by lost membership or a missing
     * conversation pass false.
     */
    void onSubmit() {
        ViewBindingUtils.whenNonNull(view, view -> {
            view.leaveConversation(true, viewModel.getAddedParticipants());
        });
    }

    /**
     * Same exit as onSubmit but with a null list, so nobody is added.
     */
    void onBack() {
        ViewBindingUtils.whenNonNull(view, view -> {
            view.leaveConversation(true, null);
        });
    }

    /**
     * Applies all three visibility settings under one null check; callers pass 0 and an empty name
     * when no message is shown.
     */
    private void updateViewVisibilities(
            boolean isPotentialParticipantVisible,
            boolean isMissingParticipantVisible,
            int missingParticipantMessageId,
            boolean isSubmitVisible,
            String workplaceName) {
        ViewBindingUtils.whenNonNull(view, view -> {
            view.setSubmitVisibility(isSubmitVisible);
            view.setPotentialParticipantsVisibility(isPotentialParticipantVisible);
            view.setParticipantMissingVisibility(
                    isMissingParticipantVisible,
                    missingParticipantMessageId,
                    workplaceName);
        });
    }

    /**
     * Checks membership first and loads candidates only for a member, so a removed user is sent
     * out instead of shown a list. Each call adds another subscription to the shared
     * CompositeSubscription, which detachView clears.
     */
    private void fetchParticipants() {
        final String conversationId = viewModel.getConversationId();
        // Without a conversation id there is nothing to add to, so the screen closes.
        if (conversationId == null) {
            ViewBindingUtils.whenNonNull(view, view -> view.leaveConversation(false, null));
            return;
        }

        subscriptions.add(repository.getIsParticipantObservable(conversationId)
                .compose(schedulerProvider.appScheduler())
                .concatMap(isParticipant -> {
                    // Returning empty means the subscriber below never runs for this emission.
                    if (!isParticipant) {
                        onCurrentUserLeftConversation();
                        return Observable.empty();
                    } else {
                        return getPotentialParticipantsObservable(conversationId)
                                .compose(schedulerProvider.appScheduler());
                    }
                })
                .subscribe(
                        participants -> {
                            // Bus monitoring starts only after a successful load; its flag stops
                            // later loads from subscribing again.
                            setPotentialParticipants(participants);
                            monitorBusEvents();
                        }, error -> showError(error.getMessage())
                ));
    }

    private void monitorBusEvents() {
        // The flag is reset only in detachView, so there is at most one bus subscription while a
        // view is attached.
        if (isMonitoringBusEvents) {
            // Already monitoring
            return;
        }
        isMonitoringBusEvents = true;

        // Only member events whose channel maps to this screen's conversation id get through.
        subscriptions.add(RxBus.toObservable()
                .compose(schedulerProvider.appScheduler())
                .filter(o -> o instanceof TwilioMemberEvent)
                .cast(TwilioMemberEvent.class)
                .filter(twilioMemberEvent ->
                        new Conversation(twilioMemberEvent.getChannel()).getId().equals(viewModel.getConversationId())
                )
                .subscribe(
                        twilioMemberEvent -> {
                            // A delete of a member the messaging client holds a session for counts
                            // as the current user being removed; any other member event for this
                            // conversation triggers a full reload.
                            if (twilioMemberEvent.getType() ==
                                    TwilioEventType.MEMBER_DELETE
                                    && messagingClient.hasSessionFor(twilioMemberEvent.getMember())) {
                                onCurrentUserLeftConversation();
                            } else {
                                fetchParticipants();
                            }
                        },
                        error -> CrashlyticsLog.e(LOGTAG, error.getMessage(), error)
                ));
    }

    /**
     * Shared by the membership check in fetchParticipants and the bus handler.
     */
    private void onCurrentUserLeftConversation() {
        // A view attached later leaves straight away
        shouldLeave = true;
        ViewBindingUtils.whenNonNull(view,
                v -> v.leaveConversation(false, null));
    }

    /**
     * Stores the new candidates and drops picked ids no longer among them: picked [5, 9] with
     * candidate keys {5, 7} leaves [5], so nobody who is no longer a candidate stays picked.
     */
    private void setPotentialParticipants(LinkedHashMap<Long, Participant> participants) {
        viewModel.setPotentialParticipants(participants);

        final List<Long> addedParticipantIds = viewModel.getAddedParticipantIds();
        // retainAll reports whether it removed anything, so the view model is rewritten only when
        // the picks changed.
        final boolean changedAddedParticipants = addedParticipantIds.retainAll(participants.keySet());
        if (changedAddedParticipants) {
            viewModel.setAddedParticipants(addedParticipantIds);
        }
        updateView(true);
    }

    /**
     * isUnfiltered true also resets the view's full candidate list, not only the filtered one it
     * shows.
     */
    private void updateView(boolean isUnfiltered) {
        ViewBindingUtils.whenNonNull(view, v -> {
            setPotentialParticipants(v, isUnfiltered);
            v.setAddedParticipants(viewModel.getAddedParticipants());
            v.showLoading(false);
        });
    }

    private void setPotentialParticipants(ChatAddCoworkersView view, boolean isUnfiltered) {
        List<Participant> potentialParticipants = viewModel.getPotentialParticipantsList();
        // Null before the first load; the empty list then makes onFilterRequested show the
        // no-more-participants message.
        if (potentialParticipants == null) {
            potentialParticipants = new ArrayList<>();
        }
        if (isUnfiltered) {
            view.initUnfilteredParticipants(potentialParticipants);
        }
        view.setPotentialParticipants(onFilterRequested(viewModel.getSearchText(), potentialParticipants));
    }

    private void showError(String errorMessage) {
        ViewBindingUtils.whenNonNull(view,
                v -> v.showError(errorMessage));
    }

    // Returns a map of all possible participants that aren't in the conversation based on the given
    // conversation's membership
    private Observable<LinkedHashMap<Long, Participant>> getPotentialParticipantsObservable(
            String conversationId) {
        // zip waits for one list from each source and pairs them; the LinkedHashMap keeps the name
        // order of the full list and keys each candidate by id for the retainAll in
        // setPotentialParticipants.
        return Observable.zip(
                getAllParticipantsObservable(),
                getConversationsParticipantsObservable(conversationId),
                (allParticipants, conversationParticipants) -> {
                    final LinkedHashMap<Long, Participant> availableParticipants = new LinkedHashMap<>();
                    Observable.from(allParticipants)
                            .filter(participant -> !conversationParticipants.contains(participant.getId()))
                            .toBlocking()
                            .forEach(participant -> availableParticipants.put(participant.getId(), participant));
                    return availableParticipants;
                }
        );
    }

    /**
     * Drops deleted participants and the current user and sorts the rest by full name, ignoring
     * case. The server path runs the suspending listParticipants through runBlocking, which blocks
     * whichever thread subscribes until it returns; cached view models are mapped back to
     * Participant first.
     */
    private Observable<List<Participant>> getAllParticipantsObservable() {
        // concat with first() takes the cached list, and asks the server only when the cache is
        // empty. participantsCache.get() is read once, when this observable is built.
        return Observable.concat(
                Observable.just(participantsCache.get()).filter(participants -> !participants.isEmpty()).flatMap(vms -> Observable.from(vms).map(ParticipantVM::toParticipant).toList()),
                Observable.fromCallable(() -> (ParticipantsResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.listParticipants(cont))).map(ParticipantsResponse::getParticipants)).first()
                .flatMap(Observable::from)
                .filter(participant -> !participant.isDeleted() && participant.getId() != currentUser.getId())
                .toSortedList((participantA, participantB) ->
                        participantA.getFullName().compareToIgnoreCase(participantB.getFullName()));
    }

    /**
     * toList waits for getParticipantIdsObservable to complete, so zip receives the conversation's
     * whole id list at once.
     */
    private Observable<List<Long>> getConversationsParticipantsObservable(String conversationId) {
        return repository.getConversationByIdObservable(conversationId)
                .flatMap(conversation ->
                        conversation.getParticipantIdsObservable(currentUser).toList());
    }

    @Override
    public void saveState(Bundle bundle) {
        // Only the view model is saved; presenter flags such as shouldLeave are not.
        bundle.putParcelable(VIEW_MODEL_KEY, viewModel);
    }

    @Override
    public void detachView() {
        // Running fetches and the bus subscription end here; the next attach starts them again.
        // shouldLeave is kept for the next attach.
        super.detachView();
        // clear rather than unsubscribe keeps the CompositeSubscription usable for subscriptions
        // added on the next attach.
        subscriptions.clear();
        // Reset so the next successful fetch subscribes to the bus again.
        isMonitoringBusEvents = false;
        this.view = null;
    }

    /**
     * Returns the same view model instance that saveState parcels.
     */
    public AddCoworkersViewModel getModel() {
        return viewModel;
    }
}
