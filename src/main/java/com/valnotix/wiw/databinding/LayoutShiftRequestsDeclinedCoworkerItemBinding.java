/*
 * Binds layout_shift_requests_declined_coworker_item, a ConstraintLayout root with a canceled
 * image and an included user-details block exposed as a LayoutShiftRequestsDropUserDetailsBinding.
 * bind finds the image, then the include's root, and hands that root to the nested binding's bind.
 * The item binding is returned only when both lookups succeed and the nested bind returns
 * normally.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsDeclinedCoworkerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView canceledImg;

  /**
   * Nested binding object; its root is the view found under R.id.userDetailsLayout.
   */
  @NonNull
  public final LayoutShiftRequestsDropUserDetailsBinding userDetailsLayout;

  private LayoutShiftRequestsDeclinedCoworkerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView canceledImg,
      @NonNull LayoutShiftRequestsDropUserDetailsBinding userDetailsLayout) {
    this.rootView = rootView;
    this.canceledImg = canceledImg;
    this.userDetailsLayout = userDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsDeclinedCoworkerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that returns a detached binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsDeclinedCoworkerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind searches this item's own tree.
    View root = inflater.inflate(R.layout.layout_shift_requests_declined_coworker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsDeclinedCoworkerItemBinding bind(@NonNull View rootView) {
    // Names the ID being looked up; a failure inside the nested bind is not reported through it.
    int id;
    missingId: {
      id = R.id.canceledImg;
      AppCompatImageView canceledImg = ViewBindings.findChildViewById(rootView, id);
      if (canceledImg == null) {
        break missingId;
      }

      id = R.id.userDetailsLayout;
      // Looked up as a plain View because it only serves as the root handed to the nested binding.
      View userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind passes up unchanged, as nothing here catches it.
      LayoutShiftRequestsDropUserDetailsBinding binding_userDetailsLayout = LayoutShiftRequestsDropUserDetailsBinding.bind(userDetailsLayout);

      // Reached only when canceledImg was found and the nested binding was built.
      return new LayoutShiftRequestsDeclinedCoworkerItemBinding((ConstraintLayout) rootView,
          canceledImg, binding_userDetailsLayout);
    }
    // Only reached when one of the two lookups here came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
