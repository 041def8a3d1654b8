/*
 * Shows the object that a notification points to, found from the intent's data Uri through
 * UriUtils and the database helper. Shifts hand off to ShiftDetailActivity, and this activity then
 * finishes. Positions, locations, sites and requests each get a detail fragment that receives the
 * id and an optional refresh flag. A swap is first fetched from the server, and its fragment is
 * added from the callback. onCreate loads content only on a fresh start, onNewIntent loads it for
 * every later intent, and getFragment reports which fragment was created.
 */
package com.valnotix.wiw.gcm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.SwapBundle;
import com.valnotix.core.model.User;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.db.models.Base;
import com.valnotix.wiw.db.models.Location;
import com.valnotix.wiw.db.models.Position;
import com.valnotix.wiw.db.models.Request;
import com.valnotix.wiw.db.models.Shift;
import com.valnotix.wiw.db.models.Site;
import com.valnotix.wiw.db.models.Swap;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.location.fragment.LocationDetailFragment;
import com.valnotix.wiw.ui.position.fragment.PositionDetailFragment;
import com.valnotix.wiw.ui.request.fragment.RequestDetailFragment;
import com.valnotix.wiw.ui.shift.ShiftDetailActivity;
import com.valnotix.wiw.ui.shift.fragment.ShiftSwapFragment;
import com.valnotix.wiw.ui.site.fragment.SiteDetailFragment;
import com.valnotix.wiw.util.UriUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * An Activity used to handle GCM notifications sent to the application via GoogleServiceFramework.
 * It resolves the object behind the notification's data Uri and shows its details,
 * or opens the shift detail screen for shifts.
 */
public class NotificationHandlerActivity extends BaseActivity {

    private static final String LOGTAG = NotificationHandlerActivity.class.getSimpleName();
    /**
     * These fields hold the last fragment created for each kind; getFragment reads them, and
     * nothing here clears them.
     */
    private PositionDetailFragment mPositionFragment;
    private LocationDetailFragment mLocationFragment;
    private SiteDetailFragment mSiteFragment;
    private RequestDetailFragment mRequestFragment;
    private ShiftSwapFragment mSwapFragment;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public static final String GCM_ACTION_TYPE = "gcm.action";
    public enum GCMResponseActionType { TAKE_OPEN_SHIFT, NO_ACTION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setTitle(R.string.app_name);
        setContentView(R.layout.activity_gcm_intent);
        // On recreation the fragment manager restores the added fragments itself, so loading again
        // would stack a second copy.
        if(savedInstanceState == null){
            beginLoadFragment(getIntent());
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending swap fetch so its callback neither keeps nor touches this activity.
        mSubscriptions.unsubscribe();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Each new intent adds another fragment to the container instead of replacing the current
        // one.
        beginLoadFragment(intent);
    }

