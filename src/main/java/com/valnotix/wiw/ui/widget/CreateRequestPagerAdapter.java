/*
 * Supplies two fixed pages for creating a time-off request: full-day at index 0 and partial-day at
 * index 1. Page titles come from a string array resource in the same order. The
 * FragmentPagerAdapter base calls getItem only when the FragmentManager holds no fragment for a
 * position, and getItem keeps a reference to each fragment it builds.
 */
package com.valnotix.wiw.ui.widget;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.request.RequestCreateActivity;
import com.valnotix.wiw.ui.request.fragment.CreateFullDayRequestFragment;
import com.valnotix.wiw.ui.request.fragment.CreatePartialDayRequestFragment;
import com.valnotix.wiw.ui.request.fragment.CreateRequestBaseFragment;

public class CreateRequestPagerAdapter extends FragmentPagerAdapter{

    private static final int ALL_DAY_REQUEST = 0;
    private static final int PARTIAL_DAY_REQUEST = 1;


    private FragmentManager mManager;
    private RequestCreateActivity mActivity;

    private String[] mFragmentTitles;

    private CreateFullDayRequestFragment mCreateFullDayRequestFragment;
    private CreatePartialDayRequestFragment mCreatePartialDayRequestFragment;

    public CreateRequestPagerAdapter(@NonNull FragmentManager aManager, @NonNull RequestCreateActivity aActivity) {
        super(aManager);

        mActivity = aActivity;
        mManager = aManager;

        // Titles are indexed by page position, so the array needs at least two entries for
        // getPageTitle.
        mFragmentTitles = aActivity.getResources().getStringArray(R.array.create_time_off_request);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // When the FragmentManager already holds a fragment for this position, the base returns it
        // without calling getItem, so the two fragment fields are not updated.
        Object fragment = super.instantiateItem(container, position);

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {

        CreateRequestBaseFragment fragment = null;

        // Positions other than 0 and 1 return null; getCount keeps requests within these two.
        switch(position){
            case ALL_DAY_REQUEST:
                mCreateFullDayRequestFragment = new CreateFullDayRequestFragment();
                fragment = mCreateFullDayRequestFragment;
                break;
            case PARTIAL_DAY_REQUEST:
                mCreatePartialDayRequestFragment = new CreatePartialDayRequestFragment();
                fragment = mCreatePartialDayRequestFragment;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {

        // Must match the number of cases handled in getItem.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles[position];
    }


}
