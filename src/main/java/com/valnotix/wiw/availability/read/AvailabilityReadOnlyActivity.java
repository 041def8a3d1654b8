/*
 * Hosts AvailabilityReadOnlyFragment. newIntent packs the event and the list date as extras, and
 * onCreate passes those extras unchanged as the fragment's arguments.
 */
package com.valnotix.wiw.availability.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.util.FragmentPresenter;
import com.cynovio.core.model.AvailabilityEvent;

import org.joda.time.DateTime;

public class AvailabilityReadOnlyActivity extends BaseAppCompatActivity {

    /**
     * These extra keys must match the ones that AvailabilityReadOnlyFragment reads in its
     * onCreate.
     */
    public static Intent newIntent(Context context, AvailabilityEvent event, DateTime listDate) {
        Intent intent = new Intent(context, AvailabilityReadOnlyActivity.class);
        intent.putExtra("com.valnotix.wiw.availability.availability.preference.key", event);
        intent.putExtra("com.valnotix.wiw.availability.availability.preference.date.time.key", listDate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_availability_read_only);
        // Only on first creation; after a restore the fragment manager re-creates the fragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras();
            new FragmentPresenter(this, getSupportFragmentManager())
                    .showFragment(AvailabilityReadOnlyFragment.class, args, false, R.id.activity_availability_read_only);
        }
    }
}
