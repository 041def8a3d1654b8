/*
 * Hosts the screen for one shift. The shift arrives either as JSON in the launch extras or as an
 * id that is fetched from the REST API. A shift with a nonzero id is shown in a read-only detail
 * fragment, alongside headless task fragments; a shift with id 0 gets an editable fragment for
 * creating it. Delete, refresh, submit and invalidate requests are forwarded to the displayed
 * fragment when it implements the matching interface. Loaded locations, positions, users and sites
 * are cached in fields and pushed to the displayed fragment, which is looked up by the tag of its
 * simple class name, while task fragments are tagged with the full class name.
 */
package com.valnotix.wiw.ui.shift;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftSwapCandidatesList;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.gcm.NotificationHandlerActivity;
import com.valnotix.wiw.ui.base.DeletableUIController;
import com.valnotix.wiw.ui.base.DeleteUIControllable;
import com.valnotix.wiw.ui.base.EditableFragmentActivity;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.RefreshUIControllable;
import com.valnotix.wiw.ui.base.RefreshableUIController;
import com.valnotix.wiw.ui.base.SubmitUIControllable;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.ui.listeners.LocationsListener;
import com.valnotix.wiw.ui.listeners.PositionsListener;
import com.valnotix.wiw.ui.listeners.SitesListener;
import com.valnotix.wiw.ui.listeners.SwapCandidatesListener;
import com.valnotix.wiw.ui.listeners.SwapUserCandidateLoadListener;
import com.valnotix.wiw.ui.listeners.UsersListener;
import com.valnotix.wiw.ui.shift.fragment.ShiftDetailEditableFragment;
import com.valnotix.wiw.ui.shift.fragment.ShiftDetailFragment;
import com.valnotix.wiw.ui.shift.fragment.ShiftDetailTaskFragment;
import com.valnotix.wiw.ui.shift.fragment.SwapDropTaskFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * An Activity for managing the data editing and presentation of an individual Shift
 */
