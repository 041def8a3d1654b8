/*
 * Hosts the screens for showing, creating and editing a single location, swapping fragments in one
 * container and reporting the outcome to its caller through result codes. The launching intent
 * picks the first screen: a LOCATION_DATA id of 0 opens the editor on a new Location, and any
 * other id opens the detail view. The fragments then call back here. The detail screen pushes the
 * editor onto the back stack. A finished edit pops it and refreshes or shows the detail screen. A
 * delete finishes with RESULT_DELETED. The place picker hands its chosen place ID back to the
 * editor.
 */
package com.valnotix.wiw.schedules.legacy;

import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.material.snackbar.Snackbar;
import com.valnotix.wiw.R;
import com.valnotix.wiw.featurewall.FeatureWallFragment;
import com.valnotix.wiw.schedules.legacy.fragment.LocationDetailFragment;
import com.valnotix.wiw.schedules.legacy.fragment.LocationEditFragment;
import com.valnotix.wiw.ui.base.places.OnPlaceSelectedListener;
import com.valnotix.wiw.ui.base.places.PlacePickerFragment;
import com.valnotix.wiw.ui.base.places.PlaceSearchResponse;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity;
import com.valnotix.wiw.util.FragmentPresenter;
import com.cynovio.core.model.Location;

public class LocationDetailActivity extends NavigationDrawerActivity implements LocationDetailFragment.LocationDetailListener,
		LocationEditFragment.LocationEditListener, OnPlaceSelectedListener {

	/**
	 * Both result codes are read by LocationsActivity.onActivityResult, paired with its request
	 * codes.
	 */
	public final static int RESULT_SAVED = 999;
	public final static int RESULT_DELETED = -999;
	/**
	 * The string is only the extra's key; a missing extra reads as false, so the detail screen is
	 * editable.
	 */
	public static final String EXTRA_IS_READ_ONLY = "Read only view of a locations detail";

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_detail);
		setDrawerIndicatorEnabled(false);
		// Fragments are only added on first creation; after recreation the fragment manager
		// restores the ones already shown.
		if (savedInstanceState == null) {
			boolean isReadOnly = getIntent().getBooleanExtra(EXTRA_IS_READ_ONLY, false);
			// Without a LOCATION_DATA extra no fragment is added and the container stays empty.
			if (getIntent().hasExtra(LocationsActivity.LOCATION_DATA)) {
				long locationId = getIntent().getLongExtra(LocationsActivity.LOCATION_DATA, 0l);
				/**
				 * If the location has id 0, the location is new and hasn't been saved yet. Send the user to the editing screen.
				 * Otherwise, this is an existing location, so show the detail screen.
				 */
				if (locationId == 0)
					showRootFragment(LocationEditFragment.newInstance(new Location()));
				else
					showRootFragment(LocationDetailFragment.newInstance(locationId, isReadOnly));
			}
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up closes the activity only when nothing is stacked; otherwise it returns false,
				// leaving the item unconsumed here.
				if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
					finish();
					return true;
				}
				return false;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override public int getFragmentContainerID() {
		return R.id.location_detail_root;
	}

	/**
	 * Marks the result as saved so the caller reloads its list, and pops one back-stack entry if
	 * any exists. The snackbar only appears when some view currently has focus.
	 */
	public void performUIUpdateAfterSubmission() {
		View v = getCurrentFocus();
		if (v != null) {
			Snackbar.make(v, R.string.location_saved, Snackbar.LENGTH_LONG).show();
		}
		setResult(RESULT_SAVED);
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStackImmediate();
		}
	}

	@Override public void showLocationEditFragment(Location l) {
		showFragment(LocationEditFragment.newInstance(l), true);
	}

	/**
	 * Opens the schedules feature wall with animation in the same container that holds the
	 * location fragments.
	 */
	public void showUpgradeModalFragment() {
		FragmentPresenter fragmentPresenter = new FragmentPresenter(this, getSupportFragmentManager());
		FeatureWallFragment frag = FeatureWallFragment.newInstance(
				R.layout.feature_wall_schedules,
				true,
				FeatureWallFragment.Companion.getMULTIPLE_SCHEDULES());
		fragmentPresenter.showFragmentAnimated(frag, true, getFragmentContainerID());
	}

	@Override public void onLocationDeleted() {
		setResult(RESULT_DELETED); //notifying our parent about the delete.
		finish();
	}

	/**
	 * Pops through getFragmentManager() first. performUIUpdateAfterSubmission then sets
	 * RESULT_SAVED and pops the support back stack if it still has entries. The detail fragment is
	 * found by its simple class name as tag: an existing one is rebound to the edited location,
	 * otherwise a new one becomes the root.
	 */
	@Override public void onLocationEdited(Location l) {
		getFragmentManager().popBackStackImmediate();
		performUIUpdateAfterSubmission();

		//update the detail screen, if its already visible, or show it.
		LocationDetailFragment frag = (LocationDetailFragment) getSupportFragmentManager().findFragmentByTag(
				LocationDetailFragment.class.getSimpleName());
		if (frag != null)
			frag.bindLocation(l);
		else
			showRootFragment(LocationDetailFragment.newInstance(l));
	}

	/**
	 * The EditText gets the same transition name that is passed to addSharedElement, so the field
	 * animates into the picker. The picker replaces the current fragment and is stacked under its
	 * class-name tag, so Back returns to the editor.
	 */
	@Override public void showPlacePickerFragment(EditText target) {
		PlacePickerFragment f = PlacePickerFragment.newInstance(target.getText());
		f.setFilter(TypeFilter.ADDRESS);

		String fragmentTag = f.getClass().getSimpleName();
		Transition enterTrans = TransitionInflater.from(this).inflateTransition(R.transition.change_transform_bounds);
		f.setSharedElementEnterTransition(enterTrans);
		f.setSharedElementReturnTransition(enterTrans);

		ViewCompat.setTransitionName(target, getString(R.string.transition_place_search));
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		t.replace(getFragmentContainerID(), f, fragmentTag);
		t.addToBackStack(fragmentTag);
		t.addSharedElement(target, getString(R.string.transition_place_search));
		t.commit();
	}

	/**
	 * Popping first brings the editor back so it can be found by tag. If it is not found, the
	 * selected place is dropped.
	 */
	@Override public void onPlaceSelected(PlaceSearchResponse place) {
		getSupportFragmentManager().popBackStackImmediate();
		LocationEditFragment frag = (LocationEditFragment) getSupportFragmentManager().findFragmentByTag(
				LocationEditFragment.class.getSimpleName());
		if (frag != null)
			frag.setGooglePlace(place.getID());
	}
}
