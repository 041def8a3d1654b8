/*
 * Binds the view_local_flags layout, whose LinearLayout root is itself the flag container, so bind
 * needs no child lookup.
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

public final class ViewLocalFlagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flagContainer;

  private ViewLocalFlagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flagContainer) {
    this.rootView = rootView;
    this.flagContainer = flagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocalFlagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocalFlagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_local_flags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocalFlagsBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this explicit null check and the cast
    // below; a null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as flagContainer, so this field and getRoot() return the same
    // LinearLayout; any other root type throws ClassCastException.
    LinearLayout flagContainer = (LinearLayout) rootView;

    return new ViewLocalFlagsBinding((LinearLayout) rootView, flagContainer);
  }
}
