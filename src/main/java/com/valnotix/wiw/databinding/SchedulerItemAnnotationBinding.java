/*
 * Binds the scheduler_item_annotation layout: a ConstraintLayout root with a plain color view, a
 * Space, and four text views for day, day of week, title and message. inflate inflates the
 * resource, attaches it to a parent only on request and passes it to bind. bind looks up the six
 * children in a fixed order and throws NullPointerException with the readable id of the first
 * missing one. It casts the root only after all six are found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class SchedulerItemAnnotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under this id passes bind.
   */
  @NonNull
  public final View annotationColor;

  /**
   * This is the androidx.legacy Space, not android.widget.Space, so a framework Space under this
   * id fails the cast in bind.
   */
  @NonNull
  public final Space chipSpace;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private SchedulerItemAnnotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View annotationColor, @NonNull Space chipSpace, @NonNull TextView day,
      @NonNull TextView dayOfWeek, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.annotationColor = annotationColor;
    this.chipSpace = chipSpace;
    this.day = day;
    this.dayOfWeek = dayOfWeek;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerItemAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerItemAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scheduler_item_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerItemAnnotationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both day and title are missing, the error
      // names day because its lookup comes first.
      id = R.id.annotation_color;
      View annotationColor = ViewBindings.findChildViewById(rootView, id);
      if (annotationColor == null) {
        break missingId;
      }

      id = R.id.chip_space;
      Space chipSpace = ViewBindings.findChildViewById(rootView, id);
      if (chipSpace == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast after all six lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SchedulerItemAnnotationBinding((ConstraintLayout) rootView, annotationColor,
          chipSpace, day, dayOfWeek, message, title);
    }
    // getResourceName converts the id left by the last assignment before the break into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
