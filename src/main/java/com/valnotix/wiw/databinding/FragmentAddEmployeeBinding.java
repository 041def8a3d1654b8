/*
 * Gives typed access to the fourteen named views of the fragment_add_employee layout, whose root
 * is a RelativeLayout: three input fields with their TextInputLayout wrappers, a recycler view, a
 * ThemeAwareSwipeRefreshLayout, a next control, labels and a divider. Both inflate overloads end
 * in bind. bind fetches each view beneath the root in the order of the fields and stops at the
 * first missing one by throwing a NullPointerException that names its resource. Otherwise it
 * passes all fourteen into the private constructor, and since every field is final and set once
 * there, a built binding never holds a null view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentAddEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView buttonNext;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText edittextEmail;

  @NonNull
  public final TextInputEditText edittextFirstName;

  @NonNull
  public final TextInputEditText edittextLastName;

  @NonNull
  public final RecyclerView recyclerviewAddEmployee;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout refreshLayoutAddEmployee;

  @NonNull
  public final TextView textViewAdminMessage;

  @NonNull
  public final TextInputLayout textinputEmail;

  @NonNull
  public final TextInputLayout textinputFirstName;

  @NonNull
  public final TextInputLayout textinputLastName;

  @NonNull
  public final TextView textviewEmployeesLabel;

  @NonNull
  public final AppCompatTextView textviewQualifiedPosition;

  @NonNull
  public final TextView textviewQualifiedPositionLabel;

  /**
   * Private and called only from bind, after every argument has passed its null check.
   */
  private FragmentAddEmployeeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonNext, @NonNull View divider,
      @NonNull TextInputEditText edittextEmail, @NonNull TextInputEditText edittextFirstName,
      @NonNull TextInputEditText edittextLastName, @NonNull RecyclerView recyclerviewAddEmployee,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayoutAddEmployee,
      @NonNull TextView textViewAdminMessage, @NonNull TextInputLayout textinputEmail,
      @NonNull TextInputLayout textinputFirstName, @NonNull TextInputLayout textinputLastName,
      @NonNull TextView textviewEmployeesLabel, @NonNull AppCompatTextView textviewQualifiedPosition,
      @NonNull TextView textviewQualifiedPositionLabel) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.divider = divider;
    this.edittextEmail = edittextEmail;
    this.edittextFirstName = edittextFirstName;
    this.edittextLastName = edittextLastName;
    this.recyclerviewAddEmployee = recyclerviewAddEmployee;
    this.refreshLayoutAddEmployee = refreshLayoutAddEmployee;
    this.textViewAdminMessage = textViewAdminMessage;
    this.textinputEmail = textinputEmail;
    this.textinputFirstName = textinputFirstName;
    this.textinputLastName = textinputLastName;
    this.textviewEmployeesLabel = textviewEmployeesLabel;
    this.textviewQualifiedPosition = textviewQualifiedPosition;
    this.textviewQualifiedPositionLabel = textviewQualifiedPositionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent only lets the inflater build fitting
    // layout params, and the explicit addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEmployeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the id last looked up.
    int id;
    missingId: {
      id = R.id.button_next;
      // The generic lookup result is cast to the declared type on assignment. If the button_next
      // view is not an AppCompatTextView, bind fails with ClassCastException rather than the
      // missing-view message.
      AppCompatTextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // R.id.divider is one id shared by every layout that declares it, so this finds whichever
      // descendant of this root carries it. If several do, findChildViewById returns the first one
      // found in child order.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      TextInputEditText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      // Example: for a layout lacking both edittext_email and textinput_email, button_next and
      // divider are found and then this check breaks. The message names edittext_email, and the
      // later textinput_email check never runs.
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_first_name;
      TextInputEditText edittextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edittextFirstName == null) {
        break missingId;
      }

      id = R.id.edittext_last_name;
      TextInputEditText edittextLastName = ViewBindings.findChildViewById(rootView, id);
      if (edittextLastName == null) {
        break missingId;
      }

      id = R.id.recyclerview_add_employee;
      RecyclerView recyclerviewAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAddEmployee == null) {
        break missingId;
      }

      id = R.id.refresh_layout_add_employee;
      ThemeAwareSwipeRefreshLayout refreshLayoutAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutAddEmployee == null) {
        break missingId;
      }

      id = R.id.textView_admin_message;
      TextView textViewAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdminMessage == null) {
        break missingId;
      }

      id = R.id.textinput_email;
      TextInputLayout textinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textinputEmail == null) {
        break missingId;
      }

      id = R.id.textinput_first_name;
      TextInputLayout textinputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textinputFirstName == null) {
        break missingId;
      }

      id = R.id.textinput_last_name;
      TextInputLayout textinputLastName = ViewBindings.findChildViewById(rootView, id);
      if (textinputLastName == null) {
        break missingId;
      }

      id = R.id.textview_employees_label;
      TextView textviewEmployeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmployeesLabel == null) {
        break missingId;
      }

      id = R.id.textview_qualified_position;
      AppCompatTextView textviewQualifiedPosition = ViewBindings.findChildViewById(rootView, id);
      if (textviewQualifiedPosition == null) {
        break missingId;
      }

      id = R.id.textview_qualified_position_label;
      TextView textviewQualifiedPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewQualifiedPositionLabel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type (three TextInputEditText, three TextInputLayout, three TextView), so a swap would
      // still compile and bind the wrong views.
      return new FragmentAddEmployeeBinding((RelativeLayout) rootView, buttonNext, divider,
          edittextEmail, edittextFirstName, edittextLastName, recyclerviewAddEmployee,
          refreshLayoutAddEmployee, textViewAdminMessage, textinputEmail, textinputFirstName,
          textinputLastName, textviewEmployeesLabel, textviewQualifiedPosition,
          textviewQualifiedPositionLabel);
    }
    // Reached only through a break, so id holds the resource that was missing. getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
