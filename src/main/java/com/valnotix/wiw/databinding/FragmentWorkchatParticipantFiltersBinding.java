/*
 * Wraps the participant-filter screen's layout in typed, non-null references to its apply and
 * reset buttons, its location and position rows, their count labels and a toolbar. A caller either
 * uses inflate, which creates the view tree and hands it to bind, or passes an already inflated
 * tree to bind directly. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, so a binding exists only when every field can be filled. The toolbar is
 * exposed as its own nested binding rather than as a raw view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Holds references only and keeps no other state, so re-inflating the layout needs a fresh binding
 * from bind.
 */
public final class FragmentWorkchatParticipantFiltersBinding implements ViewBinding {
  /**
   * The view returned by getRoot; it is the same object as filtersRoot, because bind fills both
   * from one cast of the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyFiltersButton;

  @NonNull
  public final LinearLayout clearFiltersContainer;

  @NonNull
  public final ConstraintLayout filtersRoot;

  @NonNull
  public final ImageView imageviewLocation;

  @NonNull
  public final ImageView imageviewPositions;

  @NonNull
  public final TextView labelLocations;

  @NonNull
  public final TextView labelPositions;

  @NonNull
  public final ConstraintLayout locationsContainer;

  @NonNull
  public final ConstraintLayout positionsContainer;

  @NonNull
  public final AppCompatButton resetFiltersButton;

  @NonNull
  public final AppCompatTextView textviewLocations;

  @NonNull
  public final TextView textviewLocationsCount;

  @NonNull
  public final AppCompatTextView textviewPositions;

  @NonNull
  public final TextView textviewPositionsCount;

  /**
   * Nested binding for the included toolbar layout; the toolbar's own views are reached through
   * this object instead of through fields here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that instances come only from bind, which has checked every argument before calling
   * it.
   */
  private FragmentWorkchatParticipantFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyFiltersButton, @NonNull LinearLayout clearFiltersContainer,
      @NonNull ConstraintLayout filtersRoot, @NonNull ImageView imageviewLocation,
      @NonNull ImageView imageviewPositions, @NonNull TextView labelLocations,
      @NonNull TextView labelPositions, @NonNull ConstraintLayout locationsContainer,
      @NonNull ConstraintLayout positionsContainer, @NonNull AppCompatButton resetFiltersButton,
      @NonNull AppCompatTextView textviewLocations, @NonNull TextView textviewLocationsCount,
      @NonNull AppCompatTextView textviewPositions, @NonNull TextView textviewPositionsCount,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.clearFiltersContainer = clearFiltersContainer;
    this.filtersRoot = filtersRoot;
    this.imageviewLocation = imageviewLocation;
    this.imageviewPositions = imageviewPositions;
    this.labelLocations = labelLocations;
    this.labelPositions = labelPositions;
    this.locationsContainer = locationsContainer;
    this.positionsContainer = positionsContainer;
    this.resetFiltersButton = resetFiltersButton;
    this.textviewLocations = textviewLocations;
    this.textviewLocationsCount = textviewLocationsCount;
    this.textviewPositions = textviewPositions;
    this.textviewPositionsCount = textviewPositionsCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentWorkchatParticipantFiltersBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FragmentWorkchatParticipantFiltersBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but false for attaching, so the inflater returns the
    // layout's own root for bind; attaching, when asked for, happens through addView below.
    View root = layoutInflater.inflate(R.layout.fragment_workchat_participant_filters, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkchatParticipantFiltersBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below, so the first absent view stops the binding.
    missingId: {
      id = R.id.applyFiltersButton;
      AppCompatButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearFiltersContainer;
      LinearLayout clearFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersContainer == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, because findChildViewById searches only
      // the root's descendants; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout filtersRoot = (ConstraintLayout) rootView;

      id = R.id.imageviewLocation;
      ImageView imageviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocation == null) {
        break missingId;
      }

      id = R.id.imageviewPositions;
      ImageView imageviewPositions = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPositions == null) {
        break missingId;
      }

      id = R.id.labelLocations;
      TextView labelLocations = ViewBindings.findChildViewById(rootView, id);
      if (labelLocations == null) {
        break missingId;
      }

      id = R.id.labelPositions;
      TextView labelPositions = ViewBindings.findChildViewById(rootView, id);
      if (labelPositions == null) {
        break missingId;
      }

      id = R.id.locationsContainer;
      ConstraintLayout locationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationsContainer == null) {
        break missingId;
      }

      id = R.id.positionsContainer;
      ConstraintLayout positionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionsContainer == null) {
        break missingId;
      }

      id = R.id.resetFiltersButton;
      AppCompatButton resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersButton == null) {
        break missingId;
      }

      id = R.id.textviewLocations;
      AppCompatTextView textviewLocations = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocations == null) {
        break missingId;
      }

      id = R.id.textviewLocationsCount;
      TextView textviewLocationsCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationsCount == null) {
        break missingId;
      }

      id = R.id.textviewPositions;
      AppCompatTextView textviewPositions = ViewBindings.findChildViewById(rootView, id);
      if (textviewPositions == null) {
        break missingId;
      }

      id = R.id.textviewPositionsCount;
      TextView textviewPositionsCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewPositionsCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is handed to the nested binding's bind, which resolves
      // the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new FragmentWorkchatParticipantFiltersBinding((ConstraintLayout) rootView,
          applyFiltersButton, clearFiltersContainer, filtersRoot, imageviewLocation,
          imageviewPositions, labelLocations, labelPositions, locationsContainer,
          positionsContainer, resetFiltersButton, textviewLocations, textviewLocationsCount,
          textviewPositions, textviewPositionsCount, binding_toolbar);
    }
    // Example: if textviewLocationsCount is absent, id still holds R.id.textviewLocationsCount,
    // and getResourceName turns it into the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
