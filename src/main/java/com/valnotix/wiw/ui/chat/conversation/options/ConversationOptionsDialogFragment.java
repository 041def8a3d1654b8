/*
 * Bottom sheet listing actions for an existing conversation, with the conversation's name and a
 * company logo at the top. The rename, leave and details rows are shown or hidden according to the
 * ParticipantPermissions passed in; the add row has no such check here. Add and details are
 * reported through RxBus as a ConversationOption, while leave and rename open their own
 * confirmation or name dialogs. Every action, cancel included, then closes the sheet.
 */
package com.valnotix.wiw.ui.chat.conversation.options;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.cynovio.core.model.chat.ParticipantPermissions;

public class ConversationOptionsDialogFragment extends BottomSheetDialogFragment {

    private static final String ARG_CONVERSATION_NAME = "conversation_name";
    private static final String ARG_PERMISSIONS = "permissions";
    private static final String ARG_LOGO_URL = "logo_url";

    private Unbinder unbinder;

    /**
     * Event holding the id of the tapped row; subscribers test it with the two request methods
     * instead of comparing ids themselves.
     */
    public class ConversationOption {
        private int option;

        public ConversationOption(int option) {
            this.option = option;
        }

        public boolean isDetailsRequest() {
            return option == R.id.action_details;
        }
        public boolean isAddCoworkersRequest() {
            return option == R.id.action_add;
        }
    }

    @BindView(R.id.action_rename) View rename;
    @BindView(R.id.action_leave) View leave;
    @BindView(R.id.action_details) View details;
    @BindView(R.id.conversation_name) TextView conversationName;
    @BindView(R.id.logo) ImageView companyLogo;

    public ConversationOptionsDialogFragment() {}

    /**
     * All three values travel in the arguments bundle, so they come back when the fragment is
     * recreated.
     */
    public static ConversationOptionsDialogFragment newInstance(String conversationName, ParticipantPermissions permissions, String logoUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_CONVERSATION_NAME, conversationName);
        args.putParcelable(ARG_PERMISSIONS, permissions);
        args.putString(ARG_LOGO_URL, logoUrl);

        ConversationOptionsDialogFragment fragment = new ConversationOptionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.fragment_conversation_options_dialog, null);
        dialog.setContentView(view);
        // Binding happens right after the content view is set and before the setters below, which
        // use the bound fields.
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        ParticipantPermissions permissions = args.getParcelable(ARG_PERMISSIONS);
        setActionVisibilities(permissions);
        setTitle(args.getString(ARG_CONVERSATION_NAME));
        setLogo(getArguments().getString(ARG_LOGO_URL));
    }

    private void setActionVisibilities(ParticipantPermissions permissions) {
        rename.setVisibility(permissions.canEditChannelName() ? View.VISIBLE : View.GONE);
        leave.setVisibility(permissions.canLeaveChannel() ? View.VISIBLE : View.GONE);
        // The same rule as the two rows above, written negated: details is visible only when the
        // permission allows it.
        details.setVisibility(!permissions.canViewConversationDetails() ? View.GONE : View.VISIBLE);
    }

    private void setTitle(String name) {
        conversationName.setText(name);
    }

    private void setLogo(String logoUrl) {
        // Glide shows the placeholder drawable until the image at logoUrl has loaded.
        Glide.with(getActivity())
                .load(logoUrl)
                .placeholder(R.drawable.ic_wiw_logo_green_circle)
                .into(companyLogo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.action_add, R.id.action_details, R.id.action_leave, R.id.action_rename, R.id.action_cancel})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.action_add:
            case R.id.action_details:
                // The row's id becomes the option, so isAddCoworkersRequest is true for the add
                // row and isDetailsRequest for details.
                RxBus.send(new ConversationOption(view.getId()));
                break;
            case R.id.action_leave:
                LeaveConversationDialogFragment leaveChat = new LeaveConversationDialogFragment();
                leaveChat.show(getFragmentManager(), leaveChat.getTag());
                break;
            case R.id.action_rename:
                // The rename dialog is prefilled with the name currently shown, which its
                // updateName compares against to skip unchanged names.
                ConversationNameDialogFragment renameChat = ConversationNameDialogFragment.newInstance(conversationName.getText().toString());
                renameChat.show(getFragmentManager(), renameChat.getTag());
                break;
            default:
                break;
        }
        // The follow-up dialogs are shown first through the same fragment manager; then the sheet
        // closes for every id, including cancel.
        dismiss();
    }
}
