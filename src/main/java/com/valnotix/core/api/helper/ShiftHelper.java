/*
 * Exposes create, update and delete of shifts as blocking calls. Each method requires a user token
 * and starts the matching asynchronous REST call with the user's token and id. It then waits on a
 * one-count latch that the success or failure callback releases after storing its value.
 * Afterwards a stored error is thrown as a RemoteAPIRequestException, otherwise the stored
 * response is returned. Latches and holders are local to each call, so no state is shared.
 */
package com.valnotix.core.api.helper;

import android.os.Looper;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftList;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.User;
import com.valnotix.core.util.MutableObject;

import java.util.concurrent.CountDownLatch;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShiftHelper {

  private static final String LOGTAG = ShiftHelper.class.getSimpleName();

  /**
   * Returns the ShiftList the server answers with, not the Shift passed in.
   */
  public static ShiftList createShiftByBlocking(User aLoggedInUser, Shift aShift)
    throws RemoteAPIRequestException {

    // The main-thread check only logs a warning; the call still blocks.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "createShiftByBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch shiftLock = new CountDownLatch(1);
    final MutableObject<ShiftList> result = new MutableObject<ShiftList>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    // Whichever callback runs sets its holder before counting down, so the value is in place by
    // the time await returns.
    CynoVioRestAdapter.getApi().createShift(aLoggedInUser.getToken(), aLoggedInUser.getId(), aShift, new Callback<ShiftList>() {
      @Override
      public void success(ShiftList positionList, Response response) {
        result.set(positionList);
        shiftLock.countDown();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        encounteredError.set(retrofitError);
        shiftLock.countDown();
      }
    });

    // Wait for the request to complete
    try {
      // Waits with no timeout; an interrupt turns into a RemoteAPIRequestException.
      shiftLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to create shift for user due to interruption while waiting for response", aLoggedInUser, e);
    }

    // An error takes precedence; otherwise the stored list is returned, which is null if the
    // success body was null.
    if (encounteredError.get() != null) {
      // Error Case
      throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
    } else {
      // Success Case
      return result.get();
    }
  }

  /**
   * Unlike the location and position updates, a shift update returns a ShiftList rather than a
   * single Shift.
   */
  public static ShiftList updateShiftByBlocking(User aLoggedInUser, long aShiftId, Shift aShift)
    throws RemoteAPIRequestException {

    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "updateShiftByBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch shiftLock = new CountDownLatch(1);
    final MutableObject<ShiftList> result = new MutableObject<ShiftList>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    // The shift id is passed separately from the shift body.
    CynoVioRestAdapter.getApi().updateShift(aLoggedInUser.getToken(), aLoggedInUser.getId(), aShiftId, aShift, new Callback<ShiftList>() {
      @Override
      public void success(ShiftList positionList, Response response) {
        result.set(positionList);
        shiftLock.countDown();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        encounteredError.set(retrofitError);
        shiftLock.countDown();
      }
    });

    // Wait for the request to complete
    try {
      // An interrupt ends the wait and throws, even though the update request may still complete
      // later.
      shiftLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to update a shift for a user due to interruption while waiting for response", aLoggedInUser, e);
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
   * Deletes by id without a body and returns the server's SuccessFailureResponse.
   */
  public static SuccessFailureResponse deleteShiftByBlocking(User aLoggedInUser, long aShiftId)
    throws RemoteAPIRequestException {

    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "deleteShiftByBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch deleteLock = new CountDownLatch(1);
    final MutableObject<SuccessFailureResponse> result = new MutableObject<SuccessFailureResponse>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    // The callback sets one holder and then releases the latch, as in the other methods.
    CynoVioRestAdapter.getApi().deleteShift(aLoggedInUser.getToken(), aLoggedInUser.getId(), aShiftId, new Callback<SuccessFailureResponse>() {
      @Override
      public void success(SuccessFailureResponse positionList, Response response) {
        result.set(positionList);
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
      deleteLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to delete a shift for a user due to interruption while waiting for response", aLoggedInUser, e);
    }

    // Only failure() leads to a throw; a SuccessFailureResponse from success() is returned as is,
    // without its content being checked.
    if (encounteredError.get() != null) {
      // Error Case
      throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
    } else {
      // Success Case
      return result.get();
    }
  }
}
