/*
 * Gives typed access to the views of the list_item_message_combined_you layout, so callers need no
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up fourteen child views by resource id in a fixed order and, only when every one is
 * found, passes them all to the private constructor. The first absent id ends the search and is
 * reported through a NullPointerException, so a caller never receives a partly filled binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valnotix.wiw.R;

/**
 * Every public field is final and is set once by the constructor; the root view stays private and
 * is reached through getRoot.
 */
public final class ListItemMessageCombinedYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, yet bind still requires
   * it: removing any of the four barriers from the layout makes every bind call throw.
   */
  @NonNull
  public final Barrier messageBarrier;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final Barrier messageBodyBarrier;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final ConstraintLayout messageParentContainer;

  @NonNull
  public final ImageView messageTextFailed;

  @NonNull
  public final TextView messageTimestamp;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final FlexboxLayout reactionFlexLayout;

  @NonNull
  public final Barrier readBarrier;

  @NonNull
  public final TextView readReceipt;

  @NonNull
  public final Space topSpacer;

  @NonNull
  public final Barrier userInfoBarrier;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is a
   * view found under the root.
   */
  private ListItemMessageCombinedYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier messageBarrier, @NonNull TextView messageBody,
      @NonNull Barrier messageBodyBarrier, @NonNull ConstraintLayout messageContainer,
      @NonNull ImageView messageImage, @NonNull ConstraintLayout messageParentContainer,
      @NonNull ImageView messageTextFailed, @NonNull TextView messageTimestamp,
      @NonNull TextView participantName, @NonNull FlexboxLayout reactionFlexLayout,
      @NonNull Barrier readBarrier, @NonNull TextView readReceipt, @NonNull Space topSpacer,
      @NonNull Barrier userInfoBarrier) {
    this.rootView = rootView;
    this.messageBarrier = messageBarrier;
    this.messageBody = messageBody;
    this.messageBodyBarrier = messageBodyBarrier;
    this.messageContainer = messageContainer;
    this.messageImage = messageImage;
    this.messageParentContainer = messageParentContainer;
    this.messageTextFailed = messageTextFailed;
    this.messageTimestamp = messageTimestamp;
    this.participantName = participantName;
    this.reactionFlexLayout = reactionFlexLayout;
    this.readBarrier = readBarrier;
    this.readReceipt = readReceipt;
    this.topSpacer = topSpacer;
    this.userInfoBarrier = userInfoBarrier;
  }

  /**
   * Returns the ConstraintLayout given to bind, typed more narrowly than the interface's View so
   * callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root,
   * so the root's XML layout attributes are not applied until it is placed somewhere.
   */
  @NonNull
  public static ListItemMessageCombinedYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only the root's layout parameters; when attachToParent is true, parent must
   * not be null, because attaching calls parent.addView.
   */
  @NonNull
  public static ListItemMessageCombinedYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value equal to the layout's own root rather than parent,
    // so bind always searches the right tree; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.list_item_message_combined_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; any other type throws
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ListItemMessageCombinedYouBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: each step stores its id before searching, so
    // after any break, id still names the view that was not found.
    missingId: {
      // Lookups stop at the first miss; if messageBody were absent, messageBarrier would be found,
      // the messageBody check would break, and the twelve later ids would never be searched.
      id = R.id.messageBarrier;
      Barrier messageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (messageBarrier == null) {
        break missingId;
      }

      id = R.id.messageBody;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messageBodyBarrier;
      Barrier messageBodyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyBarrier == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageParentContainer;
      ConstraintLayout messageParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageParentContainer == null) {
        break missingId;
      }

      id = R.id.messageTextFailed;
      ImageView messageTextFailed = ViewBindings.findChildViewById(rootView, id);
      if (messageTextFailed == null) {
        break missingId;
      }

      id = R.id.messageTimestamp;
      TextView messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
        break missingId;
      }

      id = R.id.participantName;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.reactionFlexLayout;
      FlexboxLayout reactionFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionFlexLayout == null) {
        break missingId;
      }

      id = R.id.readBarrier;
      Barrier readBarrier = ViewBindings.findChildViewById(rootView, id);
      if (readBarrier == null) {
        break missingId;
      }

      id = R.id.readReceipt;
      TextView readReceipt = ViewBindings.findChildViewById(rootView, id);
      if (readReceipt == null) {
        break missingId;
      }

      id = R.id.topSpacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.userInfoBarrier;
      Barrier userInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBarrier == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so no constructor argument is null.
      return new ListItemMessageCombinedYouBinding((ConstraintLayout) rootView, messageBarrier,
          messageBody, messageBodyBarrier, messageContainer, messageImage, messageParentContainer,
          messageTextFailed, messageTimestamp, participantName, reactionFlexLayout, readBarrier,
          readReceipt, topSpacer, userInfoBarrier);
    }
    // getResourceName returns the qualified package:type/entry form, here with type id and entry
    // messageBody in the example above, so the message shows the id as declared.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null lets callers use the result of bind or inflate
    // without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
