/*
 * Lists the current user's saved availabilities and lets them pick one or ask to create one. In
 * onAttach the hosting AvailabilityActivity becomes both listeners, the adapter and user are set
 * up, and the activity is asked to refresh. refreshData loads the list into mData, and invalidate
 * copies mData into the adapter; when the loaded list is empty it asks for a first preference
 * instead. The add menu item asks for a new preference with aFirstTime false, and tapping a row
 * passes that row's Availability to the selection listener.
 */
package com.valnotix.wiw.ui.availability.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnotix.core.api.helper.AvailabilityHelper;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Availability;
import com.valnotix.core.model.AvailabilityList;
import com.valnotix.core.model.User;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.availability.AvailabilityActivity;
import com.valnotix.wiw.ui.availability.adapter.AvailabilityPreferenceListAdapter;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.list.RefreshableListFragment;

/**
 * ChoosePreferenceFragment will display a list of availabilities to select from.
 */
public class AvailabilityChoosePreferenceFragment extends RefreshableListFragment implements Invalidatable {

    /**
     * Tag passed to CrashlyticsLog for the attach and API error reports below.
     */
    private static final String LOGTAG = AvailabilityChoosePreferenceFragment.class.getSimpleName();

    /**
     * Receives the Availability behind the row the user tapped.
     */
    public interface OnPreferenceSelectedListener {
        void onPreferenceSelected(Availability aAvailability);
    }

    /**
     * aFirstTime is true when invalidate finds an empty loaded list and false when the add menu
     * item is used.
     */
    public interface OnCreatePreferenceListener {
        void onPreferenceCreationRequested(boolean aFirstTime);
    }

    /**
     * Read from the application in onAttach and passed to the API helper in refreshData.
     */
    private User mUser;
    private OnPreferenceSelectedListener mChoiceListener;
    private OnCreatePreferenceListener mCreateListener;

    /**
     * Holds the last successful API result and stays null until the first one.
     */
    private AvailabilityList mData;
    /**
     * Built in onAttach, so it already exists when onCreateView binds it to the list.
     */
    private AvailabilityPreferenceListAdapter mAdapter;

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        setHasOptionsMenu(true);
        // The instance is kept across activity re-creation, so mData survives it, but onAttach
        // runs again for the new activity and rebuilds the adapter and listeners.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity aActivity) {
        super.onAttach(aActivity);

        if (!(aActivity instanceof AvailabilityActivity)) {
            CrashlyticsLog.e(
                    LOGTAG,
                    "Cannot attach to an Activity not of type AvailabilityActivity",
                    new RuntimeException("attempt to attach to activity of type: " + aActivity.getClass())
            );
        }

        AvailabilityActivity availabilityActivity = (AvailabilityActivity) aActivity;
        // The same activity serves as creation and selection listener.
        setPreferenceCreationListener(availabilityActivity);
        setOnPreferenceSelectedListener(availabilityActivity);

        mAdapter = new AvailabilityPreferenceListAdapter(aActivity, android.R.id.list);
        mUser = CynoVioBaseApplication.getInstance().getUser_2();

        // Asks the activity to refresh, passing the current time in milliseconds.
        availabilityActivity.refresh(System.currentTimeMillis());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The framework list_content layout supplies the ListView with id android.R.id.list that
        // the list fragment base looks up.
        View rootView = inflater.inflate(android.R.layout.list_content, container, false);
        ListView list = (ListView) rootView.findViewById(android.R.id.list);
        list.setAdapter(mAdapter);

        //Set the title here
        getActivity().setTitle(getResources().getString(R.string.availability_title));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu aMenu, MenuInflater aMenuInflater) {
        MenuItem addMenuItem = aMenu.add(
                0, R.id.menu_add, 131072, R.string.description_add);
        addMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_action_add));
        addMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem aMenuItem) {
                // Returns true only when a creation listener handled the click, otherwise false so
                // the click is not marked consumed.
                switch (aMenuItem.getItemId()) {
                    case R.id.menu_add:
                        if (mCreateListener != null) {
                            mCreateListener.onPreferenceCreationRequested(false);
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
        // Always shown as an action bar icon rather than in the overflow.
        addMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addMenuItem.setVisible(true);
    }

    @Override
    public void invalidate() {
        // No successful load yet, so the list is shown empty.
        if (mData == null) {
            mAdapter.clear();
        } else {
            // An empty result sends the user to create their first preference, and the early
            // return leaves the adapter as it was, without a redraw.
            if (mData.getAvailabilities().isEmpty()) {
                mCreateListener.onPreferenceCreationRequested(true);
                return;
            }

            // Clearing first keeps repeated invalidate calls from adding the same availabilities
            // twice.
            mAdapter.clear();
            for (Availability nextAvab : mData.getAvailabilities()) {
                mAdapter.add(nextAvab);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData() {
        try {
            // mData is replaced only on success; a RemoteAPIRequestException is reported, and
            // mData keeps its earlier value, or null.
            mData = AvailabilityHelper.getAvailabilitiesForUserBlocking(mUser);
        } catch (RemoteAPIRequestException e) {
            CrashlyticsLog.e(
                    LOGTAG,
                    "Unable to get list of availabilities from API",
                    e
            );
        }
    }

    public void setOnPreferenceSelectedListener(OnPreferenceSelectedListener aListener) {
        mChoiceListener = aListener;
    }

    public void setPreferenceCreationListener(OnCreatePreferenceListener aListener) {
        mCreateListener = aListener;
    }

    @Override
    public boolean isUserActionEnabled() {
        return false;
    }

    @Override
    public void onListItemClick(ListView aListView, View aView, int aPosition, long aId) {
        // The tapped position indexes straight into the adapter, since this fragment adds no
        // header rows.
        Availability data = mAdapter.getItem(aPosition);
        mChoiceListener.onPreferenceSelected(data);
    }
}
