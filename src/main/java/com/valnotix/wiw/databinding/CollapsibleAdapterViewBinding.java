/*
 * Binds views that are inflated straight into a container supplied by the caller, not under a root
 * of their own. inflate attaches the layout to parent and then binds parent itself, so getRoot
 * returns the caller's container rather than a view created here. bind finds a collapse button, an
 * expand label and a recycler view among the container's descendants, or throws with the first
 * missing ID.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class CollapsibleAdapterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton collapseButton;

  @NonNull
  public final TextView expandButton;

  @NonNull
  public final RecyclerView recyclerview;

  private CollapsibleAdapterViewBinding(@NonNull View rootView,
      @NonNull ImageButton collapseButton, @NonNull TextView expandButton,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.expandButton = expandButton;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because parent becomes the binding root and there is no
    // detached form to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this two-argument inflate attach the views. Its return value is
    // ignored because parent is bound directly.
    inflater.inflate(R.layout.collapsible_adapter_view, parent);
    // The lookups search all of parent's descendants, so each field gets whichever view first
    // carries that ID in parent, including views that were there before this call.
    return bind(parent);
  }

  @NonNull
  public static CollapsibleAdapterViewBinding bind(@NonNull View rootView) {
    // Checks run in this order and stop at the first absent view; id records which one it was for
    // the message below.
    int id;
    missingId: {
      id = R.id.collapse_button;
      ImageButton collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.expand_button;
      TextView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new CollapsibleAdapterViewBinding(rootView, collapseButton, expandButton, recyclerview);
    }
    // Resolves id to its resource name so the exception names the layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
