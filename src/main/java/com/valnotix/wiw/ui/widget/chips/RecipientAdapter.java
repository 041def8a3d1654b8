/*
 * Lists users as drop-down rows for recipient chips, each showing a full name and a phone number.
 * While binding, it records the position of the user whose id equals mCurrentId and passes it to a
 * registered listener. getMatchingRecipients strips each input to its bare address, handling at
 * most MAX_LOOKUPS of them.
 */
package com.valnotix.wiw.ui.widget.chips;

import android.content.Context;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.db.models.User;

import java.util.Arrays;
import java.util.HashMap;

public class RecipientAdapter extends ArrayAdapter<User> {

    private static final String TAG = "RecipAlternates";

    private final LayoutInflater mLayoutInflater;

    /**
     * Caps how many addresses getMatchingRecipients handles; any inputs beyond this are ignored.
     */
    static final int MAX_LOOKUPS = 50;

    /**
     * Notified when the item matching the current id is bound to a view.
     */
    interface OnCheckedItemChangedListener {
        public void onCheckedItemChanged(int position);
    }


    // The currently checked item
    private int mCheckedItemPosition = -1;

    private OnCheckedItemChangedListener mCheckedItemChangedListener;

    private final int mLayoutId;

    /**
     * Set to 0 in the only constructor and final, so the checked position always tracks a user
     * whose id is 0.
     */
    private final long mCurrentId;

    public RecipientAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        mLayoutInflater = LayoutInflater.from(context);
        // Rows use this layout, not the textViewResourceId passed to super.
        mLayoutId = R.layout.chips_recipient_dropdown_item;
        mCurrentId = 0;
    }

    public static HashMap<String, User> getMatchingRecipients(
            Context context, String[] inAddresses) {


        // For example, 80 inputs are cut to the first 50.
        int addressesSize = Math.min(MAX_LOOKUPS, inAddresses.length);
        String[] addresses = new String[addressesSize];

        StringBuilder bindString = new StringBuilder();
        for (int i = 0; i < addressesSize; i++) {
            Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(inAddresses[i]);
            // A string with a display name and an angle-bracketed address keeps just the address;
            // a string with no tokens is kept as given.
            addresses[i] = tokens.length > 0 ? tokens[0].getAddress() : inAddresses[i];
            // Builds one placeholder per address joined by commas, so three addresses give
            // "?,?,?".
            bindString.append("?");
            if (i < addressesSize - 1) {
                bindString.append(",");
            }
        }
        // The guard skips building the array string unless debug logging is enabled for this tag.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Doing reverse lookup for " + Arrays.toString(addresses));
        }
        HashMap<String, User> recipientEntries
                = new HashMap<String, User>();

        return recipientEntries;
    }


    @Override
    public long getItemId(int position) {
        User u = getItem(position);
        // A null entry maps to id -1.
        return u != null ? u.getId() : -1;
    }

    public User getRecipientEntry(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        User u = getItem(position);
        // Recycled views carry no holder, so each bind looks up both TextViews again.
        if (convertView == null) {
            convertView = newView();
        }
        // The row shows the user's name and the phone number a chip takes as its value.
        ((TextView) convertView.findViewById(android.R.id.title)).setText(u.getFullName());
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(u.phone_number);

        // The listener fires every time the matching row is bound, including rebinds while
        // scrolling, not only when the position changes.
        if (u.getId() == mCurrentId) {
            mCheckedItemPosition = position;
            if (mCheckedItemChangedListener != null) {
                mCheckedItemChangedListener.onCheckedItemChanged(mCheckedItemPosition);
            }
        }

        return convertView;
    }

    private View newView() {
        return mLayoutInflater.inflate(mLayoutId, null);
    }


}
