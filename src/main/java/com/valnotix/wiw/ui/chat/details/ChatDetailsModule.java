/*
 * Dagger module that supplies the details presenter. It reuses a presenter stored in the
 * configuration retainer, so the presenter and its cached data survive activity recreation. One
 * module is built per activity, with that activity as the retainer and its intent extras as input.
 */
package com.valnotix.wiw.ui.chat.details;

import android.os.Bundle;

import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.valnotix.wiw.ui.ConfigurationRetainer;
import com.cynovio.core.model.User;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatDetailsModule {

    /**
     * Key under which the presenter is stored in the retainer.
     */
    private static final String PRESENTER_KEY = "chat_details_presenter_key";
    /**
     * Intent extra holding the conversation id. It is read only when a new presenter is built.
     */
    public static final String EXTRA_CONVERSATION_ID = "conversation_id";

    private ConfigurationRetainer configRetainer;
    private Bundle inputArguments;

    public ChatDetailsModule(ConfigurationRetainer configRetainer, Bundle inputArguments) {
        this.configRetainer = configRetainer;
        this.inputArguments = inputArguments;
    }

    @Provides
    public ChatDetailsPresenter providePresenter(WorkChatMessagingClient messagingClient,
                                                 ConversationsRepository repository,
                                                 ParticipantsCache participantsCache,
                                                 SchedulerProvider schedulerProvider,
                                                 User currentUser) {
        // On the reuse path, the retained presenter is returned as is, and the injected
        // dependencies are ignored.
        ChatDetailsPresenter presenter = (ChatDetailsPresenter) configRetainer.getItem(PRESENTER_KEY);
        if (presenter == null) {
            // inputArguments must be non-null here. The id itself may be null, and the presenter
            // treats a null id as a reason to close the screen.
            presenter = new ChatDetailsPresenter(messagingClient, repository, participantsCache, schedulerProvider, currentUser, inputArguments.getString(EXTRA_CONVERSATION_ID));
        }
        // The presenter is saved on both paths, so the retainer holds whichever presenter was last
        // returned.
        configRetainer.saveItem(PRESENTER_KEY, presenter);

        return presenter;
    }

}
