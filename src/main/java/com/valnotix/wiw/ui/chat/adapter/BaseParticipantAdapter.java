/*
 * Keeps two lists: participants, which filter() hands to the subclass, and visibleParticipants,
 * from which every row and header is drawn. setParticipants sets both lists and
 * setUnfilteredParticipants sets only the first. setFilteredParticipants and filter() set only the
 * second. Each of the three methods that change what is shown reports emptiness to
 * toggleParticipantsEmptyState and then redraws the whole list with notifyDataSetChanged. Header
 * ids and letters are read from the visible list by position, so they always match the rows.
 */
package com.valnotix.wiw.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnotix.wiw.databinding.ParticipantListHeaderItemBinding;
import com.valnotix.wiw.databinding.ParticipantListItemBinding;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.cynovio.core.model.chat.Participant;

import java.util.ArrayList;
import java.util.List;

/**
 * List of chat participants, one row each with avatar and full name, under sticky headers of the
 * name's first letter. Subclasses decide what a click does, how a query filters the list and how
 * the empty state is shown.
 */
public abstract class BaseParticipantAdapter extends RecyclerView.Adapter<BaseParticipantAdapter.ParticipantViewHolder>
        implements StickyRecyclerHeadersAdapter<BaseParticipantAdapter.HeaderViewHolder> {

    /**
     * Used to inflate rows and headers and to start Glide loads; it is held for the adapter's
     * lifetime.
     */
    private final Context context;
    /**
     * The source list for filter(); setParticipants and setUnfilteredParticipants replace the
     * reference rather than copy the elements.
     */
    private List<Participant> participants = new ArrayList<>();
    /**
     * getItemCount, onBindViewHolder and the header methods all read this list; after
     * setParticipants it is the very same list object as participants.
     */
    private List<Participant> visibleParticipants = new ArrayList<>();
    /**
     * Read only when a row is bound, so a change reaches rows bound afterwards; rows already on
     * screen keep their old listener until they are rebound.
     */
    private boolean itemsClickable = true;

    public BaseParticipantAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the whole list; a later filter() narrows it again.
     */
    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
        this.visibleParticipants = participants;
        // An empty list tells the subclass to show its empty state before the redraw.
        toggleParticipantsEmptyState(participants.isEmpty());
        notifyDataSetChanged();
    }

    /**
     * The list that filter() narrows; what is shown stays as it is.
     */
    public void setUnfilteredParticipants(List<Participant> participants) {
        // There is no notify and no empty-state call here: the rows keep showing the old visible
        // list until filter() or one of the other setters runs.
        this.participants = participants;
    }

    /**
     * Shows the given, already filtered, list.
     */
    public void setFilteredParticipants(List<Participant> participants) {
        this.visibleParticipants = participants;
        toggleParticipantsEmptyState(participants.isEmpty());
        notifyDataSetChanged();
    }

    public void setItemsClickable(boolean itemsClickable) {
        this.itemsClickable = itemsClickable;
    }

    public void filter(String query) {
        // The subclass receives the query and the source list and returns the new visible list;
        // what an empty query yields is entirely up to getFilteredParticipants.
        visibleParticipants = getFilteredParticipants(query, participants);
        toggleParticipantsEmptyState(visibleParticipants.isEmpty());
        notifyDataSetChanged();
    }

    /**
     * Returns true when the click was handled.
     */
    protected abstract boolean onItemClicked(View view, Participant participant);

    protected abstract void toggleParticipantsEmptyState(boolean show);

    protected abstract List<Participant> getFilteredParticipants(String query, List<Participant> participants);

    @Override
    public ParticipantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParticipantViewHolder(ParticipantListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ParticipantViewHolder holder, int position) {
        // Positions index the visible list, the same list getItemCount measures.
        Participant participant = visibleParticipants.get(position);
        holder.binding.participantName.setText(participant.getFullName());
        Glide.with(context).load(participant.getAvatarUrl()).circleCrop().into(holder.binding.participantAvatar);
        // Both this call and the next run on every bind because holders are recycled: a holder
        // last bound while clickable would otherwise keep its old listener. The boolean that
        // onItemClicked returns is not used here.
        holder.itemView.setClickable(itemsClickable);
        holder.itemView.setOnClickListener(itemsClickable ? v -> onItemClicked(v, participant) : null);
    }

    @Override
    public int getItemCount() {
        return visibleParticipants.size();
    }

    /**
     * Rows whose names start with the same letter, ignoring case, share a header.
     */
    @Override
    public long getHeaderId(int position) {
        // A name starting "anna" gives 'a', upper-cased to 'A', id 65; "Adam" also gives 65, so
        // both share a header. Blank names all get the space, id 32.
        return Character.toUpperCase(getHeaderLetter(position));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(ParticipantListHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Uses the same upper-casing as getHeaderId, so the letter shown is the one the rows were
        // grouped by.
        holder.binding.headerText.setText(String.valueOf(Character.toUpperCase(getHeaderLetter(position))));
    }

    private char getHeaderLetter(int position) {
        // Trimming skips leading spaces, so "  bob" files under B; a name that trims to empty
        // returns a space instead of letting charAt(0) throw.
        String name = visibleParticipants.get(position).getFullName().trim();
        return name.isEmpty() ? ' ' : name.charAt(0);
    }

    public static class ParticipantViewHolder extends RecyclerView.ViewHolder {
        final ParticipantListItemBinding binding;

        ParticipantViewHolder(ParticipantListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final ParticipantListHeaderItemBinding binding;

        HeaderViewHolder(ParticipantListHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
