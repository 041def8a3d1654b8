/*
 * Binds the requests list layout: a loading animation view, a ViewPager with its tab layout, and
 * an included toolbar exposed as a binding of its own. inflate creates the tree and passes its
 * root to bind. bind resolves the four children in order, wraps the toolbar child with
 * ToolbarDefaultBinding.bind, and throws, naming the first id it cannot find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.util.FontTabLayout;

public final class FragmentRequestsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FontTabLayout tabs;

  /**
   * A nested binding, not a view. Its root is the child found at R.id.toolbar, so the toolbar's
   * inner views are reached through its own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentRequestsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull ViewPager pager,
      @NonNull FontTabLayout tabs, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only shapes layout params. The explicit addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // For example, if the pager is missing, lottie_loading passes, id is set to R.id.pager, and
    // the break skips the tabs and toolbar lookups, so only pager is reported.
    missingId: {
      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      FontTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as plain View because it is only handed to the nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the toolbar view is found, so a missing toolbar reports R.id.toolbar
      // from this method. Anything the nested bind throws propagates as it is.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentRequestsListBinding((RelativeLayout) rootView, lottieLoading, pager, tabs,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
