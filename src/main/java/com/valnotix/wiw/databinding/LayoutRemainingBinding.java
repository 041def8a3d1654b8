/*
 * Inflates or wraps the layout_remaining view tree and keeps typed references to its six
 * identified children under a RelativeLayout root. Both inflate overloads end in bind, which is
 * the single place where the binding is built. bind looks up each child by resource ID in a fixed
 * order and constructs the object only when every lookup succeeds; the first missing view aborts
 * with a NullPointerException naming that ID. All fields are final and set once in the private
 * constructor, so a binding always mirrors the tree it was built from.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutRemainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView remainingHeader;

  @NonNull
  public final ConstraintLayout scheduledHoursContainer;

  @NonNull
  public final TextView scheduledHoursLabel;

  @NonNull
  public final TextView scheduledHoursValue;

  private LayoutRemainingBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView remainingHeader,
      @NonNull ConstraintLayout scheduledHoursContainer, @NonNull TextView scheduledHoursLabel,
      @NonNull TextView scheduledHoursValue) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.remainingHeader = remainingHeader;
    this.scheduledHoursContainer = scheduledHoursContainer;
    this.scheduledHoursLabel = scheduledHoursLabel;
    this.scheduledHoursValue = scheduledHoursValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters derived from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment and adds the root by hand afterwards, so bind
    // receives the layout's own root rather than the parent; when attachToParent is true the
    // parent has to be non-null.
    View root = inflater.inflate(R.layout.layout_remaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemainingBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.remainingHeader;
      TextView remainingHeader = ViewBindings.findChildViewById(rootView, id);
      if (remainingHeader == null) {
        break missingId;
      }

      id = R.id.scheduledHoursContainer;
      ConstraintLayout scheduledHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledHoursContainer == null) {
        break missingId;
      }

      id = R.id.scheduledHoursLabel;
      TextView scheduledHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduledHoursLabel == null) {
        break missingId;
      }

      id = R.id.scheduledHoursValue;
      TextView scheduledHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (scheduledHoursValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown even though all children were found.
      return new LayoutRemainingBinding((RelativeLayout) rootView, divider1, divider2,
          remainingHeader, scheduledHoursContainer, scheduledHoursLabel, scheduledHoursValue);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
