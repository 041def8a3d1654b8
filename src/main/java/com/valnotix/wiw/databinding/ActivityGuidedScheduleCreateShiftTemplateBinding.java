/*
 * Binds the views of the activity_guided_schedule_create_shift_template layout to typed fields.
 * The layout has four rows (start time, end time, position and unpaid break), each made of an
 * icon, a ConstraintLayout container and a text view, plus a position header and the toolbar. Only
 * the unpaid break text is an AppCompatEditText; the other row texts are AppCompatTextView.
 * inflate inflates the layout and calls bind, which checks each id in turn, wraps the toolbar in a
 * ToolbarDefaultBinding and builds the instance. The first missing id throws a
 * NullPointerException naming it.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityGuidedScheduleCreateShiftTemplateBinding implements ViewBinding {
  /**
   * Top view of the layout, a LinearLayout here rather than a ConstraintLayout, exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView endTimeIcon;

  /**
   * Each row's container is bound separately from its icon and text, so a caller can act on the
   * whole row, for example by attaching a click listener to it.
   */
  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final AppCompatTextView endTimeText;

  @NonNull
  public final AppCompatTextView positionHeader;

  @NonNull
  public final AppCompatImageView positionIcon;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final AppCompatTextView positionText;

  @NonNull
  public final AppCompatImageView startTimeIcon;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final AppCompatImageView unpaidBreakIcon;

  @NonNull
  public final ConstraintLayout unpaidBreakLayout;

  /**
   * The only editable field in this binding; callers read the break value from it as text, and
   * this class does no parsing or checking of that value.
   */
  @NonNull
  public final AppCompatEditText unpaidBreakText;

  /**
   * Private, so instances come only from bind, after all fourteen looked-up views were found
   * non-null.
   */
  private ActivityGuidedScheduleCreateShiftTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView endTimeIcon, @NonNull ConstraintLayout endTimeLayout,
      @NonNull AppCompatTextView endTimeText, @NonNull AppCompatTextView positionHeader,
      @NonNull AppCompatImageView positionIcon, @NonNull ConstraintLayout positionLayout,
      @NonNull AppCompatTextView positionText, @NonNull AppCompatImageView startTimeIcon,
      @NonNull ConstraintLayout startTimeLayout, @NonNull AppCompatTextView startTimeText,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull AppCompatImageView unpaidBreakIcon,
      @NonNull ConstraintLayout unpaidBreakLayout, @NonNull AppCompatEditText unpaidBreakText) {
    this.rootView = rootView;
    this.endTimeIcon = endTimeIcon;
    this.endTimeLayout = endTimeLayout;
    this.endTimeText = endTimeText;
    this.positionHeader = positionHeader;
    this.positionIcon = positionIcon;
    this.positionLayout = positionLayout;
    this.positionText = positionText;
    this.startTimeIcon = startTimeIcon;
    this.startTimeLayout = startTimeLayout;
    this.startTimeText = startTimeText;
    this.toolbar = toolbar;
    this.unpaidBreakIcon = unpaidBreakIcon;
    this.unpaidBreakLayout = unpaidBreakLayout;
    this.unpaidBreakText = unpaidBreakText;
  }

  /**
   * Returns LinearLayout, matching the cast applied to the root in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and stays unattached until the
   * caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityGuidedScheduleCreateShiftTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidedScheduleCreateShiftTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's root, not parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_guided_schedule_create_shift_template, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidedScheduleCreateShiftTemplateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if unpaidBreakIcon were the only view absent, all ten lookups up to toolbar succeed
    // and the toolbar binding is built, then id becomes R.id.unpaidBreakIcon, the break fires, and
    // the message names unpaidBreakIcon.
    missingId: {
      id = R.id.endTimeIcon;
      AppCompatImageView endTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (endTimeIcon == null) {
        break missingId;
      }

      id = R.id.endTimeLayout;
      ConstraintLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      AppCompatTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.positionHeader;
      AppCompatTextView positionHeader = ViewBindings.findChildViewById(rootView, id);
      if (positionHeader == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      AppCompatImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      ConstraintLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.positionText;
      AppCompatTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.startTimeIcon;
      AppCompatImageView startTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (startTimeIcon == null) {
        break missingId;
      }

      id = R.id.startTimeLayout;
      ConstraintLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      AppCompatTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View and wrapped at once by ToolbarDefaultBinding.bind, before the unpaid
      // break lookups run.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.unpaidBreakIcon;
      AppCompatImageView unpaidBreakIcon = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakIcon == null) {
        break missingId;
      }

      id = R.id.unpaidBreakLayout;
      ConstraintLayout unpaidBreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakLayout == null) {
        break missingId;
      }

      id = R.id.unpaidBreakText;
      AppCompatEditText unpaidBreakText = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup but then fails this cast with
      // ClassCastException.
      return new ActivityGuidedScheduleCreateShiftTemplateBinding((LinearLayout) rootView,
          endTimeIcon, endTimeLayout, endTimeText, positionHeader, positionIcon, positionLayout,
          positionText, startTimeIcon, startTimeLayout, startTimeText, binding_toolbar,
          unpaidBreakIcon, unpaidBreakLayout, unpaidBreakText);
    }
    // getResourceName expands the failing id held in id to its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
