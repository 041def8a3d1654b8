/*
 * Binds the layout_shift_tips layout, exposing an editable amount field, a currency label, a
 * header and an icon inside a ConstraintLayout root. inflate creates the tree and delegates to
 * bind. bind resolves the four children in order and throws on the first one it cannot find, so
 * any returned binding has all of them.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds an editable field; this class only keeps the reference and does not read or parse the
   * entered amount.
   */
  @NonNull
  public final AppCompatEditText tipsAmount;

  @NonNull
  public final AppCompatTextView tipsCurrency;

  @NonNull
  public final AppCompatTextView tipsHeader;

  @NonNull
  public final AppCompatImageView tipsIcon;

  private LayoutShiftTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText tipsAmount, @NonNull AppCompatTextView tipsCurrency,
      @NonNull AppCompatTextView tipsHeader, @NonNull AppCompatImageView tipsIcon) {
    this.rootView = rootView;
    this.tipsAmount = tipsAmount;
    this.tipsCurrency = tipsCurrency;
    this.tipsHeader = tipsHeader;
    this.tipsIcon = tipsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so no layout parameters are derived from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and a non-null parent just supplies layout parameters.
    // attachToParent then triggers addView, which needs that parent.
    View root = inflater.inflate(R.layout.layout_shift_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftTipsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Order is tipsAmount, tipsCurrency, tipsHeader, tipsIcon. With only tipsHeader absent, the
    // first two lookups succeed and id is R.id.tipsHeader at the break.
    missingId: {
      id = R.id.tipsAmount;
      AppCompatEditText tipsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipsAmount == null) {
        break missingId;
      }

      id = R.id.tipsCurrency;
      AppCompatTextView tipsCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tipsCurrency == null) {
        break missingId;
      }

      id = R.id.tipsHeader;
      AppCompatTextView tipsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tipsHeader == null) {
        break missingId;
      }

      id = R.id.tipsIcon;
      AppCompatImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutShiftTipsBinding((ConstraintLayout) rootView, tipsAmount, tipsCurrency,
          tipsHeader, tipsIcon);
    }
    // In the tipsHeader case the message ends in id/tipsHeader, prefixed by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
