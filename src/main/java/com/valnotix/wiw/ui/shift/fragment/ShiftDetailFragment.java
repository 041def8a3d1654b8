/*
 * Shows one shift's details and sets which shift actions the options menu offers, based on the
 * user's role, the list tab the screen was opened from, the account's swap settings and any swap
 * already recorded for the shift. onAttach decodes the shift from its JSON argument. onViewCreated
 * loads the account over the REST API, and onResume fills the view and asks for the user's swaps.
 * Outside callers push the related user, location, position and site data in through the public
 * fill methods, and push eligibility results in through the determine methods. Each result that
 * can change the menu calls invalidateOptionsMenu, so onCreateOptionsMenu runs
 * ensureShiftActionsSetup again with the new flags. Menu choices open the swap screen, take the
 * shift through Resty, or publish or unpublish it in an AsyncTask.
 */
package com.valnotix.wiw.ui.shift.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.api.helper.ShiftHelper;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftIDList;
import com.valnotix.core.model.ShiftSwapCandidatesList;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.Swap;
import com.valnotix.core.model.SwapList;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.gcm.NotificationHandlerActivity;
import com.valnotix.wiw.io.Response;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.ProgressFragment;
import com.valnotix.wiw.ui.base.DeletableUIController;
import com.valnotix.wiw.ui.base.DeleteUIControllable;
import com.valnotix.wiw.ui.base.SubmitUIControllable;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.ui.shift.ShiftDetailActivity;
import com.valnotix.wiw.ui.shift.adapter.SiteMiniAdapter;
import com.valnotix.wiw.ui.shift.adapter.UserMiniAdapter;
import com.valnotix.wiw.ui.user.adapter.LocationMiniAdapter;
import com.valnotix.wiw.ui.user.adapter.PositionMiniAdapter;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;
import com.valnotix.wiw.util.Resty;
import com.valnotix.wiw.util.UIUtils;
import com.valnotix.wiw.util.ViewBindingUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Registers itself with its own UserMiniAdapter as the phone-click listener, so tapping a number
 * in the user row ends in phoneClicked. The delete and submit controllers are the hosting
 * activity, cast each time one is asked for.
 */
