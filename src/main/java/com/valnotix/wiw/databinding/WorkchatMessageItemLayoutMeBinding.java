/*
 * Wraps the views of the workchat_message_item_layout_me layout in one object, so callers reach
 * sixteen child views through final fields instead of repeating id lookups. A caller either uses
 * an inflate overload, which builds the view tree and passes it to bind, or calls bind on a tree
 * it already has. bind resolves every child by id and only then calls the private constructor, so
 * any instance it returns has every field set. The root must be a FrameLayout, and a child that
 * cannot be found stops binding with an exception naming the first absent id.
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
 * Holds references only; all seventeen views, root included, are fixed at construction and cannot
 * be reassigned.
 */
public final class WorkchatMessageItemLayoutMeBinding implements ViewBinding {
  /**
   * The very view object bind received, kept with its concrete type so getRoot can hand back a
   * FrameLayout without a cast at the call site.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space clusterSpace;

  @NonNull
  public final LinearLayout readReceiptContainer;

  @NonNull
  public final TextView receipt;

  @NonNull
  public final TextView receiptOverflow;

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
  public final LinearLayout workchatMessageImageContainer;

  @NonNull
  public final ImageView workchatMessageImageFailed;

  @NonNull
  public final TextView workchatMessageText;

  @NonNull
  public final LinearLayout workchatMessageTextContainer;

  @NonNull
  public final ImageView workchatMessageTextFailed;

  /**
   * Private so bind is the only way to build an instance; the arguments are stored as given, with
   * no checks of their own.
   */
  private WorkchatMessageItemLayoutMeBinding(@NonNull FrameLayout rootView,
      @NonNull Space clusterSpace, @NonNull LinearLayout readReceiptContainer,
      @NonNull TextView receipt, @NonNull TextView receiptOverflow, @NonNull TextView sentAt,
      @NonNull LinearLayout timeGroup, @NonNull TextView timeGroupDay,
      @NonNull TextView timeGroupTime, @NonNull LinearLayout workchatMessageContainer,
      @NonNull Space workchatMessageContentSpace, @NonNull ImageView workchatMessageImage,
      @NonNull LinearLayout workchatMessageImageContainer,
      @NonNull ImageView workchatMessageImageFailed, @NonNull TextView workchatMessageText,
      @NonNull LinearLayout workchatMessageTextContainer,
      @NonNull ImageView workchatMessageTextFailed) {
    this.rootView = rootView;
    this.clusterSpace = clusterSpace;
    this.readReceiptContainer = readReceiptContainer;
    this.receipt = receipt;
    this.receiptOverflow = receiptOverflow;
    this.sentAt = sentAt;
    this.timeGroup = timeGroup;
    this.timeGroupDay = timeGroupDay;
    this.timeGroupTime = timeGroupTime;
    this.workchatMessageContainer = workchatMessageContainer;
    this.workchatMessageContentSpace = workchatMessageContentSpace;
    this.workchatMessageImage = workchatMessageImage;
    this.workchatMessageImageContainer = workchatMessageImageContainer;
    this.workchatMessageImageFailed = workchatMessageImageFailed;
    this.workchatMessageText = workchatMessageText;
    this.workchatMessageTextContainer = workchatMessageTextContainer;
    this.workchatMessageTextFailed = workchatMessageTextFailed;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's
   * layout_width and layout_height get no LayoutParams from any parent.
   */
  @NonNull
  public static WorkchatMessageItemLayoutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkchatMessageItemLayoutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies LayoutParams for the root;
    // attaching is done by hand below so that the root itself, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.workchat_message_item_layout_me, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and builds the binding only
   * after all sixteen are found.
   */
  @NonNull
  public static WorkchatMessageItemLayoutMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block completes only through the return at its end; every break skips that
    // return and lands on the throw below, with id still set to the lookup that failed.
    missingId: {
      // The order sets which id is reported: if both receipt and sent_at were absent, the
      // exception would name receipt, since it is checked first.
      id = R.id.cluster_space;
      // findChildViewById looks among rootView's descendants, so these ids must belong to
      // children, not to the root itself.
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

      id = R.id.workchat_message_image_container;
      LinearLayout workchatMessageImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageImageContainer == null) {
        break missingId;
      }

      id = R.id.workchat_message_image_failed;
      ImageView workchatMessageImageFailed = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageImageFailed == null) {
        break missingId;
      }

      id = R.id.workchat_message_text;
      TextView workchatMessageText = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageText == null) {
        break missingId;
      }

      id = R.id.workchat_message_text_container;
      LinearLayout workchatMessageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageTextContainer == null) {
        break missingId;
      }

      id = R.id.workchat_message_text_failed;
      ImageView workchatMessageTextFailed = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageTextFailed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after every child lookup has succeeded.
      return new WorkchatMessageItemLayoutMeBinding((FrameLayout) rootView, clusterSpace,
          readReceiptContainer, receipt, receiptOverflow, sentAt, timeGroup, timeGroupDay,
          timeGroupTime, workchatMessageContainer, workchatMessageContentSpace,
          workchatMessageImage, workchatMessageImageContainer, workchatMessageImageFailed,
          workchatMessageText, workchatMessageTextContainer, workchatMessageTextFailed);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // points at the exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
