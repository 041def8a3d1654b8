/*
 * Supplies the three tabs of the scheduling screen to a fragment pager. Each position maps to one
 * fragment that is created once, together with the adapter. Before handing a fragment back,
 * getItem gives it a title from the activity's string resources, and for two of the tabs a "type"
 * argument. The activity is held only so its resources can be reached.
 */
package com.valnotix.wiw.ui.scheduler.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.scheduler.ScheduleActivity;
import com.valnotix.wiw.ui.shift.fragment.MyScheduleFragment;
import com.valnotix.wiw.ui.shift.fragment.OpenShiftsFragment;
import com.valnotix.wiw.ui.shift.fragment.SchedulerFragment;
import com.valnotix.wiw.ui.shift.fragment.ShiftListFragment;
import com.valnotix.wiw.ui.widget.BaseFragmentPagerAdapter;

public class SchedulerPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Fragments are built once per adapter instance, so every getItem call for a given position
     * returns and reconfigures the same object.
     */
    private ShiftListFragment mMyScheduleFragment = new MyScheduleFragment();
    private ShiftListFragment mSchedulerFragment = new SchedulerFragment();
    private ShiftListFragment mOpenShiftsFragment = new OpenShiftsFragment();

    private ScheduleActivity mActivity;

    public SchedulerPagerAdapter(@NonNull FragmentManager aManager, @NonNull ScheduleActivity aActivity) {
        super(aManager);
        mActivity = aActivity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment toReturn;
        Resources res = mActivity.getResources();
        switch (position) {
            case 0: {
                mMyScheduleFragment.setTitle(res.getString(R.string.title_my_schedule));
                Bundle b = new Bundle();
                // The tab kind is stored as the enum's ordinal under "type", so reordering the
                // TabView constants changes what a stored value means.
                b.putInt("type", ShiftListFragment.TabView.MYSCHEDULE.ordinal());
                mMyScheduleFragment.setArguments(b);
                toReturn = mMyScheduleFragment;
                break;
            }
            case 1: {
                // Unlike the other two tabs, this one gets only a title and no "type" argument.
                mSchedulerFragment.setTitle(res.getString(R.string.title_scheduler));
                toReturn = mSchedulerFragment;
                break;
            }
            case 2: {
                Bundle b = new Bundle();
                b.putInt("type", ShiftListFragment.TabView.OPENSHIFTS.ordinal());
                mOpenShiftsFragment.setArguments(b);
                mOpenShiftsFragment.setTitle(res.getString(R.string.title_open_shifts));
                toReturn = mOpenShiftsFragment;
                break;
            }
            // Any position outside 0..2 yields null; getCount keeps the pager within that range.
            default:
                toReturn = null;
                break;
        }

        return toReturn;
    }

    @Override
    public int getCount() {
        // Must equal the number of non-default cases in getItem.
        return 3;
    }
}
