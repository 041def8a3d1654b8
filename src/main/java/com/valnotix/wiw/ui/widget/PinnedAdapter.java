package com.valnotix.wiw.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * Base of the old list screens' adapters, a sectioned BaseAdapter: getView() takes the row from the subclass (getPinnedView) and has it show the section
 * header on the first row of each section (bindSectionHeader); configurePinnedHeader fills a pinned header view.
 */
public abstract class PinnedAdapter extends BaseAdapter implements SectionIndexer {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getPinnedView(position, convertView, parent);
        int section = getSectionForPosition(position);
        bindSectionHeader(view, position, getPositionForSection(section) == position);
        return view;
    }

    public abstract View getPinnedView(int position, View convertView, ViewGroup parent);

    protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

    public abstract void configurePinnedHeader(View header, int position, int alpha);

    /** Called when the list wants the next page of rows; adapters that page override it. */
    protected void onNextPageRequested(int page) {
    }
}
