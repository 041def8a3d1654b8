/*
 * Holds typed references to the views of a layout with a swipe-refresh container, a RecyclerView,
 * an empty-state text and an included toolbar. The inflate overloads create the layout and pass
 * its root to bind. bind finds each child by id and stops at the first one that is absent. It
 * wraps the toolbar view in ToolbarDefaultBinding and builds an instance whose final fields never
 * change.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivitySearchableRecyclerBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView searchableRecycler;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivitySearchableRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyState, @NonNull RecyclerView searchableRecycler,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.searchableRecycler = searchableRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchableRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to the parent only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_searchable_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view; the
    // order below is the order in which absences are detected.
    missingId: {
      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.searchable_recycler;
      RecyclerView searchableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchableRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked for null first, then handed to its own binding; an exception from
      // that call propagates unchanged.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivitySearchableRecyclerBinding((LinearLayout) rootView, emptyState,
          searchableRecycler, swipeRefreshLayout, binding_toolbar);
    }
    // Reached only through a break; the resource name turns the stored numeric id into a readable
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
