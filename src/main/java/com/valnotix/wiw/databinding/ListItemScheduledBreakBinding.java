/*
 * Holds a scheduled-break row. bind finds an InputFieldWithHeaderView and its ConstraintLayout
 * container by id under a ConstraintLayout root, and the holder lets callers reach the input field
 * and the container separately.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.InputFieldWithHeaderView;

public final class ListItemScheduledBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputFieldWithHeaderView breakLayout;

  /**
   * Looked up among the root's children, so it is a view distinct from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout breakLayoutContainer;

  private ListItemScheduledBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputFieldWithHeaderView breakLayout,
      @NonNull ConstraintLayout breakLayoutContainer) {
    this.rootView = rootView;
    this.breakLayout = breakLayout;
    this.breakLayoutContainer = breakLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduledBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduledBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only. The explicit addView attaches the row when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_scheduled_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduledBreakBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // breakLayout is resolved before breakLayoutContainer, so if both are absent the error names
      // breakLayout.
      id = R.id.breakLayout;
      // A view with this id that is not an InputFieldWithHeaderView fails here with
      // ClassCastException rather than reaching the missing-view error.
      InputFieldWithHeaderView breakLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakLayout == null) {
        break missingId;
      }

      id = R.id.breakLayoutContainer;
      ConstraintLayout breakLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakLayoutContainer == null) {
        break missingId;
      }

      return new ListItemScheduledBreakBinding((ConstraintLayout) rootView, breakLayout,
          breakLayoutContainer);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
