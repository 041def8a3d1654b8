/*
 * Binds the members-list layout to its root ConstraintLayout, a RecyclerView for members and a
 * nested toolbar binding. inflate creates the tree and passes it to bind, which looks up the two
 * children and throws, naming the id, if either is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentWorkchatViewMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView memberRecycler;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentWorkchatViewMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView memberRecycler, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.memberRecycler = memberRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkchatViewMembersBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FragmentWorkchatViewMembersBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; attaching, if
    // requested, happens through addView and needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.fragment_workchat_view_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkchatViewMembersBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks from this block to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.memberRecycler;
      RecyclerView memberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentWorkchatViewMembersBinding((ConstraintLayout) rootView, memberRecycler,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
