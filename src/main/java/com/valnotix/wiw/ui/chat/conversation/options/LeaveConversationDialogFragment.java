/*
 * Confirmation dialog for leaving a conversation: Leave posts a LeaveConversationEvent on RxBus
 * and closes the dialog, while Cancel only cancels it.
 */
package com.valnotix.wiw.ui.chat.conversation.options;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;

public class LeaveConversationDialogFragment extends DialogFragment {

    /**
     * Carries no data; its arrival is the whole signal.
     */
    public static class LeaveConversationEvent {}

    public LeaveConversationDialogFragment() {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle(R.string.leave_conversation);
        alertBuilder.setMessage(R.string.leave_conversation_dialog_message);
        alertBuilder.setPositiveButton(R.string.leave, (dialog, which) -> leaveConversation());
        alertBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        // The dialog is returned unshown; DialogFragment shows it itself.
        return alertBuilder.create();
    }

    private void leaveConversation() {
        RxBus.send(new LeaveConversationEvent());
        dismiss();
    }

}
