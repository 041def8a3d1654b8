/*
 * Binds a row with a LinearLayout root, a check image and a position text. It uses the same child
 * ids and field names as ViewPositionCheckedLayoutBinding but its own layout resource, so the two
 * bindings differ only in which tree they inflate. Every path to an instance goes through bind,
 * which finds both children first or throws.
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

public final class ViewPositionUncheckedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView positionText;

  /**
   * Private so that instances come only from bind, after both children are known to exist.
   */
  private ViewPositionUncheckedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView check, @NonNull TextView positionText) {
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
  public static ViewPositionUncheckedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPositionUncheckedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout id is the only line that sets this binding apart from the checked one; the
    // lookups below use the same ids.
    View root = inflater.inflate(R.layout.view_position_unchecked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPositionUncheckedLayoutBinding bind(@NonNull View rootView) {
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

      return new ViewPositionUncheckedLayoutBinding((LinearLayout) rootView, check, positionText);
    }
    // getResourceName turns the failed id back into a readable name, so a missing positionText is
    // reported by its resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
