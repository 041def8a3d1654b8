/*
 * Gives typed access to the shift-drop creation screen: its buttons, message field, loading
 * animation and scroll area. It also holds four nested bindings, one each for the no-data layout,
 * the potential-takers layout, the shift-details layout and the toolbar. Every instance comes from
 * bind, which checks the children one by one. Each nested binding is built as soon as its view is
 * found, so a fault inside an included layout is thrown before later lookups run. The root is
 * exposed both through getRoot and as rootShiftDropCreate.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class ActivityShiftDropCreateBinding implements ViewBinding {
  /**
   * This is the same object as rootShiftDropCreate, because bind assigns both from the one root
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionCancel;

  @NonNull
  public final AppCompatButton actionOfferShift;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final NestedScrollView dataLayout;

  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final AppCompatEditText message;

  /**
   * The next three binding fields each wrap an included layout. Their child views are reached
   * through these nested bindings rather than through fields here.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final LayoutShiftRequestsPotentialTakersBinding potentialTakersLayout;

  @NonNull
  public final AppCompatTextView privacyEnabledEligibleEmployeesCount;

  /**
   * It is not looked up as a child: bind casts the root itself into this field, so it holds the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootShiftDropCreate;

  @NonNull
  public final LayoutDropRequestsShiftDetailsBinding shiftDetailsLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Takes nested bindings rather than raw views for the four included layouts, so callers get
   * typed access to their inner views.
   */
  private ActivityShiftDropCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionCancel, @NonNull AppCompatButton actionOfferShift,
      @NonNull ConstraintLayout actionsLayout, @NonNull NestedScrollView dataLayout,
      @NonNull RelativeLayout divider, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull AppCompatEditText message, @NonNull LayoutNoDataBinding noDataLayout,
      @NonNull LayoutShiftRequestsPotentialTakersBinding potentialTakersLayout,
      @NonNull AppCompatTextView privacyEnabledEligibleEmployeesCount,
      @NonNull ConstraintLayout rootShiftDropCreate,
      @NonNull LayoutDropRequestsShiftDetailsBinding shiftDetailsLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionOfferShift = actionOfferShift;
    this.actionsLayout = actionsLayout;
    this.dataLayout = dataLayout;
    this.divider = divider;
    this.lottieLoading = lottieLoading;
    this.message = message;
    this.noDataLayout = noDataLayout;
    this.potentialTakersLayout = potentialTakersLayout;
    this.privacyEnabledEligibleEmployeesCount = privacyEnabledEligibleEmployeesCount;
    this.rootShiftDropCreate = rootShiftDropCreate;
    this.shiftDetailsLayout = shiftDetailsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiftDropCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the result is complete but detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiftDropCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because attaching is done by hand below. A non-null parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_shift_drop_create, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static ActivityShiftDropCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup writes id first, so after a break id names the view that was not found. For
    // example, if lottieLoading is missing, the first five lookups succeed and the error reports
    // lottieLoading.
    missingId: {
      id = R.id.actionCancel;
      AppCompatButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.actionOfferShift;
      AppCompatButton actionOfferShift = ViewBindings.findChildViewById(rootView, id);
      if (actionOfferShift == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      NestedScrollView dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The nested bind checks its own children and may throw first. In that case the views after
      // this point are never looked up.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.potentialTakersLayout;
      View potentialTakersLayout = ViewBindings.findChildViewById(rootView, id);
      if (potentialTakersLayout == null) {
        break missingId;
      }
      LayoutShiftRequestsPotentialTakersBinding binding_potentialTakersLayout = LayoutShiftRequestsPotentialTakersBinding.bind(potentialTakersLayout);

      id = R.id.privacyEnabledEligibleEmployeesCount;
      AppCompatTextView privacyEnabledEligibleEmployeesCount = ViewBindings.findChildViewById(rootView, id);
      if (privacyEnabledEligibleEmployeesCount == null) {
        break missingId;
      }

      // There is no lookup here, so id is left unchanged. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout, and nothing after this line would then run.
      ConstraintLayout rootShiftDropCreate = (ConstraintLayout) rootView;

      id = R.id.shiftDetailsLayout;
      View shiftDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsLayout == null) {
        break missingId;
      }
      // Like the other nested bindings, this one is only built after its container view has been
      // found.
      LayoutDropRequestsShiftDetailsBinding binding_shiftDetailsLayout = LayoutDropRequestsShiftDetailsBinding.bind(shiftDetailsLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // rootView is cast a second time for the root parameter. Both casts give the same object, so
      // the two root fields match.
      return new ActivityShiftDropCreateBinding((ConstraintLayout) rootView, actionCancel,
          actionOfferShift, actionsLayout, dataLayout, divider, lottieLoading, message,
          binding_noDataLayout, binding_potentialTakersLayout, privacyEnabledEligibleEmployeesCount,
          rootShiftDropCreate, binding_shiftDetailsLayout, binding_toolbar);
    }
    // Only a failed lookup reaches this point, because the block otherwise always returns. The
    // resource name makes the error point to the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
