/*
 * Static helpers for text views: replacing link spans with underline-free ones, trimming text,
 * applying a font resource across a view tree, and running an action when the right compound
 * drawable of an EditText is tapped.
 */
package com.valnotix.wiw.util;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import rx.functions.Action0;

public class TextViewUtils {

    private TextViewUtils() {

    }

    /**
     * Used to remove the underline from the links of a TextView
     * @param view The TextView
     */
    public static void stripUnderlines(TextView view) {
        // The cast needs Spannable text, as set with BufferType.SPANNABLE. Plain String or
        // SpannedString text throws ClassCastException.
        Spannable s = (Spannable) view.getText();
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span: spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            // Each span is replaced over the same start and end range, so the link keeps its URL
            // and its extent in the text.
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        // Setting the text again makes the view redraw with the new spans.
        view.setText(s);
    }

    public static String textTrimFrom(TextView editText ) {
        // Leading and trailing whitespace is removed, so "  a b " gives "a b".
        return editText.getText().toString().trim();
    }

    /* URLSpan that is drawn without an underline */
    @SuppressLint("ParcelCreator")
    private static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }
        /**
         * Keeps the link color and style that URLSpan applies, then turns the underline off.
         */
        @Override public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Recursively change all the fonts for the viewGroup and its children.
     * @param viewGroup Parent container of the text views containing the font to be changed
     * @param fontId font resource id
     */
    public static void changeFontInViewGroup(ViewGroup viewGroup, int fontId) {
        // Works depth first: every TextView, including subclasses such as EditText and Button,
        // gets the font, and nested ViewGroups are recursed into. Other views are left unchanged.
        // Resources.getFont is called once per TextView and needs API 26.
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View nextChild = viewGroup.getChildAt(i);
            if (TextView.class.isAssignableFrom(nextChild.getClass())) {
                TextView textView = (TextView) nextChild;
                Typeface font = nextChild.getContext().getResources().getFont(fontId);
                textView.setTypeface(font);
            } else if (ViewGroup.class.isAssignableFrom(nextChild.getClass())) {
                ViewGroup nextParent = (ViewGroup) viewGroup.getChildAt(i);
                changeFontInViewGroup(nextParent, fontId);
            }
        }
    }

    public static void setOnTouchDrawableRightClickListener(final EditText editText,
                                                            final Action0 action) {
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right drawable. A release whose x lies
                // within that drawable's width from the right edge runs the action and consumes
                // the event. Without a right drawable, that entry is null and the bounds lookup
                // throws.
                if (event.getX() >= editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width()) {
                    action.call();
                    return true;
                }
            }
            // All other events return false, so the EditText still handles them itself, for
            // example to place the cursor.
            return false;
        });
    }
}
