/*
 * Shows the list of locations and opens LocationDetailActivity for a tapped location, or for a new
 * one with id 0. The add menu item that creates one is offered only to users who can manage. Home
 * pops a fragment off the back stack when there is one and otherwise goes to the base class. On
 * pause it unregisters a sync status listener if one is held. On destroy it notifies the GCM
 * registrar, logging a failure rather than letting it propagate.
 */
package com.valnotix.wiw.ui.location;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gcm.GCMRegistrar;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.RefreshableActivity;
import com.valnotix.wiw.ui.base.RefreshableUIController;
import com.valnotix.wiw.ui.location.fragment.LocationListFragment;
import com.valnotix.wiw.util.LogUtils;

public class LocationsActivity extends RefreshableActivity
		implements LocationListFragment.OnItemClickListener{
	private final static String LOGTAG = LocationsActivity.class.getSimpleName();

	/**
	 * Intent extra key that LocationDetailActivity also uses, carrying the location id as a long.
	 */
	public static final  String LOCATION_DATA = "Location";

	/**
	 * Id for a location not yet created; it matches the 0 sent by the add item and the 0 checked
	 * by LocationDetailActivity.isDeleteAllowed.
	 */
	public static final int CREATE_LOCATION_ID = 0;

	private Object mSyncObserverHandle;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skips all setup when the activity is already finishing.
		if (!isFinishing()) {
			if (getApp().getUser() != null) {
				CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
			} else {
				CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
			}

			setContentView(R.layout.activity_locations);

			// The list fragment becomes the root only when no fragment is on the back stack.
			if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
				showLocationListFragment();
			}
		}
	}


  public void showLocationListFragment() {
    showRootFragment(LocationListFragment.class, null);
  }

	@Override
	public int getFragmentContainerID() {
		return R.id.activity_locations_root;
	}

	@Override
	public boolean isUserActionEnabled() {
		return true;
	}

	@Override
	public void refreshData() {

	}

	@Override
	public RefreshableUIController getRefreshController() {
		return this;
	}

	@Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// The manager menu, which holds the add item, is inflated only when the current user can
		// manage; others get no extra items.
		if (CynoVioBaseApplication.getInstance().getUser_2().canManage())
			getMenuInflater().inflate(R.menu.activity_locations_manager, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				// With entries on the stack, home pops one and returns false; with none it defers
				// to the base class.
				if(getSupportFragmentManager().getBackStackEntryCount() > 0){
					getSupportFragmentManager().popBackStackImmediate();
					result = false;
					break;
				}else{
					result = super.onOptionsItemSelected(item);
				}
				break;
			case R.id.menu_add: // open the detail screen for a new location
				Intent n = new Intent(this, LocationDetailActivity.class);
				// Sends id 0 so the detail screen opens for a new location.
				n.putExtra(LOCATION_DATA, 0l);
				startActivity(n);
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removes the listener only when a handle is held, then clears it so a later pause does
		// not remove it twice.
		if (mSyncObserverHandle != null) {
			ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
			mSyncObserverHandle = null;
		}
    }


	@Override
	protected void onResume() {
		super.onResume();

    }

	@Override
	public void onItemClicked(final long aLocationId) {
		Intent n = new Intent(this, LocationDetailActivity.class);
		// Sends the clicked location's id under the same key the detail activity reads.
		n.putExtra(LOCATION_DATA, aLocationId);
		startActivity(n);
	}

	@Override
	public void invalidate() {
		Fragment frag = getCurrentlyDisplayedFragment();
		if (frag instanceof Invalidatable) {
			((Invalidatable) frag).invalidate();
		}
	}

  @Override
  public void onDestroy() {
    super.onDestroy();
      // Any exception from the GCM call is caught and logged as a warning so destruction still
      // completes.
      try {
          GCMRegistrar.onDestroy(this);
      } catch (Exception e) {
          LogUtils.LOGW(LOGTAG, "GCM unregistration error", e);
      }
  }
}
