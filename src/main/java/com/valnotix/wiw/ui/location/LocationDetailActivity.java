/*
 * Hosts the location detail screen and routes delete, refresh, submit and invalidate requests to
 * whichever fragment is currently displayed. When that fragment lacks the matching interface, it
 * logs an error and does nothing. On a fresh start with a location id in the intent, it shows a
 * LocationDetailFragment for that id; id 0 is a location not yet created, which cannot be deleted.
 * After a delete or save it shows a snackbar, pops a back stack entry if there is one and defers
 * to the base class. Any back stack change finishes the activity.
 */
package com.valnotix.wiw.ui.location;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;

import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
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
import com.valnotix.wiw.ui.location.fragment.LocationDetailFragment;

public class LocationDetailActivity extends EditableFragmentActivity {

  private final static String LOGTAG = LocationDetailActivity.class.getSimpleName();

  @Override
  public void onCreate(final Bundle aSavedInstanceState) {
    super.onCreate(aSavedInstanceState);

    setContentView(R.layout.activity_location_detail);

    // Runs only on first creation; a restored instance skips it. A present extra is copied as a
    // long, falling back to 0.
    if (aSavedInstanceState == null && getIntent().hasExtra(LocationsActivity.LOCATION_DATA)) {
      // Load new Fragment
      Bundle args = new Bundle();
      args.putLong(LocationsActivity.LOCATION_DATA,
          getIntent().getLongExtra(LocationsActivity.LOCATION_DATA, 0));
      showRootFragment(LocationDetailFragment.class, args);
    }

  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      // Returns false for home instead of passing it to the base class, so this handler does not
      // consume it.
      case android.R.id.home:
        result = false;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  public boolean isDeleteAllowed() {
    Fragment currFrag = getCurrentlyDisplayedFragment();
    if (currFrag instanceof LocationDetailFragment) {
      LocationDetailFragment aLocationDetFrag = (LocationDetailFragment) currFrag;
      // Id 0 is the not-yet-created location that LocationsActivity opens from its add item, so
      // there is nothing to delete; any other fragment type falls through to true.
      if (aLocationDetFrag.getCurrentlyDisplayedLocationId() == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void deleteData() {
    Fragment currentFrag = getCurrentlyDisplayedFragment();
    // Checking the type first avoids a ClassCastException; a non-deletable fragment gets only a
    // logged error and nothing is deleted.
    if (!(currentFrag instanceof DeleteUIControllable)) {
      CrashlyticsLog.e(LOGTAG, "Cannot delete data for a non-deletable fragment. This will likely not do what you expect", new ClassCastException("Unable to delete data for a non-deletableUI"));
    } else {
      DeleteUIControllable deletableFrag = (DeleteUIControllable) currentFrag;
      deletableFrag.deleteData();
    }
  }

  @Override
  public void performUIUpdateAfterDeletion() {
    Snackbar.make(findViewById(android.R.id.content),R.string.location_deleted, Snackbar.LENGTH_LONG).show();
    // Pops only when an entry exists, since there is nothing to pop on an empty stack.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStackImmediate();
    }
    super.performUIUpdateAfterDeletion();
  }

  /**
   * Returns itself because this activity does the routing to the fragment.
   */
  @Override
  public DeletableUIController getDeleteController() {
    return this;
  }

  @Override
  public void refreshData() {
    Fragment currentFrag = getCurrentlyDisplayedFragment();
    // Same guard as deleteData; a non-refreshable fragment is logged with its toString and left
    // unchanged.
    if (!(currentFrag instanceof RefreshUIControllable)) {
      Log.e(LOGTAG, "Cannot refresh data for a non-refreshable fragment. This will likely not update the way you expect. Saw: " + currentFrag, new ClassCastException("Unable to refresh data for a non-refreshable UI"));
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
    Fragment frag = getCurrentlyDisplayedFragment();
    // Unlike delete, refresh and submit, a fragment that is not Invalidatable is skipped with no
    // log.
    if (frag instanceof Invalidatable) {
      ((Invalidatable) frag).invalidate();
    }
  }

  @Override
  public void submitData() {
    Fragment currentFrag = getCurrentlyDisplayedFragment();
    // A non-submittable fragment gets a logged error and no submission takes place.
    if (!(currentFrag instanceof SubmitUIControllable)) {
      CrashlyticsLog.e(LOGTAG, "Cannot submit data for a non-submittable fragment: " + currentFrag + ". This will likely not do what you expect", new ClassCastException("Unable to delete data for a non-submittable UI"));
    } else {
      SubmitUIControllable submittableFrag = (SubmitUIControllable) currentFrag;
      submittableFrag.submitData();
    }
  }

  @Override
  public void performUIUpdateAfterSubmission() {
    // Same follow-up as after deletion, with the saved message instead of the deleted one.
    Snackbar.make(findViewById(android.R.id.content),R.string.location_saved, Snackbar.LENGTH_LONG).show();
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
    // Ready only if the base class agrees, the current fragment is a LocationDetailFragment, and a
    // fragment is found under the tag equal to that class's simple name. If any of these fails,
    // the result is false.
    if (super.isDataReadyForSubmission()) {
      Fragment curFrag = getCurrentlyDisplayedFragment();
      if (curFrag instanceof LocationDetailFragment) {
        LocationDetailFragment fragment = (LocationDetailFragment) getSupportFragmentManager()
          .findFragmentByTag(LocationDetailFragment.class.getSimpleName());
        if (fragment != null) {
          return fragment.isDataReadyForSubmission();
        }
      }
    }
    return false;
  }

	@Override
  public UniquelyIdentifiablePersistedObject getSubmittedData() {
    // Uses the same tag lookup as isDataReadyForSubmission and returns null when the current
    // fragment is another type or the tag finds nothing.
    Fragment curFrag = getCurrentlyDisplayedFragment();
    if (curFrag instanceof LocationDetailFragment) {
      LocationDetailFragment fragment = (LocationDetailFragment) getSupportFragmentManager()
        .findFragmentByTag(LocationDetailFragment.class.getSimpleName());
      if (fragment != null) {
        return fragment.getSubmittedData();
      }
    }
    return null;
  }

  @Override
  public void onBackStackChanged(){
    // Any back stack change, including the pops after deletion or submission, ends this activity.
    finish();
  }

  @Override
  public void promptUserForDeleteConfirmation() {
    // Only the positive button acts; the negative button shares this listener but matches no case,
    // so it just closes the dialog.
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which){
          case DialogInterface.BUTTON_POSITIVE:
            delete();
            break;
        }
      }
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getString(R.string.location_delete_message)).setPositiveButton(R.string.dialog_delete, dialogClickListener)
      .setNegativeButton(R.string.dialog_cancel, dialogClickListener).show();
  }

	@Override
	public int getFragmentContainerID() {
		// Container that holds the fragments this activity shows.
		return R.id.location_detail_root;
	}
}
