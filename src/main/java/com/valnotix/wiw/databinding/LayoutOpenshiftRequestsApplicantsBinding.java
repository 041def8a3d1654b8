/*
 * Binds an applicants section: a LinearLayout root with two text views and a RecyclerView. Both
 * inflate overloads create the root and pass it to bind. bind finds the three children by id in a
 * fixed order and builds the instance from them. If any child is absent, it throws with the first
 * missing id instead.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutOpenshiftRequestsApplicantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three child views are required and bound together. This class does not set their
   * visibility or content, so deciding which of them shows is left to callers.
   */
  @NonNull
  public final AppCompatTextView applicantsEmptyLabel;

  @NonNull
  public final AppCompatTextView applicantsLabel;

  /**
   * Only the view reference is held. No adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView applicantsRecycler;

  private LayoutOpenshiftRequestsApplicantsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView applicantsEmptyLabel,
      @NonNull AppCompatTextView applicantsLabel, @NonNull RecyclerView applicantsRecycler) {
    this.rootView = rootView;
    this.applicantsEmptyLabel = applicantsEmptyLabel;
    this.applicantsLabel = applicantsLabel;
    this.applicantsRecycler = applicantsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenshiftRequestsApplicantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenshiftRequestsApplicantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The parent only supplies layout params,
    // and addView below attaches it on request, requiring a non-null parent.
    View root = inflater.inflate(R.layout.layout_openshift_requests_applicants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenshiftRequestsApplicantsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if every child is absent, for example because the wrong root was passed,
      // the message names applicantsEmptyLabel.
      id = R.id.applicantsEmptyLabel;
      AppCompatTextView applicantsEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicantsEmptyLabel == null) {
        break missingId;
      }

      id = R.id.applicantsLabel;
      AppCompatTextView applicantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicantsLabel == null) {
        break missingId;
      }

      id = R.id.applicantsRecycler;
      RecyclerView applicantsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (applicantsRecycler == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new LayoutOpenshiftRequestsApplicantsBinding((LinearLayout) rootView,
          applicantsEmptyLabel, applicantsLabel, applicantsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
