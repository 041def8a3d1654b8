/*
 * Declares the calls a new-conversation presenter makes on its screen: setting the title with a
 * flag for whether it was custom, showing participants, setting the welcome image and text, and
 * enabling send.
 */
package com.valnotix.wiw.ui.chat.conversation;

import com.cynovio.core.model.chat.Participant;

import java.util.List;

public interface NewConversationContract {

    interface View {

        /**
         * editable is true only when the title came from the caller rather than from a default.
         */
        void setTitle(String title, boolean editable);

        void initParticipantsView(List<Participant> participants);

        void setParticipantListVisible(boolean isVisible);

        void setWelcomeImage(int welcomeImage);

        void setWelcomeText(String welcomeText);

        void setSendEnabled(boolean enabled);
    }
}
