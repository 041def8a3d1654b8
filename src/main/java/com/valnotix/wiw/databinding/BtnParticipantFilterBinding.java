/*
 * Binds the participant filter button layout, a LinearLayout root, to the AppCompatTextView that
 * shows the filter count. inflate inflates the layout detached and passes it to bind, which
 * requires that single child and throws with its resource name when it is absent.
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

public final class BtnParticipantFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView filterCount;

  private BtnParticipantFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView filterCount) {
    this.rootView = rootView;
    this.filterCount = filterCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnParticipantFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnParticipantFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while the view stays detached, so the root is what reaches
    // bind.
    View root = inflater.inflate(R.layout.btn_participant_filter, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnParticipantFilterBinding bind(@NonNull View rootView) {
    // There is only one child, so the lookup uses R.id.filter_count directly, without the labeled
    // block other bindings use.
    AppCompatTextView filterCount = ViewBindings.findChildViewById(rootView, R.id.filter_count);
    if (filterCount == null) {
      // Builds the error text from the resource name of filter_count, the only view that can be
      // missing here.
      String missingId = rootView.getResources().getResourceName(R.id.filter_count);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new BtnParticipantFilterBinding((LinearLayout) rootView, filterCount);
  }
}
