/*
 * Turns three callback-based Retrofit site requests (create, update and delete) into calls that
 * block until the server answers. Each method follows the same sequence. It warns if called on the
 * main thread and rejects a user without a token. It then sends the request and parks the calling
 * thread on a one-count latch until the success or failure callback releases it. Finally it either
 * throws a RemoteAPIRequestException wrapping the stored error or returns the stored result. No
 * state is shared between calls, since each method builds its own latch and result holders.
 */
package com.valnotix.core.api.helper;

import android.os.Looper;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.SiteList;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.User;
import com.valnotix.core.util.MutableObject;

import java.util.concurrent.CountDownLatch;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Helper methods for creating, updating and deleting Sites through the REST API
 */
public class SiteHelper {
    /**
     * Tag for the main-thread warnings logged by each blocking method.
     */
    private static final String LOGTAG = SiteHelper.class.getSimpleName();

    /**
     * Create a Site using the REST API
     *
     */
    public static SiteList createSiteByBlocking(User aLoggedInUser, Site aSite) throws RemoteAPIRequestException {

        // Only a warning is logged here; the method still goes on and blocks whichever thread
        // called it until a callback fires.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w(LOGTAG, "createSiteByBlocking was called from the main thread. This is likely not desirable behavior");
        }

        // A null token counts as not logged in, so the method throws before any network request is
        // made.
        if (aLoggedInUser.getToken() == null) {
            throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
        }

        // With a count of 1, whichever callback runs first releases await(); both callbacks count
        // down, so any response, good or bad, frees the caller.
        final CountDownLatch siteLock = new CountDownLatch(1);
        // The callback thread writes these holders before countDown(), and the caller reads them
        // after await() returns, so CountDownLatch ordering makes the writes visible.
        final MutableObject<SiteList> result = new MutableObject<>();
        final MutableObject<Throwable> encounteredError = new MutableObject<>();

        CynoVioRestAdapter.getApi().createSite(aLoggedInUser.getToken(), aLoggedInUser.getId(), aSite, new Callback<SiteList>() {
            @Override
            public void success(SiteList aSitesList, Response response) {
                result.set(aSitesList);
                siteLock.countDown();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                encounteredError.set(retrofitError);
                siteLock.countDown();
            }
        });

        try {
            // There is no timeout, so this waits as long as the request takes to reach either
            // callback.
            siteLock.await();
        } catch (InterruptedException interruptedException) {
            throw new RemoteAPIRequestException("Unable to create site for a user due to interruption while waiting for response", aLoggedInUser, interruptedException);
        }

        // The error is checked before the result, so a failed request always throws rather than
        // returning null.
        if (encounteredError.get() != null) {
            throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
        }

        // This can be null if the success callback delivered a null body.
        return result.get();
    }

    /**
     * Update Site information using the REST API
     *
     */
    public static Site updateSiteByBlocking(User aLoggedInUser, long aSiteId, Site aSite) throws RemoteAPIRequestException {

        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w(LOGTAG, "updateSiteByBlocking was called from the main thread. This is likely not desirable behavior");
        }

        if (aLoggedInUser.getToken() == null) {
            throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
        }

        // Same latch-and-holder sequence as createSiteByBlocking, typed for a single Site.
        final CountDownLatch siteLock = new CountDownLatch(1);
        final MutableObject<Site> result = new MutableObject<>();
        final MutableObject<Throwable> encounteredError = new MutableObject<>();

        // The site id selects which site is updated, and aSite carries the new field values.
        CynoVioRestAdapter.getApi().updateSite(aLoggedInUser.getToken(), aLoggedInUser.getId(), aSiteId, aSite, new Callback<Site>() {

            @Override
            public void success(Site aSite, Response response) {
                // Here aSite is the callback parameter, which shadows the method argument, so the
                // stored value is the Site returned by the server.
                result.set(aSite);
                siteLock.countDown();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                encounteredError.set(retrofitError);
                siteLock.countDown();
            }
        });

        try {
            siteLock.await();
        } catch (InterruptedException interruptedException) {
            throw new RemoteAPIRequestException("Unable to update a site due to interruption while waiting for response", aLoggedInUser, interruptedException);
        }

        if (encounteredError.get() != null) {
            throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
        }

        return result.get();
    }

    /**
     * Delete a Site
     *
     * @param aLoggedInUser A valid, authenticated User object
     * @param aSiteId The id of the site to delete
     *
     * @return A {@link SuccessFailureResponse} object from the REST API
     * @throws RemoteAPIRequestException if the user is not logged in, the request fails
     * or the wait for the response is interrupted
     */
    public static SuccessFailureResponse deleteSiteByBlocking(User aLoggedInUser, long aSiteId) throws RemoteAPIRequestException {

        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w(LOGTAG, "deleteSiteByBlocking was called from the main thread. This is likely not desirable behavior");
        }

        if (aLoggedInUser.getToken() == null) {
            throw new RemoteAPIRequestException("User: " + aLoggedInUser.getEmail() + " is not logged in", aLoggedInUser);
        }

        // Same latch-and-holder sequence as the other two methods, typed for the delete response.
        final CountDownLatch deleteLock = new CountDownLatch(1);
        final MutableObject<SuccessFailureResponse> result = new MutableObject<>();
        final MutableObject<Throwable> encounteredError = new MutableObject<>();

        CynoVioRestAdapter.getApi().deleteSite(aLoggedInUser.getToken(), aLoggedInUser.getId(), aSiteId, new Callback<SuccessFailureResponse>() {
            @Override
            public void success(SuccessFailureResponse aSuccessFailureResponse, Response response) {
                result.set(aSuccessFailureResponse);
                deleteLock.countDown();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                encounteredError.set(retrofitError);
                deleteLock.countDown();
            }
        });

        try {
            deleteLock.await();
        } catch (InterruptedException interruptedException) {
            throw new RemoteAPIRequestException("Unable to delete a site due to interruption while waiting for response", aLoggedInUser, interruptedException);
        }

        if (encounteredError.get() != null) {
            // Only transport or HTTP failures reported through failure() reach this point.
            throw new RemoteAPIRequestException("REST API request failed", aLoggedInUser, encounteredError.get());
        }

        // The returned response body is not inspected here; a delivered response that reports
        // failure is still returned to the caller.
        return result.get();
    }
}
