/*
 * Turns a picker item into its display title: a full name for the two user types, a name for
 * positions, sites and locations, and an empty string for anything else.
 */
package com.valnotix.wiw.picker;

import com.cynovio.core.model.Location;
import com.cynovio.core.model.OpenShiftUser;
import com.cynovio.core.model.PositionDataModel;
import com.cynovio.core.model.Site;
import com.cynovio.core.model.User;

public class ItemTranslator {
    public static String getItemTitle(Object object) {
        // Null fails every instanceof test and yields an empty string. OpenShiftUser is checked
        // before User, so it wins if an object matches both.
        if (object instanceof OpenShiftUser) {
            return ((OpenShiftUser) object).getFullName();
        } else if (object instanceof User) {
            return ((User) object).getFullName();
        } else if (object instanceof PositionDataModel) {
            return ((PositionDataModel) object).getName();
        } else if (object instanceof Site) {
            return ((Site) object).getName();
        } else if (object instanceof Location) {
            return ((Location) object).getName();
        } else {
            return "";
        }
    }
}
