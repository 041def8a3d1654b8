/*
 * Binds the conversation options dialog layout, a TableLayout root, to typed references for its
 * action rows, a details icon, the conversation name text and a logo. Both inflate overloads
 * converge on bind. bind resolves every required view before constructing the binding, so a caller
 * never receives an instance with a field left unset.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentConversationOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableRow actionAdd;

  @NonNull
  public final TableRow actionCancel;

  @NonNull
  public final ImageView actionDetails;

  @NonNull
  public final TableRow actionLeave;

  @NonNull
  public final TableRow actionRename;

  @NonNull
  public final TextView conversationName;

  @NonNull
  public final ImageView logo;

  private FragmentConversationOptionsDialogBinding(@NonNull TableLayout rootView,
      @NonNull TableRow actionAdd, @NonNull TableRow actionCancel,
      @NonNull ImageView actionDetails, @NonNull TableRow actionLeave,
      @NonNull TableRow actionRename, @NonNull TextView conversationName, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.actionCancel = actionCancel;
    this.actionDetails = actionDetails;
    this.actionLeave = actionLeave;
    this.actionRename = actionRename;
    this.conversationName = conversationName;
    this.logo = logo;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationOptionsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationOptionsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_options_dialog, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationOptionsDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so the exception names
    // the first absent view. If both action_details and logo are missing, only action_details is
    // named, because the block exits at its check.
    missingId: {
      id = R.id.action_add;
      // The target type is inferred from the assignment. A view with this id but of another class
      // fails with ClassCastException rather than reaching the null check.
      TableRow actionAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAdd == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      TableRow actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_details;
      ImageView actionDetails = ViewBindings.findChildViewById(rootView, id);
      if (actionDetails == null) {
        break missingId;
      }

      id = R.id.action_leave;
      TableRow actionLeave = ViewBindings.findChildViewById(rootView, id);
      if (actionLeave == null) {
        break missingId;
      }

      id = R.id.action_rename;
      TableRow actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      TextView conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a TableLayout throws
      // ClassCastException even though every child was found.
      return new FragmentConversationOptionsDialogBinding((TableLayout) rootView, actionAdd,
          actionCancel, actionDetails, actionLeave, actionRename, conversationName, logo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
