/*
 * Wraps the dialog_fragment_new_tos layout, a ConstraintLayout root holding an agree button
 * container with its text, a divider, the terms body and contact text views, and a Toolbar.
 * inflate builds the tree, adds it to a parent only on request, and passes the root to bind. bind
 * looks up the six child ids in turn and throws naming the first one missing. rootTosForm is not
 * looked up at all: it is the root itself, so getRoot and rootTosForm return the same object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DialogFragmentNewTosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agreeButtonContainer;

  @NonNull
  public final AppCompatTextView agreeText;

  /**
   * Declared as a plain View, so any view class under the divider id satisfies bind and no cast
   * can fail for it.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the same ConstraintLayout as rootView; it is exposed publicly while rootView stays
   * private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout rootTosForm;

  @NonNull
  public final TextView termsBodyTextView;

  @NonNull
  public final TextView termsContactCare;

  /**
   * The androidx appcompat Toolbar, not the framework one; a framework Toolbar under this id would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private DialogFragmentNewTosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreeButtonContainer, @NonNull AppCompatTextView agreeText,
      @NonNull View divider, @NonNull ConstraintLayout rootTosForm,
      @NonNull TextView termsBodyTextView, @NonNull TextView termsContactCare,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreeButtonContainer = agreeButtonContainer;
    this.agreeText = agreeText;
    this.divider = divider;
    this.rootTosForm = rootTosForm;
    this.termsBodyTextView = termsBodyTextView;
    this.termsContactCare = termsContactCare;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNewTosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNewTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_new_tos, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNewTosBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error names the last id tried.
    int id;
    missingId: {
      id = R.id.agreeButtonContainer;
      ConstraintLayout agreeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreeButtonContainer == null) {
        break missingId;
      }

      id = R.id.agreeText;
      AppCompatTextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id could never be found
      // that way. The root is therefore taken by direct cast, and this step can never break out of
      // the block.
      ConstraintLayout rootTosForm = (ConstraintLayout) rootView;

      id = R.id.termsBodyTextView;
      TextView termsBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsBodyTextView == null) {
        break missingId;
      }

      id = R.id.termsContactCare;
      TextView termsContactCare = ViewBindings.findChildViewById(rootView, id);
      if (termsContactCare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: with every child present, rootTosForm and the first argument are the same object,
      // cast twice from rootView; any root that is not a ConstraintLayout would already have
      // failed at the earlier cast.
      return new DialogFragmentNewTosBinding((ConstraintLayout) rootView, agreeButtonContainer,
          agreeText, divider, rootTosForm, termsBodyTextView, termsContactCare, toolbar);
    }
    // id holds whichever of the six child lookups returned null, since the root cast sets no id
    // and cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
