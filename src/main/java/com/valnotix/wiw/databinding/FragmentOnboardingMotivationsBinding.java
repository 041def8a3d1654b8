/*
 * Binds the motivations layout: a NestedScrollView root holding body and header texts and a
 * RecyclerView list. inflate loads the layout and calls bind, which checks the three children by
 * ID and throws naming the first missing one. After that the fields are read directly and getRoot
 * goes to the screen.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentOnboardingMotivationsBinding implements ViewBinding {

    public final RecyclerView motivationsList;

    private final NestedScrollView rootView;

    public final TextView motivationsBody;

    public final TextView motivationsHeader;

    /**
     * textView becomes motivationsBody and textView2 motivationsHeader; they share a type, so the
     * compiler would not catch a swapped order.
     */
    private FragmentOnboardingMotivationsBinding(NestedScrollView nestedScrollView, TextView textView, TextView textView2, RecyclerView recyclerView) {
        this.rootView = nestedScrollView;
        this.motivationsBody = textView;
        this.motivationsHeader = textView2;
        this.motivationsList = recyclerView;
    }

    public static FragmentOnboardingMotivationsBinding bind(View view) {
        // i tracks the lookup in progress; e.g. body found but header missing leaves i at
        // R.id.motivationsHeader, and the list is never searched.
        int i = R.id.motivationsBody;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.motivationsBody);
        if (textView != null) {
            i = R.id.motivationsHeader;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.motivationsHeader);
            if (textView2 != null) {
                i = R.id.motivationsList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.motivationsList);
                if (recyclerView != null) {
                    // view is cast to NestedScrollView, so bind accepts only the layout's root.
                    return new FragmentOnboardingMotivationsBinding((NestedScrollView) view, textView, textView2, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentOnboardingMotivationsBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentOnboardingMotivationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating without attaching makes inflate return the root, which bind needs; z true adds
        // it to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding_motivations, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
