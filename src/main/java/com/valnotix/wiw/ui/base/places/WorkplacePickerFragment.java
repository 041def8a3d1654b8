/*
 * Lets a user search for a workplace by text, then join it or claim it as a new Google place, and
 * it must be hosted by AccountsActivity, since onViewCreated casts its activity to that type.
 * onViewCreated injects dependencies, seeds the search box from the arguments and hands the
 * text-change stream to a WorkplacePickerPresenter, whose results come back through setWorkplaces
 * into a WorkplaceResultsAdapter. Events on RxBus drive the next step: a workplace response leads
 * to a join call on the API, a place response to a WorkplaceCandidate posted on the bus. Join and
 * place-load calls share one loading dialog, found by tag.
 */
package com.valnotix.wiw.ui.base.places;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.bus.UserJoinedWorkplaceEvent;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.di.UserModule;
import com.valnotix.wiw.mercury.AppComponent;
import com.valnotix.wiw.mercury.EventType;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.places.adapter.AbstractPlaceResultsAdapter;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.account.AccountsActivity;
import com.valnotix.wiw.ui.base.list.RecyclerItemDividerDecoration;
import com.valnotix.wiw.ui.widget.LoaderDialogFragment;
import com.valnotix.wiw.ui.workplaces.WorkplaceCandidate;
import com.valnotix.wiw.ui.workplaces.WorkplacePickerPresenter;
import com.valnotix.wiw.ui.workplaces.adapter.WorkplaceResultsAdapter;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.UIUtils;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.AccountSearchResult;
import com.cynovio.core.model.GooglePlaceDataModel;
import com.cynovio.core.model.JoinWorkplaceResponse;
import com.cynovio.core.model.RegisterAccountBody;
import com.cynovio.core.model.User;
import com.cynovio.core.model.UserKt;
import com.cynovio.core.rx.AppScheduler;

import io.reactivex.Observable;
import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Generates new instances of WorkplacePickerFragments
 * Handles user input
 */

public class WorkplacePickerFragment extends PlacePickerFragment implements WorkplacePickerContract.View {
    /**
     * Tag passed with errors to APIErrorHelper and CrashlyticsLog.
     */
    private static final String LOGTAG = "WorkplacePickerFragment";

    /**
     * Created by setupAdapter and returned as is by getAdapter, so it is null until setupAdapter
     * has run.
     */
    private WorkplaceResultsAdapter workplaceAdapter;
    /**
     * Assigned in onViewCreated, so getUserActionsListener returns null before the view exists.
     */
    private WorkplacePickerPresenter workplaceUserActionsListener;
    /**
     * Anchor for error snackbars from place loading and autocomplete, kept from onViewCreated.
     */
    private View rootView;

    /**
     * Filled by the user component in onViewCreated, not at construction, so these fields are null
     * until then.
     */
    @Inject
    LocationProvider locationProvider;
    @Inject
    PlaceProvider placeProvider;
    @Inject
    FullyAuthAPI api;
    @Inject
    SchedulerProviderV2 schedulerProviderV2;

    @Inject
    MercuryLogger logger;
    /**
     * May be a UserModule.NullUser, which logGestureByTarget checks before reading a role.
     */
    @Inject
    User user;

    /**
     * Packs the arguments into a Bundle and limits place autocomplete to establishments;
     * onViewCreated reads initial_text and search_hint back from it.
     */
    public static WorkplacePickerFragment newInstance(CharSequence initialText, int titleResId, int searchHintResId, String confirmButtonText) {
        // Create Bundle
        Bundle args = new Bundle();
        // put Char Sequence in from initial text
        args.putCharSequence("initial_text", initialText);

        args.putInt("resource_id", titleResId);
        args.putString("toolbar_title", confirmButtonText);
        args.putInt("search_hint", searchHintResId);
        // Instantiate new WorkplacePickerFragment with args and return it
        WorkplacePickerFragment adapter = new WorkplacePickerFragment();
        adapter.setArguments(args);
        adapter.setFilter(TypeFilter.ESTABLISHMENT);
        return adapter;
    }

    /**
     * Joins a workplace on the free plan, wraps the returned user, the workplace and the chosen
     * place into a WorkplaceCandidate and posts it on RxBus. doAfterTerminate hides the loader
     * after success or error, and an error shows a snackbar instead of posting.
     */
    private void joinFreemiumWorkplace(Account workplace, GooglePlaceDataModel placeDataModel) {
        showLoading(getString(R.string.title_registering));
        logJoin(workplace);

        RegisterAccountBody body = new RegisterAccountBody(workplace.getId(), null);
        // The candidate is built and given its place before the scheduling and lifecycle
        // transformers, and bindToLifecycle ties the subscription to this fragment.
        api.joinWorkplace(body)
                .map(JoinWorkplaceResponse::getUser)
                .map(user -> new WorkplaceCandidate(workplace, user))
                .doOnNext(candidate -> candidate.setPlace(placeDataModel))
                .compose(new AppScheduler())
                .compose(bindToLifecycle())
                .doAfterTerminate(this::hideLoading)
                .subscribe(RxBus::send,
                        err -> UIUtils.showSnackbar(getView(), R.string.unable_to_join_workplace, 0)
                );
    }

