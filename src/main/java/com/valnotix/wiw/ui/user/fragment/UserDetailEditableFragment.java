/*
 * Shows one user's profile in editable form and sends the edits to the server. On a fresh start
 * the user arrives as JSON in the "User" argument. Its names, contact fields, notes and avatar are
 * written into the layout, and its tagged locations and positions are listed through two mini
 * adapters filtered by the user's id lists. Tag buttons ask the hosting BaseActivity to open a
 * picker list, and updateTaggedModels merges picked items into the adapters. When submitting,
 * isDataReadyForSubmission checks the names, submitData copies the form into mUser and creates or
 * updates it, and getSubmittedData returns mUser.
 */
package com.valnotix.wiw.ui.user.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.base.SubmitUIControllable;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.ui.user.adapter.LocationMiniAdapter;
import com.valnotix.wiw.ui.user.adapter.PositionMiniAdapter;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;
import com.valnotix.wiw.util.CircleTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import rx.Subscription;

public class UserDetailEditableFragment extends BaseDetailFragment implements SubmitUIControllable {

    /** Log tag. */
    private static final String LOGTAG = UserDetailEditableFragment.class.getSimpleName();

    /**
     * Created once in onAttach. Holds the locations shown and is the source of the location ids
     * written back in getEditedUser.
     */
    private LocationMiniAdapter mLocationMiniAdapter;
    /**
     * Created once in onAttach. Holds the positions shown and is the source of the position ids
     * written back in getEditedUser.
     */
    private PositionMiniAdapter mPositionMiniAdapter;
    /**
     * The user being edited. getEditedUser changes this object in place, and a successful submit
     * replaces it with the server's copy.
     */
    private User mUser;
    private ExpandableHeightListView mLocationListView;
    private ExpandableHeightListView mPostitionListView;
    private Subscription mSubscription;

