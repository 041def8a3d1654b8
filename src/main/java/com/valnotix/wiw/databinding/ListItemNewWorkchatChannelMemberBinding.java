/*
 * Wraps a channel-member row. inflate builds the layout and passes its root to bind, which finds
 * the delete icon, divider, name and picture by id and stores them with the root in one holder
 * whose fields callers fill or wire up.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemNewWorkchatChannelMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteParticipant;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final ImageView employeePicture;

  /**
   * This is the same object as rootView; bind casts the root to ConstraintLayout instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout memberItemRoot;

  private ListItemNewWorkchatChannelMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteParticipant, @NonNull View divider,
      @NonNull TextView employeeName, @NonNull ImageView employeePicture,
      @NonNull ConstraintLayout memberItemRoot) {
    this.rootView = rootView;
    this.deleteParticipant = deleteParticipant;
    this.divider = divider;
    this.employeeName = employeeName;
    this.employeePicture = employeePicture;
    this.memberItemRoot = memberItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewWorkchatChannelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets parent supply layout parameters. The explicit
   * addView that follows needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ListItemNewWorkchatChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_new_workchat_channel_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewWorkchatChannelMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first missing view.
    // Lookups run in field order, so if both divider and employeeName are absent, only divider is
    // reported.
    missingId: {
      id = R.id.deleteParticipant;
      ImageView deleteParticipant = ViewBindings.findChildViewById(rootView, id);
      if (deleteParticipant == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employeePicture;
      ImageView employeePicture = ViewBindings.findChildViewById(rootView, id);
      if (employeePicture == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout memberItemRoot = (ConstraintLayout) rootView;

      return new ListItemNewWorkchatChannelMemberBinding((ConstraintLayout) rootView,
          deleteParticipant, divider, employeeName, employeePicture, memberItemRoot);
    }
    // The numeric id becomes its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
