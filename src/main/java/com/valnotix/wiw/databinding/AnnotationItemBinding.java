/*
 * Binds an annotation list-item layout whose root is a LinearLayout, giving typed access to a
 * LinearLayout named annotationColor and five TextViews. inflate loads the layout and defers to
 * bind. bind looks up the six children in a fixed order and throws, naming the first missing ID,
 * before any binding is built.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class AnnotationItemBinding implements ViewBinding {
    public final LinearLayout annotationColor;
    public final TextView bottomText;
    public final TextView day;
    public final TextView dayMonth;
    public final TextView message;
    private final LinearLayout rootView;
    public final TextView title;

    private AnnotationItemBinding(LinearLayout rootView, LinearLayout annotationColor, TextView bottomText, TextView day, TextView dayMonth, TextView message, TextView title) {
        this.rootView = rootView;
        this.annotationColor = annotationColor;
        this.bottomText = bottomText;
        this.day = day;
        this.dayMonth = dayMonth;
        this.message = message;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AnnotationItemBinding inflate(LayoutInflater layoutInflater) {
        // Detached result: no parent is given, so the caller attaches getRoot wherever the item
        // belongs.
        return inflate(layoutInflater, null, false);
    }

    public static AnnotationItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view here, even when z is true; addView below does that,
        // so z set to true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.annotation_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AnnotationItemBinding bind(View view) {
        // Each lookup first stores its ID in i; if day_month is absent, for example, the chain
        // stops at the fourth check with i equal to R.id.day_month, and message and title are
        // never searched.
        int i = R.id.annotation_color;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.annotation_color);
        if (linearLayout != null) {
            i = R.id.bottom_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bottom_text);
            if (textView != null) {
                i = R.id.day;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.day);
                if (textView2 != null) {
                    i = R.id.day_month;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.day_month);
                    if (textView3 != null) {
                        i = R.id.message;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                        if (textView4 != null) {
                            i = R.id.title;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (textView5 != null) {
                                // The arguments include five TextViews in a row, so their order
                                // must match the constructor exactly; swapping two would still
                                // compile but bind the wrong views.
                                return new AnnotationItemBinding((LinearLayout) view, linearLayout, textView, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
