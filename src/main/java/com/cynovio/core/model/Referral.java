/*
 * Holds a user's referral details, with a base URL and optional short URLs for Facebook, SMS,
 * email and a universal channel. setUrl picks which short URL to store by matching the channel
 * name, and each short-URL getter falls back to the base URL when its channel has none. The
 * timestamps are not written to the parcel, so after a Parcel round trip createdAt and updatedAt
 * are null.
 */
package com.cynovio.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynovio.core.model.gson.DoNotSerialize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class Referral implements Parcelable {

    private long referringUserId;

    private String referralCode;

    private int monthsFree;

    private String url;

    private DateTime createdAt;

    private DateTime updatedAt;

    @DoNotSerialize
    private String shortEmailUrl;

    @DoNotSerialize
    private String shortSmsUrl;

    @DoNotSerialize
    private String shortFacebookUrl;

    @DoNotSerialize
    private String shortUniversalUrl;

    public String getUrl() {
        return url;
    }

    public long getReferringUserId() {
        return referringUserId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public int getMonthsFree() {
        return monthsFree;
    }

    /**
     * Channels are checked by substring in the order fb, sms, email, so a channel such as "fb_sms"
     * is stored as Facebook. Anything unmatched, including "universal", goes to the universal URL.
     * The channel must be non-null.
     */
    public void setUrl(String shortUrl, String channel) {

        if (channel.contains("fb")) {
            this.shortFacebookUrl = shortUrl;
        } else if (channel.contains("sms")) {
            this.shortSmsUrl = shortUrl;
        } else if (channel.contains("email")) {
            this.shortEmailUrl = shortUrl;
        } else {
            // if no match, set it to universal
            this.shortUniversalUrl = shortUrl;
        }
    }

    public String getShortEmailUrl() {
        // Falls back to the base URL, so this returns null only when both are unset.
        return shortEmailUrl != null ? shortEmailUrl : url;
    }

    public String getShortSmsUrl() {
        return shortSmsUrl != null ? shortSmsUrl : url;
    }

    public String getShortFacebookUrl() {
        return shortFacebookUrl != null ? shortFacebookUrl : url;
    }

    public String getShortUniversalUrl() {
        return shortUniversalUrl != null ? shortUniversalUrl : url;
    }

    public List<String> getTrackedSources() {
        // Returns a new mutable list on each call. Its first three names are the substrings setUrl
        // matches; "universal" reaches setUrl's final branch.
        return new ArrayList<String>(Arrays.asList("fb", "sms", "email", "universal"));
    }


    protected Referral(Parcel in) {
        // Reads in the same order writeToParcel writes.
        referringUserId = in.readLong();
        referralCode = in.readString();
        monthsFree = in.readInt();
        url = in.readString();
        shortEmailUrl = in.readString();
        shortSmsUrl = in.readString();
        shortFacebookUrl = in.readString();
        shortUniversalUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createdAt and updatedAt are not written here.
        dest.writeLong(referringUserId);
        dest.writeString(referralCode);
        dest.writeInt(monthsFree);
        dest.writeString(url);
        dest.writeString(shortEmailUrl);
        dest.writeString(shortSmsUrl);
        dest.writeString(shortFacebookUrl);
        dest.writeString(shortUniversalUrl);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Referral> CREATOR = new Parcelable.Creator<Referral>() {
        @Override
        public Referral createFromParcel(Parcel in) {
            return new Referral(in);
        }

        @Override
        public Referral[] newArray(int size) {
            return new Referral[size];
        }
    };
}
