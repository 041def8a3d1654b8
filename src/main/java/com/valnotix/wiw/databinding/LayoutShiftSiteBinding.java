/*
 * Binds the layout_shift_site layout's ConstraintLayout root and its four required children: an
 * icon, a header, a remove icon and a text view. bind finds each child in turn and constructs the
 * binding only when all four exist. inflate builds the tree and then defers to bind, so both entry
 * points share the same checks.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView shiftIcon;

  @NonNull
  public final AppCompatTextView siteHeader;

  @NonNull
  public final AppCompatImageView siteRemoveIcon;

  @NonNull
  public final AppCompatTextView siteText;

  /**
   * Private, so instances come only from bind, with every reference already resolved.
   */
  private LayoutShiftSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView shiftIcon, @NonNull AppCompatTextView siteHeader,
      @NonNull AppCompatImageView siteRemoveIcon, @NonNull AppCompatTextView siteText) {
    this.rootView = rootView;
    this.shiftIcon = shiftIcon;
    this.siteHeader = siteHeader;
    this.siteRemoveIcon = siteRemoveIcon;
    this.siteText = siteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still affects the result, because the inflater uses
   * it for the root's layout parameters.
   */
  @NonNull
  public static LayoutShiftSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shift_site, parent, false);
    // addView is reached only when attachToParent is true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftSiteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // shiftIcon is looked up first, so a layout lacking every child reports R.id.shiftIcon.
    missingId: {
      id = R.id.shiftIcon;
      AppCompatImageView shiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (shiftIcon == null) {
        break missingId;
      }

      id = R.id.siteHeader;
      AppCompatTextView siteHeader = ViewBindings.findChildViewById(rootView, id);
      if (siteHeader == null) {
        break missingId;
      }

      id = R.id.siteRemoveIcon;
      AppCompatImageView siteRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteRemoveIcon == null) {
        break missingId;
      }

      id = R.id.siteText;
      AppCompatTextView siteText = ViewBindings.findChildViewById(rootView, id);
      if (siteText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new LayoutShiftSiteBinding((ConstraintLayout) rootView, shiftIcon, siteHeader,
          siteRemoveIcon, siteText);
    }
    // The failure surfaces as a NullPointerException carrying the full resource name of the first
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
