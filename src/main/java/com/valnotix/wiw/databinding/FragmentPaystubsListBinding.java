/*
 * Binds the paystubs list layout: an error banner and a toolbar, each wrapped in a nested binding,
 * a RecyclerView and a swipe refresh layout under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, which resolves each child by id and throws NullPointerException at the
 * first one missing. The root is exposed twice, through getRoot and through rootPaychecksList.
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
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentPaystubsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made from the included banner layout's root view.
   */
  @NonNull
  public final LayoutPaychecksErrorBannerBinding errorBannerLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout refreshLayout;

  /**
   * The root view itself, filled by cast in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootPaychecksList;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentPaystubsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPaychecksErrorBannerBinding errorBannerLayout, @NonNull RecyclerView recycler,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rootPaychecksList, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.errorBannerLayout = errorBannerLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rootPaychecksList = rootPaychecksList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaystubsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaystubsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, addView does the attaching and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_paystubs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaystubsListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves the missing view's id for the message.
    int id;
    missingId: {
      id = R.id.errorBannerLayout;
      View errorBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorBannerLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so a missing banner ends in the named exception and
      // never reaches the nested bind.
      LayoutPaychecksErrorBannerBinding bindingErrorBannerLayout = LayoutPaychecksErrorBannerBinding.bind(errorBannerLayout);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ThemeAwareSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No id check here; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootPaychecksList = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding bindingToolbar = ToolbarDefaultBinding.bind(toolbar);

      // Passes the same root twice, once as rootView and once as rootPaychecksList.
      return new FragmentPaystubsListBinding((ConstraintLayout) rootView, bindingErrorBannerLayout,
          recycler, refreshLayout, rootPaychecksList, bindingToolbar);
    }
    // Converts the id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
