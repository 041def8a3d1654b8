/*
 * Gives typed access to the requests list layout: a Lottie loading animation, a ViewPager and a
 * FontTabLayout under a RelativeLayout root. inflate builds the tree from
 * R.layout.activity_requests_list and passes the root to bind. bind finds the three views by id,
 * in that order, and passes them to the private constructor. The first view that is missing stops
 * the search and is named in a NullPointerException.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;
import com.valnotix.wiw.util.FontTabLayout;

public final class ActivityRequestsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final FontTabLayout tabs;

    private ActivityRequestsListBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView lottieLoading, @NonNull ViewPager pager,
            @NonNull FontTabLayout tabs) {
        this.rootView = rootView;
        this.lottieLoading = lottieLoading;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_requests_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestsListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = rootView.findViewById(id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            FontTabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all three lookups succeed. A missing
            // view is therefore reported ahead of a wrong root type, which would throw
            // ClassCastException.
            return new ActivityRequestsListBinding((RelativeLayout) rootView, lottieLoading, pager,
                    tabs);
        }
        // Reached only through a break. The failed numeric id becomes its full resource name for
        // the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
