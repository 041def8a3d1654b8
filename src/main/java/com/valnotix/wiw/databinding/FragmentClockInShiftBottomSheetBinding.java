/*
 * Holds typed references to the views of the clock-in shift bottom sheet layout, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout without attaching
 * it and end in bind, and bind can also be called directly on a root that is already inflated.
 * bind resolves each required child id in a fixed order and wraps the three included sub-layouts
 * in their own binding objects. It throws on the first id it cannot find, so a returned instance
 * never holds a null reference.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

/**
 * All fields are final and set once, so an instance reflects the view tree as it stood when bind
 * ran; views replaced in the tree later are not picked up.
 */
public final class FragmentClockInShiftBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clockInButtonContainer;

  @NonNull
  public final ImageView clockInIcon;

  @NonNull
  public final AppCompatTextView clockInOutText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * Binding for an included layout, built by running that layout's own bind on the view found
   * under this id; its children are reached through the fields of that nested binding.
   */
  @NonNull
  public final LayoutShiftNoteBinding noteLayout;

  @NonNull
  public final LayoutShiftPositionBinding positionLayout;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching below
   * it.
   */
  @NonNull
  public final LinearLayout rootClockinToShift;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView shiftText;

  @NonNull
  public final LayoutShiftSiteBinding siteLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentClockInShiftBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clockInButtonContainer, @NonNull ImageView clockInIcon,
      @NonNull AppCompatTextView clockInOutText, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout headerContainer, @NonNull View headerDivider,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull LayoutShiftNoteBinding noteLayout,
      @NonNull LayoutShiftPositionBinding positionLayout, @NonNull LinearLayout rootClockinToShift,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView shiftText,
      @NonNull LayoutShiftSiteBinding siteLayout) {
    this.rootView = rootView;
    this.clockInButtonContainer = clockInButtonContainer;
    this.clockInIcon = clockInIcon;
    this.clockInOutText = clockInOutText;
    this.closeButton = closeButton;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.lottieLoading = lottieLoading;
    this.noteLayout = noteLayout;
    this.positionLayout = positionLayout;
    this.rootClockinToShift = rootClockinToShift;
    this.scrollView = scrollView;
    this.shiftText = shiftText;
    this.siteLayout = siteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInShiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInShiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always left to the addView below, because inflating with attachment would return the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_clock_in_shift_bottom_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInShiftBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block is the single failure exit. A null lookup breaks out to the code after it,
    // while a complete set of views returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.clockInButtonContainer;
      ConstraintLayout clockInButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInButtonContainer == null) {
        break missingId;
      }

      // Lookups run in this order, so if both clockInIcon and shiftText were absent, the exception
      // would name clockInIcon because it is checked first.
      id = R.id.clockInIcon;
      ImageView clockInIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockInIcon == null) {
        break missingId;
      }

      id = R.id.clockInOutText;
      AppCompatTextView clockInOutText = ViewBindings.findChildViewById(rootView, id);
      if (clockInOutText == null) {
        break missingId;
      }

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

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      View noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root was found, so a missing include is
      // reported here by its own id.
      LayoutShiftNoteBinding binding_noteLayout = LayoutShiftNoteBinding.bind(noteLayout);

      id = R.id.positionLayout;
      View positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }
      LayoutShiftPositionBinding binding_positionLayout = LayoutShiftPositionBinding.bind(positionLayout);

      // Not a lookup: the root is cast directly, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout rootClockinToShift = (LinearLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      return new FragmentClockInShiftBottomSheetBinding((LinearLayout) rootView,
          clockInButtonContainer, clockInIcon, clockInOutText, closeButton, headerContainer,
          headerDivider, lottieLoading, binding_noteLayout, binding_positionLayout,
          rootClockinToShift, scrollView, shiftText, binding_siteLayout);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
