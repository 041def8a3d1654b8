/*
 * Binds the list_item_custom_question layout, a ConstraintLayout root with two TextViews, to typed
 * fields. inflate passes the inflated root to bind, which finds both ids or throws an exception
 * naming the first one that is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ListItemCustomQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customQuestionHeader;

  @NonNull
  public final TextView customQuestionResponse;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ListItemCustomQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customQuestionHeader, @NonNull TextView customQuestionResponse) {
    this.rootView = rootView;
    this.customQuestionHeader = customQuestionHeader;
    this.customQuestionResponse = customQuestionResponse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item root. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.list_item_custom_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if custom_question_header exists but custom_question_response does not, id ends
      // as R.id.custom_question_response, and that name appears in the exception.
      id = R.id.custom_question_header;
      TextView customQuestionHeader = rootView.findViewById(id);
      if (customQuestionHeader == null) {
        break missingId;
      }

      id = R.id.custom_question_response;
      TextView customQuestionResponse = rootView.findViewById(id);
      if (customQuestionResponse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // both lookups succeed.
      return new ListItemCustomQuestionBinding((ConstraintLayout) rootView, customQuestionHeader,
          customQuestionResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
