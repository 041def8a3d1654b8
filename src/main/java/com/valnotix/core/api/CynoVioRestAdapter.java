/*
 * Builds one Retrofit proxy for the REST API and caches it in static fields. The proxy is rebuilt
 * whenever the application's current environment stops equalling the environment it was built for.
 * getApi reads the environment on every call and tests the cache without a lock. It then tests
 * again under the class lock, so threads that raced past the first check reuse the proxy the first
 * thread stored. Each request sent through the proxy gets its headers from an interceptor that
 * reads login state at send time.
 */
package com.valnotix.core.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.pref.APIEnvironment;
import com.valnotix.core.pref.AppPreferences;
import com.valnotix.core.pref.AppPreferencesFactory;
import com.valnotix.core.util.log.RetrofitCrashlyticsLog;

import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.converter.GsonConverter;

public class CynoVioRestAdapter {

  private static final String LOGTAG = CynoVioRestAdapter.class.getSimpleName();

  private static volatile CynoVioRestAPI sApi = null;
  private static volatile APIEnvironment sEnvironment = null;

  @Deprecated
  public static CynoVioRestAPI getApi() {
    // Reading the volatile field once into a local keeps the check and the return on the same
    // instance, even if another thread replaces sApi meanwhile.
    CynoVioRestAPI localApi = sApi;
    final CynoVioBaseApplication app = CynoVioBaseApplication.getInstance();
    final APIEnvironment env = app.getCurrentEnvironment();
    final AppPreferences prefs = AppPreferencesFactory.getInstance(app, app.getApplicationName());

    // On the first call both fields are null, so the proxy is built; after that, a changed
    // environment also forces a rebuild.
    if (localApi == null || !env.equals(sEnvironment)) {
      synchronized (CynoVioRestAdapter.class) {
        // Double check that the interface still needs to be built
        localApi = sApi;
        if (localApi == null || !env.equals(sEnvironment)) {

          Gson gson = CynoVioGsonHelper.getGson();

          // Create the RetroFit authentication request interceptor
          RequestInterceptor restHeaderInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
              // Token and user id are read per request, so logging in or out after the proxy was
              // built changes the headers without a rebuild.
              String token = prefs.getUserToken();
              long userId = prefs.getUserId();

              // The two auth headers are sent together or not at all: an empty token or an invalid
              // id leaves both out.
              boolean userIsLoggedIn = !TextUtils.isEmpty(token) && !AppPreferences.isUserIdInvalid(userId);

              if (userIsLoggedIn) {
                request.addHeader("W-Token", token);
                request.addHeader("W-UserId", Long.toString(userId));
              }

              request.addHeader("User-Agent", app.getUserAgentString());

              Map<String, String> headers = env.getEnvironmentSpecificHeaders();

              if (!headers.isEmpty()) {
                for (String headerName : headers.keySet()) {
                  request.addHeader(headerName, headers.get(headerName));
                }
              }
            }
          };

          RestAdapter.Builder restAdapterBuilder = new RestAdapter.Builder();

          // Debug mode
          if (app.isDebugMode()) {
            restAdapterBuilder.setLog(new AndroidLog(LOGTAG));
            restAdapterBuilder.setLogLevel(RestAdapter.LogLevel.FULL);

            // Production
          } else {
            restAdapterBuilder.setLog(new RetrofitCrashlyticsLog(LOGTAG));
            restAdapterBuilder.setLogLevel(RestAdapter.LogLevel.BASIC);
          }

          RestAdapter adapter = restAdapterBuilder
            .setConverter(new GsonConverter(gson))
            .setRequestInterceptor(restHeaderInterceptor)
            .setEndpoint(env.getProtocolAndHost() + "/" + env.getAPIVersion())
            .build();

          localApi = adapter.create(CynoVioRestAPI.class);
          sApi = localApi;
          // Recording the environment lets the next call detect a switch and rebuild.
          sEnvironment = env;
        }
      }
    }

    return localApi;
  }

}
