/*
 * Gives typed access to the views of the list_item_message_them layout. An inflate overload
 * creates the tree and calls bind, which checks twelve child ids in turn and builds the binding
 * only if all twelve exist. This layout holds an avatar ImageView and LinearLayout containers, and
 * has none of the messageBodyBarrier, readBarrier or failure icons found in the other message
 * layouts. Any missing view aborts binding with a NullPointerException carrying the resource name
 * of the first id not found.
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
 * The fields mirror the layout one to one; code that reads a field depends on the matching id
 * staying in the XML, because bind rejects a tree without it.
 */
public final class ListItemMessageThemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Barrier messageBarrier;

  @NonNull
  public final TextView messageBody;

  /**
   * Both containers here are LinearLayouts, so code that handles both this binding and the
   * combined layout's ConstraintLayout container must treat the two types separately.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final LinearLayout messageImageContainer;

  @NonNull
  public final TextView messageTimestamp;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final FlexboxLayout reactionFlexLayout;

  @NonNull
  public final TextView readReceipt;

  @NonNull
  public final Space topSpacer;

  @NonNull
  public final Barrier userInfoBarrier;

  /**
   * Only bind calls this constructor, after finding each view, so every field is non-null from the
   * start.
   */
  private ListItemMessageThemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull Barrier messageBarrier, @NonNull TextView messageBody,
      @NonNull LinearLayout messageContainer, @NonNull ImageView messageImage,
      @NonNull LinearLayout messageImageContainer, @NonNull TextView messageTimestamp,
      @NonNull TextView participantName, @NonNull FlexboxLayout reactionFlexLayout,
      @NonNull TextView readReceipt, @NonNull Space topSpacer, @NonNull Barrier userInfoBarrier) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageBarrier = messageBarrier;
    this.messageBody = messageBody;
    this.messageContainer = messageContainer;
    this.messageImage = messageImage;
    this.messageImageContainer = messageImageContainer;
    this.messageTimestamp = messageTimestamp;
    this.participantName = participantName;
    this.reactionFlexLayout = reactionFlexLayout;
    this.readReceipt = readReceipt;
    this.topSpacer = topSpacer;
    this.userInfoBarrier = userInfoBarrier;
  }

  /**
   * Returns the ConstraintLayout root passed to bind; its declared type is narrower than the
   * interface's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no LayoutParams from its XML attributes at inflation time.
   */
  @NonNull
  public static ListItemMessageThemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives addView; otherwise it
   * only shapes the root's layout parameters.
   */
  @NonNull
  public static ListItemMessageThemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root and not parent,
    // which is what bind needs to search.
    View root = inflater.inflate(R.layout.list_item_message_them, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast before construction
   * throws ClassCastException.
   */
  @NonNull
  public static ListItemMessageThemBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read only after the labeled block, so it always holds
    // the id that caused the break.
    int id;
    missingId: {
      // avatar is checked first, so a tree lacking several views reports avatar before any of the
      // others.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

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

      // Reached only after all twelve checks pass.
      return new ListItemMessageThemBinding((ConstraintLayout) rootView, avatar, messageBarrier,
          messageBody, messageContainer, messageImage, messageImageContainer, messageTimestamp,
          participantName, reactionFlexLayout, readReceipt, topSpacer, userInfoBarrier);
    }
    // The resource name, in package:type/entry form, makes the error readable where the bare
    // integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
