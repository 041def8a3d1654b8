package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Binding for dialog_fragment_drop_success_modal, with five required children under a
 * ConstraintLayout root.
 */
public final class DialogFragmentDropSuccessModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dropImg;

  @NonNull
  public final AppCompatTextView gotIt;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final RelativeLayout viewMyNewShiftLayout;

  /**
   * The parameter order must match the call in bind. gotIt, header and message share a type, so a
   * swap compiles but misbinds.
   */
  private DialogFragmentDropSuccessModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dropImg, @NonNull AppCompatTextView gotIt,
      @NonNull AppCompatTextView header, @NonNull AppCompatTextView message,
      @NonNull RelativeLayout viewMyNewShiftLayout) {
    this.rootView = rootView;
    this.dropImg = dropImg;
    this.gotIt = gotIt;
    this.header = header;
    this.message = message;
    this.viewMyNewShiftLayout = viewMyNewShiftLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDropSuccessModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDropSuccessModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the flag below decides attaching, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_fragment_drop_success_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDropSuccessModalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Children are checked in field order, from dropImg through viewMyNewShiftLayout. Only the
    // first one missing is named in the error.
    missingId: {
      id = R.id.dropImg;
      AppCompatImageView dropImg = ViewBindings.findChildViewById(rootView, id);
      if (dropImg == null) {
        break missingId;
      }

      id = R.id.gotIt;
      AppCompatTextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.viewMyNewShiftLayout;
      RelativeLayout viewMyNewShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMyNewShiftLayout == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException rather than the missing-view
      // error.
      return new DialogFragmentDropSuccessModalBinding((ConstraintLayout) rootView, dropImg, gotIt,
          header, message, viewMyNewShiftLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
