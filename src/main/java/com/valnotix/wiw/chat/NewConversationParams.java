/*
 * Carries the inputs for creating a conversation and lets them cross Android Parcel boundaries:
 * participants, an optional first message, a title with a custom-title flag, a channel type and
 * two JSON objects. The public constructor derives participantIds from the participants' ids,
 * while the Parcel constructor reads both lists back as they were written. The JSON objects travel
 * as strings and are rebuilt on read.
 */
package com.valnotix.wiw.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.twilio.chat.Channel;
import com.cynovio.core.model.chat.Participant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewConversationParams implements Parcelable {

    private List<Participant> participants;
    private List<Long> participantIds;
    private String message;
    private String title;
    /**
     * Changed only through setIsCustomTitle, and travels in parcels as 1 or 0.
     */
    private boolean isCustomTitle = false;
    private JSONObject attributes;
    private Channel.ChannelType channelType;
    private JSONObject mercuryMetadata;

    protected NewConversationParams(Parcel in) {
        participants = in.createTypedArrayList(Participant.CREATOR);
        participantIds = new ArrayList<>();
        in.readList(participantIds, Long.class.getClassLoader());
        message = in.readString();
        title = in.readString();
        isCustomTitle = in.readInt() == 1;
        int channelTypeVal = in.readInt();
        // The channel type travels as its ordinal, with -1 meaning null. Reading depends on the
        // enum's constant order being the same on both sides.
        channelType = channelTypeVal == -1 ? null : Channel.ChannelType.values()[channelTypeVal];

        try {
            // An unparsable string falls back to an empty object, so the read does not fail.
            attributes = new JSONObject(in.readString());
        } catch (JSONException e) {
            attributes = new JSONObject();
        }

        try {
            // Uses the same fallback as attributes, so a parceled instance always ends up with
            // non-null JSON objects.
            mercuryMetadata = new JSONObject(in.readString());
        } catch (JSONException e) {
            mercuryMetadata = new JSONObject();
        }
    }

    public NewConversationParams(List<Participant> participants, String title, Channel.ChannelType channelType, JSONObject twilioAttributes, JSONObject metadata) {
        this.participants = participants;
        this.title = title;
        this.channelType = channelType;
        attributes = twilioAttributes;
        mercuryMetadata = metadata;
        participantIds = new ArrayList<>();

        for(Participant participant : participants) {
            // participantIds is built once here, so later changes to the participants list are not
            // reflected in it.
            participantIds.add(Long.valueOf(participant.getId()));
        }
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Long> getParticipantIds() {
        return participantIds;
    }

    public Channel.ChannelType getChannelType() {
        return channelType;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public JSONObject getMercuryMetadataJsonObject() {
        return mercuryMetadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must mirror the Parcel constructor. Both JSON objects are turned into
        // strings here, so attributes and mercuryMetadata must be non-null when parceling.
        parcel.writeTypedList(participants);
        parcel.writeList(participantIds);
        parcel.writeString(message);
        parcel.writeString(title);
        parcel.writeInt(isCustomTitle ? 1 : 0);
        // Writes -1 for a null type, which the reader maps back to null.
        parcel.writeInt(channelType == null ? -1 : channelType.ordinal());
        parcel.writeString(attributes.toString());
        parcel.writeString(mercuryMetadata.toString());
    }

    public static final Creator<NewConversationParams> CREATOR = new Creator<NewConversationParams>() {
        @Override
        public NewConversationParams createFromParcel(Parcel in) {
            return new NewConversationParams(in);
        }

        @Override
        public NewConversationParams[] newArray(int size) {
            return new NewConversationParams[size];
        }
    };

    public boolean hasCustomTitle() {
        return isCustomTitle;
    }

    public void setIsCustomTitle(boolean customTitle) {
        isCustomTitle = customTitle;
    }
}
