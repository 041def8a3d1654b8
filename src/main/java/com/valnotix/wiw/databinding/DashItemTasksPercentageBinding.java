/*
 * Binds dash_item_tasks_percentage: an icon in a container, a percentage text, a
 * CircularProgressIndicator with a label, and a ConstraintLayout Barrier under a RelativeLayout
 * root. bind checks six children in order and casts the root part way through, so which exception
 * a broken layout produces depends on which problem it meets first.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnotix.wiw.R;

public final class DashItemTasksPercentageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final TextView percentageComplete;

  /**
   * Same object as rootView, captured from the root cast inside bind.
   */
  @NonNull
  public final RelativeLayout percentageDashItemRoot;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView progressLabel;

  /**
   * The ConstraintLayout Barrier is required like any other child, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier tasksBarrier;

  private DashItemTasksPercentageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout iconContainer,
      @NonNull TextView percentageComplete, @NonNull RelativeLayout percentageDashItemRoot,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView progressLabel,
      @NonNull Barrier tasksBarrier) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.percentageComplete = percentageComplete;
    this.percentageDashItemRoot = percentageDashItemRoot;
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
    this.tasksBarrier = tasksBarrier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashItemTasksPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashItemTasksPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root for bind; addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dash_item_tasks_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashItemTasksPercentageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The ID here is iconContainer, unlike icon_container in the drawable and employee activity
      // cards, so this layout must use this spelling.
      id = R.id.iconContainer;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.percentageComplete;
      TextView percentageComplete = ViewBindings.findChildViewById(rootView, id);
      if (percentageComplete == null) {
        break missingId;
      }

      // The cast sits between the third and fourth lookups: a root that is not a RelativeLayout
      // throws ClassCastException here once icon, iconContainer and percentageComplete are found,
      // even if progressBar is also missing.
      RelativeLayout percentageDashItemRoot = (RelativeLayout) rootView;

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.tasksBarrier;
      // Example: a layout lacking only tasksBarrier passes five lookups and the cast, then throws
      // naming the tasksBarrier entry.
      Barrier tasksBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tasksBarrier == null) {
        break missingId;
      }

      return new DashItemTasksPercentageBinding((RelativeLayout) rootView, icon, iconContainer,
          percentageComplete, percentageDashItemRoot, progressBar, progressLabel, tasksBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
