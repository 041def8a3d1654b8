/*
 * Represents a locally written message that is not yet confirmed. It tracks its channel, an
 * optional local image Uri and a delivery status that starts at PENDING. It reuses Message for
 * display and clustering, but it detects images through the local Uri, does nothing for read
 * counts and compares only by unique id. The base field constructor fills that id with a random
 * UUID.
 */
package com.valnotix.wiw.chat;

import android.net.Uri;
import android.os.Parcel;

import com.twilio.chat.Channel;
import com.cynovio.core.model.User;

import org.joda.time.DateTime;

import rx.functions.Action1;

public class PendingMessage extends Message {
  private Channel channel;
  private Uri pendingImageUri;
  private DeliveryStatus status;

  public PendingMessage(long senderId, Channel channel, String text, Uri pendingImageUri, DateTime sentAt) {
    // The index is the negated send time in milliseconds; for example, a send at 1000 ms gets
    // index -1000. This keeps the index negative for any time after the epoch.
    super(sentAt.getMillis() * -1, String.valueOf(senderId), text, sentAt);
    this.channel = channel;
    this.pendingImageUri = pendingImageUri;
    this.status = DeliveryStatus.PENDING;
  }

  public Channel getChannel() {
    return channel;
  }

  public Uri getPendingImageUri() {
    return pendingImageUri;
  }

  @Override
  public boolean hasImage() {
    // Reports an image as soon as a local Uri is attached, before any thumbnail URL exists.
    return pendingImageUri != null;
  }

  public enum DeliveryStatus {
    PENDING,
    SENT,
    FAILED
  }

  @Override
  public void getReadCountAsync(User user, Action1<Integer> action) {
    //Do nothing
  }

  public DeliveryStatus getStatus() {
    return status;
  }

  public void setStatus(DeliveryStatus status) {
    this.status = status;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Message)) {
      return false;
    }
    Message other = (Message) obj;
    // Only unique ids are compared, so a pending message equals any Message that carries the same
    // unique_id attribute, even when index or text differ.
    return uniqueIdEquals(other);
  }

  // Parcelable Code
  public static final Creator<PendingMessage> CREATOR = new Creator<PendingMessage>() {
    @Override
    public PendingMessage createFromParcel(Parcel in) {
      return new PendingMessage(in);
    }

    @Override
    public PendingMessage[] newArray(int size) {
      return new PendingMessage[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The base fields come first to match super(in); this class's fields follow in the same order
    // they are read.
    super.writeToParcel(parcel, i);
    parcel.writeParcelable(channel, i);
    parcel.writeParcelable(pendingImageUri, i);
    parcel.writeInt(status == null ? -1 : status.ordinal());
  }

  protected PendingMessage(Parcel in) {
    super(in);
    channel = in.readParcelable(Channel.class.getClassLoader());
    pendingImageUri = in.readParcelable(Uri.class.getClassLoader());
    int tmpStatus = in.readInt();
    status = tmpStatus == -1 ? null : DeliveryStatus.values()[tmpStatus];
  }
}
