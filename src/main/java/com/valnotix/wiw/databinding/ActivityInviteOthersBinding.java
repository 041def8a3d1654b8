/*
 * Holds typed references to the views of the invite-others layout, so callers reach each view
 * through a final field instead of repeated lookups. Both inflate methods build the tree from
 * R.layout.activity_invite_others and then call bind. bind can also wrap a tree that already
 * exists. bind finds each required descendant by id and throws a NullPointerException naming the
 * first one absent. Only when every lookup succeeds does it call the private constructor. The
 * included toolbar is wrapped in its own ToolbarDefaultBinding instead of being stored as a plain
 * view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityInviteOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addManuallyLabel;

  @NonNull
  public final LinearLayout addTeammateButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView importFromContactsBtn;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView skipButton;

  /**
   * Binding of the included toolbar rather than the toolbar view itself, so the toolbar's inner
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityInviteOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addManuallyLabel, @NonNull LinearLayout addTeammateButton,
      @NonNull TextView bodyText, @NonNull LinearLayout buttonContainer,
      @NonNull RecyclerView contactRecyclerView, @NonNull TextView header,
      @NonNull TextView importFromContactsBtn, @NonNull TextView inviteButton,
      @NonNull TextView skipButton, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.addManuallyLabel = addManuallyLabel;
    this.addTeammateButton = addTeammateButton;
    this.bodyText = bodyText;
    this.buttonContainer = buttonContainer;
    this.contactRecyclerView = contactRecyclerView;
    this.header = header;
    this.importFromContactsBtn = importFromContactsBtn;
    this.inviteButton = inviteButton;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params for
    // the root. Attaching, when asked, happens through addView below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteOthersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the code after the block reports.
    int id;
    // Each step sets id before searching the descendants of rootView, and the first null result
    // breaks out. Views are therefore checked in this order, and only the earliest missing one is
    // named.
    missingId: {
      id = R.id.add_manually_label;
      TextView addManuallyLabel = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyLabel == null) {
        break missingId;
      }

      id = R.id.addTeammateButton;
      LinearLayout addTeammateButton = ViewBindings.findChildViewById(rootView, id);
      if (addTeammateButton == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.contactRecyclerView;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.importFromContactsBtn;
      TextView importFromContactsBtn = ViewBindings.findChildViewById(rootView, id);
      if (importFromContactsBtn == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its typed wrapper comes from ToolbarDefaultBinding.bind on
      // the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup succeeded. The cast assumes the root is a ConstraintLayout;
      // a root of any other type throws ClassCastException here.
      return new ActivityInviteOthersBinding((ConstraintLayout) rootView, addManuallyLabel,
          addTeammateButton, bodyText, buttonContainer, contactRecyclerView, header,
          importFromContactsBtn, inviteButton, skipButton, binding_toolbar);
    }
    // Turns the failing numeric id into its resource name, in the form package:id/entry. For
    // example, a layout lacking only skipButton yields Missing required view with ID: followed by
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
