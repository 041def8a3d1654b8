/*
 * Binds the find-workplace screen's empty-state text, toolbar, search input and background image
 * from a given view tree onto the fragment's fields, and clears them all again on unbind.
 */
package com.valnotix.wiw.ui.account.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class FindWorkplaceFragment_ViewBinding implements Unbinder {
  private FindWorkplaceFragment target;

  /**
   * Unlike the activity bindings, there is no window-based constructor, so the root view to search
   * must always be passed in.
   */
  public FindWorkplaceFragment_ViewBinding(FindWorkplaceFragment target, View source) {
    this.target = target;

    target.emptyText = Utils.findRequiredViewAsType(source, R.id.account_find_empty_text, "field 'emptyText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_account_find, "field 'toolbar'", Toolbar.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.find_workplace, "field 'searchInput'", EditText.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_buildings, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindWorkplaceFragment target = this.target;
    // Clearing target first means unbind works only once: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyText = null;
    target.toolbar = null;
    target.searchInput = null;
    target.backgroundImage = null;
  }
}
