/*
 * Presenter for the workplace picker: it builds on the place picker presenter and adds a search of
 * existing accounts as the user types. The constructor passes the fragment to the base class and
 * also keeps it as the workplace view. setupWorkplaceAutocomplete subscribes to the text-change
 * stream and sends each request to the accounts API. It shows progress before a request and hides
 * it on a result or an error, then pushes the returned accounts to the view. The caller owns the
 * returned Disposable and stops the search by disposing it.
 */
package com.valnotix.wiw.ui.workplaces;

import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.base.places.PlacePickerPresenter;
import com.valnotix.wiw.ui.base.places.WorkplacePickerContract;
import com.valnotix.wiw.ui.base.places.WorkplacePickerFragment;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.FindAccountResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WorkplacePickerPresenter extends PlacePickerPresenter implements WorkplacePickerContract.UserActionsListener {
    /**
     * Tag used when the outer subscription's error is sent to the crash log.
     */
    private static final String LOGTAG = "WorkplacePickerPresenter";
    private FullyAuthAPI api;
    private SchedulerProviderV2 schedulerProviderV2;
    private WorkplacePickerContract.View workplacePickerView;

    public WorkplacePickerPresenter(WorkplacePickerFragment workplacePickerFragment, PlaceProvider placeProvider,
                                    LocationProvider locationProvider, FullyAuthAPI api,
                                    Observable<String> autocompleteObservable,
                                    SchedulerProviderV2 schedulerProviderV2) {
        super(workplacePickerFragment, placeProvider, locationProvider, autocompleteObservable);
        this.api = api;
        this.schedulerProviderV2 = schedulerProviderV2;
        // Must be set before setupWorkplaceAutocomplete subscribes, because every callback in that
        // chain uses workplacePickerView.
        setWorkplacePickerView(workplacePickerFragment);
    }

    @Override
    public Disposable setupWorkplaceAutocomplete() {
        // Searches only text with more than two non-whitespace characters. For example, "a b" (2)
        // is skipped and "ab c" (3) is searched. switchMap runs the request for the latest text and
        // drops older ones. onErrorReturn turns a failed request into an empty account list, so
        // later typing is still searched.
        return getTextChangeObservable()
                .filter(s -> s.replaceAll("\\s+", "").length() > 2)
                .doOnNext(s -> workplacePickerView.toggleProgressVisibility(true))
                .switchMap(s -> api.findAccountsV2(s)
                        .compose(schedulerProviderV2.appScheduler())
                        .doOnNext(searchResultResponse -> workplacePickerView.toggleProgressVisibility(false))
                        .doOnNext(searchResultResponse -> workplacePickerView.toggleProgressVisibility(false))
                        .doOnError(e -> {
                            // A failed request hides progress and shows the error; onErrorReturn
                            // then turns it into an empty result, so the list is cleared.
                            workplacePickerView.toggleProgressVisibility(false);
                            workplacePickerView.showAutocompleteError(e);
                        })
                        .onErrorReturn(e -> new FindAccountResponse(new ArrayList<>())))
                .compose(schedulerProviderV2.appScheduler())
                .subscribe(
                        response -> {
                            // Replaces the shown list with the accounts from the latest request;
                            // after a failed request, this list is empty.
                            workplacePickerView.setWorkplaces(response.getAccounts());

                        },
                        e -> {
                            // Reached only by errors outside the per-request chain, such as from
                            // the text stream itself; the subscription then ends and later typing
                            // is no longer searched.
                            workplacePickerView.showAutocompleteError(e);
                            CrashlyticsLog.e(LOGTAG, e.getMessage(), e);
                        }
                );
    }

    /**
     * Public so a different view can be attached after construction; the chain reads the field on
     * each event.
     */
    public void setWorkplacePickerView(WorkplacePickerContract.View workplacePickerView) {
        this.workplacePickerView = workplacePickerView;
    }
}
