/*
 * Binds a request list row whose LinearLayout root holds fourteen named children: an avatar
 * container and user avatar, two plain views, color_chip and dynamic_spacing, request type,
 * status, status details and time texts, a shift date container with circle image, date and day
 * texts, an instances count and a user detail text. inflate produces the tree and passes its root
 * to bind. bind looks each child up from the root in a fixed order and builds the binding only
 * when all fourteen exist. Every field is final and non-null for the binding's life, so callers
 * use them directly without further lookups.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewRequestsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatarHolder;

  /**
   * colorChip and dynamicSpacing are typed as plain View, so any view class in the layout
   * satisfies bind for these ids, and callers get only View methods on them.
   */
  @NonNull
  public final View colorChip;

  @NonNull
  public final View dynamicSpacing;

  @NonNull
  public final AppCompatTextView requestStatus;

  @NonNull
  public final AppCompatTextView requestStatusDetails;

  @NonNull
  public final AppCompatTextView requestTime;

  @NonNull
  public final AppCompatTextView requestType;

  /**
   * shiftDateAvatar is a ConstraintLayout container. shiftDateCircle, shiftDateDate and
   * shiftDateDay below are separate fields found from the root, not from this container.
   */
  @NonNull
  public final ConstraintLayout shiftDateAvatar;

  @NonNull
  public final ImageView shiftDateCircle;

  @NonNull
  public final TextView shiftDateDate;

  @NonNull
  public final TextView shiftDateDay;

  @NonNull
  public final TextView textviewInstancesCount;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final AppCompatTextView userDetail;

  /**
   * Parameters follow the same alphabetical order as the fields and the lookups in bind. Several
   * share a type, such as the five AppCompatTextView arguments, so swapping two in a call would
   * still compile but wire the wrong views.
   */
  private ViewRequestsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avatarHolder, @NonNull View colorChip,
      @NonNull View dynamicSpacing, @NonNull AppCompatTextView requestStatus,
      @NonNull AppCompatTextView requestStatusDetails, @NonNull AppCompatTextView requestTime,
      @NonNull AppCompatTextView requestType, @NonNull ConstraintLayout shiftDateAvatar,
      @NonNull ImageView shiftDateCircle, @NonNull TextView shiftDateDate,
      @NonNull TextView shiftDateDay, @NonNull TextView textviewInstancesCount,
      @NonNull AppCompatImageView userAvatar, @NonNull AppCompatTextView userDetail) {
    this.rootView = rootView;
    this.avatarHolder = avatarHolder;
    this.colorChip = colorChip;
    this.dynamicSpacing = dynamicSpacing;
    this.requestStatus = requestStatus;
    this.requestStatusDetails = requestStatusDetails;
    this.requestTime = requestTime;
    this.requestType = requestType;
    this.shiftDateAvatar = shiftDateAvatar;
    this.shiftDateCircle = shiftDateCircle;
    this.shiftDateDate = shiftDateDate;
    this.shiftDateDay = shiftDateDay;
    this.textviewInstancesCount = textviewInstancesCount;
    this.userAvatar = userAvatar;
    this.userDetail = userDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get the root's layout params, since layout_width and
    // layout_height on the root need a parent to take effect.
    View root = inflater.inflate(R.layout.view_requests_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestsListItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup starts from the root, not from a container found earlier, so the presence of
      // avatar_holder says nothing about user_avatar.
      id = R.id.avatar_holder;
      RelativeLayout avatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarHolder == null) {
        break missingId;
      }

      id = R.id.color_chip;
      View colorChip = ViewBindings.findChildViewById(rootView, id);
      if (colorChip == null) {
        break missingId;
      }

      id = R.id.dynamic_spacing;
      View dynamicSpacing = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSpacing == null) {
        break missingId;
      }

      id = R.id.request_status;
      AppCompatTextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.request_status_details;
      AppCompatTextView requestStatusDetails = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusDetails == null) {
        break missingId;
      }

      id = R.id.request_time;
      AppCompatTextView requestTime = ViewBindings.findChildViewById(rootView, id);
      if (requestTime == null) {
        break missingId;
      }

      id = R.id.request_type;
      AppCompatTextView requestType = ViewBindings.findChildViewById(rootView, id);
      if (requestType == null) {
        break missingId;
      }

      id = R.id.shift_date_avatar;
      ConstraintLayout shiftDateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateAvatar == null) {
        break missingId;
      }

      // From here the ids switch to camel case (shiftDateCircle, shiftDateDate, shiftDateDay)
      // after the underscored shift_date_avatar; each constant must match the layout's spelling
      // exactly.
      id = R.id.shiftDateCircle;
      ImageView shiftDateCircle = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateCircle == null) {
        break missingId;
      }

      id = R.id.shiftDateDate;
      TextView shiftDateDate = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateDate == null) {
        break missingId;
      }

      id = R.id.shiftDateDay;
      TextView shiftDateDay = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateDay == null) {
        break missingId;
      }

      id = R.id.textview_instances_count;
      TextView textviewInstancesCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstancesCount == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_detail;
      AppCompatTextView userDetail = ViewBindings.findChildViewById(rootView, id);
      if (userDetail == null) {
        break missingId;
      }

      // Reached only after fourteen successful lookups. The root cast requires a LinearLayout and
      // throws ClassCastException for any other type.
      return new ViewRequestsListItemBinding((LinearLayout) rootView, avatarHolder, colorChip,
          dynamicSpacing, requestStatus, requestStatusDetails, requestTime, requestType,
          shiftDateAvatar, shiftDateCircle, shiftDateDate, shiftDateDay, textviewInstancesCount,
          userAvatar, userDetail);
    }
    // Reports just the first gap in the fixed order. For example, with request_time and
    // user_detail both missing, the first five lookups succeed, request_time fails as the sixth,
    // the message names request_time, and user_detail is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
