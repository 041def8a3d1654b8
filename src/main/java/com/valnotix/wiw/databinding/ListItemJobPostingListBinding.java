/*
 * Wraps the list_item_job_posting_list layout, a ConstraintLayout row with a position title, a
 * site line, an applicant count and a divider. The inflate overloads build the view tree and hand
 * it to bind, which locates the four children by id and returns the holder once all are found. Any
 * absent child makes bind throw a NullPointerException naming that resource. Callers fill the text
 * fields and show or hide the divider through the public fields.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemJobPostingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type carrying the divider id meets the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView numApplicants;

  @NonNull
  public final TextView positionSite;

  @NonNull
  public final TextView positionTitle;

  private ListItemJobPostingListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView numApplicants, @NonNull TextView positionSite,
      @NonNull TextView positionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.numApplicants = numApplicants;
    this.positionSite = positionSite;
    this.positionTitle = positionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJobPostingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJobPostingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, which keeps a non-null parent's layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_job_posting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJobPostingListBinding bind(@NonNull View rootView) {
    int id;
    // The fields map to underscore ids, for example numApplicants to num_applicants. id is set
    // before each lookup, so a break leaves it on the first missing one; with divider present and
    // num_applicants absent, num_applicants is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.num_applicants;
      TextView numApplicants = ViewBindings.findChildViewById(rootView, id);
      if (numApplicants == null) {
        break missingId;
      }

      id = R.id.position_site;
      TextView positionSite = ViewBindings.findChildViewById(rootView, id);
      if (positionSite == null) {
        break missingId;
      }

      id = R.id.position_title;
      TextView positionTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even when every child was
      // found.
      return new ListItemJobPostingListBinding((ConstraintLayout) rootView, divider, numApplicants,
          positionSite, positionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
