/*
 * Binds the unscheduled-break selection layout, whose root is a LinearLayout, and exposes twenty
 * required descendants. These include two separate button groups with their own text, image and
 * animation views, plus a header with a close button and dividers. inflate creates the tree from
 * R.layout.fragment_unscheduled_breaks_selection and passes it to bind. bind resolves every id
 * under the root, stops at the first one missing, and reports it by resource name. All fields are
 * final and are assigned once by the private constructor, which only bind calls.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentUnscheduledBreaksSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView breakImage;

  @NonNull
  public final ConstraintLayout breakTextContainer;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup. headerDivider
   * works the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * This field has the app's ThemeAwareLoadingAnimationView type. paidBreakLoading and
   * unpaidBreakLoading are declared as LottieAnimationView, so each id must resolve to a view of
   * its own declared class.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ConstraintLayout paidBreakContainer;

  @NonNull
  public final LottieAnimationView paidBreakLoading;

  @NonNull
  public final AppCompatTextView paidBreakText;

  @NonNull
  public final TextView startBreakText;

  @NonNull
  public final RelativeLayout startPaidBreakButton;

  @NonNull
  public final RelativeLayout startUnpaidBreakButton;

  @NonNull
  public final TextView startUnpaidBreakText;

  /**
   * unPaidBreakContainer and unpaidBreakTextContainer differ in case and in name. They are
   * different ids, each looked up and required separately.
   */
  @NonNull
  public final ConstraintLayout unPaidBreakContainer;

  @NonNull
  public final AppCompatTextView unPaidBreakText;

  @NonNull
  public final ImageView unpaidBreakImage;

  @NonNull
  public final LottieAnimationView unpaidBreakLoading;

  @NonNull
  public final ConstraintLayout unpaidBreakTextContainer;

  private FragmentUnscheduledBreaksSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView breakImage, @NonNull ConstraintLayout breakTextContainer,
      @NonNull ImageView closeButton, @NonNull View divider,
      @NonNull ConstraintLayout headerContainer, @NonNull View headerDivider,
      @NonNull AppCompatTextView headerText, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ConstraintLayout paidBreakContainer, @NonNull LottieAnimationView paidBreakLoading,
      @NonNull AppCompatTextView paidBreakText, @NonNull TextView startBreakText,
      @NonNull RelativeLayout startPaidBreakButton,
      @NonNull RelativeLayout startUnpaidBreakButton,
      @NonNull TextView startUnpaidBreakText, @NonNull ConstraintLayout unPaidBreakContainer,
      @NonNull AppCompatTextView unPaidBreakText, @NonNull ImageView unpaidBreakImage,
      @NonNull LottieAnimationView unpaidBreakLoading,
      @NonNull ConstraintLayout unpaidBreakTextContainer) {
    this.rootView = rootView;
    this.breakImage = breakImage;
    this.breakTextContainer = breakTextContainer;
    this.closeButton = closeButton;
    this.divider = divider;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.headerText = headerText;
    this.lottieLoading = lottieLoading;
    this.paidBreakContainer = paidBreakContainer;
    this.paidBreakLoading = paidBreakLoading;
    this.paidBreakText = paidBreakText;
    this.startBreakText = startBreakText;
    this.startPaidBreakButton = startPaidBreakButton;
    this.startUnpaidBreakButton = startUnpaidBreakButton;
    this.startUnpaidBreakText = startUnpaidBreakText;
    this.unPaidBreakContainer = unPaidBreakContainer;
    this.unPaidBreakText = unPaidBreakText;
    this.unpaidBreakImage = unpaidBreakImage;
    this.unpaidBreakLoading = unpaidBreakLoading;
    this.unpaidBreakTextContainer = unpaidBreakTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnscheduledBreaksSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnscheduledBreaksSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind works on the layout's LinearLayout root. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_unscheduled_breaks_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnscheduledBreaksSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block skips
    // construction and leaves id naming the view that was not found.
    missingId: {
      // Lookups follow id names in character order, so uppercase P comes before lowercase p. For
      // example, unPaidBreakContainer and unPaidBreakText are checked before unpaidBreakImage, and
      // if several are absent only the first in this order is reported.
      id = R.id.breakImage;
      ImageView breakImage = ViewBindings.findChildViewById(rootView, id);
      if (breakImage == null) {
        break missingId;
      }

      id = R.id.breakTextContainer;
      ConstraintLayout breakTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakTextContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // findChildViewById returns a generic type. If this id exists but holds another widget
      // class, the assignment throws ClassCastException instead of reaching the missing-view path.
      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.paidBreakContainer;
      ConstraintLayout paidBreakContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidBreakContainer == null) {
        break missingId;
      }

      id = R.id.paidBreakLoading;
      // Like every lookup here, this searches only under rootView, so ids used in other layouts do
      // not affect the result.
      LottieAnimationView paidBreakLoading = ViewBindings.findChildViewById(rootView, id);
      if (paidBreakLoading == null) {
        break missingId;
      }

      id = R.id.paidBreakText;
      AppCompatTextView paidBreakText = ViewBindings.findChildViewById(rootView, id);
      if (paidBreakText == null) {
        break missingId;
      }

      id = R.id.startBreakText;
      TextView startBreakText = ViewBindings.findChildViewById(rootView, id);
      if (startBreakText == null) {
        break missingId;
      }

      id = R.id.startPaidBreakButton;
      RelativeLayout startPaidBreakButton = ViewBindings.findChildViewById(rootView, id);
      if (startPaidBreakButton == null) {
        break missingId;
      }

      id = R.id.startUnpaidBreakButton;
      RelativeLayout startUnpaidBreakButton = ViewBindings.findChildViewById(rootView, id);
      if (startUnpaidBreakButton == null) {
        break missingId;
      }

      id = R.id.startUnpaidBreakText;
      TextView startUnpaidBreakText = ViewBindings.findChildViewById(rootView, id);
      if (startUnpaidBreakText == null) {
        break missingId;
      }

      id = R.id.unPaidBreakContainer;
      ConstraintLayout unPaidBreakContainer = ViewBindings.findChildViewById(rootView, id);
      if (unPaidBreakContainer == null) {
        break missingId;
      }

      id = R.id.unPaidBreakText;
      AppCompatTextView unPaidBreakText = ViewBindings.findChildViewById(rootView, id);
      if (unPaidBreakText == null) {
        break missingId;
      }

      id = R.id.unpaidBreakImage;
      ImageView unpaidBreakImage = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakImage == null) {
        break missingId;
      }

      id = R.id.unpaidBreakLoading;
      LottieAnimationView unpaidBreakLoading = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakLoading == null) {
        break missingId;
      }

      id = R.id.unpaidBreakTextContainer;
      ConstraintLayout unpaidBreakTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakTextContainer == null) {
        break missingId;
      }

      // Construction happens only after all twenty lookups succeed. The root cast then requires
      // the layout's top element to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentUnscheduledBreaksSelectionBinding((LinearLayout) rootView, breakImage,
          breakTextContainer, closeButton, divider, headerContainer, headerDivider, headerText,
          lottieLoading, paidBreakContainer, paidBreakLoading, paidBreakText, startBreakText,
          startPaidBreakButton, startUnpaidBreakButton, startUnpaidBreakText, unPaidBreakContainer,
          unPaidBreakText, unpaidBreakImage, unpaidBreakLoading, unpaidBreakTextContainer);
    }
    // The reported name comes from the root's Resources in package:id/entry form, for example the
    // full name of R.id.closeButton if that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
