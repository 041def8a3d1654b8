/*
 * Wraps the preference_switch_layout layout, whose root is itself a SwitchCompat, so bind performs
 * no child lookups. It casts the root and stores the same object both as the root and as the
 * checkbox field. inflate inflates the resource, attaches it to the parent only when asked, and
 * hands the view to bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class PreferenceSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat checkbox;

  private PreferenceSwitchLayoutBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSwitchLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. After this, checkbox and getRoot()
    // return the same instance.
    SwitchCompat checkbox = (SwitchCompat) rootView;

    return new PreferenceSwitchLayoutBinding((SwitchCompat) rootView, checkbox);
  }
}
