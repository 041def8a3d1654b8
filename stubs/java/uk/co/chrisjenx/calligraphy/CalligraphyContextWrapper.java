// Stand-in for Calligraphy 2 (uk.co.chrisjenx:calligraphy, not served): only the members this app calls.
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps an activity's base context. This stand-in applies no custom fonts: views keep the theme's.
 */
public class CalligraphyContextWrapper extends ContextWrapper {

    public CalligraphyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new CalligraphyContextWrapper(base);
    }
}
