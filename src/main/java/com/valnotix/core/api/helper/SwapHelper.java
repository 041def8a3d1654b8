package com.valnotix.core.api.helper;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.SwapBundle;

import rx.Observable;

/**
 * This class reads the logged-in user from the application instance instead of taking it as a
 * parameter.
 */
public class SwapHelper {
	@SuppressWarnings("unused")
	private static final String LOGTAG = SwapHelper.class.getSimpleName();

	/**
	 * Convenience method for retrieving the Swap Observable from the REST API from the
	 * current REST API instance
	 *
	 */
	public static Observable<SwapBundle> getSwapObservableById(long aSwapId) throws RemoteAPIRequestException {
		// The logged-in user is read from the application instance instead of being passed in
		CynoVioBaseApplication application = CynoVioBaseApplication.getInstance();

		// The user and its token must both be present. Otherwise this throws before any Observable
		// is built.
		if (application.getUser_2() == null || application.getUser_2().getToken() == null) {
			throw new RemoteAPIRequestException("Cannot retrieve data from the remote API until user login has been completed");
		}

		// The user is read again here, so it must not change between the check and this call.
		return CynoVioRestAdapter.getApi().getSwapById(application.getUser_2().getToken(), application.getUser_2().getId(), aSwapId);
	}
}
