/*
 * Fills the five view fields of a BaseRecyclerViewFragment from its inflated layout by id and
 * nulls them on unbind. The fragment uses several of these fields without null checks, so a layout
 * missing any of these ids fails here at bind time.
 */
package com.valnotix.wiw.ui.base.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.OnboardingView;

public class BaseRecyclerViewFragment_ViewBinding implements Unbinder {
  private BaseRecyclerViewFragment target;

  public BaseRecyclerViewFragment_ViewBinding(BaseRecyclerViewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View, so any widget type with the id android.R.id.empty is accepted.
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
    target.emptyProgress = Utils.findRequiredViewAsType(source, R.id.empty_progress, "field 'emptyProgress'", ProgressBar.class);
    target.onboardingView = Utils.findRequiredViewAsType(source, R.id.onboarding_view, "field 'onboardingView'", OnboardingView.class);
  }

  @Override
  public void unbind() {
    BaseRecyclerViewFragment target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.emptyMessage = null;
    target.emptyProgress = null;
    target.onboardingView = null;
  }
}
