/*
 * Binds the view_input_field_with_header layout, a ConstraintLayout root containing a header text,
 * an icon, a text container, an editable text input and an error text. inflate builds the tree,
 * and bind resolves each child by id, returning a binding only when all five are found. Callers
 * place the whole field through getRoot and reach the input, header and error texts through the
 * public fields.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewInputFieldWithHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final AppCompatEditText textInput;

  private ViewInputFieldWithHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView header,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout textContainer,
      @NonNull AppCompatEditText textInput) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.header = header;
    this.icon = icon;
    this.textContainer = textContainer;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputFieldWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the field detached with no container layout parameters; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputFieldWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build fitting layout parameters; attaching stays with
    // addView, which needs parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_input_field_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputFieldWithHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order errorText, header, icon, textContainer, textInput, and
    // the first null one decides the reported id. For example, a layout lacking both icon and
    // textInput reports only icon.
    missingId: {
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
      if (errorText == null) {
        id = R.id.errorText;
        break missingId;
      }
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, R.id.textContainer);
      if (textContainer == null) {
        id = R.id.textContainer;
        break missingId;
      }
      AppCompatEditText textInput = ViewBindings.findChildViewById(rootView, R.id.textInput);
      if (textInput == null) {
        id = R.id.textInput;
        break missingId;
      }
      // The root cast throws ClassCastException if the root is not a ConstraintLayout, even after
      // every lookup has succeeded.
      return new ViewInputFieldWithHeaderBinding((ConstraintLayout) rootView, errorText, header,
          icon, textContainer, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
