/*
 * Binds the view_feedback_picker layout, a LinearLayout root with three buttons whose ids are
 * btn_absolutely, btn_no and btn_sure. inflate creates the tree and passes it to bind, which finds
 * each button and returns them with the root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewFeedbackPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAbsolutely;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnSure;

  private ViewFeedbackPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAbsolutely,
      @NonNull Button btnNo, @NonNull Button btnSure) {
    this.rootView = rootView;
    this.btnAbsolutely = btnAbsolutely;
    this.btnNo = btnNo;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feedback_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackPickerBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked in the order absolutely, no, sure. The first missing one ends the block
    // with its id, and the buttons after it are not looked up.
    missingId: {
      Button btnAbsolutely = ViewBindings.findChildViewById(rootView, R.id.btn_absolutely);
      if (btnAbsolutely == null) {
        id = R.id.btn_absolutely;
        break missingId;
      }
      Button btnNo = ViewBindings.findChildViewById(rootView, R.id.btn_no);
      if (btnNo == null) {
        id = R.id.btn_no;
        break missingId;
      }
      Button btnSure = ViewBindings.findChildViewById(rootView, R.id.btn_sure);
      if (btnSure == null) {
        id = R.id.btn_sure;
        break missingId;
      }
      // Reached only when all three buttons were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewFeedbackPickerBinding((LinearLayout) rootView, btnAbsolutely, btnNo, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
