/*
 * Wraps the activity_confirmation layout: a RecyclerView, a banner TextView, a
 * ThemeAwareSwipeRefreshLayout, two AppCompatTextViews and a plain Toolbar under a
 * ConstraintLayout root. None of the children is an included layout, so bind has no nested bind
 * step. It looks up and null-checks six ids in order and then builds the object. The first missing
 * id ends the search and is reported by name.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerShiftConfirmation;

  @NonNull
  public final TextView responsibilityBanner;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshConfirmShifts;

  @NonNull
  public final AppCompatTextView textviewConfirmLater;

  @NonNull
  public final AppCompatTextView textviewConfirmShifts;

  /**
   * A plain androidx Toolbar found by id, not a nested binding, so callers use it directly as a
   * view.
   */
  @NonNull
  public final Toolbar toolbarShiftConfirm;

  private ActivityConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerShiftConfirmation, @NonNull TextView responsibilityBanner,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshConfirmShifts,
      @NonNull AppCompatTextView textviewConfirmLater,
      @NonNull AppCompatTextView textviewConfirmShifts, @NonNull Toolbar toolbarShiftConfirm) {
    this.rootView = rootView;
    this.recyclerShiftConfirmation = recyclerShiftConfirmation;
    this.responsibilityBanner = responsibilityBanner;
    this.swipeRefreshConfirmShifts = swipeRefreshConfirmShifts;
    this.textviewConfirmLater = textviewConfirmLater;
    this.textviewConfirmShifts = textviewConfirmShifts;
    this.toolbarShiftConfirm = toolbarShiftConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which is what
    // bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and that order decides which id the exception names when
      // several are missing.
      id = R.id.recycler_shift_confirmation;
      RecyclerView recyclerShiftConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShiftConfirmation == null) {
        break missingId;
      }

      id = R.id.responsibility_banner;
      TextView responsibilityBanner = ViewBindings.findChildViewById(rootView, id);
      if (responsibilityBanner == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_confirm_shifts;
      ThemeAwareSwipeRefreshLayout swipeRefreshConfirmShifts = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshConfirmShifts == null) {
        break missingId;
      }

      id = R.id.textview_confirm_later;
      AppCompatTextView textviewConfirmLater = ViewBindings.findChildViewById(rootView, id);
      if (textviewConfirmLater == null) {
        break missingId;
      }

      id = R.id.textview_confirm_shifts;
      AppCompatTextView textviewConfirmShifts = ViewBindings.findChildViewById(rootView, id);
      if (textviewConfirmShifts == null) {
        break missingId;
      }

      id = R.id.toolbar_shift_confirm;
      Toolbar toolbarShiftConfirm = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShiftConfirm == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityConfirmationBinding((ConstraintLayout) rootView, recyclerShiftConfirmation,
          responsibilityBanner, swipeRefreshConfirmShifts, textviewConfirmLater,
          textviewConfirmShifts, toolbarShiftConfirm);
    }
    // With textview_confirm_later missing, the first three checks pass, id becomes
    // R.id.textview_confirm_later, and the break skips textview_confirm_shifts and the toolbar
    // entirely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
