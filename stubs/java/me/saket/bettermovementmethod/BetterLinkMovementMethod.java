// Stand-in for BetterLinkMovementMethod (me.saket:better-link-movementmethod): not served by the registry; holds only the members this project calls.
package me.saket.bettermovementmethod;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/** Hands a tapped URL to the listeners; a URL no listener takes opens as usual. */
public class BetterLinkMovementMethod extends LinkMovementMethod {
    public interface OnLinkClickListener {
        boolean onClick(TextView textView, String url);
    }

    public interface OnLinkLongClickListener {
        boolean onLongClick(TextView textView, String url);
    }

    private OnLinkClickListener onLinkClickListener;
    private OnLinkLongClickListener onLinkLongClickListener;
    private long downTime;

    public static BetterLinkMovementMethod newInstance() {
        return new BetterLinkMovementMethod();
    }

    public static BetterLinkMovementMethod linkify(int linkifyMask, TextView... textViews) {
        BetterLinkMovementMethod movementMethod = newInstance();
        for (TextView textView : textViews) {
            Linkify.addLinks(textView, linkifyMask);
            textView.setMovementMethod(movementMethod);
        }
        return movementMethod;
    }

    public BetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
        return this;
    }

    public BetterLinkMovementMethod setOnLinkLongClickListener(OnLinkLongClickListener onLinkLongClickListener) {
        this.onLinkLongClickListener = onLinkLongClickListener;
        return this;
    }

    /** A tap, or a press held past the long-press timeout, on a URL goes to the matching listener first. */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) downTime = event.getEventTime();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            String url = urlAt(widget, buffer, event);
            if (url != null) {
                // Long presses are judged here only on lift, from the time since the down event;
                // the library fires its long-click listener while the finger is still down.
                boolean longPress = event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout();
                if (longPress && onLinkLongClickListener != null && onLinkLongClickListener.onLongClick(widget, url)) return true;
                if (!longPress && onLinkClickListener != null && onLinkClickListener.onClick(widget, url)) return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private static String urlAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) return null;
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        // Only URLSpans count here and no pressed link is highlighted; the library handles other
        // ClickableSpans too and highlights the pressed link.
        URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
        return spans.length > 0 ? spans[0].getURL() : null;
    }
}
