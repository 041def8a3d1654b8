/*
 * Headless fragment that takes one shift, passed as JSON in its arguments, and loads candidates
 * for swapping or dropping it. onAttach parses the shift and binds the host activity as the two
 * listeners that receive results. onCreate runs both queries, but only for shifts that are not
 * open. Both requests run on new threads and deliver on the main thread, so the listeners are
 * called on the UI thread.
 */
package com.valnotix.wiw.ui.shift.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftSwapCandidatesList;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.ui.listeners.SwapCandidatesListener;
import com.valnotix.wiw.ui.listeners.SwapUserCandidateLoadListener;
import com.valnotix.wiw.ui.listeners.SwapsListener;

import java.util.Calendar;
import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SwapDropTaskFragment extends Fragment {

    private static final String LOGTAG = SwapDropTaskFragment.class.getSimpleName();
    private SwapCandidatesListener mSwapCandidatesListener;
    private SwapUserCandidateLoadListener mUserLoadListener;
    private Shift mShift;
    private SwapsListener mSwapsListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Requires arguments holding the shift as JSON under key "Shift". It is parsed here
        // because onCreate, which runs after onAttach, reads mShift, and the parse is repeated on
        // every attach.
        String shiftJsonData = getArguments().getString("Shift");
        Gson gson = CynoVioGsonHelper.getGson();
        mShift = gson.fromJson(shiftJsonData, Shift.class);

        // The activity must implement both interfaces or attaching fails with a ClassCastException
        // naming the missing one.
        try {

            mUserLoadListener = (SwapUserCandidateLoadListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SwapUserCandidateLoadListener");
        }

        try {
            mSwapCandidatesListener = (SwapCandidatesListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SwapCandidatesListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the candidate queries below run once per fragment instance and not on every
        // activity recreation.
        setRetainInstance(true);

        final Calendar later = Calendar.getInstance();
        later.setTime(mShift.getStartDate().toDate());
        // Adding to DAY_OF_YEAR rolls into the next year when needed, so a start 5 days before
        // year end gives a date 9 days into the next year.
        later.add(Calendar.DAY_OF_YEAR, 14);
        final Date later2weeks = later.getTime();

        // An open shift skips both queries. Otherwise the two requests run independently, and
        // either may finish first.
        if (!mShift.isOpen() && mShift != null) {
            queryAPIForSwapCandidates();
            queryAPIForDropCandidates();
        }
    }

    public void queryAPIForSwapCandidates() {
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        final String aUserId = String.valueOf(currentUser.getId());

        // The candidates are requested for this shift's id using the current user's token and id.
        Observable<ShiftSwapCandidatesList> call =
                CynoVioRestAdapter.getApi().getShiftCandidatesForSwap(currentUser.getToken(), currentUser.getId(), mShift.getId());

        call
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(swapCandidates -> {
                    mSwapCandidatesListener.onSwapCandidatesLoaded(swapCandidates);
                },
                throwable -> CrashlyticsLog.e(LOGTAG, "An exception has occurred while retrieving swaps for " + aUserId, throwable));
    }

    public void queryAPIForDropCandidates() {
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        // The UserSet from getUserCandidatesForSwap is delivered as the drop-candidate result to
        // onUserCandidatesLoaded.
        Observable<UserSet> call =
                CynoVioRestAdapter.getApi().getUserCandidatesForSwap(currentUser.getToken(), currentUser.getId(), mShift.getId());

        call
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(userSet -> {
                    mUserLoadListener.onUserCandidatesLoaded(userSet);
                },
                throwable -> CrashlyticsLog.e(LOGTAG, "An exception has occurred while retrieving drop candidates for " + currentUser.getId(), throwable));

    }


}
