/*
 * Gathers typed references to the views of the hire application list layout: a title, a loading
 * animation, a RecyclerView, top and bottom scroll gradients and drag zones. bind finds eight
 * children by ID and takes the ninth, rootHireApplication, directly from the root it was given. If
 * any lookup comes back null, bind throws a NullPointerException naming that resource instead of
 * returning, so a caller holds either a full binding or nothing.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class FragmentHireApplicationListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applicationListTitle;

  @NonNull
  public final View bottomOfRecyclerDragZone;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Not found by ID. It is the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootHireApplication;

  @NonNull
  public final View scrollGradientBottom;

  @NonNull
  public final View scrollGradientTop;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final View topOfRecyclerDragZone;

  /**
   * Private: only bind creates instances, after confirming every child exists.
   */
  private FragmentHireApplicationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applicationListTitle, @NonNull View bottomOfRecyclerDragZone,
      @NonNull LottieAnimationView lottieLoading, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootHireApplication, @NonNull View scrollGradientBottom,
      @NonNull View scrollGradientTop, @NonNull View titleDivider,
      @NonNull View topOfRecyclerDragZone) {
    this.rootView = rootView;
    this.applicationListTitle = applicationListTitle;
    this.bottomOfRecyclerDragZone = bottomOfRecyclerDragZone;
    this.lottieLoading = lottieLoading;
    this.recycler = recycler;
    this.rootHireApplication = rootHireApplication;
    this.scrollGradientBottom = scrollGradientBottom;
    this.scrollGradientTop = scrollGradientTop;
    this.titleDivider = titleDivider;
    this.topOfRecyclerDragZone = topOfRecyclerDragZone;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentHireApplicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHireApplicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns this layout's root for bind.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_hire_application_list, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHireApplicationListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // A break exits this block with id set to the view that was not found, skipping the return.
    missingId: {
      id = R.id.applicationListTitle;
      TextView applicationListTitle = rootView.findViewById(id);
      if (applicationListTitle == null) {
        break missingId;
      }

      id = R.id.bottom_of_recycler_drag_zone;
      View bottomOfRecyclerDragZone = rootView.findViewById(id);
      if (bottomOfRecyclerDragZone == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first four children are found but before the remaining
      // four are checked.
      RelativeLayout rootHireApplication = (RelativeLayout) rootView;

      id = R.id.scroll_gradient_bottom;
      View scrollGradientBottom = rootView.findViewById(id);
      if (scrollGradientBottom == null) {
        break missingId;
      }

      id = R.id.scroll_gradient_top;
      View scrollGradientTop = rootView.findViewById(id);
      if (scrollGradientTop == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.top_of_recycler_drag_zone;
      View topOfRecyclerDragZone = rootView.findViewById(id);
      if (topOfRecyclerDragZone == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded and the root cast at the middle of the block
      // passed.
      return new FragmentHireApplicationListBinding((RelativeLayout) rootView, applicationListTitle,
          bottomOfRecyclerDragZone, lottieLoading, recycler, rootHireApplication,
          scrollGradientBottom, scrollGradientTop, titleDivider, topOfRecyclerDragZone);
    }
    // The numeric id is turned into its package:type/entry name, so the message points at the
    // exact layout resource that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
