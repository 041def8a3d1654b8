/*
 * Holds a chat conversation as read from JSON, keeping participant ids as strings and, once
 * mapParticipants runs, the matching Participant objects. mapParticipants narrows a supplied
 * participant list down to members of this conversation.
 */
package com.cynovio.core.model.chat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import rx.Observable;

public class Conversation {

    private String id;
    private String url;
    private String messagesUrl;
    private DateTime createdAt;
    private boolean distinct;
    private Map<String, String> metadata;
    /**
     * Gson fills this from the JSON key participants; entries are string ids matched against
     * String.valueOf of each Participant id.
     */
    @SerializedName("participants")
    private List<String> participantIds;
    private List<Participant> participantList;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMessagesUrl() {
        return messagesUrl;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public List<String> getParticipantIds() {
        return participantIds;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public List<Participant> getParticipants() {
        return participantList;
    }

    void mapParticipants(List<Participant> participants) {
        // Keeps input order; e.g. ids ["7","9"] with participants 7 and 8 leaves only 7. An empty
        // input gives an empty list.
        this.participantList = Observable.from(participants)
                .filter(participant -> participantIds.contains(String.valueOf(participant.getId())))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }
}
