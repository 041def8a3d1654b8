/*
 * Binds layout_shift_requests_date_header, a LinearLayout root with a single identified text view.
 * inflate builds the tree and delegates to bind, which either returns the binding or throws a
 * NullPointerException naming the missing headerText ID.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; everything else in the layout is reachable only through getRoot().
   */
  @NonNull
  public final AppCompatTextView headerText;

  private LayoutShiftRequestsDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation so bind works on the layout's own root.
    View root = inflater.inflate(R.layout.layout_shift_requests_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsDateHeaderBinding bind(@NonNull View rootView) {
    // With just one lookup, id can only ever be R.id.headerText when the error path runs.
    int id;
    missingId: {
      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LayoutShiftRequestsDateHeaderBinding((LinearLayout) rootView, headerText);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
