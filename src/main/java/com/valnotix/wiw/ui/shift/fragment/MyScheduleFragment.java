/*
 * Shows the signed-in user's own upcoming shifts and lets them acknowledge several shifts at once
 * from the options menu. The parent's list is narrowed to shifts that end in the future and belong
 * to the user. A separate request over the next year caches shifts that are neither acknowledged
 * nor open. That cache decides whether the acknowledge item is visible. Choosing the item sends
 * the not-yet-started IDs and shows a progress dialog, then on success reports and requeries, or
 * on failure offers a retry.
 */
package com.valnotix.wiw.ui.shift.fragment;

import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftIDList;
import com.valnotix.core.model.ShiftListBundle;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ProgressFragment;
import com.valnotix.wiw.util.ViewBindingUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MyScheduleFragment extends ShiftListFragment {

    private static final String LOGTAG = MyScheduleFragment.class.getSimpleName();

    /**
     * Written only by the acknowledge query callback, which replaces its whole contents each time.
     * It starts empty, so the acknowledge item stays hidden until a query returns matching shifts.
     */
    private List<Shift> mActionableShifts = new ArrayList<>();

    @Override
    public String getEmptyMessage() {
        return getResources().getString(R.string.no_upcoming_shifts);
    }

    @Override
    protected void queryShifts() {
        super.queryShifts();

        // Each refresh, including the one after a successful acknowledgement, also refreshes the
        // actionable-shift cache.
        queryShiftsToAcknowledge();
    }

    /**
     * Following request is to cache actionable shifts in order to do appropriate operations on
     * them, such as acknowledging them. Please note that the acknowledge button is shown only when
     * actionable shifts exist.
     */
    private void queryShiftsToAcknowledge() {
        // The window runs from now to one year ahead whatever the displayed range is. Related
        // objects are mapped before the shifts are flattened and filtered. toList emits a single
        // list even when nothing matches, so an empty result clears the cache.
        Subscription subscription = CynoVioRestAdapter.getApi()
                .listMyShifts(mUser.getToken(), mUser.getId(), mUser.getId(), DateTime.now(), DateTime.now().plusYears(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ShiftListBundle::mapRelatedObjects)
                .flatMap(bundle -> Observable.from(bundle.getShifts()))
                .filter(shift -> !shift.isAcknowledged() && !shift.isOpen())
                .toList()
                .subscribe(shifts -> {
                    mActionableShifts.clear();
                    mActionableShifts.addAll(shifts);

                    // Makes onCreateOptionsMenu run again so the acknowledge item's visibility
                    // matches the new cache.
                    getActivity().supportInvalidateOptionsMenu();
                },
                throwable -> CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable));

        subscriptions.add(subscription);
    }

    @Override
    protected Observable<List<Shift>> getShiftListObservable() {
        // For example, a shift that ended yesterday, or one assigned to another user ID, is
        // dropped, and the rest keep the parent's order.
        return super.getShiftListObservable()
                .flatMap(Observable::from)
                .filter(shift -> shift.getEndDate().isAfterNow() &&
                                 shift.getUserId() == mUser.getId())
                .toList();
    }

    @Override
    protected Observable<ShiftListBundle> getBaseShiftListBundleObservable() {
        return CynoVioRestAdapter.getApi().listMyShifts(mUser.getToken(), mUser.getId(), mUser.getId(), getShiftListStartDate(), getShiftListEndDate());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Only shifts that have not started count, so a cache holding only in-progress shifts
        // still hides the item.
        if (filterUpcomingShiftIdsFrom(mActionableShifts).isEmpty()) {
            menu.findItem(R.id.menu_acknowledge).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;

        if (item.getItemId() == R.id.menu_acknowledge) {
            initShiftsAcknowledgement();

            // Hidden at once so the same batch can't be sent twice. It returns only when the menu
            // is rebuilt after a later cache refresh.
            item.setVisible(false);

            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    private void initShiftsAcknowledgement() {
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        List<Long> upcomingShiftIds = filterUpcomingShiftIdsFrom(mActionableShifts);

        Subscription subscription = acknowledgeUpcomingShifts(api,
                                                             upcomingShiftIds,
                                                             this::informUserShiftsAcknowledged,
                                                             this::informUserShiftAcknowledgeFailed);

        // Both outcome callbacks dismiss this dialog. They are delivered on the main thread after
        // the request finishes.
        ProgressFragment.newInstance(R.string.acknowledging_shifts)
                .show(getFragmentManager());

        subscriptions.add(subscription);
    }

    /* package */ final void informUserShiftsAcknowledged() {
        final int message = R.string.message_shifts_acknowledged;
        ViewBindingUtils.whenNonNull(getView(), v -> Snackbar.make(v,
                                                                   message,
                                                                   Snackbar.LENGTH_LONG)
                                                              .show());

        ProgressFragment.dismiss(getFragmentManager());
        // Requeries so the list and cache show the acknowledged state. The button reappears only
        // if upcoming unacknowledged shifts remain.
        queryShifts();
    }

    /* package */ final void informUserShiftAcknowledgeFailed() {
        // The indefinite snackbar stays until the user acts. Try again rebuilds the IDs from the
        // current cache and resends them.
        ViewBindingUtils.whenNonNull(getView(), view -> Snackbar.make(view,
                                                                      R.string.shifts_werent_acknowledged,
                                                                      Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.try_again, v -> initShiftsAcknowledgement())
                .show());

        ProgressFragment.dismiss(getFragmentManager());
    }

    @NonNull
    private Subscription acknowledgeUpcomingShifts(@NonNull CynoVioRestAPI api,
                                                   @NonNull List<Long> shiftIds,
                                                   @NonNull Action0 onSuccess,
                                                   @NonNull Action0 onError) {
        // A response that reports failure and a thrown error both go to onError, so exactly one
        // callback runs per request.
        return api.acknowledgeShifts(new ShiftIDList(shiftIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        onSuccess.call();
                    } else {
                        onError.call();
                    }
                },
                throwable -> onError.call());
    }

    @NonNull
    /* package */ static List<Long> filterUpcomingShiftIdsFrom(@NonNull List<Shift> shifts) {
        // Blocking is brief because the source is an in-memory list. An empty input yields an
        // empty list, not an error.
        return Observable.from(shifts)
                .filter(s -> !s.hasStarted())
                .map(Shift::getId)
                .toList()
                .toBlocking()
                .first();
    }
}
