/*
 * Binds the R.layout.activity_no_workplace layout: five TextViews and a nested toolbar binding
 * under a ConstraintLayout root. Callers obtain an instance through inflate, which inflates the
 * layout and defers to bind, or by calling bind on an existing root. bind looks up header, logOut,
 * mistakeHeader, mistakeSubheader, subheader and then the toolbar, in that order, and throws a
 * NullPointerException naming the first id it cannot find. An instance therefore always holds six
 * non-null references.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * A view binding for activity_no_workplace.xml
 */
public final class ActivityNoWorkplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five TextView fields are final and fixed at construction; their text is left to callers,
   * since nothing here sets it.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView mistakeHeader;

  @NonNull
  public final TextView mistakeSubheader;

  @NonNull
  public final TextView subheader;

  /**
   * Built from the view found under R.id.toolbar by ToolbarDefaultBinding.bind, so the toolbar's
   * children are read through this nested object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so the only way in is bind, which calls this only once all six lookups succeeded.
   */
  private ActivityNoWorkplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull TextView logOut, @NonNull TextView mistakeHeader,
      @NonNull TextView mistakeSubheader, @NonNull TextView subheader,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.logOut = logOut;
    this.mistakeHeader = mistakeHeader;
    this.mistakeSubheader = mistakeSubheader;
    this.subheader = subheader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoWorkplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoWorkplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind to cast. When
    // attachToParent is true, parent must not be null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_no_workplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws while attachToParent is true, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNoWorkplaceBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so that after a break the error code can name it.
    int id;
    missingId: {
      id = R.id.header;
      // Returns null when no view under rootView has this id, and throws ClassCastException when
      // the view exists but is not a TextView.
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Order matters only for reporting. For example, if logOut and subheader are both missing,
      // the exception names logOut, because its lookup comes first.
      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.mistakeHeader;
      TextView mistakeHeader = ViewBindings.findChildViewById(rootView, id);
      if (mistakeHeader == null) {
        break missingId;
      }

      id = R.id.mistakeSubheader;
      TextView mistakeSubheader = ViewBindings.findChildViewById(rootView, id);
      if (mistakeSubheader == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from ToolbarDefaultBinding.bind propagate unchanged, without the missing-id
      // text.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after all lookups succeeded. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityNoWorkplaceBinding((ConstraintLayout) rootView, header, logOut,
          mistakeHeader, mistakeSubheader, subheader, binding_toolbar);
    }
    // Uses the id left over from the failed lookup to build a package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
