package com.cynovio.core.model;

import com.cynovio.core.R;
import com.cynovio.core.app.CynoVioBaseApplication;

/**
 * The "All Locations" entry of location lists: id 0, no address.
 */
public class AllLocations extends Location {
    public static final int ALL_LOCATIONS_ID = 0;

    public AllLocations() {
        setName(CynoVioBaseApplication.getInstance().getString(R.string.all_locations));
        setAddress("");
        setId(ALL_LOCATIONS_ID);
    }
}
