/*
 * Wraps the list_item_message_combined_them layout, a ConstraintLayout message row whose thirteen
 * public fields cover the avatar, participant name, message body, image and timestamp, reactions,
 * read receipt, two nested ConstraintLayout containers, two Barriers and a top Space. Both inflate
 * overloads build the view tree and pass it to bind, which looks up every child in declaration
 * order. bind returns the holder only if all thirteen are found; otherwise it throws a
 * NullPointerException naming the first missing one. Callers fill and show the message parts
 * through the public fields and place the row via getRoot.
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

public final class ListItemMessageCombinedThemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * An invisible ConstraintLayout helper, yet bound and required like the visible children.
   */
  @NonNull
  public final Barrier messageBarrier;

  @NonNull
  public final TextView messageBody;

  /**
   * A ConstraintLayout found below the root; rootView has the same type but is a separate view.
   */
  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ImageView messageImage;

  /**
   * Also a descendant ConstraintLayout, looked up by its own id; it is not rootView even though
   * bind casts the root to the same type.
   */
  @NonNull
  public final ConstraintLayout messageParentContainer;

  @NonNull
  public final TextView messageTimestamp;

  @NonNull
  public final TextView participantName;

  /**
   * A FlexboxLayout from the flexbox library, so the layout needs that library to inflate this
   * row.
   */
  @NonNull
  public final FlexboxLayout reactionFlexLayout;

  @NonNull
  public final TextView readReceipt;

  /**
   * Looked up separately from readReceipt, so the container and the text inside it are both held
   * and both required.
   */
  @NonNull
  public final LinearLayout readReceiptContainer;

  /**
   * A Space draws nothing but must still carry its id in the layout, or bind fails.
   */
  @NonNull
  public final Space topSpacer;

  @NonNull
  public final Barrier userInfoBarrier;

  private ListItemMessageCombinedThemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull Barrier messageBarrier, @NonNull TextView messageBody,
      @NonNull ConstraintLayout messageContainer, @NonNull ImageView messageImage,
      @NonNull ConstraintLayout messageParentContainer, @NonNull TextView messageTimestamp,
      @NonNull TextView participantName, @NonNull FlexboxLayout reactionFlexLayout,
      @NonNull TextView readReceipt, @NonNull LinearLayout readReceiptContainer,
      @NonNull Space topSpacer, @NonNull Barrier userInfoBarrier) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageBarrier = messageBarrier;
    this.messageBody = messageBody;
    this.messageContainer = messageContainer;
    this.messageImage = messageImage;
    this.messageParentContainer = messageParentContainer;
    this.messageTimestamp = messageTimestamp;
    this.participantName = participantName;
    this.reactionFlexLayout = reactionFlexLayout;
    this.readReceipt = readReceipt;
    this.readReceiptContainer = readReceiptContainer;
    this.topSpacer = topSpacer;
    this.userInfoBarrier = userInfoBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageCombinedThemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageCombinedThemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, which keeps a non-null parent's layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_message_combined_them, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageCombinedThemBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order from avatar to userInfoBarrier, each setting id first.
    // The first null result breaks out with id still on that view, so if messageImage and
    // topSpacer are both absent, only messageImage is reported.
    missingId: {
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
      // findChildViewById hands back the type of the variable it is assigned to, so a view with
      // this id that is not a FlexboxLayout fails here with ClassCastException instead of the
      // missing-view error.
      FlexboxLayout reactionFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionFlexLayout == null) {
        break missingId;
      }

      id = R.id.readReceipt;
      TextView readReceipt = ViewBindings.findChildViewById(rootView, id);
      if (readReceipt == null) {
        break missingId;
      }

      id = R.id.readReceiptContainer;
      LinearLayout readReceiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptContainer == null) {
        break missingId;
      }

      id = R.id.topSpacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.userInfoBarrier;
      // The last lookup; once it succeeds, control reaches the constructor and can no longer reach
      // the code after the block.
      Barrier userInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBarrier == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, separate from the two nested
      // ConstraintLayout containers found above.
      return new ListItemMessageCombinedThemBinding((ConstraintLayout) rootView, avatar,
          messageBarrier, messageBody, messageContainer, messageImage, messageParentContainer,
          messageTimestamp, participantName, reactionFlexLayout, readReceipt, readReceiptContainer,
          topSpacer, userInfoBarrier);
    }
    // Reached only by a break, with id on the first missing view; getResourceName converts it to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
