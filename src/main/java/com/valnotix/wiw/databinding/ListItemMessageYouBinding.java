/*
 * Gives typed access to the views of the list_item_message_you layout. Callers either inflate the
 * layout through one of two overloads or bind an existing tree, and both paths end in bind. bind
 * searches for fifteen child views in a fixed sequence, stops at the first one missing, and throws
 * a NullPointerException naming it. Only when all fifteen are found does it build the binding, so
 * every field is usable as soon as an instance exists. This layout has separate failure icons for
 * text and image messages, messageTextFailed and messageImageFailed, and LinearLayout message
 * containers.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Fields are public and final; they cannot be reassigned, though the views they point to can be
 * changed freely.
 */
public final class ListItemMessageYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Barriers here, like userInfoBarrier below, are layout helpers, yet each is as
   * mandatory for bind as a visible view.
   */
  @NonNull
  public final Barrier messageBarrier;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final Barrier messageBodyBarrier;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final LinearLayout messageImageContainer;

  /**
   * Both failure icons are required, even for a message that shows only one of them; bind fails if
   * either id is absent from the tree.
   */
  @NonNull
  public final ImageView messageImageFailed;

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
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private ListItemMessageYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier messageBarrier, @NonNull TextView messageBody,
      @NonNull Barrier messageBodyBarrier, @NonNull LinearLayout messageContainer,
      @NonNull ImageView messageImage, @NonNull LinearLayout messageImageContainer,
      @NonNull ImageView messageImageFailed, @NonNull ImageView messageTextFailed,
      @NonNull TextView messageTimestamp, @NonNull TextView participantName,
      @NonNull FlexboxLayout reactionFlexLayout, @NonNull Barrier readBarrier,
      @NonNull TextView readReceipt, @NonNull Space topSpacer, @NonNull Barrier userInfoBarrier) {
    this.rootView = rootView;
    this.messageBarrier = messageBarrier;
    this.messageBody = messageBody;
    this.messageBodyBarrier = messageBodyBarrier;
    this.messageContainer = messageContainer;
    this.messageImage = messageImage;
    this.messageImageContainer = messageImageContainer;
    this.messageImageFailed = messageImageFailed;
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
   * Returns the ConstraintLayout root passed to bind, letting callers use ConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's XML layout attributes produce no
   * LayoutParams yet.
   */
  @NonNull
  public static ListItemMessageYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; with true the code calls
   * parent.addView and needs a real container.
   */
  @NonNull
  public static ListItemMessageYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root itself; returning parent instead
    // would make bind search the wrong tree.
    View root = inflater.inflate(R.layout.list_item_message_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other root fails the cast at construction with
   * ClassCastException.
   */
  @NonNull
  public static ListItemMessageYouBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left through a break it
    // identifies exactly the view that was missing.
    int id;
    missingId: {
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
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageImageContainer;
      LinearLayout messageImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageImageContainer == null) {
        break missingId;
      }

      // For example, a tree holding the first six views but not messageImageFailed breaks here,
      // and the error names messageImageFailed; the remaining eight ids are never searched.
      id = R.id.messageImageFailed;
      ImageView messageImageFailed = ViewBindings.findChildViewById(rootView, id);
      if (messageImageFailed == null) {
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

      // Reached only after all fifteen lookups succeed.
      return new ListItemMessageYouBinding((ConstraintLayout) rootView, messageBarrier, messageBody,
          messageBodyBarrier, messageContainer, messageImage, messageImageContainer,
          messageImageFailed, messageTextFailed, messageTimestamp, participantName,
          reactionFlexLayout, readBarrier, readReceipt, topSpacer, userInfoBarrier);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers use the returned binding directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
