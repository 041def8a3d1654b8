/*
 * Shows a rename dialog prefilled with the current conversation name and, on OK, posts a
 * ConversationNameChangedEvent on RxBus if the trimmed new name differs. The fragment watches its
 * own edit text and disables OK while the text is blank.
 */
package com.valnotix.wiw.ui.chat.conversation.options;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;

public class ConversationNameDialogFragment extends DialogFragment implements TextWatcher {

    /**
     * Carries the trimmed new name to RxBus subscribers.
     */
    public static class ConversationNameChangedEvent {
        private final String newName;

        ConversationNameChangedEvent(String newName) {
            this.newName = newName;
        }

        public String getNewName() {
            return newName;
        }
    }

    private static final String ARG_CURRENT_NAME = "current_name";
    private String currentName;
    private Unbinder unbinder;

    @BindView(R.id.conversation_name_edit_text) EditText conversationName;

    public ConversationNameDialogFragment() {}

    public static ConversationNameDialogFragment newInstance(String conversationName) {
        Bundle args = new Bundle();
        args.putString(ARG_CURRENT_NAME, conversationName);

        ConversationNameDialogFragment fragment = new ConversationNameDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle(R.string.rename_conversation);
        alertBuilder.setView(R.layout.fragment_conversation_name_dialog);
        alertBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> updateName());
        alertBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        // show() is called before binding so the layout passed to setView is inflated and the edit
        // text can be found in the dialog.
        AlertDialog dialog = alertBuilder.show();
        unbinder = ButterKnife.bind(this, dialog);

        currentName = getArguments().getString(ARG_CURRENT_NAME);
        // The watcher is added only after this prefill, so appending the current name does not run
        // onTextChanged.
        conversationName.append(currentName);
        conversationName.addTextChangedListener(this);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /**
     * Example: clearing the box or typing only spaces disables OK; any non-space character enables
     * it again.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!s.toString().trim().isEmpty());
    }

    private void updateName() {
        String newName = conversationName.getText().toString().trim();
        // Example: a current name of "Team" and typed text " Team " trim to the same name, so no
        // event is sent and the dialog just closes.
        if (!currentName.equals(newName)) {
            RxBus.send(new ConversationNameChangedEvent(newName));
        }
        dismiss();
    }
}
