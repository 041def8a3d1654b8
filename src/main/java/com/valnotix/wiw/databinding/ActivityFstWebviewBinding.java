/*
 * Wraps the web view screen layout: a `LinearLayout` root holding a `FrameLayout` container.
 * `inflate` builds the layout and passes its root to `bind`. `bind` requires that container to
 * exist and throws otherwise. Callers receive the container through `webViewContainer`.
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

public final class ActivityFstWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A `FrameLayout` under the `web_view_container` id; the field name is its camelCase form.
   */
  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityFstWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFstWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFstWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, so a `true` `attachToParent`
    // with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.activity_fst_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFstWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // This block holds only a single lookup, so a failure always names the `web_view_container`
    // id.
    missingId: {
      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`; a container found under a root of another type still
      // fails this cast.
      return new ActivityFstWebviewBinding((LinearLayout) rootView, webViewContainer);
    }
    // The exception text is built from the resource name, for example ending in
    // `id/web_view_container`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
