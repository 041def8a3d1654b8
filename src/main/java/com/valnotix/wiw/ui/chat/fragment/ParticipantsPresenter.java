/*
 * Backs a screen for picking chat participants and starting a conversation with them. attachView
 * stores the view and subscribes to participant-fetched events on RxBus; fetchParticipants raises
 * a flag and asks the cache to refresh, and only a later event that finds the flag set reloads the
 * list from the cache. Selecting participants sends a create-conversation request and either opens
 * the conversation the server reports as existing (HTTP 409) or builds parameters for a new one.
 * getFilteredParticipants is a static, synchronous search and filter helper for the same
 * participant lists.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.MercuryMetadata;
import com.valnotix.wiw.chat.NewConversationParams;
import com.valnotix.wiw.chat.participant.ParticipantVM;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.services.ParticipantsIntentService;
import com.valnotix.wiw.ui.SimplePresenter;
import com.valnotix.wiw.util.FormUtils;
import com.twilio.chat.Channel;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.model.chat.ConversationCreateRequestBody;
import com.cynovio.core.model.chat.ConversationResponse;
import com.cynovio.core.model.chat.Filter;
import com.cynovio.core.model.chat.Participant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class ParticipantsPresenter extends SimplePresenter<ParticipantsView> {
    private WorkChatApi workChatApi;
    private ParticipantsCache participantsCache;
    private User currentUser;
    private Gson gson;
    private Account account;
    private ParticipantsView view;
    /**
     * Set by fetchParticipants and cleared by the first fetched event or stream error, so fetched
     * events that arrive while no fetch is pending are ignored.
     */
    private boolean isFetchingParticipants = false;

    public ParticipantsPresenter(WorkChatApi workChatApi, ParticipantsCache participantsCache, User currentUser, Gson gson,
                                 Account account) {
        this.workChatApi = workChatApi;
        this.participantsCache = participantsCache;
        this.currentUser = currentUser;
        this.gson = gson;
        this.account = account;
    }

    @Override
    public void attachView(ParticipantsView view, Bundle state) {
        this.view = view;
        monitorParticipantUpdates();
    }

    /**
     * Uses the view, so attachView must have run first; the progress indicator is hidden again
     * only after the cache reload in updateViewFromCache terminates.
     */
    void fetchParticipants() {
        isFetchingParticipants = true;
        view.toggleProgressVisibility(true);
        participantsCache.fetch();
    }

    /**
     * Subscribed once per attachView; an error from the bus ends this subscription under Rx rules,
     * so later fetch events are not seen until the view is attached again.
     */
    private void monitorParticipantUpdates() {
        RxBus.toObservable()
                .filter(event -> event instanceof ParticipantsIntentService.ParticipantsFetchedEvent)
                .cast(ParticipantsIntentService.ParticipantsFetchedEvent.class)
                .compose(view.applyScheduleTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(event -> {
                            // Checking and clearing the flag together means one fetch produces at
                            // most one reload, even if several fetched events arrive.
                            if (isFetchingParticipants) {
                                isFetchingParticipants = false;
                                updateViewFromCache(event);
                            }
                        },
                        error -> {
                            isFetchingParticipants = false;
                            view.showError(error);
                        });
    }

    /**
     * Reads participants from the cache rather than from the event, and takes only the filter
     * selections and filter-menu visibility from the event.
     */
    private void updateViewFromCache(ParticipantsIntentService.ParticipantsFetchedEvent event) {
        getCachedParticipantsObservable()
                .doAfterTerminate(() -> view.toggleProgressVisibility(false))
                .compose(view.applyScheduleTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(participants -> {
                    view.addParticipants(participants);
                    view.setFilterSelections(event.getPositionFilters(), event.getLocationFilters());
                    view.setFilterMenuVisibility(event.hasFilters());
                }, error -> view.showError(error));
    }

    /**
     * Drops deleted participants and the current user, then sorts case-insensitively by full name,
     * so "bob" and "Alice" come out as Alice, bob.
     */
    Observable<List<Participant>> getCachedParticipantsObservable() {
        return Observable.just(participantsCache.get())
                .flatMap(Observable::from)
                .map(ParticipantVM::toParticipant)
                .filter(participant -> !participant.isDeleted() && participant.getId() != currentUser.getId())
                .toSortedList((lhs, rhs) -> lhs.getFullName().compareToIgnoreCase(rhs.getFullName()));
    }

    /**
     * Sends only participant ids plus the current user in the request; the full participant list
     * and title are kept for building the new-conversation parameters.
     */
    void onParticipantsSelected(List<Participant> participants, String chatTitle) {
        Observable.from(participants)
                .map(Participant::getId)
                .toList()
                .map(participants1 -> new ConversationCreateRequestBody(currentUser, participants1))
                .flatMap(body -> Observable.fromCallable(() -> (Response<ConversationResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> workChatApi.createConversation(body, cont))))
                .compose(view.applyScheduleTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(response -> {
                    // 409: a conversation with these participants already exists
                    if (response.code() == 409) {
                        // Any response code other than 409 goes to handleNewConversation.
                        handleExistingConversation(response);
                    } else {
                        handleNewConversation(participants, chatTitle, response);
                    }
                }, error -> view.showError(error));
    }

    /**
     * Runs synchronously through toBlocking and iterates a copy of the participant list. A
     * participant is kept only if excludeFilter returns false, the name contains the search text
     * ignoring case (an empty search matches all), and, when either filter list is non-empty, it
     * matches a position or a location filter. Example: search "an" with no filters keeps "Dana"
     * and "Anne" but not "Bob".
     */
    static List<Participant> getFilteredParticipants(String searchString, List<Participant> participants, List<Filter> positionFilters,
                                                     List<Filter> locationFilters, final Func1<Participant, Boolean> excludeFilter) {
        // Null and empty filter lists both count as no filter, so with neither list set the filter
        // step keeps everyone.
        final boolean isFiltered = !(positionFilters == null || positionFilters.isEmpty())
                || !(locationFilters == null || locationFilters.isEmpty());

        return Observable.from(new ArrayList<>(participants))
                .filter(participant -> !excludeFilter.call(participant))
                .filter(participant -> FormUtils.isEmpty(searchString) ||
                        participant.getFullName().toLowerCase().contains(searchString.toLowerCase()))
                .filter(participant -> !isFiltered || participant.isInPositionFilters(positionFilters) || participant
                        .isInLocationFilters(locationFilters))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    private void handleExistingConversation(Response<ConversationResponse> response) {
        try {
            // For a 409 the conversation sid is read from the error body parsed as a
            // ConversationResponse, not from the normal body.
            String sid = gson.fromJson(response.errorBody().string(), ConversationResponse.class)
                    .getParameters()
                    .getSid();

            view.launchExistingConversation(sid);
        } catch (IOException error) {
            // An IOException while reading the error body is shown as an error instead of opening
            // a conversation.
            view.showError(error);
        }
    }

    private void handleNewConversation(List<Participant> participants, String chatTitle, Response<ConversationResponse> response) {
        ConversationResponse.Parameters parameters = response.body().getParameters();

        // Only the exact type string "private" gives a private channel; any other value gives a
        // public one.
        Channel.ChannelType channelType = parameters.getType().equals("private")
                ? Channel.ChannelType.PRIVATE
                : Channel.ChannelType.PUBLIC;

        // Metadata carries the account id, user id and login id as strings, plus a fixed "android"
        // platform tag.
        MercuryMetadata mercuryMetadata = new MercuryMetadata(String.valueOf(account.getId()), String.valueOf(currentUser.getId()),
                String.valueOf(currentUser.getLoginId()), "android");
        NewConversationParams newConversationParams = new NewConversationParams(participants, chatTitle, channelType,
                parameters.getAttributesJson(), mercuryMetadata.getJsonObject());

        // Filter selections are cleared before the new conversation is launched.
        view.clearFilterSelection();
        view.launchNewConversation(newConversationParams);
    }
}
