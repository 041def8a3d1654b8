/*
 * Binds the schedule detail layout to typed fields. These are name and address ConstraintLayout
 * groups with their header, icon and text views, a directions Button, the root LinearLayout under
 * a second name, and the nested toolbar binding. inflate inflates the layout and passes its root
 * to bind. bind looks every child up by id in a fixed order and constructs the object only when
 * all of them are present. Unlike the create/update binding, the name is bound as an
 * AppCompatTextView, and there is no alert group or guideline.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityScheduleDetailBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView addressHeader;

  @NonNull
  public final AppCompatImageView addressIcon;

  /**
   * A group container. Its header, icon and text are also bound as their own fields, found through
   * the root's subtree search in bind.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final Button buttonDirections;

  @NonNull
  public final AppCompatTextView nameHeader;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind fills both from casts of the one view it receives.
   */
  @NonNull
  public final LinearLayout rootScheduleDetail;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Arguments in bind must follow this parameter order. Several neighbouring parameters share a
   * type, such as addressHeader and addressText, so a swap would compile without complaint.
   */
  private ActivityScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addressHeader, @NonNull AppCompatImageView addressIcon,
      @NonNull ConstraintLayout addressLayout, @NonNull AppCompatTextView addressText,
      @NonNull Button buttonDirections, @NonNull AppCompatTextView nameHeader,
      @NonNull AppCompatImageView nameIcon, @NonNull ConstraintLayout nameLayout,
      @NonNull AppCompatTextView nameText, @NonNull LinearLayout rootScheduleDetail,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.addressHeader = addressHeader;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.buttonDirections = buttonDirections;
    this.nameHeader = nameHeader;
    this.nameIcon = nameIcon;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.rootScheduleDetail = rootScheduleDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params take effect only after a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind needs. parent must be
    // non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // Lookups run address group, then buttonDirections, then name group, then toolbar. If
    // buttonDirections and nameText are both missing, buttonDirections is named in the exception.
    missingId: {
      // findChildViewById searches each child's subtree, so views inside addressLayout and
      // nameLayout are found starting from rootView.
      id = R.id.addressHeader;
      AppCompatTextView addressHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.buttonDirections;
      Button buttonDirections = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirections == null) {
        break missingId;
      }

      id = R.id.nameHeader;
      AppCompatTextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      AppCompatImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Not looked up by id. The cast precedes the toolbar check, so a non-LinearLayout root
      // throws ClassCastException before a missing toolbar is noticed.
      LinearLayout rootScheduleDetail = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view becomes the root of its own binding, through which its inner views are
      // reached.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityScheduleDetailBinding((LinearLayout) rootView, addressHeader, addressIcon,
          addressLayout, addressText, buttonDirections, nameHeader, nameIcon, nameLayout, nameText,
          rootScheduleDetail, binding_toolbar);
    }
    // Converts the id of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
