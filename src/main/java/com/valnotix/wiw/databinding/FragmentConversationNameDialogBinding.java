/*
 * Wraps the conversation-name dialog layout, a FrameLayout root holding one TextInputEditText, so
 * callers reach that field through a typed final reference. Callers either inflate the layout,
 * which then binds the result, or bind a view that is already inflated. Both paths end in bind,
 * which checks the field and fails fast if it is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnotix.wiw.R;

public final class FragmentConversationNameDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText conversationNameEditText;

  private FragmentConversationNameDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText conversationNameEditText) {
    this.rootView = rootView;
    this.conversationNameEditText = conversationNameEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationNameDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationNameDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for that container.
    // Attaching stays false here and is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationNameDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.conversation_name_edit_text;
      // Only the root's descendants are searched. A missing id, or a root that is not a ViewGroup,
      // yields null and jumps to the throw with id still holding this field's id.
      TextInputEditText conversationNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (conversationNameEditText == null) {
        break missingId;
      }

      return new FragmentConversationNameDialogBinding((FrameLayout) rootView,
          conversationNameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
