/*
 * Mirrors a ListAdapter as child views of a horizontal LinearLayout inside a HorizontalScrollView.
 * setAdapter moves the observer to the new adapter and rebuilds at once. After that, the observer
 * calls populate on every change or invalidation. populate discards all row views and asks the
 * adapter for each one again, never passing a view to reuse.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays its adapter's rows out side by side in one horizontally scrolling row. The rows are built
 * again whenever the adapter reports a change; a tap on a row reaches the OnItemClickListener
 * (with a null AdapterView, since this is not one).
 */
public class HorizontalListView extends HorizontalScrollView {
    /**
     * The single child a HorizontalScrollView allows; every row is added to it.
     */
    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering first stops the old adapter from rebuilding this view after it is
            // replaced.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        populate();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void populate() {
        mRow.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter must build every row afresh. With 20
            // items, each change makes 20 new views.
            View row = mAdapter.getView(i, null, mRow);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
                    }
                }
            });
            mRow.addView(row);
        }
    }
}
