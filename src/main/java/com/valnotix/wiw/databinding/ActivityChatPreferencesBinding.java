/*
 * Gives typed references to the views of the activity_chat_preferences layout, whose root must be
 * a LinearLayout: a FrameLayout container and an included toolbar wrapped in a
 * ToolbarDefaultBinding. inflate passes the new root to bind, which checks both children in order
 * and throws a NullPointerException naming the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityChatPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentChatPreferencesContainer;

  @NonNull
  public final ToolbarDefaultBinding toolbarChatPreferences;

  private ActivityChatPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentChatPreferencesContainer,
      @NonNull ToolbarDefaultBinding toolbarChatPreferences) {
    this.rootView = rootView;
    this.fragmentChatPreferencesContainer = fragmentChatPreferencesContainer;
    this.toolbarChatPreferences = toolbarChatPreferences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root, and the parent only provides
    // layout params. When attachToParent is true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPreferencesBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fragment_chat_preferences_container;
      FrameLayout fragmentChatPreferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatPreferencesContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_chat_preferences;
      View toolbarChatPreferences = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatPreferences == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after both lookups pass, and its own views are reached
      // through the returned binding.
      ToolbarDefaultBinding binding_toolbarChatPreferences = ToolbarDefaultBinding.bind(toolbarChatPreferences);

      return new ActivityChatPreferencesBinding((LinearLayout) rootView,
          fragmentChatPreferencesContainer, binding_toolbarChatPreferences);
    }
    // If the container is missing, id is R.id.fragment_chat_preferences_container and the message
    // names that resource. If only the toolbar is missing, the message names
    // toolbar_chat_preferences instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
