/*
 * Gives typed access to the views of the activity_position_list layout: the add button, the two
 * empty-state containers with their texts and image, the loading animation, the recycler and
 * flexbox containers, the refresh layout and the toolbar. inflate creates the tree from the layout
 * and passes its root to bind. bind resolves each id in turn, wraps the toolbar in its own binding
 * and builds the object through the private constructor. If any required view is absent, bind
 * throws and no binding exists, so every public field is non-null once an instance is returned.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityPositionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddSuggested;

  @NonNull
  public final TextView emptyPositionsDesc;

  @NonNull
  public final TextView emptyPositionsDescFRE;

  @NonNull
  public final ImageView emptyPositionsWiwLogo;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final ConstraintLayout emptyStateFRE;

  @NonNull
  public final TextView headerSuggestedPositions;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView positionRecyclerView;

  @NonNull
  public final FlexboxLayout positionsFlexLayout;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout refreshLayout;

  /**
   * Held as a nested binding built from the included toolbar view, not as the raw view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null.
   */
  private ActivityPositionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddSuggested, @NonNull TextView emptyPositionsDesc,
      @NonNull TextView emptyPositionsDescFRE, @NonNull ImageView emptyPositionsWiwLogo,
      @NonNull ConstraintLayout emptyState, @NonNull ConstraintLayout emptyStateFRE,
      @NonNull TextView headerSuggestedPositions,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull RecyclerView positionRecyclerView, @NonNull FlexboxLayout positionsFlexLayout,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayout, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddSuggested = buttonAddSuggested;
    this.emptyPositionsDesc = emptyPositionsDesc;
    this.emptyPositionsDescFRE = emptyPositionsDescFRE;
    this.emptyPositionsWiwLogo = emptyPositionsWiwLogo;
    this.emptyState = emptyState;
    this.emptyStateFRE = emptyStateFRE;
    this.headerSuggestedPositions = headerSuggestedPositions;
    this.lottieLoading = lottieLoading;
    this.positionRecyclerView = positionRecyclerView;
    this.positionsFlexLayout = positionsFlexLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view the layout root, since
    // inflate with attach set to true returns the parent instead. A given parent still provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_position_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups search the descendants of rootView in the listed order; each result is cast to its
    // variable's type, so a matching id on a view of another class raises ClassCastException
    // rather than being reported as missing.
    missingId: {
      id = R.id.buttonAddSuggested;
      Button buttonAddSuggested = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSuggested == null) {
        break missingId;
      }

      id = R.id.emptyPositionsDesc;
      TextView emptyPositionsDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyPositionsDesc == null) {
        break missingId;
      }

      id = R.id.emptyPositionsDescFRE;
      TextView emptyPositionsDescFRE = ViewBindings.findChildViewById(rootView, id);
      if (emptyPositionsDescFRE == null) {
        break missingId;
      }

      // This id is snake case in the layout while the field is its camel-case form, so a rename on
      // either side has to be mirrored on the other.
      id = R.id.empty_positions_wiw_logo;
      ImageView emptyPositionsWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyPositionsWiwLogo == null) {
        break missingId;
      }

      id = R.id.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // Both empty-state containers are required: visibility plays no part, and a view marked gone
      // in the layout still satisfies the lookup.
      id = R.id.emptyStateFRE;
      ConstraintLayout emptyStateFRE = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFRE == null) {
        break missingId;
      }

      id = R.id.headerSuggestedPositions;
      TextView headerSuggestedPositions = ViewBindings.findChildViewById(rootView, id);
      if (headerSuggestedPositions == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.positionRecyclerView;
      RecyclerView positionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (positionRecyclerView == null) {
        break missingId;
      }

      id = R.id.positionsFlexLayout;
      FlexboxLayout positionsFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionsFlexLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ThemeAwareSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and null-checked before ToolbarDefaultBinding.bind sees it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityPositionListBinding((ConstraintLayout) rootView, buttonAddSuggested,
          emptyPositionsDesc, emptyPositionsDescFRE, emptyPositionsWiwLogo, emptyState,
          emptyStateFRE, headerSuggestedPositions, lottieLoading, positionRecyclerView,
          positionsFlexLayout, refreshLayout, binding_toolbar);
    }
    // getResourceName gives package:id/entry; if, say, only refreshLayout is absent, the message
    // ends in ":id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is what keeps the guarantee that no returned binding holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