public class ShiftDetailActivity extends EditableFragmentActivity implements PositionsListener, LocationsListener,
        UsersListener, SitesListener, SwapCandidatesListener, SwapUserCandidateLoadListener {

    private static final String LOGTAG = ShiftDetailActivity.class.getSimpleName();

    /**
     * Intent extra key holding the shift as JSON
     */
    public static final String SHIFT_DATA_KEY = "Shift";
    /**
     * Extra key for a shift id, read only when SHIFT_DATA_KEY holds no JSON.
     */
    public static final String ACTIONABLE_SHIFT_ID = SHIFT_DATA_KEY + ".id";
    public static final long CREATE_SWAP_DROP_ID = 0L;

    public static final String SHIFT_ACTION_TYPE = "Type";
    /**
     * The shift on screen; set from the JSON extra, from the API response, or from the data
     * submitted by the editable fragment.
     */
    private Shift mShift;
    public static final String PARCELED_SHIFT = "Shift.object";

    /**
     * Keyed by id and kept in insertion order; onLocationsLoaded merges into it, so entries from
     * earlier loads remain.
     */
    private LinkedHashMap<Long, Location> mLocations = new LinkedHashMap<>();
    public static final String PARCELED_LOCATION = "Location.object";

    /**
     * Merged by onUsersLoaded the same way as mLocations, so users from earlier loads stay cached.
     */
    private LinkedHashMap<Long, User> mUsers = new LinkedHashMap<>();
    public static final String PARCELED_USER = "User.object";

    /**
     * Replaced wholesale on each onPositionsLoaded, unlike the two maps, which merge.
     */
    private List<Position> mPositions = new ArrayList<>();
    public static final String PARCELED_POSITION = "Position.object";

    /**
     * Replaced wholesale on each onSitesLoaded, like mPositions.
     */
    private List<Site> mSites = new ArrayList<>();
    public static final String PARCELED_SITE = "Site.object";

    public static final String PARCELED_ACCOUNT = "Account.object";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.activity_shift_detail);

        if (getApp().getUser() != null) {
            CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
        } else {
            CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
        }

        // The drawer indicator stays off for this screen and is turned back on in onDestroy.
        setDrawerIndicatorEnabled(false);

        Bundle b = getIntent().getExtras();

        // Runs only on first creation. After recreation the fragment manager restores the
        // fragments, and showShiftDetailFragment adds a task fragment without checking for one, so
        // running this again would add another.
        if (savedInstanceState == null) {
            populateDataFromParameters(b);
        }
    }

    /**
     * Populates headers and lists.
     *
     * @param aBundle any data from supplied parameters
     */
    private void populateDataFromParameters(Bundle aBundle) {
        // A shift given as JSON is shown right away; otherwise the id under ACTIONABLE_SHIFT_ID is
        // fetched, and getLong yields 0 if that extra is missing.
        String rawShiftData = aBundle.getString(SHIFT_DATA_KEY);

        if (rawShiftData != null) {
            Gson gson = CynoVioGsonHelper.getGson();
            mShift = gson.fromJson(rawShiftData, Shift.class);

            populateViewFromData(mShift);
        } else {
            final long shiftId = aBundle.getLong(ACTIONABLE_SHIFT_ID);
            User currentUser = CynoVioApplication.getInstance().getUser();
            // Without a user there is no token or user id for the request, so the activity closes
            // instead.
            if (currentUser == null) {
                CrashlyticsLog.d(LOGTAG, "Current user is null, this is NOT good. BaseActivity should have prompted the user to log before this method was called.");
                finish();
                return;
            }

            Observable<Shift> shiftObservable = CynoVioRestAdapter.getApi()
                    .getShiftById(currentUser.getToken(), currentUser.getId(), shiftId);
            // bindActivity ties delivery of the result to this activity, and subscribeOn(io) keeps
            // the network request off the main thread.
            AppObservable.bindActivity(this, shiftObservable)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Shift>() {
                        @Override
                        public void call(Shift aShift) {
                            mShift = aShift;

                            Bundle b = getIntent().getExtras();
                            // The action arrives as an enum ordinal, and the loop maps it back to
                            // its constant; for example, ordinal 2 selects the third
                            // GCMResponseActionType. A missing extra gives 0, the first constant.
                            // An ordinal with no match leaves the screen empty.
                            int actionOrdinal = b.getInt("gcm.action");

                            NotificationHandlerActivity.GCMResponseActionType[] types = NotificationHandlerActivity.GCMResponseActionType.values();
                            for (NotificationHandlerActivity.GCMResponseActionType nextType : types) {
                                if (nextType.ordinal() == actionOrdinal) {
                                    populateViewFromData(mShift, nextType);
                                    return;
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable aThrowable) {
                            // The error text is a format string filled with the requested id.
                            String cannotViewStr = getResources().getString(R.string.error_cannot_view_shift_with_id);
                            String message = String.format(cannotViewStr, shiftId);
                            final Snackbar errorMessage = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                            // Tapping the action closes the activity; if the Snackbar just times
                            // out, the activity stays open with nothing shown.
                            errorMessage.setAction(R.string.action_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    errorMessage.show();
                                    finish();
                                }
                            });
                            errorMessage.show();
                        }
                    });
        }
    }

    /**
     * Callback that fires upon a new Shift data availability.
     */
    private void populateViewFromData(Shift aShift) {
        // A shift supplied directly carries no notification action, so NO_ACTION is passed.
        populateViewFromData(aShift, NotificationHandlerActivity.GCMResponseActionType.NO_ACTION);
    }

    /**
     * Populates the view with values for display
     */
    private void populateViewFromData(Shift aShift, NotificationHandlerActivity.GCMResponseActionType aAction) {
        FragmentManager fragManager = getSupportFragmentManager();
        // A nonzero id means a saved shift, shown read-only; id 0 means a new shift still to be
        // created.
        if (aShift.getId() != 0) {
            showShiftDetailFragment(aAction);

            // The swap/drop task fragment is headless, added without a container and tagged with
            // the full class name. It is created only if no fragment with that tag exists, and it
            // receives the shift as JSON.
            SwapDropTaskFragment swapFrag = (SwapDropTaskFragment) fragManager.findFragmentByTag(SwapDropTaskFragment.class.getName());
            if (swapFrag == null) {
                SwapDropTaskFragment newSwapFrag = new SwapDropTaskFragment();
                String rawShiftData = aShift.getJSON();
                Bundle args = new Bundle();
                args.putString(ShiftDetailActivity.SHIFT_DATA_KEY, rawShiftData);
                newSwapFrag.setArguments(args);
                fragManager.beginTransaction().add(newSwapFrag, SwapDropTaskFragment.class.getName()).commit();
            }
        } else {
            // The editable fragment is looked up by its simple class name; if it is already
            // present it is left as is, so a repeated call does not replace it.
            ShiftDetailEditableFragment shiftEditableFrag = (ShiftDetailEditableFragment) fragManager.findFragmentByTag(ShiftDetailEditableFragment.class.getSimpleName());
            if (shiftEditableFrag == null) {
                showCreateShiftFragment();
            }
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu items are handled here; returning false lets normal menu processing continue to
        // other handlers.
        switch (item.getItemId()) {
            default:
                return false;
        }
    }

    /**
     * Shows the shift as a read-only detail view
     */
    public void showShiftDetailFragment(NotificationHandlerActivity.GCMResponseActionType aAction) {
        // mShift is serialized here, so it must be set before this is called; the callers set it
        // first.
        Gson gson = CynoVioGsonHelper.getGson();
        String rawShiftData = gson.toJson(mShift, Shift.class);

        FragmentManager fragmentManager = getSupportFragmentManager();

        //Create a task fragment to go along with the (this) activity
        ShiftDetailTaskFragment taskFrag = new ShiftDetailTaskFragment();
        // The task fragment is headless and tagged with the full class name, the tag
        // showShiftDetailEditableFragment uses to find and replace it.
        fragmentManager.beginTransaction().add(taskFrag, ShiftDetailTaskFragment.class.getName()).commit();

        Bundle args = new Bundle();
        args.putString(ShiftDetailActivity.SHIFT_DATA_KEY, rawShiftData);
        // The action is passed as its ordinal under the same "gcm.action" key the launch extras
        // use.
        args.putInt("gcm.action", aAction.ordinal());

        showRootFragment(ShiftDetailFragment.class, args);
    }

    /**
     * Shows a Fragment with fields allowing the user to input information about a shift
     */
    public void showCreateShiftFragment() {
        // Used for a shift with id 0; mShift goes in as JSON so the editable fragment starts from
        // its fields.
        Gson gson = CynoVioGsonHelper.getGson();
        String rawShiftData = gson.toJson(mShift, Shift.class);

        Bundle args = new Bundle();
        args.putString(ShiftDetailActivity.SHIFT_DATA_KEY, rawShiftData);

        showRootFragment(ShiftDetailEditableFragment.class, args);
    }

    /**
     * Shows a Fragment with fields allowing the user to edit information about an existing shift
     */
    public void showShiftDetailEditableFragment(Shift aShift) {
        Gson gson = CynoVioGsonHelper.getGson();
        // Serializes the given shift rather than mShift, so edits can start from a shift the
        // caller supplies.
        String rawShiftData = gson.toJson(aShift, Shift.class);

        Bundle args = new Bundle();
        args.putString(ShiftDetailActivity.SHIFT_DATA_KEY, rawShiftData);

        //Replace any existing task fragment with a new one
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Swaps in a fresh task fragment: any old one under the tag is removed first, then a new
        // one is added under the same tag.
        ShiftDetailTaskFragment fragment = (ShiftDetailTaskFragment) fragmentManager.findFragmentByTag(ShiftDetailTaskFragment.class.getName());
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
        ShiftDetailTaskFragment newTaskFrag = new ShiftDetailTaskFragment();
        fragmentManager.beginTransaction().add(newTaskFrag, ShiftDetailTaskFragment.class.getName()).commit();

        showFragment(ShiftDetailEditableFragment.class, args, true);
    }

    @Override
    public int getFragmentContainerID() {
        return R.id.activity_shift_detail_root;
    }

    @Override
    public boolean isDeleteAllowed() {
        // Deletion is refused only when the detail fragment shows a shift with id 0; any other
        // fragment, or none at all, allows it.
        Fragment currFrag = getCurrentlyDisplayedFragment();
        if (currFrag instanceof ShiftDetailFragment) {
            ShiftDetailFragment aShiftDetailFrag = (ShiftDetailFragment) currFrag;
            if (aShiftDetailFrag.getCurrentlyDisplayedShiftId() == 0) return false;
        }
        return true;
    }

    @Override
    public void deleteData() {
        Fragment currentFrag = getCurrentlyDisplayedFragment();
        // A non-deletable fragment is only logged, with a ClassCastException attached for its
        // stack trace, and nothing is deleted.
        if (!(currentFrag instanceof DeleteUIControllable)) {
            CrashlyticsLog.e(LOGTAG, "Cannot delete data for a non-deletable fragment. This will likely not do what you expect",
                    new ClassCastException("Unable to delete data for a non-deletableUI"));
        } else {
            DeleteUIControllable deletableFrag = (DeleteUIControllable) currentFrag;
            deletableFrag.deleteData();
        }
    }

    @Override
    public DeletableUIController getDeleteController() {
        // The activity is its own controller for delete, refresh and submit, and it passes the
        // actual work on to the displayed fragment.
        return this;
    }

    @Override
    public void performUIUpdateAfterDeletion() {
        // Shows a confirmation and closes the screen before the base class runs its own
        // post-deletion step.
        Snackbar.make(findViewById(android.R.id.content), R.string.shift_deleted, Snackbar.LENGTH_LONG).show();
        finish();

        super.performUIUpdateAfterDeletion();
    }

    @Override
    public void refreshData() {
        Fragment currentFrag = getCurrentlyDisplayedFragment();
        // Same forwarding as deleteData, but failures go to the plain Android log rather than
        // CrashlyticsLog.
        if (!(currentFrag instanceof RefreshUIControllable)) {
            Log.e(LOGTAG, "Cannot refresh data for a non-refreshable fragment. This will likely not update the way you expect. Saw: " + currentFrag,
                    new ClassCastException("Unable to refresh data for a non-refreshable UI"));
        } else {
            RefreshUIControllable refreshableFrag = (RefreshUIControllable) currentFrag;
            refreshableFrag.refreshData();
        }
    }

    @Override
    public RefreshableUIController getRefreshController() {
        return this;
    }

    @Override
    public void invalidate() {
        // Fragments that do not implement Invalidatable are skipped silently.
        Fragment frag = getCurrentlyDisplayedFragment();
        if (frag instanceof Invalidatable) {
            Invalidatable invalid = (Invalidatable) frag;
            invalid.invalidate();
        }
    }

    @Override
    public void submitData() {
        Fragment currentFrag = getCurrentlyDisplayedFragment();
        // The log includes the fragment itself, so the wrong type shows up in the message.
        if (!(currentFrag instanceof SubmitUIControllable)) {
            CrashlyticsLog.e(LOGTAG,
                    "Cannot submit data for a non-submittable fragment: "
                            + currentFrag
                            + ". This will likely not do what you expect",
                    new ClassCastException("Unable to delete data for a non-submittable UI"));
        } else {
            SubmitUIControllable submittableFrag = (SubmitUIControllable) currentFrag;
            submittableFrag.submitData();
        }
    }

    @Override
    public SubmittableUIController getSubmitController() {
        return this;
    }

    @Override
    public boolean isDataReadyForSubmission() {
        // Ready only if the base class agrees and the displayed fragment is the editable one and
        // reports itself ready; every other case returns false.
        if (super.isDataReadyForSubmission()) {
            Fragment curFrag = getCurrentlyDisplayedFragment();

            if (curFrag instanceof ShiftDetailEditableFragment) {
                // The fragment is fetched again by its tag rather than cast from curFrag; if that
                // lookup finds nothing, the result is false.
                ShiftDetailEditableFragment fragment = (ShiftDetailEditableFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailEditableFragment.class.getSimpleName());
                if (fragment != null) {
                    return fragment.isDataReadyForSubmission();
                }
            }
        }
        return false;
    }

    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        // Returns null unless the editable fragment is displayed and can also be found by its tag.
        Fragment curFrag = getCurrentlyDisplayedFragment();

        if (curFrag instanceof ShiftDetailEditableFragment) {
            ShiftDetailEditableFragment fragment = (ShiftDetailEditableFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailEditableFragment.class.getSimpleName());
            if (fragment != null) {
                return fragment.getSubmittedData();
            }
        }
        return null;
    }

    @Override
    public void performUIUpdateAfterSubmission() {
        Snackbar.make(findViewById(android.R.id.content), R.string.shift_saved, Snackbar.LENGTH_LONG).show();

        // The submitted object is cast to Shift and becomes the current shift. If the saved shift
        // now has a nonzero id, populateViewFromData switches to the detail view. If its id is
        // still 0 and the editable fragment exists, nothing changes.
        mShift = (Shift) getSubmittedData();
        populateViewFromData(mShift);

        super.performUIUpdateAfterSubmission();
    }

    @Override
    public void onLocationsLoaded(LinkedHashMap<Long, Location> locations) {
        // Merged into the cache, so keys from earlier loads stay and same-id entries are
        // overwritten; the whole cache is then handed to whichever shift fragment is displayed.
        mLocations.putAll(locations);

        Fragment curFrag = getCurrentlyDisplayedFragment();

        if (curFrag instanceof ShiftDetailFragment) {
            ShiftDetailFragment fragment = (ShiftDetailFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillLocationMiniAdapter(mLocations);
            }
        } else if (curFrag instanceof ShiftDetailEditableFragment) {
            ShiftDetailEditableFragment fragment = (ShiftDetailEditableFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailEditableFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillLocationMiniAdapter(mLocations);
            }
        }
    }

    @Override
    public void onPositionsLoaded(List<Position> positions) {
        // Copied into a holder before the cache is cleared, so the contents survive even if
        // mPositions itself were passed in.
        List<Position> posHolder = new ArrayList<>();
        posHolder.addAll(positions);

        mPositions.clear();
        mPositions.addAll(posHolder);

        Fragment curFrag = getCurrentlyDisplayedFragment();

        if (curFrag instanceof ShiftDetailFragment) {
            ShiftDetailFragment fragment = (ShiftDetailFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillPositionMiniAdapter(mPositions);
            }
        } else if (curFrag instanceof ShiftDetailEditableFragment) {
            ShiftDetailEditableFragment fragment = (ShiftDetailEditableFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailEditableFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillPositionMiniAdapter(mPositions);
            }
        }
    }

    @Override
    public void onUsersLoaded(Map<Long, User> users) {
        // Users merge into the cache like locations, so a partial load does not drop users loaded
        // earlier.
        mUsers.putAll(users);

        Fragment curFrag = getCurrentlyDisplayedFragment();

        if (curFrag instanceof ShiftDetailFragment) {
            ShiftDetailFragment fragment = (ShiftDetailFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillUserMiniAdapter(mUsers);
            }
        } else if (curFrag instanceof ShiftDetailEditableFragment) {
            ShiftDetailEditableFragment fragment = (ShiftDetailEditableFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailEditableFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillUserMiniAdapter(mUsers);
            }
        }
    }

    @Override
    public void onSitesLoaded(List<Site> positions) {
        // Copied before clearing for the same reason as in onPositionsLoaded.
        List<Site> siteHolder = new ArrayList<>();
        siteHolder.addAll(positions);

        mSites.clear();
        mSites.addAll(siteHolder);

        Fragment curFrag = getCurrentlyDisplayedFragment();

        if (curFrag instanceof ShiftDetailFragment) {
            ShiftDetailFragment fragment = (ShiftDetailFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillSiteMiniAdapter(mSites);
            }
        } else if (curFrag instanceof ShiftDetailEditableFragment) {
            ShiftDetailEditableFragment fragment = (ShiftDetailEditableFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailEditableFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillSiteMiniAdapter(mSites);
            }
        }
    }

    @Override
    public void onUserCandidatesLoaded(UserSet users) {
        // Drop candidates are handled only by the read-only detail fragment and are ignored while
        // any other fragment is displayed.
        Fragment curFrag = getCurrentlyDisplayedFragment();

        if (curFrag instanceof ShiftDetailFragment) {
            ShiftDetailFragment fragment = (ShiftDetailFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.determineDropAction(users);
            }
        }
    }

    @Override
    public void onSwapCandidatesLoaded(ShiftSwapCandidatesList candidates) {
        // Swap candidates likewise reach only the detail fragment, and only when it is found by
        // its tag.
        Fragment curFrag = getCurrentlyDisplayedFragment();

        if (curFrag instanceof ShiftDetailFragment) {
            ShiftDetailFragment fragment = (ShiftDetailFragment) getSupportFragmentManager().findFragmentByTag(ShiftDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.determineSwapAction(candidates);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the drawer indicator that was turned off in onCreate.
        setDrawerIndicatorEnabled(true);
    }

    @Override
    public void promptUserForDeleteConfirmation() {
        // Both dialog buttons share this listener, and only the positive button triggers delete();
        // the negative button just lets the dialog close.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        ShiftDetailActivity.this.delete();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.shift_delete_message))
                .setPositiveButton(R.string.dialog_delete, dialogClickListener)
                .setNegativeButton(R.string.dialog_cancel, dialogClickListener)
                .show();
    }
}
