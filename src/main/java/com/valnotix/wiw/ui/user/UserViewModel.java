/*
 * Wraps a User for display, exposing its id, name, contact details and avatar, and carrying an
 * avatar flag and a background color alongside it. The object is Parcelable: writeToParcel writes
 * it and the Parcel constructor rebuilds it through CREATOR, so both must keep the same field
 * order. The color set by setAvatarBgColor feeds the initials drawable that getInitialsAvatar
 * builds.
 */
package com.valnotix.wiw.ui.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.amulyakhare.textdrawable.TextDrawable;
import com.valnotix.wiw.util.AvatarUtils;
import com.cynovio.core.model.User;

public class UserViewModel implements Parcelable {

  private User user;
  private boolean hasAvatar;
  /**
   * Background color for the round initials avatar; it stays 0 until setAvatarBgColor is called.
   */
  private int avatarBgColor;

  public UserViewModel(User user) {
    this.user = user;
  }

  public TextDrawable getInitialsAvatar() {
    // Builds a new round drawable on each call from the user's initials and the current background
    // color.
    return TextDrawable.builder().buildRound(AvatarUtils.getUserInitials(user), avatarBgColor);
  }

  public long getUserId() {
    return user.getId();
  }

  public String getFullName() {
    return user.getFullName();
  }

  public String getAvatarUrl() {
    // Asks the avatar for the URL of format 90 with the false flag; if getAvatar() returns null,
    // this line throws.
    return user.getAvatar().getUrlForGivenFormat(90, false);
  }

  public String getEmail() {
    return user.getEmail();
  }

  public String getFormattedPhoneNumber() {
    return user.getFormattedPhoneNumber();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here (user, avatar flag as one byte, color) must match the reading order in the
    // Parcel constructor.
    dest.writeParcelable(this.user, flags);
    dest.writeByte(hasAvatar ? (byte) 1 : (byte) 0);
    dest.writeInt(this.avatarBgColor);
  }

  protected UserViewModel(Parcel in) {
    this.user = in.readParcelable(User.class.getClassLoader());
    // The flag was written as byte 1 or 0, so any nonzero byte reads back as true.
    this.hasAvatar = in.readByte() != 0;
    this.avatarBgColor = in.readInt();
  }

  public static final Parcelable.Creator<UserViewModel> CREATOR = new Parcelable.Creator<UserViewModel>() {
    @Override
    public UserViewModel createFromParcel(Parcel source) {
      return new UserViewModel(source);
    }

    @Override
    public UserViewModel[] newArray(int size) {
      return new UserViewModel[size];
    }
  };

  public User getUser() {
    return user;
  }

  public boolean hasAvatar() {
    return hasAvatar;
  }

  public void setAvatarBgColor(int avatarBgColor) {
    this.avatarBgColor = avatarBgColor;
  }

  /**
   * Returns this so the call can be chained, e.g. new UserViewModel(u).setHasAvatar(true).
   */
  public UserViewModel setHasAvatar(boolean hasAvatar) {
    this.hasAvatar = hasAvatar;
    return this;
  }
}
