// Stand-in for Google Play services' Google+ API (play-services-plus is not served; Google retired the API): only the
// members this app calls. Its client never connects: it reports API_UNAVAILABLE to the connection-failed listener.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * Gives the app the Google+ API key and account entry point without any service behind them. Each
 * client built from API ignores what it is given and answers as disconnected, needing nothing and
 * offering no features. The account calls touch no account.
 */
public final class Plus {

    /** The signed-in Google account, as the Google+ API gave it. */
    public interface Account {
        String getAccountName(GoogleApiClient client);

        void clearDefaultAccount(GoogleApiClient client);

        PendingResult<Status> revokeAccessAndDisconnect(GoogleApiClient client);
    }

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("Plus.API",
            new Api.AbstractClientBuilder<UnavailableClient, Api.ApiOptions.NoOptions>() {
                @Override
                public UnavailableClient buildClient(Context context, Looper looper, ClientSettings settings,
                                                     Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks,
                                                     OnConnectionFailedListener failed) {
                    // A fresh client for every build; the context, looper, settings and both
                    // callback objects passed in are dropped.
                    return new UnavailableClient();
                }
            }, new Api.ClientKey<UnavailableClient>());

    /** With the API gone there is never a signed-in account: no name, nothing to clear, revoking just disconnects. */
    public static final Account AccountApi = new Account() {
        public String getAccountName(GoogleApiClient client) {
            return null;
        }

        public void clearDefaultAccount(GoogleApiClient client) {
        }

        public PendingResult<Status> revokeAccessAndDisconnect(GoogleApiClient client) {
            client.disconnect();
            // The result is already complete with success, so no access is revoked anywhere and
            // any callback set on it runs without a server round trip.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    private Plus() {
    }

    private static final class UnavailableClient implements Api.Client {
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
        }

        public void disconnect() {
        }

        public void disconnect(String reason) {
        }

        public boolean isConnected() {
            return false;
        }

        public boolean isConnecting() {
            return false;
        }

        public int getMinApkVersion() {
            return 0;
        }

        public Intent getSignInIntent() {
            return null;
        }

        public IBinder getServiceBrokerBinder() {
            return null;
        }

        public String getEndpointPackageName() {
            return "com.google.android.gms";
        }

        public String getLastDisconnectMessage() {
            return null;
        }

        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        }

        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        }

        public boolean providesSignIn() {
            return false;
        }

        public boolean requiresAccount() {
            return false;
        }

        public boolean requiresGooglePlayServices() {
            return false;
        }

        public boolean requiresSignIn() {
            return false;
        }

        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }
}
