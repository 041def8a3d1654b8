/*
 * Sets or clears the error on a Material TextInputLayout and shows or hides its second child when
 * the layout has exactly two children.
 */
package com.valnotix.wiw.util;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public class SupportLibraryUtils {

    private SupportLibraryUtils() {

    }

    public static void enableError(TextInputLayout tLayout, String errorMsg) {
        tLayout.setError(errorMsg);
        int childCount = tLayout.getChildCount();
        // Only a layout with exactly two children has its child at index 1 made visible. Any other
        // layout just gets the error text.
        if (childCount == 2) {
            tLayout.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    public static void disableError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        int childCount = textInputLayout.getChildCount();
        if (childCount == 2) {
            textInputLayout.getChildAt(1).setVisibility(View.GONE);
        }
        // After the error is cleared, the edit text background, when both exist, is tinted with
        // the app's green color using SRC_IN.
        EditText editText = textInputLayout.getEditText();
        if (editText != null && editText.getBackground() != null) {
            int colorGreen = ContextCompat.getColor(editText.getContext(), R.color.wiw_green);
            editText.getBackground().setColorFilter(colorGreen, PorterDuff.Mode.SRC_IN);
        }
    }
}
