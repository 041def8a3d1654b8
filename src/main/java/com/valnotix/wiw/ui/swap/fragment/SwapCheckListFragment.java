/*
 * Base for the swap check lists: it holds the swap, its id and the assigned shift, and chooses how
 * rows can be checked. In onActivityCreated, a swap given in the arguments is stored directly. If
 * only a nonzero swap id is given, the swap is fetched on a new thread, then stored on the main
 * thread and passed to fillView. Until a swap is stored, isWaitingForSwap is true and getSwap
 * returns null, so subclasses must handle a missing swap. The fetch is cancelled when the view is
 * destroyed.
 */
package com.valnotix.wiw.ui.swap.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.Swap;
import com.valnotix.core.model.SwapBundle;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.base.list.BaseCheckListFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class SwapCheckListFragment<T extends UniquelyIdentifiablePersistedObject> extends BaseCheckListFragment<T> {
    public static final String SWAP_KEY = "swap.object";
    public static final String ASSIGNED_SHIFT_KEY = "shift.object";

    private static final String LOGTAG = SwapCheckListFragment.class.getSimpleName();

    private long mSwapId;

    private Swap mSwap;

    private Shift mAssignedShift;

    private Subscription mSwapSubscription;

    private boolean mWaitingForSwap = true;

    public SwapCheckListFragment() {
        super();
    }

    @Override
    public void onActivityCreated(Bundle aSavedInstanceState) {
        super.onActivityCreated(aSavedInstanceState);

        // A missing swap.id reads as 0, which means there is nothing to fetch.
        mSwapId = getArguments().getLong("swap.id", 0L);
        // get the swap passed in the arguments, if available
        Swap swap = (Swap)getArguments().get(SwapCheckListFragment.SWAP_KEY);
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();

        // With neither a swap nor an id, nothing is set and the fragment stays waiting for a swap.
        if (swap == null && getSwapId() != 0) {
            mSwapSubscription = CynoVioRestAdapter.getApi().getSwapById(currentUser.getToken(), currentUser.getId(), getSwapId())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<SwapBundle>() {
                        @Override
                        public void call(SwapBundle swapBundle) {
                            // Keeps a late response from replacing a swap that has already been
                            // set. The list is filled again now that the swap is known.
                            if (mWaitingForSwap) {
                                // fillView runs again here because a subclass calling it in its
                                // own onActivityCreated may have found no swap yet.
                                setSwap(swapBundle.getSwap());
                                fillView();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed fetch is only logged, so the swap stays null and the
                            // fragment stays waiting.
                            CrashlyticsLog.e(LOGTAG, "Unable to get swap with id: " + getSwapId(), throwable);
                        }
                    })
            ;
        } else if (swap != null) {
            setSwap(swap);
        }
    }

    @Override
    public void onDestroyView() {
        if (mSwapSubscription != null) {
            // Unsubscribing stops a late response from calling fillView after the view is gone.
            // Clearing the field makes a second call do nothing.
            mSwapSubscription.unsubscribe();
            mSwapSubscription = null;
        }
        super.onDestroyView();
    }

    protected long getSwapId() {
        return mSwapId;
    }

    protected void setSwap(@NonNull final Swap aSwap) {
        mSwap = aSwap;
        // This class never sets the flag back, so any fetch result that arrives later is ignored.
        mWaitingForSwap = false;
    }

    protected Swap getSwap() {
        if (isWaitingForSwap()) {
            Log.w(LOGTAG, "Returning a null swap, since one has not yet been set.");
        }

        return mSwap;
    }

    public void determineCheckVisibility(final Swap aSwap) {

        // An id of 0 only turns checks on. Otherwise, an approved swap that is not a drop allows
        // one checked row. A pending drop or swap shows checks with every row checked. Any other
        // case, such as an approved drop, hides checks.
        if (aSwap.getId() != 0L) {
            if (aSwap.getStatus() == Swap.SwapStatusCode.STATUS_APPROVED
                    && aSwap.getType() != Swap.SwapType.TYPE_DROP) {
                setShowChecks(true);
                setSingleChoiceMode(true);
            } else if (aSwap.getStatus() == Swap.SwapStatusCode.STATUS_PENDING
                    && (aSwap.getType() == Swap.SwapType.TYPE_DROP
                    || aSwap.getType() == Swap.SwapType.TYPE_SWAP)) {
                setShowChecks(true);
                setCheckAll(true);
                setCheckAllItems(true);
            } else {
                setShowChecks(false);
            }
        } else {
            setShowChecks(true);
        }
    }

    public void setAssignedShift(@NonNull Shift aShift) {
        mAssignedShift = aShift;
    }

    public Shift getAssignedShift() {
        return mAssignedShift;
    }

    protected boolean isWaitingForSwap() {
        return mWaitingForSwap;
    }
}
