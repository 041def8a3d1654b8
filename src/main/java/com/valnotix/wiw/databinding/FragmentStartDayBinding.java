/*
 * Binds the fragment_start_day layout: a CoordinatorLayout root containing a next button, a
 * RecyclerView and a ThemeAwareSwipeRefreshLayout. The inflate overloads create the root and hand
 * it to bind, which either fills all four fields or throws. coordinatorStartDay is the root
 * itself, so it and rootView are one object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentStartDayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView buttonNext;

  @NonNull
  public final CoordinatorLayout coordinatorStartDay;

  @NonNull
  public final RecyclerView recyclerStartDay;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout refreshLayoutStartDay;

  private FragmentStartDayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView buttonNext, @NonNull CoordinatorLayout coordinatorStartDay,
      @NonNull RecyclerView recyclerStartDay,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayoutStartDay) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.coordinatorStartDay = coordinatorStartDay;
    this.recyclerStartDay = recyclerStartDay;
    this.refreshLayoutStartDay = refreshLayoutStartDay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the returned view as the layout root. The manual addView that
    // follows then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_start_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookup order decides what fails first: buttonNext, then the root cast, then
    // recyclerStartDay, then refreshLayoutStartDay.
    missingId: {
      id = R.id.button_next;
      AppCompatTextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // The cast sits between lookups. So a root that is not a CoordinatorLayout throws
      // ClassCastException even if the later children are also missing, and their ids are never
      // reported.
      CoordinatorLayout coordinatorStartDay = (CoordinatorLayout) rootView;

      id = R.id.recycler_start_day;
      RecyclerView recyclerStartDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStartDay == null) {
        break missingId;
      }

      id = R.id.refresh_layout_start_day;
      ThemeAwareSwipeRefreshLayout refreshLayoutStartDay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutStartDay == null) {
        break missingId;
      }

      return new FragmentStartDayBinding((CoordinatorLayout) rootView, buttonNext,
          coordinatorStartDay, recyclerStartDay, refreshLayoutStartDay);
    }
    // For example, if recyclerStartDay is absent, id was last set to R.id.recycler_start_day, and
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
