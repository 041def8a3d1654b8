/*
 * Headless fragment that loads the current user's locations, positions, users and sites from the
 * REST API and hands each result to the host activity. onAttach requires the activity to implement
 * all four listener interfaces. onCreate starts four independent requests whose results may arrive
 * in any order. Each result notifies only its own listener and passes along this fragment's own
 * collection. Because the instance is retained, the requests run once per fragment instance, and a
 * new activity only gets fresh listener references.
 */
package com.valnotix.wiw.ui.shift.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.LocationList;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.PositionList;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.SiteList;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.ui.listeners.LocationsListener;
import com.valnotix.wiw.ui.listeners.PositionsListener;
import com.valnotix.wiw.ui.listeners.SitesListener;
import com.valnotix.wiw.ui.listeners.UsersListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShiftDetailTaskFragment extends Fragment {

    private static final String LOGTAG = ShiftDetailTaskFragment.class.getSimpleName();
    /**
     * Keyed by id and kept in insertion order. A repeated load overwrites existing ids instead of
     * adding duplicates.
     */
    private LinkedHashMap<Long, Location> mLocations = new LinkedHashMap<Long, Location>();
    /**
     * A repeated load appends again, so the list grows with each successful call.
     */
    private List<Position> mPositions = new ArrayList<Position>();
    /**
     * Replaced as a whole on each users load rather than merged.
     */
    private Map<Long, User> mUsers = new LinkedHashMap<Long, User>();
    private List<Site> mSites = new ArrayList<Site>();
    /**
     * All four listeners are the host activity itself, cast in onAttach and reassigned on every
     * attach.
     */
    private PositionsListener mPositionsListener;
    private LocationsListener mLocationsListener;
    private UsersListener mUsersListener;
    private SitesListener mSitesListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast is checked on its own so the rethrown message names the interface that is
        // missing. Attaching fails unless all four are implemented.
        try {

            mLocationsListener = (LocationsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement LocationsListener");
        }

        try {

            mPositionsListener = (PositionsListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement PositionsListener");
        }

        try {

            mUsersListener = (UsersListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement UsersListener");
        }

        try {

            mSitesListener = (SitesListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SitesListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance means onCreate, and with it these requests, does not run again
        // when the activity is recreated.
        setRetainInstance(true);
        queryAPIForPositions();
        queryAPIForLocations();
        queryAPIForUsers();
        queryAPIForSites();
    }

    public void queryAPIForLocations() {

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // aUserId is captured only for the failure log message.
                User currentUser = CynoVioBaseApplication.getInstance().getUser();
                final String aUserId = String.valueOf(currentUser.getId());
                // Passing a Callback makes the Retrofit call asynchronous, so doInBackground
                // returns null as soon as the request is queued. The result arrives later through
                // success or failure.
                CynoVioRestAdapter.getApi().listLocations(currentUser.getToken(),
                        currentUser.getId(), new Callback<LocationList>() {
                            @Override
                            public void success(LocationList aLocationList,
                                                Response response) {

                                // The listener receives the same map instance that this fragment
                                // keeps filling, not a copy.
                                mLocations.putAll(aLocationList.getLocations());
                                mLocationsListener.onLocationsLoaded(mLocations);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // On failure the error is only logged and the listener is never
                                // called, so the host gets no result for locations.
                                CrashlyticsLog.w(LOGTAG,
                                        "Unable to retrieve locations with id " + aUserId
                                                + error.getMessage());
                            }
                        }
                );
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

            }
        };

        task.execute();
    }

    public void queryAPIForPositions() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                User currentUser = CynoVioBaseApplication.getInstance().getUser();
                final String aUserId = String.valueOf(currentUser.getId());
                CynoVioRestAdapter.getApi().listPositions(currentUser.getToken(),
                        currentUser.getId(), new Callback<PositionList>() {
                            @Override
                            public void success(PositionList aPositionList,
                                                Response response) {

                                // The positions are appended to the kept list, and that same list
                                // is passed to the listener.
                                mPositions.addAll(aPositionList.getPositions());
                                mPositionsListener.onPositionsLoaded(mPositions);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                CrashlyticsLog.w(LOGTAG,
                                        "Unable to retrieve positions with id " + aUserId
                                                + error.getMessage());
                            }
                        }
                );
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

            }
        };

        task.execute();
    }

    public void queryAPIForUsers() {
        // Unlike the other three loads, this one uses an Observable instead of an AsyncTask with a
        // callback.
        User currentUser = CynoVioBaseApplication.getInstance().getUser();

        Observable<UserSet> usersCall =
                CynoVioRestAdapter.getApi().listAllUsers(currentUser.getToken(), currentUser.getId());
        // bindSupportFragment ties delivery to this fragment's lifecycle, and subscribeOn(io) runs
        // the request off the main thread.
        AppObservable.bindSupportFragment(this, usersCall)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserSet>() {
                    @Override
                    public void call(UserSet aUserSet) {
                        // The fragment's map is swapped for the response's map, and the listener
                        // gets that new instance.
                        mUsers = aUserSet.getUserMap();
                        mUsersListener.onUsersLoaded(mUsers);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable aThrowable) {
                        // Errors are logged with the throwable, and no listener call is made.
                        CrashlyticsLog.w(LOGTAG, "Unable to retrieve users", aThrowable);
                    }
                });

    }

    /**
     * Same callback-inside-AsyncTask pattern as the locations and positions loads.
     */
    public void queryAPIForSites() {
        AsyncTask<Void, Void, Void> queryTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                User currentUser = CynoVioBaseApplication.getInstance().getUser();
                final String aUserId = String.valueOf(currentUser.getId());
                CynoVioRestAdapter.getApi().listSites(currentUser.getToken(),
                        currentUser.getId(),
                        new Callback<SiteList>() {
                            @Override
                            public void success(SiteList aSiteList,
                                                Response response) {
                                // The sites are appended to the kept list, so a second successful
                                // load leaves each site in it twice.
                                mSites.addAll(aSiteList.getSites());
                                mSitesListener.onSitesLoaded(mSites);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                CrashlyticsLog.w(LOGTAG,
                                        "Unable to retrieve sites with id " + aUserId
                                                + error.getMessage());
                            }
                        }
                );
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

            }
        };

        queryTask.execute();
    }
}
