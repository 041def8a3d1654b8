/*
 * Applies the app font as each constructor finishes. It picks the semibold face when the typeface
 * the superclass set up (after any XML style) is bold.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.valnotix.wiw.R;

/**
 * TextView in the app's font, Source Sans Pro; bold text uses its semibold face.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        applyFont();
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // getTypeface() can be null when no typeface was set; that case counts as not bold.
        boolean bold = getTypeface() != null && getTypeface().isBold();
        Typeface font = ResourcesCompat.getFont(getContext(), bold ? R.font.source_sans_pro_semibold : R.font.source_sans_pro);
        // If the font resource cannot be loaded, the typeface from construction is kept.
        if (font != null) {
            setTypeface(font);
        }
    }
}
