/*
 * Binds the activity_other_licenses layout: a ConstraintLayout root holding a license text view
 * and an included toolbar. Both inflate overloads build the tree and pass it to bind. bind checks
 * the text view first and the toolbar second, wraps the toolbar in ToolbarDefaultBinding, and
 * throws naming the first missing id.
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

/**
 * A ViewBinding type for {@link ActivityOtherLicensesBinding activity_other_licenses} view.
 */
public final class ActivityOtherLicensesBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView licenseMultiselect;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object.
   */
  public final ToolbarDefaultBinding toolbar;

  private ActivityOtherLicensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView licenseMultiselect, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.licenseMultiselect = licenseMultiselect;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent only lends its layout params, and
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_other_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherLicensesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view;
      // licenseMultiselect is checked first and so is reported first.
      id = R.id.licenseMultiselect;
      TextView licenseMultiselect = ViewBindings.findChildViewById(rootView, id);
      if (licenseMultiselect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; anything this nested bind throws propagates
      // without the missing-id message below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ActivityOtherLicensesBinding((ConstraintLayout) rootView, licenseMultiselect,
          binding_toolbar);
    }
    // Converts the failed id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
