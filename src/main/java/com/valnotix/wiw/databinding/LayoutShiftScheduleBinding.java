/*
 * Binds the layout_shift_schedule layout, giving typed access to a header, an icon, a remove icon
 * and a text view inside a ConstraintLayout root. The inflate overloads build the tree and hand it
 * to bind. bind resolves the four children in a fixed order and builds the binding only when all
 * are present. Otherwise it throws with the name of the first id not found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView scheduleHeader;

  @NonNull
  public final AppCompatImageView scheduleIcon;

  /**
   * Only the image view is held; no click listener is set in this class.
   */
  @NonNull
  public final AppCompatImageView scheduleRemoveIcon;

  @NonNull
  public final AppCompatTextView scheduleText;

  private LayoutShiftScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView scheduleHeader, @NonNull AppCompatImageView scheduleIcon,
      @NonNull AppCompatImageView scheduleRemoveIcon, @NonNull AppCompatTextView scheduleText) {
    this.rootView = rootView;
    this.scheduleHeader = scheduleHeader;
    this.scheduleIcon = scheduleIcon;
    this.scheduleRemoveIcon = scheduleRemoveIcon;
    this.scheduleText = scheduleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_shift_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftScheduleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookup order is scheduleHeader, scheduleIcon, scheduleRemoveIcon, scheduleText. When
    // scheduleIcon is absent, the block is left there and id equals R.id.scheduleIcon.
    missingId: {
      id = R.id.scheduleHeader;
      AppCompatTextView scheduleHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeader == null) {
        break missingId;
      }

      id = R.id.scheduleIcon;
      AppCompatImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      id = R.id.scheduleRemoveIcon;
      AppCompatImageView scheduleRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRemoveIcon == null) {
        break missingId;
      }

      id = R.id.scheduleText;
      AppCompatTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutShiftScheduleBinding((ConstraintLayout) rootView, scheduleHeader,
          scheduleIcon, scheduleRemoveIcon, scheduleText);
    }
    // Turns the leftover id into its full resource name, ending in id/scheduleIcon in the case
    // above, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
