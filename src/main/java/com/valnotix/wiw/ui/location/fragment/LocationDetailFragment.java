/*
 * Shows a single location, either read-only with a map image and a directions button or as
 * editable name and address fields, and sends edits to the server. onActivityCreated chooses how
 * to start: a retained mLocation is redrawn, a nonzero id argument starts an async fetch, and a
 * zero id starts a blank location in edit mode. The is_editing flag controls fillView,
 * updateActionButtons and the options menu, and editingMode is the only method that changes the
 * flag and then redraws. submitData and deleteData call blocking helpers and log any failure. The
 * host activity is cast to LocationDetailActivity and also to the delete and submit controllers.
 */
package com.valnotix.wiw.ui.location.fragment;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.api.helper.LocationHelper;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.base.DeletableUIController;
import com.valnotix.wiw.ui.base.DeleteUIControllable;
import com.valnotix.wiw.ui.base.SubmitUIControllable;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.ui.location.LocationDetailActivity;
import com.valnotix.wiw.util.MapUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LocationDetailFragment extends BaseDetailFragment implements DeleteUIControllable, SubmitUIControllable {

    private static final String LOGTAG = LocationDetailFragment.class.getSimpleName();
    private Location mLocation;
    /**
     * Set to true while the EditTexts are shown; fillView, updateActionButtons and
     * onCreateOptionsMenu each read it to choose what to show.
     */
    private boolean is_editing = false;
    /**
     * The id from the "Location" argument; 0 means a new location, and submitData then creates
     * instead of updating.
     */
    private long aLocationId;
    /**
     * Kept so onDestroyView can cancel a pending fetch before its callback touches views that no
     * longer exist.
     */
    private Subscription mLocationSubscription;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mLocation across configuration changes, so onActivityCreated
        // can redraw without fetching again.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_location_detail, container, false);
        LocationDetailActivity locationsActivity = (LocationDetailActivity) getActivity();
        // The drawer indicator is off while this fragment is shown, and onDetach turns it back on.
        locationsActivity.setDrawerIndicatorEnabled(false);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocationDetailActivity locationsActivity = (LocationDetailActivity) getActivity();
        locationsActivity.setDrawerIndicatorEnabled(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getLong returns 0 when the key is absent, which leads to the new-location branch below.
        aLocationId = getArguments().getLong("Location");
        if (mLocation != null) {
            populateFragmentWithData();
        }
        else if (aLocationId != 0) {
            queryAPIForLocation(aLocationId);
        }
        else {
            // no id given: a new location, start editing with empty fields
            mLocation = new Location();
            // Empty strings, not null, so the edit fields open blank and the address checks see an
            // empty value.
            mLocation.setAddress("");
            mLocation.setName("");
            editingMode(true);
            is_editing = true;

        }

   }

    public void initEvents() {
        Button button_directions = (Button) findViewById(R.id.button_directions);
        button_directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The address is URL-encoded, so "12 Main St" becomes "12+Main+St". UTF-8 is
                    // supported on every Java platform, so the catch branch is only there because
                    // the exception is checked.
                    String url = "http://maps.google.com/maps?daddr=" + URLEncoder.encode(mLocation.getAddress(), "UTF-8");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    Snackbar.make(getView(), R.string.toast_message_error_getting_directions, Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    public void fillView() {
        getActivity().setTitle(R.string.locations_list_fragment_title);
        ImageView map = (ImageView) findViewById(R.id.imageview_map);
        TextView nameInsert = (TextView) findViewById(R.id.location_name_insert);
        TextView addressInsert = (TextView) findViewById(R.id.location_address_insert);
        // Read-only branch. The map and the address text are filled only when an address exists;
        // otherwise the map is hidden.
        if (! is_editing) {

            nameInsert.setText(mLocation.getName());
            if (StringUtils.isNotEmpty(mLocation.getAddress())) {
                map.setVisibility(View.VISIBLE);
                // The map request is capped at 720 pixels square. A 1080-pixel-wide screen asks
                // for 720x720, and a 480-pixel screen asks for 480x480. The same empty drawable
                // serves as both placeholder and error image.
                int sWidth = getResources().getDisplayMetrics().widthPixels;
                Picasso.with(getApplicationContext()).load(MapUtils.getMapUrl(mLocation.getAddress(), Math.min(720, sWidth), Math.min(720, sWidth))).placeholder(R.drawable.user_image_empty).error(R.drawable.user_image_empty).into(map);
                addressInsert.setText(mLocation.getAddress());
            } else {
                map.setVisibility(View.GONE);
            }
        }
        else if (is_editing) {
            // Edit branch: hides the read-only name, address, icon and map, then shows the labels
            // and EditTexts filled with the current values.
            addressInsert.setVisibility(View.GONE);
            nameInsert.setVisibility(View.GONE);
            ImageView locationIcon = (ImageView)findViewById(R.id.imageview_location);
            locationIcon.setVisibility(View.GONE);
            TextView nameLabel = (TextView)findViewById(R.id.label_name);
            nameLabel.setVisibility(View.VISIBLE);
            TextView addressLabel = (TextView)findViewById(R.id.label_address);
            addressLabel.setVisibility(View.VISIBLE);
            EditText edittext_name = (EditText)findViewById(R.id.edittext_name);
            edittext_name.setVisibility(View.VISIBLE);
            EditText edittext_address = (EditText)findViewById(R.id.edittext_address);
            edittext_address.setVisibility(View.VISIBLE);
            edittext_name.setText(mLocation.getName());
            edittext_address.setText(mLocation.getAddress());
            map.setVisibility(View.GONE);

        }
        updateActionButtons();


    }

    public void updateActionButtons() {
        Button button_directions = (Button) findViewById(R.id.button_directions);
        // Directions are offered only in read-only mode and only when there is an address to route
        // to.
        if (is_editing) {
            button_directions.setVisibility(View.GONE);
        } else if (StringUtils.isNotEmpty(mLocation.getAddress())) {
            button_directions.setVisibility(View.VISIBLE);
        } else {
            button_directions.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is set before invalidateOptionsMenu, so the rebuilt menu sees the new mode, and
     * fillView then redraws the content to match.
     */
    public void editingMode(boolean isEditing) {
        is_editing = isEditing;
        invalidateOptionsMenu();
        fillView();
    }

    /**
     * Copies the EditText values into mLocation itself and returns that same object, so the
     * fragment's state changes even if the caller discards the result.
     */
    public Location getEditedLocation() {
        EditText text_name = (EditText) findViewById(R.id.edittext_name);
        mLocation.setName(text_name.getText().toString());
        EditText text_address = (EditText) findViewById(R.id.edittext_address);
        // keep the old address to detect whether it was changed
        String previousAddress = mLocation.getAddress();
        mLocation.setAddress(text_address.getText().toString());
        // Geocoding runs only when the new address is non-empty and differs from the old one, so
        // saving an unchanged "12 Main St" keeps the existing coordinates. The lookup is
        // synchronous, takes only the first match and narrows it to float. On IOException the
        // location is kept without new coordinates.
        if (StringUtils.isNotEmpty(text_address.getText()) && ! text_address.getText().toString().equals(previousAddress)) {
            Geocoder geo = new Geocoder(getActivity(), Locale.getDefault());
            try {
                List<Address> spots = geo.getFromLocationName(mLocation.getAddress(), 1);
                if ((spots != null) && (spots.size() > 0)) {
                    Address spot = spots.get(0);
                    mLocation.setCoordinates((float) spot.getLatitude(), (float) spot.getLongitude());
                }
            } catch (IOException e) {
                CrashlyticsLog.w(LOGTAG, "An IO Exception occurred while trying to retrieve coordinates, this could indicate that the service is unavailable", e);
            }
            mLocation.setAddress(text_address.getText().toString());
        }
        return mLocation;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Null when no fetch was started, as for a new or retained location.
        if (mLocationSubscription != null) {
            mLocationSubscription.unsubscribe();
        }
        super.onDestroyView();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Edit is added here and always shown as an action. Delete and save are looked up by id,
        // so they must already be in the menu when this runs.
        MenuItem editItem = menu.add(Menu.NONE, R.id.menu_edit, Menu.CATEGORY_SYSTEM, R.string.description_edit);
        editItem.setIcon(getResources().getDrawable(R.drawable.ic_action_edit));
        editItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // hide these items if the user is not a manager
        if (! getCurrentUser().canManage()) {
            menu.findItem(R.id.menu_edit).setVisible(false);
            MenuItem deleteItem = menu.findItem(R.id.menu_delete);
            deleteItem.setVisible(false);
            MenuItem saveItem = menu.findItem(R.id.menu_save);
            saveItem.setVisible(false);
        }
        /*
        if we're editing, the save button should appear, if not, then the save button shouldn't appear
        when we are editing, edit/delete are hidden
         */
        if (!is_editing) {
            MenuItem saveItem = menu.findItem(R.id.menu_save);
            saveItem.setVisible(false);
        }
        else {
            menu.findItem(R.id.menu_edit).setVisible(false);
            MenuItem deleteItem = menu.findItem(R.id.menu_delete);
            deleteItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // Home closes the screen and edit switches to edit mode; every other item, save and delete
        // included, is handled by super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_edit:
                editingMode(true);
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void deleteData() {
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        try {
            // Blocks until the server answers; a RemoteAPIRequestException is logged and not
            // rethrown.
            LocationHelper.deleteLocationByBlocking(currentUser, mLocation.getId());
        } catch (RemoteAPIRequestException e) {
            CrashlyticsLog.e(LOGTAG, "Unable to delete location with id "+mLocation.getId(), e);
        }
    }

    @Override
    public boolean isUserActionEnabled() {
        return true;
    }

    @Override
    public DeletableUIController getDeleteController() {
        // The host activity must implement DeletableUIController, or this cast throws.
        return (DeletableUIController) getActivity();
    }

    @Override
    public void promptUserForDeleteConfirmation() {
    }

    @Override
    public void submitData() {
        // A nonzero id updates the existing location. Id 0, the blank location from
        // onActivityCreated, creates a new one. Both calls block and log failures without
        // rethrowing.
        Location aLocation = getEditedLocation();
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        if (mLocation.getId() != 0) {
            try {
                LocationHelper.updateLocationByBlocking(currentUser, mLocation.getId(), aLocation);
            }
            catch (RemoteAPIRequestException e) {
                CrashlyticsLog.e(LOGTAG, "Unable to update location with id "+mLocation.getId(), e);
            }
        }
        else {
            try {
                LocationHelper.createLocationByBlocking(currentUser, aLocation);
            }
            catch (RemoteAPIRequestException e) {
                CrashlyticsLog.e(LOGTAG, "Unable to create location for user with id "+currentUser.getId(), e);
            }
        }

    }

    @Override
    public SubmittableUIController getSubmitController() {
        return (SubmittableUIController)getActivity();
    }

    @Override
    public boolean isDataReadyForSubmission() {
        // Reports ready unconditionally; no field is checked before submitData.
        return true;
    }

    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        return null;
    }

    public void queryAPIForLocation(final long aLocationId) {
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        // The request runs on a new thread and its result is delivered on the main thread, so
        // populateFragmentWithData can touch views. An error is only logged and the screen is left
        // as it is.
        mLocationSubscription = CynoVioRestAdapter
        .getApi()
        .getLocationById(currentUser.getToken(), currentUser.getId(), aLocationId)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Location>() {
            @Override
            public void call(Location location) {
                mLocation = location;
                populateFragmentWithData();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                CrashlyticsLog.e(LOGTAG, "Unable to retrieve location with id: "+aLocationId, throwable);
            }
        });
    }

    /**
     * fillView runs before initEvents, so the directions listener is attached only once mLocation
     * is known.
     */
    private void populateFragmentWithData() {
        fillView();
        initEvents();
    }


    /**
     * Returns the id passed in the arguments, so a location created from this screen still reports
     * 0.
     */
    public long getCurrentlyDisplayedLocationId() {
        return aLocationId;
    }
}
