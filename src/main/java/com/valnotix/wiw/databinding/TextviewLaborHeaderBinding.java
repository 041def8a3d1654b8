/*
 * Wraps the labor header layout, whose root is a lone TextView with no children to look up. The
 * inflate methods inflate the layout and hand its root to bind, which rejects null and casts it to
 * TextView.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class TextviewLaborHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextviewLaborHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewLaborHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewLaborHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself comes back. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.textview_labor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewLaborHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextviewLaborHeaderBinding((TextView) rootView);
  }
}
