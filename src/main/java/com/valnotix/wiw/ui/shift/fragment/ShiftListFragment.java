/*
 * Loads a user's shifts from the REST API and shows them in a list grouped into day sections with
 * pinned headers; supervisors can also select shifts and delete, publish or unpublish them. Data
 * flows from queryShifts through getShiftListObservable, whose date range and source subclasses
 * can override, then through deleted and access filters, into addShiftsToListAdapter, which
 * rebuilds the ShiftListAdapter's sections and sorts them. The selection list is filled by long
 * presses and checked-state changes and read by the action-mode callbacks. EventBus registration
 * follows the user-visible hint, so a RefreshEvent requeries only the visible tab. All Rx
 * subscriptions sit in one CompositeSubscription that is released in onDestroy.
 */
package com.valnotix.wiw.ui.shift.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftIDList;
import com.valnotix.core.model.ShiftListBundle;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.db.models.Account;
import com.valnotix.wiw.io.RefreshCompleteEvent;
import com.valnotix.wiw.io.RefreshEvent;
import com.valnotix.wiw.io.Response;
import com.valnotix.wiw.ui.base.list.BaseListFragment;
import com.valnotix.wiw.ui.shift.ShiftDetailActivity;
import com.valnotix.wiw.ui.widget.PinnedAdapter;
import com.valnotix.wiw.util.CircleTransformation;
import com.valnotix.wiw.util.FormatUtils;
import com.valnotix.wiw.util.Resty;
import com.valnotix.wiw.util.UIUtils;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Abstract base for the schedule tabs; subclasses can override setupHeader, the query date range
 * and the bundle source, and the remaining behaviour is shared.
 */
public abstract class ShiftListFragment extends BaseListFragment implements AdapterView.OnItemLongClickListener, AbsListView.MultiChoiceModeListener, AbsListView.OnScrollListener, DatePickerDialog.OnDateSetListener {
    private static final String LOGTAG = ShiftListFragment.class.getSimpleName();

    /**
     * The ordinal is used both ways: onCreate maps the "type" argument back through values(), and
     * onListItemClick sends ordinal() to the detail screen, so the constant order must stay
     * stable.
     */
    public enum TabView {
        SCHEDULER,
        OPENSHIFTS,
        MYSCHEDULE
    }

    /**
     * Implemented by the hosting activity and told which day the list now shows, each time
     * _listRefreshed runs.
     */
    public interface OnShiftListAction {
        void onListRefresh(Calendar aDay);
    }

    /**
     * Set only in onCreateActionMode when the user has supervisor permission, cleared in
     * onDestroyActionMode; onPause and _listRefreshed finish it when non-null.
     */
    private ActionMode mActionMode;
    private OnShiftListAction mCallback;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Looked up when the action mode is created, then shown or hidden in onPrepareActionMode
     * according to the published state of the selection.
     */
    private MenuItem mActionPublish, mActionUnpublish;

    protected User mUser;
    protected Account mAccount;

    /**
     * Selection shared by onItemLongClick, onItemCheckedStateChanged, onPrepareActionMode and
     * onActionItemClicked; onCreateActionMode empties it each time a new mode starts.
     */
    private List<Shift> mSelectedItemData = new ArrayList<>();

