/*
 * Binds the fragment_password_retrieval layout, a LinearLayout root holding an email field and an
 * included toolbar. bind looks up both children in order and throws a NullPointerException with
 * the resource name of the first one missing.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentPasswordRetrievalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextEmail;

  /**
   * A nested binding, not a View: the toolbar's own views are reached through this object, and its
   * root is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentPasswordRetrievalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextEmail, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRetrievalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRetrievalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_retrieval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRetrievalBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only ToolbarDefaultBinding.bind below needs its concrete
      // type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view exists; anything this call throws leaves this method
      // unchanged, so a failure inside the toolbar is not turned into the missing-view message
      // below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new FragmentPasswordRetrievalBinding((LinearLayout) rootView, editTextEmail,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
