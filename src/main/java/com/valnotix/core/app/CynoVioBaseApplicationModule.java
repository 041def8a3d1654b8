/*
 * A Dagger module that supplies four singletons: the application instance, the REST API client,
 * the Gson instance and the app preferences. All except the application come from existing static
 * factories.
 */
package com.valnotix.core.app;

import com.google.gson.Gson;
import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.pref.AppPreferences;
import com.valnotix.core.pref.AppPreferencesFactory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CynoVioBaseApplicationModule {

	/**
	 * The application passed in at construction, served as is and also used to build the
	 * preferences.
	 */
	private final CynoVioBaseApplication mApplication;

	/**
	 * Creates a new CynoVioBaseApplicationModule.
	 *
	 * @param application Application instance.
	 */
	public CynoVioBaseApplicationModule(final CynoVioBaseApplication application) {
		this.mApplication = application;
	}

	@Provides
	@Singleton
	public CynoVioBaseApplication providesApplicationContext() {
		return mApplication;
	}

	@Provides
	@Singleton
	public CynoVioRestAPI providesCynoVioRestAPI(Gson aGson) {
		// The API object comes from CynoVioRestAdapter's static accessor, the same one the
		// application uses in onCreate.
		return CynoVioRestAdapter.getApi();
	}

	@Provides
	@Singleton
	public Gson providesGson() {
		return CynoVioGsonHelper.getGson();
	}

	@Provides
	@Singleton
	public AppPreferences providesAppPreferences() {
		// Preferences are looked up by application name, the same arguments the application passes
		// in onCreate.
		return AppPreferencesFactory.getInstance(mApplication, mApplication.getApplicationName());
	}
}
