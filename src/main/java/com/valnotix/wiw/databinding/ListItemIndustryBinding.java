/*
 * Binds list_item_industry, a ConstraintLayout row with an icon image, an industry name text and a
 * subindustry name text. Both inflate overloads feed bind. bind checks the three children in order
 * and builds the binding only when all are present; otherwise it throws, naming the first absent
 * one. Callers fill the texts and icon through the public fields and add getRoot to their list.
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

public final class ListItemIndustryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView industryIcon;

  @NonNull
  public final TextView industryName;

  @NonNull
  public final TextView subindustryName;

  /**
   * This constructor is private, so the three children always come from successful lookups in
   * bind.
   */
  private ListItemIndustryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView industryIcon, @NonNull TextView industryName,
      @NonNull TextView subindustryName) {
    this.rootView = rootView;
    this.industryIcon = industryIcon;
    this.industryName = industryName;
    this.subindustryName = subindustryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching; the caller adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params. Attaching is left to
    // addView, so bind receives the row root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIndustryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.industryIcon;
      ImageView industryIcon = ViewBindings.findChildViewById(rootView, id);
      if (industryIcon == null) {
        break missingId;
      }

      id = R.id.industryName;
      TextView industryName = ViewBindings.findChildViewById(rootView, id);
      if (industryName == null) {
        break missingId;
      }

      id = R.id.subindustryName;
      // This lookup is reached only after industryIcon and industryName were found, so the error
      // names subindustryName only when it alone is missing.
      TextView subindustryName = ViewBindings.findChildViewById(rootView, id);
      if (subindustryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemIndustryBinding((ConstraintLayout) rootView, industryIcon, industryName,
          subindustryName);
    }
    // id names the failing lookup, and getResourceName turns it into the readable resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
