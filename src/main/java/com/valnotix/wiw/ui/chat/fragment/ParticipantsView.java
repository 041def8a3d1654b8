/*
 * Contract the participants presenter drives: progress, list content, filter menu and selections,
 * error display, conversation launch, and the Rx transformers the presenter applies to each of its
 * streams for scheduling and lifecycle binding.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.valnotix.wiw.chat.NewConversationParams;
import com.cynovio.core.model.chat.Filter;
import com.cynovio.core.model.chat.Participant;

import java.util.List;

import rx.Observable;

public interface ParticipantsView {
    void toggleProgressVisibility(boolean isVisible);
    void addParticipants(List<Participant> participants);
    void launchExistingConversation(String conversationSid);
    void launchNewConversation(NewConversationParams newConversationParams);
    void showError(Throwable error);
    void setFilterMenuVisibility(boolean isVisible);
    /**
     * The presenter fills these from the position and location filters carried by a fetched event.
     */
    void setFilterSelections(List<Filter> positionSelections, List<Filter> locationSelections);
    void clearFilterSelection();
    void setFilterSelectionVisibility(boolean isVisible);
    <T> Observable.Transformer<T, T> bindToLifecycle();
    <T> Observable.Transformer<T, T> applyScheduleTransformer();
}
