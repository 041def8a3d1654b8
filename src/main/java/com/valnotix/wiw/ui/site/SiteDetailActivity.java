/*
 * Shows the detail screen for one site and routes the edit controller's submit, delete, refresh
 * and invalidate operations to whichever fragment is currently displayed. On first creation the
 * site JSON from the launching intent is handed to a SiteDetailFragment as its arguments. The
 * activity returns itself as submit, delete and refresh controller. It then forwards each
 * operation to the current fragment when that fragment implements the matching interface, and logs
 * an error otherwise. After a save or delete it shows a snackbar and pops one back stack entry.
 * When the back stack then lands on a SiteListFragment, that list is refreshed.
 */
package com.valnotix.wiw.ui.site;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;

import com.valnotix.core.model.Location;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.ui.base.DeletableUIController;
import com.valnotix.wiw.ui.base.DeleteUIControllable;
import com.valnotix.wiw.ui.base.EditableFragmentActivity;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.RefreshUIControllable;
import com.valnotix.wiw.ui.base.RefreshableUIController;
import com.valnotix.wiw.ui.base.SubmitUIControllable;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.ui.listeners.LocationListener;
import com.valnotix.wiw.ui.site.fragment.SiteDetailFragment;
import com.valnotix.wiw.ui.site.fragment.SiteListFragment;

public class SiteDetailActivity extends EditableFragmentActivity implements LocationListener {
    private final static String LOGTAG = SiteDetailActivity.class.getSimpleName();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(com.valnotix.wiw.R.layout.activity_site_detail);

