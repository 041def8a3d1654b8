package com.valnotix.wiw.ui.swap.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.valnotix.core.model.Shift;
import com.valnotix.core.model.Swap;
import com.valnotix.core.model.SwapCandidate;
import com.valnotix.core.model.User;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.base.list.adapter.CheckableBaseItemListAdapter;
import com.valnotix.wiw.ui.base.list.adapter.CheckableSwapCandidateListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Check list of swap candidates for an assigned shift. Drops are refused, since they have no
 * replacement shifts.
 */
public class SwapCandidateCheckListFragment extends SwapCheckListFragment<SwapCandidate> {
    public static final String SWAP_CANDIDATES_KEY = "list.swapcandidates";

    private static final String LOGTAG = SwapCandidateCheckListFragment.class.getSimpleName();

    private CheckableSwapCandidateListAdapter mAdapter;

    public SwapCandidateCheckListFragment(){
        super();

        // Built in the constructor with the base class's checked ids, so the adapter and the
        // fragment work from the same checked-id state.
        mAdapter = new CheckableSwapCandidateListAdapter(getCheckedIds());
    }

    @Override
    public void onActivityCreated(Bundle aSavedInstanceState) {
        super.onActivityCreated(aSavedInstanceState);

        // Determine if we were given a valid assigned shift
        Shift shift = (Shift)getArguments().get(ASSIGNED_SHIFT_KEY);
        // Without an assigned shift nothing is set or filled, and the list stays empty.
        if (shift == null) {
            Log.e(LOGTAG, "Cannot create a " + getClass().getSimpleName() + " with a null assigned shift");
        } else {
            setAssignedShift(shift);

            // get the swap candidates passed in the arguments, if available
            List<SwapCandidate> swapCandidates = getArguments().getParcelableArrayList(SWAP_CANDIDATES_KEY);

            // If we don't have any passed in, default to an empty list
            if (swapCandidates == null) {
                swapCandidates = new ArrayList<>();
            }

            setSwapCandidates(swapCandidates);

            // fillView reads getSwap(), and does nothing while no swap has been set yet.
            fillView();
        }
    }

    @Override
    protected CheckableBaseItemListAdapter<SwapCandidate> getAdapter() {
        return mAdapter;
    }

    @Override
    public void fillView() {
        final Swap swap = getSwap();

        // The swap may still be loading; there is nothing to fill until it is set
        if (swap == null) {
            return;
        }

        // A drop has no replacement shifts; it should be handled by a SwapUserCheckListFragment
        if (swap.getType() == Swap.SwapType.TYPE_DROP) {
            Log.w(LOGTAG, "Unable to load shifts for a drop. We should have loaded a SwapUserCheckListFragment");
        } else {
            determineCheckVisibility(swap);

            refreshList();
        }
    }

    public void setSwapCandidates(final List<SwapCandidate> aSwapCandidates) {
        super.setElements(aSwapCandidates);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();

        SwapCandidate selectedCandidate = (SwapCandidate) mAdapter.getItem(position);

        // Once a swap is approved, only a candidate whose replacement shift belongs to the current
        // user may be picked. Other clicks show a message and are not passed to the base class.
        if(getSwap().getStatus() == Swap.SwapStatusCode.STATUS_APPROVED
                && selectedCandidate.getReplacementShift().getUserId() != currentUser.getId()){
            Snackbar.make(getView(), getResources().getString(R.string.error_select_shift_that_is_not_yours), Snackbar.LENGTH_LONG).show();
        }else {
            super.onListItemClick(l, v, position, id);
        }
    }

    public List<SwapCandidate> getSwapCandidates() {
        return super.getElements();
    }
}
