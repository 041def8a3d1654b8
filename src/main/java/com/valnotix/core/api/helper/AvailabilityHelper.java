/*
 * Fetches the logged-in user's availability list synchronously. It blocks on a one-count latch,
 * which the asynchronous REST callback releases after storing either the list or the failure.
 */
package com.valnotix.core.api.helper;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.AvailabilityList;
import com.valnotix.core.model.User;
import com.valnotix.core.util.MutableObject;

import java.util.concurrent.CountDownLatch;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AvailabilityHelper {

  private static final String LOGTAG = AvailabilityHelper.class.getSimpleName();

  /**
   * Requires a user with a non-null token, otherwise it throws without sending a request. Running
   * on the main thread only logs a warning.
   */
  public static AvailabilityList getAvailabilitiesForUserBlocking(@NonNull User aLoggedInUser) throws RemoteAPIRequestException {

    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "getAvailabilitiesForUserBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch availabilityLock = new CountDownLatch(1);
    final MutableObject<AvailabilityList> result = new MutableObject<AvailabilityList>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    // The id array holds only the caller's own id, so the response covers that single user.
    long[] userIds = { aLoggedInUser.getId() };

    // The two arguments after the id array are passed as null.
    CynoVioRestAdapter.getApi().listAvailability(aLoggedInUser.getToken(), aLoggedInUser.getId(), userIds, null, null, new Callback<AvailabilityList>() {
      @Override
      public void success(AvailabilityList availabilityList, Response response) {
        result.set(availabilityList);
        availabilityLock.countDown();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        retrofitError.getResponse();
        encounteredError.set(retrofitError);
        availabilityLock.countDown();
      }
    });

    // Wait for the request to complete
    try {
      // Blocks with no timeout; an interrupt is rethrown as a RemoteAPIRequestException with the
      // InterruptedException passed in.
      availabilityLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to retrieve availabilities for user due to interruption while waiting for response", aLoggedInUser, e);
    }

    // A recorded error wins over any result; otherwise the stored list, possibly null, is
    // returned.
    if (encounteredError.get() != null) {
      // Error Case
      throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
    } else {
      // Success Case
      return result.get();
    }
  }
}
