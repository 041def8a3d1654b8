/*
 * Gives typed access to the compose-message screen, whose root is a LinearLayout. The inflate
 * overloads and bind work the same way as in the other bindings: inflation always ends in bind,
 * and bind either returns a complete binding or throws. The included toolbar is bound through its
 * own binding class.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.ExpandableHeightGridView;

public final class ActivitySendmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocompleteTo;

  @NonNull
  public final EditText edittextMessage;

  @NonNull
  public final EditText edittextSubject;

  @NonNull
  public final ExpandableHeightGridView gridview;

  @NonNull
  public final Button sendMessageAll;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Reachable only from bind, so a caller never sees an instance with a missing view.
   */
  private ActivitySendmessageBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocompleteTo, @NonNull EditText edittextMessage,
      @NonNull EditText edittextSubject, @NonNull ExpandableHeightGridView gridview,
      @NonNull Button sendMessageAll, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.autocompleteTo = autocompleteTo;
    this.edittextMessage = edittextMessage;
    this.edittextSubject = edittextSubject;
    this.gridview = gridview;
    this.sendMessageAll = sendMessageAll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the root from being attached twice. The
    // parent is still passed so that layout params are created for it.
    View root = inflater.inflate(R.layout.activity_sendmessage, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static ActivitySendmessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup skip straight to the error path after the block,
    // and id keeps the last id tried.
    missingId: {
      id = R.id.autocomplete_to;
      AutoCompleteTextView autocompleteTo = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTo == null) {
        break missingId;
      }

      id = R.id.edittext_message;
      EditText edittextMessage = ViewBindings.findChildViewById(rootView, id);
      if (edittextMessage == null) {
        break missingId;
      }

      id = R.id.edittext_subject;
      EditText edittextSubject = ViewBindings.findChildViewById(rootView, id);
      if (edittextSubject == null) {
        break missingId;
      }

      id = R.id.gridview;
      // The generic lookup casts to the declared type at assignment, so a view with this id but a
      // different class throws ClassCastException instead of taking the missing-view path.
      ExpandableHeightGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.send_message_all;
      Button sendMessageAll = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built right after its lookup, so an error inside the toolbar layout is thrown here before
      // the root cast runs.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivitySendmessageBinding((LinearLayout) rootView, autocompleteTo, edittextMessage,
          edittextSubject, gridview, sendMessageAll, binding_toolbar);
    }
    // For example, if edittext_subject is missing, the first two lookups succeed, id ends as
    // R.id.edittext_subject, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
