/*
 * Wraps the employee picker screen: a LinearLayout root with a ViewPager, a FontTabLayout and an
 * included toolbar. Unlike the employee list, the pager id is pager and the lookup order is pager,
 * tabs, toolbar. The first id not found is named in the thrown exception.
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
 * Binds R.layout.activity_employee_picker: the LinearLayout root and the views its callers use.
 */
public final class ActivityEmployeePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id pager, the first view checked in bind.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FontTabLayout tabs;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityEmployeePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager pager,
      @NonNull FontTabLayout tabs,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below does the attach, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_employee_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the first check, so a layout missing pager throws with pager even if tabs and
      // toolbar are also absent.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is the root of an include and gets its own binding.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEmployeePickerBinding((LinearLayout) rootView, pager, tabs, binding_toolbar);
    }
    // id holds the id of the failed lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
