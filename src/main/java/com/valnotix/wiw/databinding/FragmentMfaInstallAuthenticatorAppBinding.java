/*
 * Binds the fragment_mfa_install_authenticator_app layout, whose ScrollView root holds three
 * RelativeLayout buttons. inflate creates the tree, and bind resolves the three buttons in order,
 * throwing with the first missing one's name.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentMfaInstallAuthenticatorAppBinding implements ViewBinding {
  /**
   * Root typed as ScrollView, so bind fails with ClassCastException if the layout's top element is
   * anything else.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout buttonAuthy;

  @NonNull
  public final RelativeLayout buttonGoogleAuth;

  @NonNull
  public final RelativeLayout buttonLastPass;

  /**
   * Reachable only from bind, after all three lookups have returned non-null views.
   */
  private FragmentMfaInstallAuthenticatorAppBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout buttonAuthy, @NonNull RelativeLayout buttonGoogleAuth,
      @NonNull RelativeLayout buttonLastPass) {
    this.rootView = rootView;
    this.buttonAuthy = buttonAuthy;
    this.buttonGoogleAuth = buttonGoogleAuth;
    this.buttonLastPass = buttonLastPass;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentMfaInstallAuthenticatorAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaInstallAuthenticatorAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; with true the inflater would return
    // the parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_mfa_install_authenticator_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaInstallAuthenticatorAppBinding bind(@NonNull View rootView) {
    int id;
    // Inside the labeled block, any break skips the constructor and falls through to the throw; id
    // then names the lookup that failed.
    missingId: {
      id = R.id.buttonAuthy;
      RelativeLayout buttonAuthy = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthy == null) {
        break missingId;
      }

      id = R.id.buttonGoogleAuth;
      RelativeLayout buttonGoogleAuth = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleAuth == null) {
        break missingId;
      }

      id = R.id.buttonLastPass;
      RelativeLayout buttonLastPass = ViewBindings.findChildViewById(rootView, id);
      if (buttonLastPass == null) {
        break missingId;
      }

      return new FragmentMfaInstallAuthenticatorAppBinding((ScrollView) rootView, buttonAuthy,
          buttonGoogleAuth, buttonLastPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
