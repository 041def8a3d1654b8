/*
 * Turns a list of Availability preferences into rows of the list_item_availability layout, each
 * showing the preference name, its human-readable date range and a chevron. Every constructor
 * passes its arguments on to ArrayAdapter and then calls init, which caches the LayoutInflater
 * that getView uses whenever it has no reusable row. Each row carries a ViewHolder as its tag, so
 * a recycled row skips the findViewById lookups.
 */
package com.valnotix.wiw.ui.availability.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnotix.core.model.Availability;
import com.valnotix.wiw.R;

import java.util.List;

public class AvailabilityPreferenceListAdapter extends ArrayAdapter<Availability> {

    // ------------  M E M B E R   V A R I A B L E S ----------------- //
    private static final String LOGTAG = AvailabilityPreferenceListAdapter.class.getSimpleName();
    /**
     * Set by init from the context's layout inflater service; every constructor calls init, so
     * getView can rely on it being set.
     */
    private LayoutInflater mInflater;

    // ------------  C O N S T R U C T O R S ----------------- //

    public AvailabilityPreferenceListAdapter(Context context, int resource) {
        super(context, resource);
        init();
    }

    public AvailabilityPreferenceListAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        init();
    }

    public AvailabilityPreferenceListAdapter(Context context, int resource, Availability[] objects) {
        super(context, resource, objects);
        init();
    }

    public AvailabilityPreferenceListAdapter(Context context, int resource, int textViewResourceId,
                                        Availability[] objects) {
        super(context, resource, textViewResourceId, objects);
        init();
    }

    public AvailabilityPreferenceListAdapter(Context context, int resource,
                                             List<Availability> objects) {
        super(context, resource, objects);
        init();
    }

    public AvailabilityPreferenceListAdapter(Context context, int resource, int textViewResourceId,
                                             List<Availability> objects) {
        super(context, resource, textViewResourceId, objects);
        init();
    }

    // ------------  A D A P T E R   M E T H O D S ----------------- //

    private void init() {
        mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int aPosition, View aConvertView, ViewGroup aParent) {
        ViewHolder holder;
        // A passed-in view is reused only when its tag is a ViewHolder; any other view is replaced
        // by a freshly inflated row, so the cast below never sees a foreign tag.
        if (aConvertView != null && (aConvertView.getTag() instanceof ViewHolder)) {
            holder = (ViewHolder) aConvertView.getTag();
        } else {
            aConvertView = mInflater.inflate(R.layout.list_item_availability, null);
            holder = new ViewHolder();
            holder.preferenceTitle = (TextView) aConvertView.findViewById(R.id.preference_title);
            holder.effectiveDates = (TextView) aConvertView.findViewById(R.id.effective_dates);
            holder.chevron = (TextView) aConvertView.findViewById(R.id.chevron);
            aConvertView.setTag(holder);
        }

        Availability data = getItem(aPosition);
        // On a null item only a warning is logged, and nothing in the row is reset, so it keeps
        // the text from the layout or from the item it last showed.
        if (data == null) {
            Log.w(LOGTAG, "Unable to add null preference to availability preference list");
        } else {
            holder.preferenceTitle.setText(data.getName());
            holder.effectiveDates.setText(data.getHumanReadableDateRange());
            // Set on every bind, so a recycled row always shows its date range.
            holder.effectiveDates.setVisibility(View.VISIBLE);
            holder.chevron.setText(getContext().getResources().getString(R.string.fa_chevron_right));
        }

        return aConvertView;
    }

    @Override
    public boolean isEnabled(int aPosition) {
        // Every row reports itself enabled, including one whose item is null, so each row can be
        // clicked.
        return true;
    }

    // ------------  I N N E R   C L A S S E S ----------------- //

    private class ViewHolder {
        /**
         * Filled once when a row is inflated; a recycled row reads these back instead of searching
         * its view tree again.
         */
        TextView preferenceTitle;
        TextView effectiveDates;
        TextView chevron;
    }
}
