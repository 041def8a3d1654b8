/*
 * Wraps layout_shift_position with typed references to its header, icon, remove icon and text
 * view, rooted in a ConstraintLayout. The inflate overloads create the tree, optionally add it to
 * a parent, and pass it to bind. bind resolves the four children one by one, returning the binding
 * only when all exist and otherwise throwing a NullPointerException for the first absent ID.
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

public final class LayoutShiftPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView positionHeader;

  @NonNull
  public final AppCompatImageView positionIcon;

  /**
   * Shares the AppCompatImageView type with positionIcon; the two are told apart only by their
   * resource IDs.
   */
  @NonNull
  public final AppCompatImageView positionRemoveIcon;

  @NonNull
  public final AppCompatTextView positionText;

  private LayoutShiftPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView positionHeader, @NonNull AppCompatImageView positionIcon,
      @NonNull AppCompatImageView positionRemoveIcon, @NonNull AppCompatTextView positionText) {
    this.rootView = rootView;
    this.positionHeader = positionHeader;
    this.positionIcon = positionIcon;
    this.positionRemoveIcon = positionRemoveIcon;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, which keeps the returned view the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_shift_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftPositionBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is the only state carried from the lookups to the
    // error path.
    int id;
    missingId: {
      id = R.id.positionHeader;
      AppCompatTextView positionHeader = ViewBindings.findChildViewById(rootView, id);
      if (positionHeader == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      AppCompatImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.positionRemoveIcon;
      // A missing remove icon fails here even though positionHeader and positionIcon were already
      // found; no partial binding is ever returned.
      AppCompatImageView positionRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionRemoveIcon == null) {
        break missingId;
      }

      id = R.id.positionText;
      AppCompatTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields.
      return new LayoutShiftPositionBinding((ConstraintLayout) rootView, positionHeader,
          positionIcon, positionRemoveIcon, positionText);
    }
    // Converts the failing numeric ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
