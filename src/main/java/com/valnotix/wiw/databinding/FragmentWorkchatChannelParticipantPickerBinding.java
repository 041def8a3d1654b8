/*
 * Holds typed references to the views of the fragment_workchat_channel_participant_picker layout
 * under a ConstraintLayout root: a LinearLayout, two TextViews, a RecyclerView, a
 * ThemeAwareSwipeRefreshLayout and the included toolbar. Both inflate overloads inflate the layout
 * without letting the inflater attach it and then call bind. bind finds each child by id, wraps
 * the toolbar in its ToolbarDefaultBinding, and builds the binding through the private
 * constructor. Any required view missing from the tree stops bind with a NullPointerException
 * naming that view's resource.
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
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentWorkchatChannelParticipantPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final TextView deselectAllButton;

  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Called only from bind, after every view has been found, so the constructor needs no checks of
   * its own.
   */
  private FragmentWorkchatChannelParticipantPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonHolder, @NonNull TextView deselectAllButton,
      @NonNull RecyclerView participantList, @NonNull TextView selectAllButton,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.deselectAllButton = deselectAllButton;
    this.participantList = participantList;
    this.selectAllButton = selectAllButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkchatChannelParticipantPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not computed for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkchatChannelParticipantPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here. Attaching happens below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_workchat_channel_participant_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order, from buttonHolder to toolbar. For example, if selectAllButton
   * is missing, buttonHolder, deselectAllButton and participantList are found first, id stays at
   * R.id.selectAllButton, and the message ends with that id's resource name.
   */
  @NonNull
  public static FragmentWorkchatChannelParticipantPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonHolder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.deselectAllButton;
      TextView deselectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deselectAllButton == null) {
        break missingId;
      }

      id = R.id.participantList;
      RecyclerView participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      TextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The lookup's generic result is cast to ThemeAwareSwipeRefreshLayout on assignment, so a
      // view of an unrelated class under this id throws ClassCastException here instead of
      // returning null.
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the nested binding is kept, so the plain toolbar View found above is not stored
      // anywhere else.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root throws
      // ClassCastException after all the lookups have succeeded.
      return new FragmentWorkchatChannelParticipantPickerBinding((ConstraintLayout) rootView,
          buttonHolder, deselectAllButton, participantList, selectAllButton, swipeRefreshLayout,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