public class ShiftDetailFragment extends BaseDetailFragment implements DeleteUIControllable,
        SubmitUIControllable, UserMiniAdapter.OnPhoneClickListener {

    /**
     * Tag passed to every CrashlyticsLog call in this class.
     */
    private static final String LOGTAG = ShiftDetailFragment.class.getSimpleName();

    /**
     * Decoded from the "Shift" argument in onAttach and replaced by the saved copy in
     * populateDataFromBundle; almost every method reads it.
     */
    private Shift         mShift;
    /**
     * Stays null until getUserAccount succeeds or a saved state is restored; while it is null,
     * setDefaultShiftActions offers neither drop nor swap.
     */
    private Account       mAccount;
    /**
     * Captured in onCreateOptionsMenu so the set-up helpers can change item visibility; the
     * helpers assume it has been set.
     */
    private Menu          mMenu;
    /**
     * The first swap whose shift id matches this shift; only the view-alert item reads it, and
     * that item is shown only after this field is set.
     */
    private Swap          mSwap;
    /**
     * Read from the application in onViewCreated; getUserAccount uses its token and ids, and the
     * supervisor rules use its locations.
     */
    private User          mUser;
    /**
     * Assigned only when arguments exist in onAttach, yet onSaveInstanceState and
     * populateDataFromBundle both depend on it.
     */
    private Gson          gson;
    /**
     * Left null when the "gcm.action" value matches no constant's ordinal.
     */
    private NotificationHandlerActivity.GCMResponseActionType mShiftAction;
    /**
     * Null when the activity intent has no "type" extra or it is -1; every tab check in the menu
     * set-up then fails, so no tab-specific action shows.
     */
    private ShiftListFragment.TabView mType;

    /**
     * The eligibility flags are only ever switched to true. mDoesSwapExistForShift goes back to
     * false only when the swap lookup fails.
     */
    private boolean mIsSwapEligible = false;
    private boolean mIsDropEligible = false;
    private boolean mDoesSwapExistForShift = false;

    /**
     * All four adapters are null until their fill method runs. onSaveInstanceState keeps only the
     * first item of each.
     */
    private UserMiniAdapter mUserMiniAdapter;
    private LocationMiniAdapter mLocationMiniAdapter;
    private PositionMiniAdapter mPositionMiniAdapter;
    private SiteMiniAdapter mSiteMiniAdapter;

    /**
     * Held after a fill method or fillView makes the row visible.
     */
    private RelativeLayout mUsersRow;
    private RelativeLayout mLocationsRow;
    private RelativeLayout mPositionsRow;
    private RelativeLayout mSitesRow;

    /**
     * Shared by take, publish and unpublish; each one replaces the previous dialog before showing
     * its own.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Holds the account request so onDestroyView can drop it. getSwaps is bound to the fragment
     * through AppObservable instead of this set.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(final Activity aActivity) {
        super.onAttach(aActivity);

        // Without arguments, the shift, gson, the GCM action and the tab type all stay unset.
        if (getArguments() != null) {
            // retrieve the shift data from the bundle
            String rawShiftData = getArguments().getString("Shift");
            // Handle GCM action
            int shiftActionType = getArguments().getInt("gcm.action");
            // Maps the stored ordinal back to its enum constant. Bundle.getInt returns 0 when the
            // key is missing, so in that case the first constant is chosen.
            for (NotificationHandlerActivity.GCMResponseActionType nextType : NotificationHandlerActivity.GCMResponseActionType.values()) {
                if (nextType.ordinal() == shiftActionType) {
                    mShiftAction = nextType;
                    break;
                }
            }

            gson = CynoVioGsonHelper.getGson();
            mShift = gson.fromJson(rawShiftData, Shift.class);

            // The tab comes from the hosting activity's intent, not from the fragment arguments.
            if (getActivity().getIntent().hasExtra("type")) {
                int tabIndex = getActivity().getIntent().getIntExtra("type", -1);
                if (tabIndex > -1) {
                    // An index of 2 selects the third TabView constant; an index past the last
                    // constant throws.
                    mType = ShiftListFragment.TabView.values()[tabIndex];
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // reset the title, since the fragment was hidden and then shown again
        String title = TemporalFormatter.getCompressedFormattedDate(mShift.getStartDate());
        getActivity().setTitle(title);
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Passes false so the container attaches the inflated view itself.
        return inflater.inflate(R.layout.fragment_shift_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init user used
        mUser = CynoVioApplication.getInstance().getUser_2();

        // Skipped when the fragment instance kept its account across a view rebuild, for example
        // when it comes back from the back stack.
        if (mAccount == null) {
            getUserAccount();
        }
    }

    /**
     * Shows a progress fragment, then requests the account on the IO scheduler and handles the
     * result on the main thread. Success stores the account and invalidates the menu so the swap
     * rules run again. Failure shows an indefinite snackbar whose retry action calls this method
     * again, which shows a new progress fragment. Both paths dismiss the progress fragment.
     */
    private void getUserAccount() {
        ProgressFragment.newInstance(R.string.loading_shift_details).show(getFragmentManager());
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        subscriptions.add(
            api.getAccountById(mUser.getToken(), mUser.getId(), mUser.getAccountId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    mAccount = account;
                    // The response can arrive after the fragment has left its activity.
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                    ProgressFragment.dismiss(getFragmentManager());
                }, throwable -> {
                    // getView is null once the view is destroyed, so the retry snackbar is skipped
                    // then.
                    ViewBindingUtils.whenNonNull(getView(), rootView -> {
                        Snackbar.make(rootView, R.string.unable_to_get_additional_shift_details, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.try_again, v -> getUserAccount())
                            .show();
                    });
                    ProgressFragment.dismiss(getFragmentManager());
                })
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes the pending account request but leaves the set usable for the next
        // view.
        subscriptions.clear();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Stored before anything else because ensureShiftActionsSetup reads the field, not the
        // parameter.
        mMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);

        // the save action isn't used on the detail screen
        menu.findItem(R.id.menu_save).setVisible(false);
        // The shift items are inflated before ensureShiftActionsSetup, which looks them up by id.
        inflater.inflate(R.menu.shift_detail, menu);

        // Configure the various shift action options available
        ensureShiftActionsSetup();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null account is written as JSON too and read back as null in populateDataFromBundle.
        outState.putString("Shift.object", gson.toJson(mShift));
        outState.putString("Account.object", gson.toJson(mAccount));

        if (mLocationMiniAdapter != null && !mLocationMiniAdapter.isEmpty()) {
            // Each adapter saves only its item 0. A user adapter that holds both the assigned user
            // and the open-shift placeholder keeps just the first.
            outState.putParcelable("Location.object", mLocationMiniAdapter.getItem(0));
        }

        if (mPositionMiniAdapter != null && !mPositionMiniAdapter.isEmpty()) {
            outState.putParcelable("Position.object", mPositionMiniAdapter.getItem(0));
        }

        if (mUserMiniAdapter != null && !mUserMiniAdapter.isEmpty()) {
            outState.putParcelable("User.object", mUserMiniAdapter.getItem(0));
        }

        if (mSiteMiniAdapter != null && !mSiteMiniAdapter.isEmpty()) {
            outState.putParcelable("Site.object", mSiteMiniAdapter.getItem(0));
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after onViewCreated, so on a fresh instance the adapters are still null and
            // only the shift and account come back.
            populateDataFromBundle(savedInstanceState);
        }
    }

    /**
     * Called only from onCreateOptionsMenu, after the menus are inflated. The overflow is hidden
     * first, then the default rules and one role rule switch items on, and the overflow is shown
     * again only if its submenu has something visible. For example, an employee on a draft shift
     * gets no submenu items, so the overflow stays hidden.
     */
    private void ensureShiftActionsSetup() {

        MenuItem overflowMenuItem = mMenu.findItem(R.id.overflow_menu);
        overflowMenuItem.setVisible(false);

        // These are default options that are offered regardless of role
        setDefaultShiftActions();

        // These are options that are offered to specific roles
        User user = CynoVioApplication.getInstance().getUser_2();

        // ADMIN and MANAGER get the same rules; any role other than these and SUPERVISOR is
        // handled as an employee.
        if (user.getRole() == User.Role.ADMIN) {
            setShiftActionsForManagement();
        } else if (user.getRole() == User.Role.MANAGER) {
            setShiftActionsForManagement();
        } else if (user.getRole() == User.Role.SUPERVISOR) {
            setShiftActionsForSupervisors();
        } else {
            setShiftActionsForEmployees();
        }

        // Since for some roles there may not be any options offered, the overflow menu might not have any items available
        //   If this is the case, we don't want to incorrectly show the overflow menu.  We only want to show it
        //   if there are items that can be displayed.
        if (overflowMenuItem.getSubMenu().hasVisibleItems()) {
            mMenu.findItem(R.id.overflow_menu).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The host must be a BaseActivity; the cast runs before the switch, whatever item is
        // chosen.
        BaseActivity baseAct = (BaseActivity) getActivity();

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            case R.id.menu_edit:
                ((ShiftDetailActivity) getActivity()).showShiftDetailEditableFragment(mShift);
                result = true;
                break;
            case R.id.menu_publish:
                publishShift();
                result = true;
                break;
            case R.id.menu_unpublish:
                unPublishShift();
                result = true;
                break;
            case R.id.menu_drop:
                // Drop, replace and swap each open ShiftSwapFragment with swap.id 0 and this
                // shift's id. They differ only in Type: 2 for drop, 3 for replace, 1 for swap.
                Bundle args = new Bundle();
                args.putLong("swap.id", 0);
                args.putLong("Shift.id", mShift.getId());
                args.putInt("Type", 2);
                baseAct.showNonRootFragment(ShiftSwapFragment.class, args);
                result = true;
                break;
            case R.id.menu_replace:
                args = new Bundle();
                args.putLong("swap.id", 0);
                args.putLong("Shift.id", mShift.getId());
                args.putInt("Type", 3);
                baseAct.showNonRootFragment(ShiftSwapFragment.class, args);
                result = true;
                break;
            case R.id.menu_swap:
                args = new Bundle();
                args.putLong("swap.id", 0);
                args.putLong("Shift.id", mShift.getId());
                args.putInt("Type", 1);
                baseAct.showNonRootFragment(ShiftSwapFragment.class, args);
                result = true;
                break;
            case R.id.menu_take:
                takeShift();
                result = true;
                break;
            case R.id.menu_view_alert:
                args = new Bundle();
                // Passes the existing swap's id, with no shift id or Type; mSwap is set whenever
                // this item is visible.
                args.putLong("swap.id", mSwap.getId());
                baseAct.showNonRootFragment(ShiftSwapFragment.class, args);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Only switches items on, and only for published shifts. For example, a published shift on the
     * MYSCHEDULE tab, with swaps enabled, drop eligibility and no existing swap, shows drop. Once
     * getSwaps finds a swap, drop and swap are no longer shown and view alert appears.
     */
    private void setDefaultShiftActions() {
        if (mShift.isPublished()) {
            // Drop and swap are limited to these two tabs; take and view alert below apply on any
            // tab.
            if (mType == ShiftListFragment.TabView.MYSCHEDULE || mType == ShiftListFragment.TabView.OPENSHIFTS) {
                // make swap actions available if the account's settings indicate we allow them
                if (mAccount != null && mAccount.getAccountSettings().getSwapSettings().isEnabled()) {
                    // Only show the drop option if the shift can be dropped and there isn't
                    //   a swap for this shift already existing
                    if (mIsDropEligible && !mDoesSwapExistForShift) {
                        MenuItem item = mMenu.findItem(R.id.menu_drop);
                        item.setVisible(true);
                    }
                    // Only show the swap option if the shift can be swapped and there isn't
                    //   a swap for this shift already existing
                    if (mIsSwapEligible && !mDoesSwapExistForShift) {
                        MenuItem item = mMenu.findItem(R.id.menu_swap);
                        item.setVisible(true);
                    }
                }
            }

            // Take is only available for open shifts
            if (mShift.isOpen()) {
                MenuItem item = mMenu.findItem(R.id.menu_take);
                item.setVisible(true);
            }

            // Alert is available if a swap exists for this shift
            if (mDoesSwapExistForShift) {
                MenuItem item = mMenu.findItem(R.id.menu_view_alert);
                item.setVisible(true);
            }
        }
    }

    /**
     * Acts only on the SCHEDULER tab. A published shift offers unpublish, plus replace while it
     * has not started; an unpublished shift offers publish.
     */
    private void setShiftActionsForManagement() {
        if (mType == ShiftListFragment.TabView.SCHEDULER) {
            if (mShift.isPublished()) {
                MenuItem item = mMenu.findItem(R.id.menu_unpublish);
                item.setVisible(true);
                if (!mShift.hasStarted()) {
                    item = mMenu.findItem(R.id.menu_replace);
                    item.setVisible(true);
                }
            } else {
                MenuItem item = mMenu.findItem(R.id.menu_publish);
                item.setVisible(true);
            }
        }
    }

    /**
     * Switches off items that the inflated menus may show, rather than switching items on.
     */
    private void setShiftActionsForEmployees() {
        // Employees shouldn't be editing individual shifts
        MenuItem item = mMenu.findItem(R.id.menu_edit);
        item.setVisible(false);
        // Or delete them
        item = mMenu.findItem(R.id.menu_delete);
        item.setVisible(false);
    }

    /**
     * Applies the management rules only when the user's locations contain the shift's location. It
     * also shows edit and delete, which employees have switched off.
     */
    private void setShiftActionsForSupervisors() {
        if (mType == ShiftListFragment.TabView.SCHEDULER
            && mUser.getLocations().contains(mShift.getLocationId())) {
            if (mShift.isPublished()) {
                MenuItem item = mMenu.findItem(R.id.menu_unpublish);
                item.setVisible(true);
                if (!mShift.hasStarted()) {
                    item = mMenu.findItem(R.id.menu_replace);
                    item.setVisible(true);
                }
            } else {
                MenuItem item = mMenu.findItem(R.id.menu_publish);
                item.setVisible(true);
            }
            MenuItem editShift = mMenu.findItem(R.id.menu_edit);
            editShift.setVisible(true);
            MenuItem deleteShift = mMenu.findItem(R.id.menu_delete);
            deleteShift.setVisible(true);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so rows filled earlier are shown again and the swap lookup
        // repeats.
        fillView();
        // Retrieve already existing swaps for this shift to determine if the swaps UI is appropriate
        getSwaps();
    }

    /**
     * Needs gson, which onAttach sets only when arguments were supplied. Each adapter's saved item
     * is restored only if that adapter already exists.
     */
    private void populateDataFromBundle(Bundle savedInstanceState) {
        String shiftString = savedInstanceState.getString("Shift.object");
        String accountString = savedInstanceState.getString("Account.object");

        mShift = gson.fromJson(shiftString, Shift.class);
        mAccount = gson.fromJson(accountString, Account.class);

        if (savedInstanceState.containsKey("User.object") && mUserMiniAdapter != null) {
            mUserMiniAdapter.clear();
            mUserMiniAdapter.add((User)savedInstanceState.getParcelable("User.object"));
        }

        if (savedInstanceState.containsKey("Location.object") && mLocationMiniAdapter != null) {
            mLocationMiniAdapter.clear();
            mLocationMiniAdapter.add((Location)savedInstanceState.getParcelable("Location.object"));
        }

        if (savedInstanceState.containsKey("Site.object") && mSiteMiniAdapter != null) {
            mSiteMiniAdapter.clear();
            mSiteMiniAdapter.add((Site)savedInstanceState.getParcelable("Site.object"));
        }

        if (savedInstanceState.containsKey("Position.object") && mPositionMiniAdapter != null) {
            mPositionMiniAdapter.clear();
            mPositionMiniAdapter.add((Position)savedInstanceState.getParcelable("Position.object"));
        }
    }

    /**
     * Rows are shown only for adapters that exist and hold items. On the first resume the adapters
     * are usually still null, so the fill methods show those rows later.
     */
    private void fillView() {

        if (mUserMiniAdapter != null && !mUserMiniAdapter.isEmpty()) {
            ExpandableHeightListView list_user = (ExpandableHeightListView)findViewById(R.id.listview_user);
            list_user.setAdapter(mUserMiniAdapter);
            mUsersRow = (RelativeLayout)findViewById(R.id.tablerow_user);
            mUsersRow.setVisibility(View.VISIBLE);
        }

        if (mLocationMiniAdapter != null && !mLocationMiniAdapter.isEmpty()) {
            ExpandableHeightListView list_location = (ExpandableHeightListView)findViewById(R.id.listview_location);
            list_location.setAdapter(mLocationMiniAdapter);
            mLocationsRow = (RelativeLayout)findViewById(R.id.tablerow_location);
            mLocationsRow.setVisibility(View.VISIBLE);
        }

        if (mSiteMiniAdapter != null && !mSiteMiniAdapter.isEmpty()) {
            ExpandableHeightListView list_site = (ExpandableHeightListView)findViewById(R.id.listview_site);
            list_site.setAdapter(mSiteMiniAdapter);
            mSitesRow = (RelativeLayout)findViewById(R.id.tablerow_site);
            mSitesRow.setVisibility(View.VISIBLE);
        }

        if (mPositionMiniAdapter != null && !mPositionMiniAdapter.isEmpty()) {
            ExpandableHeightListView list_position = (ExpandableHeightListView)findViewById(R.id.listview_position);
            list_position.setAdapter(mPositionMiniAdapter);
            mPositionsRow = (RelativeLayout)findViewById(R.id.tablerow_position);
            mPositionsRow.setVisibility(View.VISIBLE);
        }

        String title = TemporalFormatter.getCompressedFormattedDate(mShift.getStartDate());
        getActivity().setTitle(title);

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(mShift.getEndDate().toDate());

        // Only ever shows the acknowledged block; nothing here hides it again.
        if (mShift.isAcknowledged()) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.acknowledged_layout);
            ll.setVisibility(LinearLayout.VISIBLE);
        }

        TextView timeHolder = (TextView)findViewById(R.id.textview_time);
        timeHolder.setText(TemporalFormatter.formatTimeRange(mShift.getStartDate(), mShift.getEndDate()));

        View color_chip = (View) findViewById(R.id.color_chip);
        color_chip.setBackgroundDrawable(new ColorDrawable(mShift.getColor()));

        // A break of 0 or less hides the row; above 1 takes the plural, so 2 reads "2 hours" and 1
        // reads "1 hour".
        if (mShift.getBreakTime() > 0) {
            TextView text_break = (TextView)findViewById(R.id.textview_break);
            StringBuilder timeString = new StringBuilder();
            if (mShift.getBreakTime() > 1) {
                timeString.append(mShift.getBreakTime()).append(" hours");
            } else {
                timeString.append(mShift.getBreakTime()).append(" hour");
            }
            text_break.setText(timeString.toString());
        } else {
            RelativeLayout breakRow = (RelativeLayout)findViewById(R.id.tablerow_break);
            breakRow.setVisibility(View.GONE);
        }

        RelativeLayout notesRow = (RelativeLayout)findViewById(R.id.tablerow_notes);
        // isNotEmpty treats null and "" alike, and both hide the notes row.
        if (StringUtils.isNotEmpty(mShift.getNotes())) {
            TextView notesHolder = (TextView)findViewById(R.id.textview_notes);
            notesHolder.setText(mShift.getNotes());
            notesRow.setVisibility(View.VISIBLE);
        } else {
            notesRow.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the host ask which shift this fragment is showing.
     */
    public long getCurrentlyDisplayedShiftId() {
        return mShift.getId();
    }

    /**
     * Builds a new adapter on each call, replacing any earlier one. When the shift's location id
     * is 0 or less, the adapter stays empty and this call shows no row. When the id is positive
     * but missing from the map, the row is still shown with an empty list.
     */
    public void fillLocationMiniAdapter(LinkedHashMap<Long, Location> locations) {
        ExpandableHeightListView list_location = (ExpandableHeightListView)findViewById(R.id.listview_location);
        list_location.setDividerHeight(0);
        list_location.setExpanded(true);

        mLocationMiniAdapter = new LocationMiniAdapter(getActivity(), false);
        list_location.setAdapter(mLocationMiniAdapter);

        if (mShift.getLocationId() > 0) {
            mLocationMiniAdapter.clear();
            if (locations.containsKey(mShift.getLocationId())) {
                mLocationMiniAdapter.add(locations.get(mShift.getLocationId()));
            }

            mLocationMiniAdapter.refreshList();

            mLocationsRow = (RelativeLayout)findViewById(R.id.tablerow_location);
            mLocationsRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans every position and adds each one whose id matches, so duplicate ids in the list give
     * duplicate rows. A position id of 0 or less leaves the row hidden.
     */
    public void fillPositionMiniAdapter(List<Position> positions) {
        ExpandableHeightListView list_position = (ExpandableHeightListView)findViewById(R.id.listview_position);
        list_position.setDividerHeight(0);
        list_position.setExpanded(true);

        mPositionMiniAdapter = new PositionMiniAdapter(getActivity(), false);
        list_position.setAdapter(mPositionMiniAdapter);

        if (mShift.getPositionId() > 0) {
            mPositionMiniAdapter.clear();
            for (Position p : positions) {
                if (p.getId() == mShift.getPositionId()) {
                    mPositionMiniAdapter.add(p);
                }
            }

            mPositionMiniAdapter.refreshList();

            mPositionsRow = (RelativeLayout)findViewById(R.id.tablerow_position);
            mPositionsRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like the position fill: a linear scan that adds each matching site, and the row is
     * shown only for a positive site id.
     */
    public void fillSiteMiniAdapter(List<Site> sites) {
        ExpandableHeightListView list_site = (ExpandableHeightListView)findViewById(R.id.listview_site);
        list_site.setDividerHeight(0);
        list_site.setExpanded(true);

        mSiteMiniAdapter = new SiteMiniAdapter(getActivity(), false);
        list_site.setAdapter(mSiteMiniAdapter);

        if (mShift.getSiteId() > 0) {
            mSiteMiniAdapter.clear();
            for (Site s : sites) {
                if (s.getId() == mShift.getSiteId()) {
                    mSiteMiniAdapter.add(s);
                }
            }

            mSiteMiniAdapter.refreshList();

            mSitesRow = (RelativeLayout)findViewById(R.id.tablerow_site);
            mSitesRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other fill methods, always shows its row. The assigned user is added when the id
     * is positive and found in the map. An open shift also gets a placeholder entry with id 0,
     * named from the "open" and "shift" strings. An open shift with no user therefore shows just
     * the placeholder; when both conditions hold, both entries appear.
     */
    public void fillUserMiniAdapter(LinkedHashMap<Long, User> users) {
        ExpandableHeightListView list_user = (ExpandableHeightListView)findViewById(R.id.listview_user);
        list_user.setDividerHeight(0);
        list_user.setExpanded(true);

        mUserMiniAdapter = new UserMiniAdapter(getActivity(), this);
        list_user.setAdapter(mUserMiniAdapter);

        if (mShift.getUserId() > 0) {
            mUserMiniAdapter.clear();
            if (users.containsKey(mShift.getUserId())) {
                mUserMiniAdapter.add(users.get(mShift.getUserId()));
            }
        }

        if (mShift.isOpen()) {
            User openShift = new User();
            openShift.setFirstName(getResources().getString(R.string.open));
            openShift.setLastName(getResources().getString(R.string.shift));
            openShift.setId(0);
            mUserMiniAdapter.add(openShift);
        }


        mUserMiniAdapter.refreshList();

        mUsersRow = (RelativeLayout)findViewById(R.id.tablerow_user);
        mUsersRow.setVisibility(View.VISIBLE);
    }

    /**
     * Any candidate shift makes the swap option possible; an empty list leaves the flag and the
     * menu unchanged.
     */
    public void determineSwapAction(ShiftSwapCandidatesList candidates) {
        List<Shift> swapEledgibleShifts = candidates.getShifts();
        if (swapEledgibleShifts.size() > 0) {
            mIsSwapEligible = true;
            invalidateOptionsMenu();
        }
    }

    /**
     * Takes the first swap whose shift id equals this shift's and stops there. It does not refresh
     * the menu itself; getSwaps does that after calling it.
     */
    public void determineIfSwapExistsForShift(SwapList swapList) {
        List<Swap> swaps = swapList.getSwaps();
        for(Swap s : swaps) {
            if(s.getShiftId() == mShift.getId()) {
                mDoesSwapExistForShift = true;
                mSwap = s;
                break;
            }
        }
    }

    /**
     * Lists every swap for the current user on the IO scheduler, bound to this fragment through
     * AppObservable. Success records any match and rebuilds the menu. Failure logs and clears the
     * flag without rebuilding, so the menu keeps its previous state until the next rebuild.
     */
    public void getSwaps() {
        User user = CynoVioApplication.getInstance().getUser_2();
        Observable<SwapList> swapListObservable = CynoVioRestAdapter.getApi()
            .listSwaps(user.getToken(), user.getId());
        AppObservable.bindSupportFragment(this, swapListObservable)
            .subscribeOn(Schedulers.io())
            .subscribe(swapList -> {
                determineIfSwapExistsForShift(swapList);
                invalidateOptionsMenu();
            }, throwable -> {
                CrashlyticsLog.e(LOGTAG, "Unable to retrieve shift with objects", throwable);
                mDoesSwapExistForShift = false;
            });
    }

    /**
     * Any eligible user turns drop on; an empty set changes nothing.
     */
    public void determineDropAction(UserSet users) {
        List<User> dropEledgibleUsers = users.getUsers();
        if (dropEledgibleUsers.size() > 0) {
            mIsDropEligible = true;
            invalidateOptionsMenu();
        }
    }

    /**
     * Catches RemoteAPIRequestException and only logs it, so the caller sees a normal return
     * whether or not the delete succeeded.
     */
    @Override public void deleteData() {
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        try {
            ShiftHelper.deleteShiftByBlocking(currentUser, mShift.getId());
        } catch (RemoteAPIRequestException e) {
            CrashlyticsLog.e(LOGTAG, "Unable to delete shift with id " + mShift.getId(), e);
        }
    }

    /**
     * Casts the host, so the activity must implement DeletableUIController.
     */
    @Override public DeletableUIController getDeleteController() {
        return (DeletableUIController)getActivity();
    }

    /**
     * Posts to the take endpoint for this shift while a progress dialog shows. Success writes the
     * returned shift to the local database and offers an OK that leaves the screen. An error shows
     * the server's message, or a fallback string, with the same OK. An exception goes to
     * UIUtils.handleError. onUpdateUI dismisses the dialog, and onError dismisses it as well.
     */
    private void takeShift() {
        final User currentUser = CynoVioApplication.getInstance().getUser_2();
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getResources().getString(R.string.progress_dialog_take_shift));
        mProgressDialog.show();

        //Take shift
        Resty shifts = new Resty("/shifts/" + mShift.getId() + "/take",
            Resty.RequestMethod.POST);

        mTask = shifts.execute(new Resty.OnResultCallback<Response>() {
            @Override
            public void onSuccess(Response resp) {
                // Every callback checks isDetached before touching the fragment, since the reply
                // can arrive after the screen has gone.
                if (!isDetached()) {
                    DatabaseHelper db = getDatabaseHelper();
                    try {
                        db.getShiftDao().update(resp.getShift());
                    } catch (SQLException e) { // error with the DB, log it and move on
                        CrashlyticsLog.e(LOGTAG, "Error taking shift with id " + mShift.getId()
                            + " for user with id " + currentUser.getId(), e);
                    }

                    // Posted to the UI thread because it builds and shows a view-bound snackbar.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The confirmation anchors on the fragment's view, and its OK action
                            // leaves the screen.
                            Snackbar confirmation = Snackbar.make(getView(), R.string.shift_taken, Snackbar.LENGTH_LONG);
                            confirmation.setAction(R.string.action_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getActivity().onBackPressed();
                                }
                            });
                            confirmation.show();
                        }
                    });
                }
            }

            @Override
            public void onError(final Response resp) {
                if (!isDetached()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mProgressDialog.dismiss();

                            // Uses the server's error text when present, otherwise the generic
                            // take-shift message.
                            String msg = resp.error != null ? resp.error : getResources().getString(R.string.error_message_take_shift);
                            Snackbar errorMsg = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
                            errorMsg.setAction(R.string.action_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getActivity().onBackPressed();
                                }
                            });
                            errorMsg.show();
                        }
                    });
                }
            }

            @Override
            public void onException(final Exception e) {
                if (!isDetached()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.handleError(e, getActivity());
                        }
                    });
                }
            }

            @Override
            public void onUpdateUI(boolean success) {
                mProgressDialog.dismiss();
            }
        }, Response.class);
    }

    /**
     * Wraps the single shift id in a ShiftIDList for the batch publish call. onPreExecute shows
     * the dialog and doInBackground issues the request. Retrofit's callback form returns at once,
     * so onPostExecute dismisses the dialog and finishes without waiting for the answer; a failure
     * is only logged.
     */
    private void publishShift() {
        ArrayList<Long> shiftId = new ArrayList<>();
        shiftId.add(mShift.getId());
        final ShiftIDList shiftIds = new ShiftIDList(shiftId);

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setMessage(getResources().getString(R.string.progress_dialog_publish_shift));
                mProgressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
                // Captured as text for the failure log message.
                final String aShiftId = String.valueOf(mShift.getId());

                CynoVioRestAdapter.getApi().publishShifts(currentUser.getToken(), currentUser.getId(), shiftIds,
                        new Callback<SuccessFailureResponse>() {
                            @Override
                            public void success(SuccessFailureResponse successFailureResponse,
                                    retrofit.client.Response response) {
                                // nothing to do on success
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                CrashlyticsLog.w(LOGTAG, "Unable to publish shift with id " + aShiftId + error.getMessage());
                            }
                        }
                );

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                mProgressDialog.dismiss();
                finish();
            }
        };
        task.execute();
    }

    /**
     * Mirrors publishShift against the unpublish endpoint, with its own progress text and log
     * message.
     */
    private void unPublishShift() {
        ArrayList<Long> shiftId = new ArrayList<>();
        shiftId.add(mShift.getId());
        final ShiftIDList shiftIds = new ShiftIDList(shiftId);

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setMessage(getResources().getString(R.string.progress_dialog_unpublish_shift));
                mProgressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
                final String aShiftId = String.valueOf(mShift.getId());
                CynoVioRestAdapter.getApi().unpublishShifts(currentUser.getToken(), currentUser.getId(), shiftIds,
                   new Callback<SuccessFailureResponse>() {
                       @Override
                       public void success(SuccessFailureResponse successFailureResponse,
                               retrofit.client.Response response) {
                           // nothing to do on success
                       }

                       @Override
                       public void failure(RetrofitError error) {
                           CrashlyticsLog.w(LOGTAG, "Unable to unpublish shift with id " + aShiftId + error.getMessage());
                       }
                   }
                );
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                mProgressDialog.dismiss();
                finish();
            }
        };
        task.execute();
    }

    /**
     * Always reports that user actions are enabled.
     */
    @Override public boolean isUserActionEnabled() {
        return true;
    }

    @Override public void promptUserForDeleteConfirmation() {
    }

    @Override public void submitData() {

    }

    /**
     * Casts the host, so the activity must implement SubmittableUIController.
     */
    @Override public SubmittableUIController getSubmitController() {
        return (SubmittableUIController)getActivity();
    }

    /**
     * Always reports the data as ready, and getSubmittedData below always returns null.
     */
    @Override public boolean isDataReadyForSubmission() {
        return true;
    }

    @Override public UniquelyIdentifiablePersistedObject getSubmittedData() {
        return null;
    }

    /**
     * The back key finishes the screen and is reported as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key returns false so it can be handled elsewhere.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        finish();
        return true;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so it
     * needs no call permission.
     */
    @Override
    public void phoneClicked(String phoneNumber) {
        try {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            startActivity(phoneIntent);
        }
        catch (ActivityNotFoundException e) {
            // this occurs when the dialer isn't installed/available - virtual device for example
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                Snackbar.make(focus, R.string.dialer_not_found, Snackbar.LENGTH_SHORT).show();
            }
            // else - there is no view to use
        }
    }
}
