/*
 * Gives typed access to a two-part segmented button layout: a LinearLayout root holding a left and
 * a right TextView. bind checks for the left view first and then the right, so a layout missing
 * both reports only the left id in its NullPointerException. The inflate methods inflate the
 * layout and delegate to bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class SegmentedButton2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView segmentedButton2LeftTextview;

  @NonNull
  public final TextView segmentedButton2RightTextview;

  private SegmentedButton2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView segmentedButton2LeftTextview,
      @NonNull TextView segmentedButton2RightTextview) {
    this.rootView = rootView;
    this.segmentedButton2LeftTextview = segmentedButton2LeftTextview;
    this.segmentedButton2RightTextview = segmentedButton2RightTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedButton2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the inflated root, and parent only
    // lends layout params. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.segmented_button2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedButton2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      TextView segmentedButton2LeftTextview = ViewBindings.findChildViewById(rootView, R.id.segmented_button2_left_textview);
      if (segmentedButton2LeftTextview == null) {
        id = R.id.segmented_button2_left_textview;
        break missingId;
      }

      // Reached only when the left view was found, so a failure here always names the right view's
      // id.
      TextView segmentedButton2RightTextview = ViewBindings.findChildViewById(rootView, R.id.segmented_button2_right_textview);
      if (segmentedButton2RightTextview == null) {
        id = R.id.segmented_button2_right_textview;
        break missingId;
      }

      return new SegmentedButton2Binding((LinearLayout) rootView, segmentedButton2LeftTextview,
          segmentedButton2RightTextview);
    }
    // getResourceName turns the numeric id kept in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
