/*
 * Binds the invitation lookup result layout: a LinearLayout root with ten required children. These
 * are two ConstraintLayouts, alreadyRegisteredContainer and inviteSentContainer, along with
 * header, body, steps and image views, two TextViews used as buttons, and the toolbar. bind
 * resolves the children in a fixed order and, on the first absent one, throws a
 * NullPointerException naming its resource. Once all are found, the private constructor stores
 * them in final fields, with the toolbar wrapped in a ToolbarDefaultBinding. Both containers are
 * required, so bind fails on any layout that lacks either one.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityInvitationLookupResultBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is a LinearLayout, so the cast in bind expects exactly that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyRegisteredBody;

  @NonNull
  public final ConstraintLayout alreadyRegisteredContainer;

  @NonNull
  public final TextView alreadyRegisteredHeader;

  @NonNull
  public final TextView inviteSentBody;

  @NonNull
  public final ConstraintLayout inviteSentContainer;

  @NonNull
  public final ImageView inviteSentImage;

  @NonNull
  public final TextView inviteSentSteps;

  /**
   * Typed as TextView, so the lookup accepts only a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView logInBtn;

  @NonNull
  public final TextView needHelpBtn;

  /**
   * Nested binding for the included toolbar view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind once all ten lookups succeed.
   */
  private ActivityInvitationLookupResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyRegisteredBody,
      @NonNull ConstraintLayout alreadyRegisteredContainer,
      @NonNull TextView alreadyRegisteredHeader, @NonNull TextView inviteSentBody,
      @NonNull ConstraintLayout inviteSentContainer, @NonNull ImageView inviteSentImage,
      @NonNull TextView inviteSentSteps, @NonNull TextView logInBtn, @NonNull TextView needHelpBtn,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.alreadyRegisteredBody = alreadyRegisteredBody;
    this.alreadyRegisteredContainer = alreadyRegisteredContainer;
    this.alreadyRegisteredHeader = alreadyRegisteredHeader;
    this.inviteSentBody = inviteSentBody;
    this.inviteSentContainer = inviteSentContainer;
    this.inviteSentImage = inviteSentImage;
    this.inviteSentSteps = inviteSentSteps;
    this.logInBtn = logInBtn;
    this.needHelpBtn = needHelpBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationLookupResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationLookupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the layout root is returned. The parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_invitation_lookup_result, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationLookupResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Lookups follow this order. If both alreadyRegisteredBody and logInBtn are missing, the
      // exception names only alreadyRegisteredBody.
      id = R.id.alreadyRegisteredBody;
      TextView alreadyRegisteredBody = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRegisteredBody == null) {
        break missingId;
      }

      id = R.id.alreadyRegisteredContainer;
      ConstraintLayout alreadyRegisteredContainer = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRegisteredContainer == null) {
        break missingId;
      }

      id = R.id.alreadyRegisteredHeader;
      TextView alreadyRegisteredHeader = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRegisteredHeader == null) {
        break missingId;
      }

      id = R.id.inviteSentBody;
      TextView inviteSentBody = ViewBindings.findChildViewById(rootView, id);
      if (inviteSentBody == null) {
        break missingId;
      }

      id = R.id.inviteSentContainer;
      ConstraintLayout inviteSentContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteSentContainer == null) {
        break missingId;
      }

      id = R.id.inviteSentImage;
      ImageView inviteSentImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteSentImage == null) {
        break missingId;
      }

      id = R.id.inviteSentSteps;
      TextView inviteSentSteps = ViewBindings.findChildViewById(rootView, id);
      if (inviteSentSteps == null) {
        break missingId;
      }

      id = R.id.logInBtn;
      TextView logInBtn = ViewBindings.findChildViewById(rootView, id);
      if (logInBtn == null) {
        break missingId;
      }

      id = R.id.needHelpBtn;
      TextView needHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (needHelpBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its view is found, so a missing toolbar is reported by
      // this method with its own id.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The LinearLayout cast happens only after all lookups, so a missing child is reported
      // before a wrong root type.
      return new ActivityInvitationLookupResultBinding((LinearLayout) rootView,
          alreadyRegisteredBody, alreadyRegisteredContainer, alreadyRegisteredHeader,
          inviteSentBody, inviteSentContainer, inviteSentImage, inviteSentSteps, logInBtn,
          needHelpBtn, binding_toolbar);
    }
    // Reached only via break, so id is the lookup that returned null. For example, a missing
    // needHelpBtn gives a name of the form com.valnotix.wiw:id/needHelpBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
