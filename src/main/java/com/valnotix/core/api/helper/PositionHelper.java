/*
 * Exposes create, update and delete of positions as blocking calls. Each method rejects a user
 * without a token, then starts the asynchronous REST call. The callback stores the response or the
 * error in a local holder and counts down a one-count latch, while the caller waits on that latch.
 * After the wait, the error, if any, is thrown as a RemoteAPIRequestException; otherwise the
 * response is returned. Every invocation builds its own latch and holders, so concurrent calls do
 * not interfere.
 */
package com.valnotix.core.api.helper;

import android.os.Looper;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.PositionList;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.User;
import com.valnotix.core.util.MutableObject;

import java.util.concurrent.CountDownLatch;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PositionHelper {

  private static final String LOGTAG = PositionHelper.class.getSimpleName();

  /**
   * Returns the PositionList the server answers with rather than the Position that was sent.
   */
  public static PositionList createPositionByBlocking(User aLoggedInUser, Position aPosition)
    throws RemoteAPIRequestException {

    // The main-thread check only warns; the method still blocks.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "createPositionByBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch positionLock = new CountDownLatch(1);
    final MutableObject<PositionList> result = new MutableObject<PositionList>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    // Success and failure each set exactly one holder before counting down, so the checks after
    // await see a single outcome.
    CynoVioRestAdapter.getApi().createPosition(aLoggedInUser.getToken(), aLoggedInUser.getId(), aPosition, new Callback<PositionList>() {
      @Override
      public void success(PositionList positionList, Response response) {
        result.set(positionList);
        positionLock.countDown();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        encounteredError.set(retrofitError);
        positionLock.countDown();
      }
    });

    // Wait for the request to complete
    try {
      // Waits with no timeout; only an interrupt ends the wait before a callback runs.
      positionLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to create position for user due to interruption while waiting for response", aLoggedInUser, e);
    }

    // Checking the error first means a null success body is returned as null instead of being
    // reported as a failure.
    if (encounteredError.get() != null) {
      // Error Case
      throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
    } else {
      // Success Case
      return result.get();
    }
  }

  /**
   * Updates the position with the given id and returns the single Position from the response,
   * unlike create, which yields a list.
   */
  public static Position updatePositionByBlocking(User aLoggedInUser, long aPositionId, Position aPosition)
    throws RemoteAPIRequestException {

    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "updatePositionByBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch positionLock = new CountDownLatch(1);
    final MutableObject<Position> result = new MutableObject<Position>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    // The position id travels as its own argument, separate from the position body.
    CynoVioRestAdapter.getApi().updatePosition(aLoggedInUser.getToken(), aLoggedInUser.getId(), aPositionId, aPosition, new Callback<Position>() {
      @Override
      public void success(Position positionList, Response response) {
        result.set(positionList);
        positionLock.countDown();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        encounteredError.set(retrofitError);
        positionLock.countDown();
      }
    });

    // Wait for the request to complete
    try {
      // If interrupted, the method throws at once, even though the request may still finish
      // afterwards with no one waiting for it.
      positionLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to update a position due to interruption while waiting for response", aLoggedInUser, e);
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
  public static SuccessFailureResponse deletePositionByBlocking(User aLoggedInUser, long aPositionId)
    throws RemoteAPIRequestException {

    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "deletePositionByBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch deleteLock = new CountDownLatch(1);
    final MutableObject<SuccessFailureResponse> result = new MutableObject<SuccessFailureResponse>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    // The delete callback follows the same rule: one holder set, then the latch released.
    CynoVioRestAdapter.getApi().deletePosition(aLoggedInUser.getToken(), aLoggedInUser.getId(), aPositionId, new Callback<SuccessFailureResponse>() {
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
      throw new RemoteAPIRequestException("Unable to delete a position due to interruption while waiting for response", aLoggedInUser, e);
    }

    // Only failures reported through failure() are thrown; a SuccessFailureResponse from success()
    // is returned without its content being inspected.
    if (encounteredError.get() != null) {
      // Error Case
      throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
    } else {
      // Success Case
      return result.get();
    }
  }
}
