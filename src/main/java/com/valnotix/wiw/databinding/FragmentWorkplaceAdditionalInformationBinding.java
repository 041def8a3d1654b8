/*
 * Binds the additional-information layout, exposing a button container, two spinners and a nested
 * toolbar binding under a RelativeLayout root. Views come either from inflate, which passes the
 * inflated tree to bind, or from bind on an existing tree. bind checks the button, the two
 * spinners and the toolbar in that order and throws on the first missing one, so a returned
 * binding never holds a null field.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentWorkplaceAdditionalInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonStartScheduling;

  /**
   * Same object as the root returned by getRoot; bind fills both from one cast.
   */
  @NonNull
  public final RelativeLayout rootWorkplaceAdditionalInfo;

  @NonNull
  public final AppCompatSpinner spinnerHowHear;

  @NonNull
  public final AppCompatSpinner spinnerNumberEmployees;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentWorkplaceAdditionalInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonStartScheduling,
      @NonNull RelativeLayout rootWorkplaceAdditionalInfo, @NonNull AppCompatSpinner spinnerHowHear,
      @NonNull AppCompatSpinner spinnerNumberEmployees, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonStartScheduling = buttonStartScheduling;
    this.rootWorkplaceAdditionalInfo = rootWorkplaceAdditionalInfo;
    this.spinnerHowHear = spinnerHowHear;
    this.spinnerNumberEmployees = spinnerNumberEmployees;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkplaceAdditionalInformationBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FragmentWorkplaceAdditionalInformationBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below, so bind receives the
    // layout's root and not the parent.
    View root = layoutInflater.inflate(R.layout.fragment_workplace_additional_information, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkplaceAdditionalInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_start_scheduling;
      LinearLayout buttonStartScheduling = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartScheduling == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, because findChildViewById searches only below the
      // root; a root of another type throws ClassCastException.
      RelativeLayout rootWorkplaceAdditionalInfo = (RelativeLayout) rootView;

      id = R.id.spinner_how_hear;
      AppCompatSpinner spinnerHowHear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHowHear == null) {
        break missingId;
      }

      id = R.id.spinner_number_employees;
      AppCompatSpinner spinnerNumberEmployees = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNumberEmployees == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View so the nested ToolbarDefaultBinding can resolve the toolbar's own
      // children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new FragmentWorkplaceAdditionalInformationBinding((RelativeLayout) rootView,
          buttonStartScheduling, rootWorkplaceAdditionalInfo, spinnerHowHear, spinnerNumberEmployees,
          binding_toolbar);
    }
    // Example: without spinner_number_employees, id still equals R.id.spinner_number_employees
    // here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
