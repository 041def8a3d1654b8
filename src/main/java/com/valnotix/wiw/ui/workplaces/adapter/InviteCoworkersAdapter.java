/*
 * Backs a RecyclerView list of coworker invitations, each an InvitationViewModel shown as up to
 * three cards: mobile, email and name. The adapter changes the list passed to its constructor in
 * place, so a caller reading getInvitations sees every add and remove. Clicks bound in
 * onBindViewHolder clear one channel or a whole invite, drop invites left with no mobile or email,
 * and publish InviteEditClickEvent and InviteCountChangeEvent on RxBus. Every list change is
 * reported through the notify action fields at the end rather than through direct calls to the
 * notify methods.
 */
package com.valnotix.wiw.ui.workplaces.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.util.ContactUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class InviteCoworkersAdapter extends RecyclerView.Adapter<InviteCoworkersAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final int normalInviteTextColor;
    private PhoneNumberUtil phoneUtil;

    /**
     * This is the list the caller passed in, not a copy, so changes made here are visible to
     * whoever holds it.
     */
    private List<InvitationViewModel> invitations;


    public InviteCoworkersAdapter(LayoutInflater inflater, int normalInviteTextColor, List<InvitationViewModel> invitations, PhoneNumberUtil phoneUtil) {
        this.inflater = inflater;
        this.normalInviteTextColor = normalInviteTextColor;
        this.invitations = invitations;
        this.phoneUtil = phoneUtil;
    }

    public void addInvitation(InvitationViewModel invitationViewModel) {
        // contains uses InvitationViewModel.equals, so an invite with the same mobile, email and
        // name as an existing one is ignored, whatever its invalid flags.
        if (invitations.contains(invitationViewModel)) {
            return; // Don't allow duplicate
        }
        invitations.add(invitationViewModel);
        // The new item was appended, so its position is the last index: with three invites
        // already, size becomes 4 and the position is 3.
        notifyItemInsertedAction.call(invitations.size() - 1);
        RxBus.send(new InviteCountChangeEvent(invitations.size()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_coworker_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InvitationViewModel viewModel = invitations.get(position);
        holder.bindInvitation(viewModel, phoneUtil, normalInviteTextColor);
        // Tapping the email text passes its value to listeners for editing and then removes it
        // from the invite, so the value has to be read before removeEmail nulls it.
        holder.email.setOnClickListener(v -> {
            RxBus.send(new InviteEditClickEvent(viewModel.getEmail()));
            viewModel.removeEmail();
            removeInvitationIfNoContactInfo(viewModel);
        });
        holder.mobile.setOnClickListener(v -> {
            RxBus.send(new InviteEditClickEvent(viewModel.getMobile()));
            viewModel.removeMobile();
            removeInvitationIfNoContactInfo(viewModel);
        });
        // The remove icons clear a channel without sending the edit event.
        holder.removeEmailImageView.setOnClickListener(v -> {
            viewModel.removeEmail();
            removeInvitationIfNoContactInfo(viewModel);
        });
        holder.removeMobileImageView.setOnClickListener(v -> {
            viewModel.removeMobile();
            removeInvitationIfNoContactInfo(viewModel);
        });
        holder.removeContactImageView.setOnClickListener(v -> {
            // The bound position goes stale after item removals, so use the current one
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                removeInvitation(currentPosition);
            }
            // The count is sent and the whole list is redrawn even when the holder had no current
            // position and nothing was removed.
            RxBus.send(new InviteCountChangeEvent(invitations.size()));
            notifyDataSetChangedAction.call();
        });
    }

    /**
     * An invite with neither mobile nor email left is removed and the new count is sent. Otherwise
     * the row stays and the list is redrawn so the cleared card is hidden. indexOf matches by
     * equals on the current values and returns -1 when nothing matches, the same value as
     * NO_POSITION.
     */
    void removeInvitationIfNoContactInfo(InvitationViewModel viewModel) {
        if (viewModel.isEmpty()) {
            int viewModelPosition = invitations.indexOf(viewModel);
            if (viewModelPosition != RecyclerView.NO_POSITION) {
                removeInvitation(viewModelPosition);
                RxBus.send(new InviteCountChangeEvent(invitations.size()));
            }
        } else {
            notifyDataSetChangedAction.call();
        }
    }

    /**
     * Removes by index and reports that exact position, so the view updates only that row.
     */
    private void removeInvitation(int position) {
        invitations.remove(position);
        notifyItemRemovedAction.call(position);
    }

    @Override
    public int getItemCount() {
        return invitations.size();
    }


    /**
     * ButterKnife.bind in the constructor fills these fields from the ids in their annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_email)
        View emailCard;
        @BindView(R.id.layout_mobile)
        View mobileCard;
        @BindView(R.id.layout_coworker_name)
        View nameCard;
        @BindView(R.id.textview_item_invite_coworker_email)
        TextView email;
        @BindView(R.id.textview_item_invite_coworker_mobile)
        TextView mobile;
        @BindView(R.id.textview_item_invite_coworker_name)
        TextView name;
        @BindView(R.id.imageview_remove_email)
        View removeEmailImageView;
        @BindView(R.id.imageview_remove_mobile)
        View removeMobileImageView;
        @BindView(R.id.imageview_remove_contact)
        View removeContactImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindInvitation(InvitationViewModel invitation, PhoneNumberUtil phoneNumberUtil, int normalInviteTextColor) {
            // Each card is hidden when its text is null or empty and shown with that text
            // otherwise; the mobile is reformatted by ContactUtils before this check.
            setCardVisibility(ContactUtils.formatMobileAsNational(phoneNumberUtil, invitation.getMobile()), mobileCard, mobile);
            setCardVisibility(invitation.getEmail(), emailCard, email);
            setCardVisibility(invitation.getName(), nameCard, name);
            // Invalid channels are drawn in opaque red (ARGB 0xffff0000), and valid ones are reset
            // to the normal color, which matters because holders are reused for other rows.
            mobile.setTextColor(invitation.isMobileInvalid() ? 0xffff0000 : normalInviteTextColor);
            email.setTextColor(invitation.isEmailInvalid() ? 0xffff0000 : normalInviteTextColor);
        }

        private void setCardVisibility(String valueToDisplay, View card, TextView cardText) {
            if (TextUtils.isEmpty(valueToDisplay)) {
                card.setVisibility(View.GONE);
            } else {
                card.setVisibility(View.VISIBLE);
                cardText.setText(valueToDisplay);
            }
        }
    }

    public List<InvitationViewModel> getInvitations() {
        return invitations;
    }

    /**
     * Unlike the remove clicks, clearing the list sends no InviteCountChangeEvent.
     */
    public void removeInvites() {
        invitations.clear();
        notifyDataSetChangedAction.call();
    }

    /**
     * Carries the email or mobile the user tapped, so a listener can put it back into an input for
     * editing.
     */
    public static class InviteEditClickEvent {

        private String info;

        public InviteEditClickEvent(String info) {
            this.info = info;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * Carries the number of invites left after a change.
     */
    public static class InviteCountChangeEvent {

        private int count;

        public InviteCountChangeEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Each channel is marked invalid exactly when its value appears in invalidInvites, so a flag
     * from an earlier sync is cleared when the value is absent this time.
     */
    public void syncInvalidInvites(ArrayList<String> invalidInvites) {
        for (InvitationViewModel invitation : invitations) {
            invitation.setEmailInvalid(invalidInvites.contains(invitation.getEmail()));
            invitation.setMobileInvalid(invalidInvites.contains(invitation.getMobile()));
        }
        notifyDataSetChangedAction.call();
    }

    /**
     * Field initializers run before the constructor body, so these are set before any method can
     * use them, and assigning another action to a field redirects that kind of notification.
     */
    Action1<Integer> notifyItemInsertedAction = this::notifyItemInserted;
    Action0 notifyDataSetChangedAction = this::notifyDataSetChanged;
    Action1<Integer> notifyItemRemovedAction = this::notifyItemRemoved;
}
