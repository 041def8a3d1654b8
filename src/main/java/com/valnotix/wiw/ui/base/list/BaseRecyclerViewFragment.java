/*
 * Base fragment for a RecyclerView list whose views are declared with @BindView. It offers the
 * same loading, empty and onboarding helpers as the ListView base, but uses the container, message
 * and onboarding view without null checks, so the layout must contain them. Its search helper
 * subscribes to query text changes when the search item expands. That subscription is disposed in
 * onDestroyView.
 */
package com.valnotix.wiw.ui.base.list;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.OnboardingView;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.ViewBindingUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class BaseRecyclerViewFragment extends RxFragment {
  private static final String LOGTAG = BaseRecyclerViewFragment.class.getSimpleName();

  @BindView(R.id.recyclerview) RecyclerView recyclerView;
  @BindView(android.R.id.empty) View emptyView;
  @BindView(R.id.empty_message) TextView emptyMessage;
  @BindView(R.id.empty_progress) ProgressBar emptyProgress;
  @BindView(R.id.onboarding_view) OnboardingView onboardingView;

  /**
   * Set each time the search item expands and disposed in onDestroyView.
   */
  private Disposable disposable;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    onboardingView.setTitle(getOnboardingTitle());
    onboardingView.setMessage(getOnboardingMessage());

    // Unlike the ListView base, the loading state is shown on every view creation, including after
    // a restore.
    setLoadingMessageVisible(true);
  }

  protected void setLoadingMessageVisible(final boolean isVisible) {
    ViewBindingUtils.whenNonNull(emptyProgress, progress -> progress.setVisibility(isVisible ? View.VISIBLE : View.GONE));
    ViewBindingUtils.whenNonNull(emptyMessage, message -> message.setVisibility(isVisible ? View.VISIBLE : View.GONE));

    emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  protected void showEmptyMessage() {
    setLoadingMessageVisible(false);

    emptyView.setVisibility(View.VISIBLE);
    emptyMessage.setVisibility(View.VISIBLE);
    emptyMessage.setText(getEmptyMessage());
  }

  protected void setOnboardingViewVisible(final boolean isVisible) {
    onboardingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  protected String getEmptyMessage() {
    return getString(R.string.empty_no_items);
  }

  protected void setAdapter(RecyclerView.Adapter adapter) {
    // A fresh vertical LinearLayoutManager is installed on every call, before the adapter is
    // attached.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  protected void setupRxSearchView(Menu menu, int itemId, Action1<String> listener) {
    // Passes null for both callbacks, so expanding or collapsing only starts the query
    // subscription.
    setupRxSearchView(menu, itemId, listener, null, null);
  }

  protected void setupRxSearchView(Menu menu, int itemId, Action1<String> listener,
                                   Action0 onExpand, Action0 onCollapse) {
    MenuItem searchItem = menu.findItem(itemId);
    final SearchView searchView = (SearchView) searchItem.getActionView();

    searchView.setQueryHint(getString(R.string.search_hint));
    MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
      @Override public boolean onMenuItemActionExpand(MenuItem item) {
        if (onExpand != null) {
          onExpand.call();
        }

        // Each query event is reduced to its text on the main thread, and an error is logged
        // instead of reaching the listener.
        disposable = RxSearchView.queryTextChangeEvents(searchView)
            .observeOn(AndroidSchedulers.mainThread())
            .map((SearchViewQueryTextEvent event) -> event.queryText().toString())
            .subscribe(listener::call, (e) -> CrashlyticsLog.e(LOGTAG, e.getMessage(), e));

        // Returning true lets the item expand; the collapse handler likewise returns true so it
        // can collapse.
        return true;
      }

      @Override public boolean onMenuItemActionCollapse(MenuItem item) {
        if (onCollapse != null) {
          onCollapse.call();
        }

        return true;
      }
    });
  }

  protected String getOnboardingMessage() {
    return null;
  }

  protected String getOnboardingTitle() {
    return null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // The subscription is null when the search item was never expanded.
    if (disposable != null) {
      disposable.dispose();
    }
  }
}
