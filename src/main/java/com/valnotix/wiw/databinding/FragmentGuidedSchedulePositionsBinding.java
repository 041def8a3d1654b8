/*
 * Holds typed references to the views of the fragment_guided_schedule_positions layout, so callers
 * can reach the add-position button, header, explanation text, loading animation, position list
 * and scroll view without their own lookups. An instance comes from inflate, which builds the view
 * tree and hands it to bind, or from calling bind directly on a tree inflated elsewhere. bind
 * checks the seven required children in a fixed order and throws on the first absent one, so a
 * finished binding holds no null view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentGuidedSchedulePositionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the supplied root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPositionButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView positionList;

  @NonNull
  public final TextView positionsExplanation;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so the only route to an instance is bind, which has already null-checked every
   * argument.
   */
  private FragmentGuidedSchedulePositionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPositionButton, @NonNull LinearLayout bottomContainer,
      @NonNull TextView header, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull RecyclerView positionList, @NonNull TextView positionsExplanation,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addPositionButton = addPositionButton;
    this.bottomContainer = bottomContainer;
    this.header = header;
    this.lottieLoading = lottieLoading;
    this.positionList = positionList;
    this.positionsExplanation = positionsExplanation;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidedSchedulePositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root receives layout params that fit it;
   * attaching is done by hand afterwards, and a true attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentGuidedSchedulePositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guided_schedule_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidedSchedulePositionsBinding bind(@NonNull View rootView) {
    // id always carries the ID of the latest lookup, so after a break the message below names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.addPositionButton;
      TextView addPositionButton = ViewBindings.findChildViewById(rootView, id);
      if (addPositionButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.positionList;
      RecyclerView positionList = ViewBindings.findChildViewById(rootView, id);
      if (positionList == null) {
        break missingId;
      }

      id = R.id.positionsExplanation;
      TextView positionsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (positionsExplanation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A layout whose root element is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new FragmentGuidedSchedulePositionsBinding((ConstraintLayout) rootView,
          addPositionButton, bottomContainer, header, lottieLoading, positionList,
          positionsExplanation, scrollView);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing list reports
    // that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
