/*
 * Gives typed access to the five child views of the drop-request user-details layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind, which is the only caller of the
 * private constructor, so every instance holds views that were actually found. bind checks the
 * views in a fixed order and throws on the first one that is absent, instead of returning a partly
 * filled object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutOpenshiftRequestsDropUserDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout avatarHolder;

  @NonNull
  public final AppCompatTextView partialShiftTimeRange;

  @NonNull
  public final ImageView sharedEmployeeIcon;

  @NonNull
  public final AppCompatTextView userName;

  private LayoutOpenshiftRequestsDropUserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout avatarHolder,
      @NonNull AppCompatTextView partialShiftTimeRange, @NonNull ImageView sharedEmployeeIcon,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarHolder = avatarHolder;
    this.partialShiftTimeRange = partialShiftTimeRange;
    this.sharedEmployeeIcon = sharedEmployeeIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenshiftRequestsDropUserDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false leave the view unattached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenshiftRequestsDropUserDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_openshift_requests_drop_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenshiftRequestsDropUserDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The id variable always holds the ID being tried, so after a break it names the missing view.
    // For example, if avatar and avatar_holder are found but partialShiftTimeRange is not, id
    // stays at R.id.partialShiftTimeRange and userName is never looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_holder;
      ConstraintLayout avatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarHolder == null) {
        break missingId;
      }

      id = R.id.partialShiftTimeRange;
      AppCompatTextView partialShiftTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (partialShiftTimeRange == null) {
        break missingId;
      }

      id = R.id.shared_employee_icon;
      ImageView sharedEmployeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharedEmployeeIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutOpenshiftRequestsDropUserDetailsBinding((ConstraintLayout) rootView, avatar,
          avatarHolder, partialShiftTimeRange, sharedEmployeeIcon, userName);
    }
    // Reached only after a break; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
