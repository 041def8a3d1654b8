/*
 * Models one chat message for display. It can be built from a Twilio chat message, from raw
 * fields, or from a Parcel; the Twilio path reads image URLs and a UUID from the message's JSON
 * attributes. Clustering code calls clustersWith to decide grouping and setCluster to attach the
 * cluster, and that must happen before isFirstInCluster or isLastInCluster is used. Read receipts
 * come from the channel's member list, by comparing each member's last consumed index with this
 * message's index.
 */
package com.valnotix.wiw.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valnotix.wiw.chat.twilio.TwilioMessageEvent;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.Member;
import com.cynovio.core.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.functions.Action2;

public class Message implements Clusterable<Message>, Parcelable {
  private static final String LOGTAG = Message.class.getSimpleName();
  public static final String ATTRIB_UNIQUE_ID = "unique_id";
  private static final String ATTRIB_THUMBNAIL = "thumbnail";
  private static final String ATTRIB_FULL_SIZE = "fullsize";

  /**
   * The field constructor sets a random value. From Twilio it comes only from the unique_id
   * attribute, and it stays null when that attribute or the whole attributes object is absent.
   */
  private UUID uniqueId;
  private Channel channel;
  private long index;
  private String messageSid;
  private String senderId;
  private String text;
  private String thumbnailImageUrl;
  private String fullSizeImageUrl;
  private DateTime sentAt;
  /**
   * Stays true unless the three-argument constructor overrides it.
   */
  private boolean showSenderInfo = true;
  private Cluster<Message> cluster;
  /**
   * Set only as a side effect of clustersWith.
   */
  private boolean showsTimestamp;

  public Message(long index, String senderId, String text, DateTime sentAt) {
    this.index = index;
    this.senderId = senderId;
    this.text = text;
    this.sentAt = sentAt;
    this.uniqueId = UUID.randomUUID();
  }

  public Message(Channel channel, com.twilio.chat.Message twilioMessage) {
    this.channel = channel;
    this.index = twilioMessage.getMessageIndex();
    this.senderId = twilioMessage.getAuthor();
    this.text = twilioMessage.getMessageBody();
    this.sentAt = new DateTime(twilioMessage.getDateCreatedAsDate());
    this.messageSid = twilioMessage.getSid();
    // Unlike the field constructor, no random UUID is generated here, so the unique id depends
    // entirely on the attributes.
    parseAttributes(twilioMessage);
  }

  public Message(Channel channel, com.twilio.chat.Message twilioMessage, boolean showSenderInfo) {
    this(channel, twilioMessage);
    this.showSenderInfo = showSenderInfo;
  }

  public Message(TwilioMessageEvent messageEvent) {
    this(messageEvent.getChannel(), messageEvent.getMessage());
  }

  private void parseAttributes(com.twilio.chat.Message message) {
    try {
      JSONObject attribs = message.getAttributes();

      if (attribs != null) {
        // Each key is read only if it is present, so a missing key gives null instead of throwing
        // JSONException.
        thumbnailImageUrl = (attribs.has(Message.ATTRIB_THUMBNAIL)) ? attribs.getString(ATTRIB_THUMBNAIL) : null;
        fullSizeImageUrl = (attribs.has(Message.ATTRIB_FULL_SIZE)) ? attribs.getString(ATTRIB_FULL_SIZE) : null;
        uniqueId = (attribs.has(Message.ATTRIB_UNIQUE_ID)) ? UUID.fromString(attribs.getString(ATTRIB_UNIQUE_ID)) : null;
      }
    } catch (JSONException e) {
      // A JSON error is logged and construction still completes, and fields assigned before the
      // error keep their values.
      CrashlyticsLog.e(LOGTAG, e.getMessage(), e);
    }
  }

  public String getSenderId() {
    return senderId;
  }

  public String getText() {
    return text;
  }

  public DateTime getSentAt() {
    return sentAt;
  }

