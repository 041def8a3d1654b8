/*
 * Holds typed references to the views of the activity_odp_disclaimer layout: one button, one logo
 * image and three text views under a ConstraintLayout root. Both inflate overloads end in bind,
 * and callers that already have the root view can call bind directly. bind looks up each child by
 * id and throws as soon as one is absent, so an instance exists only when every view was found.
 * All references are final, so a binding stays tied to the single view tree it was built from.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * A ViewBinding type for {@link ActivityOdpDisclaimerBinding activity_odp_disclaimer} view.
 */
public final class ActivityOdpDisclaimerBinding implements ViewBinding {

  /**
   * Kept private and reachable only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  private final ConstraintLayout rootView;

  public final Button buttonOpenClair;

  public final TextView cancel;

  public final ImageView disclaimerLogo;

  public final TextView disclaimerText;

  public final TextView disclaimerTitle;

  private ActivityOdpDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOpenClair,
      @NonNull TextView cancel, @NonNull ImageView disclaimerLogo, @NonNull TextView disclaimerText,
      @NonNull TextView disclaimerTitle) {
    this.rootView = rootView;
    this.buttonOpenClair = buttonOpenClair;
    this.cancel = cancel;
    this.disclaimerLogo = disclaimerLogo;
    this.disclaimerText = disclaimerText;
    this.disclaimerTitle = disclaimerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOdpDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOdpDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_odp_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOdpDisclaimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // with several views absent, the one checked first in this order is the one reported.
      id = R.id.buttonOpenClair;
      Button buttonOpenClair = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenClair == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.disclaimerLogo;
      ImageView disclaimerLogo = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLogo == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.disclaimerTitle;
      TextView disclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOdpDisclaimerBinding((ConstraintLayout) rootView, buttonOpenClair, cancel,
          disclaimerLogo, disclaimerText, disclaimerTitle);
    }
    // Converts the numeric id to its resource name, in package:type/entry form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
