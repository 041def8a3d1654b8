package com.valnotix.wiw.ui.base;

/**
 * An entity that has a title.
 */

public interface Titled {
    /**
     * Only a getter and setter pair; no behavior is attached to the title here.
     */
    String getTitle();

    void setTitle(String title);

}
