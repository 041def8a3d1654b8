/*
 * Wraps a RecyclerView and a BaseCheckListAdapter in a vertical list, passes check operations
 * through to the adapter and keeps its own list of selection listeners. Every constructor inflates
 * check_list_view, binds the recycler and then calls the abstract initAdapter. The adapter field
 * stays null until setAdapter is called, and methods that use it throw NullPointerException before
 * then. The notifyListeners methods keep validItemSelected in step with what listeners were last
 * told.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.model.CandidateStatusWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCheckListView<T extends CandidateStatusWrapper> extends LinearLayout {

    private static final String LOGTAG = BaseCheckListView.class.getSimpleName();
    private List<OnValidItemSelectedListener> listeners = new ArrayList<>();
    private boolean validItemSelected = false;
    /**
     * Kept in step with the adapter's own flag by setSingleChoiceMode.
     */
    protected boolean singleChoiceMode;
    @BindView(R.id.check_list_recycler)
    RecyclerView recyclerView;
    private BaseCheckListAdapter<T> adapter;

    public BaseCheckListView(Context context) {
        super(context);
        init();
    }

    public BaseCheckListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCheckListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected int getItemCount() {
        return adapter.getItemCount();
    }

    protected void setAdapter(BaseCheckListAdapter<T> adapter) {
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
    }

    protected BaseCheckListAdapter<T> getAdapter() {
        return this.adapter;
    }

    protected abstract void initAdapter();

    private void init() {
        inflate(getContext(), R.layout.check_list_view, this);
        // Binding must come after inflation, so the recycler id can be found among the inflated
        // children.
        ButterKnife.bind(this);

        final LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        // This runs during the superclass constructor, so a subclass's initAdapter sees its own
        // fields before their initializers have run.
        initAdapter();
    }

    public void addOnValidItemSelectedListener(OnValidItemSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * When checks are hidden, a report of no selection becomes a valid selection instead, so a
     * list without checkboxes never signals that nothing is selected.
     */
    protected void notifyListenersNoValidItemSelected() {
        if (adapter.shouldShowChecks()) {
            for (OnValidItemSelectedListener listener : listeners) {
                validItemSelected = false;
                listener.onNoValidItemSelected();
            }
        } else {
            notifyListenersValidItemSelected();
        }

    }

    /**
     * The flag is set before the loop, so it is true even when there are no listeners.
     */
    protected void notifyListenersValidItemSelected() {
        validItemSelected = true;
        for (OnValidItemSelectedListener listener : listeners) {
            listener.onValidItemSelected();
        }
    }

    public boolean isValidItemSelected() {
        return validItemSelected;
    }

    /**
     * Returns the list of checked values from the checklist view. This always returns a list.
     * 
     * @return the checked ids
     */
    public List<Long> getCheckedIds() {
        return adapter.getCheckedIds();
    }

    /**
     * Returns the first checked value from the checklist view, or 0 if nothing is checked. Check to
     * make sure you are in single choice mode or this will result in an unexpected value.
     * 
     * @return the checked id
     */
    public long getSingleCheckedId() {
        // Outside single-choice mode this only logs. The result is then whichever id the hash set
        // yields first, not the first one checked.
        if (!isSingleChoiceMode()) {
            CrashlyticsLog
                    .w(LOGTAG, "Single choice requested when multiple choices are possible. Returning first value.");
        }
        // Each getCheckedIds call builds a new copy, and 0 is returned when nothing is checked.
        return adapter.getCheckedIds().size() > 0 ? adapter.getCheckedIds().get(0) : 0L;
    }

    public void setCheckedIds(List<Long> takerIds) {
        adapter.setCheckedIds(takerIds);
    }

    /**
     * Check or Uncheck all items depending on checkAll.
     * 
     * @param checkAll
     */
    public void setCheckAllItems(boolean checkAll) {
        adapter.setCheckAll(checkAll);
    }

    public void setShowChecks(final boolean shouldShowChecks) {
        adapter.setShowChecks(shouldShowChecks);
    }

    /**
     * Selection counts as enabled exactly when the adapter shows checks.
     */
    public boolean isSelectionEnabled() {
        return adapter.shouldShowChecks();
    }

    public abstract boolean areAllItemsChecked();

    public abstract boolean areAnyItemsChecked();

    public void addItems(final List<T> dataToDisplay) {
        adapter.addItems(dataToDisplay);
    }

    /**
     * Sets both this view's flag and the adapter's flag; addCheckedId reads the adapter's flag.
     */
    public void setSingleChoiceMode(boolean singleChoiceMode) {
        this.singleChoiceMode = singleChoiceMode;
        adapter.setSingleChoiceMode(singleChoiceMode);
    }

    public boolean isSingleChoiceMode() {
        return singleChoiceMode;
    }

    public interface OnValidItemSelectedListener {
        void onValidItemSelected();

        void onNoValidItemSelected();
    }

    public enum Type {
        CURRENT, PAST
    };

}
