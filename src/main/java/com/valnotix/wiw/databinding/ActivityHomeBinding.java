/*
 * Holds typed references to the home screen layout: two buttons, a Space, five Guidelines, a
 * version TextView, a ViewPager, a CirclePageIndicator and the ScrollView root. Both inflate
 * overloads end in bind. bind resolves each child id in a fixed order and throws a
 * NullPointerException naming the first missing one. The root is stored twice: as the private
 * rootView_ returned by getRoot, and as the public rootView field. Both point at the same
 * ScrollView object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valnotix.wiw.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore keeps it apart from the public rootView field,
   * which holds the same object.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final Button buttonLogIn;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final Guideline buttonsGuideline;

  @NonNull
  public final Guideline guidelineLeftHeadline;

  @NonNull
  public final Guideline guidelineRightHeadline;

  @NonNull
  public final Guideline guidelineTopHeadline;

  @NonNull
  public final Guideline guidelineTopViewpager;

  /**
   * The same ScrollView as rootView_, exposed publicly. bind fills it from a cast of the root, not
   * from an id lookup.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final ViewPager viewpagerHome;

  /**
   * An indicator from the com.viewpagerindicator library. bind only checks that it exists and
   * makes no link to viewpagerHome.
   */
  @NonNull
  public final CirclePageIndicator viewpagerIndicator;

  /**
   * The constructor is private, and bind passes the same object for both rootView_ and rootView.
   */
  private ActivityHomeBinding(@NonNull ScrollView rootView_, @NonNull Button buttonLogIn,
      @NonNull Button buttonSignUp, @NonNull Space buttonSpace, @NonNull Guideline buttonsGuideline,
      @NonNull Guideline guidelineLeftHeadline, @NonNull Guideline guidelineRightHeadline,
      @NonNull Guideline guidelineTopHeadline, @NonNull Guideline guidelineTopViewpager,
      @NonNull ScrollView rootView, @NonNull TextView textVersion,
      @NonNull ViewPager viewpagerHome, @NonNull CirclePageIndicator viewpagerIndicator) {
    this.rootView_ = rootView_;
    this.buttonLogIn = buttonLogIn;
    this.buttonSignUp = buttonSignUp;
    this.buttonSpace = buttonSpace;
    this.buttonsGuideline = buttonsGuideline;
    this.guidelineLeftHeadline = guidelineLeftHeadline;
    this.guidelineRightHeadline = guidelineRightHeadline;
    this.guidelineTopHeadline = guidelineTopHeadline;
    this.guidelineTopViewpager = guidelineTopViewpager;
    this.rootView = rootView;
    this.textVersion = textVersion;
    this.viewpagerHome = viewpagerHome;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the layout's own root comes back. The parent, if given, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null breaks out. If several ids are absent, only
      // the earliest one is reported.
      id = R.id.button_log_in;
      Button buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.button_space;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.buttons_guideline;
      Guideline buttonsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_left_headline;
      Guideline guidelineLeftHeadline = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftHeadline == null) {
        break missingId;
      }

      id = R.id.guideline_right_headline;
      Guideline guidelineRightHeadline = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightHeadline == null) {
        break missingId;
      }

      id = R.id.guideline_top_headline;
      Guideline guidelineTopHeadline = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopHeadline == null) {
        break missingId;
      }

      id = R.id.guideline_top_viewpager;
      Guideline guidelineTopViewpager = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopViewpager == null) {
        break missingId;
      }

      // The root itself fills the rootView field. This cast sits between lookups, so a
      // non-ScrollView root throws a ClassCastException before text_version, viewpager_home and
      // viewpager_indicator are checked. A missing id among the earlier lookups is still reported
      // first.
      ScrollView rootView_ = (ScrollView) rootView;

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.viewpager_home;
      ViewPager viewpagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHome == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      CirclePageIndicator viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ScrollView) rootView, buttonLogIn, buttonSignUp, buttonSpace,
          buttonsGuideline, guidelineLeftHeadline, guidelineRightHeadline, guidelineTopHeadline,
          guidelineTopViewpager, rootView_, textVersion, viewpagerHome, viewpagerIndicator);
    }
    // Only reached via break, with id set to the last id tried. For example, if button_space is
    // absent, the lookups stop after the two buttons, and getResourceName turns that id into a
    // name such as com.valnotix.wiw:id/button_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
