/*
 * Binds an activity's swipe-refresh container, its recycler and its empty-state text from its view
 * tree into the activity's fields, and clears them on unbind; each id must be present, or binding
 * fails.
 */
package com.valnotix.wiw.ui.base.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class SearchableRecyclerViewActivity_ViewBinding implements Unbinder {
  private SearchableRecyclerViewActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this constructor runs.
   */
  public SearchableRecyclerViewActivity_ViewBinding(SearchableRecyclerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchableRecyclerViewActivity_ViewBinding(SearchableRecyclerViewActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.searchable_recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchableRecyclerViewActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyState = null;
  }
}
