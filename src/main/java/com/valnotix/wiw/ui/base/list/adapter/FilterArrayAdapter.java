/*
 * Keeps two lists of items, a master copy and the visible subset, and serves an ArrayAdapter whose
 * count and item lookup read only the visible list. Subclasses decide through matchesFilter
 * whether one item matches a query. The lazily created filter scans the master copy on the Filter
 * worker thread, then swaps in the result as the visible list and notifies observers. addItem and
 * setData put items in both lists, so new items show until the next filter pass.
 */
package com.valnotix.wiw.ui.base.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Abstract adapter that allows for filtering based on a String query
 */
abstract public class FilterArrayAdapter<T> extends ArrayAdapter<T> {

	/**
	 * Visible list, replaced wholesale by publishResults after each filter pass.
	 */
	protected List<T> mData = new ArrayList<>();
	/**
	 * Master copy that every filter pass scans.
	 */
	protected List<T> mDataUnfiltered = new ArrayList<>();

	private SearchFilter searchFilter;

	public FilterArrayAdapter(final Context aContext, final int aItemResource) {
		super(aContext, aItemResource);
	}

	public void addItem(T aItem) {
		mData.add(aItem);
		mDataUnfiltered.add(aItem);
	}

	public void clearList() {
		mData.clear();
		mDataUnfiltered.clear();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public T getItem(final int aPosition) {
		// A position past the end gives null instead of throwing; with 3 items, position 3 returns
		// null.
		if (aPosition >= mData.size()) {
			return null;
		}
		return mData.get(aPosition);
	}

	public void setData(Collection<T> aCollection) {
		clearList();
		mData.addAll(aCollection);
		mDataUnfiltered.addAll(aCollection);
	}


	@Override
	public Filter getFilter() {
		if (searchFilter == null) {
			searchFilter = new SearchFilter();
		}

		return searchFilter;
	}

	protected abstract boolean matchesFilter(String aQuery, T aArrayListItem);

	private class SearchFilter extends Filter {
		@Override
		protected FilterResults performFiltering(final CharSequence query) {
			FilterResults results = new FilterResults();
			// A null or empty query publishes a copy of the master list, so later changes to
			// mDataUnfiltered do not alter the published list.
			if (TextUtils.isEmpty(query)) {
				results.values = new ArrayList<>(mDataUnfiltered);
				results.count = mDataUnfiltered.size();
			} else {
				List<T> matches = new ArrayList<>();
				for (T listItem : mDataUnfiltered) {
					if (matchesFilter(query.toString(), listItem)) {
						matches.add(listItem);
					}
				}
				results.values = matches;
				results.count = matches.size();
			}
			return results;
		}

		@Override
		protected void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
			mData = (List<T>) filterResults.values;
			notifyDataSetChanged();
		}


	}
}
