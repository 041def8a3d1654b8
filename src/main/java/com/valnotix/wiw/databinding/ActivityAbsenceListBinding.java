/*
 * Holds typed references to the views of the absence list layout, so callers can reach them
 * without their own lookups. Either inflate method builds the layout and hands its root to bind.
 * bind looks up each required child by ID in a fixed order and passes them all to the private
 * constructor. If any child is absent, bind throws instead of returning a partly filled object, so
 * every public field of a returned instance is set. The toolbar child is wrapped by
 * ToolbarDefaultBinding.bind and exposed as that binding rather than as a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityAbsenceListBinding implements ViewBinding {
  /**
   * Same object as absenceListRoot, since bind takes both from the root view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absenceEmptyDesc;

  @NonNull
  public final RecyclerView absenceList;

  /**
   * Not looked up by ID: bind casts the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout absenceListRoot;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final ImageView inviteErrorWiwLogo;

  @NonNull
  public final TextView loadOlder;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding made from the view found under R.id.toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAbsenceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absenceEmptyDesc, @NonNull RecyclerView absenceList,
      @NonNull ConstraintLayout absenceListRoot, @NonNull ConstraintLayout emptyState,
      @NonNull ImageView inviteErrorWiwLogo, @NonNull TextView loadOlder,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.absenceEmptyDesc = absenceEmptyDesc;
    this.absenceList = absenceList;
    this.absenceListRoot = absenceListRoot;
    this.emptyState = emptyState;
    this.inviteErrorWiwLogo = inviteErrorWiwLogo;
    this.loadOlder = loadOlder;
    this.lottieLoading = lottieLoading;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a given parent still supplies layout params for it. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_absence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsenceListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID kept in id.
    int id;
    missingId: {
      id = R.id.absenceEmptyDesc;
      // id is set before each lookup, so the first missing view in this order is the one reported.
      // A view that has this ID but is not a TextView throws ClassCastException at this assignment
      // instead of reaching the null check.
      TextView absenceEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (absenceEmptyDesc == null) {
        break missingId;
      }

      id = R.id.absenceList;
      RecyclerView absenceList = ViewBindings.findChildViewById(rootView, id);
      if (absenceList == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, before any of
      // the remaining lookups run.
      ConstraintLayout absenceListRoot = (ConstraintLayout) rootView;

      // The emptyState field is backed by the resource ID empty_state, whose name differs from the
      // field's.
      id = R.id.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.inviteErrorWiwLogo;
      ImageView inviteErrorWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (inviteErrorWiwLogo == null) {
        break missingId;
      }

      id = R.id.loadOlder;
      TextView loadOlder = ViewBindings.findChildViewById(rootView, id);
      if (loadOlder == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, and anything ToolbarDefaultBinding.bind throws
      // passes straight out of this method.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityAbsenceListBinding((ConstraintLayout) rootView, absenceEmptyDesc,
          absenceList, absenceListRoot, emptyState, inviteErrorWiwLogo, loadOlder, lottieLoading,
          swipeRefreshLayout, binding_toolbar);
    }
    // Reached only through a break. getResourceName expands the int ID into its package:type/entry
    // name for the message, and throws Resources.NotFoundException for an ID these resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
