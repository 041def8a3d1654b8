/*
 * Binds the fragment_select_position layout: a RelativeLayout root holding a toolbar, a
 * swipe-refresh container, a RecyclerView of positions, a text input layout with its edit text, an
 * add image and two text views. The inflate overloads delegate to bind, which resolves each child
 * by id in a fixed order and throws, naming the first one missing. Unlike the other children,
 * rootSelectPosition is not searched for; it is the root itself, so it and getRoot refer to the
 * same object. Callers use the fields directly and getRoot as the fragment's content view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentSelectPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addPosition;

  @NonNull
  public final TextInputEditText edittextPositions;

  @NonNull
  public final RecyclerView recyclerviewPositions;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout refreshLayoutSelectPosition;

  /**
   * Same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout rootSelectPosition;

  /**
   * The edit text is exposed separately from this input layout, so both are held even though one
   * sits inside the other in the layout.
   */
  @NonNull
  public final TextInputLayout textinputPositions;

  @NonNull
  public final TextView textviewMessage;

  @NonNull
  public final TextView textviewPositionsLabel;

  /**
   * A plain androidx Toolbar widget found by id, not a nested binding for an included layout.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind once every lookup has succeeded, so all ten fields are
   * non-null.
   */
  private FragmentSelectPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addPosition, @NonNull TextInputEditText edittextPositions,
      @NonNull RecyclerView recyclerviewPositions,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayoutSelectPosition,
      @NonNull RelativeLayout rootSelectPosition, @NonNull TextInputLayout textinputPositions,
      @NonNull TextView textviewMessage, @NonNull TextView textviewPositionsLabel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPosition = addPosition;
    this.edittextPositions = edittextPositions;
    this.recyclerviewPositions = recyclerviewPositions;
    this.refreshLayoutSelectPosition = refreshLayoutSelectPosition;
    this.rootSelectPosition = rootSelectPosition;
    this.textinputPositions = textinputPositions;
    this.textviewMessage = textviewMessage;
    this.textviewPositionsLabel = textviewPositionsLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by hand below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPositionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first view that
    // could not be found in this order.
    missingId: {
      id = R.id.add_position;
      AppCompatImageView addPosition = ViewBindings.findChildViewById(rootView, id);
      if (addPosition == null) {
        break missingId;
      }

      id = R.id.edittext_positions;
      // The edit text is searched from the root, not from textinputPositions, since
      // findChildViewById looks through the root's whole subtree. Being nested inside the input
      // layout does not change how it is found.
      TextInputEditText edittextPositions = ViewBindings.findChildViewById(rootView, id);
      if (edittextPositions == null) {
        break missingId;
      }

      id = R.id.recyclerview_positions;
      RecyclerView recyclerviewPositions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPositions == null) {
        break missingId;
      }

      id = R.id.refresh_layout_select_position;
      ThemeAwareSwipeRefreshLayout refreshLayoutSelectPosition = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutSelectPosition == null) {
        break missingId;
      }

      // The root's own id is not among the views findChildViewById searches, which looks only
      // below the root, so the root is taken by cast instead. This cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rootSelectPosition = (RelativeLayout) rootView;

      id = R.id.textinput_positions;
      TextInputLayout textinputPositions = ViewBindings.findChildViewById(rootView, id);
      if (textinputPositions == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      id = R.id.textview_positions_label;
      TextView textviewPositionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPositionsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found under R.id.toolbar; if the layout puts a different widget class under that id, the
      // assignment fails with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootSelectPosition.
      return new FragmentSelectPositionBinding((RelativeLayout) rootView, addPosition,
          edittextPositions, recyclerviewPositions, refreshLayoutSelectPosition, rootSelectPosition,
          textinputPositions, textviewMessage, textviewPositionsLabel, toolbar);
    }
    // Example: when only textview_message is absent, id holds R.id.textview_message and the
    // message ends with its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
