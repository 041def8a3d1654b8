/*
 * Binds the create-workplace screen, a ConstraintLayout root, to typed references for its text
 * inputs and their TextInputLayouts, two click-handler views inside holder layouts, a create
 * control and an included toolbar. inflate produces the view tree and hands it to bind. bind
 * checks twelve ids in turn and builds the instance only once all are present; otherwise it throws
 * with the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public final class FragmentCreateWorkplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCreate;

  @NonNull
  public final EditText edittextCompany;

  @NonNull
  public final EditText edittextNumEmployees;

  @NonNull
  public final EditText edittextStartDay;

  @NonNull
  public final TextInputLayout inputLayoutCompanyName;

  @NonNull
  public final TextInputLayout inputLayoutNumEmployees;

  @NonNull
  public final TextInputLayout inputLayoutStartDay;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and no type mismatch can
   * fail for it.
   */
  @NonNull
  public final View numEmployeesClickHandler;

  @NonNull
  public final ConstraintLayout numEmployeesHolder;

  @NonNull
  public final View startDayClickHandler;

  @NonNull
  public final ConstraintLayout startDayHolder;

  /**
   * Holds the nested binding for the included toolbar, not the include's root view; the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarCreateWorkplace;

  private FragmentCreateWorkplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCreate, @NonNull EditText edittextCompany,
      @NonNull EditText edittextNumEmployees, @NonNull EditText edittextStartDay,
      @NonNull TextInputLayout inputLayoutCompanyName,
      @NonNull TextInputLayout inputLayoutNumEmployees,
      @NonNull TextInputLayout inputLayoutStartDay, @NonNull View numEmployeesClickHandler,
      @NonNull ConstraintLayout numEmployeesHolder, @NonNull View startDayClickHandler,
      @NonNull ConstraintLayout startDayHolder,
      @NonNull ToolbarDefaultBinding toolbarCreateWorkplace) {
    this.rootView = rootView;
    this.buttonCreate = buttonCreate;
    this.edittextCompany = edittextCompany;
    this.edittextNumEmployees = edittextNumEmployees;
    this.edittextStartDay = edittextStartDay;
    this.inputLayoutCompanyName = inputLayoutCompanyName;
    this.inputLayoutNumEmployees = inputLayoutNumEmployees;
    this.inputLayoutStartDay = inputLayoutStartDay;
    this.numEmployeesClickHandler = numEmployeesClickHandler;
    this.numEmployeesHolder = numEmployeesHolder;
    this.startDayClickHandler = startDayClickHandler;
    this.startDayHolder = startDayHolder;
    this.toolbarCreateWorkplace = toolbarCreateWorkplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWorkplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving layout params unset until the caller places
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWorkplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_create_workplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWorkplaceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so whichever check breaks leaves id naming the view that
    // was not found. For example, if eleven views are present and only startDayHolder is missing,
    // the message names startDayHolder.
    missingId: {
      id = R.id.button_create;
      // TextView is inferred as the target type. A different widget class under this id raises
      // ClassCastException at this assignment, not the missing-view exception.
      TextView buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.edittext_company;
      EditText edittextCompany = ViewBindings.findChildViewById(rootView, id);
      if (edittextCompany == null) {
        break missingId;
      }

      id = R.id.edittext_num_employees;
      EditText edittextNumEmployees = ViewBindings.findChildViewById(rootView, id);
      if (edittextNumEmployees == null) {
        break missingId;
      }

      id = R.id.edittext_start_day;
      EditText edittextStartDay = ViewBindings.findChildViewById(rootView, id);
      if (edittextStartDay == null) {
        break missingId;
      }

      id = R.id.input_layout_company_name;
      TextInputLayout inputLayoutCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCompanyName == null) {
        break missingId;
      }

      id = R.id.input_layout_num_employees;
      TextInputLayout inputLayoutNumEmployees = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNumEmployees == null) {
        break missingId;
      }

      id = R.id.input_layout_start_day;
      TextInputLayout inputLayoutStartDay = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutStartDay == null) {
        break missingId;
      }

      id = R.id.numEmployeesClickHandler;
      View numEmployeesClickHandler = ViewBindings.findChildViewById(rootView, id);
      if (numEmployeesClickHandler == null) {
        break missingId;
      }

      id = R.id.numEmployeesHolder;
      ConstraintLayout numEmployeesHolder = ViewBindings.findChildViewById(rootView, id);
      if (numEmployeesHolder == null) {
        break missingId;
      }

      id = R.id.startDayClickHandler;
      View startDayClickHandler = ViewBindings.findChildViewById(rootView, id);
      if (startDayClickHandler == null) {
        break missingId;
      }

      id = R.id.startDayHolder;
      ConstraintLayout startDayHolder = ViewBindings.findChildViewById(rootView, id);
      if (startDayHolder == null) {
        break missingId;
      }

      id = R.id.toolbar_create_workplace;
      // The include is first found as a plain View, so its absence is reported through this label
      // like any other id.
      View toolbarCreateWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateWorkplace == null) {
        break missingId;
      }
      // Wraps the found view in the toolbar binding; this result, not the raw View, is what the
      // constructor stores.
      ToolbarDefaultBinding binding_toolbarCreateWorkplace = ToolbarDefaultBinding.bind(toolbarCreateWorkplace);

      // The root cast happens only after every lookup. A wrong root class therefore surfaces as
      // ClassCastException after all twelve ids have resolved.
      return new FragmentCreateWorkplaceBinding((ConstraintLayout) rootView, buttonCreate,
          edittextCompany, edittextNumEmployees, edittextStartDay, inputLayoutCompanyName,
          inputLayoutNumEmployees, inputLayoutStartDay, numEmployeesClickHandler,
          numEmployeesHolder, startDayClickHandler, startDayHolder, binding_toolbarCreateWorkplace);
    }
    // Reached only by a break. The id is turned into its resource name so the message shows a
    // readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
