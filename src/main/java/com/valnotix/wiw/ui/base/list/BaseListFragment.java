/*
 * Base list fragment that mirrors each lifecycle callback into a BehaviorSubject so Rx streams can
 * be ended at a chosen event. It also switches a loading indicator, an empty message and an
 * onboarding panel between visible and gone. onViewCreated looks those views up by id, fills the
 * onboarding text from overridable hooks and shows the loading state on a fresh start. Subclasses
 * then call showEmptyMessage or disableProgressIndicatorView once their data is known.
 */
package com.valnotix.wiw.ui.base.list;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.Titled;
import com.valnotix.wiw.ui.widget.OnboardingView;
import com.valnotix.wiw.ui.widget.actionmode.ActionModeListFragment;
import com.valnotix.wiw.util.ViewBindingUtils;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class BaseListFragment extends ActionModeListFragment implements Titled, FragmentLifecycleProvider {
  private static final String LOGTAG = BaseListFragment.class.getSimpleName();

  /**
   * These view fields stay null until onViewCreated runs, and stay null if the layout lacks the
   * id, so every helper passes them through ViewBindingUtils.whenNonNull.
   */
  private TextView emptyMessage;
  private ProgressBar emptyProgress;
  private View emptyView;
  /**
   * Starts as an empty string so getTitle does not return null before setTitle is first called.
   */
  private String mTitle = "";
  private OnboardingView onboardingView;

  /**
   * A BehaviorSubject replays the latest event to each new subscriber, so lifecycle() and both
   * bind transformers see the current state even when they subscribe late.
   */
  private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

  @Override
  public void onDetach() {
    super.onDetach();
    lifecycleSubject.onNext(FragmentEvent.DETACH);
  }

  /**
   * Hands the text of the search view in the given menu item to onNext on every change.
   */
  protected void setupRxSearchView(Menu menu, int menuSearchId, rx.functions.Action1<String> onNext) {
    // The menu must contain menuSearchId with an androidx SearchView as its action view, otherwise
    // this line throws.
    androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) menu.findItem(menuSearchId).getActionView();
    searchView.setQueryHint(getString(R.string.search_hint));
    // Both submit and every text change forward the query, so typing "ab" and submitting gives
    // onNext "a", "ab", then "ab" again; returning true marks each event as handled.
    searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {
        onNext.call(query);
        return true;
      }

      @Override public boolean onQueryTextChange(String newText) {
        onNext.call(newText);
        return true;
      }
    });
  }

  protected void setLoadingMessageVisible(final boolean isVisible) {
    // One flag drives all three views, so true shows the spinner, the message and their container
    // together.
    ViewBindingUtils.whenNonNull(emptyProgress, v -> v.setVisibility(isVisible ? View.VISIBLE : View.GONE));
    ViewBindingUtils.whenNonNull(emptyMessage, v -> v.setVisibility(isVisible ? View.VISIBLE : View.GONE));
    ViewBindingUtils.whenNonNull(emptyView, v -> v.setVisibility(isVisible ? View.VISIBLE : View.GONE));
  }

  protected void showEmptyMessage() {
    // Everything is hidden first and then only the container and message are shown again, leaving
    // the progress bar gone and the empty text visible.
    setLoadingMessageVisible(false);

    ViewBindingUtils.whenNonNull(emptyView, v -> v.setVisibility(View.VISIBLE));
    ViewBindingUtils.whenNonNull(emptyMessage, v -> v.setVisibility(View.VISIBLE));
    ViewBindingUtils.whenNonNull(emptyMessage, v -> v.setText(getEmptyMessage()));
  }

  protected void setOnboardingViewVisible(final boolean isVisible) {
    ViewBindingUtils.whenNonNull(onboardingView, v -> v.setVisibility(isVisible ? View.VISIBLE : View.GONE));
  }

  public void disableProgressIndicatorView() {
    setLoadingMessageVisible(false);
  }

  public String getEmptyMessage() {
    return getResources().getString(R.string.empty_no_items);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Only a top-level fragment is retained across configuration changes; one nested in a parent
    // fragment keeps the default.
    if (getParentFragment() == null) {
      setRetainInstance(true);
    }
  }

  @Override
  public void setTitle(String title) {
    this.mTitle = title;
  }

  @Override
  public String getTitle() {
    return this.mTitle;
  }

  @Override
  public Observable<FragmentEvent> lifecycle() {
    return lifecycleSubject.asObservable();
  }

  /**
   * The returned transformer ends the stream when the given event is emitted, e.g.
   * bindUntilEvent(PAUSE) completes it at onPause.
   */
  public <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event) {
    return RxLifecycle.bindUntilFragmentEvent(lifecycleSubject, event);
  }

  /**
   * RxLifecycle picks the matching end event from the latest emitted one, e.g. a stream subscribed
   * after CREATE_VIEW ends at DESTROY_VIEW.
   */
  public <T> Observable.Transformer<T, T> bindToLifecycle() {
    return RxLifecycle.bindFragment(lifecycleSubject);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    lifecycleSubject.onNext(FragmentEvent.ATTACH);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleSubject.onNext(FragmentEvent.CREATE);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    emptyView = view.findViewById(android.R.id.empty);
    emptyMessage = (TextView) view.findViewById(R.id.empty_message);
    emptyProgress = (ProgressBar) view.findViewById(R.id.empty_progress);
    onboardingView = (OnboardingView) view.findViewById(R.id.onboarding_view);

    if (onboardingView != null) {
      onboardingView.setTitle(getOnboardingTitle());
      onboardingView.setMessage(getOnboardingMessage());
    }

    // The loading state is forced only on a fresh creation; after a restore the views keep the
    // visibility the layout gives them.
    if (savedInstanceState == null) {
      setLoadingMessageVisible(true);
    }

    lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
  }

  @Override
  public void onStart() {
    super.onStart();
    lifecycleSubject.onNext(FragmentEvent.START);
  }

  @Override
  public void onResume() {
    super.onResume();
    lifecycleSubject.onNext(FragmentEvent.RESUME);
  }

  @Override
  public void onPause() {
    // PAUSE, STOP and DESTROY_VIEW are emitted before super, so streams bound to them end while
    // the fragment is still in its earlier state.
    lifecycleSubject.onNext(FragmentEvent.PAUSE);
    super.onPause();
  }

  @Override
  public void onStop() {
    lifecycleSubject.onNext(FragmentEvent.STOP);
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    lifecycleSubject.onNext(FragmentEvent.DESTROY);
  }

  @Override
  public void onDestroyView() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    // Returning false leaves action item clicks unhandled and the action mode unchanged unless a
    // subclass overrides these.
    return false;
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    return false;
  }

  /**
   * Subclasses override these hooks to supply the onboarding text; the base passes null to the
   * onboarding view.
   */
  protected String getOnboardingMessage() {
    return null;
  }

  protected String getOnboardingTitle() {
    return null;
  }
}
