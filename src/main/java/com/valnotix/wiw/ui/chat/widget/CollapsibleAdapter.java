/*
 * Adapter base that shows either all items or only the first getCollapseCount items, and tells the
 * RecyclerView which rows were removed or inserted when the state changes.
 */
package com.valnotix.wiw.ui.chat.widget;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CollapsibleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    boolean isCollapsed;

    @Override
    public int getItemCount() {
        if (isCollapsed) {
            return getCollapseCount();
        }
        return getTotalItemCount();
    }

    public void setCollapsed(boolean collapsed) {
        // Repeating the current state sends no notifications.
        if (this.isCollapsed == collapsed) {
            return;
        }

        isCollapsed = collapsed;

        if (collapsed) {
            // Goes from the last index down so each removal refers to a row that is still there;
            // with 10 items and a collapse count of 3, it removes indices 9 down to 3.
            for (int index = getTotalItemCount() - 1; index >= getCollapseCount(); index--) {
                notifyItemRemoved(index);
            }
        } else {
            // Inserts in ascending order from the collapse count to the total, restoring the
            // hidden rows.
            for (int index = getCollapseCount(); index < getTotalItemCount(); index++) {
                notifyItemInserted(index);
            }
        }
    }

    abstract int getCollapseCount();
    abstract int getTotalItemCount();

}
