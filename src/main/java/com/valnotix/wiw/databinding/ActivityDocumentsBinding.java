/*
 * Wraps the documents screen. A ConstraintLayout root holds a swipe-to-refresh list, an empty
 * state made of a logo, a message and their container, a loading animation and an included
 * toolbar. bind looks up the seven ids in order and stops at the first one absent; on success
 * every public field is non-null. The root is exposed twice, through getRoot and through
 * rootDocuments.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

/**
 * Binds R.layout.activity_documents: the ConstraintLayout root and the views its callers use.
 */
public final class ActivityDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind passes the root for both, so this field needs no separate
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootDocuments;

  @NonNull
  public final RecyclerView documentsRecycler;

  @NonNull
  public final ImageView emptyLogo;

  @NonNull
  public final TextView emptyMessage;

  /**
   * emptyLogo and emptyMessage are looked up from the root, not from inside this container.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ThemeAwareLoadingAnimationView loadingAnimation;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootDocuments,
      @NonNull RecyclerView documentsRecycler,
      @NonNull ImageView emptyLogo,
      @NonNull TextView emptyMessage,
      @NonNull LinearLayout emptyView,
      @NonNull ThemeAwareLoadingAnimationView loadingAnimation,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.rootDocuments = rootDocuments;
    this.documentsRecycler = documentsRecycler;
    this.emptyLogo = emptyLogo;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.loadingAnimation = loadingAnimation;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent afterwards only on request, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run documents_recycler, empty_logo, empty_message, empty_view, loading_animation,
      // swipeRefreshLayout, then toolbar. The first one missing decides the message.
      id = R.id.documents_recycler;
      RecyclerView documentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_logo;
      ImageView emptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogo == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      // Typed as ThemeAwareLoadingAnimationView, so the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      ThemeAwareLoadingAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped last, after every plain view has been found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // rootView is passed twice, once as the root that getRoot returns and once as rootDocuments.
      // Either cast fails if the root is not a ConstraintLayout.
      return new ActivityDocumentsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, documentsRecycler, emptyLogo, emptyMessage, emptyView, loadingAnimation, swipeRefreshLayout, binding_toolbar);
    }
    // Reached only through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
