/*
 * Wraps the screen's inflated layout in an object that holds a banner row, a button and a
 * FrameLayout container, plus the root LinearLayout under two names. inflate always hands its
 * freshly inflated root to bind. bind alone constructs the object, and returns it only when all
 * three child views are found by id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityRipplingReactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final Button btnGoBackToWiw;

  @NonNull
  public final FrameLayout reactNativeContainer;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Set in bind from the same cast of rootView, so this field and getRoot() always return one and
   * the same object.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityRipplingReactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout banner, @NonNull Button btnGoBackToWiw,
      @NonNull FrameLayout reactNativeContainer, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnGoBackToWiw = btnGoBackToWiw;
    this.reactNativeContainer = reactNativeContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRipplingReactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied until a caller attaches it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRipplingReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind receives the layout root and not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rippling_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRipplingReactBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // Lookups run banner, then button, then container. The first one that returns null leaves the
    // block and is the id reported. For example, if banner and the container are both missing,
    // banner is named.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_go_back_to_wiw;
      Button btnGoBackToWiw = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBackToWiw == null) {
        break missingId;
      }

      id = R.id.react_native_container;
      FrameLayout reactNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactNativeContainer == null) {
        break missingId;
      }

      // The root is taken from rootView itself rather than searched for, because findChildViewById
      // looks only among rootView's children. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityRipplingReactBinding((LinearLayout) rootView, banner, btnGoBackToWiw,
          reactNativeContainer, root);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
