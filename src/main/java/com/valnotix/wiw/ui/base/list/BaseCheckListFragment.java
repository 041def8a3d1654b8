/*
 * Keeps a set of checked item ids for a list that a subclass fills through its own checkable
 * adapter, and tells registered listeners whether a valid selection exists. The adapter is fetched
 * from getAdapter in onAttach, which gives it the Activity, and again in onCreate, which installs
 * it as the list adapter, so it must exist before the view is built. Ids change through
 * setCheckedIds, setCheckAllItems and row clicks, and each of these then calls the notify methods.
 * When the adapter hides checks, a "nothing selected" report is turned into a "valid selection"
 * report.
 */
package com.valnotix.wiw.ui.base.list;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.list.adapter.CheckableBaseItemListAdapter;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base fragment that provides a list of checkable items to pick from
 */
public abstract class BaseCheckListFragment<T extends UniquelyIdentifiablePersistedObject> extends BaseListFragment implements
		AbsListView.OnScrollListener {

    private final static String LOGTAG = BaseCheckListFragment.class.getSimpleName();
	/**
	 * Held as a set so that checking the same id twice keeps one entry; getCheckedIds therefore
	 * returns ids in hash order, not in click order.
	 */
	private Set<Long> mCheckedIds = new HashSet<Long>();
	protected CheckableBaseItemListAdapter<T> mAdapter;

	private ViewGroup mRootView;

	private boolean mIsSingleChoiceMode = false;

	private boolean mAutoExpand = true;

    private List<OnValidItemSelectedListener> mListeners = new ArrayList<OnValidItemSelectedListener>();
	/**
	 * Set true by every valid-selection report, but set false only inside the listener loop, so
	 * with no listeners registered it keeps its previous value.
	 */
	private boolean mValidItemSelected = false;

	/**
	 * May be called before the view exists; the flag is stored and onCreateView applies it, though
	 * onCreateView only ever switches expansion on.
	 */
	public void setExpanded (boolean expand) {
		mAutoExpand = expand;

		if (getView() != null) {
			ExpandableHeightListView listView = (ExpandableHeightListView) getView().findViewById(android.R.id.list);

			if (listView != null) {
				listView.setExpanded(mAutoExpand);
			}
		}
	}

	/**
	 * Replaces the adapter contents only; mCheckedIds is left untouched, so ids of items no longer
	 * shown stay checked.
	 */
	public void setElements (final Collection<T> aElements) {
		mAdapter.clearList();
		for (T item : aElements) {
			mAdapter.addItem(item);
		}

		mAdapter.refreshList();
	}

	public List<T> getElements () {
		return mAdapter.getData();
	}

	/**
	 * Adds to the existing ids rather than replacing them: with {3} already checked, passing an
	 * empty list leaves {3} and still reports a valid selection.
	 */
	public void setCheckedIds (List<Long> aIds) {
		for (long nextId : aIds) {
			mCheckedIds.add(nextId);
		}

		if (mCheckedIds.isEmpty()) {
			notifyListenersNoValidItemSelected();
		} else {
			notifyListenersValidItemSelected();
		}
	}

	/**
	 * Returns a new list, so callers cannot change the internal set through it.
	 */
	public List<Long> getCheckedIds() {
		List<Long> checkedIdsList = new ArrayList<Long>();
		checkedIdsList.addAll(mCheckedIds);
		return checkedIdsList;
	}

	public void setSingleChoiceMode(boolean aSingleChoiceModeEnabled) {
		mIsSingleChoiceMode = aSingleChoiceModeEnabled;
	}

	/**
	 * Only the id set changes here; no row's CheckBox is touched.
	 */
	public void setCheckAllItems (boolean check) {
		if (check) {
			for (T item : mAdapter.getData()) {
				mCheckedIds.add(item.getId());
			}

	        notifyListenersValidItemSelected();
		} else {
			mCheckedIds.clear();
			notifyListenersNoValidItemSelected();
		}
	}

    @Override
    public void onAttach(Activity aActivity) {
        super.onAttach(aActivity);
        // onAttach runs before onCreate, so the adapter receives its context before setListAdapter
        // installs it.
        getAdapter().setContext(aActivity);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        mAdapter = getAdapter();
		setListAdapter(mAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_expandable_list, container, false);

		// Attaches the waiting-for-sync layout as a child of the list's empty view, so that layout
		// shows while the adapter has no items.
		inflater.inflate(R.layout.empty_waiting_for_sync,
				(ViewGroup) mRootView.findViewById(android.R.id.empty), true);
		
		mRootView.setBackgroundColor(Color.WHITE);
		
		ExpandableHeightListView listView = (ExpandableHeightListView) mRootView.findViewById(android.R.id.list);

		listView.setItemsCanFocus(true);
		listView.setCacheColorHint(Color.WHITE);
		listView.setSelector(android.R.color.transparent);
		
		if (mAutoExpand) {
			listView.setExpanded(true);
		}
		
		listView.setOnScrollListener(this);
		
		return mRootView;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    public void addOnValidItemSelectedListener(OnValidItemSelectedListener aListener) {
        mListeners.add(aListener);
    }
    
    public void removeOnValidItemSelectedListener(OnValidItemSelectedListener aListener) {
        mListeners.remove(aListener);
    }
    
    public void clearAllOnValidItemSelectedListeners() {
        mListeners.clear();
    }

	/**
	 * With checks shown, every listener is told nothing is selected; with checks hidden, the list
	 * counts as always having a valid selection.
	 */
	protected void notifyListenersNoValidItemSelected() {
        if (mAdapter.shouldShowChecks()) {
			// check mode
	        //notify listeners
	        for (OnValidItemSelectedListener listener : mListeners) {
	        	mValidItemSelected = false;
	            listener.onNoValidItemSelected();
	        }
		} else {
			// not in check mode
			notifyListenersValidItemSelected();
		}

	}

	protected void notifyListenersValidItemSelected() {
		mValidItemSelected = true;
        //notify listeners
        for (OnValidItemSelectedListener listener : mListeners) {
            listener.onValidItemSelected();
        }		
	}

	public boolean isValidItemSelected() {
		return mValidItemSelected;
	}

    protected abstract CheckableBaseItemListAdapter<T> getAdapter();
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Unchecked cast; it relies on the adapter holding only T items.
		T clickedItem = (T) mAdapter.getItem(position);
		long iid = clickedItem.getId();

		// toggle checkbox state
		CheckBox check = (CheckBox) v.findViewById(R.id.checkbox);

		// Rows whose checkbox is GONE ignore clicks entirely.
		if (check.getVisibility() != View.GONE) {
			boolean willBeChecked = !check.isChecked();

			// In single choice mode, clicking the already-checked row gives willBeChecked false,
			// the set is cleared, the remove does nothing, and the empty set leads to a
			// no-selection report.
			if (mIsSingleChoiceMode) {
				mCheckedIds.clear();
				clearAllCheckMarks();
			}
	
			if (willBeChecked) {
				mCheckedIds.add(iid);
				notifyListenersValidItemSelected();
			} else {
				if (mCheckedIds.contains(iid)) {
					mCheckedIds.remove(iid);
				}
			}
	
			check.setChecked(willBeChecked);

			// Only the transition to empty is reported; unchecking one of several checked rows
			// sends nothing.
			if (mCheckedIds.isEmpty()) {
				notifyListenersNoValidItemSelected();
			}
		}
	}

	private void clearAllCheckMarks () {
		ArrayList<View> allCheckMarks = new ArrayList<View>();
		
		// Finds checkboxes by their content description matching this string, so only row views
		// currently in mRootView's hierarchy are cleared.
		mRootView.findViewsWithText(allCheckMarks, getResources().getString(R.string.shift_list_item_checkbox), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		
		for (View nextCheckMark : allCheckMarks) {
			((CheckBox) nextCheckMark).setChecked(false);
		}
	}
	
	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		super.onCreateActionMode(mode, menu);
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {

	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	public void refreshList() {
		mAdapter.refreshList();
	}

    public static enum Type {
        CURRENT, PAST
    }

    /** Interface to inform parent components that the Item selection has increased over 0. */
    public interface OnValidItemSelectedListener {

        /** Will be triggered when item selection is increased / is no longer 0. */
        void onValidItemSelected();

        /** Will be triggered when all item selection is removed. */
        void onNoValidItemSelected();

	}

	public void setShowChecks(boolean aShouldShowChecks) {
		mAdapter.setShowChecks(aShouldShowChecks);
	}

	public void setCheckAll(boolean aShouldCheckAll) {
		mAdapter.setCheckAll(aShouldCheckAll);
	}

	public abstract void fillView();
}
