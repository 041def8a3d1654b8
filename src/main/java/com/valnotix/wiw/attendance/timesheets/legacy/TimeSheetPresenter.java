/*
 * Shows one user's time sheet for the fixed date range given to the constructor. attachView stores
 * the view, sets a title built from the user's name and that range, then calls refresh, which
 * picks one of two repository queries by the unpaid-breaks feature flag. Both queries show
 * progress, run through the scheduler transformer and, on success, hide progress, bind the list
 * and set the pay period total; on error they pass it to the view. Their subscriptions share one
 * CompositeDisposable that detachView clears, and timesheetView is only set by attachView, so any
 * load before attachView has no view to call.
 */
package com.valnotix.wiw.attendance.timesheets.legacy;

import android.os.Bundle;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository;
import com.valnotix.wiw.attendance.timesheets.TimeSheetVM;
import com.valnotix.wiw.attendance.timesheets.TimeSheetView;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.SimplePresenter;
import com.cynovio.core.model.User;
import com.cynovio.core.util.formatting.TemporalFormatter;

import io.reactivex.disposables.CompositeDisposable;

import org.joda.time.DateTime;

@Deprecated
public class TimeSheetPresenter extends SimplePresenter<TimeSheetView> {

  /**
   * Holds every subscription started by the two load methods; clear() in detachView disposes them
   * but leaves the container reusable for a later attachView.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private TimeSheetRepository repository;
  private SchedulerProviderV2 schedulerProviderV2;
  private FeatureRouter featureRouter;
  private User timesUser;

  private DateTime startDate;
  private DateTime endDate;

  /**
   * Null until attachView runs; both load methods and their callbacks dereference it directly.
   */
  private TimeSheetView timesheetView;

  public TimeSheetPresenter(TimeSheetRepository repository, SchedulerProviderV2 schedulerProviderV2, FeatureRouter featureRouter, User timesUser, DateTime startDate, DateTime endDate) {

    this.repository = repository;
    this.schedulerProviderV2 = schedulerProviderV2;
    this.featureRouter = featureRouter;
    this.startDate = startDate;
    this.endDate = endDate;
    this.timesUser = timesUser;
  }

  public String getTitle(User user, DateTime rangeStart, DateTime rangeEnd) {
    // The start is written as short month-day and the end as short month-day-year, so the year
    // appears only once, after the end.
    String dateRange = TemporalFormatter.formatDateRange(
      TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY,
      TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY_YEAR,
      rangeStart,
      rangeEnd
    );

    // Builds a title such as "Ana B. / <range>" ("Ana / <range>" for an empty last name).
    String initial = user.getLastName().length() > 0 ? " " + user.getLastName().substring(0, 1) + "." : "";
    return String.format("%s%s / %s", user.getFirstName(), initial, dateRange);
  }

  public void getTimes(DateTime fromDate, DateTime toDate) {
    timesheetView.toggleProgressVisibility(true);

    // The user is always the timesUser given to the constructor; only the date range comes from
    // the caller.
    disposables.add(repository
      .timesByDateRange(
        fromDate,
        toDate,
        timesUser
      )
      .compose(schedulerProviderV2.singleScheduler())
      .subscribe(
        vm -> {
          timesheetView.toggleProgressVisibility(false);
          timesheetView.bindTimesList(vm);
          timesheetView.setPayPeriodTotal(vm);
        },
        apiError -> {
          timesheetView.showApiError(apiError);
        }
      )
    );
  }

  public void getShiftBreaksAndTimes(DateTime startDate, DateTime endDate) {
    timesheetView.toggleProgressVisibility(true);

    // Same flow and view calls as getTimes, but the repository query also includes unpaid shift
    // breaks.
    disposables.add(repository
      .getUnpaidShiftBreaksAndTimes(
        startDate,
        endDate,
        timesUser
      )
      .compose(schedulerProviderV2.singleScheduler())
      .subscribe(
        vm -> {
          timesheetView.toggleProgressVisibility(false);
          timesheetView.bindTimesList(vm);
          timesheetView.setPayPeriodTotal(vm);
        },
        apiError -> {
          timesheetView.showApiError(apiError);
        }
      )
    );
  }

  @Override public void attachView(TimeSheetView view, Bundle savedInstanceState) {
    // The view must be stored before setTitle and refresh, because refresh's load methods call it
    // immediately.
    timesheetView = view;
    timesheetView.setTitle(getTitle(timesUser, startDate, endDate));
    refresh();
  }

  /**
   * Disposes the requests still in flight, so their results no longer reach the detached view.
   */
  @Override public void detachView() {
    disposables.clear();
  }

  public void refresh() {
    // The flag is read on every call, so a refresh after the flag changes switches the query used.
    if (featureRouter.isUnpaidBreaksEnabled()) {
      getShiftBreaksAndTimes(startDate, endDate);
    } else {
      getTimes(startDate, endDate);
    }
  }
}
