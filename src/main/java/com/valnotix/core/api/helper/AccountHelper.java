/*
 * Turns the asynchronous account-by-id REST call into a blocking one. The callback stores either
 * the account or the error in a holder and releases a one-count latch, while the calling thread
 * waits on that latch and then returns the account or throws.
 */
package com.valnotix.core.api.helper;

import android.os.Looper;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.User;
import com.valnotix.core.util.MutableObject;

import java.util.concurrent.CountDownLatch;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AccountHelper {

  private static final String LOGTAG = AccountHelper.class.getSimpleName();

  /**
   * Throws before sending any request when the user has no token; a null token is the only login
   * check made here.
   */
  public static Account getAccountByIdBlocking(User aLoggedInUser, long aAccountId) throws RemoteAPIRequestException {

    // Only logs a warning; the call still proceeds and blocks the calling thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      Log.w(LOGTAG, "getAccountByIdBlocking was called from the main thread. This is likely not desirable behavior");
    }

    if (aLoggedInUser.getToken() == null) {
      throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
    }

    // Setup blocking and callback primitives for interpreting the asynchronous API call into a synchronous operation
    final CountDownLatch accountLock = new CountDownLatch(1);
    final MutableObject<Account> result = new MutableObject<Account>();
    final MutableObject<Throwable> encounteredError = new MutableObject<Throwable>();

    CynoVioRestAdapter.getApi().getAccountById(aLoggedInUser.getToken(), aLoggedInUser.getId(), aAccountId, new Callback<Account>() {
      @Override
      public void success(Account account, Response response) {
        result.set(account);
        accountLock.countDown();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        encounteredError.set(retrofitError);
        accountLock.countDown();
      }
    });

    // Wait for the request to complete
    try {
      // Waits with no timeout until one of the two callbacks counts down.
      accountLock.await();
    } catch (InterruptedException e) {
      throw new RemoteAPIRequestException("Unable to retrieve account for user due to interruption while waiting for response", aLoggedInUser, e);
    }

    // The error holder is tested first, so a success that delivers a null account returns null
    // rather than throwing.
    if (encounteredError.get() != null) {
      // Error Case
      throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
    } else {
      // Success Case
      return result.get();
    }
  }

}
