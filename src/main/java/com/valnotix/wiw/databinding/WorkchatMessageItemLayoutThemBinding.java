/*
 * Wraps the views of the workchat_message_item_layout_them layout in one object that exposes
 * fifteen child views as final fields, with a FrameLayout as root. The inflate overloads build the
 * view tree and pass it to bind; bind can also be called on an existing tree. bind finds every
 * child by id before calling the private constructor, so a returned instance never has a null
 * field, and it throws as soon as one id cannot be resolved.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Immutable holder: the root and its fifteen children are assigned once, in the constructor, and
 * never change.
 */
public final class WorkchatMessageItemLayoutThemBinding implements ViewBinding {
  /**
   * The root view passed to bind, stored as FrameLayout so getRoot returns that type directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Space clusterSpace;

  @NonNull
  public final LinearLayout readReceiptContainer;

  @NonNull
  public final TextView receipt;

  @NonNull
  public final TextView receiptOverflow;

  @NonNull
  public final TextView sender;

  @NonNull
  public final LinearLayout senderContainer;

  @NonNull
  public final TextView sentAt;

  @NonNull
  public final LinearLayout timeGroup;

  @NonNull
  public final TextView timeGroupDay;

  @NonNull
  public final TextView timeGroupTime;

  @NonNull
  public final LinearLayout workchatMessageContainer;

  @NonNull
  public final Space workchatMessageContentSpace;

  @NonNull
  public final ImageView workchatMessageImage;

  @NonNull
  public final TextView workchatMessageText;

  /**
   * Reachable only from bind, which has already checked every argument for null before calling it.
   */
  private WorkchatMessageItemLayoutThemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatar, @NonNull Space clusterSpace,
      @NonNull LinearLayout readReceiptContainer, @NonNull TextView receipt,
      @NonNull TextView receiptOverflow, @NonNull TextView sender,
      @NonNull LinearLayout senderContainer, @NonNull TextView sentAt,
      @NonNull LinearLayout timeGroup, @NonNull TextView timeGroupDay,
      @NonNull TextView timeGroupTime, @NonNull LinearLayout workchatMessageContainer,
      @NonNull Space workchatMessageContentSpace, @NonNull ImageView workchatMessageImage,
      @NonNull TextView workchatMessageText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clusterSpace = clusterSpace;
    this.readReceiptContainer = readReceiptContainer;
    this.receipt = receipt;
    this.receiptOverflow = receiptOverflow;
    this.sender = sender;
    this.senderContainer = senderContainer;
    this.sentAt = sentAt;
    this.timeGroup = timeGroup;
    this.timeGroupDay = timeGroupDay;
    this.timeGroupTime = timeGroupTime;
    this.workchatMessageContainer = workchatMessageContainer;
    this.workchatMessageContentSpace = workchatMessageContentSpace;
    this.workchatMessageImage = workchatMessageImage;
    this.workchatMessageText = workchatMessageText;
  }

  /**
   * Returns the FrameLayout root rather than the plain View declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkchatMessageItemLayoutThemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; without a parent, the root's layout_ size
    // attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkchatMessageItemLayoutThemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only provides LayoutParams
    // and inflate returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.workchat_message_item_layout_them, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the fifteen children one by one, stopping at the first absent id; the avatar lookup
   * runs first, so a tree lacking it fails before anything else is checked.
   */
  @NonNull
  public static WorkchatMessageItemLayoutThemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves the block with id holding the failed lookup and falls through to the throw;
    // the return is the only other exit.
    missingId: {
      id = R.id.avatar;
      // The lookup searches below rootView, so the root's own id is never matched.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cluster_space;
      Space clusterSpace = ViewBindings.findChildViewById(rootView, id);
      if (clusterSpace == null) {
        break missingId;
      }

      id = R.id.read_receipt_container;
      LinearLayout readReceiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptContainer == null) {
        break missingId;
      }

      id = R.id.receipt;
      TextView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.receipt_overflow;
      TextView receiptOverflow = ViewBindings.findChildViewById(rootView, id);
      if (receiptOverflow == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.sender_container;
      LinearLayout senderContainer = ViewBindings.findChildViewById(rootView, id);
      if (senderContainer == null) {
        break missingId;
      }

      id = R.id.sent_at;
      TextView sentAt = ViewBindings.findChildViewById(rootView, id);
      if (sentAt == null) {
        break missingId;
      }

      id = R.id.time_group;
      LinearLayout timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.time_group_day;
      TextView timeGroupDay = ViewBindings.findChildViewById(rootView, id);
      if (timeGroupDay == null) {
        break missingId;
      }

      id = R.id.time_group_time;
      TextView timeGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (timeGroupTime == null) {
        break missingId;
      }

      id = R.id.workchat_message_container;
      LinearLayout workchatMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageContainer == null) {
        break missingId;
      }

      id = R.id.workchat_message_content_space;
      Space workchatMessageContentSpace = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageContentSpace == null) {
        break missingId;
      }

      id = R.id.workchat_message_image;
      ImageView workchatMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageImage == null) {
        break missingId;
      }

      id = R.id.workchat_message_text;
      TextView workchatMessageText = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageText == null) {
        break missingId;
      }

      // ClassCastException follows if the root of the tree is not a FrameLayout, even when all
      // children were found.
      return new WorkchatMessageItemLayoutThemBinding((FrameLayout) rootView, avatar, clusterSpace,
          readReceiptContainer, receipt, receiptOverflow, sender, senderContainer, sentAt,
          timeGroup, timeGroupDay, timeGroupTime, workchatMessageContainer,
          workchatMessageContentSpace, workchatMessageImage, workchatMessageText);
    }
    // Maps the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
