// Stand-in for RxBinding's appcompat-v7 part (com.jakewharton.rxbinding2:rxbinding-appcompat-v7, built on the old support SearchView): the same classes on androidx; holds only the members this project calls.
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.appcompat.widget.SearchView;

public final class SearchViewQueryTextEvent {
    private final SearchView view;
    private final CharSequence queryText;
    private final boolean submitted;

    SearchViewQueryTextEvent(SearchView view, CharSequence queryText, boolean submitted) {
        this.view = view;
        this.queryText = queryText;
        this.submitted = submitted;
    }

    public SearchView view() { return view; }

    public CharSequence queryText() { return queryText; }

    public boolean isSubmitted() { return submitted; }
}
