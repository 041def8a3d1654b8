/*
 * Wraps the activity_conversations layout: a RecyclerView, a swipe-refresh layout, a loading
 * animation, a divider and a row holding a text input and an image button, plus an included
 * default toolbar. inflate builds the tree and passes the root to bind. bind walks eight child ids
 * in order and throws with the resource name of the first one it cannot find. The root itself is
 * taken by cast, not by id, and is stored twice.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityConversationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The same instance as the one getRoot returns; bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout rootConversations;

  @NonNull
  public final ImageButton send;

  /**
   * A ConstraintLayout child separate from the root, found by id, so the layout must contain it
   * even though it only groups other views.
   */
  @NonNull
  public final ConstraintLayout sendMessageLayout;

  @NonNull
  public final AppCompatEditText sendMessageText;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipe;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityConversationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout divider, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout rootConversations,
      @NonNull ImageButton send, @NonNull ConstraintLayout sendMessageLayout,
      @NonNull AppCompatEditText sendMessageText, @NonNull ThemeAwareSwipeRefreshLayout swipe,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.lottieLoading = lottieLoading;
    this.recycler = recycler;
    this.rootConversations = rootConversations;
    this.send = send;
    this.sendMessageLayout = sendMessageLayout;
    this.sendMessageText = sendMessageText;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; the addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast falls between the recycler and send lookups, so a root of the wrong type throws
      // ClassCastException before send, sendMessageLayout, sendMessageText, swipe and toolbar are
      // searched.
      ConstraintLayout rootConversations = (ConstraintLayout) rootView;

      id = R.id.send;
      ImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendMessageLayout;
      ConstraintLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.id.sendMessageText;
      AppCompatEditText sendMessageText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageText == null) {
        break missingId;
      }

      id = R.id.swipe;
      ThemeAwareSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the only child wrapped in a nested binding, and it is built only after its
      // view was found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityConversationsBinding((ConstraintLayout) rootView, divider, lottieLoading,
          recycler, rootConversations, send, sendMessageLayout, sendMessageText, swipe,
          binding_toolbar);
    }
    // If swipe is the only missing view, seven checks pass first, id is R.id.swipe at the break,
    // and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
