package com.valnotix.wiw.ui.shift.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.primitives.Longs;
import com.squareup.picasso.Picasso;
import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.api.helper.SwapHelper;
import com.valnotix.core.exception.ReinterpretCastException;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Drop;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftSwapCandidatesList;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.Swap;
import com.valnotix.core.model.SwapBundle;
import com.valnotix.core.model.SwapCandidate;
import com.valnotix.core.model.SwapUpdateRequestBody;
import com.valnotix.core.model.SwapUserShiftStatus;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.base.list.BaseCheckListFragment;
import com.valnotix.wiw.ui.base.loading.AnimatedLoadingView;
import com.valnotix.wiw.ui.base.loading.DataLoadListener;
import com.valnotix.wiw.ui.message.fragment.BaseMessageListFragment;
import com.valnotix.wiw.ui.message.fragment.SwapMessageListFragment;
import com.valnotix.wiw.ui.swap.fragment.SwapCandidateCheckListFragment;
import com.valnotix.wiw.ui.swap.fragment.SwapUserCheckListFragment;
import com.valnotix.wiw.util.CircleTransformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit.RetrofitError;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Detail screen for one swap, drop or find-replacement request. A nonzero id argument loads an
 * existing request from the server. A zero or missing id builds a new, unsaved request from the
 * "Shift.id" and "Type" arguments. Every status change re-creates the screen through
 * refreshFragment instead of updating this instance.
 */
public class ShiftSwapFragment extends BaseDetailFragment implements DataLoadListener<Swap> {
    private static final String LOGTAG = ShiftSwapFragment.class.getSimpleName();

    public static final String SWAP_DROP_BUNDLE_KEY = "Swap_Drop";
    public static final String SWAP_DROP_ID_KEY = "swap.id";


