/*
 * Runs the dashboard screen. In onCreate it finds the views, injects dependencies, inflates the
 * clock-in button when the account allows it, subscribes to two event buses and attaches the
 * presenter. The presenter then pushes results back through bindData, toggleProgressVisibility and
 * showApiError. Pull-to-refresh and some activity results ask the presenter to reload. Intents
 * that carry a push-notification type and id are sent on to a matching screen, both at creation
 * and in onNewIntent. onDestroy releases the bus subscriptions and detaches the presenter.
 */
package com.valnotix.wiw.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.ActivityResultEvent;
import com.valnotix.wiw.bus.ChoosePhotoEvent;
import com.valnotix.wiw.bus.DismissProgressDialogEvent;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.bus.RxBus2;
import com.valnotix.wiw.bus.ShowProgressDialogEvent;
import com.valnotix.wiw.clockin.button.ClockinButton;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.employee.management.EmployeeDetailActivity;
import com.valnotix.wiw.fcm.NotificationHandlerActivity;
import com.valnotix.wiw.feedback.FeedbackFormDialogFragment;
import com.valnotix.wiw.launch.LaunchActivity;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.scheduler.confirmation.ConfirmViewState;
import com.valnotix.wiw.scheduler.confirmation.ConfirmationActivity;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationHints;
import com.valnotix.wiw.tasks.tasklists.TasksCompletedDialogFragment;
import com.valnotix.wiw.ui.ProgressFragment;
import com.valnotix.wiw.ui.chat.ChatActivity;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPromptDialogFragment;
import com.valnotix.wiw.ui.dashboard.model.DashboardModel;
import com.valnotix.wiw.ui.user.UsersActivity;
import com.valnotix.wiw.ui.widget.DashboardFrameLayout;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity;
import com.valnotix.wiw.util.DividerItemDecorNoLastLine;
import com.valnotix.wiw.util.UIUtils;
import com.valnotix.wiw.util.UriUtils;
import com.valnotix.wiw.util.ViewBindingUtils;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.analytics.ChatLaunchSource;
import com.valnotix.wiw.util.analytics.PushNotificationEvent;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.Request;
import com.cynovio.core.model.Shift;
import com.cynovio.core.model.ShiftListBundle;
import com.cynovio.core.model.Swap;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.ProductionEnvironment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import rx.functions.Action0;
import rx.functions.Action1;

public class DashboardActivity extends NavigationDrawerActivity implements DashboardContract.View {

    /**
     * Tracks whether an error is in resolution.
     */
    static final String STATE_RESOLVING_ERROR = "resolving_error";
    /**
     * Compared in onActivityResult: any result for this code resets resolvingError to false.
     */
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    public static final String LOGTAG = DashboardActivity.class.getSimpleName();
    public static final int PERMISSIONS_REQUEST_LOCATION = 1;
    public static final int TRIGGER_REFRESH_REQUEST_CODE = 1;
    public static final int REQUEST_CHECK_SETTINGS = 0;

