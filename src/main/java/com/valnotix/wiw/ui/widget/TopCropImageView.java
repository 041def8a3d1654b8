/*
 * An ImageView that scales its drawable to fill the view's width, anchored at the top-left, so any
 * extra height is cut off at the bottom. The matrix is recomputed in setFrame each time the view's
 * bounds are set.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {

    public TopCropImageView(Context c) {
        super(c);
    }

    public TopCropImageView(Context c, AttributeSet a) {
        super(c, a);
    }


    @Override
    protected boolean setFrame(int l, int t, int r, int b) {

        // Scale to the view's width, anchored at the top-left corner
        if (getDrawable() != null) {
            Matrix matrix = getImageMatrix();
            // For example, a 500-pixel-wide drawable in a 1000-pixel-wide frame gives 2.0, and
            // height is scaled by the same factor.
            float scaleFactor = (float) (r - l)/(float) getDrawable().getIntrinsicWidth();
            matrix.setScale(scaleFactor, scaleFactor, 0, 0);
            setImageMatrix(matrix);
        }

        return super.setFrame(l, t, r, b);
    }
}
