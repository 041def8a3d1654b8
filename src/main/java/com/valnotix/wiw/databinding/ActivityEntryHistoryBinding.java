/*
 * Holds typed references to the views of the entry history layout. The children are a recycler
 * list, a loading animation, a no-data section and a toolbar. Both `inflate` overloads build the
 * layout and hand its root to `bind`. `bind` resolves every required child by id and throws as
 * soon as one is absent. The no-data and toolbar children are kept as their own nested bindings,
 * not as raw views. All references are final, so an instance reflects the hierarchy as it stood
 * when `bind` ran.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class ActivityEntryHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView entryHistoryRecycler;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  /**
   * This is the same object as `rootView`: `bind` casts the root itself into this field instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootTimesheetDetail;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private, so instances come only from `bind`, after every lookup has
   * succeeded.
   */
  private ActivityEntryHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView entryHistoryRecycler,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull ConstraintLayout rootTimesheetDetail,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.entryHistoryRecycler = entryHistoryRecycler;
    this.lottieLoading = lottieLoading;
    this.noDataLayout = noDataLayout;
    this.rootTimesheetDetail = rootTimesheetDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root,
    // and attaching is done separately below. With `attachToParent` true, the parent must be
    // non-null or `addView` throws.
    View root = inflater.inflate(R.layout.activity_entry_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the message names the first
    // one checked. For example, a layout lacking both the no-data and toolbar children reports the
    // no-data id.
    missingId: {
      id = R.id.entryHistoryRecycler;
      RecyclerView entryHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (entryHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      // The root must itself be a `ConstraintLayout`; any other root type fails this cast with a
      // `ClassCastException`.
      ConstraintLayout rootTimesheetDetail = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityEntryHistoryBinding((ConstraintLayout) rootView, entryHistoryRecycler,
          lottieLoading, binding_noDataLayout, rootTimesheetDetail, binding_toolbar);
    }
    // `getResourceName` returns the full `package:type/entry` form, for example ending in
    // `id/toolbar`. The absence is reported as a `NullPointerException` instead of a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
