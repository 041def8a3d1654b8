/*
 * Holds its own list of chosen participants and shows one chip per entry, with the first name and
 * avatar. setParticipants replaces the contents, add appends one entry, and a chip's delete button
 * removes its own entry; each is followed by a full notifyDataSetChanged. That notification is
 * what lets an observer, such as the one CollapsibleAdapterView registers, recompute its buttons
 * from getTotalItemCount and getCollapseCount.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnotix.wiw.R;
import com.valnotix.wiw.databinding.ListItemNewWorkchatChannelMemberBinding;
import com.cynovio.core.model.chat.Participant;

import java.util.ArrayList;
import java.util.List;

/**
 * The participants picked so far, each with a remove button. Collapsed, it shows one row of the
 * grid the caller lays it out in.
 */
public class ConversationParticipantSelectionAdapter
        extends CollapsibleAdapter<ConversationParticipantSelectionAdapter.ViewHolder> {

    public interface OnParticipantRemovedListener {
        void onParticipantRemoved(Participant participant);
    }

    private final Context context;
    private final OnParticipantRemovedListener listener;
    /**
     * Read once from an integer resource in the constructor, so it follows the configuration of
     * that context at construction time.
     */
    private final int columns;
    /**
     * Final, and setParticipants copies elements into it, so later changes to the caller's list
     * don't reach this adapter.
     */
    private final List<Participant> participants = new ArrayList<>();

    public ConversationParticipantSelectionAdapter(Context context, OnParticipantRemovedListener listener) {
        this.context = context;
        this.listener = listener;
        this.columns = context.getResources().getInteger(R.integer.chat_participants_selected_columns);
    }

    public void setParticipants(List<Participant> participants) {
        this.participants.clear();
        this.participants.addAll(participants);
        notifyDataSetChanged();
    }

    /**
     * There is no duplicate check: adding a participant who is already present shows a second
     * chip.
     */
    public void add(Participant participant) {
        participants.add(participant);
        notifyDataSetChanged();
    }

    @Override
    int getCollapseCount() {
        // With 4 columns, 2 selected gives 2 and 9 selected gives 4, so a collapsed list never
        // claims more items than it has.
        return Math.min(columns, participants.size());
    }

    @Override
    int getTotalItemCount() {
        return participants.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemNewWorkchatChannelMemberBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Participant participant = participants.get(position);
        holder.binding.employeeName.setText(participant.getFirstName());
        Glide.with(context).load(participant.getAvatarUrl()).circleCrop().into(holder.binding.employeePicture);
        // The chip goes at once; the presenter then drops the participant from the selection.
        holder.binding.deleteParticipant.setOnClickListener(v -> {
            // List.remove(Object) drops the first entry equal to this participant, matched by
            // equals.
            participants.remove(participant);
            notifyDataSetChanged();
            listener.onParticipantRemoved(participant);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemNewWorkchatChannelMemberBinding binding;

        ViewHolder(ListItemNewWorkchatChannelMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
