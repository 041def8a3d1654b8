package com.valnotix.wiw.ui.availability;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.valnotix.core.model.Availability;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.availability.fragment.AvailabilityChoosePreferenceFragment;
import com.valnotix.wiw.ui.availability.fragment.AvailabilityOverviewFragment;
import com.valnotix.wiw.ui.availability.widget.AvailabilityItemWidget;
import com.valnotix.wiw.ui.base.DeletableUIController;
import com.valnotix.wiw.ui.base.DeleteUIControllable;
import com.valnotix.wiw.ui.base.EditableFragmentActivity;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.RefreshUIControllable;
import com.valnotix.wiw.ui.base.RefreshableUIController;
import com.valnotix.wiw.ui.base.SubmitUIControllable;
import com.valnotix.wiw.ui.base.SubmittableUIController;

/**
 * Hosts the availability screens: the preference list first, then an overview of one availability.
 * It acts as its own refresh, submit and delete controller and forwards each action to whichever
 * fragment is currently displayed.
 */
public class AvailabilityActivity extends EditableFragmentActivity
        implements AvailabilityChoosePreferenceFragment.OnPreferenceSelectedListener,
        AvailabilityChoosePreferenceFragment.OnCreatePreferenceListener,
        AvailabilityOverviewFragment.OnItemClickedListener {

    // ------------  M E M B E R   V A R I A B L E S ----------------- //
    private static final String LOGTAG = AvailabilityActivity.class.getSimpleName();
    private ProgressDialog mProgress;
    /**
     * Tells the activity whether or not the user has requested an auto-generated
     * default preference, so that top-level UI actions do something else meaningful
     */
    private boolean mDefaultPrefCreationTriggered = false;
    // ------------  C O N S T R U C T O R S ----------------- //
    public AvailabilityActivity() {
        // Set in the constructor so the flag is already in place when the base class's onCreate
        // runs.
        requireLogin = true;
    }
    // ------------  A C T I V I T Y   L I F E C Y C L E  ----------------- //
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class has already started finishing the activity, no layout, dialog or
        // fragment is set up.
        if (!isFinishing()) {
            if (getApp().getUser() != null) {
                CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
            } else {
                CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
            }
            setContentView(R.layout.activity_availability);
            mProgress = new ProgressDialog(AvailabilityActivity.this);

            // Only on a fresh start. After recreation the fragment manager restores the existing
            // fragments, so adding the preference list again would stack a second copy.
            if (savedInstanceState == null) {
                setTitle(getResources().getString(R.string.availability_title));
                showChoosePreferenceFragment();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu aMenu) {
        return super.onCreateOptionsMenu(aMenu);
    }

    @Override
    public void onBackPressed() {
        /*
            Allow user to go back to Master/Detail flow even if
            there is currently nothing in the backstack
         */
        if (mDefaultPrefCreationTriggered) {
            openNavigationDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem aItem) {
        boolean handled = false;
        switch (aItem.getItemId()) {
            case android.R.id.home:
                FragmentManager fragMan = getSupportFragmentManager();
                if (fragMan.getBackStackEntryCount() > 0 && !mDefaultPrefCreationTriggered) {
                    /*
                           User is currently in the Availability Detail view, send them back to
                           Availability Overview view. Do not allow user to navigate away by tapping
                           up/home button if Availability Detail view is being shown to allow them to
                           create an auto-generated Availability. We make them set their availability
                           here first.
                    */
                    fragMan.popBackStack();
                    handled = true;
                    break;
                } else {
                    handled = super.onOptionsItemSelected(aItem);
                    break;
                }
            default:
                handled = false;
                break;
        }
        return handled;
    }

    // ------------  I N T E R F A C E   I M P L E M E N T A T I O N S  ----------------- //

    /**
     * Callback from {@link AvailabilityChoosePreferenceFragment}. Called when the user selects
     * the passed-in preference
     */
    @Override
    public void onPreferenceSelected(Availability aAvailability) {
        mDefaultPrefCreationTriggered = false;
        showOverviewFragment(aAvailability.getId());
    }

    /**
     * Callback from {@link AvailabilityChoosePreferenceFragment}.
     * @param aIsAutomatic if true, an auto-generated default preference was requested. If false,
     *                      the intent is to actually create an Availability object.
     */
    @Override
    public void onPreferenceCreationRequested(boolean aIsAutomatic) {
        // Store this in state so that we can fake some navigation logic.
        if (aIsAutomatic) {
            mDefaultPrefCreationTriggered = true;
        } else {
            mDefaultPrefCreationTriggered = false;
        }
        // Id 0 opens the overview for an availability that has no id yet. isDeleteAllowed treats 0
        // the same way.
        showOverviewFragment(0);
    }

    @Override
    public RefreshableUIController getRefreshController() {
        return this;
    }

    @Override
    public SubmittableUIController getSubmitController() {
        return this;
    }

    /**
     * Submission needs both the base class check and an agreeing overview fragment, so it is
     * always refused while the preference list is shown.
     */
    @Override
    public boolean isDataReadyForSubmission() {
        boolean allowed = false;
        if (super.isDataReadyForSubmission()) {
            Fragment curFrag = getCurrentlyDisplayedFragment();
            if (curFrag instanceof AvailabilityOverviewFragment) {
                // The fragment is fetched again by its class simple name as the tag. If nothing is
                // found under that tag, submission stays refused.
                AvailabilityOverviewFragment fragment = (AvailabilityOverviewFragment)
                        getSupportFragmentManager()
                                .findFragmentByTag(AvailabilityOverviewFragment.class.getSimpleName());
                if (fragment != null) {
                    allowed = fragment.isDataReadyForSubmission();
                }
            }
        }
        return allowed;
    }

    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        // Returns null unless the overview fragment is the one on screen.
        Fragment curFrag = getCurrentlyDisplayedFragment();
        if (curFrag instanceof AvailabilityOverviewFragment) {
            AvailabilityOverviewFragment fragment = (AvailabilityOverviewFragment)
                    getSupportFragmentManager()
                            .findFragmentByTag(AvailabilityOverviewFragment.class.getSimpleName());
            if (fragment != null) {
                return fragment.getSubmittedData();
            }
        }
        return null;
    }

    @Override
    public void onItemClicked(AvailabilityItemWidget aWidget) {

    }

    // ------------  U I   U P D A T E   I N T E R F A C E   M E T H O D S ----------------- //

    @Override
    public void refreshData() {
        Fragment currentFrag = getCurrentlyDisplayedFragment();
        if (!(currentFrag instanceof RefreshUIControllable)) {
            Log.e(LOGTAG, "Cannot refresh data for a non-refreshable fragment. This will likely " +
                            "not update the way you expect. Saw: " + currentFrag,
                    new ClassCastException("Unable to refresh data for a non-refreshable UI"));
        } else {
            RefreshUIControllable refreshableFrag = (RefreshUIControllable) currentFrag;
            refreshableFrag.refreshData();
        }
    }

    @Override
    public void performUIUpdateAfterRefresh() {
        super.performUIUpdateAfterRefresh();
    }

    @Override
    public void submit() {
        // Data that isn't ready is dropped without any message to the user.
        if (isDataReadyForSubmission()) {
            submitData();
        }
    }

    @Override
    public void submitData() {
        Fragment currentFrag = getCurrentlyDisplayedFragment();
        if (!(currentFrag instanceof SubmitUIControllable)) {
            /*
               This will catch the case where a user hits submit on the "choose an Availability
               preference" fragment, so gracefully handle that case by logging it
            */
            CrashlyticsLog.e(LOGTAG,"Cannot submit data for a non-submittable fragment: "
                            + currentFrag + ". This will likely not do what you expect",
                    new ClassCastException("Unable to delete data for a non-submittable UI"));
        } else {
            SubmitUIControllable submittableFrag = (SubmitUIControllable) currentFrag;
            submittableFrag.submitData();
        }
    }

    @Override
    public void performUIUpdateAfterDeletion() {
        super.performUIUpdateAfterDeletion();
        // Deletion happens from the overview, so popping the back stack returns to the preference
        // list. That change triggers onBackStackChanged, which refreshes the list.
        Snackbar.make(findViewById(android.R.id.content), R.string.availability_deleted, Snackbar.LENGTH_LONG)
                .setActionTextColor(Color.WHITE).show();
        // Pop fragment from stack
        FragmentManager fragMan = getSupportFragmentManager();
        fragMan.popBackStack();
    }

    @Override
    public boolean isDeleteAllowed() {
        boolean allowed = false;

        Fragment curFrag = getCurrentlyDisplayedFragment();
        if (curFrag instanceof AvailabilityOverviewFragment) {
            AvailabilityOverviewFragment aoFrag = (AvailabilityOverviewFragment) curFrag;
            // Id 0 is an availability that was never given an id, so there is nothing to delete.
            if (aoFrag.getAvailabilityId() != 0) {
                allowed = true;
            }
        }

        return allowed;
    }

    @Override
    public void deleteData() {
        Fragment currentFrag = getCurrentlyDisplayedFragment();
        if (!(currentFrag instanceof DeleteUIControllable)) {
            CrashlyticsLog.e(LOGTAG,"Cannot delete data for a non-deletable fragment. This will likely" +
                            " not do what you expect",
                            new ClassCastException("Unable to delete data for a non-deletableUI"));
        } else {
            DeleteUIControllable deletableFrag = (DeleteUIControllable) currentFrag;
            deletableFrag.deleteData();
        }

    }

    // ------------  C U S T O M   M E T H O D S ----------------- //

    private void showOverviewFragment(long aId) {
        Bundle dataBundle = new Bundle();
        // The overview receives the id under the key "id". 0 means a new availability.
        dataBundle.putLong("id", aId);
        // The overview is shown with true while the preference list uses false. The home handling
        // above depends on the overview adding a back stack entry over the list.
        showFragment(AvailabilityOverviewFragment.class, dataBundle, true);
    }

    private void showChoosePreferenceFragment() {
        showFragment(AvailabilityChoosePreferenceFragment.class, null, false);
    }

    // ------------  O V E R R I D D E N   M E T H O D S ----------------- //

    @Override
    public void onBackStackChanged() {
        /*
            This event fires when the back button is pushed and
            when a new entry is added to the backstack. Refresh the
            datastore when the preference list is shown again.
         */
        super.onBackStackChanged();
        Fragment curFrag  = getCurrentlyDisplayedFragment();
        if (curFrag instanceof AvailabilityChoosePreferenceFragment) {
            // The list reloads each time it becomes visible again, for example after a submit or
            // delete in the overview.
            refresh(System.currentTimeMillis());
        }
    }

    // ------------  I N V A L I D A T A B L E  ----------------- //

    @Override
    public void invalidate() {
        // Fragments that do not implement Invalidatable are left untouched.
        Fragment frag = getCurrentlyDisplayedFragment();
        if (frag instanceof Invalidatable) {
            ((Invalidatable)frag).invalidate();
        }
    }

    @Override
    public int getFragmentContainerID() {
        return R.id.availability_activity_root;
    }

    @Override
    public DeletableUIController getDeleteController() {
        return this;
    }

    @Override
    public void promptUserForDeleteConfirmation() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    // Only the positive button deletes. Cancel, or dismissing the dialog, leaves
                    // the data as it is.
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        delete();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.availability_delete_message))
                .setPositiveButton(R.string.dialog_delete, dialogClickListener)
                .setNegativeButton(R.string.dialog_cancel, dialogClickListener)
                .show();
    }
}
