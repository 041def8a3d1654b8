/*
 * Binds the notice screen's layout, whose root is a ConstraintLayout, to typed fields: three text
 * views, a logo image and a nested toolbar binding. inflate inflates the layout and passes its
 * root to bind. bind finds each child by id, builds the toolbar's own binding from the toolbar
 * view, and is the only caller of the private constructor. As a result, a returned object has
 * every field set and nothing is looked up again later.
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

public final class ActivityRipplingUserMigrationNoticeBinding implements ViewBinding {
  @NonNull
  public final TextView downloadUseRipplingButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as ConstraintLayout to match the cast in bind and the return type of getRoot. Any other
   * root class makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ToolbarDefaultBinding.bind from the toolbar view, so the toolbar's inner views are
   * reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityRipplingUserMigrationNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadUseRipplingButton, @NonNull TextView header,
      @NonNull TextView loginMessage, @NonNull ImageView logo,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.downloadUseRipplingButton = downloadUseRipplingButton;
    this.header = header;
    this.loginMessage = loginMessage;
    this.logo = logo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRipplingUserMigrationNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params stay unapplied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRipplingUserMigrationNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind. Attaching happens by
    // hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rippling_user_migration_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRipplingUserMigrationNoticeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // Ids are checked in the order download button, header, loginMessage, logo, toolbar. If both
    // header and logo are missing, header is reached first and is the id in the message.
    missingId: {
      id = R.id.download_use_rippling_button;
      TextView downloadUseRipplingButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadUseRipplingButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loginMessage;
      TextView loginMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginMessage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view becomes the root of its own child binding before this binding is
      // constructed.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityRipplingUserMigrationNoticeBinding((ConstraintLayout) rootView,
          downloadUseRipplingButton, header, loginMessage, logo, binding_toolbar);
    }
    // The name comes from the id last assigned before the break, so it is always the first child
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
