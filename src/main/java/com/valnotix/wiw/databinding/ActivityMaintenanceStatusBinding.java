/*
 * Gives typed access to the maintenance status screen's views under a ConstraintLayout root: a
 * logo, a header, body text, a contact-us label and a view-status button. Both inflate methods
 * build the tree from R.layout.activity_maintenance_status and pass it to bind, which can also
 * wrap a tree inflated elsewhere. bind finds the five views by id and throws a
 * NullPointerException naming the first missing one, so every field of a returned binding is set.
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

public final class ActivityMaintenanceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView viewStatusBtn;

  private ActivityMaintenanceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull TextView contactUs, @NonNull TextView header,
      @NonNull ImageView logo, @NonNull TextView viewStatusBtn) {
    this.rootView = rootView;
    this.body = body;
    this.contactUs = contactUs;
    this.header = header;
    this.logo = logo;
    this.viewStatusBtn = viewStatusBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_maintenance_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so views are checked from body to
    // view_status_btn and only the earliest missing one is reported.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.view_status_btn;
      TextView viewStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBtn == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityMaintenanceStatusBinding((ConstraintLayout) rootView, body, contactUs,
          header, logo, viewStatusBtn);
    }
    // Example: if only contact_us is absent, id still equals R.id.contact_us, and the message ends
    // with that resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
