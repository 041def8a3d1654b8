/*
 * Gives typed access to the position summary layout, a FrameLayout that holds a progress bar and a
 * RecyclerView. The inflate overloads build the view tree and pass the root to bind, which
 * resolves the two children and throws, naming the first one missing.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentPositionSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both children are required. bind never returns an instance with either of them absent.
   */
  @NonNull
  public final ProgressBar positionSummaryProgress;

  @NonNull
  public final RecyclerView positionSummaryRecyclerview;

  private FragmentPositionSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar positionSummaryProgress,
      @NonNull RecyclerView positionSummaryRecyclerview) {
    this.rootView = rootView;
    this.positionSummaryProgress = positionSummaryProgress;
    this.positionSummaryRecyclerview = positionSummaryRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching is done by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_position_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Only two checks run. If position_summary_progress is absent, the RecyclerView is never
    // looked up, and the message names position_summary_progress even when both views are missing.
    missingId: {
      id = R.id.position_summary_progress;
      ProgressBar positionSummaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryProgress == null) {
        break missingId;
      }

      id = R.id.position_summary_recyclerview;
      RecyclerView positionSummaryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryRecyclerview == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root is some other
      // class.
      return new FragmentPositionSummaryBinding((FrameLayout) rootView, positionSummaryProgress,
          positionSummaryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
