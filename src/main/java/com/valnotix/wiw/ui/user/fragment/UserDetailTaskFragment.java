/*
 * A retained fragment that loads positions and locations from the API once on creation and hands
 * each result to its host activity. onAttach casts the activity to both listener interfaces.
 * onCreate injects the API and preferences and then starts both requests. Each subscription adds
 * its results to a member collection and then passes that same collection to the listener. Because
 * the instance is retained, the collections survive configuration changes while onAttach rebinds
 * the listeners to the new activity.
 */
package com.valnotix.wiw.ui.user.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.onboarding.positions.PositionVM;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.listeners.LocationsListener;
import com.valnotix.wiw.ui.listeners.PositionsListener;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.LocationDataModel;
import com.cynovio.core.model.PositionDataModel;
import com.cynovio.core.rx.AppScheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class UserDetailTaskFragment extends RxFragment {

  private static final String LOGTAG = UserDetailTaskFragment.class.getSimpleName();

  @Inject
  AppPreferences appPrefs;

  @Inject
  FullyAuthAPI api;

  private PositionsListener mPositionsListener;
  private LocationsListener mLocationsListener;

  /**
   * Accumulates locations across responses; the listener receives this same map instance rather
   * than a copy made here.
   */
  private LinkedHashMap<Long, LocationDataModel> mLocations = new LinkedHashMap<>();
  /**
   * Accumulates position view models across responses; the listener receives this same list
   * instance.
   */
  private List<PositionVM> mPositions = new ArrayList<>();

  public void queryAPIForLocations() {
    // Runs the request through AppScheduler and binds it to the fragment lifecycle, so the
    // subscription ends at the matching lifecycle event (onDestroy when started from onCreate).
    api.listLocations()
        .compose(new AppScheduler<>())
        .compose(bindToLifecycle())
        .subscribe(locationList -> {
          // New ids are added after the existing keys; an id already present keeps its place but
          // takes the new value.
          mLocations.putAll(locationList.getLocations());
          mLocationsListener.onLocationsLoaded(mLocations);
        }, error -> CrashlyticsLog.w(LOGTAG, "Unable to retrieve locations with id " + appPrefs.getCurrentUserId() + error.getMessage()));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Make sure that our parent has implemented the callbacks
    try {
      // A failed cast is rethrown with the activity's name so the message says which interface is
      // missing.
      mLocationsListener = (LocationsListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement LocationsListener");
    }

    try {
      mPositionsListener = (PositionsListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement PositionsListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A retained instance does not run onCreate again on rotation, so the two requests are not
    // repeated; only onAttach runs again.
    setRetainInstance(true);

    // Injection must come before the queries, since both use api and their error handlers read
    // appPrefs.
    Injector.INSTANCE.getApplicationComponent().inject(this);
    queryAPIForPositions();
    queryAPIForLocations();
  }

  public void queryAPIForPositions() {
    api.listPositions()
        .compose(new AppScheduler<>())
        .compose(bindToLifecycle())
        .subscribe(positionList -> {

          int index = 0;
          List<PositionDataModel> serverResponse = positionList.getPositions();
          List<PositionVM> results = new ArrayList<>();

          // Converts each PositionDataModel to a PositionVM in response order; an empty list adds
          // nothing, but the listener is still called.
          while (index < positionList.getPositions().size()) {
            results.add(new PositionVM(serverResponse.get(index)));
            index++;
          }
          // Appends to the existing list, so each further call adds its results after the earlier
          // ones.
          mPositions.addAll(results);
          mPositionsListener.onPositionsLoaded(mPositions);
        }, error -> CrashlyticsLog.w(LOGTAG, "Unable to retrieve positions with id " + appPrefs.getCurrentUserId() + error.getMessage()));
  }

}
