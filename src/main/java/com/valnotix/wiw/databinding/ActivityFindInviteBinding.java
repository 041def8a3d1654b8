/*
 * Holds typed references to the find-invite layout: a `ConstraintLayout` root with a text input, a
 * description, a text view used as the check button, and a toolbar. `inflate` builds the layout
 * and hands its root to `bind`. `bind` resolves the children in order and throws on the first
 * missing id. The toolbar is kept as a nested binding, and the other children are stored as the
 * views found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityFindInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as `TextView`, so any `TextView` subclass under this id is accepted; a button-style
   * widget that extends `TextView` also fits.
   */
  @NonNull
  public final TextView checkForInviteBtn;

  /**
   * The view under this id must be an `EditText` or subclass, or the assignment in `bind` throws
   * `ClassCastException`.
   */
  @NonNull
  public final EditText emailOrPhoneEditText;

  @NonNull
  public final TextView findInviteDescription;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityFindInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkForInviteBtn, @NonNull EditText emailOrPhoneEditText,
      @NonNull TextView findInviteDescription, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.checkForInviteBtn = checkForInviteBtn;
    this.emailOrPhoneEditText = emailOrPhoneEditText;
    this.findInviteDescription = findInviteDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so with `attachToParent` true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_find_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order of lookups decides which id is reported when more than one view is absent; the
    // button is checked first and the toolbar last.
    missingId: {
      id = R.id.checkForInviteBtn;
      TextView checkForInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkForInviteBtn == null) {
        break missingId;
      }

      id = R.id.emailOrPhoneEditText;
      EditText emailOrPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneEditText == null) {
        break missingId;
      }

      id = R.id.findInviteDescription;
      TextView findInviteDescription = ViewBindings.findChildViewById(rootView, id);
      if (findInviteDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped in its own binding before construction, so the public
      // `toolbar` field exposes that binding, not the raw view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root must be a `ConstraintLayout` or this cast throws `ClassCastException`.
      return new ActivityFindInviteBinding((ConstraintLayout) rootView, checkForInviteBtn,
          emailOrPhoneEditText, findInviteDescription, binding_toolbar);
    }
    // `id` still holds the lookup that failed, so the message names that resource in its full
    // `package:type/entry` form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
