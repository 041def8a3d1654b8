/*
 * Wraps a chip drawable as a baseline-aligned ImageSpan that carries the user it stands for. It
 * keeps the user's full name as display text, the phone number as value, and the user's id. It
 * also holds selection state and the text the chip replaced, falling back to the user's name when
 * that text is empty.
 */
package com.valnotix.wiw.ui.widget.chips;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.valnotix.wiw.db.models.User;

/**
 * RecipientChip defines an ImageSpan that contains information relevant to a contact.
 */
class RecipientChip extends ImageSpan {
    private final CharSequence mDisplay;

    private final CharSequence mValue;

    /**
     * Both ids are taken from the same user id, so getId and getDataId return equal values.
     */
    private final long mId;
    private final long mDataId;
    private User mEntry;


    private CharSequence mOriginalText;

    private boolean mSelected = false;

    public RecipientChip(Drawable drawable, User entry, int offset) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
        mDisplay = entry.getFullName();
        mValue = entry.phone_number;
        mId = entry.getId();
        mDataId = entry.getId();
        mEntry = entry;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public CharSequence getDisplay() {
        return mDisplay;
    }

    public CharSequence getValue() {
        return mValue;
    }

    public long getId() {
        return mId;
    }

    public long getDataId() {
        return mDataId;
    }

    public User getEntry() {
        return mEntry;
    }

    public void setOriginalText(String text) {
        // Non-empty text is trimmed; null or empty text is stored as given.
        mOriginalText =
                (!TextUtils.isEmpty(text)) ? text.trim() : text;
    }

    public CharSequence getOriginalText() {
        // Empty or null original text falls back to the user's full name, read at call time rather
        // than from mDisplay.
        return !TextUtils.isEmpty(mOriginalText) ? mOriginalText : mEntry.getFullName();
    }

}
