/*
 * Shows one employee's profile (name, avatar, email, phone, notes, and lists of their locations
 * and positions) and offers dialing, emailing, editing, activation and deletion. The employee
 * arrives as JSON in the "User" argument, or after recreation from saved state together with
 * cached locations and positions. onViewCreated parses that JSON and fillView binds it to the
 * inflated layout. Every API call is authenticated with the signed-in user's token and id, runs on
 * an Rx io thread and is observed on the main thread. Deletion first asks for the employee's
 * shifts over the coming year so the dialog can offer to delete those shifts as well.
 */
package com.valnotix.wiw.ui.user.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.ShiftList;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.base.DeletableUIController;
import com.valnotix.wiw.ui.base.DeleteUIControllable;
import com.valnotix.wiw.ui.base.SubmitUIControllable;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.ui.user.UserDetailActivity;
import com.valnotix.wiw.ui.user.adapter.LocationMiniAdapter;
import com.valnotix.wiw.ui.user.adapter.PositionMiniAdapter;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;
import com.valnotix.wiw.util.CircleTransformation;
import com.valnotix.wiw.util.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host activity must implement DeletableUIController and SubmittableUIController, and must be
 * a UserDetailActivity for the edit action, because each of these is reached by casting
 * getActivity().
 */
public class UserDetailFragment extends BaseDetailFragment implements DeleteUIControllable, SubmitUIControllable {

    private static final String LOGTAG = UserDetailFragment.class.getSimpleName();
    /**
     * mUser is the employee being displayed; mCurrentUser is the signed-in user whose token and id
     * go into each request.
     */
    private User mUser;
    private User mCurrentUser;

