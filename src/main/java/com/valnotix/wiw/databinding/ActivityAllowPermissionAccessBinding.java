/*
 * Binds the permission-access layout: a ConstraintLayout root with a header image, a title, body
 * text, a button and an included toolbar. The inflate methods create the layout and call bind,
 * which looks up each child by ID in a fixed order and throws at the first one that is missing.
 * The toolbar view is passed on to ToolbarDefaultBinding.bind, and that nested binding is what the
 * toolbar field holds.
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

public final class ActivityAllowPermissionAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Typed as TextView, so the view under R.id.button must be a TextView or a subclass of it; any
   * other type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView title;

  /**
   * Nested binding built by bind from the view under R.id.toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAllowPermissionAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull TextView button, @NonNull ImageView headerImage,
      @NonNull TextView title, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.headerImage = headerImage;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowPermissionAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowPermissionAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root. The optional parent only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_allow_permission_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowPermissionAccessBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID kept in id.
    int id;
    missingId: {
      // id is assigned before every lookup. If body and title were both missing, only body would
      // be reported, because it is checked first.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only with a non-null toolbar view and as the last step before construction, so
      // anything this call throws propagates before the root is cast.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityAllowPermissionAccessBinding((ConstraintLayout) rootView, body, button,
          headerImage, title, binding_toolbar);
    }
    // getResourceName turns the stored int ID into its package:type/entry name; if the title view
    // were the missing one, the entry part would read title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
