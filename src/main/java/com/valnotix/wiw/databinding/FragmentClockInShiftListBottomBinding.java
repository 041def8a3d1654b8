/*
 * Gives typed access to the views of the shift list bottom sheet layout: eight required children
 * under a LinearLayout root, including a RecyclerView and a loading animation view. Both inflate
 * overloads inflate the layout without attaching it and end in bind, which can also be called on
 * an existing root. bind checks each child id in turn and throws naming the first absent one, so
 * every field of a returned instance is non-null.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentClockInShiftListBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView shiftText;

  @NonNull
  public final LinearLayout unscheduledShiftButton;

  /**
   * Private, so instances come only from bind, after each view has been confirmed present.
   */
  private FragmentClockInShiftListBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout headerContainer,
      @NonNull View headerDivider, @NonNull AppCompatTextView headerText,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView shiftText, @NonNull LinearLayout unscheduledShiftButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.headerText = headerText;
    this.lottieLoading = lottieLoading;
    this.recycler = recycler;
    this.shiftText = shiftText;
    this.unscheduledShiftButton = unscheduledShiftButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInShiftListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInShiftListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachment, the inflater would return the parent instead
    // of the layout root, and bind would look for children in the wrong view.
    View root = inflater.inflate(R.layout.fragment_clock_in_shift_list_bottom, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInShiftListBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throwing code below, so the return inside it
    // is reached only when all eight views exist.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recycler;
      // findChildViewById is generic, so the cast to RecyclerView happens at this assignment; a
      // view with this id but of another type fails with ClassCastException, not the missing-view
      // message.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shiftText;
      AppCompatTextView shiftText = ViewBindings.findChildViewById(rootView, id);
      if (shiftText == null) {
        break missingId;
      }

      id = R.id.unscheduledShiftButton;
      LinearLayout unscheduledShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledShiftButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type ends in
      // ClassCastException.
      return new FragmentClockInShiftListBottomBinding((LinearLayout) rootView, closeButton,
          headerContainer, headerDivider, headerText, lottieLoading, recycler, shiftText,
          unscheduledShiftButton);
    }
    // Only reached by break. id holds the last id assigned, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
