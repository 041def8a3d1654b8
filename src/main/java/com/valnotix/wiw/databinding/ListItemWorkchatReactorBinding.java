/*
 * Wraps the list_item_workchat_reactor layout, a ConstraintLayout root holding an avatar ImageView
 * and a reactorName TextView. inflate produces the root and passes it to bind. bind finds avatar
 * and then reactorName, and either returns a holder with both or throws a NullPointerException
 * naming the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemWorkchatReactorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView reactorName;

  private ListItemWorkchatReactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView reactorName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.reactorName = reactorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWorkchatReactorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorkchatReactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only when attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.list_item_workchat_reactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorkchatReactorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.reactorName;
      TextView reactorName = ViewBindings.findChildViewById(rootView, id);
      if (reactorName == null) {
        break missingId;
      }

      // This line is reached only when both views were found. The cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ListItemWorkchatReactorBinding((ConstraintLayout) rootView, avatar, reactorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
