/*
 * Binds the fragment_invite_not_found_dialog layout, exposing its title, body text, divider and
 * two text buttons as final fields under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind, which looks up the five children in order and throws, naming the first absent
 * one.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentInviteNotFoundDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * A bare View: bind requires it to exist but asks for no subtype.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView needHelpBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  private FragmentInviteNotFoundDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull View divider, @NonNull TextView needHelpBtn,
      @NonNull TextView okBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.divider = divider;
    this.needHelpBtn = needHelpBtn;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteNotFoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; with attachToParent true it must
   * also be non-null for the addView call.
   */
  @NonNull
  public static FragmentInviteNotFoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite_not_found_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteNotFoundDialogBinding bind(@NonNull View rootView) {
    // Starts unassigned; each lookup sets it before searching, so at any break it holds the
    // failing ID.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.needHelpBtn;
      TextView needHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (needHelpBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new FragmentInviteNotFoundDialogBinding((ConstraintLayout) rootView, body, divider,
          needHelpBtn, okBtn, title);
    }
    // The exception is a NullPointerException carrying the resource name, for example naming okBtn
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