            // No setup runs once finishing has been requested. A missing user is only logged and
            // does not stop the fragment from being shown.
            if (!isFinishing()) {
                if (null != getApp().getUser()) {
                    CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
                } else {
                    CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
                }
                // The root fragment is added only on first creation. After recreation the fragment
                // manager restores the existing one, so adding it again would put a second copy in
                // the container.
                if (savedInstanceState == null) {
                    // Without the SITE_DATA extra no fragment is added and the container stays
                    // empty.
                    if (getIntent().hasExtra(SitesActivity.SITE_DATA)) {
                        String siteData = getIntent().getStringExtra(SitesActivity.SITE_DATA);
                        Bundle args = new Bundle();
                        args.putString(SitesActivity.SITE_DATA, siteData);
                        showRootFragment(SiteDetailFragment.class, args);
                    }
                }
            }
        }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean retVal = false;
        switch (item.getItemId()) {
            // Returning false for home leaves up navigation to the framework's default handling
            // instead of consuming it here.
            case android.R.id.home:
                retVal = false;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    @Override
    public int getFragmentContainerID() {
        return com.valnotix.wiw.R.id.site_detail_root;
    }

    @Override
    public boolean isDeleteAllowed() {
        // Delete is refused only while a detail fragment shows the unsaved new site, whose id is
        // NEW_SITE_ID (0). Any other fragment, or a saved site, allows it.
        boolean retVal = true;
        Fragment currFrag = getCurrentlyDisplayedFragment();
        if (currFrag instanceof SiteDetailFragment) {
            SiteDetailFragment visibleFragment = (SiteDetailFragment) currFrag;
            long currentlyDisplayedSiteId = visibleFragment.getCurrentlyDisplayedSiteId();
            if (SitesActivity.NEW_SITE_ID == currentlyDisplayedSiteId) {
                retVal = false;
            }
        }
        return retVal;
    }

    @Override
    public void deleteData() {
        Fragment currentFrag = getCurrentlyDisplayedFragment();
        // The deletion itself is done by the fragment; this activity only dispatches it and reacts
        // in the before and after hooks.
        if (currentFrag instanceof DeleteUIControllable) {
            DeleteUIControllable deletableFrag = (DeleteUIControllable) currentFrag;
            deletableFrag.deleteData();
        } else {
            CrashlyticsLog.e(LOGTAG, "Cannot delete data for a non-deletable fragment. This will likely not do what you expect", new ClassCastException("Unable to delete data for a non-deletableUI"));
        }
    }

    @Override
    public void performUIUpdateBeforeDeletion() {
        super.performUIUpdateBeforeDeletion();
    }

    @Override
    public void performUIUpdateAfterDeletion() {
        Snackbar.make(findViewById(android.R.id.content), com.valnotix.wiw.R.string.site_deleted, Snackbar.LENGTH_LONG).show();
        // Popping one entry leaves the detail of the deleted site. onBackStackChanged then
        // refreshes the list if it becomes the current fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        super.performUIUpdateAfterDeletion();
    }

    @Override
    public void performUIUpdateBeforeSubmission() {
        super.performUIUpdateBeforeSubmission();
    }

    @Override
    public void performUIUpdateAfterSubmission() {
        Snackbar.make(findViewById(android.R.id.content), com.valnotix.wiw.R.string.site_saved, Snackbar.LENGTH_LONG).show();
        // Same exit as after deletion: after a save, the detail entry is popped so the user
        // returns to the previous fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        super.performUIUpdateAfterSubmission();
    }

    @Override
    public SubmittableUIController getSubmitController() {
        return this;
    }

    @Override
    public boolean isDataReadyForSubmission() {
        boolean retBool = false;
        // Ready only when both the superclass check and the detail fragment agree. The fragment is
        // looked up by its simple class name as tag, so a fragment added under another tag yields
        // null and the result stays false.
        if (super.isDataReadyForSubmission()) {
            Fragment curFrag = getCurrentlyDisplayedFragment();
            if (curFrag instanceof SiteDetailFragment) {
                SiteDetailFragment fragment = (SiteDetailFragment) getSupportFragmentManager().findFragmentByTag(SiteDetailFragment.class.getSimpleName());
                if (null != fragment) {
                    retBool = fragment.isDataReadyForSubmission();
                }
            }
        }
        return retBool;
    }

    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        // Returns null unless a detail fragment is displayed and can be found under its class-name
        // tag.
        Fragment curFrag = getCurrentlyDisplayedFragment();
        if (curFrag instanceof SiteDetailFragment) {
            SiteDetailFragment fragment = (SiteDetailFragment) getSupportFragmentManager().findFragmentByTag(
                    SiteDetailFragment.class.getSimpleName());
            if (null != fragment) {
                return fragment.getSubmittedData();
            }
        }
        return null;
    }

    @Override
    public DeletableUIController getDeleteController() {
        return this;
    }

    @Override
    public void invalidate() {
        Fragment frag = getCurrentlyDisplayedFragment();
        if (frag instanceof Invalidatable) {
            Invalidatable invalidatableFragment = (Invalidatable) frag;
            invalidatableFragment.invalidate();
        }
    }

    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();

        // If we've popped back to a site list fragment, update it as we may have changed the data
        final Fragment curFrag = getCurrentlyDisplayedFragment();
        // A refresh runs only when popping reveals a list, so pops that land on other fragments
        // cost nothing.
        if (curFrag instanceof SiteListFragment) {
            // The current time in milliseconds serves as the flags value, so each refresh call
            // receives a different number.
            final long refreshFlags = System.currentTimeMillis();
            refresh(refreshFlags);
        }
    }

    @Override
    public void submitData() {
        Fragment currentFrag = getCurrentlyDisplayedFragment();
        if (currentFrag instanceof SubmitUIControllable) {
            SubmitUIControllable submittableFrag = (SubmitUIControllable) currentFrag;
            submittableFrag.submitData();
        } else {
            CrashlyticsLog.e(LOGTAG, "Cannot submit data for a non-submittable fragment: " + currentFrag + ". This will likely not do what you expect", new ClassCastException("Unable to delete data for a non-submittable UI"));
        }
    }

    @Override
    public void promptUserForDeleteConfirmation() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button calls delete(). Cancel falls to the default branch, and
                // the dialog just closes.
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        SiteDetailActivity.this.delete();
                        break;
                    default:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(com.valnotix.wiw.R.string.site_delete_message))
                .setPositiveButton(com.valnotix.wiw.R.string.dialog_delete, dialogClickListener)
                .setNegativeButton(com.valnotix.wiw.R.string.dialog_cancel, dialogClickListener).show();
    }

    @Override
    public void refreshData() {
        Fragment currentFrag = getCurrentlyDisplayedFragment();
        // Refresh follows the same pattern as submit and delete: the fragment must implement
        // RefreshUIControllable, otherwise the call is logged and ignored.
        if (currentFrag instanceof RefreshUIControllable) {
            RefreshUIControllable refreshableFrag = (RefreshUIControllable) currentFrag;
            refreshableFrag.refreshData();
        } else {
            Log.e(LOGTAG, "Cannot refresh data for a non-refreshable fragment. This will likely not update the way you expect. " +
                            "Saw: " + currentFrag, new ClassCastException("Unable to refresh data for a non-refreshable UI")
            );
        }
    }

    @Override
    public RefreshableUIController getRefreshController() {
        return this;
    }

    @Override
    public void onLocationLoaded(Location location) {
        // The cast requires a SiteDetailFragment to be the displayed fragment whenever a location
        // is delivered.
        SiteDetailFragment frag = (SiteDetailFragment) getCurrentlyDisplayedFragment();
        frag.setLocationAdapter(location);
    }
}
