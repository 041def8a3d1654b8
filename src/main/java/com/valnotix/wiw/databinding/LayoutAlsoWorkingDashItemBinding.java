/*
 * Binds the layout_also_working_dash_item layout: a RelativeLayout root, two TextViews and an
 * included avatar section. inflate builds the view tree and passes its root to bind. bind finds
 * each child by id, wraps the avatar section in its own CircularAvatarsBinding, and builds an
 * instance only when all three were found. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutAlsoWorkingDashItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the avatar section, not a view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final CircularAvatarsBinding avatarLayout;

  @NonNull
  public final TextView itsQuiet;

  @NonNull
  public final TextView titleWhoIsWorking;

  private LayoutAlsoWorkingDashItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularAvatarsBinding avatarLayout, @NonNull TextView itsQuiet,
      @NonNull TextView titleWhoIsWorking) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.itsQuiet = itsQuiet;
    this.titleWhoIsWorking = titleWhoIsWorking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlsoWorkingDashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlsoWorkingDashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; adding to parent happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_also_working_dash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlsoWorkingDashItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.avatarLayout;
      // Looked up as a plain View, since only its presence is checked here and the typed access
      // comes from the nested binding.
      View avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }
      // The nested bind runs before itsQuiet and titleWhoIsWorking are looked up.
      CircularAvatarsBinding binding_avatarLayout = CircularAvatarsBinding.bind(avatarLayout);

      id = R.id.itsQuiet;
      TextView itsQuiet = ViewBindings.findChildViewById(rootView, id);
      if (itsQuiet == null) {
        break missingId;
      }

      id = R.id.titleWhoIsWorking;
      TextView titleWhoIsWorking = ViewBindings.findChildViewById(rootView, id);
      if (titleWhoIsWorking == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutAlsoWorkingDashItemBinding((RelativeLayout) rootView, binding_avatarLayout,
          itsQuiet, titleWhoIsWorking);
    }
    // Example: with avatarLayout and itsQuiet present but titleWhoIsWorking absent, id is
    // R.id.titleWhoIsWorking and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
