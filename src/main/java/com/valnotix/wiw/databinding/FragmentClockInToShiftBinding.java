/*
 * Exposes the views of a clock-in layout rooted at a ConstraintLayout: a button container, two
 * text views, and three included sub-layouts, each wrapped in its own binding class. Either
 * inflate overload ends in bind, which finds each child in a fixed order and binds each include as
 * soon as its view is found. It throws naming the first missing id. The root is exposed twice,
 * through getRoot and through rootClockinToShift.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentClockInToShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clockInButtonContainer;

  @NonNull
  public final AppCompatTextView clockInOutText;

  @NonNull
  public final LayoutShiftNoteBinding noteLayout;

  @NonNull
  public final LayoutShiftPositionBinding positionLayout;

  @NonNull
  public final ConstraintLayout rootClockinToShift;

  @NonNull
  public final AppCompatTextView shiftText;

  @NonNull
  public final LayoutShiftSiteBinding siteLayout;

  /**
   * Private, so instances come only from bind, and none of the fields is ever null.
   */
  private FragmentClockInToShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clockInButtonContainer,
      @NonNull AppCompatTextView clockInOutText, @NonNull LayoutShiftNoteBinding noteLayout,
      @NonNull LayoutShiftPositionBinding positionLayout,
      @NonNull ConstraintLayout rootClockinToShift, @NonNull AppCompatTextView shiftText,
      @NonNull LayoutShiftSiteBinding siteLayout) {
    this.rootView = rootView;
    this.clockInButtonContainer = clockInButtonContainer;
    this.clockInOutText = clockInOutText;
    this.noteLayout = noteLayout;
    this.positionLayout = positionLayout;
    this.rootClockinToShift = rootClockinToShift;
    this.shiftText = shiftText;
    this.siteLayout = siteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInToShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInToShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that bind receives the inflated root and not the
    // parent; a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_clock_in_to_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInToShiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clockInButtonContainer;
      ConstraintLayout clockInButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInButtonContainer == null) {
        break missingId;
      }

      id = R.id.clockInOutText;
      AppCompatTextView clockInOutText = ViewBindings.findChildViewById(rootView, id);
      if (clockInOutText == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      // An include is first located as a plain View, and is passed to the nested binding's bind
      // only after the null check has passed.
      View noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }
      LayoutShiftNoteBinding binding_noteLayout = LayoutShiftNoteBinding.bind(noteLayout);

      id = R.id.positionLayout;
      View positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }
      LayoutShiftPositionBinding binding_positionLayout = LayoutShiftPositionBinding.bind(positionLayout);

      // No lookup here: the root itself becomes this field, so it and rootView are the same
      // object.
      ConstraintLayout rootClockinToShift = (ConstraintLayout) rootView;

      id = R.id.shiftText;
      AppCompatTextView shiftText = ViewBindings.findChildViewById(rootView, id);
      if (shiftText == null) {
        break missingId;
      }

      id = R.id.siteLayout;
      View siteLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteLayout == null) {
        break missingId;
      }
      LayoutShiftSiteBinding binding_siteLayout = LayoutShiftSiteBinding.bind(siteLayout);

      // Reached only when every lookup succeeded; the constructor receives the nested bindings,
      // not the raw include views.
      return new FragmentClockInToShiftBinding((ConstraintLayout) rootView, clockInButtonContainer,
          clockInOutText, binding_noteLayout, binding_positionLayout, rootClockinToShift, shiftText,
          binding_siteLayout);
    }
    // If noteLayout is absent, id still equals R.id.noteLayout when the break fires, so the
    // message names noteLayout even though the two earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
