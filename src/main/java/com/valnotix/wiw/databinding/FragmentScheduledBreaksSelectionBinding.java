/*
 * Exposes typed references to the views of the fragment_scheduled_breaks_selection layout: a
 * LinearLayout root with a header (close image, header text, divider view), a loading animation, a
 * RecyclerView and an unscheduledBreakButton container with its own text. The two inflate
 * overloads differ only in whether a parent is supplied, and both delegate to bind after
 * inflating. bind resolves each child by id in a fixed order and either constructs the binding
 * with all eight views or throws for the first one it cannot find. Consumers read the public final
 * fields and use getRoot as the fragment's content view.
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

public final class FragmentScheduledBreaksSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Typed as plain View, so whatever widget the layout uses for this id is accepted without a
   * class check.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout unscheduledBreakButton;

  @NonNull
  public final AppCompatTextView unscheduledBreakText;

  /**
   * Reachable only from bind, after all eight lookups returned non-null values.
   */
  private FragmentScheduledBreaksSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout headerContainer,
      @NonNull View headerDivider, @NonNull AppCompatTextView headerText,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull RecyclerView recycler,
      @NonNull LinearLayout unscheduledBreakButton,
      @NonNull AppCompatTextView unscheduledBreakText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.headerText = headerText;
    this.lottieLoading = lottieLoading;
    this.recycler = recycler;
    this.unscheduledBreakButton = unscheduledBreakButton;
    this.unscheduledBreakText = unscheduledBreakText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledBreaksSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, leaving the returned
    // root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledBreaksSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below instead.
    // That call dereferences parent, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scheduled_breaks_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledBreaksSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces eight separate throws: each failed lookup breaks out to one
    // shared error path below, while id still holds the value that failed.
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
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but a different class fails with ClassCastException rather than the
      // missing-view error.
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.unscheduledBreakButton;
      LinearLayout unscheduledBreakButton = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledBreakButton == null) {
        break missingId;
      }

      id = R.id.unscheduledBreakText;
      AppCompatTextView unscheduledBreakText = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledBreakText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-LinearLayout root fails here only after
      // every child lookup has succeeded.
      return new FragmentScheduledBreaksSelectionBinding((LinearLayout) rootView, closeButton,
          headerContainer, headerDivider, headerText, lottieLoading, recycler,
          unscheduledBreakButton, unscheduledBreakText);
    }
    // Example: with no recycler in the layout, the first five lookups succeed, id is left at
    // R.id.recycler, and the message ends with that id's resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
