/*
 * Binds an announcement card layout with an icon, a title, a message and two call-to-action text
 * views, a primary and a secondary. Callers get a fully populated binding from inflate or bind, or
 * an exception; no partial binding is ever returned. The public fields are final, so a binding
 * stays tied to the views found at bind time.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DashItemRipplingMigrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView announcementIcon;

  @NonNull
  public final TextView announcementMessage;

  @NonNull
  public final TextView announcementTitle;

  /**
   * Both call-to-action fields are typed TextView, so the layout must supply a TextView or
   * subclass for each of those IDs or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ctaPrimaryButton;

  @NonNull
  public final TextView ctaSecondaryButton;

  private DashItemRipplingMigrationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView announcementIcon, @NonNull TextView announcementMessage,
      @NonNull TextView announcementTitle, @NonNull TextView ctaPrimaryButton,
      @NonNull TextView ctaSecondaryButton) {
    this.rootView = rootView;
    this.announcementIcon = announcementIcon;
    this.announcementMessage = announcementMessage;
    this.announcementTitle = announcementTitle;
    this.ctaPrimaryButton = ctaPrimaryButton;
    this.ctaSecondaryButton = ctaSecondaryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashItemRipplingMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root gets no layout parameters from
    // a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashItemRipplingMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card's own root; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dash_item_rippling_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashItemRipplingMigrationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order: icon, message, title, then the two buttons; if the title
    // and a button are both absent, only announcement_title is named.
    missingId: {
      id = R.id.announcement_icon;
      ImageView announcementIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcementIcon == null) {
        break missingId;
      }

      id = R.id.announcement_message;
      TextView announcementMessage = ViewBindings.findChildViewById(rootView, id);
      if (announcementMessage == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.cta_primary_button;
      TextView ctaPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaPrimaryButton == null) {
        break missingId;
      }

      id = R.id.cta_secondary_button;
      TextView ctaSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaSecondaryButton == null) {
        break missingId;
      }

      return new DashItemRipplingMigrationBinding((RelativeLayout) rootView, announcementIcon,
          announcementMessage, announcementTitle, ctaPrimaryButton, ctaSecondaryButton);
    }
    // getResourceName turns the numeric ID into its resource name for the message; an ID unknown
    // to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