    /**
     * Intent extra holding the caller's simple class name; isAppLaunchIntent compares it with
     * LaunchActivity to decide whether to count an app launch.
     */
    static final String EXTRA_REFERRER = "referrer";
    /**
     * Holds the RxBus2 subscription from listenForRxBusEvents and is cleared in onDestroy, so the
     * event lambdas stop running against this activity.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    DashboardPreferences dashboardPreferences;
    @Inject
    DashboardPresenter presenter;

    @Inject
    User user;

    @Inject
    Account account;

    @Inject
    APIEnvironment apiEnvironment;

    @Inject
    AnalyticsLogger analyticsLogger;

    @Inject
    MercuryLogger mercuryLogger;

    @Inject
    AppPreferences preferences;

    private DashboardAdapter adapter;
    private boolean resolvingError;
    private RecyclerView recycler;
    private SwipeRefreshLayout refreshLayout;

    private DashboardFrameLayout recyclerLayout;
    private View rootView;

    private ClockinButton clockInButton;
    private ViewStub clockInViewStub;
    /**
     * String resource id of a pending snackbar, where zero means none. onActivityResult sets it,
     * and onResume shows it once and resets it to zero.
     */
    private int resultSnackBarMessage;
    /**
     * Set only at the very end of onCreate, so it stays false when onCreate returns early after a
     * notification redirect.
     */
    private boolean onCreateCalled = false;

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task, so the dashboard starts as the
     * only activity in a fresh task.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra(EXTRA_REFERRER, context.getClass().getSimpleName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Shows a long snackbar anchored on refreshLayout; the feedback-submitted handler posts it
     * after a delay.
     */
    Action1<Integer> showSnackbarAction = messageRes -> UIUtils.showSnackbar(refreshLayout, messageRes, Snackbar.LENGTH_LONG);
    Action0 startPhotoChooserAction = () -> startPhotoChooserIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        recycler = findViewById(R.id.recycler_dashboard);
        refreshLayout = findViewById(R.id.activity_dashboard_swipe_refresh_layout);
        recyclerLayout = findViewById(R.id.dashboard_framelayout);
        rootView = findViewById(R.id.activity_root_dashboard);
        clockInViewStub = findViewById(R.id.clock_in_view_stub);

        // Injection must come before initializeClockinView, which reads account, and before the
        // refresh listener and attachView, which use presenter.
        Injector.INSTANCE.getUserComponent()
                         .plus(new DashboardActivityModule(this))
                         .inject(this);

        initializeClockinView();
        listenForRxBusEvents();

        refreshLayout.setColorSchemeResources(R.color.wiw_green);
        // A swipe reloads the presenter's content and, only when the clock-in button was inflated,
        // tells the button its parent refreshed.
        refreshLayout.setOnRefreshListener(() -> {
            presenter.loadDashboardContent();
            ViewBindingUtils.whenNonNull(clockInButton, ClockinButton::onParentRefreshed);
        });

        recycler.setLayoutManager(new LinearLayoutManager(this));
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.gray_divider);
        // getDrawable can return null, and then the list is shown without dividers.
        if (divider != null) {
            DividerItemDecorNoLastLine itemDecorator = new DividerItemDecorNoLastLine(LinearLayout.VERTICAL, divider);
            recycler.addItemDecoration(itemDecorator);
        }

        // Attached before the redirect check, so the presenter is attached, and later detached in
        // onDestroy, even when a redirect makes onCreate return early.
        presenter.attachView(this, null);

        // When the intent names a notification target, another screen is started and the launch
        // count, rating prompt and Crashlytics keys below are skipped.
        if (objectRedirected(getIntent())) {
            return;
        }

        if (isAppLaunchIntent(savedInstanceState)) {
            preferences.incrementLaunchCount();
        }
        if (!dashboardPreferences.wasDashboardShown(user)) {
            dashboardPreferences.setDashboardShown(user);
        }
        // The rating prompt needs all three: a fresh creation rather than a recreation,
        // preferences that allow it, and a production API environment.
        if (savedInstanceState == null
                && dashboardPreferences.shouldShowRatingDialog(user, preferences)
                && apiEnvironment instanceof ProductionEnvironment) {

            showRatingDialog();
        }

        onCreateCalled = true;
        // Tags crash reports with the user id and account id, so reports can be grouped per user.
        FirebaseCrashlytics.getInstance().setUserId(Long.toString(user.getId()));
        FirebaseCrashlytics.getInstance().setCustomKey("Account ID", user.getAccountId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        onActivityDestroy();
    }