  public boolean showsTimestamp() {
    return showsTimestamp;
  }

  private void setShowsTimestamp(boolean showsTimestamp) {
    this.showsTimestamp = showsTimestamp;
  }

  @Override
  public boolean clustersWith(Message other) {
    boolean authorMatches = getSenderId().equals(other.getSenderId());
    // The gap is measured from other to this. Example: other at 10:00 and this at 10:29 gives 29,
    // which is within the limit; 10:30 gives 30, which is not. If other is later, the count is
    // negative and so counts as within the limit.
    boolean withinTimeLimit = Minutes.minutesBetween(other.getSentAt(), getSentAt()).isLessThan(Minutes.minutes(30));

    // A gap of 30 minutes or more marks this message to show its timestamp, even when the authors
    // differ. Nothing here sets the flag back to false.
    if (!withinTimeLimit) {
      setShowsTimestamp(true);
    }

    boolean clustersWithOther = (authorMatches && withinTimeLimit);

    return clustersWithOther;
  }

  @Override
  public void setCluster(Cluster<Message> messageCluster) {
    cluster = messageCluster;
  }

  public boolean isFirstInCluster() {
    // Relies on equals, so any message equal by index, sender, text, image presence and unique id
    // also matches.
    return cluster.first().equals(this);
  }

  public boolean isLastInCluster() {
    return cluster.last().equals(this);
  }

  public boolean isFromMe(User user) {
    // Sender ids are strings, so the user id is compared in decimal string form; for example, id
    // 42 matches sender "42".
    return String.valueOf(user.getId()).equals(senderId);
  }

