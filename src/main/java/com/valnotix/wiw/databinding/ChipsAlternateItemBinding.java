/*
 * Binds the chips_alternate_item layout on a FrameLayout root, exposing a chip_background
 * LinearLayout, an icon, a remove_item_icon and a text label. Two of the four ids come from the
 * platform's android.R rather than the app's R. The layout must use those platform ids for bind to
 * succeed.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ChipsAlternateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chipBackground;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView removeItemIcon;

  @NonNull
  public final TextView text1;

  private ChipsAlternateItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chipBackground, @NonNull ImageView icon,
      @NonNull ImageView removeItemIcon, @NonNull TextView text1) {
    this.rootView = rootView;
    this.chipBackground = chipBackground;
    this.icon = icon;
    this.removeItemIcon = removeItemIcon;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsAlternateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipsAlternateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached and added to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chips_alternate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsAlternateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_background;
      LinearLayout chipBackground = ViewBindings.findChildViewById(rootView, id);
      if (chipBackground == null) {
        break missingId;
      }

      // Platform ids go through the same lookup. If one is missing, getResourceName reports it
      // under the android package, for example android:id/icon.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remove_item_icon;
      ImageView removeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeItemIcon == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups; another root type throws
      // ClassCastException here.
      return new ChipsAlternateItemBinding((FrameLayout) rootView, chipBackground, icon,
          removeItemIcon, text1);
    }
    // id holds the last id tried, so this names the first missing view, for example a name ending
    // in :id/remove_item_icon for the app's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
