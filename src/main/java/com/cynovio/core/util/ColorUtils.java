/*
 * Converts between color text and packed int colors through Android's Color parser, returning 0
 * for null, empty or unparseable input.
 */
package com.cynovio.core.util;

import android.graphics.Color;

public abstract class ColorUtils {
    public static int parseColorString(String input) {
        if (input == null || input.isEmpty()) {
            return 0;
        }

        String s = input;

        if (!s.contains("#")) {
            s = "#" + s;
        }

        try {
            return Color.parseColor(s);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static String getColorString(int color) {
        // Masking drops the alpha byte, so 0x80FF0000 prints as "#FF0000" and parses back as
        // opaque red.
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
