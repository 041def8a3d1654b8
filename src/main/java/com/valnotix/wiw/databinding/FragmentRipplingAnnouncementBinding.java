/*
 * Holds typed references to every view of the fragment_rippling_announcement layout: a ScrollView
 * root containing an announcement card with its icon, title and message, the dividerOr text, and
 * three text views used as actions. Both inflate overloads end in bind. Callers may also pass an
 * already inflated root to bind directly. bind looks up all eight children by id and builds an
 * instance only when each one is found. Otherwise it throws and names the first absent id, so a
 * returned binding never holds a null view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentRipplingAnnouncementBinding implements ViewBinding {
  /**
   * Set only from the root handed to bind, so getRoot returns that same object rather than a
   * looked-up child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView announcementCardContainer;

  @NonNull
  public final ImageView announcementIcon;

  @NonNull
  public final TextView announcementMessage;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final TextView dividerOr;

  @NonNull
  public final TextView downloadUseRipplingButton;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView switchWorkplaceButton;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup succeeded; this is what makes the non-null annotations on the public fields hold.
   */
  private FragmentRipplingAnnouncementBinding(@NonNull ScrollView rootView,
      @NonNull CardView announcementCardContainer, @NonNull ImageView announcementIcon,
      @NonNull TextView announcementMessage, @NonNull TextView announcementTitle,
      @NonNull TextView dividerOr, @NonNull TextView downloadUseRipplingButton,
      @NonNull TextView logoutButton, @NonNull TextView switchWorkplaceButton) {
    this.rootView = rootView;
    this.announcementCardContainer = announcementCardContainer;
    this.announcementIcon = announcementIcon;
    this.announcementMessage = announcementMessage;
    this.announcementTitle = announcementTitle;
    this.dividerOr = dividerOr;
    this.downloadUseRipplingButton = downloadUseRipplingButton;
    this.logoutButton = logoutButton;
    this.switchWorkplaceButton = switchWorkplaceButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRipplingAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRipplingAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can derive the root's layout
    // params from it. Attaching happens separately below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rippling_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRipplingAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a lookup fails and the labeled
    // block is left, this names the first missing view in the order below.
    int id;
    missingId: {
      id = R.id.announcement_card_container;
      CardView announcementCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementCardContainer == null) {
        break missingId;
      }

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

      id = R.id.divider_or;
      TextView dividerOr = ViewBindings.findChildViewById(rootView, id);
      if (dividerOr == null) {
        break missingId;
      }

      id = R.id.download_use_rippling_button;
      TextView downloadUseRipplingButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadUseRipplingButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.switch_workplace_button;
      TextView switchWorkplaceButton = ViewBindings.findChildViewById(rootView, id);
      if (switchWorkplaceButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentRipplingAnnouncementBinding((ScrollView) rootView,
          announcementCardContainer, announcementIcon, announcementMessage, announcementTitle,
          dividerOr, downloadUseRipplingButton, logoutButton, switchWorkplaceButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form, e.g. one ending in id/logout_button when that view was the first
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