    private Button mPositiveButton;
    private Button mCancelButton;
    private Button mNegativeButton;
    private Swap mSwap;
    private Shift mShift;
    private Map<Long, Shift> mShiftMap;
    private User mSwapOwnedBy;
    private Location mAssignedLocation;
    private Position mAssignedPosition;
    private SwapMessageListFragment messageFrag;
    private List<SwapCandidate> mSwapCandidates = new ArrayList<>();
    private BaseCheckListFragment<? extends UniquelyIdentifiablePersistedObject> mSelectionFragment;
    private long mSwapId;
    private List<User> mSwapUsers;
    private View mRootView;
    private Menu mOptionsMenu;

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);

        // Missing arguments leave the id at zero, which means a new request.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSwapId = arguments.getLong(SWAP_DROP_ID_KEY, 0);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction addMessageFragTransaction = fragmentManager.beginTransaction();
        // Added even for id zero; in that case setVisibilityForMessageFragment hides its holder.
        messageFrag = BaseMessageListFragment.newInstance(SwapMessageListFragment.class, mSwapId);
        addMessageFragTransaction.add(R.id.message_fragment_holder, messageFrag, BaseMessageListFragment.class.getSimpleName());
        addMessageFragTransaction.commit();
    }

    @Override
    public void onDataLoadStart() {
        if (mRootView != null) {
            mRootView.findViewById(R.id.shift_swap_detail_data).setVisibility(View.GONE);

            AnimatedLoadingView loadingView = (AnimatedLoadingView)mRootView.findViewById(R.id.animated_loading_view);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startSpinningLogoAnimation();
        }
    }

    /**
     * Fill in the components here from the swap
     */
    private void fillView() {
        // Skipped once the fragment has no activity or no view, because a late network result can
        // arrive after that.
        if (getActivity() != null && mRootView != null) {
            ((TextView) mRootView.findViewById(R.id.request_details)).setVisibility(View.INVISIBLE);

            // Drop is the default title. Only swap and find-replacement override it.
            String title = getResources().getString(R.string.drop_request);
            if (mSwap.getType() == Swap.SwapType.TYPE_SWAP) {
                title = getResources().getString(R.string.swap_request);
            } else if (mSwap.getType() == Swap.SwapType.TYPE_ALERT) {
                title = getResources().getString(R.string.find_replacement);
            }

            setTitle(title);

            fillAvatarView();
            fillTimeView();
            displaySwapStatus();
            displayColorChip();

            populateLocationAsynchronously();
            populatePositionAsynchronously();

            User currentUser = CynoVioBaseApplication.getInstance().getUser_2();

            // Decide if the decline button should display
            ensureNegativeButtonVisibility();

            // Decide if the cancel button should display
            ensureCancelButtonVisibility(currentUser);

            // Decide if the positive button should display
            ensurePositiveButtonVisibility(currentUser);

            // To populate the menu we need to invalidate
            invalidateOptionsMenu();
        }
    }

    private void populateLocationAsynchronously() {
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        // The location is fetched once per fragment and reused after that. Whichever of the
        // location and position calls finishes second fills in the details. If either one fails,
        // the details stay hidden.
        if (mAssignedLocation == null) {
            long locationId = mShift.getLocationId();
            AppObservable.bindSupportFragment(this, CynoVioRestAdapter.getApi().getLocationById(currentUser.getToken(), currentUser.getId(), locationId))
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Action1<Location>() {
                        @Override
                        public void call(Location aLocation) {
                            mAssignedLocation = aLocation;
                            displayDetailsIfPopulated();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable aThrowable) {
                            CrashlyticsLog.e(LOGTAG, "Unable to get location with id: " + mShift.getLocationId(), aThrowable);
                        }
                    });
        } else {
            displayDetailsIfPopulated();
        }
    }

    private void populatePositionAsynchronously() {
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        // Same caching and completion rule as the location lookup.
        if (mAssignedPosition== null) {
            long positionId = mShift.getPositionId();
            AppObservable.bindSupportFragment(this, CynoVioRestAdapter.getApi().getPositionById(currentUser.getToken(), currentUser.getId(), positionId))
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Action1<Position>() {
                        @Override
                        public void call(Position aPosition) {
                            mAssignedPosition = aPosition;
                            displayDetailsIfPopulated();

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable aThrowable) {
                            CrashlyticsLog.e(LOGTAG, "Unable to get position with id: " + mShift.getPositionId(), aThrowable);
                        }
                    });
        } else {
            displayDetailsIfPopulated();
        }
    }

    private void displayColorChip() {
        View color = mRootView.findViewById(R.id.color_chip);
        color.setVisibility(View.VISIBLE);
        color.setBackgroundColor(mShift.getColor());
    }

    /**
     * Both lookups must have succeeded, so the null fallbacks in displayDetails apply only to a
     * missing name or owner.
     */
    private void displayDetailsIfPopulated() {
        if (mAssignedLocation != null && mAssignedPosition != null) {
            displayDetails();
        }
    }

    private void displayDetails() {
        String detailsTemplate = getResources().getString(R.string.swap_shift_details_with_location);
        TextView details = (TextView)mRootView.findViewById(R.id.request_details);
        Resources res = getResources();
        String swapOwner;

        if (mSwapOwnedBy != null) {
            swapOwner = mSwapOwnedBy.getShortName();
        } else {
            swapOwner = res.getString(R.string.unknown_user);
        }

        String assignedPositionName;
        if (mAssignedPosition != null && mAssignedPosition.getName() != null) {
            assignedPositionName = mAssignedPosition.getName();
        } else {
            assignedPositionName = res.getString(R.string.no_position);
        }

        String assignedLocationName;
        if (mAssignedLocation != null) {
            assignedLocationName = mAssignedLocation.getName();
        } else {
            assignedLocationName = res.getString(R.string.unknown_location);
        }

        // Template argument order: owner, position name, location name.
        details.setText(String.format(detailsTemplate, swapOwner, assignedPositionName, assignedLocationName));
        details.setVisibility(View.VISIBLE);

    }

    private void fillTimeView() {
        TextView timeView = (TextView)mRootView.findViewById(R.id.request_time);

        DateTime startDate = mShift.getStartDate();
        DateTime endDate = mShift.getEndDate();
        User user = CynoVioBaseApplication.getInstance().getUser_2();
        String swapFormattedDate = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_WITH_SLASH, new DateTime(startDate));
        String swapFormattedTimeRange = TemporalFormatter.formatTimeRange(user, startDate, endDate);

        timeView.setText(swapFormattedDate + ", " + swapFormattedTimeRange);
    }

    private void fillAvatarView() {
        ImageView avatar = (ImageView)mRootView.findViewById(R.id.user_avatar);
        // Without an avatar, the image view keeps whatever the layout gives it. 90 is the
        // requested avatar size.
        if(mSwapOwnedBy != null && mSwapOwnedBy.getAvatar() != null){
            Picasso.with(getApplicationContext()).load(mSwapOwnedBy.getAvatar().getUrlForGivenSize(90)).transform(new CircleTransformation())
                    .placeholder(R.drawable.user_image_empty).transform(new CircleTransformation())
                    .error(R.drawable.user_image_empty).transform(new CircleTransformation())
                    .into(avatar);
        }
    }

    private void ensurePositiveButtonVisibility(User aCurrentUser) {
        // The "create" and "accept" branches only ever show the button and never hide it. Hiding
        // is left to the selection listener and the layout.
        if(mSwap.isEditable()) {
            // If the swap is newly created, you can "Create" a swap object
            if (mSwap.isNewlyCreated()) {
                mPositiveButton.setText(R.string.button_create);

                // Make sure that something is selected before you can create
                if (isValidItemSelected()) {
                    mPositiveButton.setVisibility(View.VISIBLE);
                }
            } else if (mSwap.isPending()) {
                // If the swap was just submitted and it still needs approval, you have the option
                // to "Approve" this swap if you are a manager/supervisor of whoever already owns this swap
                if ((mSwapOwnedBy != null && aCurrentUser.canSupervise(mSwapOwnedBy.getLocations())) || aCurrentUser.canManage()) {
                    mPositiveButton.setText(R.string.button_approve);
                    mPositiveButton.setVisibility(View.VISIBLE);
                } else {
                    mPositiveButton.setVisibility(View.GONE);
                }
            } else if (mSwap.isApproved()) {
                // If the swap is approved and the user is a potential acceptor of the swap, you have
                // the option to "Accept" the swap
                mPositiveButton.setText(R.string.button_accept);

                // Make sure that something is selected before you can accept
                if (isValidItemSelected()) {
                    mPositiveButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mPositiveButton.setVisibility(View.GONE);
        }
    }

    private void ensureCancelButtonVisibility(User aCurrentUser) {
        long[] swapLocationIds = {mSwap.getLocationId()};

        // Without a shift map, the cancel button keeps its current visibility. A new drop or alert
        // built by buildSwap has no shift map.
        if (mShiftMap != null) {
            Shift swapShift = mShiftMap.get(mSwap.getShiftId());
            // A pending request is checked against the swap's own location. An approved one is
            // checked against the location of its shift in mShiftMap, or the user must be the
            // requester.
            if (mSwap.isNewlyCreated() ||   // if we haven't created this swap, we have the option to cancel
                    (mSwap.isPending() && aCurrentUser.canSupervise(Longs.asList(swapLocationIds))) || // If the swap hasn't been approved, we might be able to cancel it
                    (mSwap.isApproved() && // If the swap has been approved, we might be able to cancel it if we are the manager or if it involves us and we just want to cancel it
                            (canUserSuperviseLocationOfShift(aCurrentUser, swapShift) || isUserSwapOwner(aCurrentUser, mSwap)))) {
                mCancelButton.setVisibility(View.VISIBLE);
            } else {
                mCancelButton.setVisibility(View.GONE);
            }
        }
    }

    private void ensureNegativeButtonVisibility() {
        // Decline is offered only for an approved request that isActionable allows.
        if (mSwap.getStatus() == Swap.SwapStatusCode.STATUS_APPROVED && mSwap.isActionable()) {
            mNegativeButton.setVisibility(View.VISIBLE);
        } else {
            mNegativeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataLoaded(Swap aData) {
        if (getActivity() != null && mRootView != null) {
            mSwap = aData;
            mRootView.findViewById(R.id.shift_swap_detail_data).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.animated_loading_view).setVisibility(View.GONE);
            // fillView runs before the new selection list is added, so isValidItemSelected is
            // false on the first load. The "create" and "accept" buttons then appear only through
            // the selection listener below.
            fillView();

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction addItemSelectionFragment = fragmentManager.beginTransaction();
            Bundle args = new Bundle();
            args.putParcelable("swap.object", aData);
            args.putParcelable("shift.object", mShift);

            /*
            If the current swap type is TYPE_SWAP, this is a "Swap Screen", so we should display
            a list of shifts. If the current swap type is TYPE_DROP or TYPE_ALERT, this is a "Drop"
            or "Find Replacement" screen, in which case we should display a list of users
             */

            if (mSwap.getType() == Swap.SwapType.TYPE_SWAP) {
                mSelectionFragment = new SwapCandidateCheckListFragment();
                ArrayList<SwapCandidate> potentialSwaps = new ArrayList<>();
                // Copied into an ArrayList because putParcelableArrayList accepts only that type.
                potentialSwaps.addAll(mSwapCandidates);
                args.putParcelableArrayList("list.swapcandidates", potentialSwaps);
            } else {
                mSelectionFragment = new SwapUserCheckListFragment();
                ArrayList<User> potentialTakers = new ArrayList<User>();

                for (User nextUser : mSwapUsers) {
                    // For a saved request, only users named in its statuses may take it, and the
                    // requester is always excluded. For example, statuses for users 4 and 7 and a
                    // requester of 7 leave only user 4.
                    if (!mSwap.isNewlyCreated()) {
                        List<SwapUserShiftStatus> usersStatuses = mSwap.getStatuses();
                        ArrayList<Long> potentialSwapUsers = new ArrayList<Long>();
                        for (SwapUserShiftStatus status : usersStatuses) {
                            potentialSwapUsers.add(status.getUserId());
                        }

                        // If the reported swap has statuses set, include only the users that
                        // can be swapped with as indicated in the list
                        if (nextUser.getId() != mSwap.getRequestingUserId() && potentialSwapUsers.contains(nextUser.getId())) {
                            potentialTakers.add(nextUser);
                        }
                    } else {
                        // If we have a newly created swap with no statuses set, exclude the requesting user
                        if(nextUser.getId() != mSwap.getRequestingUserId()) {
                            potentialTakers.add(nextUser);
                        }
                    }
                }

                args.putParcelableArrayList("list.users", potentialTakers);
            }

            if (mSelectionFragment != null) {
                mSelectionFragment.setArguments(args);
                mSelectionFragment.addOnValidItemSelectedListener(new BaseCheckListFragment.OnValidItemSelectedListener() {
                    @Override
                    public void onNoValidItemSelected() {
                        mPositiveButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onValidItemSelected() {
                        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
                        ensurePositiveButtonVisibility(currentUser);
                    }
                });

                addItemSelectionFragment.add(R.id.checklist_fragment_holder, mSelectionFragment, BaseCheckListFragment.class.getSimpleName());
                addItemSelectionFragment.commit();
                // Needs mOptionsMenu, which is set only in onCreateOptionsMenu.
                enableOptionsForSwap(aData);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void populateSwapFromArgumentsAsynchronously() {
        // Reset to an empty list so the user loop in onDataLoaded never sees a list left over from
        // an earlier load. A loaded bundle replaces it.
        mSwapUsers = new ArrayList<User>();
        long swapId = mSwapId;

        // Zero means "not created yet". The same value hides the message thread in
        // setVisibilityForMessageFragment.
        if (swapId != 0) {
            try {
                SwapHelper.getSwapObservableById(swapId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<SwapBundle>() {
                            @Override
                            public void call(SwapBundle aSwap) {
                                populateDataFromSwapBundle(aSwap);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable aThrowable) {
                                CrashlyticsLog.e(LOGTAG, "Unable to retrieve swap with id: " + mSwapId);
                                mSwap = null;
                            }
                        });
            } catch (RemoteAPIRequestException ex) {
                CrashlyticsLog.e(LOGTAG, "Unable to retrieve swap with id: " + swapId);
                mSwap = null;
            }
        } else {
            // Retrieve the information that will allow us to construct a new swap bundle
            final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
            long shiftId = getArguments().getLong("Shift.id");
            final int type = getArguments().getInt("Type");

            /*
             Get the shift and the user candidates that match that shift for the swap. Once
             we retrieve that information, we will synthesize a "generic" swap object that we
             will be able to use to populate our checklist
              */
            Observable<long[]> potentialSwapsObservable = CynoVioRestAdapter.getApi().getUserCandidatesForSwap(currentUser.getToken(), currentUser.getId(), shiftId).map(new Func1<UserSet, long[]>() {
                @Override
                public long[] call(UserSet userSet) {
                    // Side effect: the user list for the new request is kept here for
                    // onDataLoaded. Only the ids travel on into buildSwap.
                    mSwapUsers = userSet.getUsers();
                    long[] users = new long[mSwapUsers.size()];
                    for (int i = 0; i < mSwapUsers.size(); i++) {
                        users[i] = mSwapUsers.get(i).getId();
                    }
                    return users;
                }
            });
            Observable<Shift> shiftObservable = CynoVioRestAdapter.getApi().getShiftById(currentUser.getToken(), currentUser.getId(), shiftId);

            // zip waits for both the shift and the candidate user ids before a request is built.
            // If either call fails, nothing is shown and the loading view stays up.
            Observable.zip(shiftObservable, potentialSwapsObservable, new Func2<Shift, long[], Swap>() {
                @Override
                public Swap call(Shift aShift, long[] aLongs) {
                    return buildSwap(aLongs, type, currentUser, aShift);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Swap>() {
                        @Override
                        public void call(Swap aSwap) {
                            onDataLoaded(aSwap);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable aThrowable) {
                            CrashlyticsLog.e(LOGTAG, "Unable to get swap candidates", aThrowable);
                        }
                    });
        }
    }

    /*
    When we are in the case where the swap was newly created, we need to construct a new swap and
    retrieve the swap candidates that match the swap from the server.
     */
    private Swap buildSwap(long[] users, int type, User currentUser, Shift shift) {
        Swap createdSwap;
        // Drop and find-replacement requests both become a Drop that carries the candidate user
        // ids. Swap and any other type become a Swap with no selected shifts and the users as its
        // last argument.
        Swap.SwapType typeObj = Swap.SwapType.fromValue(type);
        switch (typeObj) {
            case TYPE_DROP:
            case TYPE_ALERT:
                createdSwap = new Drop(currentUser, shift, users);
                // A new request always belongs to the user creating it.
                mSwapOwnedBy = currentUser;
                mShift = shift;
                break;
            case TYPE_SWAP:
            default:
                createdSwap = new Swap(currentUser, shift, Swap.SwapType.fromValue(type), new long[]{}, users);
                // Blocking network call, allowed only because this runs off the main thread.
                ShiftSwapCandidatesList swapCandidates = CynoVioRestAdapter.getApi().blockingGetShiftCandidatesForSwap(currentUser.getToken(), currentUser.getId(), shift.getId());
                // Keyed by shift id so that acceptSwap and ensureCancelButtonVisibility can turn a
                // checked id or the swap's shift id back into a Shift.
                mShiftMap = new HashMap<>();
                for (Shift nextCandidate : swapCandidates.getShifts()) {
                    mShiftMap.put(nextCandidate.getId(), nextCandidate);
                }
                // A new request is treated as pending, so no candidate is filtered out by user.
                replaceSwapCandidates(swapCandidates.getSwapCandidates(), Swap.SwapStatusCode.STATUS_PENDING);
                mSwapOwnedBy = currentUser;
                mShift = shift;
                break;
        }
        return createdSwap;
    }

    private void replaceSwapCandidates(List<SwapCandidate> aSwapCandidates, Swap.SwapStatusCode aStatus) {
        mSwapCandidates = new ArrayList<>();

        /*
        If the swap is approved, it is possible that a user is attempting to accept the swap/drop.
        So, we should only show shifts that pertain to the current user on the accepting swap screen.
         */
        if (aStatus == Swap.SwapStatusCode.STATUS_APPROVED) {
            User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
            mSwapCandidates.addAll(filterSwapCandidatesByUser(aSwapCandidates, currentUser));
        } else {
            mSwapCandidates.addAll(aSwapCandidates);
        }
    }

    private List<SwapCandidate> filterSwapCandidatesByUser(List<SwapCandidate> aSwapCandidates, User aUser) {
        List<SwapCandidate> finalList = new ArrayList<>();
        for (SwapCandidate nextCandidate : aSwapCandidates) {
            // Keeps a candidate only when the current user owns its replacement shift. With no
            // such candidate the list is empty.
            if (aUser.getId() == nextCandidate.getReplacementShift().getUserId()) {
                finalList.add(nextCandidate);
            }
        }
        return finalList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shift_swap, container, false);

        setVisibilityForMessageFragment();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loading view is shown before the fetch starts. The buttons are looked up after it
        // starts, which still works because every result is delivered through the main-thread
        // scheduler and so runs after this method returns, when the buttons are assigned.
        onDataLoadStart();
        populateSwapFromArgumentsAsynchronously();
        mPositiveButton = (Button)mRootView.findViewById(R.id.button_approve);
        mNegativeButton = (Button)mRootView.findViewById(R.id.button_decline);
        mCancelButton = (Button)mRootView.findViewById(R.id.button_cancel);
        enableButtonEvents();
    }

    private void enableButtonEvents() {
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatches the same states that set the button's label: create, approve, then
                // accept.
                if (mSwap.isNewlyCreated()) {
                    if (mSwap.getType() == Swap.SwapType.TYPE_SWAP) {
                        // Checked ids are shift ids here and user ids for a drop or alert; see
                        // onDataLoaded.
                        createSwap(mSwap, mSelectionFragment.getCheckedIds());
                    } else {
                        // This is a 'drop' or a 'find replacement' action
                        createDrop(mSwap, mSelectionFragment.getCheckedIds());
                    }
                } else if (mSwap.getStatus() == Swap.SwapStatusCode.STATUS_PENDING) {
                    approveSwap(mSwap);
                } else if (mSwap.getStatus() == Swap.SwapStatusCode.STATUS_APPROVED) {
                    if (mSwap.getType() == Swap.SwapType.TYPE_DROP) {
                        acceptDrop(mSwap);
                    } else if (mSwap.getType() == Swap.SwapType.TYPE_ALERT) {
                        // Checked ids are user ids here, as for a drop; see onDataLoaded.
                        updateSwap(mSwap, Swap.SwapStatusCode.STATUS_COMPLETED, mSelectionFragment.getCheckedIds());
                    } else {
                        acceptSwap(mSwap);
                    }
                }
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request that was never saved has nothing to cancel on the server, so cancel
                // just leaves the screen.
                if (mSwap.isNewlyCreated()) {
                    getActivity().onBackPressed();
                } else {
                    updateSwap(mSwap, Swap.SwapStatusCode.STATUS_CANCELED, null);
                }
            }
        });

        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSwap(mSwap, Swap.SwapStatusCode.STATUS_DECLINED, null);
            }
        });
    }

    private void displaySwapStatus() {
        TextView status = (TextView)mRootView.findViewById(R.id.request_status);
        Drawable status_image = status.getBackground();
        // An id of zero means the request has not been created on the server yet. This case uses
        // MULTIPLY, while saved statuses use SRC_IN.
        if (mSwap.getId() == 0) {
            if (mSwap.getType() == Swap.SwapType.TYPE_DROP) {
                status.setText(getResources().getString(R.string.drop_creating));
            } else {
                status.setText(getResources().getString(R.string.swap_creating));
            }
            status_image.setColorFilter(getResources().getColor(R.color.status_grey), PorterDuff.Mode.MULTIPLY);
        } else {
            switch (mSwap.getStatus()) {
                case STATUS_PENDING:
                    status.setText(getResources().getString(R.string.shift_alert_pending));
                    status_image.setColorFilter(getResources().getColor(R.color.status_grey), PorterDuff.Mode.SRC_IN);
                    break;
                case STATUS_APPROVED:
                    if (mSwap.getType() == Swap.SwapType.TYPE_ALERT) {
                        status.setText(getResources().getString(R.string.shift_alert_waiting));
                    }
                    else if (mSwap.getType() == Swap.SwapType.TYPE_DROP) {
                        status.setText(getResources().getString(R.string.drop_approved));
                    } else {
                        status.setText(getResources().getString(R.string.swap_approved));
                    }
                    status_image.setColorFilter(getResources().getColor(R.color.status_grey), PorterDuff.Mode.SRC_IN);
                    break;
                case STATUS_COMPLETED:
                    if (mSwap.getType() == Swap.SwapType.TYPE_DROP) {
                        status.setText(getResources().getString(R.string.drop_completed));
                    } else {
                        status.setText(getResources().getString(R.string.swap_completed));
                    }
                    status_image.setColorFilter(getResources().getColor(R.color.status_green), PorterDuff.Mode.SRC_IN);
                    break;
                case STATUS_CANCELED:
                    if(mSwap.getType() == Swap.SwapType.TYPE_ALERT) {
                        status.setText(getResources().getString(R.string.shift_alert_canceled));
                    } else if (mSwap.getType() == Swap.SwapType.TYPE_DROP) {
                        status.setText(getResources().getString(R.string.drop_canceled));
                    } else {
                        status.setText(getResources().getString(R.string.swap_canceled));
                    }
                    status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                    break;
                case STATUS_EXPIRED:
                    if (mSwap.getType() == Swap.SwapType.TYPE_DROP) {
                        status.setText(getResources().getString(R.string.drop_expired));
                    } else {
                        status.setText(getResources().getString(R.string.swap_expired));
                    }
                    status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                    break;
                // Declined uses one text for every request type.
                case STATUS_DECLINED:
                    status.setText(getResources().getString(R.string.shift_alert_declined));
                    status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                    break;
            }
        }



    }

    private void createDrop(Swap aSwap, List<Long> aSelectedUsers) {
        long[] selectedUsers = Longs.toArray(aSelectedUsers);

        aSwap.setSuggestedUsers(selectedUsers);
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        createSwapDrop(aSwap, currentUser);
    }

    private void createSwap(Swap aSwap, List<Long> aSelectedShifts) {
        long[] selectedShiftIds = Longs.toArray(aSelectedShifts);

        aSwap.setSelectedShifts(selectedShiftIds);
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        createSwapDrop(aSwap, currentUser);
    }

    private void createSwapDrop(Swap aSwap, User aCurrentUser) {
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        // bindSupportFragment delivers results on the main thread, and only while the fragment is
        // still attached. That is why there is no observeOn here.
        AppObservable.bindSupportFragment(this, api.createSwap(aCurrentUser.getToken(), aCurrentUser.getId(), aSwap))
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<SwapBundle>() {
                    @Override
                    public void call(SwapBundle aSwapBundle) {
                        Swap swap = aSwapBundle.getSwap();
                        // Reopens the screen with the id the server assigned, so the new instance
                        // loads the saved request.
                        refreshFragment(swap);
                        }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable aThrowable) {
                        CrashlyticsLog.e(LOGTAG, "Encountered an error when creating a swap", aThrowable);
                        if (aThrowable instanceof RetrofitError) {
                            RetrofitError retrofitError = (RetrofitError) aThrowable;
                            String message = CynoVioGsonHelper.getAPIErrorMessage(retrofitError);

                            CrashlyticsLog.e(LOGTAG, "Encountered a RetrofitError with message: " + message);
                            // A server error with an empty or missing message shows nothing to the
                            // user. Only non-Retrofit errors fall back to the generic text below.
                            if (message != null && !message.isEmpty()) {
                                Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Resources res = getResources();
                            String baseError = res.getString(R.string.toast_message_error_create_swap);
                            // Alert is the default name. Only swap and drop override it.
                            String swapDropName = res.getString(R.string.alert);

                            if (aSwap.getType() == Swap.SwapType.TYPE_SWAP) {
                                swapDropName = res.getString(R.string.swap);
                            } else if (aSwap.getType() == Swap.SwapType.TYPE_DROP) {
                                swapDropName = res.getString(R.string.drop);
                            }

                            Snackbar.make(getView(), String.format(baseError, swapDropName), Snackbar.LENGTH_LONG).show();
                        }
                        }
                });
    }

    private void approveSwap(Swap aSwap) {
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        if (!currentUser.canManage() && (mSwapOwnedBy == null || !currentUser.canSupervise(mSwapOwnedBy.getLocations()))) {
            final Snackbar message = Snackbar.make(getView(), R.string.error_need_permission_to_approve, Snackbar.LENGTH_LONG);
            message.setAction(R.string.action_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    message.dismiss();
                }
            });

            message.show();
        } else {
            updateSwap(aSwap, Swap.SwapStatusCode.STATUS_APPROVED, mSelectionFragment.getCheckedIds());
        }
    }

    private void acceptSwap(Swap aSwap) {
        // Only the first checked shift is accepted, and it must be present in mShiftMap.
        final long acceptedShiftId = mSelectionFragment.getCheckedIds().get(0);
        aSwap.setAcceptingShift(mShiftMap.get(acceptedShiftId));
        updateSwap(aSwap, Swap.SwapStatusCode.STATUS_COMPLETED, mSelectionFragment.getCheckedIds());
    }

    private void acceptDrop(Swap aSwap) {
        Drop drop;
        try {
            // If the request cannot be read as a Drop, an error is shown and no request is sent.
            drop = Drop.reinterpretAsDrop(aSwap);
        } catch (ReinterpretCastException ex) {
            final Snackbar errorMessage = Snackbar.make(getView(), R.string.error_cannot_accept_drop, Snackbar.LENGTH_LONG);
            errorMessage.setAction(R.string.action_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorMessage.dismiss();
                }
            });

            errorMessage.show();
            return;
        }
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        drop.setAcceptingUser(currentUser);
        updateSwap(drop, Swap.SwapStatusCode.STATUS_COMPLETED, mSelectionFragment.getCheckedIds());
    }

    private void updateSwap(Swap aSwap, Swap.SwapStatusCode aStatus, List<Long> aPotentialTakers) {

        String updating = CynoVioBaseApplication.getInstance().getResources().getString(R.string.updating_progress);
        showProgressDialog(updating);
        // The local object is updated before the request. It is not reset if the request fails.
        aSwap.setStatusCode(aStatus);

        // Convert the potential takers to a primitive array
        long[] ids;

        // A null list becomes an empty array on the local object, but the request body gets the
        // list as passed, null included.
        if (aPotentialTakers != null) {
            ids = new long[aPotentialTakers.size()];
            for (int i = 0; i < aPotentialTakers.size(); i++) {
                ids[i] = aPotentialTakers.get(i);
            }
        } else {
            ids = new long[0];
        }

        aSwap.setSuggestedUsers(ids);
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        SwapUpdateRequestBody requestBody = new SwapUpdateRequestBody(aPotentialTakers, aStatus);
        AppObservable.bindSupportFragment(this, CynoVioRestAdapter.getApi().updateSwapStatus(currentUser.getToken(), currentUser.getId(), aSwap.getId(), requestBody))
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<SwapBundle>() {
                    @Override
                    public void call(SwapBundle aSwapBundle) {
                        mSwap = aSwapBundle.getSwap();
                        mSwapUsers = aSwapBundle.getUsers();
                        dismissProgressDialog();
                        // Points the message thread at the returned swap id before reloading it.
                        messageFrag.setComponentId(mSwap.getId());
                        messageFrag.refresh();
                        Swap swap = aSwapBundle.getSwap();
                        refreshFragment(swap);
                        }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable aThrowable) {
                        dismissProgressDialog();

                        String message = getActivity().getResources().getString(R.string.error_server);
                        if (aThrowable instanceof RetrofitError) {
                            RetrofitError error = (RetrofitError)aThrowable;
                            message = CynoVioGsonHelper.getAPIErrorMessage(error);
                        }

                        final Snackbar errorMsg = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
                        errorMsg.setAction(R.string.action_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After a failed update, OK leaves the screen rather than
                                // retrying.
                                getActivity().onBackPressed();
                            }
                        });

                        errorMsg.show();
                    }
                });
    }

    public void deleteSwap() {
        User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        Resources res = CynoVioBaseApplication.getInstance().getResources();
        String deletingText = res.getString(R.string.deleting_progress);

        showProgressDialog(deletingText);
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();

        AppObservable.bindSupportFragment(this, api.deleteSwap(currentUser.getToken(), currentUser.getId(), mSwap.getId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SuccessFailureResponse>() {
                    @Override
                    public void call(SuccessFailureResponse aSuccessFailureResponse) {
                        dismissProgressDialog();
                        getActivity().onBackPressed();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable aThrowable) {
                        dismissProgressDialog();

                        String rawErrorString = res.getString(R.string.toast_message_error_delete_swap);
                        String swapString = res.getString(R.string.swap);
                        String dropString = res.getString(R.string.drop);

                        // Anything that is not a drop, alerts included, is called a swap in this
                        // message.
                        String errorString = String.format(rawErrorString, mSwap.getType() == Swap.SwapType.TYPE_DROP ? dropString : swapString);
                        Snackbar.make(getView(), errorString, Snackbar.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onProgressCancel(int id) {
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }

        // Cancelling the progress dialog closes the screen as well.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mOptionsMenu = menu;

        inflater.inflate(R.menu.shift_swap, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean actionSuccessful = true;

        // With no loaded request, every item, home included, reports unhandled.
        if (mSwap == null) {
            actionSuccessful = false;
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Pops only when there is a back-stack entry, so a screen at the root is left
                    // open.
                    if(getFragmentManager().getBackStackEntryCount() > 0) {
                        getFragmentManager().popBackStackImmediate();
                    }
                    break;

                case R.id.menu_delete:
                    deleteSwap();
                    break;

                default:
                    return super.onOptionsItemSelected(item);
            }
        }

        return actionSuccessful;
    }

    private void enableOptionsForSwap(Swap aSwap) {
        MenuItem deleteItem = mOptionsMenu.findItem(R.id.menu_delete);

        // Delete is offered only to managers, and only for canceled, expired or declined requests.
        // Completed and active ones cannot be deleted here.
        if ((aSwap.getStatus() == Swap.SwapStatusCode.STATUS_CANCELED ||
                aSwap.getStatus() == Swap.SwapStatusCode.STATUS_EXPIRED ||
                aSwap.getStatus() == Swap.SwapStatusCode.STATUS_DECLINED) && getCurrentUser().canManage()) {
            deleteItem.setVisible(true);
        } else {
            deleteItem.setVisible(false);
        }
    }

    private boolean isUserSwapOwner(User aCurrentUser, Swap aSwap) {
        return aCurrentUser.getId() == aSwap.getRequestingUserId();
    }

    private boolean canUserSuperviseLocationOfShift(User aCurrentUser, Shift aShift) {
        return aCurrentUser.canSupervise(new ArrayList<Long>(Arrays.asList(aShift.getLocationId())));
    }

    private boolean isValidItemSelected() {
        return mSelectionFragment != null && mSelectionFragment.isValidItemSelected();
    }

    private void setVisibilityForMessageFragment() {
        View messageFragHolder = mRootView.findViewById(R.id.message_fragment_holder);

        // A request that has not been created has no message thread, so the holder is hidden. The
        // child fragment is still added in onCreate.
        if (mSwapId == 0) {
            messageFragHolder.setVisibility(View.GONE);
        } else {
            messageFragHolder.setVisibility(View.VISIBLE);
        }
    }

    private void refreshFragment(Swap aSwap){
        Bundle args = new Bundle();
        // These keys are the ones onCreate and populateSwapFromArgumentsAsynchronously read back.
        // A nonzero id makes the new instance load from the server.
        args.putLong(SWAP_DROP_ID_KEY, aSwap.getId());
        args.putLong("Shift.id", aSwap.getShiftId());
        // The type is stored as the enum's ordinal.
        args.putInt("Type", aSwap.getType().ordinal());

        BaseActivity act = (BaseActivity)getActivity();
        FragmentManager manager = getFragmentManager();
        // Pops this screen before the new instance is shown, so repeated updates do not stack
        // copies.
        manager.popBackStackImmediate();
        act.showFragment(ShiftSwapFragment.class, args, true);
    }

    /**
     * Results that arrive while the activity is missing or finishing are dropped.
     */
    private synchronized void populateDataFromSwapBundle(SwapBundle aSwapBundle) {
        Activity act = getActivity();

        if(act != null && !act.isFinishing()) {
            if (aSwapBundle != null && aSwapBundle.getSwap() != null) {
                // The owner is the requester, looked up in the bundle's user map. The shift is the
                // swap's own shift, taken from the bundle's shift map.
                mSwapOwnedBy = (User) aSwapBundle.getUserMap().get(aSwapBundle.getSwap().getRequestingUserId());
                mShiftMap = aSwapBundle.getShiftMap();
                mShift = mShiftMap.get(aSwapBundle.getSwap().getShiftId());
                mSwapUsers = aSwapBundle.getUsers();

                ShiftSwapCandidatesList swapCandidatesList = ShiftSwapCandidatesList.buildFromSwapBundle(aSwapBundle);
                // Candidates are filtered by the loaded status, so an approved request shows only
                // the current user's shifts.
                replaceSwapCandidates(swapCandidatesList.getSwapCandidates(), aSwapBundle.getSwap().getStatus());
                onDataLoaded(aSwapBundle.getSwap());
            } else {
                View currentFocus = act.getCurrentFocus();
                if (currentFocus != null) {
                    Snackbar.make(act.getCurrentFocus(), R.string.error_swap_drop_does_not_exist, Snackbar.LENGTH_LONG).show();
                }

                finish();
            }
        }
    }
}
