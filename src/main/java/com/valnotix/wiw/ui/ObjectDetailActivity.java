package com.valnotix.wiw.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valnotix.wiw.db.models.Base;
import com.valnotix.wiw.db.models.Location;
import com.valnotix.wiw.db.models.Position;
import com.valnotix.wiw.db.models.Request;
import com.valnotix.wiw.db.models.Shift;
import com.valnotix.wiw.db.models.Site;
import com.valnotix.wiw.db.models.Swap;
import com.valnotix.wiw.ui.location.fragment.LocationDetailFragment;
import com.valnotix.wiw.ui.position.fragment.PositionDetailFragment;
import com.valnotix.wiw.ui.request.fragment.RequestDetailFragment;
import com.valnotix.wiw.ui.shift.fragment.ShiftDetailFragment;
import com.valnotix.wiw.ui.shift.fragment.ShiftSwapFragment;
import com.valnotix.wiw.ui.site.fragment.SiteDetailFragment;
import com.valnotix.wiw.util.UriUtils;

/**
 * Detail view activity which shows info about shifts, positions, locations and sites.
 * Also holds the swap and request fragments.
 */
public class ObjectDetailActivity extends BaseActivity  {

    /**
     * Container view ID that every detail fragment is added into; getFragmentContainerID returns
     * the same value.
     */
    private static final int CONTENT_VIEW_ID = 10101010;

    /**
     * the position fragment
     */
    private PositionDetailFragment mPositionFragment;

    /**
     * the location fragment
     */
    private LocationDetailFragment mLocationFragment;

    /**
     * the site fragment
     */
    private SiteDetailFragment mSiteFragment;

    /**
     * the request fragment
     */
    private RequestDetailFragment mRequestFragment;

    /* (non-Javadoc)
     * @see com.valnotix.wiw.ui.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If Activity is finishing just return.
        if (this.isFinishing()) {
            // super.onCreate may already have finished the activity; building the view then would
            // be wasted work.
            return;
        }
        FrameLayout frame = new FrameLayout(this);
        frame.setId(CONTENT_VIEW_ID);
        setContentView(frame, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Load only on a fresh start. On recreation the fragment manager restores its fragments,
        // and adding them again would stack a duplicate.
        if (savedInstanceState == null) {
            beginLoadFragment(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Called when this activity is reused. It loads a detail for the new intent's data, but
        // getIntent() still returns the original intent.
        beginLoadFragment(intent);
    }

    /**
     * Begin load detail fragment.
     *
     * @param intent the intent received from parent
     */
    public void beginLoadFragment(Intent intent) {
        Uri uri = intent.getData();
        // An intent without a data Uri shows nothing.
        if (uri != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            // The flag is forwarded only when true; fragments treat a missing "refresh" key as
            // false.
            if (intent.getBooleanExtra("refresh", false)) {
                args.putBoolean("refresh", true);
            }

            Base baseObj = UriUtils.objectFromUri(uri, getDatabaseHelper(), true);

            // The branches are independent type checks. ft can be committed only once, so at most
            // one of the Position, Location, Site and Request branches may match a given object.
            if (baseObj instanceof Shift) {
                // prepare fragment and pass arguments
                args.putLong("id", (baseObj).getId());
                showNonRootFragment(ShiftDetailFragment.class, args);
            }

            if (baseObj instanceof Position) {
                mPositionFragment = new PositionDetailFragment();
                args.putLong("id", ((Position) baseObj).getId());
                mPositionFragment.setArguments(args);
                ft.add(CONTENT_VIEW_ID, mPositionFragment).commit();
            }
            if (baseObj instanceof Location) {
                mLocationFragment = new LocationDetailFragment();
                args.putLong("id", ((Location) baseObj).getId());
                mLocationFragment.setArguments(args);
                ft.add(CONTENT_VIEW_ID, mLocationFragment).commit();
            }
            if (baseObj instanceof Site) {
                mSiteFragment = new SiteDetailFragment();
                args.putLong("id", ((Site) baseObj).getId());
                mSiteFragment.setArguments(args);
                ft.add(CONTENT_VIEW_ID, mSiteFragment).commit();
            }
            if (baseObj instanceof Request) {
                mRequestFragment = new RequestDetailFragment();
                args.putLong("id", ((Request) baseObj).getId());
                mRequestFragment.setArguments(args);
                ft.add(CONTENT_VIEW_ID, mRequestFragment).commit();
            }
            if (baseObj instanceof Swap) {

                //pass swap Id for old swaps
                long id = (baseObj).getId();
                args.putLong("id", id);
                // An ID of 0 marks an unsaved swap. The intent must then carry a "shift" Uri extra
                // and a "type" int extra, or this lookup fails.
                if (id == 0) {
                    //pass shift id for unsaved swaps
                    args.putLong("shift_id", ((Shift) UriUtils.objectFromUri((Uri) intent.getExtras().getParcelable("shift"), getDatabaseHelper())).getId());

                    //pass type
                    args.putInt("type", intent.getExtras().getInt("type"));

                }
                // prepare fragment and pass arguments
                showNonRootFragment(ShiftSwapFragment.class, args);

            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // With an empty back stack this case falls through to the default, so the superclass
            // handles Up.
            case android.R.id.home:
                // If there are fragments on the back stack, pop back to the previous one
                // on home up request instead of leaving the activity.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStackImmediate();
                    // Returning true after popping reports the item as handled.
                    return true;
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Expose onKeyDown of super for fragments registered to listen to key stroke event
     * @param keyCode Raw event key code
     * @param event origin key event
     * @return the result of the superclass handler
     */
    public boolean onKeyDownSuper(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getFragmentContainerID() {
        return CONTENT_VIEW_ID;
    }

}