    private MenuItem mEditItem;
    /**
     * Both collections start empty and are replaced by the fill methods or by restored state; the
     * map is keyed by location id and keeps insertion order.
     */
    private LinkedHashMap<Long, Location> mLocations = new LinkedHashMap<>();
    private LocationMiniAdapter mLocationMiniAdapter;
    private List<Position> mPositions = new ArrayList<>();
    private PositionMiniAdapter mPositionMiniAdapter;
    /**
     * Holds only the activation request, so that onStop can cancel it.
     */
    private Subscription mSubscription;
    private Gson mGson;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =
                inflater.inflate(R.layout.fragment_user_detail, container, false);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Click listeners are attached here, after onViewCreated has already inflated and filled
        // the view.
        createEvents();
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);

        mGson = CynoVioGsonHelper.getGson();

        User user = CynoVioBaseApplication.getInstance().getUser_2();
        mCurrentUser = user;

        // On first creation only the "User" argument is read, so that argument must be present;
        // locations and positions keep their empty defaults.
        if (savedState == null) {
            if (getArguments() != null) {
                String rawUserData = getArguments().getString("User");
                mUser = mGson.fromJson(rawUserData, User.class);
            }
        } else {
            // Saved state uses different keys from the argument: "User.object" here versus "User"
            // in the arguments.
            String userJson = savedState.getString("User.object");
            mUser = mGson.fromJson(userJson, User.class);
            // These keys are optional because onSaveInstanceState writes them only when the
            // matching adapter holds items.
            if (savedState.containsKey("Location.object")) {
                // A TypeToken carries the generic map type past erasure, and the parsed map is
                // copied into a new LinkedHashMap.
                Type type = new TypeToken<LinkedHashMap<Long, Location>>() {}.getType();
                String locationsJson = savedState.getString("Location.object");
                mLocations = new LinkedHashMap<Long, Location>((Map<? extends Long, ? extends Location>) mGson.fromJson(locationsJson, type));
            }
            if (savedState.containsKey("Position.object")) {
                Type type = new TypeToken<ArrayList<Position>>() {}.getType();
                String positionsJson = savedState.getString("Position.object");
                mPositions = mGson.fromJson(positionsJson, type);
            }
        }
        fillView(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mUser != null) {
            outState.putString("User.object", mGson.toJson(mUser));
        }
        // What is saved is the adapter's contents, meaning only this employee's entries, not the
        // full map passed to the fill method.
        if (mLocationMiniAdapter != null && !mLocationMiniAdapter.isEmpty()) {
            outState.putString("Location.object", mGson.toJson(mLocationMiniAdapter.getData()));
        }
        if (mPositionMiniAdapter != null && !mPositionMiniAdapter.isEmpty()) {
            outState.putString("Position.object", mGson.toJson(mPositionMiniAdapter.getAllItems()));
        }
    }

    private void createEvents() {

        TextView textview_phone = (TextView) findViewById(R.id.textview_phone);
        TextView textview_email = (TextView) findViewById(R.id.textview_email);

        textview_phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The number is read at click time, so it reflects mUser after a successful submit
                // has replaced it; the dialer opens only when the availability check finds a
                // handler.
                Intent sendIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mUser.getPhoneNumber()));
                if (UIUtils.isIntentAvailable(getApplicationContext(), sendIntent)) {
                    startActivity(sendIntent);
                }
            }
        });

        textview_email.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mUser.getEmail()));
                if (UIUtils.isIntentAvailable(getApplicationContext(), sendIntent)) {
                    startActivity(sendIntent);
                }
            }
        });
    }

    public void fillView(View view) {

        // The adapters stay null until a fill method has run once on this instance, so on a fresh
        // fragment these branches are skipped and the lists stay unfilled.
        if (mPositionMiniAdapter != null) {
            fillPositionMiniAdapter(mPositions);
        }
        if (mLocationMiniAdapter != null) {
            fillLocationMiniAdapter(mLocations);
        }

        getActivity().setTitle(R.string.title_employee);

        TextView text_email = (TextView) view.findViewById(R.id.textview_email);
        TextView text_phone = (TextView) view.findViewById(R.id.textview_phone);
        TextView text_notes = (TextView) view.findViewById(R.id.textview_notes);

        TextView text_name = (TextView) view.findViewById(R.id.textview_name);
        text_name.setText(mUser.getFullName());

        ImageView image_avatar = (ImageView) view.findViewById(R.id.imageview_avatar_detail);
        // Without an avatar, the ImageView keeps whatever the layout gives it; otherwise a 90-size
        // image is loaded and cropped to a circle, with the empty round drawable as placeholder
        // and on error.
        if (mUser.getAvatar() != null) {
            Picasso.with(getActivity())
                    .load(mUser.getAvatar().getUrlForGivenSize(90))
                    .transform(new CircleTransformation())
                    .placeholder(R.drawable.user_image_empty_round)
                    .transform(new CircleTransformation())
                    .error(R.drawable.user_image_empty_round)
                    .transform(new CircleTransformation())
                    .into(image_avatar);
        }

        // StringUtils.isNotEmpty is false for both null and "", so either case hides the whole row
        // rather than showing a blank value.
        if (StringUtils.isNotEmpty(mUser.getEmail())) {
            text_email.setText(mUser.getEmail());
        } else {
            RelativeLayout emailRow = (RelativeLayout) view.findViewById(R.id.tablerow_email);
            emailRow.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(mUser.getPhoneNumber())) {
            // Emptiness is tested on the raw number, but the formatted number is what gets shown.
            text_phone.setText(mUser.getFormattedPhoneNumber());
        } else {
            RelativeLayout phoneRow = (RelativeLayout) view.findViewById(R.id.tablerow_phone);
            phoneRow.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(mUser.getNotes())) {
            text_notes.setText(mUser.getNotes());
        } else {
            RelativeLayout notesRow = (RelativeLayout) view.findViewById(R.id.tablerow_notes);
            notesRow.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the full map, then shows only the entries whose ids appear in the employee's location
     * list, in that list's order; ids missing from the map are skipped. For example, ids [3, 7]
     * with a map holding 7 and 9 show only location 7.
     */
    public void fillLocationMiniAdapter(LinkedHashMap<Long, Location> locations) {
        mLocations = locations;

        ExpandableHeightListView list_location = (ExpandableHeightListView) findViewById(R.id.listview_location);
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);

        list_location.setExpanded(true);
        list_location.setDividerHeight(0);

        // While a finger is on the list, the outer ScrollView is told not to intercept, so the
        // list receives the gesture; ACTION_UP gives control back. Returning false leaves normal
        // list handling in place.
        list_location.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                scrollView.requestDisallowInterceptTouchEvent(true);

                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        // A new adapter is built on every call. If the employee has no location ids, an empty
        // adapter is attached and the row keeps its layout visibility.
        mLocationMiniAdapter = new LocationMiniAdapter(getActivity(), false);
        List<Long> locationIds = mUser.getLocations();
        // mUser.getLocations() must not be null, since size() is called on it directly.
        if (locationIds.size() > 0) {

            // Fill location adapter with employee location for simple displaying
            mLocationMiniAdapter.clear();
            for (Long id : locationIds) {
                if (locations.containsKey(id)) {
                    mLocationMiniAdapter.add(locations.get(id));
                }
            }

            RelativeLayout locationRow = (RelativeLayout) findViewById(R.id.tablerow_location);
            locationRow.setVisibility(View.VISIBLE);
            mLocationMiniAdapter.refreshList();
        }

        // Here the adapter is attached after it has been filled, whereas the position list
        // attaches its adapter before filling and relies on refreshList.
        list_location.setAdapter(mLocationMiniAdapter);
    }

    /**
     * Unlike the location version, this loops over the given positions, so display order follows
     * that list rather than the employee's ids. For example, positions A(1), B(2), C(5) with
     * employee ids [5, 1] show A and then C.
     */
    public void fillPositionMiniAdapter(List<Position> positions) {
        mPositions = positions;

        ExpandableHeightListView list_position = (ExpandableHeightListView) findViewById(R.id.listview_position);
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);

        list_position.setDividerHeight(0);
        list_position.setExpanded(true);

        list_position.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                scrollView.requestDisallowInterceptTouchEvent(true);

                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        mPositionMiniAdapter = new PositionMiniAdapter(getActivity(), false);
        list_position.setAdapter(mPositionMiniAdapter);

        List<Long> positionIds = mUser.getPositions();
        if (positionIds.size() > 0) {

            // Fill in the position adapter with the user's positions for easy display
            mPositionMiniAdapter.clear();
            for (Position p : positions) {
                if (positionIds.contains(p.getId())) {
                    mPositionMiniAdapter.add(p);
                }
            }

            RelativeLayout positionRow = (RelativeLayout) findViewById(R.id.tablerow_position);
            positionRow.setVisibility(View.VISIBLE);
            mPositionMiniAdapter.refreshList();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.user_detail, menu);
        MenuItem deleteItem = menu.findItem(R.id.menu_delete);
        MenuItem saveItem = menu.findItem(R.id.menu_save);

        // Save starts hidden and reappears only when the signed-in user canManage and the employee
        // is not activated. In that case edit is hidden because the employee is not activated, and
        // delete stays visible only if the signed-in user can also supervise.
        saveItem.setVisible(false);

        // mEditItem is assigned only inside these branches, so it stays null when edit remains
        // visible.
        if (!CynoVioBaseApplication.getInstance().getUser_2().canSupervise()) {
            mEditItem = menu.findItem(R.id.menu_edit);
            mEditItem.setVisible(false);

            deleteItem.setVisible(false);
        }

        if (!mUser.isActivated()) {
            mEditItem = menu.findItem(R.id.menu_edit);
            mEditItem.setVisible(false);
        }

        if (CynoVioBaseApplication.getInstance().getUser_2().canManage() && !mUser.isActivated()) {
            saveItem.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled;

        // Both the home button and the back key, via onKeyDown, close the screen through finish().
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            case R.id.menu_edit:
                ((UserDetailActivity) getActivity()).showEditableUserFragment(mUser);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Deletion does not happen here; it runs through promptUserForDeleteConfirmation and
     * handleDeleteOptionSelection.
     */
    @Override
    public void deleteData() {
        // Do nothing
    }

    @Override
    public DeletableUIController getDeleteController() {
        return (DeletableUIController) getActivity();
    }

    /**
     * Requires mUser to be set, since the id is read directly from it.
     */
    public long getCurrentlyDisplayedUserId() {
        return mUser.getId();
    }

    /**
     * Only mUser changes on either outcome; this method does not redraw the view or rebuild the
     * menu.
     */
    @Override
    public void submitData() {
        // Submit activation.
        mUser.Activate(true);
        // The activated flag is set on mUser before the request. On success mUser is replaced by
        // the first user in the response. On failure the error is logged and the local copy is
        // marked not activated again.
        mSubscription = CynoVioRestAdapter.getApi()
                .updateUser(mCurrentUser.getToken(), mCurrentUser.getId(), mUser.getId(), mUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> mUser = (User) response.getUsers().get(0),
                        throwable -> {
                            mUser.Activate(false);
                            CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
                        }
                );
    }

    /**
     * Cancelling here drops an activation result that arrives after the fragment stops. The shift
     * lookup is tied to the fragment through AppObservable, and the delete request is not held at
     * all.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public SubmittableUIController getSubmitController() {
        return (SubmittableUIController) getActivity();
    }

    @Override
    public boolean isDataReadyForSubmission() {
        // Current implementation is always true; no fields are validated.
        return true;
    }

    /**
     * Returns the same mUser object whose activated flag submitData sets and resets.
     */
    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        return mUser;
    }

    @Override
    public boolean isUserActionEnabled() {
        return true;
    }

    @Override
    public void promptUserForDeleteConfirmation() {

        // Pending users skip the future shift check.
        if (mUser.isPending()) {
            showSimpleDeleteConfirmation();
        } else {
            // Check for future shifts and let the user choose whether to delete them too.

            final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.checking_for_future_shifts));

            // The window runs from now to one year ahead, and only whether the result is empty
            // matters to the dialog that follows.
            Observable<ShiftList> shiftsObservable = CynoVioRestAdapter.getApi()
                    .listShiftsByUserId(mCurrentUser.getToken(), mCurrentUser.getId(), mUser.getId(), DateTime.now(), DateTime.now().plusYears(1));
            // bindSupportFragment stops delivery once the fragment is no longer added, so the
            // handlers do not touch a detached fragment.
            AppObservable.bindSupportFragment(this, shiftsObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> handleListShiftsResult(progressDialog, result),
                            throwable -> handleListShiftsError(progressDialog, throwable)
                    );
        }
    }

    private void handleListShiftsResult(ProgressDialog progressDialog, ShiftList result) {
        // Dismiss only if still showing, since the dialog may already be gone.
        if (progressDialog.isShowing()) progressDialog.dismiss();

        if (result.getShifts().isEmpty()) {
            showSimpleDeleteConfirmation();
        } else {
            showFutureShiftsDeleteDialog();
        }
    }

    private void handleListShiftsError(ProgressDialog progressDialog, Throwable throwable) {
        if (progressDialog.isShowing()) progressDialog.dismiss();

        CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
        // A failed lookup still leads to the dialog with the shift choice, so an error never
        // blocks deletion and the user decides what happens to shifts.
        showFutureShiftsDeleteDialog();
    }

    private void showSimpleDeleteConfirmation() {
        // Just show a simple "Are you sure?" popup
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.employee_delete_confirm_message)
                .setPositiveButton(android.R.string.yes,
                        (dialog, which) -> {
                            dialog.dismiss();
                            // This path is used for pending employees and for employees with no
                            // future shifts, and it passes deleteShifts as true.
                            handleDeleteOptionSelection(true);
                        }
                )
                .setNegativeButton(android.R.string.no,
                        (dialog, which) -> {
                            //Do not delete anything
                            dialog.cancel();
                        }
                ).show();
    }

    /**
     * The dialog rows come from the employee_delete_options string array, and their order decides
     * the flag passed below.
     */
    private void showFutureShiftsDeleteDialog() {
        ArrayAdapter<String> deleteOptionsAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.list_item_employee_delete_option,
                getResources().getStringArray(R.array.employee_delete_options));

        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.employee_delete_future_shifts_message))
                .setAdapter(deleteOptionsAdapter,
                        (dialog, which) -> {
                    dialog.dismiss();
                    // Row 1 requests shift deletion; any other row deletes the employee and keeps
                    // their shifts.
                    handleDeleteOptionSelection(which == 1);
                })
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.cancel()).show();
    }

    /**
     * The controller is told before the request and again only after success; on failure the error
     * is just logged and performUIUpdateAfterDeletion is never called. No subscription is kept, so
     * onStop cannot cancel this request.
     */
    private void handleDeleteOptionSelection(boolean deleteShifts) {
        final DeletableUIController deletableUIController = (DeletableUIController) getActivity();
        deletableUIController.performUIUpdateBeforeDeletion();
        CynoVioRestAdapter.getApi()
                .deleteUser(mCurrentUser.getToken(), mCurrentUser.getId(), mUser.getId(), deleteShifts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> deletableUIController.performUIUpdateAfterDeletion(),
                        throwable -> CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable)
                );
    }

    // The back key closes the screen.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false so they are left for the caller to handle.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