    /**
     * Day picked in the date dialog; only its year, month and day-of-month are changed by
     * onDateSet, and _listRefreshed stores it in preferences.
     */
    protected Calendar day = Calendar.getInstance();
    protected ShiftListFragment.TabView type = ShiftListFragment.TabView.SCHEDULER;
    /**
     * Holds the list query and publish subscriptions so onDestroy can cancel every request still
     * in flight with one call.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    protected ListView mListView;
    protected View mListViewHeader;
    private ShiftListAdapter mAdapter;

    /**
     * EventBus delivers this only while the fragment is registered, which setUserVisibleHint
     * limits to the visible tab.
     */
    public void onEvent(RefreshEvent ev) {
        queryShifts();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The account and user are read from the application before any view exists, because
        // hasAccess, the REST calls and the adapter all read mUser and mAccount.
        mAccount = ((CynoVioApplication) CynoVioApplication.getInstance()).getAccount(getHelper());
        mUser = CynoVioApplication.getInstance().getUser_2();

        // The callback is set only when the activity implements the interface; otherwise mCallback
        // stays null and _listRefreshed skips the notification.
        if (activity instanceof OnShiftListAction) {
            setOnShiftListAction((OnShiftListAction) activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is already finishing nothing is set up, and mAdapter stays null.
        if (!getActivity().isFinishing()) {
            if (getArguments() != null) {
                // The "type" argument is a TabView ordinal; a missing value or 0 keeps SCHEDULER,
                // 2 selects MYSCHEDULE, and the value must be below the count of constants, 3.
                int tabIndex = getArguments().getInt("type");
                if (tabIndex > 0) {
                    type = TabView.values()[tabIndex];
                }
            }
            mAdapter = new ShiftListAdapter(getActivity());
            setHasOptionsMenu(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The empty-state layout is inflated into the list's android.R.id.empty container and
        // hidden until the base class decides there is nothing to show.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_list_shifts, container, false);
        ViewGroup empty = (ViewGroup) root.findViewById(android.R.id.empty);
        inflater.inflate(R.layout.empty_schedule, empty, true);
        empty.setVisibility(View.GONE);
        root.setBackgroundColor(Color.WHITE);
        mListView = (ListView) root.findViewById(android.R.id.list);
        mListView.setItemsCanFocus(true);
        mListView.setFooterDividersEnabled(false);
        mListView.setHeaderDividersEnabled(false);
        // The fragment is its own scroll, long-click and multi-choice listener, so the header
        // animation and action mode both run through this class.
        mListView.setOnScrollListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setMultiChoiceModeListener(this);

        mListViewHeader = root.findViewById(R.id.schedule_header);
        // Hidden by default here; subclasses that want the date header override setupHeader.
        setupHeader();

        setListAdapter(mAdapter);

        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.wiw_green);
        // A pull shows the spinner and requeries; queryShifts stops the spinner on both success
        // and failure.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            queryShifts();
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first query is started here, once the view exists, because its callbacks touch
        // mSwipeRefreshLayout and the list adapter.
        super.onViewCreated(view, savedInstanceState);
        queryShifts();
    }

    /**
     * Default hides the date header; onScroll can still show it on the scheduler tab.
     */
    protected void setupHeader() {
        mListViewHeader.setVisibility(View.GONE);
    }

    public void setOnShiftListAction(OnShiftListAction callback) {
        mCallback = callback;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The first long press, with an empty selection, starts the action mode on the activity's
        // app bar; onCreateActionMode clears the selection, and the pressed shift is added after
        // that. Returning true consumes the press.
        if (mSelectedItemData.isEmpty()) {
            Toolbar appbar = (Toolbar) getActivity().findViewById(R.id.app_bar);
            appbar.startActionMode(this);
        }
        mSelectedItemData.add(mAdapter.getItem(position));
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Modal multi-select is turned on only for users who can supervise; for others the
        // multi-choice callbacks are not used.
        if (getCurrentUser() != null && getCurrentUser().canSupervise()) {
            getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        }
    }

    /**
     * Force the list-view to requery its listing.
     */
    protected void _listRefreshed() {
        // The open action mode is ended first so a selection made on the old day cannot be acted
        // on; then the day is saved, the list reloaded and the host told.
        if (mActionMode != null) {
            mActionMode.finish();
        }
        setCurrentDay(day);
        queryShifts();
        if (mCallback != null) {
            mCallback.onListRefresh(day);
        }
    }

    /**
     * Queries the list data, and retrieves the data to be displayed
     */
    protected void queryShifts() {
        // Syncing is switched on before the request; the success path switches it off inside
        // addShiftsToListAdapter and the error path switches it off directly.
        setSyncing(true);
        Subscription shiftListSubscription =
                getShiftListObservable()
                        .subscribe(shifts -> {
                            mSwipeRefreshLayout.setRefreshing(false);
                            // The adapter is refilled before RefreshCompleteEvent is posted, since
                            // this callback already runs on the main thread and runOnUiThread then
                            // runs its block at once.
                            addShiftsToListAdapter(shifts);
                            EventBus.getDefault().post(new RefreshCompleteEvent());
                        }, throwable -> {
                            mSwipeRefreshLayout.setRefreshing(false);
                            setSyncing(false);
                            CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
                        });
        // Kept so onDestroy can cancel the request if the fragment goes away before the response.
        subscriptions.add(shiftListSubscription);
    }

    protected Observable<List<Shift>> getShiftListObservable() {
        // The network call runs on the io scheduler; everything after observeOn, including
        // mapRelatedObjects, runs on the main thread. Shifts are flattened, deleted ones and those
        // the user may not see are dropped, and toList emits one list, which is empty when no
        // shift passes the filters.
        return getBaseShiftListBundleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bundle -> bundle.mapRelatedObjects())
                .flatMap(bundle -> Observable.from(bundle.getShifts()))
                .filter(shift -> !shift.isDeleted())
                .filter(shift -> hasAccess(shift))
                .toList();
    }

    protected Observable<ShiftListBundle> getBaseShiftListBundleObservable() {
        // Uses the user's token and id with the range from the two date hooks below; subclasses
        // can replace this with another source.
        return CynoVioRestAdapter.getApi().listAllShifts(mUser.getToken(), mUser.getId(), getShiftListStartDate(), getShiftListEndDate());
    }

    /**
     * Default range starts now, so shifts that already began earlier today are not requested
     * unless a subclass overrides this.
     */
    protected DateTime getShiftListStartDate() {
        return DateTime.now();
    }

    /**
     * Default range ends one year after the moment of the call.
     */
    protected DateTime getShiftListEndDate() {
        return DateTime.now().plusYears(1);
    }

    /**
     * Determine if the current user has access to this shift
     *
     * @param shift
     * @return hasAccess returns true if this user can access the shift/position/location/site
     */
    protected boolean hasAccess(Shift shift) {
        // Managers see every shift. For others, an empty location list counts as a match;
        // otherwise the shift's location must be in it. Supervisors need only the location match,
        // while employees also need the shift published: an employee with locations [5] sees a
        // published shift at 5 but not an unpublished one.
        boolean access = true;
        if (!mUser.canManage()) {    // If the user does not have account type of Manager
            boolean locationMatches = true;
            if (mUser.getLocations().size() > 0) {
                locationMatches = mUser.getLocations().contains(shift.getLocationId());
            }
            if (mUser.canSupervise()) {
                access = locationMatches;
            } else if (!locationMatches || !shift.isPublished()) {
                access = false;
            }
        }
        return access;
    }

    private void addShiftsToListAdapter(List<Shift> aShifts) {
        // The adapter content is replaced, not merged: clearList drops every section, then each
        // shift is grouped again by its start date.
        getActivity().runOnUiThread(() -> {
            mAdapter.clearList();
            for (Shift shift : aShifts) {
                mAdapter.addShiftItem(shift);
            }

            // Only the MYSCHEDULE tab keeps its own copy of the last loaded list in mMyShifts.
            if (type == TabView.MYSCHEDULE) {
                mMyShifts = new ArrayList<>();
                mMyShifts.addAll(aShifts);
            }

            // refreshList sorts each section and then notifies the list, so it must run after all
            // shifts are added.
            mAdapter.refreshList();

            setSyncing(false);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ending the mode here also runs onDestroyActionMode, which restores the status bar before
        // the fragment leaves the screen.
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending list and publish request so none of their callbacks reach a
        // destroyed view.
        subscriptions.unsubscribe();
        // The visibility hint may already have unregistered the fragment, so it is checked before
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registration tracks tab visibility, so only the tab the user is looking at answers a
        // RefreshEvent.
        if (isVisibleToUser) {
            // User has swiped to this fragment
            EventBus.getDefault().register(this);
        } else {
            // User has swiped away from this fragment
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows count as list positions, so they are subtracted; a negative result means the
        // header itself was tapped and nothing opens.
        position = position - mListView.getHeaderViewsCount();
        if (position >= 0) {
            Shift shift = mAdapter.getItem(position);
            if (!shift.isDeleted()) {
                Gson gson = CynoVioGsonHelper.getGson();
                Intent intent = new Intent(getActivity(), ShiftDetailActivity.class);
                // The shift travels to the detail screen as JSON made with the app's Gson,
                // together with the tab ordinal.
                intent.putExtra("Shift", gson.toJson(shift));
                intent.putExtra("type", type.ordinal());
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean handled = true;
        // The mode is ended first and the ids are copied out of the selection, so the delete
        // dialog's lambda still has them after the mode is gone.
        mode.finish();
        List<Long> ids = new ArrayList<>();
        for (Shift s : mSelectedItemData) {
            ids.add(s.getId());
        }
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // Delete asks for confirmation first; publish and unpublish run straight away.
                new AlertDialog.Builder(getActivity()).setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Delete Shifts")
                        .setMessage("Are you sure you want to delete the selected shift(s)?")
                        .setPositiveButton("Yes, Delete", (dialog, which) -> deleteShifts(ids))
                        .setNegativeButton("Cancel", null).show();
                break;
            case R.id.menu_publish:
                publishShifts(ids, true);
                break;
            case R.id.menu_unpublish:
                publishShifts(ids, false);
                break;
            default:
                // For any other item the selection is emptied and false is returned so the event
                // is not treated as handled.
                mSelectedItemData.clear();
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean onCreateActionMode(ActionMode aMode, Menu aMenu) {
        // The mode is accepted only for users whose role has supervisor permission; returning
        // false cancels it and leaves mActionMode unset.
        super.onCreateActionMode(aMode, aMenu);
        boolean created;

        if (mUser.getRole().hasPermission(User.Role.SUPERVISOR)) {
            mActionMode = aMode;
            aMode.getMenuInflater().inflate(R.menu.schedule_context, aMenu);

            mActionPublish = aMenu.findItem(R.id.menu_publish);
            mActionUnpublish = aMenu.findItem(R.id.menu_unpublish);

            // A fresh mode starts with an empty selection; onItemLongClick and
            // onItemCheckedStateChanged fill it afterwards.
            mSelectedItemData.clear();

            created = true;
        } else {
            created = false;
        }
        return created;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Set the status bar style
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up, the translucent status bar is turned off and tinted darker while
            // the mode is open; onDestroyActionMode undoes this.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.wiw_green_darker));
        }

        // Show or hide the unpublish/publish buttons, depending on what's selected
        int published = 0;
        // Worked example: with 3 selected and 2 published, unpublish shows (2 > 0) and publish
        // shows (3 - 2 = 1 > 0); with all 3 published only unpublish shows; with none published
        // only publish shows.
        for (Shift s : mSelectedItemData) {
            if (s.isPublished()) {
                published++;
            }
        }

        if (published > 0) {
            mActionUnpublish.setVisible(true);
        } else {
            mActionUnpublish.setVisible(false);
        }

        if (mSelectedItemData.size() - published > 0) {
            mActionPublish.setVisible(true);
        } else {
            mActionPublish.setVisible(false);
        }

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the field lets onPause and _listRefreshed know there is no mode to finish.
        mActionMode = null;

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Restores the translucent status bar and its normal colour once the mode closes.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.wiw_green_dark));
        }
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode aMode, int aPosition, long aId, boolean aChecked) {
        // Positions here include header rows, so the header count is subtracted before looking up
        // the shift.
        Shift shift = mAdapter.getItem(aPosition - mListView.getHeaderViewsCount());    // Adjust for weirdness with multipleChoice header.
        if (aChecked) {
            mSelectedItemData.add(shift);
        } else {
            // remove takes out the first entry equal to the shift, matched with Shift's equals.
            mSelectedItemData.remove(shift);
        }

        int numSelectedShifts = mSelectedItemData.size();
        // The title uses a plural resource, so the wording follows the count.
        setActionModeTitle(getResources().getQuantityString(R.plurals.title_selected_shifts, numSelectedShifts, numSelectedShifts));

        // Invalidating reruns onPrepareActionMode, which updates the publish and unpublish buttons
        // for the new selection.
        aMode.invalidate();
    }

    /**
     * Re-sorts and redraws the current adapter data without a new request.
     */
    public void refreshList() {
        mAdapter.refreshList();
    }

    /**
     * Deletes the provided shifts on the server and in the local database.
     *
     * @param ids The shift IDs to delete
     */
    public void deleteShifts(final List<Long> ids) {
        JSONObject params = new JSONObject();
        try {
            // The ids are sent as one comma-joined string, for example [4, 9] becomes "4,9".
            params.put("ids", StringUtils.join(ids, ","));
        } catch (JSONException e) {
        }
        Resty rest = new Resty("/shifts", Resty.RequestMethod.DELETE, params);
        rest.execute(new Resty.OnResultCallback<Response>() {

            @Override
            public void onException(Exception e) {
                // The callbacks move to the UI thread before touching views; exceptions are
                // reported only while the fragment is still attached.
                if (!ShiftListFragment.this.isDetached()) {
                    ShiftListFragment.this.runOnUiThread(() -> {
                        UIUtils.handleError(e, ShiftListFragment.this.getActivity());
                    });
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Response resp) {
                // A server error response shows a short Snackbar on the fragment's view.
                ShiftListFragment.this.runOnUiThread(() -> {
                    Snackbar.make(ShiftListFragment.this.getView(), R.string.error_action_mode_delete, Snackbar.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onSuccess(Response resp) {
                if (!ShiftListFragment.this.isDetached()) {
                    try {
                        // On success the same ids are removed from the local database; an
                        // SQLException is only printed, and the list is still requeried.
                        ShiftListFragment.this.getDatabaseHelper().getShiftDao().deleteIds(ids);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    ShiftListFragment.this.runOnUiThread(() -> {
                        ShiftListFragment.this.queryShifts();
                    });
                }
            }
        });
    }

    /**
     * Publishes or unpublishes the provided shifts.
     *
     * @param ids     List of shift IDs to act on
     * @param publish If true, publish, else unpublish
     */
    public void publishShifts(List<Long> ids, boolean publish) {
        // The flag picks the publish or unpublish endpoint, each taking the ids wrapped in a
        // ShiftIDList; success reloads the list from the server.
        Subscription publishSubscription = (publish
                ? CynoVioRestAdapter.getApi().publishShifts(mUser.getToken(), mUser.getId(), new ShiftIDList(ids))
                : CynoVioRestAdapter.getApi().unpublishShifts(mUser.getToken(), mUser.getId(), new ShiftIDList(ids)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            queryShifts();
                        },
                        throwable -> {
                            // The log message reads "Error publishing shifts" or, when publish is
                            // false, "Error unpublishing shifts".
                            CrashlyticsLog.e(LOGTAG, String.format("Error %spublishing shifts", publish ? "" : "un"), throwable);
                            Snackbar.make(getView(), R.string.error_action_mode_update, Snackbar.LENGTH_SHORT).show();
                        }
                );
        // Added to the shared subscriptions so onDestroy cancels it too.
        subscriptions.add(publishSubscription);
    }

    public void setCurrentDay(Calendar c) {
        // Stores the day as epoch milliseconds under "currentDay" in the default preferences;
        // apply writes in the background.
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        prefs.putLong("currentDay", c.getTimeInMillis());
        prefs.apply();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing is inflated here; the menu must already hold menu_acknowledge. It is hidden on
        // the open-shifts and scheduler tabs and left as is on MYSCHEDULE.
        if (type == TabView.OPENSHIFTS) {
            menu.findItem(R.id.menu_acknowledge).setVisible(false);
        } else if (type == TabView.SCHEDULER) {
            menu.findItem(R.id.menu_acknowledge).setVisible(false);
        }
    }

    @Override
    public void ensureEmptyIndicatorSet() {
        // Does nothing before the view exists or when the empty layout has no message view.
        if (getView() != null) {
            TextView message = (TextView) getView().findViewById(R.id.empty_message);
            if (message != null) {
                message.setText(getEmptyMessage());
            }
        }
    }

    /*
     ************************************************************************************************************
     * Custom Methods
     ************************************************************************************************************
     */

    /*----------------------------------------------------------------------------------
     * ScrollView Animation Methods
     *----------------------------------------------------------------------------------*/
    private int mLastYPosition = 0;

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields change; the time of day held in day stays as it was.
        day.set(Calendar.YEAR, year);
        day.set(Calendar.MONTH, monthOfYear);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The header label is updated before the reload so it already shows the new week.
        setDateBarWeekRange(day);

        // Refresh the list
        _listRefreshed();
    }

    /**
     * Filled only on the MYSCHEDULE tab, with the full list from the last load.
     */
    private List<Shift> mMyShifts;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header animation runs only on the scheduler tab and only once rows exist and the
        // fragment is attached.
        if (type == TabView.SCHEDULER && view.getChildCount() > 0 && !isDetached()) {

            // Getting the scroll position. this is how far the list view has been scrolled
            int scrollY = ((view.getFirstVisiblePosition() * 400) - view.getChildAt(0).getTop()) + view.getPaddingTop();
            // The header sits in a RelativeLayout, so its top margin is what moves it up with the
            // list.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mListViewHeader.getLayoutParams();
            int margin = (int) getResources().getDimension(R.dimen.padding_listview);

            // scrollY estimates scroll distance with 400 pixels per row: first visible row 0 with
            // top -30 gives 30, row 2 with top -50 gives 850. While that is at most the header
            // height, the header is kept visible and tracks the list.
            if (scrollY <= mListViewHeader.getHeight()) {
                // assume user hasn't scrolled further than the height of the banner
                mListViewHeader.setVisibility(View.VISIBLE);
                // Scrolling down, or a header still pushed up, moves the header up by scrollY;
                // scrolling back up near the top resets the margin to 0.
                if (mLastYPosition < scrollY || p.topMargin < 0) {
                    p.setMargins(margin, -scrollY, margin, 0);
                    mListViewHeader.setLayoutParams(p);
                } else {
                    p.setMargins(margin, 0, margin, 0);
                    mListViewHeader.setLayoutParams(p);
                }
                mLastYPosition = scrollY;
            } else if (mLastYPosition != scrollY && Math.abs(mLastYPosition - scrollY) >= 4) {
                // Beyond the header height, changes under 4 pixels are ignored; a scroll down
                // hides a visible header and a scroll up brings back a hidden one, with its margin
                // reset first.
                if (mLastYPosition < scrollY) {
                    if (mListViewHeader.getVisibility() == View.VISIBLE) {
                        hideNavigation();
                    }
                } else {
                    if (mListViewHeader.getVisibility() == View.GONE) {
                        p.setMargins(margin, 0, margin, 0);
                        mListViewHeader.setLayoutParams(p);
                        showNavigation();
                    }
                }
                mLastYPosition = scrollY;
            }
        }
    }

    /**
     * The header is made visible before the slide so the animation can be seen.
     */
    public void showNavigation() {
        mListViewHeader.setVisibility(View.VISIBLE);

        // Slides from one header height above its place down to its place over 250 ms; fillAfter
        // is false, so the layout position is what stays.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(250);
        animation.reset();
        animation.setFillAfter(false);

        mListViewHeader.clearAnimation();
        mListViewHeader.startAnimation(animation);
    }

    public void hideNavigation() {
        // Slides up by its own height; the view stays VISIBLE until the animation ends and only
        // then turns GONE.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(250);
        animation.reset();
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mListViewHeader.setVisibility(View.GONE);
            }
        });

        mListViewHeader.clearAnimation();
        mListViewHeader.startAnimation(animation);
    }

    /**
     * Left empty; only onScroll drives the header.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The week bounds come from FormatUtils with the account. Within one month the end shows only
     * its day, like "<month> 3 - 9 "; across months both month names are printed. Both forms end
     * with a space.
     */
    public void setDateBarWeekRange(Calendar aDay) {
        // format date range
        TextView textview_date = (TextView) mListViewHeader.findViewById(R.id.textview_date);
        Calendar start = FormatUtils.getWeekStart(mAccount, aDay);
        Calendar end = FormatUtils.getWeekEnd(mAccount, aDay);

        if (start.get(Calendar.MONTH) == end.get(Calendar.MONTH)) {
            textview_date.setText(DateFormat.format("MMMM d", start.getTime()) + " - " + DateFormat.format("d ", end.getTime()));
        } else {
            textview_date.setText(DateFormat.format("MMMM d", start.getTime()) + " - " + DateFormat.format("MMMM d ", end.getTime()));
        }
    }

    /*
     ************************************************************************************************************
     * Adapter Classes
     ************************************************************************************************************
     */

    public class ShiftListAdapter extends PinnedAdapter {

        /**
         * Sections in first-seen order, each a date key with its shifts. List positions run flat
         * across sections: with sizes [2, 3], positions 0-1 are in section 0 and 2-4 in section 1.
         */
        private List<Pair<String, List<Shift>>> DATA = new ArrayList<>();
        private LayoutInflater mInflater;
        private User user;
        private String[] dayNames;

        public ShiftListAdapter(Context aContext) {
            mInflater = LayoutInflater.from(aContext);
            // The application's user supplies the time zone used to group shifts by day.
            user = CynoVioApplication.getInstance().getUser_2();

            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            // getShortWeekdays returns an array indexed directly by Calendar.DAY_OF_WEEK values 1
            // to 7, leaving index 0 unused.
            dayNames = symbols.getShortWeekdays();
        }

        @Override
        public int getCount() {
            // Total rows is the sum of every section's size.
            int count = 0;
            for (Pair<String, List<Shift>> p : DATA) {
                count += p.second.size();
            }
            return count;
        }

        @Override
        public Shift getItem(int position) {
            // With sizes [2, 3] and position 3: section 0 covers 0-1, so c becomes 2; section 1
            // covers 2-4, giving its item at index 1. Positions outside every section return a new
            // blank Shift, never null.
            int c = 0;
            for (int i = 0; i < DATA.size(); i++) {
                if (position >= c && position < c + DATA.get(i).second.size()) {
                    return DATA.get(i).second.get(position - c);
                }
                c += DATA.get(i).second.size();
            }
            return new Shift();
        }

        @Override
        public long getItemId(int position) {
            // Uses the id of the shift found by getItem, including the blank shift for
            // out-of-range positions.
            Shift item = getItem(position);
            return item != null ? item.getId() : 0;
        }


        /**
         * This is what handles the visual layout for the list items
         */
        @Override
        public View getPinnedView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows are reused only when their tag is a ViewHolder; otherwise a new row is
            // inflated and its views looked up once.
            if (convertView != null && convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.shift_item_with_header, null);
                holder = new ViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.user_avatar);
                holder.acknowledgeBadge = (ImageView) convertView.findViewById(R.id.acknowledge_badge);
                holder.time = (TextView) convertView.findViewById(R.id.shift_time);
                holder.color = convertView.findViewById(R.id.color_chip);
                holder.details_user = (TextView) convertView.findViewById(R.id.shift_details_user);
                holder.details_position = (TextView) convertView.findViewById(R.id.shift_details_position);
                holder.details_site_or_location = (TextView) convertView.findViewById(R.id.shift_details_location_or_site);
                holder.opentext = (LinearLayout) convertView.findViewById(R.id.openshift_icontext);
                holder.openday = (TextView) convertView.findViewById(R.id.textview_openday);
                holder.opendate = (TextView) convertView.findViewById(R.id.textview_opendate);
                holder.block = (LinearLayout) convertView.findViewById(R.id.shift_item_block);
                convertView.setTag(holder);
            }
            Shift info = getItem(position);

            User user = info.getUser();
            Position pos = info.getPosition();
            Location loc = info.getLocation();
            Site site = info.getSite();
            DateTime start = info.getStartDate(), end = info.getEndDate();

            // The time range is written only when both dates and the account are present;
            // otherwise the recycled row keeps its earlier text.
            if (start != null && end != null && mAccount != null) {
                holder.time.setText(TemporalFormatter.formatTimeRange(start, end));
            }
            // The avatar is set first; the open-shift branch below can replace it.
            prepareAvatarImage(info, user, holder);
            holder.avatar.setVisibility(View.VISIBLE);
            holder.color.setBackgroundColor(info.getColorInt());

            // A shift counts as having a departed user when that user is deleted or no longer at
            // the shift's location; a location is expected whenever the shift has a user.
            boolean user_is_gone = user != null && (user.isDeleted() || !user.getLocations().contains(loc.getId()));

            // Open or departed-user shifts: published ones get red when the user is gone,
            // otherwise transparent; unpublished ones get a red or green crosshatch. Other shifts
            // get the plain crosshatch when unpublished and no background when published.
            if (info.isOpen() || user_is_gone) {
                if (info.isPublished()) {
                    holder.block.setBackgroundResource(user_is_gone ? R.color.alert_shift_red : android.R.color.transparent);
                } else {
                    // Padding is saved as bottom, top, right, left and put back as left, top,
                    // right, bottom, because a drawable background can replace the view's padding.
                    int[] padding = {holder.block.getPaddingBottom(), holder.block.getPaddingTop(), holder.block.getPaddingRight(), holder.block.getPaddingLeft()};
                    holder.block.setBackgroundResource(user_is_gone ? R.drawable.list_item_crosshatch_red : R.drawable.list_item_crosshatch_green);
                    holder.block.setPadding(padding[3], padding[1], padding[2], padding[0]);
                }
            } else {
                if (!info.isPublished()) {
                    holder.block.setBackgroundResource(R.drawable.list_item_crosshatch);
                } else {
                    holder.block.setBackgroundResource(0);
                }
            }

            // A pending swap overrides the background chosen above with yellow and shows the alert
            // icon.
            if (info.swapExists()) {
                holder.block.setBackgroundResource(R.color.alert_shift_yellow);
                holder.block.findViewById(R.id.alert_icon).setVisibility(View.VISIBLE);
            } else {
                holder.block.findViewById(R.id.alert_icon).setVisibility(View.GONE);
            }

            // A shift with no user is treated as open: it shows the open-shift label, the avatar
            // tinted with the shift colour, and its weekday and day of month; this branch needs a
            // start date.
            if (user != null) {
                holder.details_user.setText(user.getFullName());
                holder.opentext.setVisibility(View.GONE);
            } else {
                holder.details_user.setText(getResources().getString(R.string.open_shift));
                Drawable backgroundDrawable = getResources().getDrawable(R.drawable.openshift_avatar);
                if (backgroundDrawable != null) {
                    backgroundDrawable.setColorFilter(info.getColorInt(), PorterDuff.Mode.SRC);
                    holder.avatar.setImageDrawable(backgroundDrawable);
                }
                holder.opentext.setVisibility(View.VISIBLE);
                Calendar cal = info.getStartDate().toGregorianCalendar();
                // DAY_OF_WEEK values 1 to 7 index straight into the short weekday names.
                holder.openday.setText(dayNames[cal.get(Calendar.DAY_OF_WEEK)]);
                holder.opendate.setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            }

            if (pos != null) {
                String asPosition = getResources().getString(R.string.as_position);
                holder.details_position.setText(String.format(asPosition, pos.getName()));
            }

            // The site is preferred over the location, and both use the same "at" format string;
            // when neither exists the text view is left unchanged and the case is logged.
            String atSiteOrLocation = getResources().getString(R.string.at_site);
            if (site != null) {
                holder.details_site_or_location.setText(String.format(atSiteOrLocation, site.getName()));
            } else if (loc != null) {
                holder.details_site_or_location.setText(String.format(atSiteOrLocation, loc.getName()));
            } else {
                CrashlyticsLog.e(LOGTAG, "Unable to populate either site or location for details string" +
                        "because they were both null!");
            }

            // Show as deleted employee if user has been deleted
            if (user != null && user.isDeleted()) {
                // A deleted employee is shown by label only; the else branch restores visibility
                // and colour because rows are recycled.
                holder.details_user.setText(getResources().getString(R.string.deleted_employee));
                holder.details_position.setVisibility(View.GONE);
                holder.details_site_or_location.setVisibility(View.GONE);
                holder.details_user.setTextColor(getResources().getColor(R.color.text_color_deleted_employee));
            } else {
                holder.details_position.setVisibility(View.VISIBLE);
                holder.details_site_or_location.setVisibility(View.VISIBLE);
                holder.details_user.setTextColor(getResources().getColor(R.color.schedule_subheader_text));
            }

            return convertView;
        }

        public void prepareAvatarImage(Shift aShift, User aUser, ViewHolder holder) {
            /** Get and draw user's avatar
             * Use Picasso to load and scale the picture to the correct size
             */
            if (aUser != null && aUser.getAvatar() != null) {
                // The avatar is requested at size 90, drawn into a circle and resized to 200 by
                // 200, with the empty round image shown while loading and on error.
                String avatarUrl = aUser.getAvatar().getUrlForGivenSize(90);
                Picasso.with(getActivity()).load(avatarUrl).transform(new CircleTransformation())
                        .placeholder(R.drawable.user_image_empty_round).transform(new CircleTransformation())
                        .error(R.drawable.user_image_empty_round).transform(new CircleTransformation())
                        .resize(200, 200).into(holder.avatar);
            } else {
                // With no avatar, any pending Picasso load for this view is cancelled so it cannot
                // later replace the placeholder.
                Picasso.with(getActivity()).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.drawable.user_image_empty_round);
            }

            // The acknowledged badge applies only to acknowledged shifts that are not open; such a
            // shift must have a user, since its locations are read.
            if (!aShift.isOpen() && aShift.isAcknowledged()) {
                // Look through current user's locations to check which users they have access to
                List<Long> locationsList = mUser.getLocations();
                List<Long> userLocations = aUser.getLocations();
                holder.acknowledgeBadge.setVisibility(View.INVISIBLE);
                // Admins and managers always see the badge; a supervisor sees it when they share
                // any location with the shift's user, e.g. [1, 2] and [2, 7] share 2; an employee
                // sees it only on their own shift; other roles leave it hidden.
                switch (mUser.getRole()) {
                    case ADMIN:
                        holder.acknowledgeBadge.setVisibility(View.VISIBLE);
                        break;
                    case MANAGER:
                        holder.acknowledgeBadge.setVisibility(View.VISIBLE);
                        break;
                    case SUPERVISOR:
                        for (Long id : locationsList) {
                            if (userLocations.contains(id)) {
                                holder.acknowledgeBadge.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case EMPLOYEE:
                        if (aUser.getId() == mUser.getId()) {
                            holder.acknowledgeBadge.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            } else {
                holder.acknowledgeBadge.setVisibility(View.INVISIBLE);

                // Open shifts get a plain colour swatch in the shift colour as avatar.
                if (aShift.isOpen()) {
                    holder.acknowledgeBadge.setVisibility(View.INVISIBLE);
                    holder.avatar.setImageDrawable(new ColorDrawable(aShift.getColorInt()));
                }
            }
        }

        /**
         * Adds a shift item to the list with a pinnedAdapter
         *
         * @param data Shift object
         */
        public void addShiftItem(Shift data) {
            // Nothing is added once the fragment has lost its activity, since resources are needed
            // for the key.
            if (getActivity() != null) {
                Calendar start = data.getStartDate().toGregorianCalendar();
                String key = getResources().getString(R.string.today);

                if (start != null) {
                    if (user != null) {
                        // The start is moved into the user's time zone before formatting, so a
                        // shift starting near midnight lands in the section for the user's local
                        // day.
                        TimeZone timezone = user.getTimeZone();
                        start.setTimeZone(timezone);
                    }
                    DateTime startDateTime = new DateTime(start);
                    key = TemporalFormatter.getFullyQualifiedIntraYearFormattedDate(startDateTime);
                }
                // The formatted date is the section key; shifts with equal keys share a section.
                addShiftItem(key, data);
            }
        }

        public void addShiftItem(String key, Shift data) {
            // Sections are searched by key; within a found section an equal shift is removed and
            // the new one appended, so a shift appears at most once there.
            for (Pair<String, List<Shift>> p : DATA) {
                if (p.first.equals(key)) {
                    if (p.second.contains(data))
                        p.second.remove(data);
                    p.second.add(data);
                    return;
                }
            }

            // An unseen key starts a new section at the end, so section order follows the order
            // shifts arrive, not their dates.
            List<Shift> list = new ArrayList<>();
            list.add(data);
            DATA.add(Pair.create(key, list));
        }

        public void refreshList() {
            // Sorts only inside each section, by start time ascending; every shift needs a start
            // date. The section order itself is not changed.
            for (Pair<String, List<Shift>> p : DATA) {
                Collections.sort(p.second, new Comparator<Shift>() {
                    @Override
                    public int compare(Shift o1, Shift o2) {
                        long a = o1.getStartDate().getMillis();
                        long b = o2.getStartDate().getMillis();
                        return a < b ? -1 : (a == b ? 0 : 1);
                    }
                });
            }
            notifyDataSetChanged();
        }

        public void clearList() {
            // Does not notify the list; callers refill and then call refreshList.
            DATA.clear();
        }

        public List<Shift> getData() {
            // Returns a new flat list in section order, so changing it does not change the
            // adapter.
            List<Shift> list = new ArrayList<Shift>();
            for (Pair<String, List<Shift>> p : DATA) {
                list.addAll(p.second);
            }
            return list;
        }

        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {
            // The title view is looked up once and cached in the header's tag.
            PinnedHeaderCache cache = (PinnedHeaderCache) header.getTag();
            if (cache == null) {
                cache = new PinnedHeaderCache();
                cache.titleView = (TextView) header.findViewById(R.id.shift_details_location_or_site);
                header.setTag(cache);
            }
            String[] titles = this.getSections();
            int title_pos = this.getSectionForPosition(position);
            // A position outside every section gives -1, and the title is then cleared.
            if (title_pos >= 0 && titles.length > title_pos) {
                cache.titleView.setText(titles[title_pos]);
            } else {
                cache.titleView.setText("");
            }
        }

        @Override
        public int getPositionForSection(int section) {
            // The section is clamped into range first: with sizes [2, 3], section 1 gives 2 and
            // section 5 is clamped to 1, also giving 2. With no sections the clamp gives -1 and
            // the method returns 0.
            if (section < 0)
                section = 0;
            if (section >= DATA.size())
                section = DATA.size() - 1;
            int c = 0;
            for (int i = 0; i < DATA.size(); i++) {
                if (section == i) {
                    return c;
                }
                c += DATA.get(i).second.size();
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns -1 when the position is past the last section.
            int c = 0;
            for (int i = 0; i < DATA.size(); i++) {
                if (position >= c && position < c + DATA.get(i).second.size()) {
                    return i;
                }
                c += DATA.get(i).second.size();
            }
            return -1;
        }

        @Override
        public String[] getSections() {
            // Section titles are the date keys, in section order.
            String[] res = new String[DATA.size()];
            for (int i = 0; i < DATA.size(); i++) {
                res[i] = DATA.get(i).first;
            }
            return res;
        }

        @Override
        protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
            // When a row starts a section its header shows the key; a -1 section index throws,
            // which is caught and logged, leaving the header with its earlier text.
            if (displaySectionHeader) {
                TextView header = (TextView) view.findViewById(R.id.shift_item_header);
                header.setVisibility(View.VISIBLE);

                try {
                    header.setText(this.getSections()[this.getSectionForPosition(position)]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    CrashlyticsLog.e(LOGTAG, "Unable to find a section header due to array index out of bounds for position: " + position, e);
                }
            } else {
                view.findViewById(R.id.shift_item_header).setVisibility(View.GONE);
            }
        }


        @Override
        protected void onNextPageRequested(int page) {
            // Nothing to see here, move along
        }

        // Shift info viewholder
        class ViewHolder {
            /**
             * Row views cached in the row's tag, so getPinnedView looks them up only when it
             * inflates a row.
             */
            ImageView avatar;
            TextView time;
            View color;
            TextView details_user;
            TextView details_position;
            TextView details_site_or_location;
            LinearLayout opentext;
            TextView openday;
            TextView opendate;
            LinearLayout block;
            ImageView acknowledgeBadge;
        }
    }

    /**
     * Stored in the pinned header's tag by configurePinnedHeader.
     */
    static final class PinnedHeaderCache {
        public TextView titleView;
    }


    /**
     * Date dialog that reports the picked date to its target fragment, which must implement
     * DatePickerDialog.OnDateSetListener; ShiftListFragment does, and its onDateSet reloads the
     * list.
     */
    public static class CalendarPickerFragment extends DialogFragment {
        private Calendar cDay = Calendar.getInstance();

        /**
         * The day is stored in the arguments so a recreated dialog still has it, and the target
         * fragment lets the dialog reach the list fragment.
         */
        public static CalendarPickerFragment newInstance(Fragment parent, Calendar day) {
            CalendarPickerFragment frag = new CalendarPickerFragment();

            Bundle args = new Bundle();
            args.putSerializable("day", day);
            frag.setArguments(args);
            frag.setTargetFragment(parent, 0);
            return frag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Calendar months are 0-based, as DatePickerDialog expects, so the month is passed on
            // unchanged.
            cDay = (Calendar) getArguments().getSerializable("day");
            int day = cDay.get(Calendar.DAY_OF_MONTH);
            int month = cDay.get(Calendar.MONTH);
            int year = cDay.get(Calendar.YEAR);

            return new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getTargetFragment(), year, month, day);
        }
    }
}
