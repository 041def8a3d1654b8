/*
 * Binds dash_item_trial_awareness: a days-left text, a CircularProgressIndicator with its label,
 * and an upgrade icon and label, under a RelativeLayout root that is also stored as
 * trialAwarenessDashItemRoot. Instances are built only through inflate or bind, and bind returns
 * only after every child is found and the root cast succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnotix.wiw.R;

public final class DashItemTrialAwarenessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView daysLeftProgress;

  /**
   * Shares the progressBar ID with the tasks percentage card; findChildViewById searches only
   * beneath this binding's root, so the two cards do not collide.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView progressLabel;

  /**
   * Same object as rootView, assigned from the cast in bind.
   */
  @NonNull
  public final RelativeLayout trialAwarenessDashItemRoot;

  @NonNull
  public final ImageView upgradeIcon;

  @NonNull
  public final TextView upgradeLabel;

  private DashItemTrialAwarenessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView daysLeftProgress, @NonNull CircularProgressIndicator progressBar,
      @NonNull TextView progressLabel, @NonNull RelativeLayout trialAwarenessDashItemRoot,
      @NonNull ImageView upgradeIcon, @NonNull TextView upgradeLabel) {
    this.rootView = rootView;
    this.daysLeftProgress = daysLeftProgress;
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
    this.trialAwarenessDashItemRoot = trialAwarenessDashItemRoot;
    this.upgradeIcon = upgradeIcon;
    this.upgradeLabel = upgradeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashItemTrialAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashItemTrialAwarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; attaching afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dash_item_trial_awareness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashItemTrialAwarenessBinding bind(@NonNull View rootView) {
    int id;
    // Three children are checked before the root cast and two after, so a wrong root type surfaces
    // as ClassCastException only if daysLeftProgress, progressBar and progressLabel all exist.
    missingId: {
      id = R.id.daysLeftProgress;
      TextView daysLeftProgress = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftProgress == null) {
        break missingId;
      }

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

      RelativeLayout trialAwarenessDashItemRoot = (RelativeLayout) rootView;

      id = R.id.upgradeIcon;
      ImageView upgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (upgradeIcon == null) {
        break missingId;
      }

      id = R.id.upgradeLabel;
      TextView upgradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLabel == null) {
        break missingId;
      }

      return new DashItemTrialAwarenessBinding((RelativeLayout) rootView, daysLeftProgress,
          progressBar, progressLabel, trialAwarenessDashItemRoot, upgradeIcon, upgradeLabel);
    }
    // For example, if only upgradeLabel is missing, the first four lookups and the cast succeed
    // and the message ends with the upgradeLabel entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
