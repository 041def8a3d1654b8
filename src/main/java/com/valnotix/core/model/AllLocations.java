/*
 * Location placeholder standing for every location: it has a localized name, an empty address and
 * the reserved id 0.
 */
package com.valnotix.core.model;

import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;

public class AllLocations extends Location
{
	public static final int ALL_LOCATIONS_ID = 0;

	public AllLocations()
	{
		setName(CynoVioBaseApplication.getInstance().getString(R.string.all_locations));
		setAddress("");
		setId(ALL_LOCATIONS_ID);
	}
}