    /**
     * Candidate locations keyed by id. fillLocationMiniAdapter looks up each of the user's
     * location ids here, and onViewStateRestored replaces it from saved state.
     */
    private LinkedHashMap<Long, Location> mLocations = new LinkedHashMap<Long, Location>();
    /**
     * Candidate positions. fillPositionMiniAdapter keeps those whose id is among the user's
     * position ids.
     */
    private List<Position> mPositions = new ArrayList<Position>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both adapters are built only while both are null, so a later attach keeps the existing
        // adapters and their items.
        if (mLocationMiniAdapter == null && mPositionMiniAdapter == null) {
            mLocationMiniAdapter = new LocationMiniAdapter(getActivity(), true);
            mPositionMiniAdapter = new PositionMiniAdapter(getActivity(), true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed only on a fresh start. After a restore, mUser comes from the saved
        // parcel.
        if (savedInstanceState == null) {
            // Parsed with the app's shared Gson so the User model's field mapping applies.
            final String rawUserData = getArguments().getString("User");
            final Gson gson = CynoVioGsonHelper.getGson();
            mUser = gson.fromJson(rawUserData, User.class);
        } else {
            mUser = savedInstanceState.getParcelable("User.object");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The title is reset whenever visibility changes, both when shown and when hidden.
        setTitle(getResources().getString(R.string.title_employee));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_user_detail_editable, container, false);
        return root;
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The user is saved as a parcel, and onCreate and onViewStateRestored read it back under
        // the same key.
        outState.putParcelable("User.object", mUser);
        // Each list is saved only when its adapter has items, so on restore a missing key leaves
        // that field as it was.
        if (!mLocationMiniAdapter.isEmpty()) {
            // The cast requires getData to return a HashMap at runtime, or saving throws
            // ClassCastException.
            outState.putSerializable("Location.object", (HashMap<Long, Location>) mLocationMiniAdapter.getData());
        }
        if (!mPositionMiniAdapter.isEmpty()) {
            outState.putParcelableArrayList("Position.object", (ArrayList<Position>) mPositionMiniAdapter.getAllItems());
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onViewStateRestored(android.os.Bundle)
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mUser = savedInstanceState.getParcelable("User.object");

            if (savedInstanceState.containsKey("Location.object")) {
                mLocations.clear();
                // The restored map is copied into a new LinkedHashMap, so its order is the saved
                // HashMap's iteration order, not the order it was first filled in.
                mLocations = new LinkedHashMap<Long, Location>((HashMap<Long, Location>) savedInstanceState.getSerializable("Location.object"));
            }
            if (savedInstanceState.containsKey("Position.object")) {
                mPositions.clear();
                mPositions = savedInstanceState.getParcelableArrayList("Position.object");
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                final FragmentManager fragmentManager = getFragmentManager();
                // The home button pops the back stack synchronously, or finishes the screen when
                // the stack is empty.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    finish();
                }
                break;

            // Delegate to super to handle options items in the menu
            default:
                success = super.onOptionsItemSelected(item);

        }
        return success;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because the tag buttons exist only once the view has
        // been inflated.
        createEvents();
    }

    /**
     * This method adds listeners to buttons and handles click events
     */
    public void createEvents() {
        ImageButton buttonTagPosition = (ImageButton) findViewById(R.id.button_tag_position);
        ImageButton buttonTagLocation = (ImageButton) findViewById(R.id.button_tag_location);

        // Each tag button opens the host's list for its model type, passing this fragment's log
        // tag to showDataListFragment.
        buttonTagPosition.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).showDataListFragment(BaseActivity.Model.POSITIONS, LOGTAG);
            }
        });

        buttonTagLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).showDataListFragment(BaseActivity.Model.LOCATIONS, LOGTAG);
            }
        });
    }

    /**
     * This fills UI components of the view
     */
    private void fillView() {
        // Lists are filled before the text fields. Each fill depends on the adapter created in
        // onAttach.
        if (mPositionMiniAdapter != null)
            fillPositionMiniAdapter(mPositions);
        if (mLocationMiniAdapter != null)
            fillLocationMiniAdapter(mLocations);

        EditText edit_email = (EditText) findViewById(R.id.edittext_email);
        EditText edit_phone = (EditText) findViewById(R.id.edittext_phone);
        EditText edit_notes = (EditText) findViewById(R.id.edittext_notes);
        EditText edit_first_name = (EditText) findViewById(R.id.edittext_first_name);
        EditText edit_last_name = (EditText) findViewById(R.id.edittext_last_name);


        // Names are written only when the user has a non-empty value, so empty names leave the
        // layout's default text.
        if (!StringUtils.isEmpty(mUser.getFirstName())) {
            edit_first_name.setText(mUser.getFirstName());
        }
        if (!StringUtils.isEmpty(mUser.getLastName())) {
            edit_last_name.setText(mUser.getLastName());
        }

        // Email, phone and notes are filled only when the field is still empty, so text already in
        // the field is not overwritten.
        if (StringUtils.isEmpty(edit_email.getText())) {
            edit_email.setText(mUser.getEmail());
        }
        if (StringUtils.isEmpty(edit_phone.getText())) {
            edit_phone.setText(mUser.getFormattedPhoneNumber());
        }

        if (StringUtils.isEmpty(edit_notes.getText())) {
            edit_notes.setText(mUser.getNotes());
        }

        final ImageView image_avatar = (ImageView) findViewById(R.id.imageview_avatar_edit);
        // With no avatar no request is made and the layout's own image stays. Otherwise Picasso
        // loads the 90-sized URL cropped to a circle, with the empty round image shown while
        // loading and on error.
        if (mUser.getAvatar() != null) {
            Picasso.with(getActivity()).load(mUser.getAvatar().getUrlForGivenSize(90)).transform(new CircleTransformation()).
                    placeholder(R.drawable.user_image_empty_round).transform(new CircleTransformation()).
                    error(R.drawable.user_image_empty_round).transform(new CircleTransformation()).
                    into(image_avatar);
        }
    }

    /**
     * This fills the mini location adapter with data
     * @param mLocations models to be displayed
     */
    public void fillLocationMiniAdapter(final LinkedHashMap<Long, Location> mLocations) {
        mLocationListView = (ExpandableHeightListView) findViewById(R.id.listview_location);
        mLocationListView.setAdapter(mLocationMiniAdapter);
        mLocationListView.setExpanded(true);
        mLocationListView.setDividerHeight(0);

        // Order follows the user's location ids. For ids [3, 1] with the map holding 1 and 3, the
        // adapter shows location 3 then 1, and ids absent from the map are skipped.
        final List<Long> locationIds = mUser.getLocations();
        // When the user has no location ids the adapter is neither cleared nor refreshed, so its
        // current items stay.
        if (locationIds.size() > 0) {
            mLocationMiniAdapter.clear();
            for (Long id : locationIds) {
                if (mLocations.containsKey(id))
                    mLocationMiniAdapter.add(mLocations.get(id));
            }
            mLocationMiniAdapter.refreshList();
        }
    }

    /**
     * This fills the mini position adapter with data
     * @param mPositions models to be displayed
     */
    public void fillPositionMiniAdapter(final List<Position> mPositions) {
        mPostitionListView = (ExpandableHeightListView) findViewById(R.id.listview_position);
        mPostitionListView.setDividerHeight(0);
        mPostitionListView.setExpanded(true);
        mPostitionListView.setAdapter(mPositionMiniAdapter);

        // As with locations, nothing is cleared when the user has no position ids.
        final List<Long> positionIds = mUser.getPositions();
        if (positionIds.size() > 0) {
            mPositionMiniAdapter.clear();
            // Order follows mPositions, not the user's ids. For ids [5, 2] and positions [2, 5,
            // 7], the adapter shows 2 then 5.
            for (Position p : mPositions) {
                if (positionIds.contains(p.getId()))
                    mPositionMiniAdapter.add(p);
            }
            mPositionMiniAdapter.refreshList();
        }
    }

    /**
     * This method updates the user data
     * @return the "updated" user data
     */
    private User getEditedUser() {
        EditText text_first_name = (EditText) findViewById(R.id.edittext_first_name);
        EditText text_last_name = (EditText) findViewById(R.id.edittext_last_name);
        EditText text_email = (EditText) findViewById(R.id.edittext_email);
        EditText text_phone = (EditText) findViewById(R.id.edittext_phone);
        EditText text_notes = (EditText) findViewById(R.id.edittext_notes);

        // Every form value overwrites the user, including empty strings. Only the two names are
        // trimmed.
        mUser.setEmail(text_email.getText().toString());
        mUser.setPhoneNumber(text_phone.getText().toString());
        mUser.setNotes(text_notes.getText().toString());
        // Tags come from the adapters, so tags added through updateTaggedModels are submitted with
        // the form.
        mUser.setLocationIds(mLocationMiniAdapter.getLocationIds());
        mUser.setPositionIds(mPositionMiniAdapter.getPositionIds());
        mUser.setFirstName(text_first_name.getText().toString().trim());
        mUser.setLastName(text_last_name.getText().toString().trim());
        return mUser;
    }

    /**
     * This method updates the UI by updating the data in the proper adapter
     * based on specified input type
     * @param selectedItems the selected data to  the UI
     * @param type type of model to update
     */
    public void updateTaggedModels(final List<GsonBase> selectedItems, final BaseActivity.Model type) {
        switch (type) {
            case LOCATIONS:
                // Picked items are cast to Location, so selectedItems must hold only locations
                // when type is LOCATIONS.
                for (GsonBase l : selectedItems) {
                    mLocationMiniAdapter.add((Location) l);
                }
                List<Location> resultsHolder = mLocationMiniAdapter.getAllItems();
                // Duplicates are dropped through a HashSet, which uses the model's equals and
                // hashCode. Adapter [A] plus picked [A, B] becomes [A, A, B] and then {A, B}, with
                // the set's order rather than pick order.
                HashSet<Location> hs = new HashSet<Location>();
                hs.addAll(resultsHolder);
                resultsHolder.clear();
                resultsHolder.addAll(hs);

                // The adapter is then emptied and refilled with the deduplicated items before
                // redrawing.
                mLocationMiniAdapter.clear();
                mLocationMiniAdapter.addAll(resultsHolder);

                mLocationMiniAdapter.refreshList();
                break;

            case POSITIONS:
                // Same add, dedupe and refill as for locations, with each item cast to Position.
                for (GsonBase p : selectedItems) {
                    mPositionMiniAdapter.add((Position) p);
                }
                HashSet<Position> set = new HashSet<Position>();
                List<Position> resultHolder = mPositionMiniAdapter.getAllItems();
                set.addAll(resultHolder);
                resultHolder.clear();
                resultHolder.addAll(set);

                mPositionMiniAdapter.clear();
                mPositionMiniAdapter.addAll(resultHolder);

                mPositionMiniAdapter.refreshList();
                break;

        }
    }

    @Override
    public void submitData() {
        final User aUser = getEditedUser();
        // The signed-in user's token and id from the application object go with both the create
        // and the update request.
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        CynoVioRestAdapter.getApi();
        // An id of 0 marks a user the server has not stored yet, so it is created. Any other id is
        // updated. The request completes before this returns (the caller runs it off the main
        // thread and then reads getSubmittedData), so on success mUser is already the first user
        // in the response; failures are only logged.
        if (mUser.getId() != 0) {
            CynoVioRestAdapter.getApi().updateUser(currentUser.getToken(), currentUser.getId(), mUser.getId(), mUser)
                    .toBlocking()
                    .subscribe(response -> mUser = response.getUsers().get(0),
                            throwable -> CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable));
        } else {
            CynoVioRestAdapter.getApi().createUser(currentUser.getToken(), currentUser.getId(), aUser)
                    .toBlocking()
                    .subscribe(response -> mUser = response.getUsers().get(0),
                            throwable -> CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // submitData waits for its request, so nothing is pending here by the time the screen
        // stops.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public SubmittableUIController getSubmitController() {
        // The hosting activity must implement SubmittableUIController, or this cast throws
        // ClassCastException.
        return (SubmittableUIController) getActivity();
    }

    @Override
    public boolean isDataReadyForSubmission() {
        boolean ready = false;
        final EditText text_first_name = (EditText) findViewById(R.id.edittext_first_name);
        final EditText text_last_name = (EditText) findViewById(R.id.edittext_last_name);

        // Both names must be non-empty. Otherwise a long Snackbar asks for them and false is
        // returned, so submission does not go ahead.
        if (text_first_name.getText().toString().isEmpty() || text_last_name.getText().toString().isEmpty()) {
            Snackbar.make(getView(), getString(R.string.toast_message_first_last_name),
                    Snackbar.LENGTH_LONG).show();
        } else {
            ready = true;
        }
        return ready;
    }

    @Override
    public boolean isUserActionEnabled() {
        // User actions are never disabled for this screen.
        return true;
    }

    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        // Returns the form copy after getEditedUser, or the server's user after a successful
        // submit.
        return mUser;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        final FragmentManager fragmentManager = getFragmentManager();
        // The back key pops the back stack or finishes the screen, and is reported as consumed.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Unlike the home button, this pop is queued rather than run immediately.
            fragmentManager.popBackStack();
        } else {
            finish();
        }
        return true;
    }
}
