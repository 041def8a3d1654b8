/*
 * Returns a view's top-left position on screen as a new two-element array, x then y.
 */
package com.bravemex.core.util;

import android.view.View;

public abstract class ViewUtil {
    public static int[] getLeftTopCoordinates(View view) {
        final int[] viewPos = new int[2];
        view.getLocationOnScreen(viewPos);
        return viewPos;
    }
}
