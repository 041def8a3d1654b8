/*
 * Binds a LinearLayout-rooted layout whose only required child is the Button under
 * chat_enable_button. bind either wraps the root and that button, or throws with the button's ID
 * name when it is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentChatDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatEnableButton;

  private FragmentChatDisabledBinding(@NonNull LinearLayout rootView,
      @NonNull Button chatEnableButton) {
    this.rootView = rootView;
    this.chatEnableButton = chatEnableButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView attaches, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDisabledBinding bind(@NonNull View rootView) {
    // Holds the looked-up ID so the message after the block can name it if the lookup fails.
    int id;
    missingId: {
      id = R.id.chat_enable_button;
      Button chatEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (chatEnableButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentChatDisabledBinding((LinearLayout) rootView, chatEnableButton);
    }
    // Resolves the ID to a name such as package:id/chat_enable_button for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
