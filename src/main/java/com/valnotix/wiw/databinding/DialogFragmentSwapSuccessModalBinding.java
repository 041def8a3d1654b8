/*
 * Binds the swap success modal: a header, a message, a swap image, a gotIt text and a
 * viewMyNewShiftLayout row under a ConstraintLayout root. inflate creates the layout and calls
 * bind. bind resolves the five ids in order and returns the binding, or throws
 * NullPointerException naming the first one that is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DialogFragmentSwapSuccessModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView gotIt;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatImageView swapImg;

  /**
   * Typed as RelativeLayout, so the element with this id must be a RelativeLayout or a subclass; a
   * mismatched type fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout viewMyNewShiftLayout;

  private DialogFragmentSwapSuccessModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView gotIt, @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView message, @NonNull AppCompatImageView swapImg,
      @NonNull RelativeLayout viewMyNewShiftLayout) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.header = header;
    this.message = message;
    this.swapImg = swapImg;
    this.viewMyNewShiftLayout = viewMyNewShiftLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays unattached.
   */
  @NonNull
  public static DialogFragmentSwapSuccessModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSwapSuccessModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attachToRoot is false, so parent only shapes the layout params; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_swap_success_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSwapSuccessModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, and the lookups after the failing one never
    // run.
    missingId: {
      id = R.id.gotIt;
      AppCompatTextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.swapImg;
      AppCompatImageView swapImg = ViewBindings.findChildViewById(rootView, id);
      if (swapImg == null) {
        break missingId;
      }

      id = R.id.viewMyNewShiftLayout;
      RelativeLayout viewMyNewShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMyNewShiftLayout == null) {
        break missingId;
      }

      // Reached only after all five children were found; the cast requires a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new DialogFragmentSwapSuccessModalBinding((ConstraintLayout) rootView, gotIt, header,
          message, swapImg, viewMyNewShiftLayout);
    }
    // id is the view that was not found, named in "package:type/entry" form, e.g.
    // "com.valnotix.wiw:id/gotIt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
