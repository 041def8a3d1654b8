/*
 * Wraps the clock layout, a LinearLayout root with two TextViews found under the clock_ampm and
 * clock_min ids. Callers inflate through one of the two overloads or bind a view they already
 * have. In each case bind resolves both children before any field can be read.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class WidgetClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clockAmpm;

  @NonNull
  public final TextView clockMin;

  private WidgetClockBinding(@NonNull LinearLayout rootView, @NonNull TextView clockAmpm,
      @NonNull TextView clockMin) {
    this.rootView = rootView;
    this.clockAmpm = clockAmpm;
    this.clockMin = clockMin;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and keeps
    // no layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_clock, parent, false);
if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
missingId: {
      // clock_ampm is searched before clock_min. A layout lacking both reports clock_ampm, and a
      // second run after adding it would then report clock_min.
      id = R.id.clock_ampm;
      TextView clockAmpm = ViewBindings.findChildViewById(rootView, id);
      if (clockAmpm == null) {
        break missingId;
      }

      id = R.id.clock_min;
      TextView clockMin = ViewBindings.findChildViewById(rootView, id);
      if (clockMin == null) {
        break missingId;
      }

      return new WidgetClockBinding((LinearLayout) rootView, clockAmpm, clockMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
