// Stand-in for com.valnotix.core.model.DayOfWeek, missing from the tree (this old core library's own class, in no registry): the days in the order the API numbers them, Sunday = 0.
package com.valnotix.core.model;

/** Read and written by its ordinal (CynoVioGsonHelper), so the order is the API's: SUNDAY is 0, SATURDAY 6. */
public enum DayOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
