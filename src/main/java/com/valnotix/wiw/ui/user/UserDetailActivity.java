/*
 * Hosts the screens for viewing, editing and creating a single user, swapping a read-only detail
 * fragment and an editable fragment inside one container. The user travels between them as a JSON
 * string under USER_DATA in the fragment arguments, and NEW_USER marks whether it is being
 * created. A tag-only task fragment is added next to the visible one. Location and position lists
 * arrive through the listener callbacks, which convert them to core model objects, cache them and
 * push them into whichever user fragment is showing. Delete, refresh, submit and invalidate
 * requests reach the activity as its own controller and are forwarded to the current fragment when
 * it implements the matching interface.
 */
package com.valnotix.wiw.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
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
import com.valnotix.wiw.ui.user.fragment.UserDetailEditableFragment;
import com.valnotix.wiw.ui.user.fragment.UserDetailFragment;
import com.valnotix.wiw.ui.user.fragment.UserDetailTaskFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class UserDetailActivity extends EditableFragmentActivity implements LocationsListener, PositionsListener {

    private static final String LOGTAG = UserDetailActivity.class.getSimpleName();

    /**
     * Argument and intent key whose value is the user serialized as JSON.
     */
    public static final String USER_DATA = "User";
    /**
     * Argument key for a boolean: true when the editable fragment is creating a user, false when
     * editing an existing one.
     */
    public static final String NEW_USER = "New User";

    public static final String PARCELED_USER = "User.object";
    public static final String PARCELED_POSITION = "Position.object";
    public static final String PARCELED_LOCATION = "Location.object";

    /**
     * Locations from every load, keyed by id; entries are added or replaced but never cleared, so
     * ids missing from a later load stay cached.
     */
    private LinkedHashMap<Long, Location> mLocations = new LinkedHashMap<>();
    /**
     * Latest positions; each load replaces the contents while keeping this same list object.
     */
    private List<Position> mPositions = new ArrayList<>();

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        setContentView(R.layout.activity_user_detail);

        // The null check only picks the log level; creation goes on either way.
        if (this.getApp().getUser_2() != null) {
            CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
        } else {
            CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
        }

        // hide the nav drawer indicator
        setDrawerIndicatorEnabled(false);

        // On recreation the fragment manager restores the earlier fragments itself, so adding them
        // again here would stack duplicates.
        if (aSavedInstanceState == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();

            // An intent carrying USER_DATA opens an existing user read-only; without it the screen
            // starts on an empty user to create.
            if (getIntent().hasExtra(USER_DATA)) {
                UserDetailFragment userDetailFrag = (UserDetailFragment)fragmentManager
                        .findFragmentByTag(UserDetailFragment.class.getSimpleName());
                if (userDetailFrag == null) {
                    showUserDetailFragment(getIntent().getExtras());
                }
            } else {
                showCreateUserFragment();
            }
        }
    }


    @Override
    public View onCreateView(View parent, String name, Context context,
                             AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home case returns false so the event is reported as not consumed; every other item
        // goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                /*
                 * this shouldn't happen, as we're hiding the nav
                 * drawer indicator
                 */
                result = false;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    /**
     * Switches to editing an existing user: the JSON goes in USER_DATA with NEW_USER false.
     */
    public void showEditableUserFragment(User aUser) {
        Bundle args = new Bundle();
        args.putString(USER_DATA, aUser.getJSON());
        args.putBoolean(NEW_USER, false);
        FragmentManager fragmentManager = this.getSupportFragmentManager();

        // Any task fragment already under this tag is removed before a fresh one is added, so only
        // the new instance is registered under the tag afterwards.
        UserDetailTaskFragment fragment = (UserDetailTaskFragment)fragmentManager.findFragmentByTag(UserDetailTaskFragment.class.getName());
        if (fragment != null) { fragmentManager.beginTransaction().remove(fragment).commit(); }
        fragment = new UserDetailTaskFragment();
        // Added with a tag but no container, so the task fragment has no view in the layout.
        fragmentManager.beginTransaction().add(fragment, UserDetailTaskFragment.class.getName()).commit();

        showFragment(UserDetailEditableFragment.class, args, true);
    }

    /**
     * Starts creation with a blank user as the root fragment.
     */
    public void showCreateUserFragment() {
        Bundle args = new Bundle();
        User newUser = new User();
        // Both id lists are set to empty lists before serializing, so the editor receives empty
        // arrays rather than relying on the defaults of User.
        newUser.setPositionIds(new ArrayList<Long>());
        newUser.setLocationIds(new ArrayList<Long>());
        args.putString(USER_DATA, newUser.getJSON());
        args.putBoolean(NEW_USER, true);
        showRootFragment(UserDetailEditableFragment.class, args);
    }

    /**
     * Adds a new task fragment and makes the read-only detail fragment the root, using whatever
     * arguments are passed in; from onCreate these are the intent extras.
     */
    public void showUserDetailFragment(Bundle args) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        UserDetailTaskFragment fragment = new UserDetailTaskFragment();
        fragmentManager.beginTransaction().add(fragment, UserDetailTaskFragment.class.getName()).commit();
        showRootFragment(UserDetailFragment.class, args);
    }

    @Override
    public int getFragmentContainerID() {
        return R.id.activity_user_detail_root;
    }


    @Override
    public boolean isDeleteAllowed() {
        // Delete is refused only when the detail fragment reports user id 0; the editable fragment
        // and any other fragment allow it.
        boolean result = true;
        Fragment currFrag = this.getCurrentlyDisplayedFragment();
        if (currFrag instanceof UserDetailFragment) {
            UserDetailFragment aUserDetailFrag = (UserDetailFragment)currFrag;
            if (aUserDetailFrag.getCurrentlyDisplayedUserId() == 0) {
                result = false;
            }
        }
        return result;
    }


    @Override
    public void deleteData() {

    }


    @Override
    public void promptUserForDeleteConfirmation() {

        // Any fragment that does not implement DeleteUIControllable just gets an error log and no
        // prompt is shown.
        Fragment currentFrag = this.getCurrentlyDisplayedFragment();
        if (!(currentFrag instanceof DeleteUIControllable)) {
            CrashlyticsLog.e(LOGTAG, "Cannot delete data for a non-deletable fragment. This will likely not do what you expect",
                    new ClassCastException("Unable to delete data for a non-deletableUI"));
        } else {
            DeleteUIControllable deletableFrag = (DeleteUIControllable)currentFrag;
            deletableFrag.promptUserForDeleteConfirmation();
        }

    }


    @Override
    public DeletableUIController getDeleteController() {
        // The activity is its own delete controller, so delete calls route back to the methods
        // here.
        return this;
    }


    @Override
    public void performUIUpdateBeforeDeletion() {
        // The in-progress flag is set before the base class updates the UI.
        setIsDeleteInProgress(true);
        super.performUIUpdateBeforeDeletion();
    }


    @Override
    public void performUIUpdateAfterDeletion() {
        // After a delete the flag is cleared, a confirmation is shown and the activity finishes,
        // since the user it displayed no longer exists.
        setIsDeleteInProgress(false);
        Snackbar.make(findViewById(android.R.id.content), R.string.employee_deleted, Snackbar.LENGTH_LONG).show();
        finish();
        super.performUIUpdateAfterDeletion();
    }


    @Override
    public void refreshData() {
        // Forwards the refresh to the visible fragment; a fragment that cannot refresh only
        // produces an error log.
        Fragment currentFrag = this.getCurrentlyDisplayedFragment();
        if (!(currentFrag instanceof RefreshUIControllable)) {
            Log.e(LOGTAG, "Cannot refresh data for a non-refreshable fragment. This will likely not update the way you expect. Saw: "
                    + currentFrag, new ClassCastException("Unable to refresh data for a non-refreshable UI"));
        } else {
            RefreshUIControllable refreshableFrag = (RefreshUIControllable)currentFrag;
            refreshableFrag.refreshData();
        }
    }


    @Override
    public RefreshableUIController getRefreshController() {
        return this;
    }


    @Override
    public void invalidate() {
        // Fragments that are not Invalidatable are skipped without a log.
        Fragment frag = this.getCurrentlyDisplayedFragment();
        if (frag instanceof Invalidatable) {
            Invalidatable invalidatableFrag = (Invalidatable)frag;
            invalidatableFrag.invalidate();
        }
    }


    @Override
    public void submitData() {

        // Submission is carried out by the visible fragment; this method only checks its type and
        // forwards the call.
        Fragment currentFrag = this.getCurrentlyDisplayedFragment();
        if (!(currentFrag instanceof SubmitUIControllable)) {
            CrashlyticsLog.e(LOGTAG, "Cannot submit data for a non-submittable fragment: " + currentFrag
                            + ". This will likely not do what you expect",
                    new ClassCastException("Unable to delete data for a non-submittable UI"));
        } else {
            SubmitUIControllable submittableFrag = (SubmitUIControllable)currentFrag;
            submittableFrag.submitData();
        }

    }


    @Override
    public SubmittableUIController getSubmitController() {
        return this;
    }


    @Override
    public boolean isDataReadyForSubmission() {
        // Ready only if the base class agrees and the visible fragment is one of the two user
        // fragments that also says it is ready; in every other case the result stays false.
        boolean result = false;
        if (super.isDataReadyForSubmission()) {
            Fragment curFrag = this.getCurrentlyDisplayedFragment();
            if (curFrag instanceof UserDetailEditableFragment) {
                // The readiness answer comes from the instance registered under the class's simple
                // name, not from the cast of the visible fragment.
                UserDetailEditableFragment fragment = (UserDetailEditableFragment)getSupportFragmentManager()
                        .findFragmentByTag(UserDetailEditableFragment.class.getSimpleName());
                if (fragment != null) {
                    result = fragment.isDataReadyForSubmission();
                }
            } else if (curFrag instanceof UserDetailFragment) {
                UserDetailFragment fragment = (UserDetailFragment)getSupportFragmentManager()
                        .findFragmentByTag(UserDetailFragment.class.getSimpleName());
                if (fragment != null) {
                    result = fragment.isDataReadyForSubmission();
                }
            }
        }
        return result;
    }


    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        // Returns the object from whichever user fragment is showing, or null when neither is
        // found.
        Fragment curFrag = this.getCurrentlyDisplayedFragment();
        if (curFrag instanceof UserDetailEditableFragment) {
            UserDetailEditableFragment fragment = (UserDetailEditableFragment)getSupportFragmentManager()
                    .findFragmentByTag(UserDetailEditableFragment.class.getSimpleName());
            if (fragment != null) {
                return fragment.getSubmittedData();
            }
        } else if (curFrag instanceof UserDetailFragment) {
            UserDetailFragment fragment = (UserDetailFragment)getSupportFragmentManager()
                    .findFragmentByTag(UserDetailFragment.class.getSimpleName());
            if (fragment != null) {
                return fragment.getSubmittedData();
            }
        }
        return null;

    }


    @Override
    public void performUIUpdateAfterSubmission() {
        Snackbar.make(findViewById(android.R.id.content), R.string.employee_saved, Snackbar.LENGTH_LONG).show();
        // The submitted user is read while the editable fragment is still the current one, because
        // getSubmittedData depends on the displayed fragment; only then is the detail view shown.
        User updatedUser = (User)this.getSubmittedData();
        Bundle args = new Bundle();
        // Re-serialized with the shared Gson so the detail fragment gets the saved state in the
        // same USER_DATA form as other entries.
        Gson gson = CynoVioGsonHelper.getGson();
        String rawUser = gson.toJson(updatedUser);
        args.putString(USER_DATA, rawUser);
        showUserDetailFragment(args);
        super.performUIUpdateAfterSubmission();
    }


    @Override
    public void onLocationsLoaded(LinkedHashMap<Long, com.cynovio.core.model.LocationDataModel> locationModels) {
        // The task fragment loads the API's models; the user fragments show the core library's.
        for (com.cynovio.core.model.LocationDataModel m : locationModels.values()) {
            // Null coordinates become 0, because this constructor takes plain numbers. For
            // example, a model with latitude null and longitude 2.5 becomes a Location at (0,
            // 2.5).
            Location location = new Location(m.getName(), m.getAddress(), m.getLatitude() == null ? 0 : m.getLatitude(), m.getLongitude() == null ? 0 : m.getLongitude());
            location.setId(m.getId());
            // A repeated id overwrites the earlier entry but keeps its original place in the
            // LinkedHashMap: loading ids 3 then 7, then 7 again, still iterates 3, 7.
            mLocations.put(m.getId(), location);
        }

        // The whole cache, not just this batch, is pushed to whichever user fragment is visible;
        // if neither is showing, the data waits in mLocations.
        Fragment curFrag = this.getCurrentlyDisplayedFragment();
        if (curFrag instanceof UserDetailFragment) {
            UserDetailFragment fragment = (UserDetailFragment)getSupportFragmentManager()
                    .findFragmentByTag(UserDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillLocationMiniAdapter(mLocations);
            }
        } else if (curFrag instanceof UserDetailEditableFragment) {
            UserDetailEditableFragment fragment = (UserDetailEditableFragment)getSupportFragmentManager()
                    .findFragmentByTag(UserDetailEditableFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillLocationMiniAdapter(mLocations);
            }
        }

    }


    @Override
    public void onPositionsLoaded(List<com.valnotix.wiw.onboarding.positions.PositionVM> positionModels) {
        List<Position> positions = new ArrayList<>();
        for (com.valnotix.wiw.onboarding.positions.PositionVM m : positionModels) {
            // Each view model becomes a core Position holding its id, name and color.
            Position position = new Position(m.getId(), m.getName());
            position.setColor(m.getColor());
            positions.add(position);
        }
        // copy the positions into a temp list before clearing the main list
        List<Position> posHolder = new ArrayList<>();
        posHolder.addAll(positions);
        // Clearing and refilling, rather than assigning a new list, keeps mPositions the same
        // object that earlier fill calls were given.
        mPositions.clear();
        mPositions.addAll(posHolder);

        Fragment curFrag = this.getCurrentlyDisplayedFragment();
        // Same routing as for locations: only a visible detail or editable fragment found by its
        // tag receives the list.
        if (curFrag instanceof UserDetailFragment) {
            UserDetailFragment fragment = (UserDetailFragment)getSupportFragmentManager()
                    .findFragmentByTag(UserDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillPositionMiniAdapter(mPositions);
            }
        } else if (curFrag instanceof UserDetailEditableFragment) {
            UserDetailEditableFragment fragment = (UserDetailEditableFragment)getSupportFragmentManager()
                    .findFragmentByTag(UserDetailEditableFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.fillPositionMiniAdapter(mPositions);
            }
        }
    }

    @Override
    public void onDestroy() {
        // onCreate turned the drawer indicator off, so it is turned back on when this screen is
        // destroyed.
        super.onDestroy();
        // reset the nav drawer indicator
        setDrawerIndicatorEnabled(true);
    }
}
