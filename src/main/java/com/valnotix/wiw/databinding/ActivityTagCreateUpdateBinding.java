/*
 * Binds the activity_tag_create_update layout: a LinearLayout root with a name section and an
 * included toolbar. The name section is an edit text, a header, an icon and a ConstraintLayout.
 * Either inflate overload produces the tree and hands it to bind, which finds the five required
 * children in order. Each lookup first records its ID, so a missing view ends the search and is
 * reported by resource name in a NullPointerException. The toolbar is exposed as a
 * ToolbarDefaultBinding rather than as a raw View.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityTagCreateUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatTextView nameHeader;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * Typed holder for the included toolbar; its views are reached through this binding, not as
   * fields of this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTagCreateUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText nameEditText, @NonNull AppCompatTextView nameHeader,
      @NonNull AppCompatImageView nameIcon, @NonNull ConstraintLayout nameLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
    this.nameHeader = nameHeader;
    this.nameIcon = nameIcon;
    this.nameLayout = nameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagCreateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagCreateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent supplies layout params only;
    // attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tag_create_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagCreateUpdateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found. For example, it holds R.id.nameIcon when the edit text and header exist but the icon
    // does not.
    int id;
    missingId: {
      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameHeader;
      AppCompatTextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      AppCompatImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar view is wrapped in its own binding before the holder is built.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityTagCreateUpdateBinding((LinearLayout) rootView, nameEditText, nameHeader,
          nameIcon, nameLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
