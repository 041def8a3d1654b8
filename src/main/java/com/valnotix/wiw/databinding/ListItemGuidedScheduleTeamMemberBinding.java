/*
 * Binds list_item_guided_schedule_team_member, a ConstraintLayout row with an avatar image, a
 * delete image, a ThemeAwareLoadingAnimationView, and a name text. Inflation passes through the
 * three-argument inflate into bind. bind looks up the four children in a fixed order and returns a
 * binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first absent child.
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

public final class ListItemGuidedScheduleTeamMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final TextView name;

  /**
   * This constructor is private, so only bind creates instances, and only after every child was
   * found.
   */
  private ListItemGuidedScheduleTeamMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView deleteButton,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.deleteButton = deleteButton;
    this.lottieLoading = lottieLoading;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGuidedScheduleTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the returned root has no container layout params
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGuidedScheduleTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the row itself. The optional addView below
    // does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_guided_schedule_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGuidedScheduleTeamMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.avatar;
      // avatar is checked first, so a layout lacking every child reports avatar.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // The view is assigned as a ThemeAwareLoadingAnimationView; a view of another class with
      // this id fails with ClassCastException rather than being skipped.
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemGuidedScheduleTeamMemberBinding((ConstraintLayout) rootView, avatar,
          deleteButton, lottieLoading, name);
    }
    // Example: if avatar and deleteButton exist but lottieLoading does not, id is
    // R.id.lottieLoading, the name lookup never runs, and the message names lottieLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
