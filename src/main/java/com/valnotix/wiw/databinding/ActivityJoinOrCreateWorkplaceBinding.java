/*
 * Gives typed access to the join-or-create-workplace layout, whose ScrollView root holds a header,
 * a subheader, two containers, two images and an included toolbar. inflate creates the tree from
 * R.layout.activity_join_or_create_workplace and passes it to bind. bind alone can wrap a tree
 * created elsewhere. bind resolves seven descendants by id in a fixed order and stops at the first
 * missing one with a NullPointerException carrying its resource name. It wraps the toolbar view in
 * a ToolbarDefaultBinding before constructing the object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityJoinOrCreateWorkplaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout employeeContainer;

  @NonNull
  public final ImageView employeeImage;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final ImageView ownerImage;

  @NonNull
  public final TextView subheader;

  /**
   * Wrapper built by ToolbarDefaultBinding.bind from the view found under R.id.toolbar; the
   * toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityJoinOrCreateWorkplaceBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout employeeContainer, @NonNull ImageView employeeImage,
      @NonNull TextView header, @NonNull LinearLayout ownerContainer, @NonNull ImageView ownerImage,
      @NonNull TextView subheader, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.employeeContainer = employeeContainer;
    this.employeeImage = employeeImage;
    this.header = header;
    this.ownerContainer = ownerContainer;
    this.ownerImage = ownerImage;
    this.subheader = subheader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinOrCreateWorkplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller places getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinOrCreateWorkplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_join_or_create_workplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinOrCreateWorkplaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from employeeContainer to toolbar. If several views are absent, only the
    // earliest in this sequence is reported.
    missingId: {
      id = R.id.employeeContainer;
      LinearLayout employeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeeContainer == null) {
        break missingId;
      }

      id = R.id.employeeImage;
      ImageView employeeImage = ViewBindings.findChildViewById(rootView, id);
      if (employeeImage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ownerContainer;
      LinearLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.ownerImage;
      ImageView ownerImage = ViewBindings.findChildViewById(rootView, id);
      if (ownerImage == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checked for null before being handed to ToolbarDefaultBinding.bind, so a missing toolbar
      // is reported through this method's own message.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast assumes a ScrollView root; other root types throw ClassCastException.
      return new ActivityJoinOrCreateWorkplaceBinding((ScrollView) rootView, employeeContainer,
          employeeImage, header, ownerContainer, ownerImage, subheader, binding_toolbar);
    }
    // Example: a layout that has every earlier view but lacks ownerImage breaks out with id equal
    // to R.id.ownerImage, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
