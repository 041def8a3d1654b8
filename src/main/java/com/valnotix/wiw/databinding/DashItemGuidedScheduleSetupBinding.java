/*
 * Binds the guided schedule setup card: a close button, header and subheader texts, a header
 * image, a divider, a LinearLayout step container and three GuidedScheduleStepRow views. inflate
 * always inflates detached, optionally adds the result to the parent, then hands it to bind. bind
 * looks up the nine children in a fixed order and either returns a binding whose public fields are
 * all set or throws naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.guidedsetup.GuidedScheduleStepRow;

public final class DashItemGuidedScheduleSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageHeader;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View mainDivider;

  @NonNull
  public final GuidedScheduleStepRow step1;

  @NonNull
  public final GuidedScheduleStepRow step2;

  @NonNull
  public final GuidedScheduleStepRow step3;

  @NonNull
  public final LinearLayout stepContainer;

  @NonNull
  public final TextView subheader;

  private DashItemGuidedScheduleSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView header, @NonNull ImageView imageHeader,
      @NonNull View mainDivider, @NonNull GuidedScheduleStepRow step1,
      @NonNull GuidedScheduleStepRow step2, @NonNull GuidedScheduleStepRow step3,
      @NonNull LinearLayout stepContainer, @NonNull TextView subheader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
    this.imageHeader = imageHeader;
    this.mainDivider = mainDivider;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.stepContainer = stepContainer;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashItemGuidedScheduleSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashItemGuidedScheduleSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, comes back; the parent
    // only contributes layout parameters, and attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dash_item_guided_schedule_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashItemGuidedScheduleSetupBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it identifies exactly the child that was
    // missing; children already found are dropped.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.mainDivider;
      View mainDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainDivider == null) {
        break missingId;
      }

      id = R.id.step1;
      // findChildViewById is generic, so this assignment casts to GuidedScheduleStepRow; a view
      // with this ID but another class throws ClassCastException instead of taking the
      // missing-view path.
      GuidedScheduleStepRow step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      GuidedScheduleStepRow step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      GuidedScheduleStepRow step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.stepContainer;
      LinearLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast still throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DashItemGuidedScheduleSetupBinding((RelativeLayout) rootView, closeButton, header,
          imageHeader, mainDivider, step1, step2, step3, stepContainer, subheader);
    }
    // getResourceName returns "package:type/entry", for example "com.valnotix.wiw:id/step2" when
    // the second step row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is ever reported even when several are absent, since the block stops at the
    // first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
