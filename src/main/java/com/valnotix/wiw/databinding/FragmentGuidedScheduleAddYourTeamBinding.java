/*
 * Binds the fragment_guided_schedule_add_your_team layout's nine required views to typed fields on
 * a ConstraintLayout root. inflate creates the tree from the layout resource, adds it to the
 * parent only when attachToParent is true, and passes the root to bind. bind looks up each id in
 * turn, keeping the current id so the first miss can be reported by its resource name in a
 * NullPointerException. The private constructor is called only with views that were all found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentGuidedScheduleAddYourTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTeamExplanation;

  /**
   * Typed as TextView, like importFromContactsButton, so it offers text methods but not
   * Button-specific ones.
   */
  @NonNull
  public final TextView addUserButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView employeeList;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView importFromContactsButton;

  /**
   * Here lottieLoading is a RelativeLayout, whereas the list and picker bindings use
   * ThemeAwareLoadingAnimationView under the same name; code shared across these bindings can only
   * treat this field as a View.
   */
  @NonNull
  public final RelativeLayout lottieLoading;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentGuidedScheduleAddYourTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTeamExplanation, @NonNull TextView addUserButton,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView employeeList,
      @NonNull ImageView emptyImage, @NonNull TextView header,
      @NonNull TextView importFromContactsButton, @NonNull RelativeLayout lottieLoading,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addTeamExplanation = addTeamExplanation;
    this.addUserButton = addUserButton;
    this.bottomContainer = bottomContainer;
    this.employeeList = employeeList;
    this.emptyImage = emptyImage;
    this.header = header;
    this.importFromContactsButton = importFromContactsButton;
    this.lottieLoading = lottieLoading;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidedScheduleAddYourTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidedScheduleAddYourTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; the parent, if any, is
    // used only to build layout params until addView runs below.
    View root = inflater.inflate(R.layout.fragment_guided_schedule_add_your_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidedScheduleAddYourTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addTeamExplanation;
      TextView addTeamExplanation = ViewBindings.findChildViewById(rootView, id);
      if (addTeamExplanation == null) {
        break missingId;
      }

      id = R.id.addUserButton;
      TextView addUserButton = ViewBindings.findChildViewById(rootView, id);
      if (addUserButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.employeeList;
      RecyclerView employeeList = ViewBindings.findChildViewById(rootView, id);
      if (employeeList == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.importFromContactsButton;
      TextView importFromContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (importFromContactsButton == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens at this assignment, so a view of another class with
      // this id throws ClassCastException here rather than causing a break.
      id = R.id.lottieLoading;
      RelativeLayout lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several arguments are
      // TextViews, so a swap would compile but bind the wrong view.
      return new FragmentGuidedScheduleAddYourTeamBinding((ConstraintLayout) rootView,
          addTeamExplanation, addUserButton, bottomContainer, employeeList, emptyImage, header,
          importFromContactsButton, lottieLoading, scrollView);
    }
    // After a break, id holds the first id whose lookup returned null, because each step sets id
    // before its lookup; getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
