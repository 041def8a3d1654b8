/*
 * Draws a divider drawable below every attached child of a RecyclerView, spanning the parent's
 * width inside its left and right padding. The divider comes either from the theme's list divider
 * attribute, tinted with a border colour, or from a drawable resource.
 */
package com.valnotix.wiw.ui.base.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.R;

public class RecyclerItemDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single-entry array, so index 0 of the styled attributes is the list divider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    public RecyclerItemDividerDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        mDivider.setTint(context.getColor(R.color.main_border));
        styledAttributes.recycle();
    }

    public RecyclerItemDividerDecoration(Context context, int resId) {
        mDivider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only attached children are visited, so items outside the layout get no divider, and the
        // last visible child gets one too.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin: a bottom of 200 with a
            // margin of 8 and a 2px divider gives bounds from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
