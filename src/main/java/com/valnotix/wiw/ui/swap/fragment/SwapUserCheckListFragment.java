package com.valnotix.wiw.ui.swap.fragment;

import android.os.Bundle;
import android.util.Log;

import com.valnotix.core.model.Shift;
import com.valnotix.core.model.Swap;
import com.valnotix.core.model.User;
import com.valnotix.wiw.ui.base.list.adapter.CheckableBaseItemListAdapter;
import com.valnotix.wiw.ui.base.list.adapter.CheckableUserListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Check list of users for an assigned shift. A TYPE_SWAP swap is refused, since it selects
 * replacement shifts instead of users.
 */
public class SwapUserCheckListFragment extends SwapCheckListFragment<User> {
    public static final String USERS_KEY = "list.users";
    /**
     * Same key as ASSIGNED_SHIFT_KEY, so callers may use either name.
     */
    public static final String SHIFT_KEY = ASSIGNED_SHIFT_KEY;

    private static final String LOGTAG = SwapUserCheckListFragment.class.getSimpleName();

    private CheckableUserListAdapter mAdapter;

    public SwapUserCheckListFragment(){
        super();

        // Built in the constructor with the base class's checked ids, so the adapter and the
        // fragment work from the same checked-id state.
        mAdapter = new CheckableUserListAdapter(getCheckedIds());
    }

    @Override
    public void onActivityCreated(Bundle aSavedInstanceState) {
        super.onActivityCreated(aSavedInstanceState);

        // Determine if we were given a valid assigned shift
        Shift shift = (Shift)getArguments().get(SHIFT_KEY);
        // Without an assigned shift nothing is set or filled, and the list stays empty.
        if (shift == null) {
            Log.e(LOGTAG, "Cannot create a SwapUserCheckListFragment with a null assigned shift");
        } else {
            setAssignedShift(shift);

            // get the users passed in the arguments, if available
            List<User> users = getArguments().getParcelableArrayList(USERS_KEY);

            // If we don't have any passed in, default to an empty list
            if (users == null) {
                users = new ArrayList<>();
            }

            setUsers(users);

            // fillView reads getSwap(), and only logs an error while no swap has been set yet.
            fillView();
        }
    }

    @Override
    protected CheckableBaseItemListAdapter<User> getAdapter() {
        return mAdapter;
    }

    @Override
    public void fillView() {
        final Swap swap = getSwap();

        // An actual swap selects replacement shifts, not users, so it is handled by another fragment
        if (swap == null) {
            Log.e(LOGTAG, "Cannot fill a SwapUserCheckListFragment without a swap");
        } else if (swap.getType() == Swap.SwapType.TYPE_SWAP) {
            Log.w(LOGTAG, "Unable to load users for an actual swap. We should have loaded a " +
                    "SwapShiftCheckListFragment");
        } else {
            determineCheckVisibility(swap);

            // Listeners are told a valid item is selected before any user click, so an approved
            // swap can proceed without one.
            if (swap.isApproved()) {
                // An approved swap counts as having a valid item selected
                notifyListenersValidItemSelected();
            }

            refreshList();
        }
    }

    public void setUsers(final List<User> aUsers) {
        super.setElements(aUsers);
    }

    public List<User> getUsers() {
        return super.getElements();
    }
}
