/*
 * Shows the detail screen for a single request or for a shift swap, chosen by a boolean intent
 * extra. For a plain request, the id comes from a long extra and goes to a request detail
 * fragment. For a swap, the intent's data URI is resolved through the database and the swap's id
 * goes to a swap fragment. Each id is passed in a fresh argument Bundle, and the home button
 * closes the activity.
 */
package com.valnotix.wiw.ui.request;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.db.models.Base;
import com.valnotix.wiw.db.models.Swap;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.request.fragment.RequestDetailFragment;
import com.valnotix.wiw.ui.shift.fragment.ShiftSwapFragment;
import com.valnotix.wiw.util.UriUtils;

public class RequestDetailActivity extends BaseActivity
{
    public static final String REQUEST_ID = "id";
    private static final String LOGTAG = RequestDetailActivity.class.getSimpleName();
    private RequestDetailFragment mRequestFragment;
    private ShiftSwapFragment mShiftSwapFragment;
    private boolean mIsSwapDropRequest;
    private long mRequestId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_detail);

        if (getApp().getUser_2() != null) {
            CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
        } else {
            CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
        }

        setDrawerIndicatorEnabled(false);

        // The extra defaults to false, so an intent without it always takes the plain request
        // path.
        mIsSwapDropRequest = getIntent().getBooleanExtra("Swap Request", false);

        if (mIsSwapDropRequest)
        {
            showSwapDetailFragment();
        }
        else
        {
            showRequestDetailFragment();
        }
    }

    public void showRequestDetailFragment()
    {
        Bundle args = new Bundle();
        // A missing extra yields 0, and that 0 is still passed on as the id.
        mRequestId = getIntent().getLongExtra("Request", 0);
        args.putLong(REQUEST_ID, mRequestId);
        showRootFragment(RequestDetailFragment.class, args);
    }

    private void showSwapDetailFragment()
    {
        Uri uri = getIntent().getData();
        Base base = UriUtils.objectFromUri(uri, getDatabaseHelper(), true);

        // If the URI resolves to null or to anything other than a Swap, mRequestId keeps its
        // earlier value (0 on first creation), and that value is what the fragment receives.
        if (base instanceof Swap)
        {
            mRequestId = base.getId();
        }

        Bundle args = new Bundle();
        args.putLong("swap.id", mRequestId);
        showRootFragment(ShiftSwapFragment.class, args);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public int getFragmentContainerID() {
        return R.id.activity_request_detail_root;
    }
}
