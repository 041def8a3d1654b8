/*
 * Holds typed references to the views of the fragment_workchat_channel_create_update layout under
 * a ConstraintLayout root: an AppCompatEditText, a RecyclerView, a ConstraintLayout header, a
 * TextView, an ImageView and the included toolbar. Callers inflate the layout through either
 * inflate overload or bind an existing view tree. Both paths end in bind, which resolves every
 * child by id in a fixed order and passes them to the private constructor. The toolbar is stored
 * as a ToolbarDefaultBinding rather than as a view, so its own children are reached through that
 * nested object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentWorkchatChannelCreateUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addParticipant;

  @NonNull
  public final AppCompatEditText channelName;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final ConstraintLayout membersHeader;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Called only from bind, which has already checked that every argument is non-null.
   */
  private FragmentWorkchatChannelCreateUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addParticipant, @NonNull AppCompatEditText channelName,
      @NonNull TextView emptyState, @NonNull RecyclerView memberList,
      @NonNull ConstraintLayout membersHeader, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.addParticipant = addParticipant;
    this.channelName = channelName;
    this.emptyState = emptyState;
    this.memberList = memberList;
    this.membersHeader = membersHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkchatChannelCreateUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not computed for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkchatChannelCreateUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards means the value handed to bind is
    // the inflated layout root itself. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_workchat_channel_create_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in order from addParticipant to toolbar. For example, if memberList is
   * missing, the first three lookups succeed, id stays at R.id.memberList, and the exception names
   * that id. Only the toolbar is fetched as a plain View, and it is turned into a nested binding
   * before the constructor call.
   */
  @NonNull
  public static FragmentWorkchatChannelCreateUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addParticipant;
      ImageView addParticipant = ViewBindings.findChildViewById(rootView, id);
      if (addParticipant == null) {
        break missingId;
      }

      id = R.id.channelName;
      AppCompatEditText channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.memberList;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.membersHeader;
      ConstraintLayout membersHeader = ViewBindings.findChildViewById(rootView, id);
      if (membersHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new FragmentWorkchatChannelCreateUpdateBinding((ConstraintLayout) rootView,
          addParticipant, channelName, emptyState, memberList, membersHeader, binding_toolbar);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // that is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
