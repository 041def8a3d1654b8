/*
 * Operations a timesheet screen implements to show its list, pay-period total, title, loading
 * indicator and API errors.
 */
package com.valnotix.wiw.attendance.timesheets;

public interface TimeSheetView {
  void bindTimesList(TimeSheetVM payPeriodDayViewModels);

  void toggleProgressVisibility(boolean show);

  void showApiError(Throwable throwable);

  void setPayPeriodTotal(TimeSheetVM payPeriodTotal);

  void setTitle(String title);
}
