/*
 * Wraps the inflated dash_item_count layout so callers reach its count and label text views, and
 * its root, through fields instead of repeated ID lookups. Both inflate overloads end in bind,
 * which checks each required child and casts the root to RelativeLayout before building the
 * binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DashItemCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView label;

  /**
   * Holds the same RelativeLayout object as rootView, so changes made through either field reach
   * the same view.
   */
  @NonNull
  public final RelativeLayout rootDashCount;

  private DashItemCountBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull TextView label, @NonNull RelativeLayout rootDashCount) {
    this.rootView = rootView;
    this.count = count;
    this.label = label;
    this.rootDashCount = rootDashCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dash_item_count, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashItemCountBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it naming the first missing child in
    // lookup order, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      RelativeLayout rootDashCount = (RelativeLayout) rootView;

      return new DashItemCountBinding((RelativeLayout) rootView, count, label, rootDashCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
