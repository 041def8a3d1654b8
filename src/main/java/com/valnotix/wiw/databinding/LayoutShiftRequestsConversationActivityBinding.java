/*
 * Binds layout_shift_requests_conversation_activity, giving typed access to a divider, an arrow
 * image, a label, a text view and an inner ConstraintLayout, all under an outer ConstraintLayout
 * root. Both inflate overloads end in bind, which searches the root for each of the five IDs in
 * turn. The binding is created only when all five are present; otherwise the first missing ID is
 * reported in a NullPointerException.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsConversationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView conversationArrow;

  @NonNull
  public final AppCompatTextView conversationLabel;

  @NonNull
  public final AppCompatTextView conversationText;

  /**
   * Nested container found by searching the root's descendants; it is a separate view from
   * rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout innerConversationLayout;

  private LayoutShiftRequestsConversationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView conversationArrow,
      @NonNull AppCompatTextView conversationLabel, @NonNull AppCompatTextView conversationText,
      @NonNull ConstraintLayout innerConversationLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.conversationArrow = conversationArrow;
    this.conversationLabel = conversationLabel;
    this.conversationText = conversationText;
    this.innerConversationLayout = innerConversationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsConversationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached binding; attach getRoot() later if it has to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsConversationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout's root and bind can search
    // beneath it.
    View root = inflater.inflate(R.layout.layout_shift_requests_conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsConversationActivityBinding bind(@NonNull View rootView) {
    // Carries the ID being looked up so that the shared error path can name it.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      // Lookup order follows the field order; the first null ends the block.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.conversationArrow;
      ImageView conversationArrow = ViewBindings.findChildViewById(rootView, id);
      if (conversationArrow == null) {
        break missingId;
      }

      id = R.id.conversationLabel;
      AppCompatTextView conversationLabel = ViewBindings.findChildViewById(rootView, id);
      if (conversationLabel == null) {
        break missingId;
      }

      id = R.id.conversationText;
      AppCompatTextView conversationText = ViewBindings.findChildViewById(rootView, id);
      if (conversationText == null) {
        break missingId;
      }

      id = R.id.innerConversationLayout;
      // findChildViewById also matches views nested below other children, so this container is
      // found wherever it sits under the root.
      ConstraintLayout innerConversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerConversationLayout == null) {
        break missingId;
      }

      // The outer root is cast to ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new LayoutShiftRequestsConversationActivityBinding((ConstraintLayout) rootView,
          bottomDivider, conversationArrow, conversationLabel, conversationText,
          innerConversationLayout);
    }
    // For example, if conversationText is the first missing view, id equals R.id.conversationText
    // at this point and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
