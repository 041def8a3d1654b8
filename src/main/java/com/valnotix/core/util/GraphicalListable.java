package com.valnotix.core.util;

import com.valnotix.core.model.Avatar;

/**
 * This interface is meant to be used for lists that have graphics.
 */
public interface GraphicalListable extends Listable {

    /**
     * This grabs a graphical representation of the item.
     *
     * @return The graphic to display next to list items.
     */
    Avatar getGraphic();
}
