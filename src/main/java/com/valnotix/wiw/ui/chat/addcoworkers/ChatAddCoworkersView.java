/*
 * Defines what the presenter can ask of the add-coworkers screen, from toggling which panel is
 * visible to filling the candidate and picked lists and closing.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import com.cynovio.core.model.chat.Participant;

import java.util.ArrayList;
import java.util.List;

interface ChatAddCoworkersView {

    void showLoading(boolean visible);

    void showError(String errorMessage);

    void setSubmitVisibility(boolean visible);

    void setParticipantMissingVisibility(
            boolean visible,
            int messageStringId,
            String workplaceName);

    void setPotentialParticipantsVisibility(boolean isVisible);

    void setSearchText(String text);

    void setPotentialParticipants(List<Participant> participants);

    void initUnfilteredParticipants(List<Participant> participants);

    void addSelectedParticipant(Participant participant);

    void setAddedParticipants(List<Participant> participants);

    /**
     * The presenter passes true only from submit and back, and false when the conversation id is
     * missing or the user is not a member; the list is non-null only on submit.
     */
    void leaveConversation(boolean addedParticipants, ArrayList<Participant> participants);
}
