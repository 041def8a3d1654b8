/*
 * Shows the list of locations and opens LocationDetailActivity for a tapped location or for a new
 * one, reloading the list after the child reports a save or a delete. onActivityResult only sets a
 * flag. onPostResume then replaces the list fragment with a fresh one and clears the flag. The add
 * menu item appears only for users the permission check in isAddVisible allows.
 */
package com.valnotix.wiw.schedules.legacy;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.schedules.legacy.fragment.LocationListFragment;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.RefreshableActivity;
import com.valnotix.wiw.ui.base.RefreshableUIController;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import javax.inject.Inject;

public class LocationsActivity extends RefreshableActivity implements LocationListFragment.OnItemClickListener {

	/**
	 * Request codes are paired with LocationDetailActivity result codes in onActivityResult to
	 * tell a new save from a delete.
	 */
	public static final int REQUEST_CREATE = 0x0;
	public static final int REQUEST_VIEW_DETAILS = 0x1;
	/**
	 * Extra key shared with LocationDetailActivity; a value of 0 there means a new, unsaved
	 * location.
	 */
	public static final String LOCATION_DATA = "Location";

	private static final String LOGTAG = LocationsActivity.class.getSimpleName();

	private Object mSyncObserverHandle;

	@Inject User user;
	@Inject Account account;
	@Inject FeatureRouter featureRouter;

	private boolean handlingActivityResult = false;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection comes before any code here reads user, account or featureRouter.
		Injector.INSTANCE.getUserComponent().inject(this);

		// If the base class already finished the activity, no layout or fragment is set up.
		if (isFinishing()) {
			return;
		}

		if (user != null) {
			CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
		} else {
			CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
		}

		setContentView(R.layout.activity_locations);

		// The list is added as root only when nothing is stacked in the fragment manager.
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			showLocationListFragment();
		}
	}

	@Override public boolean isUserActionEnabled() {
		return true;
	}

	@Override public void refreshData() {
	}

	/**
	 * The reload waits until resume has completed, so the fragment transaction is committed after
	 * state restoration. The flag is reset on every resume, so each result triggers at most one
	 * reload.
	 */
	@Override protected void onPostResume() {
		super.onPostResume();
		if (handlingActivityResult) {
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			t.replace(getFragmentContainerID(), new LocationListFragment());
			t.commit();
		}
		handlingActivityResult = false;
	}

	@Override public int getFragmentContainerID() {
		return R.id.activity_locations_root;
	}

	public void showLocationListFragment() {
		showRootFragment(LocationListFragment.class, null);
	}

	@Override protected void onPause() {
		super.onPause();

		// The handle is removed and nulled, so later pauses skip the removal.
		if (mSyncObserverHandle != null) {
			ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
			mSyncObserverHandle = null;
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated only when adding is allowed, and true is still returned either way.
		if (isAddVisible()) {
			getMenuInflater().inflate(R.menu.activity_locations_manager, menu);
		}
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_add:
				Intent i = new Intent(LocationsActivity.this, LocationDetailActivity.class);
				// Id 0 makes LocationDetailActivity open the editor on a new Location.
				i.putExtra(LOCATION_DATA, 0l);
				startActivityForResult(i, REQUEST_CREATE);
				return true;
			case android.R.id.home:
				// Up pops one stacked fragment and returns true.
				if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
					getSupportFragmentManager().popBackStackImmediate();
					return true;
				} else {
					return super.onOptionsItemSelected(item);
				}
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override public RefreshableUIController getRefreshController() {
		return this;
	}

	@Override public void onItemClicked(long id) {
		Intent i = new Intent(LocationsActivity.this, LocationDetailActivity.class);
		i.putExtra(LOCATION_DATA, id);
		startActivityForResult(i, REQUEST_VIEW_DETAILS);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Example: Add then save gives request 0 with result 999, so lSaved is true. Opening
		// location 5 and deleting it gives request 1 with result -999, so lDeleted is true.
		// Request 1 with result 999 matches neither and goes to super, so no reload happens.
		boolean lSaved = requestCode == REQUEST_CREATE && resultCode == LocationDetailActivity.RESULT_SAVED;
		boolean lDeleted = requestCode == REQUEST_VIEW_DETAILS && resultCode == LocationDetailActivity.RESULT_DELETED;
		View root = findViewById(R.id.activity_locations_root);
		if (lDeleted)
			Snackbar.make(root, R.string.location_deleted, Snackbar.LENGTH_LONG).show();
		if (lSaved || lDeleted) {
			//the list gets reloaded once the activity resumes.
			handlingActivityResult = true;
		} else
			super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Forwards the invalidation only to the displayed fragment, and only if it implements
	 * Invalidatable.
	 */
	@Override public void invalidate() {
		Fragment f = getCurrentlyDisplayedFragment();
		if (f instanceof Invalidatable) {
			((Invalidatable) f).invalidate();
		}
	}

	/**
	 * With role settings enabled the account decides whether this user can manage workplace
	 * objects; otherwise only the user's own canManage flag counts.
	 */
	private boolean isAddVisible() {
		boolean show = false;
		if (featureRouter.isRoleSettingsEnabled()) {
			if (account.canManageWorkplaceObjects(user)) {
				show = true;
			}
		} else {
			if (user.canManage()) {
				show = true;
			}
		}
		return show;
	}
}
