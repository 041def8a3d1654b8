/*
 * Binds the reaction-details bottom sheet layout, whose root is a ConstraintLayout, to typed
 * references for its emoji text, the frame around it and the list of reactors. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order and builds the holder
 * only when all three are found. Otherwise bind throws, naming the first ID it could not find.
 * Callers reach the top-level view through getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BottomSheetReactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final FrameLayout emojiHolder;

  @NonNull
  public final RecyclerView reactorRecyclerView;

  private BottomSheetReactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emoji, @NonNull FrameLayout emojiHolder,
      @NonNull RecyclerView reactorRecyclerView) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.emojiHolder = emojiHolder;
    this.reactorRecyclerView = reactorRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that parent. The false
    // flag keeps the root detached, so the root itself comes back instead of the parent, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_reaction_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReactionDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiHolder;
      FrameLayout emojiHolder = ViewBindings.findChildViewById(rootView, id);
      if (emojiHolder == null) {
        break missingId;
      }

      id = R.id.reactorRecyclerView;
      RecyclerView reactorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reactorRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BottomSheetReactionDetailsBinding((ConstraintLayout) rootView, emoji, emojiHolder,
          reactorRecyclerView);
    }
    // id still holds the lookup that failed. If only the frame is absent, this resolves to the
    // full name ending in :id/emojiHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
