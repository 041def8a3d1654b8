/*
 * Wraps the employee list screen: a LinearLayout root holding a FontTabLayout, an included toolbar
 * and a ViewPager for the user pages. bind resolves tabs, then toolbar, then user_pager, and binds
 * the toolbar include as soon as it is found. It throws with the first id that is missing.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valnotix.wiw.R;
import com.valnotix.wiw.util.FontTabLayout;

/**
 * Binds R.layout.activity_employee_list: the LinearLayout root and the views its callers use.
 */
public final class ActivityEmployeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTabLayout tabs;

  /**
   * Holds the typed binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final ViewPager userPager;

  private ActivityEmployeeListBinding(@NonNull LinearLayout rootView,
      @NonNull FontTabLayout tabs,
      @NonNull ToolbarDefaultBinding toolbar,
      @NonNull ViewPager userPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.userPager = userPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The parent supplies LayoutParams and, when attachToParent is true, must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabs;
      FontTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before user_pager is looked up, so an exception from
      // ToolbarDefaultBinding.bind surfaces even when user_pager is also missing.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.user_pager;
      ViewPager userPager = ViewBindings.findChildViewById(rootView, id);
      if (userPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityEmployeeListBinding((LinearLayout) rootView, tabs, binding_toolbar, userPager);
    }
    // For example, with tabs and toolbar present but user_pager absent, id is R.id.user_pager at
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
