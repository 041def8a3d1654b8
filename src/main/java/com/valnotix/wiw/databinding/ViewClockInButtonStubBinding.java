/*
 * Binds the view_clock_in_button_stub layout, a RelativeLayout root holding one ClockinButton with
 * id clock_in_view. inflate creates the tree, and bind finds that child and keeps it together with
 * the root for callers.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.clockin.button.ClockinButton;

public final class ViewClockInButtonStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClockinButton clockInView;

  private ViewClockInButtonStubBinding(@NonNull RelativeLayout rootView,
      @NonNull ClockinButton clockInView) {
    this.rootView = rootView;
    this.clockInView = clockInView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClockInButtonStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClockInButtonStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_clock_in_button_stub, parent, false);
    // Passing attachToParent true with a null parent fails at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClockInButtonStubBinding bind(@NonNull View rootView) {
    int id;
    // If clock_in_view is not found, the block is left with its id and the exception names that
    // resource. Otherwise the root is cast to RelativeLayout, which throws ClassCastException for
    // any other root type.
    missingId: {
      ClockinButton clockInView = ViewBindings.findChildViewById(rootView, R.id.clock_in_view);
      if (clockInView == null) {
        id = R.id.clock_in_view;
        break missingId;
      }
      return new ViewClockInButtonStubBinding((RelativeLayout) rootView, clockInView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
