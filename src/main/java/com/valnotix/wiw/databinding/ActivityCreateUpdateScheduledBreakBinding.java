/*
 * Binds the activity_create_update_scheduled_break layout to typed final fields. inflate inflates
 * without attaching, optionally adds the root to the parent, then calls bind, which looks up each
 * required child by ID and passes them to the private constructor. A null lookup stops binding
 * with a NullPointerException naming that ID. The toolbar child is wrapped in its own nested
 * ToolbarDefaultBinding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.InputFieldWithHeaderView;

public final class ActivityCreateUpdateScheduledBreakBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields use the project's InputFieldWithHeaderView, so each matching layout element must
   * be that class for the typed lookup to succeed.
   */
  @NonNull
  public final InputFieldWithHeaderView breakLengthLayout;

  @NonNull
  public final InputFieldWithHeaderView breakStartTimeLayout;

  @NonNull
  public final InputFieldWithHeaderView breakTypeLayout;

  @NonNull
  public final ConstraintLayout hasStartTimeLayout;

  @NonNull
  public final SwitchCompat hasStartTimeSwitch;

  @NonNull
  public final AppCompatTextView hasStartTimeText;

  /**
   * Nested binding for the included toolbar, created from the toolbar view found in bind.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityCreateUpdateScheduledBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputFieldWithHeaderView breakLengthLayout,
      @NonNull InputFieldWithHeaderView breakStartTimeLayout,
      @NonNull InputFieldWithHeaderView breakTypeLayout,
      @NonNull ConstraintLayout hasStartTimeLayout, @NonNull SwitchCompat hasStartTimeSwitch,
      @NonNull AppCompatTextView hasStartTimeText, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.breakLengthLayout = breakLengthLayout;
    this.breakStartTimeLayout = breakStartTimeLayout;
    this.breakTypeLayout = breakTypeLayout;
    this.hasStartTimeLayout = hasStartTimeLayout;
    this.hasStartTimeSwitch = hasStartTimeSwitch;
    this.hasStartTimeText = hasStartTimeText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUpdateScheduledBreakBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUpdateScheduledBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives this layout's root even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_update_scheduled_break, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first absent one, so only that ID is
   * reported.
   */
  @NonNull
  public static ActivityCreateUpdateScheduledBreakBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.breakLengthLayout;
      InputFieldWithHeaderView breakLengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakLengthLayout == null) {
        break missingId;
      }

      id = R.id.breakStartTimeLayout;
      InputFieldWithHeaderView breakStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.breakTypeLayout;
      InputFieldWithHeaderView breakTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakTypeLayout == null) {
        break missingId;
      }

      id = R.id.hasStartTimeLayout;
      ConstraintLayout hasStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.hasStartTimeSwitch;
      SwitchCompat hasStartTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hasStartTimeSwitch == null) {
        break missingId;
      }

      id = R.id.hasStartTimeText;
      AppCompatTextView hasStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (hasStartTimeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly rather than through the missingId
      // message.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only once all seven lookups succeed, so every constructor argument is non-null.
      return new ActivityCreateUpdateScheduledBreakBinding((ConstraintLayout) rootView,
          breakLengthLayout, breakStartTimeLayout, breakTypeLayout, hasStartTimeLayout,
          hasStartTimeSwitch, hasStartTimeText, binding_toolbar);
    }
    // Converts the recorded numeric ID to its resource name, e.g. a missing hasStartTimeSwitch is
    // reported by a name ending in id/hasStartTimeSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
