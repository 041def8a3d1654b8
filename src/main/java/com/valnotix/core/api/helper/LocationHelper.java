/*
 * Exposes create, update and delete of locations as blocking calls. Each method first checks that
 * the user has a token. It then starts the matching asynchronous REST call with the user's token
 * and id, and waits on its own one-count latch until the success or failure callback stores a
 * value and counts down. After the wait, a stored error is thrown as a RemoteAPIRequestException;
 * otherwise the stored response is returned. No state is shared between calls, because each latch
 * and holder is local to one invocation.
 */
package com.valnotix.core.api.helper;

import android.os.Looper;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.LocationList;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.User;
import com.valnotix.core.util.MutableObject;

import java.util.concurrent.CountDownLatch;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LocationHelper {

  private static final String LOGTAG = LocationHelper.class.getSimpleName();

  /**
   * Returns the LocationList the server answers with, not the single Location passed in.
   */
  public static LocationList createLocationByBlocking(User aLoggedInUser, Location aLocation)
    throws RemoteAPIRequestException {

    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "createLocationByBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch locationLock = new CountDownLatch(1);
    final MutableObject<LocationList> result = new MutableObject<LocationList>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    // Each callback fills one holder and then counts down, so after await exactly one outcome has
    // been recorded, though a success body may itself be null.
    CynoVioRestAdapter.getApi().createLocation(aLoggedInUser.getToken(), aLoggedInUser.getId(), aLocation, new Callback<LocationList>() {
      @Override
      public void success(LocationList locationList, Response response) {
        result.set(locationList);
        locationLock.countDown();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        encounteredError.set(retrofitError);
        locationLock.countDown();
      }
    });

    // Wait for the request to complete
    try {
      // No timeout: if neither callback runs, this thread waits until it is interrupted.
      locationLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to create location for user due to interruption while waiting for response", aLoggedInUser, e);
    }

    // The RetrofitError is passed into the thrown exception along with the user.
    if (encounteredError.get() != null) {
      // Error Case
      throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
    } else {
      // Success Case
      return result.get();
    }
  }

  /**
   * Sends the location for the given id and returns the single Location from the response, unlike
   * create, which returns a list.
   */
  public static Location updateLocationByBlocking(User aLoggedInUser, long aLocationId, Location aLocation)
    throws RemoteAPIRequestException {

    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "updateLocationByBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch locationLock = new CountDownLatch(1);
    final MutableObject<Location> result = new MutableObject<Location>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    // The location id is passed separately from the location body.
    CynoVioRestAdapter.getApi().updateLocation(aLoggedInUser.getToken(), aLoggedInUser.getId(), aLocationId, aLocation, new Callback<Location>() {
      @Override
      public void success(Location locationList, Response response) {
        result.set(locationList);
        locationLock.countDown();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        encounteredError.set(retrofitError);
        locationLock.countDown();
      }
    });

    // Wait for the request to complete
    try {
      // An interrupt ends the wait early and is rethrown, while the request itself may still
      // complete later with no one waiting for it.
      locationLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to update a location due to interruption while waiting for response", aLoggedInUser, e);
    }

    if (encounteredError.get() != null) {
      // Error Case
      throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
    } else {
      // Success Case
      return result.get();
    }
  }

  /**
   * Deletes by id only, with no body, and returns the server's SuccessFailureResponse.
   */
  public static SuccessFailureResponse deleteLocationByBlocking(User aLoggedInUser, long aLocationId)
    throws RemoteAPIRequestException {

    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "deleteLocationByBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch deleteLock = new CountDownLatch(1);
    final MutableObject<SuccessFailureResponse> result = new MutableObject<SuccessFailureResponse>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    CynoVioRestAdapter.getApi().deleteLocation(aLoggedInUser.getToken(), aLoggedInUser.getId(), aLocationId, new Callback<SuccessFailureResponse>() {
      @Override
      public void success(SuccessFailureResponse locationList, Response response) {
        result.set(locationList);
        deleteLock.countDown();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        encounteredError.set(retrofitError);
        deleteLock.countDown();
      }
    });

    // Wait for the request to complete
    try {
      // Waits with no timeout until the delete callback fires.
      deleteLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to delete a location due to interruption while waiting for response", aLoggedInUser, e);
    }

    // Only failures reported through failure() are thrown; a SuccessFailureResponse delivered
    // through success() is returned without its content being checked.
    if (encounteredError.get() != null) {
      // Error Case
      throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
    } else {
      // Success Case
      return result.get();
    }
  }
}
