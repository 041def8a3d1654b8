/*
 * Holds a list of items and a set of checked ids for a RecyclerView checklist, and leaves view
 * creation and binding to subclasses. setCheckAll, setCheckedIds, addCheckedId, removeCheckedId
 * and addItems each end by calling notifyChangeInCheckState, so the single registered listener
 * learns whether any id is checked. In single-choice mode, addCheckedId drops earlier ids first.
 * The checked set is separate from the data, so ids survive addItems even when no item matches
 * them.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.R;
import com.cynovio.core.model.CandidateStatusWrapper;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.Position;
import com.cynovio.core.model.Site;
import com.cynovio.core.model.SwapUserShiftStatus;
import com.cynovio.core.model.User;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseCheckListAdapter<T extends CandidateStatusWrapper> extends
        RecyclerView.Adapter<CheckableItemViewHolder> {

    private BaseCheckListView.OnValidItemSelectedListener listener;
    private List<T> data = new LinkedList<T>();
    /**
     * Being a set, adding an id twice keeps one copy, and iteration order is not the order in
     * which ids were checked.
     */
    private HashSet<Long> checkedIds = new HashSet<>();
    private boolean singleChoiceMode = false;
    private boolean shouldShowChecks;
    private Context context;

    /**
     * selectedIds is copied into the set, and a null list makes addAll throw.
     */
    public BaseCheckListAdapter(Context context, List<Long> selectedIds) {
        this.context = context;
        checkedIds.addAll(selectedIds);
    }

    public BaseCheckListAdapter(final Context context) {
        this(context, new LinkedList<Long>());
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Builds a new list in the set's iteration order, so callers cannot change the checked set
     * through the result.
     */
    protected List<Long> getCheckedIds() {
        final List<Long> checkedIdsList = new LinkedList<>();
        for (Long id : checkedIds) {
            checkedIdsList.add(id);
        }
        return checkedIdsList;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the live list; changes made through it skip every notify call.
     */
    public List<T> getData() {
        return data;
    }

    public void setSingleChoiceMode(final boolean singleChoiceMode) {
        this.singleChoiceMode = singleChoiceMode;
    }

    public T getItemAt(final int pos) {
        return data.get(pos);
    }

    /**
     * Checking all adds only the ids of User, Position, Site or Location items, because
     * getIdForItem gives null for anything else. Ids that are already checked are kept.
     */
    public void setCheckAll(boolean checkAll) {
        if (checkAll) {
            for (T datum : getData()) {
                Long id = getIdForItem(datum);
                if (id != null) {
                    checkedIds.add(id);
                }
            }
        } else {
            checkedIds.clear();
        }

        notifyChangeInCheckState();
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole checked set, and ids with no matching item are kept as well.
     */
    public void setCheckedIds(List<Long> shiftIds) {
        this.checkedIds.clear();
        checkedIds.addAll(shiftIds);
        notifyChangeInCheckState();
        notifyDataSetChanged();
    }

    public boolean shouldShowChecks() {
        return shouldShowChecks;
    }

    public void setShowChecks(final boolean shouldShowChecks) {
        this.shouldShowChecks = shouldShowChecks;
    }

    /**
     * Replaces the data rather than appending, keeps the checked ids and tells the check-state
     * listener the current state.
     */
    public void addItems(List<T> dataToDisplay) {
        this.data.clear();
        data.addAll(dataToDisplay);
        notifyChangeInCheckState();
        notifyDataSetChanged();
    }

    private void clear() {
        this.data.clear();
        this.checkedIds.clear();
    }

    /**
     * Only the check-state listener is told here; no row is redrawn.
     */
    protected void removeCheckedId(long id) {
        checkedIds.remove(id);
        notifyChangeInCheckState();
    }

    /**
     * In single-choice mode every row is redrawn so the old check disappears. Otherwise only the
     * listener is told. E.g. with {5} checked, addCheckedId(7) leaves {7}.
     */
    protected void addCheckedId(long id) {
        if (isSingleChoiceMode()) {
            // clear previously checked ids and notify everything
            checkedIds.clear();
            notifyDataSetChanged();
        }

        // now be selective with updates
        checkedIds.add(id);
        notifyChangeInCheckState();
    }

    public void setListener(BaseCheckListView.OnValidItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public abstract CheckableItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType);

    @Override
    public abstract void onBindViewHolder(final CheckableItemViewHolder holder, final int position);

    /**
     * An empty set means nothing is selected; any id, even one with no matching item in the data,
     * counts as a valid selection.
     */
    public void notifyChangeInCheckState() {
        if (checkedIds.isEmpty()) {
            notifyOnNoValidItemSelected();
        } else {
            notifyOnValidItemSelected();
        }
    }

    public void notifyOnValidItemSelected() {
        if (listener != null) {
            listener.onValidItemSelected();
        }
    }

    public void notifyOnNoValidItemSelected() {
        if (listener != null) {
            listener.onNoValidItemSelected();
        }
    }

    public boolean isSingleChoiceMode() {
        return singleChoiceMode;
    }

    /**
     * Sets background color based on status parameter.
     * 
     * @param status
     * @param view
     * @return true if a status color was applied
     */
    protected boolean setStatusColor(SwapUserShiftStatus status, View view) {
        // A null status or status 0 gives a white background and returns false. Status 1 uses
        // light green, and any other non-zero value uses pink; both of those return true.
        if (status != null && status.getStatus() != 0) {
            int color = R.color.wiw_green_light; // accepted
            if (status.getStatus() != 1) {
                color = R.color.my_pink_40pct; // declined
            }
            view.setBackgroundColor(ContextCompat.getColor(getContext(), color));
            return true;
        } else {
            view.setBackgroundColor(Color.WHITE);
        }
        return false;
    }

    /**
     * Only these four model types yield an id, and anything else gives null.
     */
    private Long getIdForItem(Object item) {
        if (item instanceof User) {
            return ((User) item).getId();
        } else if (item instanceof Position) {
            return ((Position) item).getId();
        } else if (item instanceof Site) {
            return ((Site) item).getId();
        } else if (item instanceof Location) {
            return ((Location) item).getId();
        } else {
            return null;
        }
    }
}
