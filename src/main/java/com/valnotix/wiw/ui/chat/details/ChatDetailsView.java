/*
 * Callbacks the presenter uses to drive the details screen: the participant list, the loading
 * state, errors, the conversation name as text or as a string resource, and a request to close the
 * screen.
 */
package com.valnotix.wiw.ui.chat.details;

import com.cynovio.core.model.chat.Participant;

import java.util.List;

public interface ChatDetailsView {

    void setParticipants(List<Participant> partipants);

    void setIsLoading(boolean isLoading);

    void showError(String error);

    void setConversationName(String name);

    void setConversationName(int nameResId);

    void leaveConversation(boolean result);

}
