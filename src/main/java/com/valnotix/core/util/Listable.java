package com.valnotix.core.util;

/**
 * This class provides an easy way to get the same information to display for differing objects in ListViews.
 * Utilizing this, we can use polymorphism. I.e. ArrayList<Listable> works for multiple object types
 *
 */
public interface Listable {

    /**
     * This is the header text of a list item.
     * @return  A string of the header
     */
    public String getHeader();

    /**
     * This will show a second line below the header text.
     * @return The detail text.
     */
    public String getDetail();
}
