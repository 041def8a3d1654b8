/*
 * Binds the workchat_participant_missing layout: a RelativeLayout root with three children exposed
 * as final fields. The inflate overloads create the tree and hand it to bind, which finds all
 * three children by id, in declaration order, before building the object. An absent child aborts
 * with an exception naming its id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class WorkchatParticipantMissingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the participant_missing_divider id is
   * accepted.
   */
  @NonNull
  public final View participantMissingDivider;

  @NonNull
  public final ImageView participantMissingImage;

  @NonNull
  public final TextView participantMissingMessage;

  private WorkchatParticipantMissingBinding(@NonNull RelativeLayout rootView,
      @NonNull View participantMissingDivider, @NonNull ImageView participantMissingImage,
      @NonNull TextView participantMissingMessage) {
    this.rootView = rootView;
    this.participantMissingDivider = participantMissingDivider;
    this.participantMissingImage = participantMissingImage;
    this.participantMissingMessage = participantMissingMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkchatParticipantMissingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkchatParticipantMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; when attaching, addView below does it, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.workchat_participant_missing, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkchatParticipantMissingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break skips the return and reaches the throw with id set to the failing lookup; when
    // the divider and the image are both absent, the divider is reported, since it is checked
    // first.
    missingId: {
      id = R.id.participant_missing_divider;
      View participantMissingDivider = ViewBindings.findChildViewById(rootView, id);
      if (participantMissingDivider == null) {
        break missingId;
      }

      id = R.id.participant_missing_image;
      ImageView participantMissingImage = ViewBindings.findChildViewById(rootView, id);
      if (participantMissingImage == null) {
        break missingId;
      }

      id = R.id.participant_missing_message;
      TextView participantMissingMessage = ViewBindings.findChildViewById(rootView, id);
      if (participantMissingMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new WorkchatParticipantMissingBinding((RelativeLayout) rootView,
          participantMissingDivider, participantMissingImage, participantMissingMessage);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
