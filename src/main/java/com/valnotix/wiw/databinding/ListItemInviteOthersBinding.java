/*
 * Wraps the list_item_invite_others layout, whose LinearLayout root holds a teammate name field
 * and an email-or-phone field, each exposed as an EditText plus a TextInputLayout. Both inflate
 * overloads build the view tree and pass it to bind, which resolves all four children in a fixed
 * order. bind returns the holder only if every child is found and otherwise throws a
 * NullPointerException naming the first missing one. Callers read the entered text through the
 * public fields and place the row via getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public final class ListItemInviteOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailPhoneEditText;

  @NonNull
  public final TextInputLayout emailPhoneInputLayout;

  @NonNull
  public final EditText teammateNameEditText;

  @NonNull
  public final TextInputLayout teammateNameInputLayout;

  private ListItemInviteOthersBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailPhoneEditText, @NonNull TextInputLayout emailPhoneInputLayout,
      @NonNull EditText teammateNameEditText, @NonNull TextInputLayout teammateNameInputLayout) {
    this.rootView = rootView;
    this.emailPhoneEditText = emailPhoneEditText;
    this.emailPhoneInputLayout = emailPhoneInputLayout;
    this.teammateNameEditText = teammateNameEditText;
    this.teammateNameInputLayout = teammateNameInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInviteOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInviteOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so a non-null parent still supplies layout parameters;
    // with attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.list_item_invite_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInviteOthersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: emailPhoneEditText, emailPhoneInputLayout, teammateNameEditText,
    // teammateNameInputLayout. If both teammate views are absent, only teammateNameEditText is
    // reported, because the first failure breaks out before id is reassigned.
    missingId: {
      id = R.id.emailPhoneEditText;
      EditText emailPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailPhoneEditText == null) {
        break missingId;
      }

      id = R.id.emailPhoneInputLayout;
      TextInputLayout emailPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.teammateNameEditText;
      EditText teammateNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (teammateNameEditText == null) {
        break missingId;
      }

      id = R.id.teammateNameInputLayout;
      TextInputLayout teammateNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (teammateNameInputLayout == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all four children were found.
      return new ListItemInviteOthersBinding((LinearLayout) rootView, emailPhoneEditText,
          emailPhoneInputLayout, teammateNameEditText, teammateNameInputLayout);
    }
    // Reached only through a break, so id is the resource that findChildViewById could not find,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
