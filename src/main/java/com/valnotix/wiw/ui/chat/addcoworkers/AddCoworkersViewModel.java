/*
 * Holds the add-coworkers screen state: the conversation id, the search text, the selected
 * participant ids and the map of candidate participants. It is Parcelable so this state survives
 * the activity being recreated. Selections are stored only as ids, and getAddedParticipants
 * resolves them against the candidate map, so the map must be set before any selected participants
 * can be returned. writeToParcel and the private Parcel constructor must read and write the fields
 * in the same order.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynovio.core.model.chat.Participant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AddCoworkersViewModel implements Parcelable {

    private String conversationId;
    private String searchText;
    /**
     * The newest selection sits at the front, because addAddedParticipant inserts at index 0.
     */
    private List<Long> addedParticipants = new ArrayList<>();
    /**
     * Keyed by participant id, with insertion order kept; that order decides the order of both
     * list getters. It stays null until setPotentialParticipants is called.
     */
    private LinkedHashMap<Long, Participant> potentialParticipants;

    AddCoworkersViewModel(String conversationId) {
        this.conversationId = conversationId;
    }

    private AddCoworkersViewModel(Parcel in) {
        conversationId = in.readString();
        searchText = in.readString();
        // readList fills the list that already exists, so the restored ids land in the field's
        // initial ArrayList.
        in.readList(addedParticipants, Long.class.getClassLoader());
        final int count = in.readInt();
        // A count of 0 leaves the map null, so an empty map that was written comes back as null.
        if (count > 0) {
            potentialParticipants = new LinkedHashMap<>();
            for (int i = 0; i < count; i++) {
                Participant p = in.readParcelable(Participant.class.getClassLoader());
                potentialParticipants.put(p.getId(), p);
            }
        }
    }

    public static final Creator<AddCoworkersViewModel> CREATOR = new Creator<AddCoworkersViewModel>() {
        @Override
        public AddCoworkersViewModel createFromParcel(Parcel in) {
            return new AddCoworkersViewModel(in);
        }

        @Override
        public AddCoworkersViewModel[] newArray(int size) {
            return new AddCoworkersViewModel[size];
        }
    };

    void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    String getSearchText() {
        return searchText;
    }

    void setAddedParticipants(List<Long> addedParticipants) {
        // Appends to the ids already held rather than replacing them.
        this.addedParticipants.addAll(addedParticipants);
    }

    void addAddedParticipant(Participant addedParticipant) {
        addedParticipants.add(0, addedParticipant.getId());
    }

    void removeAddedParticipant(long userId) {
        // The primitive long is boxed, so this call resolves to remove(Object). It drops the first
        // matching id, not the element at that index.
        addedParticipants.remove(userId);
    }

    List<Long> getAddedParticipantIds() {
        return new ArrayList<>(addedParticipants);
    }

    ArrayList<Participant> getAddedParticipants() {

        ArrayList<Participant> addedParticipantList = new ArrayList<>();

        if (potentialParticipants != null) {
            Observable<Participant> participantObservable =
                    Observable.from(potentialParticipants.values());
            // The result follows the candidate map's order, not selection order, and ids missing
            // from the map are dropped. The Observable is synchronous, so toBlocking finishes
            // here. Example: selected ids [7, 3] with map order 3, 5, 7 give [3, 7].
            participantObservable.filter(participant -> addedParticipants.contains(participant.getId()))
                    .toBlocking()
                    .forEach(addedParticipantList::add);
        }

        return addedParticipantList;
    }

    void setPotentialParticipants(LinkedHashMap<Long, Participant> potentialParticipants) {
        // Copied so that later changes to the caller's map do not reach this state.
        this.potentialParticipants = new LinkedHashMap<>(potentialParticipants);
    }

    List<Participant> getPotentialParticipantsList() {
        // Returns null rather than an empty list when no candidates have been set.
        return potentialParticipants == null ? null : new ArrayList<>(potentialParticipants.values());
    }

    String getConversationId() {
        return conversationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationId);
        dest.writeString(searchText);
        dest.writeList(addedParticipants);
        // Only the participant values are written; the reader rebuilds the keys from getId.
        dest.writeInt(potentialParticipants == null ? 0 : potentialParticipants.size());
        if (potentialParticipants != null) {
            for (Map.Entry<Long, Participant> entry : potentialParticipants.entrySet()) {
                dest.writeParcelable(entry.getValue(), 0);
            }
        }
    }
}
