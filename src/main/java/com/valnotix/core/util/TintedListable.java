package com.valnotix.core.util;

/**
 * This is an extension of {@link Listable} that allows for tinted items.
 */
public interface TintedListable extends Listable {

    /**
     * This should return an int color representation.
     * @return  The color in int form.
     */
    public int getColorInt();
}
