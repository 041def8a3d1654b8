/*
 * Holds typed references to the contact-import layout: a ConstraintLayout root and eight required
 * children, including a RecyclerView, a ThemeAwareLoadingAnimationView and the toolbar. Both
 * inflate overloads end in bind. bind finds the children one by one in a fixed order and throws a
 * NullPointerException naming the first one missing. The toolbar view is wrapped in its own
 * ToolbarDefaultBinding, so its inner views are reached through the toolbar field rather than
 * directly.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class ActivityImportFromContactsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to ConstraintLayout only after every
   * child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absenceEmptyDesc;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final LinearLayout inviteContainer;

  @NonNull
  public final ImageView inviteErrorWiwLogo;

  /**
   * A custom view from com.valnotix.wiw.ui. bind requires it to be present and of this type.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * Nested binding for the included toolbar, built by ToolbarDefaultBinding.bind.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private: only bind builds instances, after all eight lookups pass.
   */
  private ActivityImportFromContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absenceEmptyDesc, @NonNull RecyclerView contactList,
      @NonNull ConstraintLayout emptyState, @NonNull TextView inviteButton,
      @NonNull LinearLayout inviteContainer, @NonNull ImageView inviteErrorWiwLogo,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.absenceEmptyDesc = absenceEmptyDesc;
    this.contactList = contactList;
    this.emptyState = emptyState;
    this.inviteButton = inviteButton;
    this.inviteContainer = inviteContainer;
    this.inviteErrorWiwLogo = inviteErrorWiwLogo;
    this.lottieLoading = lottieLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportFromContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFromContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Attaching happens below.
    View root = inflater.inflate(R.layout.activity_import_from_contacts, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportFromContactsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.absenceEmptyDesc;
      TextView absenceEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (absenceEmptyDesc == null) {
        break missingId;
      }

      id = R.id.contactList;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteContainer;
      LinearLayout inviteContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteContainer == null) {
        break missingId;
      }

      id = R.id.inviteErrorWiwLogo;
      ImageView inviteErrorWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (inviteErrorWiwLogo == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // findChildViewById is generic, so assigning its result to this typed local inserts a cast.
      // If the view with this id is of another type, a ClassCastException is thrown instead of the
      // NullPointerException below.
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the toolbar view is confirmed present, so a missing toolbar is reported
      // here with its own id.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityImportFromContactsBinding((ConstraintLayout) rootView, absenceEmptyDesc,
          contactList, emptyState, inviteButton, inviteContainer, inviteErrorWiwLogo, lottieLoading,
          binding_toolbar);
    }
    // id keeps its last value. For example, a missing contactList stops the lookups at the second
    // step and puts a name such as com.valnotix.wiw:id/contactList in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
