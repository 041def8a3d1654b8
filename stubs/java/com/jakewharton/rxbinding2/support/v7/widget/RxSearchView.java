// Stand-in for RxBinding's appcompat-v7 part (com.jakewharton.rxbinding2:rxbinding-appcompat-v7, built on the old support SearchView): the same classes on androidx; holds only the members this project calls.
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.appcompat.widget.SearchView;
import io.reactivex.Observable;

public final class RxSearchView {
    private RxSearchView() {}

    /** The current query at once, then every change and submission; disposing removes the listener. */
    public static Observable<SearchViewQueryTextEvent> queryTextChangeEvents(SearchView view) {
        return Observable.create(emitter -> {
            emitter.onNext(new SearchViewQueryTextEvent(view, view.getQuery(), false));
            view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    if (emitter.isDisposed()) return false;
                    emitter.onNext(new SearchViewQueryTextEvent(view, newText, false));
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (emitter.isDisposed()) return false;
                    emitter.onNext(new SearchViewQueryTextEvent(view, query, true));
                    return true;
                }
            });
            emitter.setCancellable(() -> view.setOnQueryTextListener(null));
        });
    }
}
