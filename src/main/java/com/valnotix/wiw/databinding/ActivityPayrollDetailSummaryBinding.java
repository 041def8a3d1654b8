/*
 * Binds the activity_payroll_detail_summary layout, whose ConstraintLayout root holds the
 * following: four hour RecyclerViews, each with a total text view named after it; earnings, paid,
 * and tips totals, each with its own container; a total-hours row with a label; summary and
 * details texts; a view-time-entries text view; a loading animation; a swipe-refresh layout; and a
 * toolbar. inflate creates the tree and passes it to bind. bind resolves twenty-three child ids
 * one after another and stops at the first absent one. Only the toolbar is wrapped in a nested
 * binding, and the root-named field is the root itself.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityPayrollDetailSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView details;

  /**
   * The double overtime, overtime, paid time off, and regular RecyclerViews each pair by name with
   * a ...TotalHours text view. These fields only hold the views; nothing here sets an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView doubleOvertimeHoursRecycler;

  @NonNull
  public final AppCompatTextView doubleOvertimeTotalHours;

  @NonNull
  public final AppCompatTextView earningsTotal;

  /**
   * The earnings, paid, and tips containers are distinct children from the text views of the same
   * stem. Each is looked up by its own id, so either one missing stops bind.
   */
  @NonNull
  public final ConstraintLayout earningsTotalContainer;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView overtimeHoursRecycler;

  @NonNull
  public final AppCompatTextView overtimeTotalHours;

  @NonNull
  public final RecyclerView paidTimeOffRecycler;

  @NonNull
  public final AppCompatTextView paidTimeOffTotalHours;

  @NonNull
  public final AppCompatTextView paidTotal;

  @NonNull
  public final ConstraintLayout paidTotalContainer;

  @NonNull
  public final RecyclerView regularHoursRecycler;

  @NonNull
  public final AppCompatTextView regularTotalHours;

  /**
   * Refers to the same ConstraintLayout as the private rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootPayrollDetailSummary;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final ConstraintLayout tipsContainer;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final AppCompatTextView totalHours;

  @NonNull
  public final ConstraintLayout totalHoursContainer;

  @NonNull
  public final AppCompatTextView totalHoursLabel;

  /**
   * Declared as an AppCompatTextView despite the button name. A layout that made this id a widget
   * outside that class hierarchy would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView viewTimeEntriesButton;

  /**
   * Private, so instances come only from bind, which passes the arguments in field order. Many
   * parameters share a type, so swapping two of them would still compile and silently bind the
   * wrong views.
   */
  private ActivityPayrollDetailSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView details, @NonNull RecyclerView doubleOvertimeHoursRecycler,
      @NonNull AppCompatTextView doubleOvertimeTotalHours, @NonNull AppCompatTextView earningsTotal,
      @NonNull ConstraintLayout earningsTotalContainer,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull RecyclerView overtimeHoursRecycler, @NonNull AppCompatTextView overtimeTotalHours,
      @NonNull RecyclerView paidTimeOffRecycler, @NonNull AppCompatTextView paidTimeOffTotalHours,
      @NonNull AppCompatTextView paidTotal, @NonNull ConstraintLayout paidTotalContainer,
      @NonNull RecyclerView regularHoursRecycler, @NonNull AppCompatTextView regularTotalHours,
      @NonNull ConstraintLayout rootPayrollDetailSummary, @NonNull AppCompatTextView summary,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tips,
      @NonNull ConstraintLayout tipsContainer, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull AppCompatTextView totalHours, @NonNull ConstraintLayout totalHoursContainer,
      @NonNull AppCompatTextView totalHoursLabel,
      @NonNull AppCompatTextView viewTimeEntriesButton) {
    this.rootView = rootView;
    this.details = details;
    this.doubleOvertimeHoursRecycler = doubleOvertimeHoursRecycler;
    this.doubleOvertimeTotalHours = doubleOvertimeTotalHours;
    this.earningsTotal = earningsTotal;
    this.earningsTotalContainer = earningsTotalContainer;
    this.lottieLoading = lottieLoading;
    this.overtimeHoursRecycler = overtimeHoursRecycler;
    this.overtimeTotalHours = overtimeTotalHours;
    this.paidTimeOffRecycler = paidTimeOffRecycler;
    this.paidTimeOffTotalHours = paidTimeOffTotalHours;
    this.paidTotal = paidTotal;
    this.paidTotalContainer = paidTotalContainer;
    this.regularHoursRecycler = regularHoursRecycler;
    this.regularTotalHours = regularTotalHours;
    this.rootPayrollDetailSummary = rootPayrollDetailSummary;
    this.summary = summary;
    this.swipeRefresh = swipeRefresh;
    this.tips = tips;
    this.tipsContainer = tipsContainer;
    this.toolbar = toolbar;
    this.totalHours = totalHours;
    this.totalHoursContainer = totalHoursContainer;
    this.totalHoursLabel = totalHoursLabel;
    this.viewTimeEntriesButton = viewTimeEntriesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayrollDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayrollDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind must receive in
    // order to cast it to ConstraintLayout. Any attaching is done afterwards.
    View root = inflater.inflate(R.layout.activity_payroll_detail_summary, parent, false);
    if (attachToParent) {
      // Reaching this branch with a null parent throws, so callers passing attachToParent true
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayrollDetailSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the view it was looking
    // for. As a result, the single throw after the block serves all twenty-three lookups.
    missingId: {
      // Lookups run in the same order as the fields, so the first missing id wins. For example,
      // with both tips and totalHours absent, the message names tips because tips is checked
      // earlier.
      id = R.id.details;
      AppCompatTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.doubleOvertimeHoursRecycler;
      RecyclerView doubleOvertimeHoursRecycler = ViewBindings.findChildViewById(rootView, id);
      if (doubleOvertimeHoursRecycler == null) {
        break missingId;
      }

      id = R.id.doubleOvertimeTotalHours;
      AppCompatTextView doubleOvertimeTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (doubleOvertimeTotalHours == null) {
        break missingId;
      }

      id = R.id.earningsTotal;
      AppCompatTextView earningsTotal = ViewBindings.findChildViewById(rootView, id);
      if (earningsTotal == null) {
        break missingId;
      }

      id = R.id.earningsTotalContainer;
      ConstraintLayout earningsTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (earningsTotalContainer == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // The custom loading view is checked like any other child. If the id belongs to a different
      // view class, the generic assignment throws ClassCastException instead of breaking out.
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.overtimeHoursRecycler;
      RecyclerView overtimeHoursRecycler = ViewBindings.findChildViewById(rootView, id);
      if (overtimeHoursRecycler == null) {
        break missingId;
      }

      id = R.id.overtimeTotalHours;
      AppCompatTextView overtimeTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (overtimeTotalHours == null) {
        break missingId;
      }

      id = R.id.paidTimeOffRecycler;
      RecyclerView paidTimeOffRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paidTimeOffRecycler == null) {
        break missingId;
      }

      id = R.id.paidTimeOffTotalHours;
      AppCompatTextView paidTimeOffTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (paidTimeOffTotalHours == null) {
        break missingId;
      }

      id = R.id.paidTotal;
      AppCompatTextView paidTotal = ViewBindings.findChildViewById(rootView, id);
      if (paidTotal == null) {
        break missingId;
      }

      id = R.id.paidTotalContainer;
      ConstraintLayout paidTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidTotalContainer == null) {
        break missingId;
      }

      id = R.id.regularHoursRecycler;
      RecyclerView regularHoursRecycler = ViewBindings.findChildViewById(rootView, id);
      if (regularHoursRecycler == null) {
        break missingId;
      }

      id = R.id.regularTotalHours;
      AppCompatTextView regularTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (regularTotalHours == null) {
        break missingId;
      }

      // This step reuses the cast root and leaves id unchanged, so a failure at the next lookup
      // still reports summary correctly.
      ConstraintLayout rootPayrollDetailSummary = (ConstraintLayout) rootView;

      id = R.id.summary;
      AppCompatTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      ThemeAwareSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      ConstraintLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the wrapping ToolbarDefaultBinding is stored; the raw
      // view is not kept in a field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check above, so ToolbarDefaultBinding.bind is not handed null
      // from here.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalHours;
      AppCompatTextView totalHours = ViewBindings.findChildViewById(rootView, id);
      if (totalHours == null) {
        break missingId;
      }

      id = R.id.totalHoursContainer;
      ConstraintLayout totalHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursContainer == null) {
        break missingId;
      }

      id = R.id.totalHoursLabel;
      AppCompatTextView totalHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursLabel == null) {
        break missingId;
      }

      id = R.id.viewTimeEntriesButton;
      AppCompatTextView viewTimeEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeEntriesButton == null) {
        break missingId;
      }

      // binding_toolbar is passed in the toolbar slot rather than the raw toolbar View.
      // rootPayrollDetailSummary is the same object as the first argument.
      return new ActivityPayrollDetailSummaryBinding((ConstraintLayout) rootView, details,
          doubleOvertimeHoursRecycler, doubleOvertimeTotalHours, earningsTotal,
          earningsTotalContainer, lottieLoading, overtimeHoursRecycler, overtimeTotalHours,
          paidTimeOffRecycler, paidTimeOffTotalHours, paidTotal, paidTotalContainer,
          regularHoursRecycler, regularTotalHours, rootPayrollDetailSummary, summary, swipeRefresh,
          tips, tipsContainer, binding_toolbar, totalHours, totalHoursContainer, totalHoursLabel,
          viewTimeEntriesButton);
    }
    // For example, if every view exists except viewTimeEntriesButton, id was last set to
    // R.id.viewTimeEntriesButton, so getResourceName yields that id's full name and it ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
