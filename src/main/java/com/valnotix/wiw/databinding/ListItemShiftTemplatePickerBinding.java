/*
 * Ties the list_item_shift_template_picker layout to typed fields: a plain View named colorBar, a
 * selectedCheckmark image, and title and subtitle text views. inflate creates the view tree and
 * hands its root to bind, which finds the four children by id in a fixed order. When all of them
 * exist, bind wraps them with the ConstraintLayout root; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemShiftTemplatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListItemShiftTemplatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorBar, @NonNull ImageView selectedCheckmark, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.selectedCheckmark = selectedCheckmark;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShiftTemplatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShiftTemplatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a true attachToParent is honoured by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_shift_template_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShiftTemplatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup, control jumps past the return with id left at that lookup. For example, if
    // colorBar and selectedCheckmark are found but subtitle is missing, the message names
    // R.id.subtitle and title is not searched.
    missingId: {
      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.selectedCheckmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ListItemShiftTemplatePickerBinding((ConstraintLayout) rootView, colorBar,
          selectedCheckmark, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
