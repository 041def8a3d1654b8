/*
 * Shows one site and lets the user edit it, using a layout that switches between read-only views
 * and edit widgets according to is_editing. onCreate parses the site from JSON arguments and may
 * start an asynchronous fetch of its linked location; onActivityCreated then fills the single-row
 * location list, wires listeners and draws the view. fillView is the shared refresh path, called
 * by editingMode, populateFragmentWithData and updateTaggedModels, and it ends in
 * updateActionButtons. The host activity's controllers drive submitData, which builds a fresh Site
 * from the edit fields through getEditedSite, and deleteData, which removes the site by id.
 */
package com.valnotix.wiw.ui.site.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.api.helper.SiteHelper;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.base.DeletableUIController;
import com.valnotix.wiw.ui.base.DeleteUIControllable;
import com.valnotix.wiw.ui.base.SubmitUIControllable;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.ui.listeners.LocationListener;
import com.valnotix.wiw.ui.site.SiteDetailActivity;
import com.valnotix.wiw.ui.user.adapter.LocationMiniAdapter;
import com.valnotix.wiw.ui.widget.ColorPicker;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;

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

/**
 * Implements the delete and submit contracts so the host activity's controllers can call
 * deleteData and submitData; onAttach rejects any activity that is not also both controller types.
 */
