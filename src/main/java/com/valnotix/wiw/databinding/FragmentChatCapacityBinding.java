/*
 * Wraps the chat capacity layout, whose root is a LinearLayout and which exposes no child views,
 * so bind only checks and casts the root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotix.wiw.R;

public final class FragmentChatCapacityBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentChatCapacityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the view added by hand when asked, so bind always gets this
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_chat_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatCapacityBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup would fail first. A root that is not a
    // LinearLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChatCapacityBinding((LinearLayout) rootView);
  }
}
