/*
 * Wraps one conversation row, a FrameLayout root with three TextViews under the last_message, time
 * and title ids. bind resolves them among the root's descendants in that order, and only a
 * complete set yields a holder. A gap raises a NullPointerException whose text carries the full
 * resource name of the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class WorkchatConversationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private WorkchatConversationItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lastMessage, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.lastMessage = lastMessage;
    this.time = time;
    this.title = title;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkchatConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkchatConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this row's root because attachment is deferred. If the parent were
    // attached here, it would be returned instead and the FrameLayout cast in bind would see the
    // wrong view.
    View root = inflater.inflate(R.layout.workchat_conversation_item, parent, false);
if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkchatConversationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
missingId: {
      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three checks pass, so every field is non-null. The FrameLayout cast
      // still throws ClassCastException if bind was handed a root of another type.
      return new WorkchatConversationItemBinding((FrameLayout) rootView, lastMessage, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
