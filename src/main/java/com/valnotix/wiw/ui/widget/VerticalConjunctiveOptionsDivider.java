/*
 * Builds a divider row of a left line, a conjunction label and a right line from a layout inflated
 * into itself. Two XML attributes choose the word, the or string by default and the and string for
 * value 1, and an inset applied as the left line's left margin and the right line's right margin.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;

public class VerticalConjunctiveOptionsDivider extends LinearLayout {
    public static final int OR_CONJUNCTION  = 0;
    public static final int AND_CONJUNCTION = 1;

    @BindView(R.id.options_divider_text_view) TextView conjunctionText;
    @BindView(R.id.left_line) View     leftLine;
    @BindView(R.id.right_line) View     rightLine;

    private int lineMargin;

    public VerticalConjunctiveOptionsDivider(Context context) {
        // Does not call init, so no child layout is inflated and the bound views stay null.
        super(context);
    }

    public VerticalConjunctiveOptionsDivider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalConjunctiveOptionsDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styled attributes are read with defStyleAttr and no default style resource.
        init(context.obtainStyledAttributes(attrs, R.styleable.VerticalConjunctiveOptionsDivider, defStyleAttr, 0));
    }

    private void init(TypedArray typedArray) {
        // Attribute index 0: conjunction type, index 1: line margin
        int conjunction = typedArray.getInt(0, OR_CONJUNCTION);
        lineMargin = typedArray.getDimensionPixelSize(1, 0);
        // Recycled right after both values are read; the array must not be used after this.
        typedArray.recycle();

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.vertical_conjunctive_options_divider, this);
        // Inflating with this as root attaches the children and returns this view, so the bind
        // fills this view's own fields.
        ButterKnife.bind(rootView);

        // The cast assumes the line's parent is a LinearLayout; only the outer side margin is
        // changed and the other three are kept.
        LayoutParams leftLineParams = (LayoutParams) leftLine.getLayoutParams();
        leftLineParams.setMargins(lineMargin, leftLineParams.topMargin, leftLineParams.rightMargin, leftLineParams.bottomMargin);
        leftLine.setLayoutParams(leftLineParams);

        LayoutParams rightLineParams = (LayoutParams) rightLine.getLayoutParams();
        rightLineParams.setMargins(rightLineParams.leftMargin, rightLineParams.topMargin, lineMargin, rightLineParams.bottomMargin);
        rightLine.setLayoutParams(rightLineParams);

        String conjunctionName;
        Resources resources = getResources();
        // Any value other than AND_CONJUNCTION, e.g. 5, falls to the or string.
        switch (conjunction) {
            case AND_CONJUNCTION:
                conjunctionName = resources.getString(R.string.and);
                break;
            default:
            case OR_CONJUNCTION:
                conjunctionName = resources.getString(R.string.or);
                break;
        }
        conjunctionText.setText(conjunctionName);
    }
}
