/*
 * Gives typed access to the views of the send-shift-reminder screen. Callers either inflate the
 * layout with one of the inflate overloads or pass an already inflated root to bind. Both routes
 * end in bind, which finds each required child by id, wraps the included toolbar in its own
 * binding, and passes everything to the private constructor. After that the binding only holds
 * references and makes no further lookups.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivitySendShiftReminderBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView footer;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final View shiftColorBar;

  @NonNull
  public final TextView shiftPositionLocation;

  @NonNull
  public final TextView shiftStartEndTime;

  /**
   * Holds a nested binding rather than a plain view, because the toolbar id marks an included
   * layout whose own children are bound by ToolbarDefaultBinding.bind.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivitySendShiftReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View divider, @NonNull View dividerBottom,
      @NonNull TextView footer, @NonNull EditText messageEditText, @NonNull View shiftColorBar,
      @NonNull TextView shiftPositionLocation, @NonNull TextView shiftStartEndTime,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.footer = footer;
    this.messageEditText = messageEditText;
    this.shiftColorBar = shiftColorBar;
    this.shiftPositionLocation = shiftPositionLocation;
    this.shiftStartEndTime = shiftStartEndTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendShiftReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendShiftReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the line below so the root is added at most once. If attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_send_shift_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static ActivitySendShiftReminderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the view that was not
    // found. For example, if divider is absent, the block exits with id equal to R.id.divider and
    // the error names that view.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.shift_color_bar;
      View shiftColorBar = ViewBindings.findChildViewById(rootView, id);
      if (shiftColorBar == null) {
        break missingId;
      }

      id = R.id.shift_position_location;
      TextView shiftPositionLocation = ViewBindings.findChildViewById(rootView, id);
      if (shiftPositionLocation == null) {
        break missingId;
      }

      id = R.id.shift_start_end_time;
      TextView shiftStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (shiftStartEndTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call can throw on its own if a view inside the included toolbar layout is missing.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivitySendShiftReminderBinding((ConstraintLayout) rootView, avatar, divider,
          dividerBottom, footer, messageEditText, shiftColorBar, shiftPositionLocation,
          shiftStartEndTime, binding_toolbar);
    }
    // Reached only through a break, so id always holds a real lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