public class SiteDetailFragment  extends BaseDetailFragment implements DeleteUIControllable,
        SubmitUIControllable
{
    private static final String LOGTAG = SiteDetailFragment.class.getSimpleName();
    // Adapter containing only one location for the listview
    private LocationMiniAdapter mLocationMiniAdapter;
    /**
     * Site being shown; the color picker writes into it directly, and onHiddenChanged copies typed
     * text into it. An id of 0 marks a site that has not been saved yet.
     */
    private Site mSite;
    /**
     * Location shown in the one-row list. It starts as an empty Location and is replaced by each
     * setLocationAdapter call.
     */
    private Location mSiteLocation;


    /**
     * Host activity callback told when the location fetch succeeds; set in onCreate and set again
     * in onAttach.
     */
    private LocationListener mLocationListener;
    /**
     * Pending location fetch; onDestroy unsubscribes it so its callbacks do not run on a torn-down
     * fragment.
     */
    private Subscription mLocationSubscription;
    // Am I being edited
    private boolean is_editing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mSite, is_editing and the subscription across configuration
        // changes, which is why onAttach has to refresh the listener for each new activity.
        setRetainInstance(true);
        try {
            mLocationListener = (LocationListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement LocationListener");
        }
        // The site arrives as JSON under "Sites" and is parsed with the shared Gson setup; the
        // lines after this block dereference mSite, so the arguments must carry that key.
        if (getArguments().containsKey("Sites")) {
            Gson gson = CynoVioGsonHelper.getGson();
            String rawSiteData = getArguments().getString("Sites");
            mSite = gson.fromJson(rawSiteData, Site.class);
        }
        mSiteLocation = new Location();
        // A location id of 0 means no linked location, so there is nothing to fetch and
        // onActivityCreated shows an "All Locations" entry instead.
        if (mSite.getLocationId() != 0) {
            queryAPIForLocation(mSite.getLocationId());
        }
        // For an unsaved site, name and address are blanked so the edit fields start empty, and
        // the fragment opens in edit mode.
        if (mSite.getId() == 0) {
            mSite.setName("");
            mSite.setAddress("");
            is_editing = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_site_detail, container, false);
        SiteDetailActivity sitesActivity = (SiteDetailActivity) getActivity();
        // Hides the drawer toggle while the detail is on screen; onDetach turns it back on.
        sitesActivity.setDrawerIndicatorEnabled(false);
        return root;
    }

    // Can be used to save edited data when we switch from editing to details
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // When hidden, typed text is copied into mSite, because fillView reloads the edit fields
        // from mSite when the fragment comes back and would otherwise drop it.
        if (isHidden) {
            EditText edittext_name = (EditText) findViewById(R.id.edittext_name);
            mSite.setName(edittext_name.getText().toString());

            EditText edittext_address = (EditText) findViewById(R.id.edittext_address);
            mSite.setAddress(edittext_address.getText().toString());

            EditText eddittext_description = (EditText) findViewById(R.id.edittext_description);
            mSite.setDescription(eddittext_description.getText().toString());
        } else {
            // Restores the title when the fragment is shown again.
            setTitle(getString(R.string.sites_detail_fragment_title));
        }
    }

    @Override
    public void onDetach () {
        super.onDetach();
        ((SiteDetailActivity) getActivity()).setDrawerIndicatorEnabled(true);
    }

    @Override
    public void onDestroy() {
        if (mLocationSubscription != null) {
            mLocationSubscription.unsubscribe();
        }
        super.onDestroy();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mSite != null) {
            // A site without a location gets a synthetic "All Locations" row with an empty
            // address.
            if (mSite.getLocationId() == 0) {
                Location allLocations = new Location();
                allLocations.setName("All Locations");
                allLocations.setAddress("");
                setLocationAdapter(allLocations);
            }
            else if (mLocationMiniAdapter != null) {
                setLocationAdapter(mSiteLocation);
            }
            // Init all events
            initEvents();
            // Fill View
            fillView();
        }
    }

    @Override
    public void onAttach(Activity aActivity) {
        super.onAttach(aActivity);
        // getSubmitController and getDeleteController cast the activity to these types, so the
        // check fails early with a clear message.
        if (!(aActivity instanceof SubmittableUIController)) {
            throw new IllegalArgumentException("Submittable fragments can only be attached to activities that implement SubmittableUI");
        }
        if (!(aActivity instanceof DeletableUIController)) {
            throw new IllegalArgumentException("Deletable fragments can only be attached to activities that implement DeletableUI");
        }
        // Refreshed on every attach, since a retained fragment outlives its activity.
        if (aActivity instanceof LocationListener) {
            mLocationListener = (LocationListener) aActivity;
        }
    }

    // Wire up the color picker, location tagging and directions button
    public void initEvents() {
        // A picked color goes into mSite at once and repaints the chip; it reaches the server only
        // when getEditedSite copies mSite's color.
        ColorPicker color_grid = (ColorPicker) findViewById(R.id.color_grid);
        color_grid.setOnColorSetListener(new ColorPicker.OnColorSetListener() {
            @Override
            public void onColorSet(int color) {
                mSite.setColor(color);
                View chip = findViewById(R.id.color_chip);
                chip.setBackgroundColor(color);

            }
        });
        // Asks the BaseActivity to show the locations list, passing this class's simple name as
        // the requester.
        ImageButton tagLocations = (ImageButton) findViewById(R.id.button_tag_location);
        tagLocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).showDataListFragment(BaseActivity.Model.LOCATIONS,
                        SiteDetailFragment.class.getSimpleName());
            }
        });
        Button button_directions = (Button) findViewById(R.id.button_directions);
        button_directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the saved address from mSite, not the edit field; the button is hidden
                    // in edit mode. For example, "1 Main St" is encoded as "1+Main+St".
                    String url = "http://maps.google.com/maps?daddr=" + URLEncoder.encode(mSite.getAddress(), "UTF-8");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    // A duration of 0 equals Snackbar.LENGTH_LONG.
                    Snackbar.make(getView(), R.string.toast_message_error_getting_directions, 0)
                            .show();
                    CrashlyticsLog.e(LOGTAG,
                            "An UnsupportedEncodingException occurred while trying to get driving directions to the site",
                            e);
                }
            }
        });
    }

    // Fill the view with data from the actual site
    public void fillView() {
        getActivity().setTitle(getResources().getString(R.string.sites_detail_fragment_title));
        ImageView descriptionIcon = (ImageView) findViewById(R.id.imageview_description);
        View color_chip = findViewById(R.id.color_chip);
        color_chip.setBackgroundColor(mSite.getColor());
        TextView siteNameInsert = (TextView) findViewById(R.id.site_name_insert);
        TextView siteAddressInsert = (TextView) findViewById(R.id.site_address_insert);
        TextView siteDescriptionInsert = (TextView) findViewById(R.id.site_description_insert);
        siteNameInsert.setText(mSite.getName());
        // isNotEmpty treats null and "" alike, so both hide the description text and its icon.
        if (StringUtils.isNotEmpty(mSite.getDescription()))
            siteDescriptionInsert.setText(mSite.getDescription());
        else {
            siteDescriptionInsert.setVisibility(View.GONE);
            descriptionIcon.setVisibility(View.GONE);
        }
        ImageView mapImage = (ImageView) findViewById(R.id.imageview_map);
        // The map image needs an address. Its width is capped at 720 pixels: a 1080-pixel-wide
        // screen asks for 720, a 480-pixel one for 480. A database-model Site is built only to get
        // the map URL for this address.
        if (StringUtils.isNotEmpty(mSite.getAddress()))
        {
            mapImage.setVisibility(View.VISIBLE);
            int sWidth = getResources().getDisplayMetrics().widthPixels;
            com.valnotix.wiw.db.models.Site s = new com.valnotix.wiw.db.models.Site();
            s.address = mSite.getAddress();
            Picasso.with(getApplicationContext())
                    .load(s.getMapUrl(Math.min(720, sWidth)))
                    .placeholder(R.drawable.user_image_empty).error(R.drawable.user_image_empty)
                    .into(mapImage);
            siteAddressInsert.setText(mSite.getAddress());
        }
        else {
            mapImage.setVisibility(View.GONE);
        }
        ColorPicker color_grid = (ColorPicker) findViewById(R.id.color_grid);

        // Change layout depending on editing state
        if (is_editing) {
            color_grid.setVisibility(View.VISIBLE);
            color_grid.setSelectedColor(mSite.getColor());
            // Edit mode hides the map, icons and static texts even when an address exists, and
            // shows the edit labels, tag button and color grid instead.
            mapImage.setVisibility(View.GONE);
            ExpandableHeightListView locationListView = (ExpandableHeightListView) findViewById(R.id.listview_location);
            locationListView.setPadding(0, 0, 0, 0);
            ImageButton tagButton = (ImageButton) findViewById(R.id.button_tag_location);
            tagButton.setVisibility(View.VISIBLE);
            ImageView siteIcon = (ImageView) findViewById(R.id.imageview_site);
            siteIcon.setVisibility(View.GONE);
            descriptionIcon.setVisibility(View.GONE);
            siteDescriptionInsert.setVisibility(View.GONE);
            ImageView locationIcon = (ImageView) findViewById(R.id.imageview_location);
            locationIcon.setVisibility(View.GONE);
            TextView locationEditTextHeader = (TextView) findViewById(R.id.textview_location);
            locationEditTextHeader.setVisibility(View.VISIBLE);
            TextView descriptionEditTextHeader = (TextView) findViewById(R.id.textview_description);
            descriptionEditTextHeader.setVisibility(View.VISIBLE);
            TextView paddedLocationLabel = (TextView) findViewById(R.id.label_location);
            paddedLocationLabel.setVisibility(View.GONE);
            TextView siteLabel = (TextView) findViewById(R.id.label_site_name);
            siteLabel.setVisibility(View.VISIBLE);
            TextView addressLabel = (TextView) findViewById(R.id.label_site_address);
            addressLabel.setVisibility(View.VISIBLE);
            siteNameInsert.setVisibility(View.GONE);
            siteAddressInsert.setVisibility(View.GONE);
            TextView tagLocationLabel = (TextView) findViewById(R.id.tag_location_label);
            tagLocationLabel.setVisibility(View.VISIBLE);

            // Edittext management
            EditText edittext_name = (EditText) findViewById(R.id.edittext_name);
            // The fields are refilled from mSite on every fillView, so text typed but not copied
            // into mSite is replaced.
            edittext_name.setText(mSite.getName());
            edittext_name.setVisibility(View.VISIBLE);

            EditText edittext_address = (EditText) findViewById(R.id.edittext_address);
            edittext_address.setText(mSite.getAddress());
            edittext_address.setVisibility(View.VISIBLE);

            EditText edittext_description = (EditText) findViewById(R.id.edittext_description);
            edittext_description.setText(mSite.getDescription());
            edittext_description.setVisibility(View.VISIBLE);

        } else {
            // The read-only branch reverses the edit branch's visibility changes.
            color_grid.setVisibility(View.GONE);
            findViewById(R.id.button_tag_location).setVisibility(View.GONE);
            findViewById(R.id.imageview_site).setVisibility(View.VISIBLE);
            findViewById(R.id.imageview_location).setVisibility(View.VISIBLE);
            findViewById(R.id.textview_location).setVisibility(View.GONE);
            findViewById(R.id.textview_description).setVisibility(View.GONE);
            findViewById(R.id.label_location).setVisibility(View.VISIBLE);
            findViewById(R.id.label_site_name).setVisibility(View.GONE);
            findViewById(R.id.label_site_address).setVisibility(View.GONE);
            findViewById(R.id.tag_location_label).setVisibility(View.GONE);
            findViewById(R.id.edittext_name).setVisibility(View.GONE);
            findViewById(R.id.edittext_address).setVisibility(View.GONE);
            findViewById(R.id.edittext_description).setVisibility(View.GONE);
            siteNameInsert.setVisibility(View.VISIBLE);
            siteAddressInsert.setVisibility(View.VISIBLE);
            // The description row comes back only when there is text, matching the earlier check.
            if (StringUtils.isNotEmpty(mSite.getDescription())) {
                siteDescriptionInsert.setVisibility(View.VISIBLE);
                descriptionIcon.setVisibility(View.VISIBLE);
            }
        }
        updateActionButtons();
    }

    // Show the directions button only when viewing a site that has an address
    public void updateActionButtons() {
        // Directions are shown only in read-only mode and only when the saved address is
        // non-empty.
        Button button_directions = (Button) findViewById(R.id.button_directions);
        if (is_editing) {
            button_directions.setVisibility(View.GONE);
        }
        else if (StringUtils.isNotEmpty(mSite.getAddress()))
            button_directions.setVisibility(View.VISIBLE);
        else
            button_directions.setVisibility(View.GONE);


    }

    // Switches between the detail view and the editing view:
    // sets the edit status, reloads the action bar and refills the view
    public void editingMode(boolean isEditing) {
        is_editing = isEditing;
        // Invalidating the menu reruns onCreateOptionsMenu, so the edit, delete and save items
        // match the new mode.
        invalidateOptionsMenu();
        fillView();
    }
    // Builds a new site from the edited fields so it can be submitted
    public Site getEditedSite() {
        // A new Site is built rather than changing mSite, so its id is not set; submitData passes
        // mSite's id separately.
        Site newSite = new Site();
        EditText text_name = (EditText) findViewById(R.id.edittext_name);
        EditText text_address = (EditText) findViewById(R.id.edittext_address);
        EditText text_description = (EditText) findViewById(R.id.edittext_description);
        // Only an empty name falls back to the default string; a name of spaces is kept as typed.
        if (text_name.getText().toString().isEmpty())
            newSite.setName(getResources().getString(R.string.drawer_group_default));
        else
            newSite.setName(text_name.getText().toString());
        newSite.setAddress(text_address.getText().toString());
        newSite.setDescription(text_description.getText().toString());
        // Geocoding runs only for a non-blank address that differs from the saved one, so an
        // unchanged address leaves newSite without coordinates. The first match is taken, and its
        // degrees are narrowed to float.
        if (StringUtils.isNotBlank(newSite.getAddress())
                && (!newSite.getAddress().equals(mSite.getAddress())))
        {
            Geocoder geo = new Geocoder(getActivity(), Locale.getDefault());
            try {
                List<Address> spots = geo.getFromLocationName(newSite.getAddress(), 1);
                if (spots != null && spots.size() > 0) {
                    Address spot = spots.get(0);
                    float latitude = (float) spot.getLatitude();
                    float longitude = (float) spot.getLongitude();
                    newSite.setCoordinates(latitude, longitude);
                }
            } catch (IOException e) {
                // On a geocoder IO failure only a warning is logged, and the site is still
                // returned without coordinates.
                CrashlyticsLog.w(LOGTAG, "GeoCoder has thrown an IO exception while trying to retrieve " +
                        "coordinates of the site address, this could be because the service is " +
                        "unavailable",e.getCause());
            }
        }
        // The location id comes from the first row of the adapter, so setLocationAdapter must have
        // run before this.
        newSite.setLocationId(mLocationMiniAdapter.getItemId(0));
        // The color comes from mSite, where the color picker stored it.
        newSite.setColor(mSite.getColor());
        return newSite;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved; the retained instance keeps the fields.
        super.onSaveInstanceState(outState);
    }
    // Make sure action bar will reload correctly
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Non-supervisors lose the delete item; supervisors get an edit item added here that is
        // always shown as an action.
        if(!CynoVioBaseApplication.getInstance().getUser_2().canSupervise()){
            MenuItem deleteItem = menu.findItem(R.id.menu_delete);
            deleteItem.setVisible(false);
        }
        else {
            MenuItem editItem = menu.add(0, R.id.menu_edit, Menu.CATEGORY_SECONDARY, R.string.description_edit);

            editItem.setIcon(getResources().getDrawable(R.drawable.ic_action_edit));
            editItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Edit mode hides edit and delete and shows save. The edit item is missing for
        // non-supervisors, hence the null check; delete and save are expected in the menu built by
        // super.
        if (is_editing) {
            MenuItem editItem = menu.findItem(R.id.menu_edit);
            if (editItem != null) {
                editItem.setVisible(false);
            }
            MenuItem deleteItem = menu.findItem(R.id.menu_delete);
            deleteItem.setVisible(false);
            MenuItem saveItem = menu.findItem(R.id.menu_save);
            saveItem.setVisible(true);
        }
        else if (!is_editing) {
            MenuItem saveItem = menu.findItem(R.id.menu_save);
            saveItem.setVisible(false);
        }

    }
    // Handle the action bar home and edit items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes and edit enters edit mode; any other item goes to super.
        boolean handled = true;
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_edit:
                editingMode(true);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back in edit mode leaves edit mode without submitting. fillView redraws from mSite, so
        // typed text is dropped, but a color already picked stays in mSite.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (is_editing == true)) {
            editingMode(false);
            handled = true;
        }
        else
            handled = super.onKeyDown(keyCode, event);
        return handled;
    }


    public long getCurrentlyDisplayedSiteId() {
        return mSite.getId();
    }

    @Override
    public void deleteData() {

        // A failed delete is only logged; nothing is rethrown to the caller.
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        try {
            SiteHelper.deleteSiteByBlocking(currentUser, mSite.getId());
        }
        catch (RemoteAPIRequestException e) {
            CrashlyticsLog.e(LOGTAG,
                    "Unable to delete a site object for user with id" + currentUser.getId(), e);
        }
    }

    @Override
    public void promptUserForDeleteConfirmation() {
        //NOOP
    }

    @Override
    public DeletableUIController getDeleteController() {
        // onAttach has already checked that the activity implements this type.
        return (DeletableUIController) getActivity();
    }

    @Override
    public void submitData() {
        // A non-zero id updates the existing site and 0 creates one. getEditedSite runs any
        // geocoding on the calling thread, and failures in either branch are only logged.
        Site aSite = getEditedSite();
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        if (mSite.getId() != 0) {
            try {
                SiteHelper.updateSiteByBlocking(currentUser, mSite.getId(), aSite);
            } catch (RemoteAPIRequestException e) {

                CrashlyticsLog.e(LOGTAG,
                        "Unable to update a site object for user with id" + currentUser.getId(), e);
            }
        }
        else {
            try
            {
                SiteHelper.createSiteByBlocking(currentUser, aSite);
            }
            catch (RemoteAPIRequestException e) {
                CrashlyticsLog.e(LOGTAG,
                    "Unable to create a site object for user with id" + currentUser.getId(), e);
            }
        }
    }

    public void queryAPIForLocation(final long aLocationId)
    {
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        // The request runs on a new thread and delivers on the main thread, so the callbacks can
        // touch views.
        mLocationSubscription = CynoVioRestAdapter.getApi().getLocationById(currentUser.getToken(), currentUser.getId(), aLocationId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Location>()
                {
                    @Override
                    public void call(Location location)
                    {
                        // On success the host activity gets the location first, and then the view
                        // is redrawn and its listeners wired again.
                        mLocationListener.onLocationLoaded(location);
                        populateFragmentWithData();
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        // On failure the error is only logged and the view keeps its placeholder
                        // location.
                        CrashlyticsLog.w(LOGTAG, "Unable to retrieve location with id "
                            + aLocationId, throwable);
                    }
                });
    }

    @Override
    public SubmittableUIController getSubmitController() {
        return (SubmittableUIController) getActivity();
    }

    @Override
    public boolean isDataReadyForSubmission() {
        // Always ready: there is no validation before submission.
        return true;
    }

    @Override
    public boolean isUserActionEnabled() {
        return true;
    }

    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        // Returns null; the submitted data is sent by submitData itself.
        return null;
    }

    private void populateFragmentWithData() {
        // Runs only after a location fetch succeeds. For a new site, editingMode already calls
        // fillView, so the view is filled twice.
        if(mSite.getId() == 0) {
            editingMode(true);
        }
        fillView();
        // Rewiring sets the listeners again, replacing the ones set in onActivityCreated.
        initEvents();
    }

    public void updateTaggedModels(List<GsonBase> selectedItems, BaseActivity.Model type)
    {
        // Only LOCATIONS is handled. Each selected item rebuilds the adapter, so the last one
        // wins: selecting [A, B] shows B.
        switch (type) {
            case LOCATIONS:
                for(GsonBase l : selectedItems) {
                    setLocationAdapter((Location)l);
                }
                fillView();
                break;
            default:
                break;
        }
    }

    public void setLocationAdapter(Location aLocation)
    {
        mSiteLocation = aLocation;
        // The adapter takes the current is_editing flag, so a later mode switch does not reach it
        // until the next setLocationAdapter call.
        mLocationMiniAdapter = new LocationMiniAdapter(getActivity(), is_editing);
        mLocationMiniAdapter.add(mSiteLocation);
        ExpandableHeightListView locationsList = (ExpandableHeightListView) findViewById(R.id.listview_location);
        locationsList.setAdapter(mLocationMiniAdapter);
        locationsList.setExpanded(true);
    }
}
