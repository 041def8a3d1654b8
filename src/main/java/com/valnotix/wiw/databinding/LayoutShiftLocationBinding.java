/*
 * Gives typed access to the four identified views of layout_shift_location, a header, two image
 * views and a text view, under a ConstraintLayout root. Callers either inflate the layout,
 * optionally adding it to a parent, or hand an existing root to bind. Both paths funnel into bind,
 * which checks the children in declaration order and throws on the first one that is absent.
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

public final class LayoutShiftLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView locationHeader;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppCompatImageView locationRemoveIcon;

  @NonNull
  public final AppCompatTextView locationText;

  private LayoutShiftLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView locationHeader, @NonNull AppCompatImageView locationIcon,
      @NonNull AppCompatImageView locationRemoveIcon, @NonNull AppCompatTextView locationText) {
    this.rootView = rootView;
    this.locationHeader = locationHeader;
    this.locationIcon = locationIcon;
    this.locationRemoveIcon = locationRemoveIcon;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so that the inflated root, not the parent, is what bind
    // searches.
    View root = inflater.inflate(R.layout.layout_shift_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path; for
    // example, if locationHeader is found but locationIcon is not, id equals R.id.locationIcon
    // when the block is left and the message names that resource.
    missingId: {
      id = R.id.locationHeader;
      // findChildViewById searches the root's descendants; the assignment fixes the type, so a
      // view with this ID but an incompatible class fails with ClassCastException rather than
      // returning null.
      AppCompatTextView locationHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationHeader == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationRemoveIcon;
      AppCompatImageView locationRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationRemoveIcon == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new LayoutShiftLocationBinding((ConstraintLayout) rootView, locationHeader,
          locationIcon, locationRemoveIcon, locationText);
    }
    // The error path shares one message format; only the resource name of the missing ID changes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
