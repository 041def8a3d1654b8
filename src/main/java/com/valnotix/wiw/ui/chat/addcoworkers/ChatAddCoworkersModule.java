/*
 * Dagger module for the add-coworkers screen, built from the activity's intent extras and saved
 * state. It supplies the view model, restored from the saved bundle when one was parcelled there
 * and otherwise created for the extra's conversation id. It also supplies a presenter built from
 * shared chat services plus that view model.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import android.os.Bundle;

import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatAddCoworkersModule {

    /**
     * Intent extra key holding the conversation id for a fresh view model.
     */
    public final static String EXTRA_CONVERSATION_ID = "conversation_id";

    private Bundle inputArguments;
    /**
     * Null on first launch, when no saved state exists.
     */
    private Bundle savedArguments;

    ChatAddCoworkersModule(Bundle input, Bundle saved) {
        this.inputArguments = input;
        this.savedArguments = saved;
    }

    @Provides
    public ChatAddCoworkersPresenter providePresenter(WorkChatMessagingClient workChatMessagingClient,
            WorkChatApi workChatApi, ConversationsRepository conversationsRepository, ParticipantsCache participantsCache,
            SchedulerProvider schedulerProvider, User currentUser, Account account, AddCoworkersViewModel viewModel) {
        return new ChatAddCoworkersPresenter(workChatMessagingClient, workChatApi, conversationsRepository,
                participantsCache, schedulerProvider, currentUser, account, viewModel);
    }

    @Provides
    public AddCoworkersViewModel provideViewModel() {
        AddCoworkersViewModel model =
                savedArguments != null ? savedArguments.getParcelable(
                        "chat_add_coworkers_view_model_key") : null;
        // Example: after recreation the saved model is reused with its search text and selections;
        // on first launch a new model holds only the conversation id.
        return model == null ?
                new AddCoworkersViewModel(inputArguments.getString(EXTRA_CONVERSATION_ID)) :
                model;
    }
}
