/*
 * Binds list_item_guided_schedule_header, a layout that is a single TextView, so rootView and
 * listHeader are the same view.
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

public final class ListItemGuidedScheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listHeader;

  private ListItemGuidedScheduleHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView listHeader) {
    this.rootView = rootView;
    this.listHeader = listHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGuidedScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching; the caller adds the returned header.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGuidedScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only if asked, so bind always gets the
    // TextView. Attaching with a null parent fails in addView.
    View root = inflater.inflate(R.layout.list_item_guided_schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGuidedScheduleHeaderBinding bind(@NonNull View rootView) {
    // This guard exists because nothing else dereferences rootView before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView listHeader = (TextView) rootView;

    return new ListItemGuidedScheduleHeaderBinding((TextView) rootView, listHeader);
  }
}
