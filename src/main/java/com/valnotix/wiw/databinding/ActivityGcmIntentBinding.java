/*
 * Wraps the GCM intent layout, whose root `LinearLayout` is exposed both through `getRoot` and
 * through a public field. `inflate` builds the layout and delegates to `bind`, which rejects a
 * null root and casts it for both references.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ActivityGcmIntentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as `rootView`; `bind` casts the root into it instead of searching
   * children.
   */
  @NonNull
  public final LinearLayout gcmIntentActivityRoot;

  private ActivityGcmIntentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gcmIntentActivityRoot) {
    this.rootView = rootView;
    this.gcmIntentActivityRoot = gcmIntentActivityRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGcmIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGcmIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gcm_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGcmIntentBinding bind(@NonNull View rootView) {
    // A null root is reported as a `NullPointerException` naming `rootView` before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so any `LinearLayout` root is accepted; another root type fails
    // this cast with `ClassCastException`.
    LinearLayout gcmIntentActivityRoot = (LinearLayout) rootView;

    return new ActivityGcmIntentBinding((LinearLayout) rootView, gcmIntentActivityRoot);
  }
}
