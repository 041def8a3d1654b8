package com.valnotix.wiw.multiselector;

/**
 * A list row that a MultiSelector can select. Selection is keyed by the row's adapter position.
 */
public interface SelectableHolder {

    int getAdapterPosition();

    long getItemId();
}
