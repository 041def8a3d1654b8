/*
 * Binds the schedule create/update layout to typed fields. These are three ConstraintLayout groups
 * for name, address and alert, each with header, icon or text views, plus an editable name field,
 * a guideline, the root LinearLayout under a second name, and the nested toolbar binding. inflate
 * builds the view tree and passes its root to bind. bind resolves every id in a fixed order and
 * reaches the private constructor only when all of them resolve. Callers then work with the views
 * directly through the final fields; the binding keeps no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityScheduleCreateUpdateBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView addressHeader;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final AppCompatImageView addressInfoIcon;

  /**
   * A group container. Its header, icon and text are also bound as separate fields, and bind finds
   * them even though they sit inside this group.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * A Guideline is a View in the ConstraintLayout tree, so it is found by id like the others. bind
   * still fails if the layout lacks it, even though it draws nothing.
   */
  @NonNull
  public final Guideline alertGuideline;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final AppCompatTextView alertText;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatTextView nameHeader;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. Both are set from casts of the single view passed to bind.
   */
  @NonNull
  public final LinearLayout rootEditSchedule;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Parameter order must match the argument order in bind. Neighbouring parameters such as
   * addressIcon and addressInfoIcon share a type, so swapping them would still compile.
   */
  private ActivityScheduleCreateUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addressHeader, @NonNull AppCompatImageView addressIcon,
      @NonNull AppCompatImageView addressInfoIcon, @NonNull ConstraintLayout addressLayout,
      @NonNull AppCompatTextView addressText, @NonNull Guideline alertGuideline,
      @NonNull AppCompatImageView alertIcon, @NonNull ConstraintLayout alertLayout,
      @NonNull AppCompatTextView alertText, @NonNull AppCompatEditText nameEditText,
      @NonNull AppCompatTextView nameHeader, @NonNull AppCompatImageView nameIcon,
      @NonNull ConstraintLayout nameLayout, @NonNull LinearLayout rootEditSchedule,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.addressHeader = addressHeader;
    this.addressIcon = addressIcon;
    this.addressInfoIcon = addressInfoIcon;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.alertGuideline = alertGuideline;
    this.alertIcon = alertIcon;
    this.alertLayout = alertLayout;
    this.alertText = alertText;
    this.nameEditText = nameEditText;
    this.nameHeader = nameHeader;
    this.nameIcon = nameIcon;
    this.nameLayout = nameLayout;
    this.rootEditSchedule = rootEditSchedule;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleCreateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleCreateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind needs. parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_schedule_create_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleCreateUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // Checks run address group first, then alert, then name, then toolbar. If alertIcon and
    // nameHeader are both missing, alertIcon is reached first and is the id reported.
    missingId: {
      // findChildViewById asks each direct child of rootView to search its whole subtree, so views
      // nested inside addressLayout and the other groups are still found from the root.
      id = R.id.addressHeader;
      AppCompatTextView addressHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressInfoIcon;
      AppCompatImageView addressInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoIcon == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.alertGuideline;
      Guideline alertGuideline = ViewBindings.findChildViewById(rootView, id);
      if (alertGuideline == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alertLayout;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertText;
      AppCompatTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameHeader;
      AppCompatTextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      AppCompatImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up. This cast runs before the toolbar check, so a
      // root that is not a LinearLayout fails with ClassCastException even when the toolbar is
      // also missing.
      LinearLayout rootEditSchedule = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding, which resolves the toolbar's inner views.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // rootView is cast again here, giving the same object already stored in rootEditSchedule.
      return new ActivityScheduleCreateUpdateBinding((LinearLayout) rootView, addressHeader,
          addressIcon, addressInfoIcon, addressLayout, addressText, alertGuideline, alertIcon,
          alertLayout, alertText, nameEditText, nameHeader, nameIcon, nameLayout, rootEditSchedule,
          binding_toolbar);
    }
    // Turns the numeric id left in id into its package:type/name form, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
