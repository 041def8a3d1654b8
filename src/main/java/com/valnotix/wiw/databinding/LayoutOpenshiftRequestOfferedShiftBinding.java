/*
 * Binds an offered-shift layout: a LinearLayout root with a label and two included sub-layouts,
 * each wrapped in its own binding class. bind checks the label first, then finds the shift details
 * view and binds it at once, then does the same for the status view. Only when all three are found
 * does it build the instance. The parts of the included layouts are reached through the two nested
 * binding fields.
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

public final class LayoutOpenshiftRequestOfferedShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView offeredShiftLabel;

  /**
   * A nested binding built from the child with id shiftDetailsLayout. Its inner views are accessed
   * through this object.
   */
  @NonNull
  public final LayoutOpenshiftRequestsShiftDetailsBinding shiftDetailsLayout;

  /**
   * A nested binding built from the child with id statusLayout, created last in bind.
   */
  @NonNull
  public final LayoutShiftRequestsStatusBinding statusLayout;

  private LayoutOpenshiftRequestOfferedShiftBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView offeredShiftLabel,
      @NonNull LayoutOpenshiftRequestsShiftDetailsBinding shiftDetailsLayout,
      @NonNull LayoutShiftRequestsStatusBinding statusLayout) {
    this.rootView = rootView;
    this.offeredShiftLabel = offeredShiftLabel;
    this.shiftDetailsLayout = shiftDetailsLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenshiftRequestOfferedShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means the parent only shapes layout params. Attaching is a
   * separate addView call that requires parent to be non-null.
   */
  @NonNull
  public static LayoutOpenshiftRequestOfferedShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_openshift_request_offered_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenshiftRequestOfferedShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.offeredShiftLabel;
      AppCompatTextView offeredShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (offeredShiftLabel == null) {
        break missingId;
      }

      id = R.id.shiftDetailsLayout;
      View shiftDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsLayout == null) {
        break missingId;
      }
      // Runs before statusLayout is even looked up. If this nested bind throws, that exception
      // leaves the method from here, even when the status view is also missing.
      LayoutOpenshiftRequestsShiftDetailsBinding binding_shiftDetailsLayout = LayoutOpenshiftRequestsShiftDetailsBinding.bind(shiftDetailsLayout);

      id = R.id.statusLayout;
      View statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }
      // Reached only after the shift details binding succeeded. A failure from this nested bind
      // propagates directly, not through the missing-id message.
      LayoutShiftRequestsStatusBinding binding_statusLayout = LayoutShiftRequestsStatusBinding.bind(statusLayout);

      // The cast requires the layout's root to be a LinearLayout. Any other type throws
      // ClassCastException.
      return new LayoutOpenshiftRequestOfferedShiftBinding((LinearLayout) rootView,
          offeredShiftLabel, binding_shiftDetailsLayout, binding_statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