  public UUID getUniqueId() {
    return uniqueId;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Message)) {
      return false;
    }
    Message other = (Message) obj;
    return getIndex() == other.getIndex()
      && getSenderId().equals(other.getSenderId())
      && TextUtils.equals(getText(), other.getText())
      && hasImage() == other.hasImage()
      && uniqueIdEquals(other);
  }

  protected boolean uniqueIdEquals(Message other) {
    // Two null ids count as equal, and a null id never equals a non-null one.
    return (getUniqueId() == null && other.getUniqueId() == null) || (getUniqueId() != null && getUniqueId().equals(other.getUniqueId()));
  }

  @Override
  public int hashCode() {
    // The index is left out, but every hashed field is also compared in equals, so equal messages
    // still give equal hashes.
    int result = 13;
    result = result * 37 + (getSenderId() == null ? 0 : getSenderId().hashCode());
    result = result * 37 + (getText() == null ? 0 : getText().hashCode());
    result = result * 37 + (hasImage() ? 1 : 0);
    result = result * 37 + (getUniqueId() != null ? getUniqueId().hashCode() : 0);
    return result;
  }

  public long getIndex() {
    return index;
  }

  public String getMessageSid() {
    return messageSid;
  }

  public String getThumbnailImageUrl() {
    return thumbnailImageUrl;
  }

  public String getFullSizeImageUrl() {
    return fullSizeImageUrl;
  }

  public boolean shouldShowSenderInfo() {
    return showSenderInfo;
  }

  public boolean hasImage() {
    return !TextUtils.isEmpty(thumbnailImageUrl);
  }

  public void asyncIsLatestMessageInChannel(User user, Action1<Boolean> isLatestActionListener) {
    // Fetches only the channel's single newest message and reports whether its index matches this
    // one. The listener is called only on success.
    channel.getMessages().getLastMessages(1, new CallbackListener<List<com.twilio.chat.Message>>() {
      @Override
      public void onSuccess(List<com.twilio.chat.Message> messages) {
        isLatestActionListener.call((messages != null && messages.get(0) != null) && messages.get(0).getMessageIndex() == index);
      }
    });
  }

  public void getReadByListAsync(User user, Action2<List<Member>, Boolean> action) {
    List<Member> membersList = channel.getMembers().getMembersList();

    List<Member> membersWhoHaveRead = getReadByMembersList(membersList, user);

    // Example: with 4 members and 3 readers, 4 - 1 equals 3, so the all-read flag is true.
    action.call(membersWhoHaveRead, (membersList.size() - 1) == membersWhoHaveRead.size());//we subtract one because the list *should* include the current user.
  }

  private List<Member> getReadByMembersList(List<Member> participants, User user) {
    List<Member> readByMembers = new ArrayList<>(participants.size());
    for(Member participant : participants) {
      Long lastConsumedMessageIndex = participant.getLastConsumedMessageIndex();
      boolean memberIsCurrentUser = participant.getIdentity().equals(String.valueOf(user.getId()));
      boolean memberIsSender = participant.getIdentity().equals(senderId);

      // A member counts as a reader when their last consumed index is at or past this message's
      // index. Members without a consumed index, the current user and the sender are left out.
      // Example: for message index 7, a member at 9 counts and a member at 6 does not.
      if (lastConsumedMessageIndex != null && lastConsumedMessageIndex >= getIndex() && !memberIsCurrentUser && !memberIsSender) {
        readByMembers.add(participant);
      }
    }

    // Sorts by last consumption timestamp in ascending order, so the earliest readers come first.
    Collections.sort(readByMembers, (lhs, rhs) -> lhs.getLastConsumptionTimestamp().compareTo(rhs.getLastConsumptionTimestamp()));

    return readByMembers;
  }

  public void getReadCountAsync(User user, Action1<Integer> action) {
    List<Member> members = channel.getMembers().getMembersList();
    action.call(calculateReadCount(user, members));
  }

  private int calculateReadCount(User user, List<Member> participants) {
    int readCount = 0;
    for(Member participant : participants) {
      Long lastConsumedMessageIndex = participant.getLastConsumedMessageIndex();
      boolean memberIsCurrentUser = participant.getIdentity().equals(String.valueOf(user.getId()));

      // Unlike the read-by list, only the current user is excluded here; the sender is counted.
      if (lastConsumedMessageIndex != null && lastConsumedMessageIndex >= index && !memberIsCurrentUser) {
        readCount++;
      }
    }

    return readCount;
  }

  // Parcelable Code
  public static final Creator<Message> CREATOR = new Creator<Message>() {
    @Override
    public Message createFromParcel(Parcel in) {
      return new Message(in);
    }

    @Override
    public Message[] newArray(int size) {
      return new Message[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Parcel reads are positional, so this order must match the Parcel constructor exactly.
    // PendingMessage appends its own fields after these.
    parcel.writeParcelable(channel, i);
    parcel.writeLong(index);
    parcel.writeString(messageSid);
    parcel.writeString(senderId);
    parcel.writeString(text);
    parcel.writeSerializable(sentAt);
    parcel.writeString(thumbnailImageUrl);
    parcel.writeString(fullSizeImageUrl);
    // The cluster holds this message itself, so its members are not written: an empty list
    // stands in its place. On reading, the cluster is always a fresh empty Cluster, never null.
    parcel.writeList(new Cluster<Message>());
    parcel.writeByte((byte) (showSenderInfo ? 1 : 0));
    parcel.writeSerializable(uniqueId);
    parcel.writeByte((byte) (showsTimestamp ? 1 : 0));
  }

  protected Message(Parcel in) {
    channel = in.readParcelable(Channel.class.getClassLoader());
    index = in.readLong();
    messageSid = in.readString();
    senderId = in.readString();
    text = in.readString();
    sentAt = (DateTime) in.readSerializable();
    thumbnailImageUrl = in.readString();
    fullSizeImageUrl = in.readString();
    cluster = new Cluster<>();
    // Consumes the placeholder list so the reads that follow stay aligned with what was written.
    in.readList(cluster, Message.class.getClassLoader());
    showSenderInfo = in.readByte() != 0;
    uniqueId = (UUID) in.readSerializable();
    showsTimestamp = in.readByte() != 0;
  }
}