    /**
     * Loads a place by id, then posts it on RxBus as a WorkplaceCandidate built from a
     * GooglePlaceDataModel; errors go to APIErrorHelper with rootView as the snackbar anchor, and
     * the loader is hidden on both paths. The annotation silences the lint check on the Disposable
     * that subscribe returns and that is not kept.
     */
    @SuppressLint("CheckResult")
    private void loadGooglePlaceForClaiming(String placeId) {
        String loadingMessage = getString(R.string.claiming_workplace);
        showLoading(loadingMessage);

        placeProvider.getPlaceByIdSingle(placeId)
                .subscribe(place -> {
                    RxBus.send(new WorkplaceCandidate(GooglePlaceDataModel.Companion.fromGooglePlace(place)));
                    hideLoading();
                }, error -> {
                    APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, getContext(), error, rootView);
                    hideLoading();
                });
    }

    /**
     * Joins a workplace not on the free plan: a non-null user in the response is announced as a
     * UserJoinedWorkplaceEvent, while a null user is logged and gets the same snackbar as an
     * error.
     */
    private void joinUserToWorkplace(Account workplace) {
        showLoading(getString(R.string.title_registering));
        logJoin(workplace);
        RegisterAccountBody body = new RegisterAccountBody(workplace.getId(), null);
        api.joinWorkplace(body)
                .compose(new AppScheduler())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // hideLoading runs first in both callbacks, so the dialog closes whatever the
                    // outcome.
                    hideLoading();
                    User joinedUser = result.getUser(); // User to join workplace
                    // If a user came back, announce the join. otherwise, display snackbar
                    if (joinedUser != null) {
                        RxBus.send(new UserJoinedWorkplaceEvent(joinedUser, workplace));
                    }
                    else {
                        CrashlyticsLog.d(LOGTAG, "Got 0 users after registering for an employee account.");
                        UIUtils.showSnackbar(getView(), R.string.unable_to_join_workplace, 0);
                    }
                }, err -> {
                    hideLoading();
                    UIUtils.showSnackbar(getView(), R.string.unable_to_join_workplace, 0);
                });
    }

    @Override
    protected AbstractPlaceResultsAdapter getAdapter() {
        return workplaceAdapter;
    }

    @Override
    protected void setupAdapter() {
        workplaceAdapter = new WorkplaceResultsAdapter(getContext());
    }

    @Override
    public WorkplacePickerContract.UserActionsListener getUserActionsListener() {
        return workplaceUserActionsListener;
    }

    /**
     * Injection comes before the presenter is built and before any bus event can reach
     * logGestureByTarget, since both read injected fields. The adapter gets its pending ids before
     * it is attached to the list.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;

        // Fills the @Inject fields; placeProvider, api and the rest are null before this line.
        Injector.INSTANCE.getUserComponent().inject(this);

        ensureAppropriateBackBehavior();

        getToolbar().setNavigationOnClickListener(v -> getActivity().onBackPressed());

        Bundle bundle = getArguments();

        // The initial text is appended only into an empty box, so any text already in the field is
        // kept.
        if (binding.placeSearch.getText().toString().isEmpty()) {
            // if text is empty, append the initial text
            binding.placeSearch.append(bundle.getCharSequence("initial_text", null));
        }

        // Falls back to R.string.address_hint when the bundle holds no search_hint.
        binding.placeSearch.setHint(bundle.getInt("search_hint", R.string.address_hint));
        binding.placeSearch.requestFocus();
        UIUtils.showKeyboard(getContext(), binding.placeSearch);

        // Each text change becomes a String, and bindToLifecycle ends the stream with the fragment
        // before it is handed to the presenter.
        Observable<String> inputObservable = RxTextView.textChanges(binding.placeSearch)
                .map(e -> e.toString())
                .compose(bindToLifecycle());

        // Presenter specifically for handling Workplace Code
        workplaceUserActionsListener = new WorkplacePickerPresenter(this, placeProvider, locationProvider, api, inputObservable, schedulerProviderV2);

        // The cast throws ClassCastException if any other activity hosts this fragment.
        AccountsActivity activity = (AccountsActivity) getActivity();
        // Load pendingAccountIds and PendingPlaceIds
        getAdapter().setPendingAccountIds(activity.getPendingAccountIds());
        getAdapter().setPendingAccountPlaceIds(activity.getPendingPlaceIds());

        // Dynamically generated code for updating permissions
        PlacePickerFragmentPermissionsDispatcher.setupLocationBasedAutocompleteWithPermissionCheck(this);
        getUserActionsListener().setupWorkplaceAutocomplete();

        // Setup adapter to be vertically displayed and have dividers drawn
        binding.placeSearchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.placeSearchResults.addItemDecoration(new RecyclerItemDividerDecoration(getContext()));
        binding.placeSearchResults.setAdapter(getAdapter());

        // If the adapter already holds results, the progress indicator is turned off at once.
        if (getAdapter().getItemCount() > 0) {
            toggleProgressVisibility(false);
        }

        listenForEvents();
    }

    /**
     * Routes bus events by type, first logging a gesture with a target name. A
     * WorkplacePlaceSearchResponse takes the free-plan join when isOnFreemimPlan is true and the
     * plain join otherwise. A GooglePlaceSearchResponse reuses its attached place when present and
     * otherwise loads it by id. Other event types are ignored.
     */
    private void listenForEvents() {
        RxBus.listenFor(this, (event) -> {
            if (event instanceof WorkplacePlaceSearchResponse) {
                logGestureByTarget("joinWorkplace");
                WorkplacePlaceSearchResponse response = (WorkplacePlaceSearchResponse) event;
                if (response.isOnFreemimPlan()) {
                    joinFreemiumWorkplace(response.getWorkplace(), response.getPlace());
                } else {
                    joinUserToWorkplace(response.getWorkplace());
                }
            }

            if (event instanceof GooglePlaceSearchResponse) {
                logGestureByTarget("claimWorkplace");
                GooglePlaceSearchResponse response = (GooglePlaceSearchResponse) event;
                if (response.hasGooglePlace()) {
                    RxBus.send(new WorkplaceCandidate(GooglePlaceDataModel.Companion.fromGooglePlace(response.getPlace())));
                } else {
                    loadGooglePlaceForClaiming(response.getID());
                }
            }
        });
    }

    /**
     * Logs a sign-up gesture for the signUpFindWorkplace screen, marked preSignup and carrying the
     * Firebase instance token. The role is sent only for a real user and is null for
     * UserModule.NullUser. The lambda returns Unit.INSTANCE to satisfy the Kotlin function type.
     */
    private void logGestureByTarget(String target) {
        logger.logEvent(EventType.Gesture.INSTANCE, AppComponent.SignUp.INSTANCE, (payload) -> {
            Map<String, Object> annotations = new HashMap<>();
            annotations.put("preSignup", true);
            annotations.put("firebaseId", FirebaseInstanceId.getInstance().getToken());
            payload.annotations(annotations);
            payload.screen("signUpFindWorkplace");
            payload.userRole(!(user instanceof UserModule.NullUser) ? UserKt.getFriendlyName(user.getRole()) : null);
            payload.target(target);
            return Unit.INSTANCE;
        });
    }

    /**
     * Replaces the adapter's whole data set and redraws every row.
     */
    @Override
    public void setWorkplaces(List<AccountSearchResult> workplaces) {
        AbstractPlaceResultsAdapter adapter = getAdapter();
        adapter.setData(workplaces);
        adapter.notifyDataSetChanged();
    }

    private void ensureAppropriateBackBehavior() {
        getToolbar().setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    private void logJoin(Account workplace) {
        // No-op
    }

    /**
     * Reports to both Sentry and Crashlytics; the snackbar is skipped while no view has been
     * created.
     */
    @Override
    public void showAutocompleteError(Throwable error) {
        SentryLogcatAdapter.e("Google Places error", "Error retreiving Google Place: " + error.getLocalizedMessage());
        CrashlyticsLog.e("Google Places error", "Error retrieving Google Place", error);
        if (rootView != null) {
            UIUtils.showSnackbar(rootView, R.string.error_retrieve_workplaces, 0);
        }
    }

    /**
     * Shows a loading dialog fragment with message
     * @param message Loading message
     */
    private void showLoading(final String message) {
        // Does nothing when the fragment has no activity. A single dialog is kept under one tag,
        // so repeated calls reuse it and a reused dialog keeps its first message.
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Shows Loading dialog if already exists
            LoaderDialogFragment existingDialog = (LoaderDialogFragment) fm.findFragmentByTag("com.valnotix.wiw.workplaces.switcher.loadingDialog");
            if (existingDialog != null) {
                fm.beginTransaction().show(existingDialog).commit();
            } else {
                // otherwise, create a new dialog box to be shown with passed in message
                LoaderDialogFragment.Companion.newInstance(message, false)
                        .show(fm, "com.valnotix.wiw.workplaces.switcher.loadingDialog");
            }
        }
    }

    /**
     * Finds the dialog by the tag showLoading uses, and does nothing when there is no activity or
     * no dialog.
     */
    private void hideLoading() {
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            LoaderDialogFragment dialog = (LoaderDialogFragment) fm.findFragmentByTag("com.valnotix.wiw.workplaces.switcher.loadingDialog");
            {
                if (dialog != null) dialog.dismiss();
            }
        }
    }
}
