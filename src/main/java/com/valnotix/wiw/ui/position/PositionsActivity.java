/*
 * Shows a list of positions and a detail screen for one position, swapping them in a single
 * fragment container. The list is added once on a fresh start; tapping a list item or the add menu
 * entry opens the detail screen on the back stack. The home button and the back key pop that stack
 * to return to the list. Every key press is also broadcast on RxBus2 as an OnKeyDownEvent before
 * the activity handles it.
 */
package com.valnotix.wiw.ui.position;

import android.content.ContentResolver;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus2;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.ui.position.fragment.PositionDetailFragment;
import com.valnotix.wiw.ui.position.fragment.PositionListFragment;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.model.Position;
import com.cynovio.core.model.User;

import javax.inject.Inject;

public class PositionsActivity extends NavigationDrawerActivity implements PositionListFragment.OnItemClickListener {
	public static final int CREATE_POSITION_ID = 0;
	public static final String PARCELED_POSITIONS = "ParceledPositionsKey";
	public static final String POSITION_DATA = "Positions";

	private static final String LOGTAG = PositionsActivity.class.getSimpleName();

	@Inject
	User user;

	@Nullable
	private Object mSyncObserverHandle;
	private PositionListFragment mPositionListFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection fills the user field here, so it has to run before the null check below reads
		// it; if the base onCreate has already started finishing the activity, the rest of setup
		// is skipped.
		Injector.INSTANCE.getUserComponent().inject(this);
		if (isFinishing()) {
			return;
		}


		// A null user is only logged, and setup carries on regardless.
		if (user != null) {
			CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
		} else {
			CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
		}

		setContentView(R.layout.activity_positions);


		// On recreation the fragment manager restores the earlier fragments and back stack, and a
		// replace here would throw away a restored detail screen. mPositionListFragment is only
		// assigned on this path, so after a restore it stays null.
		if (savedInstanceState == null) {
			showPositionListFragment();
		}
	}

	@Override
	public int getFragmentContainerID() {
		// Both show methods place their fragment in this container.
		return R.id.position_activity_root;
	}

	public void showPositionListFragment() {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		mPositionListFragment = new PositionListFragment();

		// The four animations are enter, exit, pop-enter and pop-exit, so the list slides the same
		// way whether it is shown or popped back to.
		fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
			android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		// The list is not added to the back stack, so it stays the root screen that popping
		// returns to.
		fragmentTransaction.replace(getFragmentContainerID(), mPositionListFragment, PositionListFragment.class.getSimpleName());
		fragmentTransaction.commit();
	}

	public void showPositionDetailFragment(@NonNull Position pos) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();


		PositionDetailFragment positionDetailFragment = new PositionDetailFragment();
		Bundle args = new Bundle();
		// The detail fragment receives the position as a parcelable under POSITION_DATA.
		args.putParcelable(POSITION_DATA, pos);
		positionDetailFragment.setArguments(args);

		fragmentTransaction.replace(getFragmentContainerID(), positionDetailFragment, PositionDetailFragment.class
			.getSimpleName());
		// The detail screen goes on the back stack, so home or the back key pops back to the list.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				// Home pops the detail screen when one is stacked; with an empty stack it goes to
				// the base class.
				if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
					getSupportFragmentManager().popBackStackImmediate();
					return true;
				}
				return super.onOptionsItemSelected(menuItem);
			case R.id.menu_add:
				// A new position starts with an empty name and the default shift colour, written
				// as "#" plus the hex of the ARGB int, so 0xFF2196F3 becomes "#ff2196f3".
				Position newPosition = new Position("", "#" + Integer.toHexString(ContextCompat.getColor(this, R.color
					.default_shift_color)));
				showPositionDetailFragment(newPosition);
				return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The handle is cleared after removal so a later pause does not remove the same listener
		// again.
		if (mSyncObserverHandle != null) {
			ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
			mSyncObserverHandle = null;

		}

	}

	@Override
	public void onItemClicked(@NonNull Position position) {
		showPositionDetailFragment(position);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The event goes out for every key before the back check, so subscribers see it even when
		// back only pops the stack.
		RxBus2.send(new OnKeyDownEvent(keyCode, event));
		// When a detail screen is stacked, back pops it and super is never called, so the activity
		// does not handle this key press.
		if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStackImmediate();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * This is a non-static inner class, so each event also holds a reference to the activity that
	 * sent it.
	 */
	public class OnKeyDownEvent {
		private int keyCode;
		private KeyEvent keyEvent;

		OnKeyDownEvent(final int keyCode, final KeyEvent keyEvent) {
			this.keyCode = keyCode;
			this.keyEvent = keyEvent;
		}

		public int getKeyCode() {
			return keyCode;
		}

		public void setKeyCode(final int keyCode) {
			this.keyCode = keyCode;
		}

		public KeyEvent getKeyEvent() {
			return keyEvent;
		}

		public void setKeyEvent(final KeyEvent keyEvent) {
			this.keyEvent = keyEvent;
		}
	}
}
