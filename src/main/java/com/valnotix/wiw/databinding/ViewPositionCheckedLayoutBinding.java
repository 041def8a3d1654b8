/*
 * Binds a row whose LinearLayout root holds a check image and a position text, giving callers
 * final fields for both. The inflate overloads create the tree and hand its root to bind, which
 * must find both children before it builds the binding. If either is absent, it throws instead of
 * returning a partly filled object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewPositionCheckedLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, and because bind casts to that type, a root of any
   * other layout type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView positionText;

  private ViewPositionCheckedLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.check = check;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPositionCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPositionCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Adding the
    // root to the parent happens on the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_position_checked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPositionCheckedLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // Both lookups succeeded, so every constructor argument is non-null.
      return new ViewPositionCheckedLayoutBinding((LinearLayout) rootView, check, positionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
