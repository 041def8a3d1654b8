package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;

import org.joda.time.DateTime;

/**
 * Model object representation for a single message
 */
public class Message extends UniquelyIdentifiablePersistedObject {

        /**
         * An enumeration of all possible types of messages
         */
        public enum MessageType {
                /**
                 * The server sends the type as the strings "0" to "4". Gson maps them by these
                 * names, so the constants may be reordered, but the strings must not change.
                 */
                @SerializedName("0")
                TYPE_BASIC,
                @SerializedName("1")
                TYPE_ERROR,
                @SerializedName("2")
                TYPE_SUCCESS,
                @SerializedName("3")
                TYPE_ALERT,
                @SerializedName("4")
                TYPE_SYSTEM;
        }

        /**
         * Unique id of this message
         */
        @SerializedName("id")
        private long mId;

        /**
         * ID of the account this message belongs to
         */
        @SerializedName("account_id")
        private int mAccountId;

        /**
         * ID of the user this message is for
         */
        @SerializedName("user_id")
        private long mUserId;

        /**
         * ID of the swap request associated with this message
         */
        @SerializedName("swap_id")
        private long mSwapId;

        /**
         * The message title
         */
        @SerializedName("title")
        private String mTitle;

        /**
         * The actual message content
         */
        @SerializedName("content")
        private String mContent;

        /**
         * ID of the request associated with this message
         */
        @SerializedName("request_id")
        private long mRequestId;

        /**
         * {@link Message.MessageType} associated with this message
         */
        @SerializedName("type")
        private MessageType mType;

        /**
         * DateTime object representing the date and time that this message was
         * created
         */
        @SerializedName("created_at")
        private DateTime mCreationTime;

        /**
         * DateTime object representing the date and time that this message was
         * last updated
         */
        @SerializedName("updated_at")
        private DateTime mUpdateTime;


        /**
         * Stores only one of swap and request. A zero swap id stores aRequestId, for example (5,
         * 0, 9, ...) keeps request 9. Any other swap id, as in (5, 3, 9, ...), keeps swap 3 and
         * leaves request 0. The id, account, type and times stay unset.
         */
        public Message(long aUserId, long aSwapId,
                long aRequestId, String aTitle, String aContent) {
            this.mUserId = aUserId;
            this.mTitle = aTitle;
            this.mContent = aContent;
            if (aSwapId == 0) {
                this.mRequestId = aRequestId;
            } else {
                this.mSwapId = aSwapId;
            }
        }

        public int getAccountId() {
            return mAccountId;
        }

        public long getUserId() {
            return mUserId;
        }

        public long getRequestId() {
            return mRequestId;
        }

        @Override
        public long getId() {
            return mId;
        }

        public long getSwapId() {
            return mSwapId;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getContent() {
            return mContent;
        }

        public MessageType getType() {
            return mType;
        }

        public void setId(long aId) {
            this.mId = aId;
        }

        /**
         * The account id is an int here, while the other ids are long.
         */
        public void setAccountId(int aAccountId) {
            this.mAccountId = aAccountId;
        }

        public DateTime getCreationTime() {
            return mCreationTime;
        }

        public DateTime getLastUpdateTime() {
            return mUpdateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
        }

        /**
         * Restored through the superclass constructor. CREATOR is its only caller.
         */
        private Message(Parcel in) {
            super(in);
        }

        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
                public Message createFromParcel(Parcel in) {
                        return new Message(in);
                }

                public Message[] newArray(int size) {
                        return new Message[size];
                }
        };

        @Override
        public String getHeader() {
                return null;
        }

        @Override
        public String getDetail() {
                return null;
        }

        @Override
        public void hydrate() {
            // Hydration is unsupported, and calling this always throws.
            throw new UnsupportedOperationException(" objects do not currently support hydration");
        }

}
