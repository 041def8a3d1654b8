/*
 * Decides what the new-conversation screen shows from its participants and optional title, and
 * toggles send from the message text. attachView must come first, since every other method calls
 * the stored view. bindParticipants treats exactly one participant as a direct chat and any other
 * count, zero included, as a group.
 */
package com.valnotix.wiw.ui.chat.conversation;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.ui.SimplePresenter;
import com.valnotix.wiw.util.FormUtils;
import com.cynovio.core.model.chat.Participant;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NewConversationPresenter extends SimplePresenter<NewConversationContract.View> {

    private Resources resources;
    /**
     * Null until attachView runs, so the text watcher and bindParticipants must not be used before
     * it.
     */
    private NewConversationContract.View view;

    @Inject
    public NewConversationPresenter(CynoVioApplication application) {
        this.resources = application.getResources();
    }

    @Override
    public void attachView(NewConversationContract.View view, Bundle savedInstanceState) {
        this.view = view;
        // Only a fresh start disables send; after restoring state, the button is not touched here.
        if (savedInstanceState == null) {
            view.setSendEnabled(false);
        }
    }

    public TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                String editable = s.toString();
                updateSendButtonState(editable);
            }
        };
    }

    void updateSendButtonState(String editable) {
        // Enabled exactly when FormUtils.isEmpty reports the text as not empty, rechecked after
        // every edit.
        view.setSendEnabled(!FormUtils.isEmpty(editable));
    }

    public void bindParticipants(List<Participant> participants, String title) {
        boolean isCustomTitle = false;

        // A title of only spaces counts as absent, so "  " falls back to the default title.
        if (title != null && !title.trim().isEmpty()) {
            isCustomTitle = true;
            view.setTitle(title, true);
        }

        if (participants.size() == 1) {
            Participant onlyParticipant = participants.get(0);

            // Example: one participant and a null title shows that participant's full name as a
            // fixed title and hides the list.
            if (!isCustomTitle) {
                view.setTitle(onlyParticipant.getFullName(), false);
                view.setParticipantListVisible(false);
            } else {
                view.initParticipantsView(participants);
                view.setParticipantListVisible(true);
            }

            view.setWelcomeImage(R.drawable.workchat_conversation_welcome_single_drawable);
            view.setWelcomeText(resources.getString(R.string.start_chatting_with_user_name, onlyParticipant.getFirstName()));
        } else {
            // Sorts the caller's own list in the order Participant defines, so the list held in
            // params changes too.
            Collections.sort(participants);
            view.initParticipantsView(participants);
            view.setParticipantListVisible(true);

            if (!isCustomTitle) {
                // Example: three participants and a null title get the group default title; with
                // the title "Ops", that title stays and is marked editable.
                view.setTitle(resources.getString(R.string.group_workchat), false);
            }
            view.setWelcomeImage(R.drawable.workchat_conversation_welcome_group_drawable);
            view.setWelcomeText(resources.getString(R.string.start_chatting_with_the_group));
        }
    }

}
