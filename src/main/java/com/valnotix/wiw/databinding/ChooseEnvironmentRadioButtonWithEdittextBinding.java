/*
 * Binds the choose_environment_radio_button_with_edittext layout on a LinearLayout root, exposing
 * a RadioGroup, four RadioButtons and an EditText named branch_selection_input. inflate builds the
 * tree and hands its root to bind, which looks up the six children in a fixed order and throws on
 * the first one missing. The constructor is private, so bind is the only way to get an instance,
 * and every public field is non-null once one exists.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ChooseEnvironmentRadioButtonWithEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton acceptanceBranchEnvironmentRadio;

  @NonNull
  public final RadioButton bigDataBranchEnvironmentRadio;

  @NonNull
  public final RadioGroup branchEnvironmentRadioGroup;

  @NonNull
  public final EditText branchSelectionInput;

  @NonNull
  public final RadioButton branchSelectionRadioButton;

  @NonNull
  public final RadioButton stagingBranchEnvironmentRadio;

  private ChooseEnvironmentRadioButtonWithEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton acceptanceBranchEnvironmentRadio,
      @NonNull RadioButton bigDataBranchEnvironmentRadio,
      @NonNull RadioGroup branchEnvironmentRadioGroup, @NonNull EditText branchSelectionInput,
      @NonNull RadioButton branchSelectionRadioButton,
      @NonNull RadioButton stagingBranchEnvironmentRadio) {
    this.rootView = rootView;
    this.acceptanceBranchEnvironmentRadio = acceptanceBranchEnvironmentRadio;
    this.bigDataBranchEnvironmentRadio = bigDataBranchEnvironmentRadio;
    this.branchEnvironmentRadioGroup = branchEnvironmentRadioGroup;
    this.branchSelectionInput = branchSelectionInput;
    this.branchSelectionRadioButton = branchSelectionRadioButton;
    this.stagingBranchEnvironmentRadio = stagingBranchEnvironmentRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseEnvironmentRadioButtonWithEdittextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseEnvironmentRadioButtonWithEdittextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. The view joins parent
    // below when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.choose_environment_radio_button_with_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseEnvironmentRadioButtonWithEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Order is acceptance, big data, radio group, input, selection radio, staging. The first
    // missing id stops the search and stays in id for the error.
    missingId: {
      id = R.id.acceptanceBranchEnvironmentRadio;
      RadioButton acceptanceBranchEnvironmentRadio = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceBranchEnvironmentRadio == null) {
        break missingId;
      }

      id = R.id.bigDataBranchEnvironmentRadio;
      RadioButton bigDataBranchEnvironmentRadio = ViewBindings.findChildViewById(rootView, id);
      if (bigDataBranchEnvironmentRadio == null) {
        break missingId;
      }

      id = R.id.branchEnvironmentRadioGroup;
      RadioGroup branchEnvironmentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (branchEnvironmentRadioGroup == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case while the fields are all camelCase, so
      // branchSelectionInput maps to the id branch_selection_input; a search by field name alone
      // can miss it.
      id = R.id.branch_selection_input;
      EditText branchSelectionInput = ViewBindings.findChildViewById(rootView, id);
      if (branchSelectionInput == null) {
        break missingId;
      }

      id = R.id.branch_selection_radio_button;
      RadioButton branchSelectionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (branchSelectionRadioButton == null) {
        break missingId;
      }

      id = R.id.stagingBranchEnvironmentRadio;
      RadioButton stagingBranchEnvironmentRadio = ViewBindings.findChildViewById(rootView, id);
      if (stagingBranchEnvironmentRadio == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type passes all six
      // lookups and then throws ClassCastException.
      return new ChooseEnvironmentRadioButtonWithEdittextBinding((LinearLayout) rootView,
          acceptanceBranchEnvironmentRadio, bigDataBranchEnvironmentRadio,
          branchEnvironmentRadioGroup, branchSelectionInput, branchSelectionRadioButton,
          stagingBranchEnvironmentRadio);
    }
    // A missing branch_selection_radio_button would be reported under a name ending in
    // :id/branch_selection_radio_button, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
