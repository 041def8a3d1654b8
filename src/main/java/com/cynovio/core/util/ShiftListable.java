/*
 * Declares one accessor returning a Joda-Time DateTime for implementers.
 */
package com.cynovio.core.util;

import org.joda.time.DateTime;

public interface ShiftListable {
    DateTime getDay();
}
