/*
 * Represents the open-shift slot as a User whose first and last names are the localized "open" and
 * "shift" strings and whose id is OPEN_SHIFT_USER_ID; the application instance must exist before
 * construction.
 */
package com.valnotix.core.model;

import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;

public class OpenShiftUser extends User {

    public static final int OPEN_SHIFT_USER_ID = 0;

    public OpenShiftUser() {
        this.setFirstName(CynoVioBaseApplication.getInstance().getString(R.string.open));
        this.setLastName(CynoVioBaseApplication.getInstance().getString(R.string.shift));
        // The open shift user will always have the id = 0
        setId(OPEN_SHIFT_USER_ID);
    }

}
