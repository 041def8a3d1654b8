/*
 * Binds list_item_guided_schedule_shift_template, a ConstraintLayout row holding a delete image, a
 * ThemeAwareLoadingAnimationView, a color image, and a text for time and position. Both inflate
 * overloads end in bind. bind looks up the four children in declared order and builds the binding
 * through the private constructor only when all four exist. Any missing child stops the lookups
 * and raises an exception naming that child, so callers never see a partly filled binding.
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
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class ListItemGuidedScheduleShiftTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ImageView templateColor;

  @NonNull
  public final TextView templateTimePosition;

  /**
   * This constructor is private, so every instance comes from bind with all four children already
   * found.
   */
  private ListItemGuidedScheduleShiftTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteButton, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ImageView templateColor, @NonNull TextView templateTimePosition) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.lottieLoading = lottieLoading;
    this.templateColor = templateColor;
    this.templateTimePosition = templateTimePosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGuidedScheduleShiftTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for rows that the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGuidedScheduleShiftTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. attach is false here, so the inflater returns the
    // row root, and addView attaches it when attachToParent is true; a null parent then fails.
    View root = inflater.inflate(R.layout.list_item_guided_schedule_shift_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGuidedScheduleShiftTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.deleteButton;
      // The lookup order is deleteButton, lottieLoading, templateColor, templateTimePosition, so
      // when several are absent the earliest one is reported.
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // The found view must be a ThemeAwareLoadingAnimationView; a view of another class with this
      // id fails with ClassCastException rather than returning null.
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.templateColor;
      ImageView templateColor = ViewBindings.findChildViewById(rootView, id);
      if (templateColor == null) {
        break missingId;
      }

      id = R.id.templateTimePosition;
      TextView templateTimePosition = ViewBindings.findChildViewById(rootView, id);
      if (templateTimePosition == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ListItemGuidedScheduleShiftTemplateBinding((ConstraintLayout) rootView,
          deleteButton, lottieLoading, templateColor, templateTimePosition);
    }
    // Example: if only templateTimePosition is missing, id is R.id.templateTimePosition at the
    // break, so the message names it after three successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
