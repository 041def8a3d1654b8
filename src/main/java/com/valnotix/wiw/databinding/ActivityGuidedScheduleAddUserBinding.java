/*
 * Holds typed references to the guided-schedule add-user layout. It has three input rows, each
 * made of a `ConstraintLayout`, an icon and an edit text, plus a toolbar. `inflate` builds the
 * layout and passes its root to `bind`. `bind` looks up every child by id below the root in a
 * fixed order and throws at the first one missing. The toolbar is held as a nested binding and the
 * rest as the views found. Callers read and fill the three text fields through the public final
 * fields once binding succeeds.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityGuidedScheduleAddUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emailIcon;

  /**
   * Each row's layout, icon and text field are separate fields. `bind` searches by id at any depth
   * below the root, so the row nesting in the layout does not matter as long as each id is unique
   * there.
   */
  @NonNull
  public final ConstraintLayout emailLayout;

  /**
   * The view under this id must be an `AppCompatEditText` or subclass; a plain `EditText` here
   * fails the assignment in `bind` with `ClassCastException`.
   */
  @NonNull
  public final AppCompatEditText emailText;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final AppCompatEditText nameText;

  @NonNull
  public final AppCompatImageView personIcon;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final AppCompatEditText phoneText;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private, so a binding exists only after all ten child lookups in `bind`
   * have succeeded.
   */
  private ActivityGuidedScheduleAddUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emailIcon, @NonNull ConstraintLayout emailLayout,
      @NonNull AppCompatEditText emailText, @NonNull ConstraintLayout nameLayout,
      @NonNull AppCompatEditText nameText, @NonNull AppCompatImageView personIcon,
      @NonNull AppCompatImageView phoneIcon, @NonNull ConstraintLayout phoneLayout,
      @NonNull AppCompatEditText phoneText, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.emailIcon = emailIcon;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.personIcon = personIcon;
    this.phoneIcon = phoneIcon;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidedScheduleAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidedScheduleAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit `addView` below, which needs a non-null parent whenever
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_guided_schedule_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidedScheduleAddUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The rows are checked as email, name, then phone, followed by the toolbar. For example, if
    // both the name text and the phone icon are missing, the name text id is reported.
    missingId: {
      id = R.id.emailIcon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      // The row container must be a `ConstraintLayout`; a different container class under this id
      // throws `ClassCastException` here.
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.personIcon;
      AppCompatImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      AppCompatEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped in its own binding, so the public `toolbar` field exposes
      // that binding's views, not the raw view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root must itself be a `ConstraintLayout`, or this cast fails after all lookups have
      // already passed.
      return new ActivityGuidedScheduleAddUserBinding((ConstraintLayout) rootView, emailIcon,
          emailLayout, emailText, nameLayout, nameText, personIcon, phoneIcon, phoneLayout,
          phoneText, binding_toolbar);
    }
    // `id` still holds the failed lookup, so the message names that resource, for example ending
    // in `id/phoneText`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
