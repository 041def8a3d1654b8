package com.valnotix.wiw.ui.base.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.R;
import com.valnotix.wiw.databinding.ActivitySearchableRecyclerBinding;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;
import com.valnotix.wiw.ui.base.list.adapter.DataListRecyclerAdapter;
import com.valnotix.wiw.ui.base.list.listener.DataListItemListener;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.rx.AppScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

/**
 * Default implementation of {@link DataListContract.View} that
 * is intended to be easily reusable, and adds a few companion "helper"
 * methods to do it.
 */
@Deprecated
public class SearchableRecyclerViewActivity extends BaseAppCompatActivity implements DataListItemListener, DataListContract.View {

    public static final String RESULT_ITEMS = "items";
    protected static final String ARG_SINGLE_CHOICE_MODE = "is Single choice mode";

    private static final String LOGTAG = "SearchableRecyclerViewActivity";

    public DataListContract.UserActionsListener userActionsListener;


    /**
     * Holds the items picked through onItemClicked, in click order. It is separate from the list
     * the adapter shows. In single-choice mode it holds at most one item.
     */
    private List<Object> data = new ArrayList<>();

    private ActivitySearchableRecyclerBinding binding;
    private Disposable disposable;
    private DataListRecyclerAdapter adapter;

    private boolean isSingleChoice;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchableRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        setupToolbar();

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.wiw_green);
        // Pull-to-refresh calls userActionsListener, so that field must be assigned before the
        // user can swipe.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> userActionsListener.loadData());

        setupToolbar();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }


    @Override public boolean onPrepareOptionsMenu(Menu menu) {
            // The adapter must exist before the search callback below filters it. The same lazy
            // creation runs in bindData, whichever happens first.
            createAdapterIfNull();

        setupRxSearchView(menu, R.id.menu_search, searchText -> adapter.getFilter().filter(searchText));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.data_list_fragment, menu);
        return true;
    }


    /**
     * Helper method that extracts the usual didactic of
     * Searching with AppCompatSearchView, exposing the user's
     * text to any callback.
     * @param menu now prepared menu. After onPrepareMenu, not onCreateMenu
     * @param menuSearchId the menu item id for that search view
     * @param onNext the text entered.
     */
    protected void setupRxSearchView(Menu menu, int menuSearchId, @NonNull rx.functions.Action1<String> onNext) {

        setupRxSearchView(menu, menuSearchId, onNext, null, null);
    }

    /**
     * Helper method that extracts the usual didactic of
     * Searching with AppCompatSearchView, exposing the user's
     * text to any callback.
     * @param menu now prepared menu. After onPrepareMenu, not onCreateMenu
     * @param menuSearchId the menu item id for that search view
     * @param onNext the text entered.
     * @param onExpand called when the search view expands, may be null
     * @param onCollapse called when the search view collapses, may be null
     */
    protected void setupRxSearchView(Menu menu, int menuSearchId, @NonNull rx.functions.Action1<String> onNext,
                                     Action0 onExpand,
                                     Action0 onCollapse) {
        // The menu must contain this id with a SearchView action view. Otherwise findItem returns
        // null or the cast fails.
        final MenuItem item = menu.findItem(menuSearchId);

        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getString(R.string.search_hint));

        MenuItemCompat.setOnActionExpandListener(item,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override public boolean onMenuItemActionExpand(MenuItem item) {
                        if (onExpand != null) {
                            onExpand.call();
                        }

                        // Every expand creates a new subscription. The previous one is disposed
                        // first, and collapse or onDestroy disposes the current one.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        disposable = RxSearchView.queryTextChangeEvents(searchView)
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(event -> event.queryText().toString())
                                .subscribe(onNext::call,
                                        throwable -> {
                                            // An error ends this subscription, so query changes
                                            // stop reaching onNext until the view is expanded
                                            // again.
                                            CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
                                        });

                        return true; // Return true to expand action view
                    }

                    @Override public boolean onMenuItemActionCollapse(MenuItem item) {
                        if (onCollapse != null) {
                            onCollapse.call();
                        }
                        if (disposable != null) {
                            disposable.dispose();
                        }


                        return true; // Return true to collapse action view
                    }
                });
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            // Only Parcelable selections are returned under RESULT_ITEMS. Others are dropped. With
            // nothing picked, the item is still consumed and the activity stays open.
            case R.id.menu_save:
                if (data.size() > 0) {
                    ArrayList<Parcelable> parcelables = new ArrayList<>();
                    for (Object o : data) {
                        if (o instanceof Parcelable) {
                            parcelables.add((Parcelable) o);
                        }
                    }
                    // This local shadows the data field. The loop above has already finished
                    // reading the field.
                    Intent data = new Intent();
                    data.putParcelableArrayListExtra(RESULT_ITEMS,
                            parcelables);
                    setResult(RESULT_OK, data);
                    finish();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onItemClicked(Object item) {

        // A click on a picked item deselects it, as the adapter has just deactivated its row.
        // Otherwise single-choice mode replaces the previous pick.
        if (data.remove(item)) {
            return;
        }
        if(isSingleChoice) {
            data.clear();
        }

        data.add(item);
    }

    @Override public void bindData(List<Object> entries) {
        createAdapterIfNull();

        adapter.setData(entries);
        binding.emptyState.setVisibility(View.GONE);
        binding.searchableRecycler.setVisibility(View.VISIBLE);
        // A new layout manager and the adapter are set again on every bind.
        binding.searchableRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.searchableRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override public void showApiError(Throwable throwable) {
        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, throwable, getCurrentFocus());
    }

    @Override public void setRefreshing(boolean refreshing) {
        binding.swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showEmptyMessage() {
        binding.emptyState.setVisibility(View.VISIBLE);
        binding.searchableRecycler.setVisibility(View.GONE);
    }

    @Override public <T> rx.Observable.Transformer<T, T> applyScheduleTransformer() {
        return new AppScheduler<>();
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    // Extension points
    public ThemeAwareSwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }


    private void createAdapterIfNull(){
        if (adapter == null) {
            // isSingleChoice is read only here. Changing it later affects onItemClicked but not
            // the adapter that was already built.
            adapter = new DataListRecyclerAdapter(this, this::onItemClicked,isSingleChoice);
        }
    }

    /**
     * Returns the live selection list, so changes made by callers affect what save returns.
     */
    public List<Object> getData() {
        return data;
    }

    /**
     * Call this before onPrepareOptionsMenu or bindData first creates the adapter, or the adapter
     * keeps the old mode.
     */
    public void setSingleChoice(boolean isSingleChoice) {
        this.isSingleChoice = isSingleChoice;
    }
}
