/*
 * Feeds an ordered list of integer card ids into a RecyclerView, using each id both as an item and
 * as its view type, so the dashboard shows one card per id in list order. setData stores the
 * shared DashboardModel and replaces the id list. onCreateViewHolder then builds the card for an
 * id, handing some cards the model, part of it, the user or the account. removeCard and updateCard
 * find a card by id and report the change at its position so the RecyclerView can animate it.
 */
package com.valnotix.wiw.ui.dashboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.annotations.AnnotationDashItem;
import com.valnotix.wiw.announcement.RipplingMigrationDashboardItem;
import com.valnotix.wiw.attendance.paystubs.NewHireOnboardingDashItem;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItem;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesDashboardItem;
import com.valnotix.wiw.feedback.FeedbackRequestDashboardItem;
import com.valnotix.wiw.guidedsetup.EmployeeOnboardingDashboardItem;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItem;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItem;
import com.valnotix.wiw.scheduler.schedule.MyScheduleDashItem;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftRequestsDashItem;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsDashItem;
import com.valnotix.wiw.tasks.TasksCompletedDashboardItem;
import com.valnotix.wiw.trialawareness.TrialAwarenessDashboardItem;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.dashboard.cards.CategoryDashItem;
import com.valnotix.wiw.ui.dashboard.cards.EmployeeActivityDashItem;
import com.valnotix.wiw.ui.dashboard.cards.NextShiftCard;
import com.valnotix.wiw.ui.dashboard.cards.OnDemandPayDashboardItem;
import com.valnotix.wiw.ui.dashboard.cards.OnboardingCard;
import com.valnotix.wiw.ui.dashboard.model.DashboardModel;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter {
    /**
     * Shared model read by onCreateViewHolder; it is null until setData is called, so cards that
     * read it must not be created before then.
     */
    private DashboardModel data;
    /**
     * The adapter's own copy of the shown ids: its order is the on-screen order and its size is
     * the item count.
     */
    private ArrayList<Integer> cardIds = new ArrayList<>();
    private Account account;
    private User user;
    private BaseAppCompatActivity activity;
    private AnalyticsDispatcher analyticsDispatcher;

    public DashboardAdapter(Account account, User user, AnalyticsDispatcher analyticsDispatcher, BaseAppCompatActivity activity) {
        this.account = account;
        this.user = user;
        this.activity = activity;
        this.analyticsDispatcher = analyticsDispatcher;
    }

    /**
     * Copies the caller's ids into the held list, so later changes to the caller's list do not
     * alter the adapter. It sends no change notice, so the caller must trigger the refresh.
     */
    public void setData(DashboardModel dashboardModel, List<Integer> cardIds) {
        this.data = dashboardModel;
        this.cardIds.clear();
        this.cardIds.addAll(cardIds);
    }

    public void removeCard(int cardId) {
        // indexOf finds the first matching id, so with duplicate ids only the first card is
        // removed; an absent id gives -1 and nothing happens.
        int position = cardIds.indexOf(cardId);
        if (position != -1) {
            // The int position selects ArrayList.remove(int), which removes by index, not by
            // value. For ids [A, B, C], removing B finds position 1, leaves [A, C] and reports a
            // removal at 1.
            cardIds.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateCard(DashboardModel dashboardModel, int cardId) {
        int position = cardIds.indexOf(cardId);
        if (position != -1) {
            // Only the two onboarding cards merge the new payroll employee data into the held
            // model; for any other id the model passed in is ignored and only a change notice is
            // sent.
            if (cardId == DashboardContract.Cards.ONBOARDING || cardId == DashboardContract.Cards.NEW_HIRE_ONBOARDING) {
                data.updatePayrollOnboardingData(dashboardModel.getPayrollEmployeeVM());
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Empty: every card gets its data in onCreateViewHolder, so rebinding a recycled holder does
     * not refresh its content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the card id returned by getItemViewType, so each case builds the view for
        // one kind of card.
        switch (viewType) {
            case DashboardContract.Cards.NEXT_SHIFT: {
                NextShiftCard card = new NextShiftCard(activity);
                card.setData(data);
                return new ViewHolder(card);
            }
            case DashboardContract.Cards.MY_SHIFTS: {
                MyScheduleDashItem myScheduleDashItem = new MyScheduleDashItem(activity);
                return new ViewHolder(myScheduleDashItem);
            }
            case DashboardContract.Cards.OPEN_SHIFTS: {
                // Whether the user can supervise is read once, when the view is created.
                OpenShiftsDashItem openShiftsDashItem = new OpenShiftsDashItem(activity, user.canSupervise());
                openShiftsDashItem.setData(data.getOpenShifts());
                return new ViewHolder(openShiftsDashItem);
            }
            case DashboardContract.Cards.ONBOARDING: {
                OnboardingCard onboardingCard = new OnboardingCard(activity);
                return new ViewHolder(onboardingCard);
            }
            case DashboardContract.Cards.MY_TIMESHEET: {
                MyTimesheetDashItem timesheetDashItem = new MyTimesheetDashItem(activity);
                return new ViewHolder(timesheetDashItem);
            }
            case DashboardContract.Cards.ON_DEMAND_PAY: {
                OnDemandPayDashboardItem onDemandPayDashboardItem = new OnDemandPayDashboardItem(activity, null);
                onDemandPayDashboardItem.setData(data);
                return new ViewHolder(onDemandPayDashboardItem);
            }
            case DashboardContract.Cards.ANNOTATIONS: {
                AnnotationDashItem dashItem = new AnnotationDashItem(activity, user);
                dashItem.setData(data);
                return new ViewHolder(dashItem);
            }
            case DashboardContract.Cards.TASKS_COMPLETED: {
                TasksCompletedDashboardItem dashboardItem = new TasksCompletedDashboardItem(activity);
                dashboardItem.setData(data);
                return new ViewHolder(dashboardItem);
            }

            case DashboardContract.Cards.TIME_OFF_REQUESTS: {
                TimeOffRequestsDashboardItem dashboardItem = new TimeOffRequestsDashboardItem(activity);
                return new ViewHolder(dashboardItem);
            }

            case DashboardContract.Cards.SHIFT_REQUESTS: {
                ShiftRequestsDashboardItem dashboardItem = new ShiftRequestsDashboardItem(activity);
                return new ViewHolder(dashboardItem);
            }

            case DashboardContract.Cards.FEEDBACK_REQUEST: {
                FeedbackRequestDashboardItem dashboardItem = new FeedbackRequestDashboardItem(analyticsDispatcher, activity);
                return new ViewHolder(dashboardItem);
            }

            case DashboardContract.Cards.TRIAL_AWARENESS: {
                TrialAwarenessDashboardItem trialAwarenessDashboardItem = new TrialAwarenessDashboardItem(activity);
                // The expiry is passed only when the account has one; otherwise the card is
                // returned without data.
                if (account.getPlanExpires() != null) {
                    trialAwarenessDashboardItem.setData(account.getPlanExpires());
                }
                return new ViewHolder(trialAwarenessDashboardItem);
            }

            case DashboardContract.Cards.CATEGORY_TODAY: {
                // The four category cases build the same CategoryDashItem and differ only in the
                // localized title read from string resources.
                String todayCardTitle = activity.getString(R.string.today);
                CategoryDashItem dashboardItem = new CategoryDashItem(activity, null, todayCardTitle);
                return new ViewHolder(dashboardItem);
            }

            case DashboardContract.Cards.CATEGORY_REQUESTS: {
                String activityCardTitle = activity.getString(R.string.title_activity_requests);
                CategoryDashItem dashboardItem = new CategoryDashItem(activity, null, activityCardTitle);
                return new ViewHolder(dashboardItem);
            }

            case DashboardContract.Cards.CATEGORY_MY_SCHEDULE: {
                String colleagueCardTitle = activity.getString(R.string.my_schedule);
                CategoryDashItem dashboardItem = new CategoryDashItem(activity, null, colleagueCardTitle);
                return new ViewHolder(dashboardItem);
            }

            case DashboardContract.Cards.CATEGORY_UPCOMING_DATES: {
                String upcomingDatesCardTitle = activity.getString(R.string.important_upcoming_dates);
                CategoryDashItem dashboardItem = new CategoryDashItem(activity, null, upcomingDatesCardTitle);
                return new ViewHolder(dashboardItem);
            }
            case DashboardContract.Cards.EMPLOYEE_ACTIVITY: {
                EmployeeActivityDashItem employeeActivityDashItem = new EmployeeActivityDashItem(activity, null);
                return new ViewHolder(employeeActivityDashItem);
            }
            case DashboardContract.Cards.ATTENDANCE_NOTICES: {
                AttendanceNoticesDashboardItem attendanceNoticesDashboardItem = new AttendanceNoticesDashboardItem(activity);
                // Only the notice count is passed, so the model's attendance notice list must be
                // non-null when this card is created.
                attendanceNoticesDashboardItem.setCount(data.getAttendanceNotices().size());
                return new ViewHolder(attendanceNoticesDashboardItem);
            }
            case DashboardContract.Cards.OPEN_SHIFT_REQUESTS: {
                // The card is built only when the model holds an open shift request value, which
                // it then receives as its count.
                if (data.getOpenShiftRequests() != null) {
                    OpenShiftRequestsDashItem dashItem = new OpenShiftRequestsDashItem(activity);
                    dashItem.setCount(data.getOpenShiftRequests());
                    return new ViewHolder(dashItem);
                }
                return null;
            }
            case DashboardContract.Cards.NEW_HIRE_ONBOARDING: {
                NewHireOnboardingDashItem newHireOnboardingDashItem = new NewHireOnboardingDashItem(activity);
                newHireOnboardingDashItem.setData(data);
                return new ViewHolder(newHireOnboardingDashItem);

            }

            case DashboardContract.Cards.EMPLOYEE_ONBOARDING: {
                EmployeeOnboardingDashboardItem employeeOnboardingDashboardItem = new EmployeeOnboardingDashboardItem(activity);
                return new ViewHolder(employeeOnboardingDashboardItem);

            }

            case DashboardContract.Cards.RIPPLING_MIGRATION_STATUS: {
                RipplingMigrationDashboardItem ripplingMigrationDashboardItem = new RipplingMigrationDashboardItem(activity);
                ripplingMigrationDashboardItem.setData(data);
                return new ViewHolder(ripplingMigrationDashboardItem);

            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return cardIds.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the id as the view type ties each id to one view class in onCreateViewHolder;
        // equal ids share a view type.
        return cardIds.get(position);
    }

    /**
     * Gives -1 when the id is not shown, and the first position when it appears more than once.
     */
    public int getItemPosition(int cardId) {
        return cardIds.indexOf(cardId);
    }

    /**
     * Wraps the card view only; the cards hold their own data, so the holder has no binding logic.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