    void onActivityDestroy(){
        // whenNonNull skips the detach when presenter is null.
        ViewBindingUtils.whenNonNull(presenter, DashboardPresenter::detachView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (resultSnackBarMessage != 0) {
            Snackbar shiftConfirmation = Snackbar.make(recycler,
                    resultSnackBarMessage,
                    Snackbar.LENGTH_LONG);
            // The snackbar's OK action only dismisses it.
            shiftConfirmation.setAction(R.string.action_ok, view -> shiftConfirmation.dismiss());
            shiftConfirmation.show();

            // Show the message only once
            resultSnackBarMessage = 0;
        }
    }

    public void showClockinButton(boolean isVisible) {
        int visibilityFlag = isVisible ? View.VISIBLE : View.GONE;
        ViewBindingUtils.whenNonNull(clockInButton, view -> view.setVisibility(visibilityFlag));
    }

    /**
     * True when the shift starts no later than four hours from now, which also covers shifts that
     * have already started. For example, at 10:00 a shift starting at 13:59 gives true, and one
     * starting at 14:01 gives false.
     */
    private boolean isShiftWithinFourHours(Shift shift) {
        DateTime fourHoursFromNow = DateTime.now()
                                            .plusHours(4);

        return (fourHoursFromNow.getMillis() >= shift.getStartDate()
                                                     .getMillis());
    }

    /**
     * The window runs from clockInWindow minutes before the start up to the shift end, with the
     * start included and the end excluded. For example, a shift from 09:00 to 17:00 with a window
     * of 15 gives true from 08:45 until just before 17:00. Interval throws if the end falls before
     * the computed window start.
     */
    public boolean isWithinClockInWindow(Shift shift, int clockInWindow) {
        DateTime shiftClockInWindowStart = shift.getStartDate()
                                                .minusMinutes(clockInWindow);
        Interval clockInWindowInterval = new Interval(shiftClockInWindowStart, shift.getEndDate());

        return clockInWindowInterval.containsNow();
    }

    private void listenForRxBusEvents() {
        // Each check is its own if rather than an else-if, so an object matching several types
        // would trigger every matching action.
        RxBus.listenFor(this, o -> {
            if (o instanceof ChoosePhotoEvent) {
                startPhotoChooserIntent();
            }
            if (o instanceof ShowProgressDialogEvent) {
                int message = ((ShowProgressDialogEvent) o).getMessageResourceId();
                ProgressFragment.newInstance(message).show(getSupportFragmentManager());
            }
            if (o instanceof MissedPunchDialogFragment.ShowMissedPunchDialogEvent) {
                MissedPunchDialogFragment.ShowMissedPunchDialogEvent badge = (MissedPunchDialogFragment.ShowMissedPunchDialogEvent) o;
                MissedPunchDialogFragment dialogFragment =
                        MissedPunchDialogFragment.newInstance(badge.getUserTime(), badge.getEntryPoint());
                dialogFragment.show(getSupportFragmentManager(), MissedPunchDialogFragment.class.getSimpleName());
            }
            if (o instanceof DismissProgressDialogEvent) {
                ProgressFragment.dismiss(getSupportFragmentManager());
            }
            if (o instanceof TasksCompletedDialogFragment.ShowTasksCompletedDialogEvent) {
                TasksCompletedDialogFragment.ShowTasksCompletedDialogEvent showEvent = (TasksCompletedDialogFragment.ShowTasksCompletedDialogEvent) o;
                TasksCompletedDialogFragment dialog = TasksCompletedDialogFragment.newInstance(
                        showEvent.getStartDate(),
                        showEvent.getEndDate(),
                        showEvent.getLocationId(),
                        showEvent.getTasks());
                dialog.show(getSupportFragmentManager(), TasksCompletedDialogFragment.class.getSimpleName());
            }
        });
        // Both feedback events remove card type 15. Only a submission also shows the thank-you
        // snackbar, posted 400 ms later on rootView.
        disposables.add(RxBus2.toObservable()
                              .subscribe(event -> {
                                  if (event instanceof FeedbackFormDialogFragment.OnFeedbackSubmittedEvent) {
                                      removeCard(15);
                                      rootView.postDelayed(() -> showSnackbarAction.call(R.string.feedback_snackbar_message), 400);
                                  }

                                  if (event instanceof FeedbackFormDialogFragment.OnFeedbackDismissedEvent) {
                                      removeCard(15);
                                  }
                              }));
    }

    /**
     * True only on a fresh creation whose referrer extra equals LaunchActivity's simple name;
     * hasExtra runs first so equals is not reached for a missing extra.
     */
    private boolean isAppLaunchIntent(Bundle savedInstanceState) {
        return savedInstanceState == null &&
                getIntent().hasExtra(EXTRA_REFERRER) &&
                getIntent().getStringExtra(EXTRA_REFERRER).equals(LaunchActivity.class.getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // Every result is broadcast on RxBus before any branch below, so listeners such as the
        // clock-in flow see all results, including the photo pick with code 5454.
        RxBus.send(new ActivityResultEvent(requestCode, resultCode, data));
        // The stored message is shown in onResume, after this call returns and the activity
        // resumes.
        if (resultCode == ShiftConfirmationHints.RESULT_CODE_SHOW_SNACKBAR)
            resultSnackBarMessage = data.getIntExtra(ShiftConfirmationHints.SNACKBAR_KEY, 0);

        if (requestCode == REQUEST_RESOLVE_ERROR) {
            resolvingError = false;
        }

        // Request code 17892 is handled the same as TRIGGER_REFRESH_REQUEST_CODE. RESULT_OK
        // reloads content and refreshes the clock-in button, while result code 205 reloads content
        // only.
        if (requestCode == TRIGGER_REFRESH_REQUEST_CODE ||
                requestCode == 17892) {
            if (resultCode == RESULT_OK) {
                presenter.loadDashboardContent();
                ViewBindingUtils.whenNonNull(clockInButton, ClockinButton::onParentRefreshed);
            }
            if (resultCode == 205) presenter.loadDashboardContent();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showRatingDialog() {
        // Records the prompt time before the dialog is shown.
        preferences.saveLastPrompted();
        new RatingPromptDialogFragment()
                                  .show(getSupportFragmentManager(), RatingPromptDialogFragment.class.getSimpleName());
    }

    @Override
    public void bindData(DashboardModel dashboardData, List<Integer> hideCards, Account account) {
        // Each bind builds a new adapter and replaces the old one, so removeCard always acts on
        // the latest data. hideCards is passed on to setData.
        adapter = new DashboardAdapter(account, user, this);
        recycler.setAdapter(adapter);
        adapter.setData(dashboardData, hideCards);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toggleProgressVisibility(boolean isLoading) {
        // The same loading flag drives the frame layout's interception of child touches and the
        // refresh spinner, so the two switch together.
        recyclerLayout.interceptChildTouchEvents(isLoading);
        refreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void showApiError(Throwable error) {
        // Anchors the error snackbar on the focused view if there is one, otherwise on the root
        // view.
        View targetView = getCurrentFocus() != null ? getCurrentFocus() : rootView;
        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, error, targetView);
    }

    /**
     * Starts the photo chooser only for request code 111 when at least one result is granted. A
     * mixed result, such as one granted and one denied, still counts as granted.
     */
    void handleRequestPermissionsResult(int requestCode, List<Integer> grantResults) {
        boolean permissionGranted = grantResults.contains(PackageManager.PERMISSION_GRANTED);
        boolean permissionDenied = grantResults.contains(PackageManager.PERMISSION_DENIED);

        if (requestCode == 111 && permissionGranted) {
            startPhotoChooserAction.call();
        }
    }

    /**
     * Lets the user pick any image type through a chooser. The result comes back with request code
     * 5454 and is re-sent on RxBus by onActivityResult.
     */
    private void startPhotoChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(Intent.createChooser(intent, getString(R.string
                .select_image)), 5454);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The return value is ignored, so the dashboard keeps running whether or not the new
        // intent led to another screen.
        objectRedirected(intent);
    }

    /**
     * Logs an opened push-notification event for every intent, including ones with no type. It
     * then returns true only when it starts another screen. A missing id defaults to 0, and type
     * names are matched without regard to case.
     */
    private boolean objectRedirected(Intent intent) {
        String objectType = intent.getStringExtra("type");
        long objectId = intent.getLongExtra("id", 0);
        String eventId = intent.getStringExtra("event_id");
        analyticsLogger.logPushNotificationEvent(eventId, PushNotificationEvent.OPENED, objectType);

        // Redirects only when there is a type and the id is positive, so an intent without
        // notification extras returns false.
        if (objectType != null && objectId > 0) {
            Intent objectIntent = null;
            if (objectType.equalsIgnoreCase("request")) {
                objectIntent = new Intent(this, NotificationHandlerActivity.class);
                objectIntent.setData(UriUtils.buildUri(Request.class, objectId));
            } else if (objectType.equalsIgnoreCase("swap")) {
                objectIntent = new Intent(this, NotificationHandlerActivity.class);
                objectIntent.setData(UriUtils.buildUri(Swap.class, objectId));
            } else if (objectType.equalsIgnoreCase("shift") ||
                    objectType.equalsIgnoreCase("openshift")) {
                objectIntent = new Intent(this, NotificationHandlerActivity.class);
                objectIntent.putExtra("type", objectType);
                objectIntent.setData(UriUtils.buildUri(Shift.class, objectId));
            } else if (objectType.equalsIgnoreCase("user")) {
                // Builds a back stack with the pending users list under the employee detail, so
                // pressing back from the detail returns to that list.
                Intent employeeDetailIntent =
                        new EmployeeDetailActivity.IntentBuilder(this).userId(objectId).build();
                TaskStackBuilder.create(this)
                                .addNextIntent(UsersActivity.newPendingUsersIntent(this))
                                .addNextIntent(employeeDetailIntent)
                                .startActivities();

                return true;
            } else if (objectType.equalsIgnoreCase("workchat")) {
                startActivity(ChatActivity.newIntent(this, ChatLaunchSource.ALERT));

                return true;
            }

            // Only the request, swap and shift branches reach here. They add the refresh extra
            // before starting the handler, and an unknown type leaves objectIntent null and falls
            // through to false.
            if (objectIntent != null) {
                objectIntent.putExtra("refresh", true);
                startActivity(objectIntent);

                return true;
            }
        }

        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    void saveState(Bundle outState) {
        // Only resolvingError survives recreation; onRestoreInstanceState reads it back, with
        // false as the default.
        outState.putBoolean(STATE_RESOLVING_ERROR, resolvingError);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        resolvingError = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_RESOLVING_ERROR, false);
    }

    @Override
    public void showShiftConfirmationScreen(ShiftListBundle shiftBundle) {
        // Opens the confirmation screen with the current time, but only when shift acknowledgement
        // is not disabled and the confirm-later toggle is off.
        if (!preferences.isShiftAcknowledgementDisabled() &&
                !ConfirmViewState.getConfirmShiftLaterToggle()) {
            new ConfirmationActivity.ConfirmationIntent(
                    this,
                    "shiftConfirmModal")
                    .start(shiftBundle, DateTime.now());
        }
    }

    @Override
    public void refreshData() {
        presenter.loadDashboardContent();
        Log.d(LOGTAG, "Refreshing");
    }

    @Override
    public void removeCard(int messageType) {
        // Does nothing before the first bindData, because adapter is still null then.
        ViewBindingUtils.whenNonNull(adapter, adapter -> adapter.removeCard(messageType));
    }

    private void initializeClockinView() {
        //Only inflate Clock In view if user is clocked-in enabled & the account has attendance module set up
        if (account.isMobileClockInEnabled() && account.hasAttendance()) {
            // The null check stops the stub from being inflated twice, since a ViewStub is removed
            // from its parent when inflated and a second inflate throws.
            if (clockInButton == null) {
                View inflated = clockInViewStub.inflate();
                clockInButton = inflated.findViewById(R.id.clock_in_button);
            }

            clockInButton.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the stub is hidden and clockInButton is set to null, so every whenNonNull
            // call on the button is skipped.
            clockInViewStub.setVisibility(View.GONE);
            clockInButton = null;
        }
    }
}
