/*
 * Gives typed access to the id'd views of the activity_absence_detail layout, including two
 * included layouts exposed as nested bindings. The inflate overloads build the view tree and hand
 * its root to bind. bind resolves each id in declaration order and stops at the first one not
 * found, then throws with that id's resource name. Only a fully resolved lookup reaches the
 * private constructor, so a returned binding holds a non-null reference for each field, fixed for
 * its lifetime.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityAbsenceDetailBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionGetShiftCoveredLayout;

  @NonNull
  public final LinearLayout actionHeaderLayout;

  @NonNull
  public final ImageView actionTakenChevron;

  @NonNull
  public final ConstraintLayout actionTakenLayout;

  @NonNull
  public final LinearLayout actionTakenTextHolder;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as plain View, so callers get only the View API for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final AppCompatTextView noteHeader;

  @NonNull
  public final AppCompatImageView noteIcon;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView noticeHeader;

  @NonNull
  public final AppCompatImageView noticeIcon;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final AppCompatTextView reporterHeader;

  @NonNull
  public final AppCompatImageView reporterIcon;

  @NonNull
  public final ConstraintLayout reporterLayout;

  @NonNull
  public final AppCompatTextView reporterText;

  /**
   * A nested binding rather than a view: the included row layout is wrapped by
   * ListItemAbsenceBinding, so its children are reached through this field.
   */
  @NonNull
  public final ListItemAbsenceBinding shiftDetailsLayout;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewActionGetShiftCovered;

  @NonNull
  public final TextView textViewActionHeader;

  @NonNull
  public final TextView textViewActionTakenDetail;

  @NonNull
  public final TextView textViewActionTakenLabel;

  /**
   * Nested binding for the included toolbar layout, built by ToolbarDefaultBinding.bind from the
   * view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance. That guarantees all 28 view and binding
   * fields plus the root are set from successful lookups before anyone sees the object.
   */
  private ActivityAbsenceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionGetShiftCoveredLayout,
      @NonNull LinearLayout actionHeaderLayout, @NonNull ImageView actionTakenChevron,
      @NonNull ConstraintLayout actionTakenLayout, @NonNull LinearLayout actionTakenTextHolder,
      @NonNull LinearLayout actionsLayout, @NonNull ConstraintLayout content, @NonNull View divider,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull AppCompatTextView noteHeader,
      @NonNull AppCompatImageView noteIcon, @NonNull ConstraintLayout noteLayout,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView noticeHeader,
      @NonNull AppCompatImageView noticeIcon, @NonNull ConstraintLayout noticeLayout,
      @NonNull AppCompatTextView noticeText, @NonNull AppCompatTextView reporterHeader,
      @NonNull AppCompatImageView reporterIcon, @NonNull ConstraintLayout reporterLayout,
      @NonNull AppCompatTextView reporterText, @NonNull ListItemAbsenceBinding shiftDetailsLayout,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefresh,
      @NonNull TextView textViewActionGetShiftCovered, @NonNull TextView textViewActionHeader,
      @NonNull TextView textViewActionTakenDetail, @NonNull TextView textViewActionTakenLabel,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.actionGetShiftCoveredLayout = actionGetShiftCoveredLayout;
    this.actionHeaderLayout = actionHeaderLayout;
    this.actionTakenChevron = actionTakenChevron;
    this.actionTakenLayout = actionTakenLayout;
    this.actionTakenTextHolder = actionTakenTextHolder;
    this.actionsLayout = actionsLayout;
    this.content = content;
    this.divider = divider;
    this.lottieLoading = lottieLoading;
    this.noteHeader = noteHeader;
    this.noteIcon = noteIcon;
    this.noteLayout = noteLayout;
    this.noteText = noteText;
    this.noticeHeader = noticeHeader;
    this.noticeIcon = noticeIcon;
    this.noticeLayout = noticeLayout;
    this.noticeText = noticeText;
    this.reporterHeader = reporterHeader;
    this.reporterIcon = reporterIcon;
    this.reporterLayout = reporterLayout;
    this.reporterText = reporterText;
    this.shiftDetailsLayout = shiftDetailsLayout;
    this.swipeRefresh = swipeRefresh;
    this.textViewActionGetShiftCovered = textViewActionGetShiftCovered;
    this.textViewActionHeader = textViewActionHeader;
    this.textViewActionTakenDetail = textViewActionTakenDetail;
    this.textViewActionTakenLabel = textViewActionTakenLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root instead of the parent,
    // which bind requires. The parent still provides layout params. Attaching happens explicitly
    // next, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_absence_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsenceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so breaking out leaves it naming the view just searched
    // for. Success returns from inside the block, so the lines after it run only on a missing
    // view.
    missingId: {
      id = R.id.actionGetShiftCoveredLayout;
      // The generic lookup is cast to the variable's declared type on assignment. A view that has
      // this id but the wrong class throws ClassCastException rather than being reported as
      // missing.
      LinearLayout actionGetShiftCoveredLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionGetShiftCoveredLayout == null) {
        break missingId;
      }

      id = R.id.actionHeaderLayout;
      LinearLayout actionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.actionTakenChevron;
      ImageView actionTakenChevron = ViewBindings.findChildViewById(rootView, id);
      if (actionTakenChevron == null) {
        break missingId;
      }

      id = R.id.actionTakenLayout;
      ConstraintLayout actionTakenLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionTakenLayout == null) {
        break missingId;
      }

      id = R.id.actionTakenTextHolder;
      LinearLayout actionTakenTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (actionTakenTextHolder == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // Looked up among rootView's descendants, so this is a separate inner ConstraintLayout, not
      // the root itself.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // Only View is required, so any widget class carrying the divider id passes the type check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noteHeader;
      AppCompatTextView noteHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteHeader == null) {
        break missingId;
      }

      id = R.id.noteIcon;
      AppCompatImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      ConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.noteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.noticeHeader;
      AppCompatTextView noticeHeader = ViewBindings.findChildViewById(rootView, id);
      if (noticeHeader == null) {
        break missingId;
      }

      id = R.id.noticeIcon;
      AppCompatImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeText;
      AppCompatTextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.reporterHeader;
      AppCompatTextView reporterHeader = ViewBindings.findChildViewById(rootView, id);
      if (reporterHeader == null) {
        break missingId;
      }

      id = R.id.reporterIcon;
      AppCompatImageView reporterIcon = ViewBindings.findChildViewById(rootView, id);
      if (reporterIcon == null) {
        break missingId;
      }

      id = R.id.reporterLayout;
      ConstraintLayout reporterLayout = ViewBindings.findChildViewById(rootView, id);
      if (reporterLayout == null) {
        break missingId;
      }

      id = R.id.reporterText;
      AppCompatTextView reporterText = ViewBindings.findChildViewById(rootView, id);
      if (reporterText == null) {
        break missingId;
      }

      id = R.id.shiftDetailsLayout;
      View shiftDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsLayout == null) {
        break missingId;
      }
      // The included layout's root is passed straight to ListItemAbsenceBinding.bind. Any
      // exception it raises surfaces here, before swipeRefresh and the later ids are checked.
      ListItemAbsenceBinding binding_shiftDetailsLayout = ListItemAbsenceBinding.bind(shiftDetailsLayout);

      id = R.id.swipeRefresh;
      ThemeAwareSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textViewActionGetShiftCovered;
      TextView textViewActionGetShiftCovered = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionGetShiftCovered == null) {
        break missingId;
      }

      id = R.id.textViewActionHeader;
      TextView textViewActionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionHeader == null) {
        break missingId;
      }

      id = R.id.textViewActionTakenDetail;
      TextView textViewActionTakenDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionTakenDetail == null) {
        break missingId;
      }

      id = R.id.textViewActionTakenLabel;
      TextView textViewActionTakenLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionTakenLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is resolved last, so its binding is built only after every other id here has
      // been found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast assumes the layout's root is a ConstraintLayout; a different root class throws
      // ClassCastException.
      return new ActivityAbsenceDetailBinding((ConstraintLayout) rootView,
          actionGetShiftCoveredLayout, actionHeaderLayout, actionTakenChevron, actionTakenLayout,
          actionTakenTextHolder, actionsLayout, content, divider, lottieLoading, noteHeader,
          noteIcon, noteLayout, noteText, noticeHeader, noticeIcon, noticeLayout, noticeText,
          reporterHeader, reporterIcon, reporterLayout, reporterText, binding_shiftDetailsLayout,
          swipeRefresh, textViewActionGetShiftCovered, textViewActionHeader,
          textViewActionTakenDetail, textViewActionTakenLabel, binding_toolbar);
    }
    // For example, if noteIcon is absent, the loop breaks with id equal to R.id.noteIcon.
    // getResourceName then yields the package:type/entry form, such as
    // com.valnotix.wiw:id/noteIcon, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
