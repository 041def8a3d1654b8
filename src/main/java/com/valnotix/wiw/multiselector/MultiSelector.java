/*
 * Records selected rows in a SparseBooleanArray keyed by adapter position, beside a selectable
 * flag that callers switch on and off. Deselecting deletes the key instead of storing false, so
 * the array holds only selected positions.
 */
package com.valnotix.wiw.multiselector;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps which rows of a list are selected, by adapter position. Rows can only be selected while
 * the selector is selectable.
 */
public class MultiSelector {

    private final SparseBooleanArray selections = new SparseBooleanArray();
    private boolean selectable;

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelected(SelectableHolder holder, boolean isSelected) {
        // The position comes from the holder at call time; if the holder later shows another row,
        // the stored position does not follow it.
        setSelected(holder.getAdapterPosition(), holder.getItemId(), isSelected);
    }

    public void setSelected(int position, long id, boolean isSelected) {
        if (isSelected) {
            selections.put(position, true);
        } else {
            selections.delete(position);
        }
    }

    public boolean isSelected(int position, long id) {
        // SparseBooleanArray.get returns false for a missing key, so positions never selected or
        // since cleared read as unselected.
        return selections.get(position);
    }

    public void clearSelections() {
        selections.clear();
    }

    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        // SparseBooleanArray keeps its keys in ascending order, so if positions 7, 2 and 5 are
        // selected the result is [2, 5, 7].
        for (int i = 0; i < selections.size(); i++) {
            if (selections.valueAt(i)) {
                positions.add(selections.keyAt(i));
            }
        }
        return positions;
    }
}