    public void beginLoadFragment(Intent intent){

        // The user is only checked and logged here. Loading still goes ahead when the user is
        // null, although the swap fetch is then skipped.
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        if (currentUser == null) {
            CrashlyticsLog.d(LOGTAG, "Current user is null, this is NOT good. BaseActivity should have prompted the user to log in.");
        } else {
            if (currentUser.getToken() == null) {
                CrashlyticsLog.d(LOGTAG, "Current user token is null, but user is not. This is definitely unexpected.");
            }
        }
        // Without a data Uri nothing is shown.
        Uri u = intent.getData();
        if (u!=null) {

            // One transaction is begun up front. The fragment branches below commit it, and the
            // swap branch commits it later from its network callback.
            final FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();

            final Bundle args = new Bundle();

            // Only the refresh extra is copied into the fragment arguments; the same Bundle then
            // also receives the id or the swap fields.
            if ( intent.getBooleanExtra("refresh", false) ) {
                args.putBoolean("refresh", true);
            }


            // A null result, or a type that no branch checks, matches nothing and leaves the
            // container empty.
            Base obj = UriUtils.objectFromUri(u, getDatabaseHelper(), true);
            if (obj instanceof Shift) {
                // Shifts use their own activity, and this one finishes so it does not stay behind
                // in the back stack.
                Intent i = new Intent(this, ShiftDetailActivity.class);
                i.putExtra("Shift.id", obj.getId());
                startActivity(i);
                if (currentUser != null) {
                    CrashlyticsLog.d(LOGTAG, "Viewing push notification shift details for user with id " + currentUser.getId());
                }
                finish();
            }
            if (obj instanceof Position) {
                mPositionFragment = new PositionDetailFragment();
                // The object id goes in under "id", alongside any refresh flag already set.
                args.putLong("id", obj.getId());
                mPositionFragment.setArguments(args);
                ft.add(getFragmentContainerID(), mPositionFragment).commit();
            }
            if (obj instanceof Location) {
                mLocationFragment = new LocationDetailFragment();
                args.putLong("id", obj.getId());
                mLocationFragment.setArguments(args);
                ft.add(getFragmentContainerID(), mLocationFragment).commit();
            }
            if (obj instanceof Site) {
                mSiteFragment = new SiteDetailFragment();
                args.putLong("id", obj.getId());
                mSiteFragment.setArguments(args);
                ft.add(getFragmentContainerID(), mSiteFragment).commit();
            }
            if (obj instanceof Request) {
                mRequestFragment = new RequestDetailFragment();
                args.putLong("id", obj.getId());
                mRequestFragment.setArguments(args);
                ft.add(getFragmentContainerID(), mRequestFragment).commit();
            }
            if (obj instanceof Swap) {
                if (currentUser != null) {
                    CrashlyticsLog.d(LOGTAG, "Viewing push notification swap details for user with id " + currentUser.getId());
                }
                final long id = obj.getId();
                // An id of 0, or no signed-in user, skips the server fetch, so no swap fragment is
                // added.
                if (id != 0 && currentUser != null) {
                    // newThread runs the request on a fresh thread. The callback is delivered on
                    // the main thread, so the fragment transaction is committed there.
                    mSubscriptions.add(CynoVioRestAdapter.getApi().getSwapById(currentUser.getToken(), currentUser.getId(), id)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<SwapBundle>() {
                                @Override
                                public void call(SwapBundle aSwapBundle) {
                                    mSwapFragment = new ShiftSwapFragment();
                                    args.putLong("swap.id", aSwapBundle.getSwap().getId());
                                    args.putLong("Shift.id", aSwapBundle.getSwap().getShiftId());
                                    // An ordinal depends on the enum's declaration order, so
                                    // reordering that enum changes what a stored value means.
                                    args.putInt("Type", aSwapBundle.getSwap().getType().ordinal());
                                    mSwapFragment.setArguments(args);
                                    // The fetch can end after the state is saved (the user left),
                                    // where commit() would throw.
                                    ft.add(getFragmentContainerID(), mSwapFragment).commitAllowingStateLoss();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // A failed fetch is only logged, and no fragment is added.
                                    Log.e(LOGTAG, "Unable to retrieve swap with id: " + id, throwable);
                                }
                            }));
                }
            }
        }

    }

    public BaseDetailFragment getFragment()
    {
        // The first non-null field wins, checked in the order position, location, site, request,
        // swap, and null comes back if none exists. After several intents, an earlier kind in this
        // order takes precedence over a later one.
        BaseDetailFragment frag=null;
        if (mPositionFragment != null)
        {
            frag = mPositionFragment;
        }
        else if (mLocationFragment != null)
        {
            frag = mLocationFragment;
        }
        else if (mSiteFragment != null)
        {
            frag = mSiteFragment;
        }
        else if (mRequestFragment != null)
        {
            frag = mRequestFragment;
        }
        else if (mSwapFragment != null)
        {
            frag = mSwapFragment;
        }
        return frag;
    }

    @Override
    public int getFragmentContainerID() {
        // Every fragment transaction in this activity adds its fragment into this view id.
        return R.id.gcm_intent_activity_root;
    }
}
