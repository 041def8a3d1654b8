/*
 * Gives typed access to the id'd views of the activity_about_wiw layout. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up each required id in a fixed order,
 * wraps the included toolbar in its own binding, and returns one object whose fields are final, so
 * the references stay fixed for the binding's life. A missing id aborts binding with an exception
 * naming that id rather than returning a partly filled object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.LocalFlagView;

public final class ActivityAboutWiwBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFirePosthog;

  @NonNull
  public final TextView btnLicenses;

  @NonNull
  public final TextView btnLicensesOther;

  @NonNull
  public final TextView btnOpenRipplingRn;

  @NonNull
  public final TextView btnResetAnnouncements;

  @NonNull
  public final TextView btnResetEmployeeOnboarding;

  @NonNull
  public final TextView btnRipplingDeeplink;

  @NonNull
  public final TextView btnSentryCrash;

  @NonNull
  public final LocalFlagView localFlagView;

  /**
   * Not a view but a nested binding built from the included toolbar layout, so callers reach the
   * toolbar's children through this field.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final AppCompatTextView versionHeader;

  @NonNull
  public final AppCompatImageView versionIcon;

  @NonNull
  public final AppCompatTextView versionText;

  private ActivityAboutWiwBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFirePosthog,
      @NonNull TextView btnLicenses, @NonNull TextView btnLicensesOther,
      @NonNull TextView btnOpenRipplingRn, @NonNull TextView btnResetAnnouncements,
      @NonNull TextView btnResetEmployeeOnboarding, @NonNull TextView btnRipplingDeeplink,
      @NonNull TextView btnSentryCrash, @NonNull LocalFlagView localFlagView,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull AppCompatTextView versionHeader,
      @NonNull AppCompatImageView versionIcon, @NonNull AppCompatTextView versionText) {
    this.rootView = rootView;
    this.btnFirePosthog = btnFirePosthog;
    this.btnLicenses = btnLicenses;
    this.btnLicensesOther = btnLicensesOther;
    this.btnOpenRipplingRn = btnOpenRipplingRn;
    this.btnResetAnnouncements = btnResetAnnouncements;
    this.btnResetEmployeeOnboarding = btnResetEmployeeOnboarding;
    this.btnRipplingDeeplink = btnRipplingDeeplink;
    this.btnSentryCrash = btnSentryCrash;
    this.localFlagView = localFlagView;
    this.toolbar = toolbar;
    this.versionHeader = versionHeader;
    this.versionIcon = versionIcon;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutWiwBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes get no container to resolve
    // against, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutWiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the inflated root rather than the parent,
    // which is what bind needs. The parent, when given, still supplies layout params. Attaching is
    // then done explicitly, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_wiw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutWiwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so on break the id still names the view that was
    // not found. A successful pass returns from inside the block and never reaches the throw
    // below.
    missingId: {
      id = R.id.btnFirePosthog;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type on assignment. A view with the right id but a different class therefore
      // throws ClassCastException instead of breaking out.
      TextView btnFirePosthog = ViewBindings.findChildViewById(rootView, id);
      if (btnFirePosthog == null) {
        break missingId;
      }

      id = R.id.btnLicenses;
      TextView btnLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnLicenses == null) {
        break missingId;
      }

      id = R.id.btnLicensesOther;
      TextView btnLicensesOther = ViewBindings.findChildViewById(rootView, id);
      if (btnLicensesOther == null) {
        break missingId;
      }

      id = R.id.btnOpenRipplingRn;
      TextView btnOpenRipplingRn = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRipplingRn == null) {
        break missingId;
      }

      id = R.id.btnResetAnnouncements;
      TextView btnResetAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAnnouncements == null) {
        break missingId;
      }

      id = R.id.btnResetEmployeeOnboarding;
      TextView btnResetEmployeeOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnResetEmployeeOnboarding == null) {
        break missingId;
      }

      id = R.id.btnRipplingDeeplink;
      TextView btnRipplingDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (btnRipplingDeeplink == null) {
        break missingId;
      }

      id = R.id.btnSentryCrash;
      TextView btnSentryCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnSentryCrash == null) {
        break missingId;
      }

      id = R.id.localFlagView;
      LocalFlagView localFlagView = ViewBindings.findChildViewById(rootView, id);
      if (localFlagView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its root is found, so anything thrown from
      // ToolbarDefaultBinding.bind surfaces before versionHeader and the later ids are checked.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.versionHeader;
      AppCompatTextView versionHeader = ViewBindings.findChildViewById(rootView, id);
      if (versionHeader == null) {
        break missingId;
      }

      id = R.id.versionIcon;
      AppCompatImageView versionIcon = ViewBindings.findChildViewById(rootView, id);
      if (versionIcon == null) {
        break missingId;
      }

      id = R.id.versionText;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new ActivityAboutWiwBinding((LinearLayout) rootView, btnFirePosthog, btnLicenses,
          btnLicensesOther, btnOpenRipplingRn, btnResetAnnouncements, btnResetEmployeeOnboarding,
          btnRipplingDeeplink, btnSentryCrash, localFlagView, binding_toolbar, versionHeader,
          versionIcon, versionText);
    }
    // For example, if btnLicenses is absent, id still equals R.id.btnLicenses here. The message
    // then ends with its full resource name in package:type/entry form, such as
    // com.valnotix.wiw:id/btnLicenses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
