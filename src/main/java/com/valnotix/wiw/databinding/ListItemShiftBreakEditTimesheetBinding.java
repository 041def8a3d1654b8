/*
 * Ties the list_item_shift_break_edit_timesheet layout to eight typed fields: two ConstraintLayout
 * containers, a chevron image and an icon image, and four AppCompatTextView labels for header,
 * subtext, order and error text. inflate builds the view tree from the layout and hands its root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * eight are found. A missing child ends binding with a NullPointerException that names its
 * resource, and a root that is not a ConstraintLayout fails the cast.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemShiftBreakEditTimesheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout breakLayoutContainer;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView orderText;

  @NonNull
  public final AppCompatTextView subtext;

  @NonNull
  public final ConstraintLayout textContainer;

  private ListItemShiftBreakEditTimesheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout breakLayoutContainer, @NonNull ImageView chevron,
      @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView header,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView orderText,
      @NonNull AppCompatTextView subtext, @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.breakLayoutContainer = breakLayoutContainer;
    this.chevron = chevron;
    this.errorText = errorText;
    this.header = header;
    this.icon = icon;
    this.orderText = orderText;
    this.subtext = subtext;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShiftBreakEditTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShiftBreakEditTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_shift_break_edit_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShiftBreakEditTimesheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null one breaks out with id still set to it,
    // so later views are not searched. For example, if breakLayoutContainer, chevron and errorText
    // are found but header is not, the exception names R.id.header.
    missingId: {
      id = R.id.breakLayoutContainer;
      ConstraintLayout breakLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakLayoutContainer == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.orderText;
      AppCompatTextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.subtext;
      AppCompatTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // All eight children were found by this point; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ListItemShiftBreakEditTimesheetBinding((ConstraintLayout) rootView,
          breakLayoutContainer, chevron, errorText, header, icon, orderText, subtext,
          textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
